package app.common;

import java.security.MessageDigest;

import app.image.decode.CacheKeyUpdater;

/** Cache-key updater of options that add nothing to the digest (kind 29). */
public final class SetFactory implements CacheKeyUpdater {
    public final int kind;

    public SetFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void updateDigest(byte[] keyBytes, Object value, MessageDigest digest) {
    }
}
