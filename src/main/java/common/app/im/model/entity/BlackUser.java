/*
 * Holds one blocked-contact entry as plain public fields with getters and setters. Unlike Friends,
 * it is not Parcelable. Lists of it sort by pinyin, case-insensitively, through compareTo.
 */
package common.app.im.model.entity;

/***
 * 黑名单员工实体
 *
 */
public class BlackUser implements Comparable<BlackUser> {
    /**
     * Values for relation, matching the codes used by Friends and AddNewFriends.
     */
    public static final int RELATION_NO = 0;//非好友关系
    public static final int RELATION_FRIENDS = 1;//好友关系
    public static final int RELATION_FOCUSED = 2;//我关注的人
    public static final int RELATION_FANS = 3;//我的粉丝
    public Long id;
    public String account;
    public String nickName;
    public String avatar;
    /**
     * Primitive, so it defaults to 0, the value of RELATION_NO.
     */
    public int relation;
    public String owner;
    public String pinyin;
    public String firstPinYin;

    public String getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFirstPinYin() {
        return firstPinYin;
    }

    public void setFirstPinYin(String firstPinYin) {
        this.firstPinYin = firstPinYin;
    }

    /**
     * A second getter and setter pair under this spelling; both pairs read and write the same
     * firstPinYin field.
     */
    public String getFirtPinYin() {
        return firstPinYin;
    }

    public void setFirtPinYin(String firtPinYin) {
        this.firstPinYin = firtPinYin;
    }

    public Long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOwner() {
        return owner;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getRelation() {
        return relation;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }


    @Override
    public String toString() {
        return "BlackUser{" +
                "id=" + id +
                ", account='" + account + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", relation=" + relation +
                ", owner='" + owner + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", firstPinYin='" + firstPinYin + '\'' +
                '}';
    }

    @Override
    public int compareTo(BlackUser another) {
        // Upper-cases both pinyin values before comparing, so "wang" and "WANG" compare equal;
        // both entries must have a non-null pinyin.
        return pinyin.toUpperCase().compareTo(another.pinyin.toUpperCase());
    }
}
