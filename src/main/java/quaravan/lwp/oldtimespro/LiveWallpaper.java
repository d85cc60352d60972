/*
 * Runs the libGDX live wallpaper service. On creation it builds an ActionResolverAndroid and
 * copies the 'lwp_settings' and 'location_settings' values into static fields of MyGdxClass, which
 * the listener made by createListener reads. Because the fields are static, LivewallpaperSettings
 * and Location write the same values while the wallpaper runs. Home-screen scroll offsets reach
 * MyGdxClass only when the scroll setting is 1.
 */
package quaravan.lwp.oldtimespro;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.Toast;

import quaravan.lwp.oldtimes.MyGdxClass;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

public class LiveWallpaper extends AndroidLiveWallpaperService {
	
	// ACTIONRESOLVER
	ActionResolverAndroid actionResolver;

	@Override//---------------------------------------------
	public void onCreate() {
		super.onCreate();
		
		// ACTIONRESOLVER
		actionResolver = new ActionResolverAndroid(this);
		
		// LOAD SETTINGS TO MYGDXCLASS
		MyGdxClass.kindLwpSETTINGS = true; //<-- LIVEWALLPAPER SETTINGS
		updateMyGdxClassPreferences(getSharedPreferences("lwp_settings", Context.MODE_PRIVATE));
	}
	
	@Override//---------------------------------------------
	public void onConfigurationChanged(Configuration newConf) {
		super.onConfigurationChanged(newConf);
	}
	
	
	@Override
	public ApplicationListener createListener(boolean isPreview) {
		// If the constructor throws, the exception is swallowed and null is handed to the backend
		// as the listener.
		MyGdxClass mgc = null;
		try {
			mgc = new MyGdxClass(actionResolver);
		} catch (Exception e) {
		}
		return mgc;
	}
	
	@Override
	public AndroidApplicationConfiguration createConfig() {
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// useGL20 asks for an OpenGL ES 2.0 context, and getTouchEventsForLiveWallpaper lets
		// touches on the wallpaper reach the listener.
		config.useGL20 = true;
		config.getTouchEventsForLiveWallpaper = true;
		
		return config;
	}
	
	@Override
	public void offsetChange(ApplicationListener listener, float xOffset, float yOffset, float xOffsetStep,float yOffsetStep,int xPixelOffset,int yPixelOffset) {
		// Only scroll type 1 follows the launcher; for example, the middle of three home screens
		// gives xOffset 0.5. With the default '0', mOffsetX is not touched here, and yOffset, the
		// steps and the pixel offsets are always ignored.
		if (MyGdxClass.offsetTypeSETTINGS == 1 )  
		  {
			
			MyGdxClass.mOffsetX = xOffset;
		  }	
		
	}
	
	
	
	// MYGDXCLASS SETTINGS -------------------------------------------------------------------------------------------------------------------------------------------
		
	
	public void updateMyGdxClassPreferences(SharedPreferences prefs) {
		// The numbers are stored as strings and parsed. A missing key falls back to its default,
		// so no 'pajaros' gives 9, while a stored value that is not a whole number throws
		// NumberFormatException out of this method.
		MyGdxClass.offsetTypeSETTINGS = Integer.parseInt(prefs.getString("scroll", "0"));
		
		MyGdxClass.modoDiaNocheSETTINGS = Integer.parseInt(prefs.getString("modo", "0"));
		MyGdxClass.numeroPajarosSETTINGS = Integer.parseInt(prefs.getString("pajaros", "9"));
		MyGdxClass.speedSETTINGS = Integer.parseInt(prefs.getString("vpajaros", "30"));
		MyGdxClass.weatherSETTINGS = Integer.parseInt(prefs.getString("clima", "3"));
		
		MyGdxClass.soundSETTINGS = prefs.getBoolean("sound", true);
		
		MyGdxClass.fuegosSETTINGS = Integer.parseInt(prefs.getString("fuegos", "2"));
		
		boolean gyroToCheck = prefs.getBoolean("gyro", true);	
		
		
		/*********************************************
		 * If manually location is used, here is the new info
		 ********************************************/
		    SharedPreferences settings = getSharedPreferences("location_settings", Context.MODE_PRIVATE);
		    
		    // These strings are the raw text that the Location screen saved, not values from
		    // prefs.
		    String latitude = settings.getString("latitude", "");
		    String longitude = settings.getString("longitude", "");
		    
		    // A blank or unparsable value makes parseFloat throw, and the catch then sets both
		    // coordinates to null. So if latitude parses but longitude fails, latitude is reset
		    // too and no half-set pair is left.
		    try {
					MyGdxClass.manualLatitude = Float.parseFloat(latitude);
					MyGdxClass.manualLongitude = Float.parseFloat(longitude);
				} catch (Exception e) {
					MyGdxClass.manualLatitude = null;
					MyGdxClass.manualLongitude = null;
				}
		
		
			
		// gyroSETTINGS ends up true only when the preference is on and the device reports a
		// default gyroscope. With the preference on and no sensor, a toast is shown each time this
		// method runs.
		if (gyroToCheck) //if gyro configured to be used
			{
			
		
				SensorManager manager = (SensorManager)getSystemService(SENSOR_SERVICE);  //SENSOR MANAGER
						Sensor gyro = manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
	  
				if(gyro != null) {  //Support (Compruebo)
	        		MyGdxClass.gyroSETTINGS = true; 
					} else { //No support for Gyro input available
						Toast.makeText(this, "Your device has not Gyroscope", Toast.LENGTH_LONG).show();
						MyGdxClass.gyroSETTINGS = false;
	        		}
			}
		
		else {
				MyGdxClass.gyroSETTINGS = false;
			}
		
	}
	
}
