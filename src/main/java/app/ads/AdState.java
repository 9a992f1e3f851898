/*
 * Plain mutable holder of an ad's loading flag and load timestamp.
 */
package app.ads;

public class AdState {
    public boolean loading;
    public long loadedAt;
}
