// Stand-in for libGDX (an engine this project runs on): only the members the app calls.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

/** Keeps its actors in draw order, first drawn first, and runs their actions. Draws nothing: there is no OpenGL here. */
public class Stage {
	private final Array<Actor> actors = new Array<Actor>();
	private final Camera camera = new Camera();

	public Stage(float width, float height, boolean keepAspectRatio) {
		setViewport(width, height, keepAspectRatio);
	}

	/** Centres the camera on the new viewport. */
	public void setViewport(float width, float height, boolean keepAspectRatio) {
		camera.position.set(width / 2, height / 2, 0);
	}

	public Camera getCamera() {
		return camera;
	}

	/** Appends the actor on top, taking it out of any stage it was in. */
	public void addActor(Actor actor) {
		actor.remove();
		actors.add(actor);
		actor.stage = this;
	}

	public Array<Actor> getActors() {
		return actors;
	}

	/** Each actor runs its actions; an action may reorder the stage, so this walks a copy. */
	public void act(float delta) {
		ArrayList<Actor> copy = new ArrayList<Actor>();
		for (int i = 0; i < actors.size; i++)
			copy.add(actors.get(i));
		for (Actor actor : copy)
			actor.act(delta);
	}

	public void draw() {
	}

	/** Lets go of every actor. */
	public void dispose() {
		while (actors.size > 0)
			actors.get(0).remove();
	}
}
