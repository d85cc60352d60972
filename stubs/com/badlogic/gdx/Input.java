// Stand-in for libGDX (an engine this project runs on): only the members the app calls.
package com.badlogic.gdx;

/** Device tilt in degrees, as the backend reads it from the accelerometer, and the touch receiver. */
public class Input {
	public float pitch, roll;
	private InputProcessor processor;

	public float getPitch() {
		return pitch;
	}

	public float getRoll() {
		return roll;
	}

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	public InputProcessor getInputProcessor() {
		return processor;
	}
}
