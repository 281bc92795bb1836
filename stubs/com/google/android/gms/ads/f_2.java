// Stand-in for the Google Mobile Ads AdRequest under its shrunk name; a_2 = its Builder.
package com.google.android.gms.ads;

public class f_2 extends AdRequest {
    public static class a_2 extends AdRequest.Builder {
        @Override
        public f_2 c() {
            return new f_2();
        }
    }
}
