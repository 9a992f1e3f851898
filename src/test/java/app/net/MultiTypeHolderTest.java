/*
 * Tests MultiTypeHolder in two roles. Built with a map, a flag and null, it supplies object
 * constructors for a TypeToken. Collection and map interfaces get concrete defaults, while classes
 * without a usable no-arg constructor fail with a message unless the flag is true. Built with no
 * arguments, it tracks DisposableTarget requests in source and state sets, restarting or parking
 * them on flushPending depending on busy, and releasing them.
 */
package app.net;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import targets.DisposableTarget;
import tokens.TypeToken;

public class MultiTypeHolderTest {
    enum Color { RED }

    static abstract class Shape { }

    static class Point {
        final int x;
        Point(int x) { this.x = x; }
    }

    static class Broken {
        Broken() { throw new IllegalStateException("no"); }
    }

    /**
     * Declared only so that their generic types, a string-keyed map and an enum set, can be read
     * by reflection.
     */
    Map<String, Integer> stringKeyed;
    EnumSet<Color> colors;

    /**
     * Gets the constructor for the type wrapped in a TypeToken and runs it once.
     */
    Object make(MultiTypeHolder h, java.lang.reflect.Type t) {
        return h.newConstructor(TypeToken.get(t)).construct();
    }

    @Test
    public void objectConstructorsMakeCollectionsMapsAndEnumSets() throws Exception {
        MultiTypeHolder h = new MultiTypeHolder(new HashMap<>(), false, null);
        assertEquals(ArrayList.class, make(h, List.class).getClass());
        assertEquals(LinkedHashSet.class, make(h, Set.class).getClass());
        assertEquals(TreeSet.class, make(h, SortedSet.class).getClass());
        assertEquals(ArrayDeque.class, make(h, Queue.class).getClass());
        assertEquals(ConcurrentHashMap.class, make(h, ConcurrentMap.class).getClass());
        assertEquals(TreeMap.class, make(h, SortedMap.class).getClass());
        // Map<String, Integer> yields a LinkedHashMap and EnumSet<Color> an EnumSet, so the
        // generic type itself decides the instance made.
        assertEquals(LinkedHashMap.class, make(h, getClass().getDeclaredField("stringKeyed").getGenericType()).getClass());
        assertTrue(make(h, getClass().getDeclaredField("colors").getGenericType()) instanceof EnumSet);
        assertEquals(Vector.class, make(h, Vector.class).getClass());
    }

    @Test
    public void abstractOrArgOnlyClassesFailUnlessUnsafeAllowed() {
        MultiTypeHolder strict = new MultiTypeHolder(new HashMap<>(), false, null);
        try {
            make(strict, Shape.class);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().startsWith("Abstract classes can't be instantiated!"));
        }
        try {
            make(strict, Point.class);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().startsWith("Unable to create instance of " + Point.class));
        }
        try {
            make(strict, Broken.class);
            fail();
        } catch (RuntimeException e) {
            // A constructor that throws is wrapped: the message names the class, and the original
            // exception is kept as the cause.
            assertEquals("Failed to invoke constructor '" + Broken.class.getName() + "()' with no args", e.getMessage());
            assertEquals("no", e.getCause().getMessage());
        }
        assertTrue(MultiTypeHolder.instantiationError(Runnable.class).startsWith("Interfaces can't"));
        // With true as the second argument, Point is created even though its only constructor
        // takes an int.
        assertTrue(make(new MultiTypeHolder(new HashMap<>(), true, null), Point.class) instanceof Point);
    }

    static class Target implements DisposableTarget {
        boolean done, stopped;
        int cleared, started;
        public void clear() { cleared++; }
        public boolean isDone() { return done; }
        public boolean isStopped() { return stopped; }
        public void start() { started++; }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void requestTrackerRestartsOrParksAndReleases() {
        MultiTypeHolder tracker = new MultiTypeHolder();
        Target running = new Target(), done = new Target();
        done.done = true;
        ((Set<Object>) tracker.source).addAll(List.of(running, done));
        // The running target is cleared and started once; the done target is left untouched.
        tracker.flushPending();
        assertEquals(1, running.cleared);
        assertEquals(1, running.started);
        assertEquals(0, done.cleared);
        // While busy, flushPending starts nothing and state holds the running target.
        tracker.busy = true;
        tracker.flushPending();
        assertEquals(1, running.started);
        assertTrue(((Set<Object>) tracker.state).contains(running));
        assertTrue(tracker.toString().endsWith("{numRequests=2, isPaused=true}"));
        // Release clears the target again, bringing the total from 1 to 3, and returns true. A
        // second release returns false, null returns true, and state ends empty.
        assertTrue(tracker.release(running));
        assertEquals(3, running.cleared);
        assertFalse(tracker.release(running));
        assertTrue(tracker.release(null));
        assertTrue(((Set<Object>) tracker.state).isEmpty());
    }
}
