package player.api;

/** A YouTube player the controls drive. */
public interface VideoPlayer {
}
