package com.lorvenor.chapifa.net.url;

/**
 * Host that relative image paths from the server are resolved against.
 */
public class ApiConfig {
    public static final String IMAGE_BASE_URL = "https://images.example/";
}
