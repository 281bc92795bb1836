// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.Fresco: initialize sets up the background
// loader SimpleDraweeView fetches web images with.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Fresco {
    private static ExecutorService loader;

    public static synchronized void initialize(Context context) {
        // The context is unused, so loader() can set this up with null, which real Fresco does not
        // accept.
        if (loader == null) loader = Executors.newFixedThreadPool(3, r -> {
            Thread t = new Thread(r, "drawee-loader");
            t.setDaemon(true);
            return t;
        });
    }

    /** The loader, set up on first use if initialize was not called. */
    public static synchronized ExecutorService loader() {
        initialize(null);
        return loader;
    }
}
