// Stand-in for libGDX (an engine this project runs on): only the members the app calls.
package com.badlogic.gdx.math;

public class Vector2 {
}
