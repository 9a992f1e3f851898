/*
 * handles checks a source value against the Options, and decode turns it into a resource at the
 * requested width and height.
 */
package app.image.decode;

import java.io.IOException;

import q1.C_2;

public interface ResourceDecoder {
    C_2 decode(Object value, int outWidth, int outHeight, Options options) throws IOException;

    boolean handles(Object value, Options options) throws IOException;

}
