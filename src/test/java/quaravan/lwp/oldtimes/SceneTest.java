/*
 * Tests the scene end to end under Robolectric. Each test writes the lwp_settings preferences
 * first, since the service reads them when it starts. Then start builds a Host and lets a second
 * of frames pass. Actors are found by name on the stage, and toasts and started activities are
 * read from Robolectric's shadows. The scroll offsets are static on MyGdxClass and shared by every
 * test, so they are reset before each one.
 */
package quaravan.lwp.oldtimes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.ListPreference;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService.GdxEngine;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import quaravan.lwp.oldtimespro.LivewallpaperSettings;

/** The scene as the system runs it: the wallpaper service, its engine on a 1080x1920 surface, frames on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private Host host;
	private GdxEngine engine;
	private MyGdxClass scene;

	@Before
	public void centreScroll() {
		// Tap coordinates below assume this middle horizontal position. A test that scrolls to 1
		// would otherwise shift them for the next test.
		MyGdxClass.mOffsetX = 0.5f;
		MyGdxClass.mOffsetY = 1f;
	}

	/**
	 * Callers must commit the returned editor before start for the scene to pick the values up.
	 */
	private SharedPreferences.Editor settings() {
		return app.getSharedPreferences("lwp_settings", Context.MODE_PRIVATE).edit();
	}

	private void start() {
		host = new Host();
		engine = host.engine;
		scene = host.scene;
		run(1000);
	}

	private void run(long millis) {
		host.run(millis);
	}

	private void tap(float x, float y) {
		host.tap(x, y);
	}

	private void drag(float fromX, float toX, float y) {
		host.drag(fromX, toX, y);
	}

	/**
	 * Every actor with that name, in stage order. The list is empty if there are none, so get(0)
	 * on it throws.
	 */
	private List<Actor> named(String name) {
		List<Actor> found = new ArrayList<Actor>();
		for (int i = 0; i < scene.stage.getActors().size; i++)
			if (name.equals(scene.stage.getActors().get(i).getName()))
				found.add(scene.stage.getActors().get(i));
		return found;
	}

	private int visible(String name) {
		int count = 0;
		for (Actor actor : named(name))
			if (actor.isVisible())
				count++;
		return count;
	}

	private String startedActivity() {
		// Each call consumes the next recorded start, so two calls in a row see two different
		// starts. It gives null when nothing was started.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return started == null ? null : started.getComponent().getClassName();
	}

	@Test
	public void createLoadsTheSceneAndResizeTurnsToLandscape() {
		start();
		assertNotNull("create ran to its last sound", scene.policiaSound);
		assertEquals(2, named("luna").size() + named("reflejoluna").size());
		// In portrait 1080x1920 the camera is centred half way up the height: 1920 / 2 = 960.
		assertEquals(960, scene.stage.getCamera().position.y, 0.5f);

		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 1920, 1080);
		run(100);
		// landscape: the camera looks at the top of the 1280-unit scene (1.5 px a unit)
		assertEquals(540 + (1920 - 1080) * MyGdxClass.mOffsetY, scene.stage.getCamera().position.y, 1);
	}

	@Test
	public void framesMoveCloudsBoatsAndSea() {
		settings().putString("modo", "1").commit();
		start();
		Actor cloud = named("nubes").get(0);
		Actor boat = named("barco").get(0);
		List<Actor> sea = named("mar").subList(1, 10); // the nine frames below the first top strip
		float cloudX = cloud.getX(), boatX = boat.getX();
		int frame = -1;
		// Index of the first visible frame. If none is visible it stays -1 and the later get(-1)
		// throws.
		for (int i = 0; i < sea.size(); i++)
			if (sea.get(i).isVisible() && frame < 0) frame = i;

		// 300 ms is about 18 frames.
		run(300);
		assertNotEquals(cloudX, cloud.getX(), 0.1f);
		assertNotEquals(boatX, boat.getX(), 0.1f);
		assertFalse("the sea shows its next frame", sea.get(frame).isVisible());
	}

	@Test
	public void nightShowsMoonWindowsHeadlightsAndFireworksUntilSettingsSayDay() {
		settings().putString("modo", "2").putString("fuegos", "1").commit();
		start();
		assertTrue(named("luna").get(0).isVisible());
		assertTrue(visible("ventana") > 0);
		assertTrue(visible("luz_ENCENDIDA") > 0);
		assertNotEquals("a rocket burst lit its glow", 0f, named("gradienteFuegosArtificio").get(0).getX(), 0.1f);
		// Only the first channel is checked: going from 100 towards 200 it must move and must not
		// pass the target.
		float rising = scene.ajustaColorFuegos(new float[] {100, 100, 100}, new float[] {200, 200, 200})[0];
		assertTrue("the glow's colour moves towards its target", rising > 100 && rising <= 200);

		LivewallpaperSettings screen = Robolectric.setupActivity(LivewallpaperSettings.class);
		((ListPreference) screen.findPreference("modo")).setValue("1");
		// A change made on the settings screen must reach the running scene; 2.5 s of frames is
		// allowed for the switch to day.
		run(2500);
		assertFalse(named("luna").get(0).isVisible());
		assertEquals(0, visible("ventana"));
	}

	@Test
	public void skyTapTogglesRainOnlyWhenWeatherIsTapInSky() {
		settings().putString("modo", "1").putString("pajaros", "0").putString("clima", "0").commit();
		start();
		Actor cloud = named("nubes").get(0);
		// With clima 0 a sky tap only shows the hint toast, and the clouds' red channel stays at
		// 1.
		tap(540, 400);
		run(500);
		assertEquals("To change weather doing tap in sky, activate this option in settings", ShadowToast.getTextOfLatestToast());
		assertEquals(1f, cloud.getColor().r, 0.01f);

		LivewallpaperSettings screen = Robolectric.setupActivity(LivewallpaperSettings.class);
		((ListPreference) screen.findPreference("clima")).setValue("3");
		tap(540, 400);
		run(100);
		assertEquals("rain greys the clouds", 0.7f, cloud.getColor().r, 0.01f);
		boolean lightning = false;
		// Lightning comes at its own time, so this polls up to 100 times at 100 ms, ten seconds of
		// frames.
		for (int i = 0; i < 100 && !lightning; i++) {
			run(100);
			lightning = visible("rayo") > 0;
		}
		assertTrue(lightning);
	}

	@Test
	public void churchTapTurnsTheWindAndSignAndDoubleTapOpenSettings() {
		settings().putString("modo", "1").putString("pajaros", "0").commit();
		start();
		Actor cloud = named("nubes").get(0);
		float before = cloud.getX();
		run(1000);
		// The clouds drift right before the church is tapped.
		assertTrue(cloud.getX() > before);
		tap(225, 843); // the church at the middle scroll position
		// The second of frames after the tap lets the drift turn before the new position is taken.
		run(1000);
		before = cloud.getX();
		run(1000);
		assertTrue("the clouds drift the other way", cloud.getX() < before);

		// Each drag goes 1060 px left. At 400 px per 400/2160 of offset, that is about 0.49, so
		// two drags take 0.5 past the upper bound, and it stops at 1.
		drag(1070, 10, 1000);
		drag(1070, 10, 1000);
		run(500);
		assertEquals(1f, MyGdxClass.mOffsetX, 0f);
		tap(811, 1330); // the sign, scrolled fully right
		run(500);
		assertEquals(LivewallpaperSettings.class.getName(), startedActivity());

		// A double tap low in the scene opens the settings too. The sign's start was consumed
		// above, so this reads a new one.
		tap(540, 1800);
		tap(540, 1800);
		run(100);
		assertEquals(LivewallpaperSettings.class.getName(), startedActivity());
	}

	@Test
	public void tapOnPoliceWithSoundOffShowsToast() {
		settings().putString("modo", "1").putString("pajaros", "0").putBoolean("sound", false).commit();
		start();
		tap(715, 1293);
		run(100);
		assertEquals("Sound Settings is Off", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dragScrollsInTouchModeButNotInHomeScreenMode() {
		settings().putString("scroll", "0").commit();
		start();
		Actor sea = named("mar").get(0);
		float seaX = sea.getX();
		// Dragging 400 px to the left in touch mode raises mOffsetX by 400/2160: 0.5 + 0.185 =
		// 0.685.
		drag(800, 400, 1000);
		run(100);
		assertEquals(0.5f + 400f / 2160, MyGdxClass.mOffsetX, 0.001f);
		assertNotEquals(seaX, sea.getX(), 1);
	}

	@Test
	public void serviceLoadsSettingsAndFollowsTheLauncherInScrollMode1() {
		settings().putString("scroll", "1").putString("clima", "1").putString("pajaros", "5").putBoolean("sound", false).commit();
		app.getSharedPreferences("location_settings", Context.MODE_PRIVATE).edit().putString("latitude", "40.4").putString("longitude", "-3.7").commit();
		start();
		assertEquals(1, MyGdxClass.weatherSETTINGS);
		assertEquals(5, MyGdxClass.numeroPajarosSETTINGS);
		assertFalse(MyGdxClass.soundSETTINGS);
		assertEquals(40.4f, MyGdxClass.manualLatitude, 0f);
		assertEquals(-3.7f, MyGdxClass.manualLongitude, 0f);

		// In mode 1 the launcher's offsets reach mOffsetX at once through the service, with no
		// frame needed. A drag then leaves the offset alone.
		engine.onOffsetsChanged(0.25f, 0, 0.25f, 0, 0, 0);
		assertEquals(0.25f, MyGdxClass.mOffsetX, 0f);
		drag(800, 400, 1000);
		run(100);
		assertEquals(0.25f, MyGdxClass.mOffsetX, 0f);
	}

	@Test
	public void tiltMovesTheLayersWhenGyroIsOn() {
		ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
		// A gyroscope must be registered for the gyro setting to be on. The accelerometer is the
		// sensor the engine reads tilt from.
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
		start();
		assertTrue(MyGdxClass.gyroSETTINGS);
		Actor sea = named("mar").get(0);
		float seaX = sea.getX();

		// With the engine's formula this gives roll atan2(5, 8), about 32 degrees, and pitch 0.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {5f, 0f, 8f}).build());
		run(1000);
		assertNotEquals(seaX, sea.getX(), 1);
	}

	@Test
	public void destroyingTheEngineDisposesTheScene() {
		start();
		engine.onDestroy();
		assertEquals(0, scene.stage.getActors().size);
	}
}
