package com.app.pojo;

/**
 * Reply to right security answers: the code that allows a password reset.
 */
public class QuestionResultBean {
    public String code;

    public String getCode() {
        return code;
    }
}
