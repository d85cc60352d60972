// Stand-in for libGDX (an engine this project runs on): only the members the app calls.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

/** Draws nothing: there is no OpenGL here. */
public class ShapeRenderer {
	public enum ShapeType {
		FilledRectangle, Line
	}

	public void setProjectionMatrix(Matrix4 matrix) {
	}

	public void begin(ShapeType type) {
	}

	public void end() {
	}

	public void setColor(float r, float g, float b, float a) {
	}

	public void filledRect(float x, float y, float width, float height) {
	}

	public void filledRect(float x, float y, float width, float height, Color bottomLeft, Color bottomRight, Color topRight, Color topLeft) {
	}

	public void line(float x1, float y1, float x2, float y2) {
	}

	public void dispose() {
	}
}
