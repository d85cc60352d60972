// Stand-in for libGDX (an engine this project runs on): only the members the app calls.
package com.badlogic.gdx;

public class Application {
	private final Input input;

	public Application(Input input) {
		this.input = input;
	}

	public Input getInput() {
		return input;
	}
}
