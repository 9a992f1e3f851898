/*
 * Computes an int from a set of Options, extending OptionsAware.
 */
package app.image.decode;

public interface ImageSizeProvider extends OptionsAware {
    int getImageSize(Options options);
}
