// Stand-in for libGDX (an engine this project runs on): only the members the app calls.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	public boolean useGL20;
	/** Whether the wallpaper engine asks for touch events. */
	public boolean getTouchEventsForLiveWallpaper;
}
