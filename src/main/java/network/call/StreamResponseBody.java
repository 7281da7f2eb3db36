/*
 * Exposes an input stream and a length, both supplied by the caller, as a response body.
 */
package network.call;

import mtopsdk.network.domain.ResponseBody;

import java.io.IOException;
import java.io.InputStream;

/**
 * Response body backed by an input stream of a known length.
 */
public class StreamResponseBody extends ResponseBody {

    public final int length;

    public final InputStream stream;

    public StreamResponseBody(RealCall call, String contentType, int length, InputStream stream) {
        this.length = length;
        this.stream = stream;
    }

    @Override
    public InputStream getStream() {
        return stream;
    }

    @Override
    public long getLength() throws IOException {
        // Returns the constructor's int length widened to long, without reading the stream.
        return this.length;
    }
}
