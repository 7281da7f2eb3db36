// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of centre and zoom (never applied here).
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
