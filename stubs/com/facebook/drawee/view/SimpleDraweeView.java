// Stand-in for Fresco's com.facebook.drawee.view.SimpleDraweeView: an ImageView showing the image at a URI
// (android.resource, file or plain path, content; http(s) fetched off the main thread and posted back),
// with a placeholder from its hierarchy until the image is there.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class SimpleDraweeView extends ImageView {
    public class Hierarchy {
        private int placeholder;

        /** Placeholder image, shown while no image is loaded. */
        public void setPlaceholderImage(int drawableRes) {
            placeholder = drawableRes;
            if (!loaded) setImageResource(drawableRes);
        }
    }

    private final Hierarchy hierarchy = new Hierarchy();
    private String current;
    private boolean loaded;

    public SimpleDraweeView(Context context) {
        this(context, null);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Hierarchy getHierarchy() {
        return hierarchy;
    }

    public void setImageURI(String uriString) {
        current = uriString;
        loaded = false;
        if (hierarchy.placeholder != 0) setImageResource(hierarchy.placeholder);
        else setImageDrawable(null);
        if (uriString == null) return;
        Uri uri = Uri.parse(uriString);
        String scheme = uri.getScheme();
        try {
            if ("http".equals(scheme) || "https".equals(scheme)) {
                final String requested = uriString;
                com.facebook.drawee.backends.pipeline.Fresco.loader().execute(() -> {
                    // Each fetch downloads the image again, with no memory or disk cache, unlike
                    // Fresco.
                    Bitmap bitmap = fetch(requested);
                    new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                        if (bitmap != null && requested.equals(current)) show(bitmap);
                    });
                });
            } else if ("android.resource".equals(scheme)) {
                List<String> parts = uri.getPathSegments();
                int id = parts.size() == 1 ? Integer.parseInt(parts.get(0))
                        : getResources().getIdentifier(parts.get(1), parts.get(0), uri.getAuthority());
                setImageResource(id);
                loaded = true;
            } else {
                Uri source = scheme == null ? Uri.fromFile(new java.io.File(uriString)) : uri;
                // Files and content are decoded on the calling thread here, while Fresco decodes
                // every source in the background.
                try (InputStream in = getContext().getContentResolver().openInputStream(source)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) show(bitmap);
                }
            }
        } catch (Exception e) {
            // A failure only logs and keeps the placeholder; there is no failure image or retry as
            // in Fresco's hierarchy.
            android.util.Log.w("SimpleDraweeView", "cannot load " + uriString, e);
        }
    }

    private void show(Bitmap bitmap) {
        setImageBitmap(bitmap);
        loaded = true;
    }

    private static Bitmap fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            android.util.Log.w("SimpleDraweeView", "cannot fetch " + url, e);
            return null;
        }
    }
}
