package common.app.my.beans;

import java.io.Serializable;

/**
 * Video of a friend circle post: the video address and its cover picture.
 */
public class FriendCircleVideoBean implements Serializable {

    public String video;
    public String img;

    public String getVideo() {
        return video;
    }

    public String getImg() {
        return img;
    }
}
