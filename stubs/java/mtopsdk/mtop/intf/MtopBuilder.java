// Stand-in for Alibaba mtopsdk's MtopBuilder: one mtop request being built (never sent here).
package mtopsdk.mtop.intf;

public class MtopBuilder {
}
