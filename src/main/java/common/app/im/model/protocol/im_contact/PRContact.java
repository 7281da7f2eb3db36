/*
 * Holds one contact record for Gson. On read, each field takes its named JSON key or the listed
 * alternate key. On write, only the first name is used.
 */
package common.app.im.model.protocol.im_contact;

import com.google.gson.annotations.SerializedName;

public class PRContact {
    @SerializedName("name")
    public String name;

    @SerializedName(value = "ico", alternate = {"avatar"})
    public String ico;

    @SerializedName(value = "account", alternate = {"uid"})
    public String account;

    @SerializedName(value = "userName", alternate = "username")
    public String userName;

    /**
     * The JSON key keeps the spelling nickNmae, and nickname is accepted only when reading.
     */
    @SerializedName(value = "nickNmae", alternate = "nickname")
    public String nickNmae;

    @SerializedName(value = "phone", alternate = {"num"})
    public String phone;

    /**
     * Read from relation or status; when neither key is present the field keeps the int default 0.
     */
    @SerializedName(value = "relation", alternate = "status")
    public int relation;
    @Override
    public String toString() {
        return "PRContact{" +
                "name='" + name + '\'' +
                ", account='" + account + '\'' +
                ", userName='" + userName + '\'' +
                ", nickNmae='" + nickNmae + '\'' +
                ", ico='" + ico + '\'' +
                ", phone='" + phone + '\'' +
                ", relation=" + relation +
                '}';
    }


}
