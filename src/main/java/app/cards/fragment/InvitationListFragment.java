/*
 * Shows a three-column grid of greeting cards: a local card list first, then thumbnails fetched as
 * a JSON array over the network and added five at a time as the user scrolls. onCreateView fills
 * the adapter with the local list and starts LoadCardsTask, whose fetch fills imageUrls and
 * invitationModels from the response. One second after the task finishes, setupLoadMore attaches
 * the adapter and its load-more listener. On the first load-more the fetched thumbnails are copied
 * into cachedImageUrls, and each later call adds the next slice. A tap may first show a shared
 * interstitial ad, then openCard starts MainActivity with the chosen card's template path.
 */
package app.cards.fragment;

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
import com.lordenor.frames.greetingcards.Utils.ExtraKeys;
import com.lordenor.frames.greetingcards.Utils.AppUtils;
import com.lordenor.frames.greetingcards.Utils.NetworkUtils;
import com.lordenor.frames.greetingcards.Utils.RecyclerItemClickListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import app.adapters.CardAdapter;
import app.callbacks.Callback;
import app.models.InvitationModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class    InvitationListFragment extends Fragment {

    public String baseUrl = "";
    RecyclerView cardRecyclerView;
    LinearLayout recyclerContainer, noInternetLayout;
    CardAdapter cardAdapter = null;
    StaggeredGridLayoutManager layoutManager;
    Intent cardIntent;
    /**
     * Thumbnail links from the network response. This is the same list object that fetchCards
     * returned, so its entries appear whenever the response arrives, which may be after
     * onPostExecute.
     */
    public ArrayList<String> imageUrls;
    /**
     * Snapshot of imageUrls, taken on the first load-more that finds it non-empty. The load-more
     * window indexes into this list, not into imageUrls.
     */
    public ArrayList<String> cachedImageUrls;
    public AsyncTask<String, Void, List<String>[]> loadCardsTask;
    private FirebaseAnalytics analytics;
    private String logTag = "myfilters";
    /**
     * One model per parsed response entry, in the same order as imageUrls, so each grid position p
     * from 5 up maps to index p - 5 here.
     */
    public List<InvitationModel> invitationModels= new ArrayList<>();
    /**
     * Zero means the snapshot into cachedImageUrls has not been taken yet. After that it holds the
     * number of URLs copied, so the copy runs only once.
     */
    int loadedCount = 0;
    boolean canLoadMore = true;






    public InvitationListFragment() {
        // Required empty public constructor
    }



    /**
     * Starts MainActivity for the tapped grid position and logs a SELECT_CONTENT analytics event.
     * The intent carries the position, the template path under JSON_PATH, and a fixed category and
     * type.
     */
    private void openCard(int position) throws JSONException {
        JSONObject object;
        String templateName;


        // The first five grid cells are the local cards, and the adapter supplies their template
        // path. Any higher position is a fetched card; for example, position 7 reads
        // invitationModels.get(2).
        if (position < 5) {
            templateName = cardAdapter.getJsonAt(position);
            object = new JSONObject();
            object.put("json_obj", templateName);
            Bundle bar = new Bundle();
            cardIntent = new Intent(getActivity(), MainActivity.class);
            cardIntent.putExtra(ExtraKeys.POSITION,position);
            cardIntent.putExtra(ExtraKeys.CARD_CATEGORY,"greeting_cardss");
            cardIntent.putExtra(ExtraKeys.CARD_TYPE,"greeting_cardss");
            cardIntent.putExtra(ExtraKeys.JSON_PATH,templateName);
            // The item id joins the position and a label with no separator; for example, position
            // 3 gives "3Invitation card click".
            bar.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(position)+"Invitation card click");
            bar.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Invitation card click");
            bar.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "greeting cards");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,
                    bar);
            startActivity(cardIntent);

        } else {
            // Any exception here is printed and the card is not opened. This includes an index
            // past the end of invitationModels when the response has not arrived yet.
            try {
                String jsonId = invitationModels.get(position-5).toJson();

                // throws when the link has no extension, which skips opening the card
                jsonId.substring(jsonId.indexOf("."));
                Log.d(logTag,"Invitation model list size is : "+invitationModels.size());
                Log.d(logTag,"Select card json is ::http://203.0.113.10"+jsonId);

                object = new JSONObject();
                object.put("json_obj", jsonId);
                Bundle bar = new Bundle();
                cardIntent = new Intent(getActivity(), MainActivity.class);
                cardIntent.putExtra(ExtraKeys.POSITION,position);
                cardIntent.putExtra(ExtraKeys.JSON_PATH,jsonId);
                cardIntent.putExtra(ExtraKeys.CARD_CATEGORY,"greeting_cardss");
                cardIntent.putExtra(ExtraKeys.CARD_TYPE,"greeting_cardss");
                cardIntent.putExtra(ExtraKeys.JSON_PATH,jsonId);
                bar.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(position)+"Invitation card click");
                bar.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Invitation card click");
                bar.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "greeting cards");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,
                        bar);
                startActivity(cardIntent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Runs fetchCards off the main thread and wraps its single list in a one-element array to
     * match the declared result type.
     */
    public class LoadCardsTask extends AsyncTask<String, Void, List<String>[]> {

        @Override
        protected List<String>[] doInBackground(String... params) {
            ArrayList<String>[] items = (ArrayList<String>[]) new ArrayList[1];
            // fetchCards only queues the request, so this list is usually still empty when
            // doInBackground returns.
            items[0] = fetchCards(params[0]);

            return items;
        }

        @Override
        protected void onPostExecute(List<String>[] rets) {
            super.onPostExecute(rets);

            imageUrls = (ArrayList<String>) rets[0];

            // A no-argument Handler binds to the current thread's looper. In onPostExecute that is
            // the main thread, so setupLoadMore runs there after one second.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setupLoadMore();
                }
            }, 1000);

        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }
    }





    /**
     * Queues a Volley GET for a JSON array at url and returns at once with an empty list. The
     * response listener later fills that list with thumbnail links on the main thread. The same
     * listener appends one InvitationModel per entry to invitationModels, so both lists grow in
     * step.
     */
    private ArrayList<String> fetchCards(String url) {


        final ArrayList<String> items = new ArrayList<String>();
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest
                (url,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray jsonArray) {
                                int j=5;

                                try {


                                    // Each entry must be an object with id, name, category,
                                    // template_json_link and thumbnail_link. The first entry that
                                    // fails the cast or lacks a key ends the loop through the
                                    // empty catch, and entries already added are kept.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jobj = (JSONObject) jsonArray.get(i);
                                        Log.d(logTag," JsonObject  "+jobj.toString());

                                        String id = jobj.getString("id");
                                        String name = jobj.getString("name");
                                        String categoty = jobj.getString("category");
                                        String template_json = jobj.getString("template_json_link");
                                        String thumbNail_Link = jobj.getString("thumbnail_link");
                                        Log.d(logTag,"JsonResponse  \n\n"+id+"\n\n"+categoty+"\n\n\n\n"+thumbNail_Link+"\n\n"+name+"\n\n"+template_json);

                                        // Adding the model and the thumbnail together keeps index
                                        // k of both lists pointing to the same card.
                                        invitationModels.add(new InvitationModel(name,categoty,template_json,thumbNail_Link));
                                        items.add(thumbNail_Link);

                                    }

                                    Log.d(logTag,"value of j is: "+j);
                                    Log.d(logTag,"Invitation Model Size = "+invitationModels.size());
                                    Log.d(logTag,"Get item list size is = "+items.size());
                                }
                                catch (Exception ex)
                                {
                                }


                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On failure only a log line is written, so both lists stay empty and
                        // load-more later finds nothing to add.
                        Log.d(logTag,"Error occur in Response => "+volleyError.getMessage());
                    }
                });
        // A new request queue is created for each call rather than shared.
        Volley.newRequestQueue(getActivity()).add(jsonArrayRequest);





        return items;

    }

    /**
     * The adapter gets its first items here, but it is only set on the RecyclerView later, in
     * setupLoadMore.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.picture_frame_fragment, container, false);

        analytics = FirebaseAnalytics.getInstance(getActivity());

        cardRecyclerView = view.findViewById(R.id.invitation_recyclerView);
        recyclerContainer = view.findViewById(R.id.recycler_LinearLayout);
        noInternetLayout = view.findViewById(R.id.noInternet_layout);
        ArrayList<String> items = new ArrayList<String>();
        imageUrls = new ArrayList<String>();
        cachedImageUrls = new ArrayList<String>();
        loadedCount = 0;


        // This is the starting grid content. With five entries here, adapter positions line up
        // with openCard's offset of 5 and with the load-more window.
        items = AppUtils.getCardList();
        baseUrl = AppUtils.getBaseUrl();

        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        cardAdapter = new CardAdapter(getActivity(), cardRecyclerView, layoutManager);
        cardAdapter.addItems(items);
        cardRecyclerView.setHasFixedSize(true);

        cardRecyclerView.setLayoutManager(layoutManager);


        // Handles taps through RecyclerItemClickListener and passes the tapped position straight
        // to openCard.
        final RecyclerItemClickListener.ItemClickCallback callback = new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {

                // When an interstitial is loaded, the card opens only once the ad is dismissed
                // or fails to show.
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
                            // A failed show clears the shared ad and reuses the dismiss path, so
                            // the card still opens.
                            onAdDismissedFullScreenContent();
                        }

                        // Clearing the shared reference once the ad is shown means each loaded ad
                        // is shown only once. Later taps go straight to openCard until the field
                        // is set again.
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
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
        };
        cardRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), callback));


        // Fetches from the base URL. baseUrl above holds the same value, but this call reads it
        // again.
        loadCardsTask = new InvitationListFragment.LoadCardsTask()
                .execute(AppUtils.getBaseUrl());

        Log.d("myfilters","Enter into net available");
        // The list is shown without a network check. When offline, the grid keeps its local cards
        // and load-more adds nothing.
        noInternetLayout.setVisibility(View.GONE);
        recyclerContainer.setVisibility(View.VISIBLE);





        return view;
    }


    /**
     * Attaches the adapter to the RecyclerView and registers the load-more handler. It is called
     * from onPostExecute, so the grid shows nothing until the fetch task has finished and a
     * further second has passed.
     */
    void setupLoadMore() {
        Log.d(logTag,"Enter into setloadmore Listener");

        cardRecyclerView.setAdapter(cardAdapter);
        cardAdapter.setOnLoadMoreListener(new Callback() {
            @Override
            public void onDone() {


                Log.d(logTag,"In on load Images Array list api1 size is...."+imageUrls.size());
                Log.d(logTag,"In on load Images Array list api2 size is...."+imageUrls.size());
                Log.d(logTag,"haintLoad More");
                // A null entry is appended and announced at the end of the list while the next
                // slice is prepared, and it is removed again after the delay.
                cardAdapter.items.add(null);
                cardAdapter.notifyItemInserted(cardAdapter.items.size() - 1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Log.d(logTag,"Size of combined array out of loop is .... "+loadedCount);

                        // The snapshot is taken on the first run that sees a non-empty imageUrls.
                        // If the response has not arrived, imageUrls.size() is 0, loadedCount
                        // stays 0, and the copy is tried again on the next load-more.
                        if(loadedCount==0)
                        {
                            Log.d(logTag,"Size of combined array in loop .... "+loadedCount);
                            loadedCount = imageUrls.size();

                            Log.d(logTag,"Size of combined array after initilizing .... "+loadedCount);

                            for(int i=0;i<loadedCount;i++)
                            {
                                if(i<imageUrls.size())
                                {
                                    cachedImageUrls.add(i,imageUrls.get(i));
                                }
                            }

                        }

                        // The null entry is removed before the offline check, so it does not stay
                        // in the list on either path.
                        cardAdapter.items.remove(cardAdapter.items.size() - 1);
                        cardAdapter.notifyItemRemoved(cardAdapter.items.size());


                        // When offline, the adapter is told loading finished and nothing is added.
                        if (NetworkUtils.isNetworkAvailable(getActivity()) == false) {

                            Log.d(logTag, "No internet available");
                            cardAdapter.setLoaded();
                            return;
                        }


                        // The window is the last five adapter positions, reused as indexes into
                        // cachedImageUrls. With five local cards, the first call reads cached
                        // entries 0 to 4 and the adapter grows to 10; the next call reads 5 to 9,
                        // and so on.
                        int indexLoadedArrayStart = cardAdapter.items.size() - 5;
                        Log.d(logTag, "indexLoadedArrayStart" + indexLoadedArrayStart);
                        int indexLoadedArrayEnd = cardAdapter.items.size();
                        Log.d(logTag, "indexLoadedArrayEnd" + indexLoadedArrayEnd);
                        int indexLoadedArrayCurInd = indexLoadedArrayStart;

                        canLoadMore=false;
                         ArrayList<String> lis = new ArrayList<String>();

                         ArrayList<String> imagesArraylistApi = new ArrayList<String>();

                        for (int i = indexLoadedArrayStart; i < indexLoadedArrayEnd; i++) {

                            try {
                                Log.d(logTag, "indexLoadedArrayCurInd 1 " + indexLoadedArrayCurInd);

                                // Indexes past the end of the snapshot are skipped. So the last
                                // slice may hold fewer than five links, and later windows add
                                // none.
                                if(i<cachedImageUrls.size()) {

                                    Log.d(logTag, "imagesArraylistApi Size is : : " + cachedImageUrls.size());
                                    // Each cached thumbnail link gets a fixed prefix before it
                                    // goes to the adapter.
                                    lis.add("http://cards.example" + cachedImageUrls.get(i));
                                    Log.d(logTag, "lis size" + lis.size());
                                }
                            } catch (IndexOutOfBoundsException exception) {
                              exception.printStackTrace();
                                // An out-of-range index stops this run without calling setLoaded.
                                return;
                            }
                        }

                        // The network was already confirmed above, so the else branch in practice
                        // needs a non-empty lis. An empty window returns without calling
                        // setLoaded, unless the list has not come yet.
                        if(NetworkUtils.isNetworkAvailable(getActivity())==true&&lis.size()==0)
                        {
                            Log.d(logTag,"New List is empty  ");
                            if (loadedCount == 0) cardAdapter.setLoaded();
                        }
                        else
                        {
                            // New links are appended after the existing items, then the whole
                            // adapter is refreshed and told loading finished.
                            cardAdapter.addItems(lis);
                            cardAdapter.notifyDataSetChanged();
                            cardAdapter.setLoaded();
                        }










                    }
                }, 2000);
            }
        });
    }

}
