/*
 * Tests the manual location screen. Save checks both numbers, stores them as text in
 * location_settings, sets MyGdxClass's manual coordinates and closes. Bad input shows an error
 * dialog and keeps the screen open. Cancel asks first and closes only on yes. Each press idles the
 * main looper, so posted work and dialogs are complete before the checks.
 */
package quaravan.lwp.oldtimespro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import quaravan.lwp.oldtimes.MyGdxClass;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
	private final SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("location_settings", Context.MODE_PRIVATE);

	/**
	 * Opens a fresh screen and types into its fields, replacing any saved values it loaded.
	 */
	private Location enter(String latitude, String longitude) {
		Location screen = Robolectric.setupActivity(Location.class);
		((TextView) screen.findViewById(R.id.latitude)).setText(latitude);
		((TextView) screen.findViewById(R.id.longitude)).setText(longitude);
		return screen;
	}

	private void press(Location screen, int button) {
		press(screen.findViewById(button));
	}

	private void press(View button) {
		button.performClick();
		// Runs every task waiting on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void saveStoresTextSetsSceneAndReopensWithIt() {
		Location screen = enter("-33.9", "151.2");
		press(screen, R.id.ButtonSave);

		// Stored exactly as typed, while the scene gets the parsed floats.
		assertEquals("-33.9", saved.getString("latitude", null));
		assertEquals("151.2", saved.getString("longitude", null));
		assertEquals(-33.9f, MyGdxClass.manualLatitude, 0f);
		assertEquals(151.2f, MyGdxClass.manualLongitude, 0f);
		assertTrue(screen.isFinishing());

		// A new screen reads the saved text back into its fields.
		Location again = Robolectric.setupActivity(Location.class);
		assertEquals("-33.9", ((TextView) again.findViewById(R.id.latitude)).getText().toString());
		assertEquals("151.2", ((TextView) again.findViewById(R.id.longitude)).getText().toString());
	}

	@Test
	public void outOfRangeOrEmptyShowsErrorAndSavesNothing() {
		// One case per rule: 91 is past latitude's 90, -180.5 is past longitude's -180, and an
		// empty latitude is not a number.
		for (String[] wrong : new String[][] {{"91", "0"}, {"0", "-180.5"}, {"", "10"}}) {
			Location screen = enter(wrong[0], wrong[1]);
			press(screen, R.id.ButtonSave);
			assertEquals("Wrong Latitude and/or Longitude", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			assertFalse(screen.isFinishing());
		}
		// None of the three cases stored anything.
		assertFalse(saved.contains("latitude"));
	}

	@Test
	public void cancelAsksAndYesClosesNoKeeps() {
		Location screen = enter("10", "20");
		press(screen, R.id.ButtonCancel);
		// No keeps the screen open along with its typed text.
		press(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
		assertFalse(screen.isFinishing());
		assertEquals("10", ((TextView) screen.findViewById(R.id.latitude)).getText().toString());

		press(screen, R.id.ButtonCancel);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want Cancel and lose the changes?", shadowOf(ask).getMessage().toString());
		press(ask.getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(screen.isFinishing());
		// Yes closes without storing what was typed.
		assertFalse(saved.contains("latitude"));
	}
}
