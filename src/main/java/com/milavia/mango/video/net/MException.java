/*
 * Carries a backend error code next to the message, which getMessage returns.
 */
package com.milavia.mango.video.net;

/**
 * An error a server answered with: its code and message.
 */
public class MException extends Exception {

    private final int code;

    public MException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
