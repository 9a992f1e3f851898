package helpers;

import android.content.Context;

/** Runs the app's startup initializers; none are registered in this build. */
public class AppInitializer {
    public AppInitializer(Context context) {
    }

    public void start() {
    }
}
