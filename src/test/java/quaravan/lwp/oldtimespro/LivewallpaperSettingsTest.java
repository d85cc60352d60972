/*
 * Tests the settings screen. Changing any one preference copies every setting into MyGdxClass's
 * static fields, along with the manual location from location_settings. Its items start the
 * location screen, a web page and a share chooser. Gyro is on only when a gyroscope is registered;
 * without one it is off and a toast says so.
 */
package quaravan.lwp.oldtimespro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import quaravan.lwp.oldtimes.MyGdxClass;

@RunWith(RobolectricTestRunner.class)
public class LivewallpaperSettingsTest {
	private final Context app = RuntimeEnvironment.getApplication();

	private LivewallpaperSettings open() {
		return Robolectric.setupActivity(LivewallpaperSettings.class);
	}

	/**
	 * Clicks an item as the preference tree would and returns the activity it started. It returns
	 * null if the item started none, so getComponent on the result would throw.
	 */
	private Intent click(LivewallpaperSettings screen, String key) {
		screen.onPreferenceTreeClick(screen.getPreferenceScreen(), screen.findPreference(key));
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void changingOneSettingCopiesAllOfThemAndTheLocation() {
		app.getSharedPreferences("location_settings", Context.MODE_PRIVATE).edit().putString("latitude", "-33.9").putString("longitude", "151.2").commit();
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
		// Only fuegos and clima are changed. The other asserted values are defaults that this one
		// change copies across.
		LivewallpaperSettings screen = open();
		((ListPreference) screen.findPreference("fuegos")).setValue("1");
		((ListPreference) screen.findPreference("clima")).setValue("1");

		assertEquals(1, MyGdxClass.weatherSETTINGS);
		assertEquals(1, MyGdxClass.fuegosSETTINGS);
		assertEquals(0, MyGdxClass.offsetTypeSETTINGS);
		assertEquals(0, MyGdxClass.modoDiaNocheSETTINGS);
		assertEquals(9, MyGdxClass.numeroPajarosSETTINGS);
		assertEquals(30f, MyGdxClass.speedSETTINGS, 0f);
		assertTrue(MyGdxClass.soundSETTINGS);
		// True only because a gyroscope was registered above.
		assertTrue(MyGdxClass.gyroSETTINGS);
		assertEquals(-33.9f, MyGdxClass.manualLatitude, 0f);
		assertEquals(151.2f, MyGdxClass.manualLongitude, 0f);
	}

	@Test
	public void gyroWithoutGyroscopeWarnsAndBadLocationIsNone() {
		app.getSharedPreferences("location_settings", Context.MODE_PRIVATE).edit().putString("latitude", "north").putString("longitude", "151.2").commit();
		LivewallpaperSettings screen = open();
		((CheckBoxPreference) screen.findPreference("sound")).setChecked(false);

		assertFalse(MyGdxClass.soundSETTINGS);
		assertEquals("Your device has not Gyroscope", ShadowToast.getTextOfLatestToast());
		assertFalse(MyGdxClass.gyroSETTINGS);
		// A latitude that does not parse as a number leaves both coordinates null, even with a
		// valid longitude.
		assertNull(MyGdxClass.manualLatitude);
		assertNull(MyGdxClass.manualLongitude);
	}

	@Test
	public void itemsOpenLocationWebPagesAndShare() {
		LivewallpaperSettings screen = open();
		assertEquals(Location.class.getName(), click(screen, "manuallocation").getComponent().getClassName());

		Intent page = click(screen, "linkface");
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://www.facebook.com/examplestudio", page.getDataString());

		Intent chooser = click(screen, "linkshare");
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent rides inside the chooser as its EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Look at this app for android: "));
	}
}
