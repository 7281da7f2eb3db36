package com.app.my.beans;

/**
 * Reply of a video upload: the video address and its cover picture.
 */
public class VideoBean {
    public String video;
    public String image;

    public String getVideo() {
        return video;
    }

    public String getImage() {
        return image;
    }
}
