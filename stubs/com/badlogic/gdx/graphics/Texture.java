// Stand-in for libGDX (an engine this project runs on): only the members the app calls.
package com.badlogic.gdx.graphics;

import android.graphics.BitmapFactory;

import com.badlogic.gdx.Gdx;

import java.io.IOException;
import java.io.InputStream;

/** Reads the image's size from the app's assets; its pixels are not uploaded anywhere. */
public class Texture {
	public enum TextureFilter {
		Linear
	}

	private final int width, height;

	public Texture(String internalPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = Gdx.files.internal(internalPath).read()) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0)
			throw new RuntimeException("Not an image: " + internalPath);
		width = options.outWidth;
		height = options.outHeight;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
	}

	public void dispose() {
	}
}
