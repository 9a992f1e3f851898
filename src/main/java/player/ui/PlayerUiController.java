package player.ui;

import player.api.VideoPlayer;

/** The player's control bar: the player it drives and the last player state seen (4 = playing). */
public class PlayerUiController {
    public final StateTracker stateTracker = new StateTracker();
    public VideoPlayer player;

    public static class StateTracker {
        public int state;
    }
}
