package com.galnovo.rtoandfuel.Methods;

/**
 * SplashActivity passes the "ads" field of the ads settings through here.
 */
public class EncDecRipt {

    /**
     * Returns value unchanged. The ads settings arrive as plain JSON text from the stand-in, so no
     * decoder is written.
     */
    public static String DecriptStrValu(String value) {
        return value;
    }
}
