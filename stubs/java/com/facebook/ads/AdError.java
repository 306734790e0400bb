/* Stand-in for the Facebook Audience Network SDK class com.facebook.ads.AdError: no network, no real ads. */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
