// Stand-in for the Google Mobile Ads OnInitializationCompleteListener under its shrunk name.
package com.google.android.gms.ads.b0;

public interface c_2 {
    void a(b_2 status);
}
