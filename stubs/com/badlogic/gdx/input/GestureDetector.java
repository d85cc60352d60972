// Stand-in for libGDX (an engine this project runs on): only the members the app calls.
package com.badlogic.gdx.input;

import android.os.SystemClock;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;

/**
 * Turns touches into gestures: a touch that ends within the tap square is a tap, counted up while
 * taps follow each other closely in time and place; a drag that leaves the square pans.
 */
public class GestureDetector implements InputProcessor {

	public interface GestureListener {
		boolean touchDown(float x, float y, int pointer, int button);

		boolean tap(float x, float y, int count, int button);

		boolean longPress(float x, float y);

		boolean fling(float velocityX, float velocityY, int button);

		boolean pan(float x, float y, float deltaX, float deltaY);

		boolean zoom(float initialDistance, float distance);

		boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2);
	}

	private static final float TAP_SQUARE = 20;
	private static final long TAP_COUNT_INTERVAL_MS = 400;

	private final GestureListener listener;
	private boolean inTapSquare;
	private float downX, downY, lastX, lastY, lastTapX, lastTapY;
	private long lastTapTime;
	private int tapCount;

	public GestureDetector(GestureListener listener) {
		this.listener = listener;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		inTapSquare = true;
		downX = lastX = x;
		downY = lastY = y;
		return listener.touchDown(x, y, pointer, button);
	}

	public boolean touchDragged(int x, int y, int pointer) {
		if (Math.abs(x - downX) > TAP_SQUARE || Math.abs(y - downY) > TAP_SQUARE)
			inTapSquare = false;
		if (inTapSquare)
			return false;
		float deltaX = x - lastX, deltaY = y - lastY;
		lastX = x;
		lastY = y;
		return listener.pan(x, y, deltaX, deltaY);
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		if (!inTapSquare)
			return false;
		long now = SystemClock.uptimeMillis();
		if (now - lastTapTime > TAP_COUNT_INTERVAL_MS || Math.abs(x - lastTapX) > TAP_SQUARE || Math.abs(y - lastTapY) > TAP_SQUARE)
			tapCount = 0;
		tapCount++;
		lastTapTime = now;
		lastTapX = x;
		lastTapY = y;
		return listener.tap(x, y, tapCount, button);
	}
}
