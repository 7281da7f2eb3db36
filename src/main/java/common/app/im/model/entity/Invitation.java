/*
 * Holds one received invitation: the owning account, the inviting account with its display name
 * and icon, a message text, an int agree state and a nullable id. Besides plain accessors it only
 * adds Parcelable support, writing and reading the seven fields in one matching order.
 */
package common.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Invitation implements Parcelable {
    public Long id;
    public String owner;
    public String invitatorAccount;
    public String invitatorName;
    public String invitatorIco;
    public String content;
    /**
     * Defaults to 0 on a new object; the code puts no range on it.
     */
    public int agree;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getInvitatorAccount() {
        return invitatorAccount;
    }

    public void setInvitatorAccount(String invitatorAccount) {
        this.invitatorAccount = invitatorAccount;
    }

    public String getInvitatorName() {
        return invitatorName;
    }

    public void setInvitatorName(String invitatorName) {
        this.invitatorName = invitatorName;
    }

    public String getInvitatorIco() {
        return invitatorIco;
    }

    public void setInvitatorIco(String invitatorIco) {
        this.invitatorIco = invitatorIco;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAgree() {
        return agree;
    }

    public void setAgree(int agree) {
        this.agree = agree;
    }


    @Override
    public String toString() {
        // Every String field is wrapped in quotes, so a null value shows as 'null'.
        return "Invitation{" +
                "id=" + id +
                ", owner='" + owner + '\'' +
                ", invitatorAccount='" + invitatorAccount + '\'' +
                ", invitatorName='" + invitatorName + '\'' +
                ", invitatorIco='" + invitatorIco + '\'' +
                ", content='" + content + '\'' +
                ", agree=" + agree +
                '}';
    }

    /***************************
     * 序列化
     **************************/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes through writeValue so a null id survives the trip; the six writes after it fix
        // the order that Invitation(Parcel) must mirror.
        dest.writeValue(this.id);
        dest.writeString(this.owner);
        dest.writeString(this.invitatorAccount);
        dest.writeString(this.invitatorName);
        dest.writeString(this.invitatorIco);
        dest.writeString(this.content);
        dest.writeInt(this.agree);
    }

    /**
     * Leaves every reference null and agree at 0.
     */
    public Invitation() {
    }

    public Invitation(Parcel in) {
        // The cast to Long matches the writeValue call in writeToParcel, which puts either a Long
        // or null in this slot.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.owner = in.readString();
        this.invitatorAccount = in.readString();
        this.invitatorName = in.readString();
        this.invitatorIco = in.readString();
        this.content = in.readString();
        this.agree = in.readInt();
    }

    /**
     * Parcelable requires this exact field name; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<Invitation> CREATOR = new Parcelable.Creator<Invitation>() {
        @Override
        public Invitation createFromParcel(Parcel source) {
            return new Invitation(source);
        }

        @Override
        public Invitation[] newArray(int size) {
            return new Invitation[size];
        }
    };
}
