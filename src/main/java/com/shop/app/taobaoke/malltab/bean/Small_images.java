/*
 * Wraps a list of strings and is Serializable. When the list is null, the getter returns a fresh
 * empty list without storing it, so anything added to that list is lost.
 */
package com.shop.app.taobaoke.malltab.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Small_images implements Serializable{

    public List<String> string;

    public List<String> getString() {
        if (string == null){
            return new ArrayList<>();
        }
        return string;
    }

    public void setString(List<String> string) {
        this.string = string;
    }
}
