// Stand-in for libGDX (an engine this project runs on): only the members the app calls.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** An actor sized from its texture. */
public class Image extends Actor {
	public Image(Texture texture) {
		setWidth(texture.getWidth());
		setHeight(texture.getHeight());
	}
}
