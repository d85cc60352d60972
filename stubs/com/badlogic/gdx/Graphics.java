// Stand-in for libGDX (an engine this project runs on): only the members the app calls.
package com.badlogic.gdx;

/** Surface size and the time since the last frame, as the backend measured them. */
public class Graphics {
	public int width, height;
	public float deltaTime;

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public float getDeltaTime() {
		return deltaTime;
	}
}
