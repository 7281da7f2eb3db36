package common.app.pojo;

/**
 * One comment under an article: writer, text, the comment it answers, likes and replies. is_i is 1
 * for the reader's own comment, is_ilike 1 when the reader likes it.
 */
public class CommandEntity {
    public String id;
    public String nickname;
    public String logo;
    public String content;
    public String to_nickname;
    public String to_content;
    public long w_time;
    public int like_num;
    public int reply_num;
    public int is_ilike;
    public int is_i;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public String getContent() {
        return content;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public String getTo_content() {
        return to_content;
    }

    public long getW_time() {
        return w_time;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public int getIs_ilike() {
        return is_ilike;
    }

    public void setIs_ilike(int is_ilike) {
        this.is_ilike = is_ilike;
    }

    public int getIs_i() {
        return is_i;
    }
}
