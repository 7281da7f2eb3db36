package common.app.my.beans;

import java.io.Serializable;

/**
 * Where a picture shows on screen (left, top, width, height), handed to the picture viewer so it
 * can open from that spot.
 */
public class LocationBean implements Serializable {

    public int locationX;
    public int locationY;
    public int width;
    public int height;

    public void setLocationX(int locationX) {
        this.locationX = locationX;
    }

    public void setLocationY(int locationY) {
        this.locationY = locationY;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
