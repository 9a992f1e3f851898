/*
 * Receives a Loader together with its data through one callback method.
 */
package callbacks;

import loaders.Loader;

public interface LoaderCallbacks {
    void onLoadFinished(Loader loader, Object data);
}
