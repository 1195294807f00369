// Stand-in for Facebook Audience Network's AdError (ad service, not rebuilt here); the stand-in ads
// never fail, so no error is ever made.
package com.facebook.ads;

public class AdError {
    public String getErrorMessage() {
        return "";
    }
}
