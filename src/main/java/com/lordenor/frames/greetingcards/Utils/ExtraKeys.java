/*
 * Holds the intent extra key names shared between screens, plus helpers that fetch an image over
 * HTTP. openUrlStream issues a GET and returns the body stream only for a 200 response.
 * downloadBitmap decodes that stream at full size and turns every failure into null. loadBitmap
 * turns that null into a NullPointerException for callers that use the exception as their fallback
 * signal.
 */
package com.lordenor.frames.greetingcards.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ExtraKeys {
    public static String uriSelectKey = "uri_select";
    public static String categoryNameKey = "category_name";
    public static String invitationSelectKey = "invitation_select";
    public static String categoryPositionKey = "category_position";
    public static String onlyNameKey = "only_name";

    /**
     * Keys of the extras the card lists put on the intent that opens MainActivity.
     */
    public static String POSITION = "position";
    public static String CARD_TYPE = "card_type";
    public static String CARD_CATEGORY = "card_category";
    public static String JSON_PATH = "json_path";
    public static String IMAGE_URI = "image_uri";

    public static InputStream openUrlStream(String strUrl) throws IOException {
        URL url = new URL(strUrl);
        URLConnection conn = url.openConnection();
        InputStream is = null;
        try {

            // The cast assumes an http or https URL. Another scheme throws ClassCastException
            // here, which the catch below logs before returning null.
            final HttpURLConnection httpConn = (HttpURLConnection) conn;

            httpConn.setRequestMethod("GET");
            httpConn.connect();

            // Any status other than 200 leaves the stream null, so callers must handle a null
            // result.
            if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = httpConn.getInputStream();
            }
        }
        catch (Exception e) {
            Log.i("strUrl Exception", e.toString());
        }
        return is;
    }


    public static Bitmap downloadBitmap(String link) {
        Log.d("myfilters", "downloadImage: Uri sticker -> " + link);
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 decodes at full resolution, with no downscaling.
        options.inSampleSize = 1;
        try {
            InputStream is = openUrlStream(link);
            bitmap = BitmapFactory.decodeStream(is, null, options);
            // When openUrlStream returned null, this close throws NullPointerException, which is
            // caught below, so the method returns null.
            is.close();
        }
        catch (IOException exception) {
            exception.printStackTrace();
        }
        catch (NullPointerException exception) {
            exception.printStackTrace();
        }
        return bitmap;

    }

    /**
     * downloadBitmap for the editor's download tasks, which take a NullPointerException as "could
     * not be fetched or decoded" and fall back to a bundled image.
     */
    public static Bitmap loadBitmap(String link) {
        Bitmap bitmap = downloadBitmap(link);
        if (bitmap == null) {
            throw new NullPointerException("no image at " + link);
        }
        return bitmap;
    }
}
