package app.image.decode;

/** A part of the image pipeline that reads decode Options. */
public interface OptionsAware {
}
