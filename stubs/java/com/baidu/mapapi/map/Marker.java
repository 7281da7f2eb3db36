// Stand-in for the Baidu map SDK's Marker: a map marker carrying the caller's extra info.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Marker extends Overlay {

    private Bundle extraInfo;

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
