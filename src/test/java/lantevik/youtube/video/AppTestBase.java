package lantevik.youtube.video;

import android.content.SharedPreferences;

import androidx.work.SessionManager;
import backend.ApiServer;
import config.AppConfig;
import network.BackgroundTask;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the backend stand-in for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer().start();
        AppConfig.serverUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs the seeded test user (id 1, test@demo.example) in, storing what the app's email login stores. */
    public static SessionManager login() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.saveLogin("1", "Test User", "", "test@demo.example", "5550101", "", "", false, "", "Normal");
        ((SharedPreferences.Editor) session.f).putBoolean("islogged", true).putBoolean("firstopen", false).apply();
        return session;
    }

    /** Lets the app's background tasks finish and the main looper run what they post, until both are quiet. */
    public static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            BackgroundTask.executor.submit(() -> { }).get();
            ShadowLooper.idleMainLooper();
        }
    }
}
