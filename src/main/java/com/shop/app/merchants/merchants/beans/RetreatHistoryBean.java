package com.shop.app.merchants.merchants.beans;

import java.util.ArrayList;

/**
 * One step of a refund's history: who, when, what, and the pictures sent with it.
 */
public class RetreatHistoryBean {
    public String avatar;
    public String name;
    public String format_time;
    public String log_str;
    public ArrayList<String> pics;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getFormat_time() {
        return format_time;
    }

    public String getLog_str() {
        return log_str;
    }

    public ArrayList<String> getPics() {
        return pics;
    }
}
