/*
 * Holds one page of remit accounts wrapped in PageData. RemitCardBean carries each account's bank
 * name, card number, holder, zhihang and image. The accounts can only be read through getters.
 */
package common.app.pojo;

import java.io.Serializable;

import common.app.base.model.http.bean.PageData;

/**
 * The user's remit accounts for offline recharge (user/financeuser/Lists): {list: page}.
 */
public class RemitCard {
    public PageData<RemitCardBean> list;

    public PageData<RemitCardBean> getList() {
        return list;
    }

    /**
     * Serializable, so an account can be put whole into an Intent extra or a Bundle. It has no
     * setters; its values come from direct field assignment or from deserialization.
     */
    public static class RemitCardBean implements Serializable {
        public String id;
        public String bankname;
        public String bankcard;
        public String bankuser;
        public String zhihang;
        public String image;

        public String getId() {
            return id;
        }

        public String getBankname() {
            return bankname;
        }

        public String getBankcard() {
            return bankcard;
        }

        public String getBankuser() {
            return bankuser;
        }

        public String getZhihang() {
            return zhihang;
        }

        public String getImage() {
            return image;
        }
    }
}
