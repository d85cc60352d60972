/*
 * Settings screen bound to the 'lwp_settings' file, the same file LiveWallpaper reads when it
 * starts. While the screen is alive, any change copies every setting and the saved location again
 * into MyGdxClass's static fields, so a running wallpaper sees new values without restarting.
 * Tapping certain preference keys opens the Location editor, a web page or a share chooser.
 */
package quaravan.lwp.oldtimespro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.widget.Toast;

import quaravan.lwp.oldtimes.MyGdxClass;

public class LivewallpaperSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before addPreferencesFromResource so the inflated preferences are saved
		// into 'lwp_settings' rather than the default file; otherwise LiveWallpaper would read a
		// different file from the one edited here.
		getPreferenceManager().setSharedPreferencesName("lwp_settings");
		addPreferencesFromResource(R.xml.lwp_settings);
		// Registered on the same 'lwp_settings' instance that the screen edits; the matching
		// unregister is in onDestroy.
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}
	
	@Override
	protected void onDestroy() {
		// This pairs with the registration in onCreate, so updates to MyGdxClass and gyroscope
		// toasts stop once the screen is gone.
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}
	
	@Override
    public boolean onPreferenceTreeClick(final PreferenceScreen preferenceScreen, final Preference preference) {
		
		// The keys are compared without regard to case and each is tested on its own; a key that
		// matches none of them starts nothing.
		if(preference.getKey().equalsIgnoreCase("manuallocation")){
			Intent myIntent = new Intent(this, Location.class);
    		startActivity(myIntent);
		}
		
		// 'linkupgrade' and 'linkstars' open the same store page.
		if(preference.getKey().equalsIgnoreCase("linkupgrade")){
	    	Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=quaravan.lwp.oldtimespro");
			Intent it= new Intent(Intent.ACTION_VIEW,uri); 
			startActivity(it); 
		}
		
		if(preference.getKey().equalsIgnoreCase("linkmore")){
	    	Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio");
			Intent it= new Intent(Intent.ACTION_VIEW,uri); 
			startActivity(it); 
		}
		
		if(preference.getKey().equalsIgnoreCase("linkface")){
	    	Uri uri = Uri.parse("http://www.facebook.com/examplestudio");
			Intent it= new Intent(Intent.ACTION_VIEW,uri); 
			startActivity(it); 
		}
		
		if(preference.getKey().equalsIgnoreCase("linkstars")){
	    	Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=quaravan.lwp.oldtimespro");
			Intent it= new Intent(Intent.ACTION_VIEW,uri); 
			startActivity(it); 
		}
		
		if(preference.getKey().equalsIgnoreCase("linkshare")){
			// Only this branch catches failures: any exception while building or starting the
			// share chooser is swallowed.
			try {
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		    	sharingIntent.setType("text/plain");
		    	String aBodyText = "Look at this app for android: https://play.google.com/store/apps/details?id=quaravan.lwp.oldtimespro";
		    	sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Old Times PRO Live Wallpaper");
		    	sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, aBodyText);
		    	startActivity(Intent.createChooser(sharingIntent, "Choose the program to share this app"));
			} catch (Exception e) {
				
			}		
			
		}
		
		// Returning true reports every click as handled, so a preference's own intent is not
		// launched as well, even for keys with no branch above.
		return true;
		

    }
	
	/**
	 * Called for a change to any key, with no filter, so a single edit parses all settings again
	 * and can show the gyroscope toast again.
	 */
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		updateMyGdxClassPreferences(prefs);
	}
	
	
	/**
	 * Uses the same keys and defaults as LiveWallpaper.updateMyGdxClassPreferences. The two copies
	 * have to be kept in step, because whichever ran last decides the MyGdxClass values.
	 */
	public void updateMyGdxClassPreferences(SharedPreferences prefs) {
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
		    
		    // The location comes from the separate 'location_settings' file that Location writes,
		    // not from prefs; a blank or bad value resets both coordinates to null.
		    String latitude = settings.getString("latitude", "");
		    String longitude = settings.getString("longitude", "");
		    
		    try {
					MyGdxClass.manualLatitude = Float.parseFloat(latitude);
					MyGdxClass.manualLongitude = Float.parseFloat(longitude);
				} catch (Exception e) {
					MyGdxClass.manualLatitude = null;
					MyGdxClass.manualLongitude = null;
				}
		
		
				// gyroSETTINGS is true only when the preference is on and a default gyroscope
				// exists; otherwise it is false, and a missing sensor also shows a toast.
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
