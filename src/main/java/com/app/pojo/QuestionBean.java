package com.app.pojo;

/**
 * One security question and its answer, sent as JSON.
 */
public class QuestionBean {
    public String question;
    public String answer;

    public QuestionBean(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }
}
