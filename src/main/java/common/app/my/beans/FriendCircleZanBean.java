/*
 * Holds one entry of FriendCircleBean.thumbs_up_users: a username and a nikename, with plain
 * accessors.
 */
package common.app.my.beans;

public class FriendCircleZanBean {

    public String username;
    public String nikename;

    public String getNikename() {
        return nikename;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


}
