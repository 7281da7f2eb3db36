// Stand-in for Alibaba mtopsdk's Mtop client (never set up here).
package mtopsdk.mtop.intf;

public class Mtop {
}
