// Stand-in for libGDX (an engine this project runs on): only the members the app calls.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

/** An ordered list whose size is a field. */
public class Array<T> {
	public int size;
	private final ArrayList<T> items = new ArrayList<T>();

	public T get(int index) {
		return items.get(index);
	}

	public int indexOf(T value) {
		return items.indexOf(value);
	}

	public void insert(int index, T value) {
		items.add(index, value);
		size = items.size();
	}

	public void add(T value) {
		insert(size, value);
	}

	public boolean removeValue(T value) {
		boolean removed = items.remove(value);
		size = items.size();
		return removed;
	}
}
