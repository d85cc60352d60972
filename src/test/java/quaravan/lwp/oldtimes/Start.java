/*
 * Walks the app as a user would and prints what happens instead of asserting. It covers the
 * launcher screen and its buttons, then the settings screen its button opens. Then comes the
 * wallpaper: ten seconds of frames, a sky tap, a scroll fully right with a tap on the sign, and
 * the engine's destruction. Each step reads its result the way the tests do, from Robolectric's
 * shadows and the stage's actors.
 */
package quaravan.lwp.oldtimes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import quaravan.lwp.oldtimespro.AndroidStarter;
import quaravan.lwp.oldtimespro.R;

/**
 * The app's start on its host, Robolectric: what the launcher and the system do, and what the
 * screens and the scene show. Not a test; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws ClassNotFoundException {
		AndroidStarter info = Robolectric.setupActivity(AndroidStarter.class);
		System.out.println("Launcher opened " + info.getClass().getSimpleName() + ", buttons:" + buttons(info.findViewById(android.R.id.content)));
		info.findViewById(R.id.ButtonSettings).performClick();
		Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Builds whatever activity the button's intent names, with that intent. asSubclass throws
		// if the named class is not an Activity.
		Activity screen = Robolectric.buildActivity(Class.forName(settings.getComponent().getClassName()).asSubclass(Activity.class), settings).setup().get();
		System.out.println("Settings opened " + screen.getClass().getSimpleName());

		Host host = new Host();
		MyGdxClass scene = host.scene;
		// Ten seconds is about 625 frames at 16 ms each.
		host.run(10000);
		System.out.println("Wallpaper after 10 s: " + describe(scene));

		host.tap(540, 400);
		host.run(1000);
		System.out.println("Tap in the sky: " + describe(scene) + ", toast: " + ShadowToast.getTextOfLatestToast());

		// Two full-width drags to the left, each followed by a few frames, reach scroll position
		// 1. That is the position the sign tap at 811, 1330 expects.
		host.drag(1070, 10, 1000);
		host.run(100);
		host.drag(1070, 10, 1000);
		host.run(100);
		host.tap(811, 1330);
		host.run(1000);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		System.out.println("Scrolled right to " + MyGdxClass.mOffsetX + ", tap on the sign started: " + (started == null ? "nothing" : started.getComponent().getShortClassName()));
		host.engine.onDestroy();
	}

	/**
	 * Walks the view tree depth first. A Button is reported by its text, and its own children are
	 * not searched.
	 */
	private String buttons(View view) {
		if (view instanceof Button)
			return " [" + ((Button) view).getText() + "]";
		String found = "";
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				found += buttons(((ViewGroup) view).getChildAt(i));
		return found;
	}

	/**
	 * Counts only visible actors. It reports night when a luna or any ventana actor is visible.
	 * The tint is the red channel of the last visible nubes actor, or 1 if there is none; 0.7 is
	 * the value the scene tests expect under rain.
	 */
	private String describe(MyGdxClass scene) {
		Array<Actor> actors = scene.stage.getActors();
		int visible = 0, windows = 0;
		boolean moon = false;
		float cloudTint = 1;
		for (int i = 0; i < actors.size; i++) {
			Actor actor = actors.get(i);
			if (!actor.isVisible())
				continue;
			visible++;
			if ("luna".equals(actor.getName()))
				moon = true;
			if ("ventana".equals(actor.getName()))
				windows++;
			if ("nubes".equals(actor.getName()))
				cloudTint = actor.getColor().r;
		}
		return (moon || windows > 0 ? "night" : "day") + ", moon " + (moon ? "up" : "down") + ", " + windows + " windows lit, clouds tinted "
				+ cloudTint + (cloudTint == 0.7f ? " (rain)" : "") + ", " + visible + " of " + actors.size + " actors visible";
	}
}
