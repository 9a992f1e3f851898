package app.net;

/** Holds the token refresher. */
public class RefreshHolder {
    public Object refresher;
}
