// Stand-in for libGDX (an engine this project runs on): only the members the app calls.
package com.badlogic.gdx;

/** Receives touches in screen coordinates, y down from the top. */
public interface InputProcessor {
	boolean touchDown(int x, int y, int pointer, int button);
	boolean touchDragged(int x, int y, int pointer);
	boolean touchUp(int x, int y, int pointer, int button);
}
