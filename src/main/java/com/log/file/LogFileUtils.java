package com.log.file;

/**
 * File logging switch; the application turns it off at start.
 */
public class LogFileUtils {
    public static boolean enabled = true;
}
