package streams;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/** Reads characters from a stream in a charset. */
public class StreamDecoder extends InputStreamReader {
    public StreamDecoder(InputStream in, Charset charset) {
        super(in, charset);
    }
}
