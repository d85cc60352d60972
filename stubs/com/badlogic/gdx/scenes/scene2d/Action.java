// Stand-in for libGDX (an engine this project runs on): only the members the app calls.
package com.badlogic.gdx.scenes.scene2d;

/** Something an actor does over time; act returns true once it is done. */
public abstract class Action {
	protected Actor actor;

	public abstract boolean act(float delta);

	public void restart() {
	}

	public void setActor(Actor actor) {
		this.actor = actor;
	}
}
