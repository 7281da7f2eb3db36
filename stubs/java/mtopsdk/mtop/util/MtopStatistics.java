// Stand-in for Alibaba mtopsdk's MtopStatistics: figures of one request, named as the app's callers
// name them (the SDK itself isn't available).
package mtopsdk.mtop.util;

public class MtopStatistics {
    public String dataLength;
    public boolean zlibDecompress;
}
