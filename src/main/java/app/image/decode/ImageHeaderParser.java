/*
 * Reads an image header from a ByteBuffer or an InputStream to classify it as a Glide ImageType or
 * to get its orientation; each method may throw IOException.
 */
package app.image.decode;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    ImageHeaderParser$ImageType getTypeFromBuffer(ByteBuffer buffer) throws IOException;

    ImageHeaderParser$ImageType getTypeFromStream(InputStream stream) throws IOException;

    int getOrientationFromStream(InputStream stream, r1.g_2 arrayKeys) throws IOException;

    int getOrientationFromBuffer(ByteBuffer buffer, r1.g_2 arrayKeys) throws IOException;
}
