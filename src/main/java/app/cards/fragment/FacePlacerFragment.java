/*
 * Builds the face-placer card grid and opens a card in MainActivity when one is tapped.
 * onCreateView puts the default items into a CardAdapter and starts CardsLoadTask, which queues a
 * Volley request whose callback later fills invitationModels and the list that becomes
 * thumbnailUrls. One second after the task ends, setLoadMoreListener attaches the adapter. Each
 * load-more then shows a loading row for two seconds, copies thumbnailUrls into combinedUrls once,
 * and appends the next window of thumbnail links. A tap first shows a pending interstitial ad when
 * there is one, and openCard then maps the position to a default item or an API model.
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

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lordenor.frames.greetingcards.R;
import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.lordenor.frames.greetingcards.Activities.landing_Activity;
import com.lordenor.frames.greetingcards.Utils.AppUtils;
import com.lordenor.frames.greetingcards.Utils.ExtraKeys;
import com.lordenor.frames.greetingcards.Utils.NetworkUtils;
import com.lordenor.frames.greetingcards.Utils.RecyclerItemClickListener;

import app.adapters.CardAdapter;
import app.callbacks.Callback;
import app.models.InvitationModel;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Grid of face-placer cards. The default items from AppUtils come first, then thumbnails loaded
 * from the API are appended five at a time as the user scrolls.
 */
public class FacePlacerFragment extends Fragment {
    /**
     * Rebuilt on every openCard call and started right after it is filled.
     */
    Intent launchIntent;
    RecyclerView recyclerView;
    StaggeredGridLayoutManager layoutManager;
    ProgressDialog loadingDialog;
    /**
     * Thumbnail links as the API sent them, filled in place by the response callback after
     * CardsLoadTask has assigned the list.
     */
    public ArrayList<String> thumbnailUrls;
    /**
     * A one-time copy of thumbnailUrls that the load-more windows index into.
     */
    public ArrayList<String> combinedUrls;
    public AsyncTask<String, Void, List<String>[]> loadTask;
    public String categoryName = "";
    /**
     * Grows by one model per parsed API element, in response order, and is read by openCard at
     * position - 5.
     */
    public List<InvitationModel> invitationModels = new ArrayList<>();
    CardAdapter cardAdapter = null;

    /**
     * Number of links copied into combinedUrls; 0 means the copy has not happened yet.
     */
    int combinedSize = 0;
    private FirebaseAnalytics analytics;
    LinearLayout contentLayout, noInternetLayout;
    boolean initialLoad = true;
    private final String logTag = "myfilters";


    /**
     * Positions 0-4 are the default items. Later positions map to invitationModels at position -
     * 5, so position 7 opens invitationModels.get(2). This relies on getDefaultItems putting
     * exactly five items ahead of the API items.
     */
    private void openCard(int position) throws JSONException {
        if (position < 5) {
            // For a default item, the adapter's own path for that row is what MainActivity
            // receives as the JSON path.
            String jsonObject = this.cardAdapter.getJsonAt(position);
            new JSONObject().put("json_obj", jsonObject);
            Bundle params = new Bundle();
            // The intent carries the tapped position, the fixed face_placer type and category, and
            // the path MainActivity should open.
            this.launchIntent = new Intent(getActivity(), MainActivity.class);
            this.launchIntent.putExtra(ExtraKeys.POSITION, position);
            this.launchIntent.putExtra(ExtraKeys.CARD_TYPE, "face_placer");
            this.launchIntent.putExtra(ExtraKeys.CARD_CATEGORY, "face_placer");
            this.launchIntent.putExtra(ExtraKeys.JSON_PATH, jsonObject);

            // ITEM_ID joins the position and the text with no separator, so position 3 gives
            // "3face_placer card click".
            params.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(position) + "face_placer card click");
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "face_placer card click");
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "face placer");
            // Each open logs a select_content event with these three values before the activity
            // starts.
            this.analytics.logEvent("select_content", params);
            this.startActivity(this.launchIntent);

        } else {

            try {
                String templateLink = this.invitationModels.get(position - 5).getTemplateLink();
                // If the link has no ".", indexOf returns -1 and substring throws. The catch below
                // swallows it and the card is not opened. A position past the end of
                // invitationModels ends the same way.
                templateLink.substring(templateLink.indexOf("."));
                Log.d(this.logTag, "Position Number is -> " + (position - 5));
                Log.d(this.logTag, "Invitation model list size is : " + this.invitationModels.size());
                Log.d(this.logTag, "Select card json is ::http://203.0.113.10" + templateLink);
                new JSONObject().put("json_obj", templateLink);
                Bundle params = new Bundle();

                // Apart from the link coming from the model, this branch sends the same extras and
                // event as the default branch.
                this.launchIntent = new Intent(this.getActivity(), MainActivity.class);
                // The position sent is the adapter position, not the model index position - 5.
                this.launchIntent.putExtra(ExtraKeys.POSITION, position);

                this.launchIntent.putExtra(ExtraKeys.JSON_PATH, templateLink);
                this.launchIntent.putExtra(ExtraKeys.CARD_TYPE, "face_placer");
                this.launchIntent.putExtra(ExtraKeys.CARD_CATEGORY, "face_placer");
                this.launchIntent.putExtra(ExtraKeys.JSON_PATH, templateLink);
                params.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(position) + "face_placer card click");
                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "face_placer card click");
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "face placer");
                this.analytics.logEvent("select_content", params);
                this.startActivity(this.launchIntent);
            } catch (Exception exception) {
                exception.printStackTrace();
            }


        }
    }

    /**
     * Runs fetchThumbnails off the main thread. The list it returns is the same object that
     * becomes thumbnailUrls.
     */
    public class CardsLoadTask extends AsyncTask<String, Void, List<String>[]> {

        @Override
        protected List<String>[] doInBackground(String... strings) {
            // Runs on a background thread, but fetchThumbnails only builds and queues the Volley
            // request, so this returns as soon as the request is queued, with a still-empty list
            // wrapped in a one-element array.
            return new List[]{fetchThumbnails(strings[0])};
        }

        @Override
        protected void onPostExecute(List<String>[] lists) {
            super.onPostExecute(lists);
            // The list is filled only in the response callback, so it can still be empty here.
            // setLoadMoreListener runs 1000 ms later, and the load-more code copies the list only
            // once it is non-empty.
            thumbnailUrls = (ArrayList<String>) lists[0];

            // Handler() with no arguments posts to the looper of the current thread, which in
            // onPostExecute is the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    setLoadMoreListener();

                }
            }, 1000);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * The list is returned right after the request is handed on, and entries appear only when the
     * response callback runs. Each parsed element adds one model and one thumbnail link.
     * invitationModels is only ever appended to here, so index i lines up with thumbnail i on the
     * first load.
     */
    private ArrayList<String> fetchThumbnails(String urlString) {

        ArrayList<String> imagesArraylistApi = new ArrayList<>();
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(urlString, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                try {

                    JSONObject jsonObject1;

                    for (int i = 0; i < response.length(); i++) {

                        // An element that is not a JSON object makes this cast throw
                        // ClassCastException, which the empty catch also takes, stopping the loop
                        // there.
                        jsonObject1 = (JSONObject) response.get(i);
                        Log.d(logTag, " JsonObject  " + jsonObject1.toString());

                        String id, category, link_json, link_thumb, name;
                        // Every element needs all five keys. getString throws on a missing one,
                        // the catch ends the loop, and elements parsed before it stay in both
                        // lists.
                        id = jsonObject1.getString("id");
                        name = jsonObject1.getString("name");
                        category = jsonObject1.getString("category");
                        link_json = jsonObject1.getString("template_json_link");
                        link_thumb = jsonObject1.getString("thumbnail_link");
                        Log.d(logTag, "JsonResponse " + " \n\n"
                                + id + "\n\n" + category + "\n\n\n\n" + link_thumb + "\n\n" + name + "\n\n" + link_json);

                        // The model gets name, category, JSON link and thumbnail link in that
                        // order; id is read only for the log, but a missing id still ends the
                        // loop.
                        invitationModels.add(new InvitationModel(name, category, link_json, link_thumb));
                        imagesArraylistApi.add(link_thumb);
                    }


                    Log.d(logTag, "Value of j in face placer is :" + 5);
                    Log.d(logTag, "Invitation Model Size = " + invitationModels.size());
                    Log.d(logTag, "Get item list size is = " + imagesArraylistApi.size());

                } catch (Exception e) {
                    // Catch block executed if error in parsing JSON
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // This callback only logs and adds nothing, so the returned list stays empty.
                Log.d(logTag, "Error occur in Response => " + error.getMessage());
            }


        });

        // Adding the request to the request queue
        Volley.newRequestQueue(getActivity()).add(jsonArrayRequest);

        return imagesArraylistApi;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToRoot false leaves adding the view to the fragment framework.
        View view = inflater.inflate(R.layout.picture_frame_fragment, container, false);

        // Needed before any tap, since openCard logs through it.
        analytics = FirebaseAnalytics.getInstance(getActivity());
        recyclerView = view.findViewById(R.id.invitation_recyclerView);
        contentLayout = view.findViewById(R.id.recycler_LinearLayout);
        noInternetLayout = view.findViewById(R.id.noInternet_layout);

        List<InvitationModel> invitationModelList = new ArrayList<>();
        // Reset each time the view is created; combinedSize 0 makes the next load-more redo the
        // one-time copy.
        thumbnailUrls = new ArrayList<>();
        combinedUrls = new ArrayList<>();
        combinedSize = 0;

        ArrayList<String> specialIndexes = AppUtils.getDefaultItems();

        categoryName = AppUtils.getCategoryName();


        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setTitle("Wait");
        loadingDialog.setMessage("Loading...");

        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        cardAdapter = new CardAdapter(getActivity(), recyclerView, layoutManager);

        // The default items go in first, and openCard's offset of 5 depends on this order.
        cardAdapter.addItems(specialIndexes);


        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
        // so it can skip relaying out itself on inserts and removals.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);


        // The listener reports the tapped position, which openCard maps to a default item or an
        // API model.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                // When an interstitial is pending, the card opens only from the b() override
                // below, after the ad or its failure to show. Without one, it opens at once.
                if (landing_Activity.getInstance().interstitialAd != null) {
                    landing_Activity.getInstance().interstitialAd.show(FacePlacerFragment.this.getActivity());

                    // position is captured by these callbacks, so the card opened after the ad is
                    // the one that was tapped.
                    landing_Activity.getInstance().interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");

                            try {
                                openCard(position);
                            } catch (JSONException exception) {
                                exception.printStackTrace();
                            }

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            // Clearing the reference and then reusing the dismissal handler makes
                            // a failed ad open the card just like a dismissed one, and keeps later
                            // taps from retrying the same ad.
                            landing_Activity.getInstance().interstitialAd = null;
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Clearing the shared reference makes later clicks take the else
                            // branch and open the card directly.
                            landing_Activity.getInstance().interstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                } else {

                    try {
                        openCard(position);
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }

                }


            }

        }));

        // The adapter is attached only in setLoadMoreListener, 1000 ms after this task finishes.
        loadTask = new CardsLoadTask().execute(AppUtils.getApiUrl());

        Log.d(logTag, "Enter into net available");
        // The content layout is shown without a network check. Offline handling happens in the
        // load-more callback.
        noInternetLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);


        return view;
    }


    /**
     * Called from CardsLoadTask one second after it finishes. It attaches the adapter to the
     * RecyclerView and registers the load-more callback, which runs its first half at once and its
     * second half two seconds later.
     */
    void setLoadMoreListener() {
        Log.d(logTag, "Enter into setloadmore Listener");
        recyclerView.setAdapter(cardAdapter);
        cardAdapter.setOnLoadMoreListener(new Callback() {
            @Override
            public void onDone() {

                Log.d(logTag, "In on load Images Array list api1 size is...." + thumbnailUrls.size());

                Log.d(logTag, "In on load Images Array list api2 size is...." + thumbnailUrls.size());

                Log.d(logTag, "haintLoad More");

                // append a null placeholder item and notify the adapter
                cardAdapter.images.add(null);
                // The null item is a placeholder. It is removed 2000 ms later, before real items
                // are added.
                cardAdapter.notifyItemInserted(cardAdapter.images.size() - 1);

                // The rest waits 2000 ms; until then the null row added above is still in the
                // list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Log.d(logTag, "Size of combined array out of loop is .... " + combinedSize);
                        // combinedUrls is filled once from thumbnailUrls. While thumbnailUrls is
                        // still empty, combinedSize stays 0 and the copy is retried on the next
                        // load-more.
                        if (combinedSize == 0) {
                            Log.d(logTag, "Size of combined array in loop .... " + combinedSize);
                            // Example: if the response has added 12 links by now, combinedSize
                            // becomes 12 and combinedUrls gets links 0 to 11; links added to
                            // thumbnailUrls later are not copied while combinedSize stays
                            // non-zero.
                            combinedSize = thumbnailUrls.size();
                            Log.d(logTag, "Size of combined array after initilizing .... " + combinedSize);


                            for (int i = 0; i < combinedSize; i++) {
                                if (i < thumbnailUrls.size()) {
                                    // Inserting at index i into combinedUrls, which is empty at
                                    // this point, is the same as appending in order.
                                    combinedUrls.add(i, thumbnailUrls.get(i));
                                }
                            }


                        }

                        // Removing the placeholder here means the window below counts only real
                        // items.
                        cardAdapter.images.remove(cardAdapter.images.size() - 1);

                        // Called after removal, size() equals the placeholder's old index: 6
                        // entries with the null at 5 leave 5, and notifyItemRemoved(5) is sent.
                        cardAdapter.notifyItemRemoved(cardAdapter.images.size());

                        // When offline, the placeholder is already gone and nothing is added.
                        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                            Log.d(logTag, "No internet available");
                            cardAdapter.setLoaded();
                        } else {
                            //load more items
                            int indexLoadedArrayStart = cardAdapter.images.size() - 5;

                            // The window is the last five adapter slots. With five default items,
                            // the first load reads combinedUrls[0..4]. Once those are added the
                            // adapter holds 10, and the next load reads [5..9]. Indexes past the
                            // end of combinedUrls are skipped.
                            Log.d(logTag, "indexLoadedArrayStart" + indexLoadedArrayStart);
                            int indexLoadedArrayEnd = cardAdapter.images.size();
                            Log.d(logTag, "indexLoadedArrayEnd" + indexLoadedArrayEnd);

                            initialLoad = false;
                            ArrayList<String> newList = new ArrayList<>();
                            ArrayList<String> lis = new ArrayList<>();

                            // Continuing with 12 links: the third load reads 10 to 14 and adds
                            // only 10 and 11, leaving 17 items, so the fourth load reads 12 to 16
                            // and finds nothing.
                            for (int indexLoadedArrayCurInd = ((indexLoadedArrayStart)); indexLoadedArrayCurInd < indexLoadedArrayEnd; indexLoadedArrayCurInd++) {
                                try {
                                    Log.d(logTag, "indexLoadedArrayCurInd 1 " + indexLoadedArrayStart);
                                    if (indexLoadedArrayCurInd < combinedUrls.size()) {
                                        Log.d(logTag, "imagesArraylistApi Size is : : " + combinedUrls.size());
                                        // Each stored thumbnail link is a path that gets joined to
                                        // a fixed host prefix.
                                        newList.add("http://media.example" + combinedUrls.get(indexLoadedArrayCurInd));

                                        Log.d(logTag, "lis size" + newList.size());
                                    }

                                } catch (IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                    // Any IndexOutOfBoundsException drops the whole batch and
                                    // skips setLoaded. One example is a negative start when the
                                    // adapter holds fewer than five items.
                                    return;
                                }
                            }

                            // An empty batch is not added and setLoaded is skipped, unless the
                            // list has not come yet.
                            if (NetworkUtils.isNetworkAvailable(getActivity()) && newList.size() == 0) {
                                Log.d(logTag, "New List is empty  ");
                                if (combinedSize == 0) cardAdapter.setLoaded();
                            } else {
                                cardAdapter.addItems(newList);

                                cardAdapter.notifyDataSetChanged();

                                cardAdapter.setLoaded();
                            }

                        }
                    }
                }, 2000);
            }
        });
    }
}
