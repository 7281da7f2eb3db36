// Stand-in for Alibaba mtopsdk's network ResponseBody: the body of a response as a stream.
package mtopsdk.network.domain;

import java.io.IOException;
import java.io.InputStream;

public abstract class ResponseBody {
    public abstract InputStream getStream();

    public abstract long getLength() throws IOException;
}
