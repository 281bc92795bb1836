// Stand-in for Volley's RequestQueue: fetches each added request over HTTP on a background thread
// and delivers the parsed answer or the error on the main thread.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "volley-network");
        t.setDaemon(true);
        return t;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public <T> Request<T> add(final Request<T> request) {
        // The request runs at once, with no start() call, cache or retry, while Volley's queue
        // sends nothing until it is started.
        NETWORK.execute(() -> {
            T answer;
            try {
                answer = request.parse(fetch(request.getUrl()));
            } catch (VolleyError e) {
                mainHandler.post(() -> request.deliverError(e));
                return;
            } catch (Exception e) {
                VolleyError error = new VolleyError(String.valueOf(e), e);
                mainHandler.post(() -> request.deliverError(error));
                return;
            }
            mainHandler.post(() -> request.deliverResponse(answer));
        });
        return request;
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts are ten seconds, while Volley's default retry policy allows 2.5 seconds
        // per attempt.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            int status = conn.getResponseCode();
            if (status >= 300) throw new VolleyError("HTTP " + status + " for " + url);
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return out.toString(StandardCharsets.UTF_8);
            }
        } finally {
            conn.disconnect();
        }
    }
}
