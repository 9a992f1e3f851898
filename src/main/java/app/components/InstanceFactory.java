package app.components;

import app.dialogs.PlaylistDialog;

/** Makes a component from its container. */
public interface InstanceFactory {
    Object create(PlaylistDialog container);
}
