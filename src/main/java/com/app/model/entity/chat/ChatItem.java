/*
 * Declares an empty class with no fields or methods to use.
 */
package com.app.model.entity.chat;

public class ChatItem {
}
