package view;

/** A scrolling view that flings. */
public interface FlingTarget {
    boolean startFling(float velocity);

    void stopFling();

    float scaledScrollFactor();
}
