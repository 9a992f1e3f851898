/*
 * Launches the player activity under Robolectric with a stream_id extra, taking it through setup
 * (create, start, resume), then asserts that its player view holds that same id and is playing.
 */
package lantevik.youtube.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import lantevik.youtube.video.AppTestBase;

public class YouTubePlayerActivityTest extends AppTestBase {

    @Test
    public void streamIdLoadedIntoPlayer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouTubePlayerActivity.class).putExtra("stream_id", "lvdemo00003");
        YouTubePlayerActivity a = Robolectric.buildActivity(YouTubePlayerActivity.class, intent).setup().get();
        assertEquals("lvdemo00003", a.playerView.videoId);
        assertTrue(a.playerView.playing);
    }
}
