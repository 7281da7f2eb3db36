// Stand-in for mtopsdk's flow-control filter that creates the FC action callback of a request; the
// app's callback only takes it as a constructor argument.
package mtopsdk.framework.filter.duplex;

public class CallbackOwner {
}
