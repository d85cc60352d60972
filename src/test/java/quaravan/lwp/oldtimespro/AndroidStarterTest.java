/*
 * Tests the launcher activity. Its close button opens the live wallpaper chooser for a result,
 * shows a toast and finishes. Its settings button opens LivewallpaperSettings in a new task. A
 * result coming back from the chooser closes the screen.
 */
package quaravan.lwp.oldtimespro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AndroidStarterTest {

	@Test
	public void closeShowsToastStartsChooserAndFinishes() {
		AndroidStarter starter = Robolectric.setupActivity(AndroidStarter.class);
		starter.findViewById(R.id.ButtonClose).performClick();

		IntentForResult chooser = shadowOf(starter).getNextStartedActivityForResult();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, chooser.intent.getAction());
		// The same request code 1 is fed back in chooserResultClosesScreen.
		assertEquals(1, chooser.requestCode);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Choose '"));
		assertTrue(starter.isFinishing());
	}

	@Test
	public void settingsOpensWallpaperSettingsInNewTask() {
		AndroidStarter starter = Robolectric.setupActivity(AndroidStarter.class);
		starter.findViewById(R.id.ButtonSettings).performClick();

		// Read from the application's shadow, where this start is recorded, and it must carry
		// FLAG_ACTIVITY_NEW_TASK.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LivewallpaperSettings.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void chooserResultClosesScreen() {
		AndroidStarter starter = Robolectric.setupActivity(AndroidStarter.class);
		Intent chooser = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		starter.startActivityForResult(chooser, 1);
		// receiveResult hands RESULT_OK for the matching started intent to the activity's result
		// handling, which must finish it.
		shadowOf(starter).receiveResult(chooser, Activity.RESULT_OK, null);
		assertTrue(starter.isFinishing());
	}
}
