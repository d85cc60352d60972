// Stand-in for libGDX (an engine this project runs on): only the members the app calls.
package com.badlogic.gdx.audio;

/** Plays nothing: there is no speaker here. */
public class Sound {
	public void play() {
	}
}
