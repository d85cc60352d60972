// Stand-in for libGDX (an engine this project runs on): only the members the app calls.
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;

public class Audio {
	/** The file must exist; nothing is decoded, as there is no speaker here. */
	public Sound newSound(FileHandle file) {
		try {
			file.read().close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return new Sound();
	}
}
