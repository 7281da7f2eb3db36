/*
 * Describes a menu entry with int logo and title values and a string code. The no-argument
 * constructor leaves both ints at 0 and code null.
 */
package com.app.my.beans;

public class MeMenuBean {

    public int logo;
    public int title;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String code;

    public MeMenuBean() {
    }

    /**
     * Fills all three fields at once, in the order logo, title, code.
     */
    public MeMenuBean(int logo, int title, String code) {
        this.logo = logo;
        this.title = title;
        this.code = code;
    }

    public int getLogo() {
        return logo;
    }

    public int getTitle() {
        return title;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
