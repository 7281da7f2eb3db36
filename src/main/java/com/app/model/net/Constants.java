/*
 * Holds one shared constant, the backend API's base address string.
 */
package com.app.model.net;

public class Constants {
    public static final  String BASE_URL = "https://backend.example/api/v1/";
}
