// Stand-in for Fresco's shrunk initialiser `com.facebook.drawee.b.a.c_2` (Fresco.initialize): sets up the
// background loader SimpleDraweeView fetches web images with.
package com.facebook.drawee.b.a;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class c_2 {
    private static ExecutorService loader;

    public static synchronized void a(Context context) {
        if (loader == null) loader = Executors.newFixedThreadPool(3, r -> {
            Thread t = new Thread(r, "drawee-loader");
            t.setDaemon(true);
            return t;
        });
    }

    /** The loader, set up on first use if a() was not called. */
    public static synchronized ExecutorService loader() {
        a(null);
        return loader;
    }
}
