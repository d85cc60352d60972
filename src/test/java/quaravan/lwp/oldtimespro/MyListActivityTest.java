/*
 * Tests the list screen, which shows three items. Clicking one stores its position in
 * MyGdxClass.myListVar, vibrates for 100 ms and starts the activity named after MyGdxClass.
 */
package quaravan.lwp.oldtimespro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quaravan.lwp.oldtimes.MyGdxClass;

@RunWith(RobolectricTestRunner.class)
public class MyListActivityTest {

	@Test
	public void tapVibratesSetsPositionAndStartsIntent() {
		MyListActivity list = Robolectric.setupActivity(MyListActivity.class);
		assertEquals(3, list.getListAdapter().getCount());

		// Position 1 is the second item, so myListVar becomes 1.
		shadowOf(list.getListView()).performItemClick(1);

		assertEquals(1, MyGdxClass.myListVar);
		assertEquals(100, shadowOf((Vibrator) list.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals(MyGdxClass.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}
}
