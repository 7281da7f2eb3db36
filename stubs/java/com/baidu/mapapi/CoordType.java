// Stand-in for the Baidu map SDK's CoordType: the coordinate systems a map may use.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
