/*
 * Shows a three-column staggered grid of picture-frame cards and opens MainActivity for the card
 * tapped, after an interstitial ad when one is ready. onCreateView fills the adapter with the
 * bundled card images and starts LoadCardsTask, which queues a Volley request whose response fills
 * invitationModels and the shared imageUrls list. One second after the task finishes,
 * setLoadMoreListener attaches the adapter and installs paging. Each load-more copies the fetched
 * URLs into combinedUrls once, then appends the next window of up to five of them. openCard maps
 * the first five positions to the adapter's own JSON and later ones to invitationModels, and logs
 * a Firebase Analytics select event.
 */
package app.cards.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.lordenor.frames.greetingcards.Activities.landing_Activity;
import com.lordenor.frames.greetingcards.R;
import com.lordenor.frames.greetingcards.Utils.AppUtils;
import com.lordenor.frames.greetingcards.Utils.ExtraKeys;
import com.lordenor.frames.greetingcards.Utils.NetworkUtils;
import com.lordenor.frames.greetingcards.Utils.RecyclerItemClickListener;

import app.adapters.CardAdapter;
import app.callbacks.Callback;
import app.models.InvitationModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PictureFrameFragment extends Fragment {

    private FirebaseAnalytics analytics;
    RecyclerView invitationRecycler;
    LinearLayout recyclerLayout, noInternetLayout;

    ProgressDialog loadingDialog;

    StaggeredGridLayoutManager gridLayoutManager;

    /**
     * Assigned in onPostExecute to the same list object that fetchCards returns, so entries the
     * Volley response adds later appear here too.
     */
    public ArrayList<String> imageUrls;
    public ArrayList<String> combinedUrls;
    public AsyncTask<String, Void, List<String>[]> loadTask;
    public String serverUrl = "";
    /**
     * Filled only by the Volley response; openCard reads entry position - 5 for taps past the
     * first five cards.
     */
    public List<InvitationModel> invitationModels = new ArrayList<>();
    Intent launchIntent;

    CardAdapter adapter = null;

    /**
     * Stays zero until the first load-more that sees fetched URLs, and so also marks whether
     * combinedUrls has been filled.
     */
    int combinedSize = 0;

    public PictureFrameFragment() {
    }

    boolean isFirstLoad = true;

    private final String logTag = "myfilters";


    /**
     * Positions 0 to 4 take their JSON from the adapter and positions from 5 on from
     * invitationModels, so a tap at position 7 opens invitationModels.get(2). Both branches send
     * the same extras, with card type and category fixed to picture_frame.
     */
    private void openCard(int position) throws JSONException {
        if (position < 5) {
            String json = adapter.getJsonAt(position);

            JSONObject json_object = new JSONObject();

            String type_type = "picture_frame";
            String category_category = "picture_frame";
            String json_json = json;

            json_object.put("json_obj", json_json);

            Bundle params = new Bundle();
            launchIntent = new Intent(getActivity(), MainActivity.class);
            launchIntent.putExtra(ExtraKeys.POSITION, position);
            launchIntent.putExtra(ExtraKeys.CARD_TYPE, type_type);
            launchIntent.putExtra(ExtraKeys.CARD_CATEGORY, category_category);
            launchIntent.putExtra(ExtraKeys.JSON_PATH, json);
            // ITEM_ID joins the position to a fixed label, so position 3 gives "3Invitation card
            // click".
            params.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(position) + "Invitation card click");
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Invitation card click");
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "picture frame");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            startActivity(launchIntent);
        } else {
            try {
                // An index past the end of invitationModels, as when the response has not arrived
                // yet, throws and is caught below, so the tap opens nothing.
                String cardJson = invitationModels.get(position - 5).getJson();
                // If the link contains no '.', indexOf gives -1 and substring throws, which the
                // same catch swallows.
                String cardPosition = cardJson.substring(cardJson.indexOf("."));
                Log.d(logTag, "Invitation model list size is : " + invitationModels.size());
                Log.d(logTag, "Select card json is ::http://cards.example" + cardJson);
                JSONObject json_object = new JSONObject();

                String type_type = "picture_frame";
                String category_category = "picture_frame";
                String json_json = cardJson;
                json_object.put("json_obj", json_json);
                Bundle params = new Bundle();
                launchIntent = new Intent(getActivity(), MainActivity.class);
                launchIntent.putExtra(ExtraKeys.POSITION, position);
                launchIntent.putExtra(ExtraKeys.JSON_PATH, json_json);
                launchIntent.putExtra(ExtraKeys.CARD_TYPE, type_type);
                launchIntent.putExtra(ExtraKeys.CARD_CATEGORY, category_category);
                launchIntent.putExtra(ExtraKeys.JSON_PATH, json_json);
                params.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(position) + "Invitation card click");
                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Invitation card click");
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "picture frame");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                startActivity(launchIntent);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Runs fetchCards off the main thread, but that call only queues a request. The result array
     * therefore holds a list that the response fills later on the main thread.
     */
    public class LoadCardsTask extends AsyncTask<String, Void, List<String>[]> {

        @Override
        protected List<String>[] doInBackground(String... strings) {
            List<String>[] allCards = new List[1];
            allCards[0] = fetchCards(strings[0]);
            return allCards;
        }

        @Override
        protected void onPostExecute(List<String>[] result) {
            super.onPostExecute(result);
            // The cast holds because fetchCards returns an ArrayList.
            imageUrls = (ArrayList<String>) result[0];
            Handler handler = new Handler();
            // This one-second delay is the only wait before the adapter is attached, so the grid
            // stays empty until it passes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setLoadMoreListener();

                }
            }, 1000);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is dismissed by the Volley response or error listener, not by this task.
            loadingDialog.show();
        }
    }

    // the returned list is filled once the request answers
    private ArrayList<String> fetchCards(String URL) {

        // Shadows the imageUrls field; the task later stores this same object in that field.
        ArrayList<String> imageUrls = new ArrayList();

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                // Dismissed before parsing, so a parse failure still clears the dialog.
                loadingDialog.dismiss();

                JSONObject jsonObject;
                try {
                    for (int i = 0; i < response.length(); i++) {
                        jsonObject = (JSONObject) response.get(i);

                        Log.d(logTag, " JsonObject  " + jsonObject.toString());

                        // getString throws on a missing key, so each entry needs id, name,
                        // category, template_json_link and thumbnail_link.
                        String id = jsonObject.getString("id");
                        String name = jsonObject.getString("name");
                        String category = jsonObject.getString("category");
                        String json = jsonObject.getString("template_json_link");
                        String image = jsonObject.getString("thumbnail_link");

                        Log.d(logTag, "JsonResponse  \n\n" + id + "\n\n" + category + "\n\n\n\n" + image + "\n\n" + name + "\n\n" + json);

                        // Both adds happen only after all fields are read, so invitationModels and
                        // imageUrls grow in step for each response.
                        invitationModels.add(new InvitationModel(name, category, json, image));
                        imageUrls.add(image);
                    }
                    Log.d(logTag, "value of j is: " + 5);

                    Log.d(logTag, "Invitation Model Size = " + invitationModels.size());
                    Log.d(logTag, "Get item list size is = " + imageUrls.size());
                } catch (Exception e) {
                    // a malformed entry stops parsing of the remaining entries
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                loadingDialog.dismiss();
                Log.d(logTag, "Error occur in Response => " + error.getMessage());
            }
        });

        // Uses the activity as context, and a new request queue is created on each call.
        Volley.newRequestQueue(getActivity()).add(jsonArrayRequest);
        return imageUrls;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picture_frame_fragment, container, false);

        analytics = FirebaseAnalytics.getInstance(getActivity());
        invitationRecycler = view.findViewById(R.id.invitation_recyclerView);
        recyclerLayout = view.findViewById(R.id.recycler_LinearLayout);
        noInternetLayout = view.findViewById(R.id.noInternet_layout);
        new ArrayList<>();
        imageUrls = new ArrayList<>();
        combinedUrls = new ArrayList<>();
        combinedSize = 0;

        // The bundled card images fill the first adapter rows before any fetched result is added.
        final ArrayList<String> cardList = AppUtils.getCardImages();
        serverUrl = AppUtils.getBaseUrl();

        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setTitle("Wait");
        loadingDialog.setMessage("Loading..." );

        gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        adapter = new CardAdapter(getActivity(), invitationRecycler, gridLayoutManager);

        adapter.addItems(cardList);


        // Fixed size tells the RecyclerView that item changes do not alter its own size, so it can
        // skip relayout.
        invitationRecycler.setHasFixedSize(true);


        invitationRecycler.setLayoutManager(gridLayoutManager);


        invitationRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, final int position) {

                // When an interstitial is ready, the card opens only after the ad is dismissed or
                // fails to show.
                if (landing_Activity.getInstance().interstitialAd != null) {
                    landing_Activity.getInstance().interstitialAd.show(getActivity());
                    landing_Activity.getInstance().interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");

                            try {
                                openCard(position);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            super.onAdFailedToShowFullScreenContent(adError);
                            landing_Activity.getInstance().interstitialAd = null;
                            onAdDismissedFullScreenContent();
                        }


                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // The reference is cleared so the ad is not shown a second time.
                            landing_Activity.getInstance().interstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });


                } else {
                    try {
                        openCard(position);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


            }
        }));


        // The URL from AppUtils.getPhotoFramesUrl reaches doInBackground as strings[0].
        loadTask = new LoadCardsTask().execute(AppUtils.getPhotoFramesUrl());
        Log.d("myfilters", "Enter into net available");
        {
            noInternetLayout.setVisibility(View.GONE);
            recyclerLayout.setVisibility(View.VISIBLE);

        }

        return view;
    }

    void setLoadMoreListener() {
        Log.d("myfilters", "Enter into setloadmore Listener");
        invitationRecycler.setAdapter(adapter);
        // Each call shows a progress row at once and builds the next page two seconds later in a
        // posted runnable.
        adapter.setOnLoadMoreListener(new Callback() {
            @Override
            public void onDone() {

                Log.d(logTag, "In on load Images Array list api1 size is...." + imageUrls.size());
                Log.d(logTag, "In on load Images Array list api2 size is...." + imageUrls.size());
                Log.d(logTag, "haintLoad More");
                // a null item shows the progress row
                adapter.items.add(null);
                adapter.notifyItemInserted(adapter.items.size() - 1);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(logTag,"Size of combined array out of loop is .... "+combinedSize);
                        // combinedUrls is filled only once, on the first run that finds fetched
                        // URLs. If the response has not arrived, imageUrls is empty, combinedSize
                        // stays 0 and the copy is tried again next time.
                        if(combinedSize==0){
                            Log.d(logTag,"Size of combined array in loop .... "+combinedSize);
                            combinedSize=imageUrls.size();
                            Log.d(logTag,"Size of combined array after initilizing .... "+combinedSize);

                            int count=0;
                            // Copies every fetched URL in order, so combinedUrls matches imageUrls
                            // index for index.
                            while (count<combinedSize){
                                if(count<imageUrls.size()){
                                    combinedUrls.add(count,imageUrls.get(count));
                                }
                                count++;
                            }
                        }
                        //remove progress item
                        adapter.items.remove(adapter.items.size() - 1);
                        // After the removal the size equals the old last index, which is the
                        // position reported as removed.
                        adapter.notifyItemRemoved(adapter.items.size());

                        if (NetworkUtils.isNetworkAvailable(getActivity())) {

                            //load the next cards from the combined list
                            int indexLoadedArrayStart = adapter.items.size() - 5;

                            Log.d(logTag, "indexLoadedArrayStart" + indexLoadedArrayStart);
                            // The window is the five indices just below the current item count, so
                            // its start moves by five each time five items are added. For example,
                            // 10 items read combinedUrls[5] to [9], and 12 items read [7] to [11].
                            int indexLoadedArrayEnd = adapter.items.size();
                            Log.d(logTag, "indexLoadedArrayEnd" + indexLoadedArrayEnd);
                            int indexLoadedArrayCurInd;

                            isFirstLoad = false;

                            ArrayList<String> newlist = new ArrayList<>();
                            new ArrayList<>();
                            try {

                                for (indexLoadedArrayCurInd = indexLoadedArrayStart; indexLoadedArrayCurInd < indexLoadedArrayEnd; indexLoadedArrayCurInd++) {

                                    Log.d(logTag, "indexLoadedArrayCurInd 1 " + indexLoadedArrayStart);
                                    // Indices past the end of combinedUrls are skipped, so the
                                    // last page may hold fewer than five URLs.
                                    if(indexLoadedArrayCurInd<combinedUrls.size()){
                                        Log.d(logTag, "imagesArraylistApi Size is : : " + combinedUrls.size());
                                        // Each stored path gets a fixed host prefix before it is
                                        // added to the page.
                                        newlist.add("http://cards.example" + combinedUrls.get(indexLoadedArrayCurInd));
                                        Log.d(logTag,"lis size"+newlist.size());
                                    }


                                }


                            } catch (IndexOutOfBoundsException e) {
                                e.printStackTrace();
                                return;
                            }

                            // An empty page returns before setLoaded, as does an
                            // IndexOutOfBoundsException above, unless the list has not come yet.
                            if (NetworkUtils.isNetworkAvailable(getActivity()) && newlist.size() == 0)
                            {
                                Log.d(logTag, "New List is empty  ");
                                if (combinedSize == 0) adapter.setLoaded();
                                return;
                            }

                            adapter.addItems(newlist);
                            adapter.notifyDataSetChanged();

                            adapter.setLoaded();
                        } else {
                            Log.d(logTag, "No internet available");
                            // Without a network the page is skipped, but the adapter is still
                            // marked loaded.
                            adapter.setLoaded();
                        }
                    }
                }, 2000);
            }
        });
    }
}
