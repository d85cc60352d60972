// Stand-in for libGDX (an engine this project runs on): only the members the app calls.
package com.badlogic.gdx.graphics;

/** Channels from 0 to 1. */
public class Color {
	public static final Color WHITE = new Color(1, 1, 1, 1);

	public float r, g, b, a;

	public Color(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}
}
