// Stand-in for the Google Mobile Ads AdRequest and its Builder (build() and its shrunk name c()).
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }

        public AdRequest c() {
            return build();
        }
    }
}
