package com.app.pojo;

/**
 * One bank the user can choose for a card.
 */
public class Bank {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
