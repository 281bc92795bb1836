// Stand-in for the Google Mobile Ads InitializationStatus under its shrunk name.
package com.google.android.gms.ads.b0;

public class b_2 {
}
