package loaders;

/** A loader whose results go to LoaderCallbacks. */
public class Loader {
}
