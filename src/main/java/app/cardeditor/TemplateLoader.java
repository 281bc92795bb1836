/*
 * Fetches a card template as JSON from AppUtils.baseUrl plus a file name, while a progress dialog
 * is shown. It then passes the first template entry's background, sticker, shape and text arrays
 * to a new CardTextRenderer. Any parse failure or network error closes the dialog and shows an
 * error alert instead. A "version" field is read with a fallback of 0.
 */
package app.cardeditor;

import android.app.ProgressDialog;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.lordenor.frames.greetingcards.Utils.AppUtils;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateLoader {
    /**
     * The index order here must match the reads in onResponse: 0 for stickers, 1 for shapes, 2 for
     * text views and 3 for the background.
     */
    String[] layerKeys = new String[]{"stickers", "shapes", "textviews", "bkg"};
    private final String logTag = "myfilters";
    MainActivity activity;
    ProgressDialog progressDialog;
    String pendingText="";
    /**
     * Holds the template's version, or 0 when the field is missing or not a number.
     */
    float version = 0;

    public TemplateLoader(MainActivity activity) {
        this.activity = activity;

    }


    /**
     * Each call creates a new Volley request queue. Volley delivers both listeners on the main
     * thread, so they may touch the dialog and the activity directly.
     */
    public void loadTemplate(String filename) {

        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        RequestQueue queue = Volley.newRequestQueue(activity);
        Log.d(logTag, "file name is : " + filename);
        String url = AppUtils.baseUrl + filename;
        Log.d(logTag, "file name is : " + url);

        // Uses the url, listener and error-listener constructor, which sends a GET with no body.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // A missing "template" key, or any missing layer key below, jumps to
                            // the catch block and shows the error alert. Only the first element of
                            // the array is used.
                            JSONArray array = response.getJSONArray("template");
                            try {
                                // A missing or non-numeric version falls back to 0 and does not
                                // stop the load.
                                version = Float.parseFloat(response.getString("version"));
                            } catch (Exception e) {
                                version = 0;
                            }
                            Log.d(logTag, "Getting Version code is " + version);
                            JSONArray stickersArray = array.getJSONObject(0).getJSONArray(layerKeys[0]);
                            JSONArray shapesArray = array.getJSONObject(0).getJSONArray(layerKeys[1]);
                            JSONArray textArray = array.getJSONObject(0).getJSONArray(layerKeys[2]);

                            JSONArray is44Array = array.getJSONObject(0).getJSONArray(layerKeys[3]);


                            float version = TemplateLoader.this.version;
                                // renderLayers only schedules its work and returns, so the dialog
                                // is dismissed before the layers appear on screen.
                                new CardTextRenderer(activity).renderLayers(is44Array, stickersArray, shapesArray, textArray);

                            progressDialog.dismiss();



                        } catch (Exception e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE).setTitleText("Error Loading Card!").show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Covers network failures and timeouts. The confirm button only closes the alert
                // and does not resend the request.
                Log.d(logTag, "onError Response  Api TagError : " + error.getMessage());
                error.printStackTrace();
                progressDialog.dismiss();
                new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Error Loading Card!")
                        .setContentText("Server Timeout due to slow Intenet")
                        .setConfirmButton("Try Agian", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();

                            }
                        })
                        .show();

            }
        });

        // Adding request to request queue
        queue.add(jsonObjReq);

    }
}
