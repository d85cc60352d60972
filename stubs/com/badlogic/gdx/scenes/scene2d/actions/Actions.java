// Stand-in for libGDX (an engine this project runs on): only the members the app calls.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Actions {

	/** Spends its duration; subclasses do their share of the work for each step of it. */
	private static class TimedAction extends Action {
		final float duration;
		float time;

		TimedAction(float duration) {
			this.duration = duration;
		}

		public boolean act(float delta) {
			update(Math.min(delta, duration - time));
			time += delta;
			return time >= duration;
		}

		void update(float step) {
		}

		public void restart() {
			time = 0;
		}
	}

	public static Action delay(float duration) {
		return new TimedAction(duration);
	}

	public static Action rotateBy(final float rotationAmount, float duration) {
		return new TimedAction(duration) {
			void update(float step) {
				actor.setRotation(actor.getRotation() + rotationAmount * step / duration);
			}
		};
	}

	public static Action run(final Runnable runnable) {
		return new Action() {
			boolean ran;

			public boolean act(float delta) {
				if (!ran) {
					ran = true;
					runnable.run();
				}
				return true;
			}

			public void restart() {
				ran = false;
			}
		};
	}

	/** Runs the actions one after another. */
	public static Action sequence(final Action... actions) {
		return new Action() {
			int index;

			public boolean act(float delta) {
				if (index < actions.length && actions[index].act(delta))
					index++;
				return index >= actions.length;
			}

			public void restart() {
				index = 0;
				for (Action action : actions)
					action.restart();
			}

			public void setActor(Actor actor) {
				super.setActor(actor);
				for (Action action : actions)
					action.setActor(actor);
			}
		};
	}

	/** Restarts the action each time it is done; never done itself. */
	public static Action forever(final Action action) {
		return new Action() {
			public boolean act(float delta) {
				if (action.act(delta))
					action.restart();
				return false;
			}

			public void setActor(Actor actor) {
				super.setActor(actor);
				action.setActor(actor);
			}
		};
	}
}
