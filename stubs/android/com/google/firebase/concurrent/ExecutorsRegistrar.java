// Stand-in for Firebase's executors registrar: the shared background, blocking and lite scheduled executors.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import app.components.LazyValue;

public class ExecutorsRegistrar {
    public static final LazyValue a = new LazyValue(() -> Executors.newSingleThreadScheduledExecutor());
    public static final LazyValue b = new LazyValue(() -> Executors.newSingleThreadScheduledExecutor());
    public static final LazyValue c = new LazyValue(() -> Executors.newSingleThreadScheduledExecutor());
}
