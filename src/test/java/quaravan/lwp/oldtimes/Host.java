/*
 * Plays the system's part for the wallpaper under Robolectric. It creates the service and its
 * engine, then sizes the surface so the scene is created and resized. It makes the engine visible
 * so frames start. Frames are posted to the main looper, so scene time passes only when run
 * advances that looper's clock, and tap and drag feed MotionEvents to the engine.
 */
package quaravan.lwp.oldtimes;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService.GdxEngine;

import java.time.Duration;

import org.robolectric.Robolectric;

import quaravan.lwp.oldtimespro.LiveWallpaper;

/** The system's part for the wallpaper: the service, its engine on a 1080x1920 surface, time and touches. */
class Host {
	final GdxEngine engine;
	final MyGdxClass scene;

	Host() {
		LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
		engine = (GdxEngine) service.onCreateEngine();
		engine.onCreate(null);
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 1080, 1920);
		engine.onVisibilityChanged(true);
		// The cast throws ClassCastException if the service's listener is not a MyGdxClass.
		scene = (MyGdxClass) engine.getListener();
	}

	/**
	 * Runs every main-looper task falling due within millis, so 1000 ms gives roughly 60 frames at
	 * the engine's 16 ms interval.
	 */
	void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		engine.onTouchEvent(event);
		event.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void drag(float fromX, float toX, float y) {
		touch(MotionEvent.ACTION_DOWN, fromX, y);
		// Ten evenly spaced moves, the last exactly at toX. From 1070 to 10 the first lands at
		// 1070 - 106 = 964.
		for (int step = 1; step <= 10; step++)
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, y);
		touch(MotionEvent.ACTION_UP, toX, y);
	}
}
