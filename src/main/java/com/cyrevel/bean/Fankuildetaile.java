/*
 * Feedback record; the detail screen reads both times as seconds and shows the reply only when
 * reply_status equals 1.
 */
package com.cyrevel.bean;

public class Fankuildetaile {

    public int id;
    public int create_time;
    public String content;
    public int reply_time;
    public String reply;
    public String image;
    public int reply_status;
}
