// Stand-in for libGDX (an engine this project runs on): only the members the app calls.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

/** Position, size, scale, origin, rotation, name, visibility and colour, its actions and its place in the stage's draw order. */
public class Actor {
	Stage stage;
	private final ArrayList<Action> actions = new ArrayList<Action>();
	private float x, y, width, height, scale = 1, originX, rotation;
	private String name;
	private boolean visible = true;
	private final Color color = new Color(1, 1, 1, 1);

	/** Runs the actions, dropping those that are done. */
	public void act(float delta) {
		for (Action action : new ArrayList<Action>(actions))
			if (action.act(delta))
				actions.remove(action);
	}

	public void addAction(Action action) {
		action.setActor(this);
		actions.add(action);
	}

	public boolean remove() {
		if (stage == null)
			return false;
		stage.getActors().removeValue(this);
		stage = null;
		return true;
	}

	/** The place in the stage's draw order, -1 outside a stage. */
	public int getZIndex() {
		return stage == null ? -1 : stage.getActors().indexOf(this);
	}

	public void setZIndex(int index) {
		if (stage == null)
			return;
		stage.getActors().removeValue(this);
		stage.getActors().insert(Math.min(index, stage.getActors().size), this);
	}

	public void toFront() {
		setZIndex(Integer.MAX_VALUE);
	}

	public void toBack() {
		setZIndex(0);
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setOriginX(float originX) {
		this.originX = originX;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		setColor(color.r, color.g, color.b, color.a);
	}

	public void setColor(float r, float g, float b, float a) {
		color.r = r;
		color.g = g;
		color.b = b;
		color.a = a;
	}
}
