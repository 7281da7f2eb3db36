// Stand-in for Matisse's CaptureStrategy: where a camera shot taken from the picker is stored.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
