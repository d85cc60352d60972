// Stand-in for libGDX (an engine this project runs on): only the members the app calls.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

/** The engine's globals, set by the backend for the listener it runs. */
public class Gdx {
	public static Application app;
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static Audio audio;
	public static GL20 gl20;
}
