// Stand-in for the Google Mobile Ads AdError under its shrunk name.
package com.google.android.gms.ads;

public class a_2 extends AdError {
    public a_2(int code, String message) {
        super(code, message);
    }
}
