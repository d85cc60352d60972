// Stand-in for libGDX (an engine this project runs on): only the members the app calls.
package com.badlogic.gdx.backends.android;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;

/**
 * A wallpaper service whose engines run an ApplicationListener: create and resize on the surface,
 * frames on the main looper while visible, pause and resume with visibility, offsets, touches,
 * and dispose when the engine goes.
 */
public abstract class AndroidLiveWallpaperService extends WallpaperService {
	static final long FRAME_MS = 16;

	public abstract ApplicationListener createListener(boolean isPreview);

	public abstract AndroidApplicationConfiguration createConfig();

	public void offsetChange(ApplicationListener listener, float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
	}

	@Override
	public Engine onCreateEngine() {
		return new GdxEngine();
	}

	public class GdxEngine extends Engine implements Runnable, SensorEventListener {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private final Graphics graphics = new Graphics();
		private final Input input = new Input();
		private final Application app = new Application(input);
		private final Files files = new Files(getAssets());
		private final Audio audio = new Audio();
		private final GL20 gl20 = new GL20();
		private SensorManager sensors;
		private ApplicationListener listener;
		private boolean created;
		private long lastFrame;

		/** Points the engine's globals at this engine, which may share the process with another. */
		private void use() {
			Gdx.app = app;
			Gdx.graphics = graphics;
			Gdx.input = input;
			Gdx.files = files;
			Gdx.audio = audio;
			Gdx.gl20 = gl20;
		}

		public ApplicationListener getListener() {
			return listener;
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(createConfig().getTouchEventsForLiveWallpaper);
			boolean preview;
			try {
				preview = isPreview();
			} catch (RuntimeException noSystemAttached) {
				preview = false;
			}
			listener = createListener(preview);
			sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
			Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			if (accelerometer != null)
				sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			graphics.width = width;
			graphics.height = height;
			use();
			if (!created) {
				listener.create();
				created = true;
			}
			listener.resize(width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			handler.removeCallbacks(this);
			if (!created)
				return;
			use();
			if (visible) {
				listener.resume();
				lastFrame = SystemClock.uptimeMillis();
				// Frames here run on the main looper every FRAME_MS, 16 ms, so they advance only
				// with that looper's clock. libGDX itself renders from its GL thread.
				handler.postDelayed(this, FRAME_MS);
			} else {
				listener.pause();
			}
		}

		/** One frame, with the time since the last one. */
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			graphics.deltaTime = (now - lastFrame) / 1000f;
			lastFrame = now;
			use();
			listener.render();
			handler.postDelayed(this, FRAME_MS);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			offsetChange(listener, xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			InputProcessor processor = input.getInputProcessor();
			if (processor == null)
				return;
			use();
			int x = (int) event.getX(), y = (int) event.getY();
			// Each touch goes straight to the processor as pointer 0, and other actions are
			// dropped. libGDX instead queues touch events, hands them over at the start of the
			// next frame, and tracks several pointers.
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				processor.touchDown(x, y, 0, 0);
				break;
			case MotionEvent.ACTION_MOVE:
				processor.touchDragged(x, y, 0);
				break;
			case MotionEvent.ACTION_UP:
				processor.touchUp(x, y, 0, 0);
				break;
			}
		}

		/** Pitch and roll in degrees from the direction of gravity. */
		@Override
		public void onSensorChanged(SensorEvent event) {
			float ax = event.values[0], ay = event.values[1], az = event.values[2];
			input.pitch = (float) Math.toDegrees(Math.atan2(ay, Math.sqrt(ax * ax + az * az)));
			input.roll = (float) Math.toDegrees(Math.atan2(ax, az));
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(this);
			sensors.unregisterListener(this);
			if (created) {
				use();
				listener.dispose();
			}
			super.onDestroy();
		}
	}
}
