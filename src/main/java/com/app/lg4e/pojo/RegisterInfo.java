/*
 * Holds the registration form settings parsed by Gson from the register-info response and answers
 * questions about the form from them. The show and require lists name form fields; the isShow and
 * mustInput helpers look a field name up in those lists. The edit and area flags count as on only
 * when equal to 1. A missing list or flag therefore reads as hidden, optional or off.
 */
package com.app.lg4e.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 注册映射的json类
 */

public class RegisterInfo {
    @SerializedName("intro")
    public String intro;
    @SerializedName("introducer")
    public List<String> introducer;
    public int is_show_agreement;
    @SerializedName("require")
    public List<String> requireItem;
    @SerializedName("intro_by_area")
    public int intro_by_area;
    @SerializedName("show")
    public List<String> showItem;
    public int edit_username;
    public int edit_intro;
    public String new_username;

    /**
     * 是否显示该字段名称
     * @param fieldName 字段名称
     * @return 显示否
     */
    private boolean isShow(String fieldName){
        // A null list, as when the response omits show, means no field is shown.
        if(null != showItem){
            return showItem.contains(fieldName);
        }
        return false;
    }

    /**
     * 是否必须输入
     * @param fieldName 字段名称
     * @return 是否
     */
    private boolean mustInput(String fieldName){
        if(null != requireItem){
            return requireItem.contains(fieldName);
        }
        return false;
    }

    public boolean isShowUserName(){
        return isShow("username");
    }

    public boolean isShowMobile(){
        return isShow("mobile");
    }

    public boolean isShowPayPwd(){
        return isShow("paypwd");
    }

    public boolean isShowNickName(){
        return isShow("nickname");
    }

    /**
     * Location is keyed by province in the list, e.g. show = ["province"] makes this true.
     */
    public boolean isShowLocaion(){
        return isShow("province");
    }
    public boolean isShowAddr(){
        return isShow("address");
    }

    public boolean isShowIntro(){
        return isShow("intro");
    }

    /**
     * 是否能输入推荐号
     * @return true：可  false：不可
     */
    public boolean canEditIntro(){
        // Any value other than 1, including the default 0 when the key is absent, means the field
        // is locked.
        return this.edit_intro == 1;
    }

    /**
     * 是否能输入自定义号
     * @return true：可  false：不可
     */
    public boolean canEditUserName(){
        return this.edit_username == 1;
    }

    /**
     * 是否按地区显示推荐号
     * @return true：有 false：无
     */
    public boolean isShowIntroByArea(){
        return this.intro_by_area == 1;
    }

    public boolean mustInputUserName(){
        return mustInput("username");
    }

    public boolean mustInputMobile(){
        return mustInput("mobile");
    }

    public boolean mustInputPayPwd(){
        return mustInput("paypwd");
    }

    public boolean mustInputNickName(){
        return mustInput("nickname");
    }

    public boolean mustInputLocation(){
        return mustInput("province");
    }
    public boolean mustInputAddr(){
        return mustInput("address");
    }

    /**
     * Unlike the other helpers this ignores the instance and checks the list passed in for intro;
     * null gives false.
     */
    public boolean needIntro(List<String> area) {
        if(null != area) {
            return area.contains("intro");
        }
        return false;
    }

    public boolean mustInputIntro(){
        return mustInput("intro");
    }

}
