// Stand-in for Alibaba SecurityGuard's FCAction: the kinds of flow-control action.
package com.alibaba.wireless.security.open.middletier.fc;

public class FCAction {

    public enum FCMainAction {
    }
}
