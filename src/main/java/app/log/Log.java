/*
 * Static logging entry point. The info and error methods go to the single Broadcast instance,
 * which passes each call, in array order, to every Tree in the volatile trees array. Because trees
 * starts as the shared empty array, logging has no effect until some code assigns a non-empty
 * array.
 */
package app.log;

import java.util.ArrayList;

public final class Log {
    public static final Tree BROADCAST;

    public static final Tree[] EMPTY_TARGETS = new Tree[0];
	/**
	 * Volatile, so an array assigned here is visible to every thread that logs; each Broadcast
	 * call reads the field once when its loop starts.
	 */
	public static volatile Tree[] trees = EMPTY_TARGETS;
	
	public static void info(String message, Object... args) {
		((Broadcast)BROADCAST).info(message, args);
    }
	
	public static void error(String message, Object... args) {
        ((Broadcast)BROADCAST).error(message, args);
    }

	static {
        new ArrayList<>();
        Tree tree = new Broadcast();

        BROADCAST = tree;
    }
	
	/**
	 * Logging back end with one abstract method for each level; each method takes a message and
	 * varargs.
	 */
	public abstract static class Tree {
		public Tree() {
			new ThreadLocal<>();
		}
		
		public abstract void info(String message, Object... args);
		public abstract void warn(String message, Object... args);
		public abstract void error(String message, Object... args);
	}
	
	/** Forwards every call to all trees currently in {@link #trees}. */
	public static class Broadcast extends Tree {
		@Override
		public void info(String message, Object... args) {
			for (Tree tree : trees) {
				tree.info(message, args);
			}
		}

		@Override
		public void warn(String message, Object... args) {
			for (Tree tree : trees) {
				tree.warn(message, args);
			}
		}
		
		@Override
		public void error(String message, Object... args) {
			for (Tree tree : trees) {
				tree.error(message, args);
			}
		}
		
		public Broadcast() {
			super();
		}
	}
}
