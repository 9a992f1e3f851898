/*
 * Takes the video id from the intent and starts it in the layout's player view; the screen sets up
 * nothing else.
 */
package lantevik.youtube.video.activity;

import android.os.Bundle;

import androidx.nemosofts.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import lantevik.youtube.video.R;

/**
 * Plays one YouTube video (extra "stream_id") in the player view.
 */
public class YouTubePlayerActivity extends AppCompatActivity {

    public YouTubePlayerView playerView;

    @Override
    public final int j() {
        return R.layout.activity_youtube_player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerView = findViewById(R.id.youtube_player_view);
        // The start time of 0f plays from the beginning.
        playerView.loadVideo(getIntent().getStringExtra("stream_id"), 0f);
    }
}
