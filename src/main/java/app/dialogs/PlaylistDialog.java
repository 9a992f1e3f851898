package app.dialogs;

/** A component container (the name is the shrinker's; it is not the playlist dialog). */
public interface PlaylistDialog {
}
