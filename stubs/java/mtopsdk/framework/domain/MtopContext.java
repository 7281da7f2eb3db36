// Stand-in for Alibaba mtopsdk's MtopContext: the state of one request. Its fields are named as the
// app's callers name them (the SDK itself isn't available).
package mtopsdk.framework.domain;

import mtopsdk.mtop.util.MtopStatistics;

public class MtopContext {
    public String seqNo;
    public MtopStatistics stats = new MtopStatistics();
}
