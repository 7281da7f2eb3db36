/*
 * Plain holder for a binding's type, target, memo, name and integer status.
 */
package com.app.pojo;

public class BindStatus {
    public String type;
    public String target;
    public String memo;
    public String name;
    public int status;
}
