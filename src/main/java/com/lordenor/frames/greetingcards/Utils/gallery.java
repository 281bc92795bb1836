/*
 * Shows the images saved in the app's Valentine_Day pictures folder as a two-column grid below an
 * adaptive banner ad. onCreate loads the banner and makes sure the folder exists. It then has
 * ImageFolderLoader read the folder into a list and binds that list through ImageListAdapter to a
 * grid whose span sizes depend on view type. When the list is empty, a snackbar says no images are
 * saved. The back button and the action bar's home item both go back.
 */
package com.lordenor.frames.greetingcards.Utils;

import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.lordenor.frames.greetingcards.R;

import app.adapters.ImageFolderLoader;
import app.adapters.ImageListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class gallery extends LocalizationActivity {
    ImageView backButton;
    private RecyclerView recyclerView;
    private ImageListAdapter adapter;
    private List<ImageListAdapter.ImageSelection> imageList;

    LinearLayout adContainer;


    private ImageFolderLoader imageLoader;
    public final String logTag = "myfilters";


    /**
     * Converts the screen width from pixels to dp, the unit the adaptive banner size takes. For
     * example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBannerAd() {

        AdView adView = new AdView(this);
        // Relies on adContainer having been looked up, which onCreate does just before calling
        // this method.
        adView.setAdUnitId(getString(R.string.admob_banner_start));
        adContainer.addView(adView);

        // Get Ad Size
        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        // For back button
        backButton = findViewById(R.id.btnBack_);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        adContainer = findViewById(R.id.admob_banner_container2);
        loadBannerAd();

        recyclerView = findViewById(R.id.recyclerViewGallery);
        imageList = new ArrayList<>();
        imageLoader = new ImageFolderLoader(this);
        // On first run nothing has been saved yet, so the folder is created here and the loader
        // below reads an existing but empty directory.
        String HOME_DIR = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/Valentine_Day/";
        File file = new File(HOME_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Replaces the empty list created above with whatever the loader returns.
        imageList = imageLoader.load(file);
        Log.d(logTag, "Count:" + imageList.size());
        adapter = new ImageListAdapter(imageList, this);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // With two columns, returning 2 makes an item fill a whole row and 1 takes half. For
        // instance, a view type 0 item sits alone on its row, while two default items share one.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View types 0 and 2 span the full row
                switch (adapter.getItemViewType(position)) {
                    case 0:
                    case 2:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        // Show empty message
        if (adapter.getItemCount() == 0) {
            // Checked once, right after binding. The list is not reloaded later in this activity,
            // so the message reflects only what was found at startup.
            Snackbar.make(findViewById(R.id.parent_layout), R.string.No_image_saved, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.gallery_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        // The home (up) item goes back like the back button, and the call still falls through to
        // super afterwards.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
