// Stand-in for Alibaba mtopsdk's network Call: one network call, and the factory that makes calls.
package mtopsdk.network;

import mtopsdk.network.domain.Request;

public interface Call {
    void cancel();

    interface Creator {
        Call newCall(Request request);
    }
}
