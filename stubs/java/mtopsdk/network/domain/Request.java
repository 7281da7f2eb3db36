// Stand-in for Alibaba mtopsdk's network Request.
package mtopsdk.network.domain;

public class Request {
}
