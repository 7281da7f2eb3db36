/*
 * Holds a single checked flag, read by ischecked() and set by setIschecked.
 */
package com.app.pojo;

public class BindBankBean {

    public boolean ischecked;

    public boolean ischecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
