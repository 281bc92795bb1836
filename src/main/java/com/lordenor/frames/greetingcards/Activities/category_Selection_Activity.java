/*
 * Wires four buttons to one helper that swaps the category fragment in the container, so only one
 * list is attached there at a time. Each tap builds a fresh fragment, so returning to a category
 * starts its list anew. The first fragment is added only on a fresh start; after recreation the
 * fragment manager restores the one that was showing.
 */
package com.lordenor.frames.greetingcards.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lordenor.frames.greetingcards.R;

import app.cards.fragment.InvitationListFragment;
import app.cards.fragment.PictureFrameFragment;
import app.cards.fragment.FacePlacerFragment;
import app.cards.fragment.ProfilePictureFragment;

/**
 * The category screen: greeting cards, picture frames, face placer and profile picture. The
 * chosen category's list fills the container below the buttons; greeting cards show first.
 */
public class category_Selection_Activity extends LocalizationActivity {

    /**
     * Looked up in onCreate after setContentView. The layout must hold all four ids, or
     * findViewById returns null and setOnClickListener throws.
     */
    Button greetingCardsButton, pictureFramesButton, facePlacerButton, profilePictureButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_selection);

        greetingCardsButton = findViewById(R.id.category_greeting_cards);
        pictureFramesButton = findViewById(R.id.category_picture_frames);
        facePlacerButton = findViewById(R.id.category_face_placer);
        profilePictureButton = findViewById(R.id.category_profile_picture);

        greetingCardsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCategory(new InvitationListFragment());
            }
        });
        pictureFramesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCategory(new PictureFrameFragment());
            }
        });
        facePlacerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCategory(new FacePlacerFragment());
            }
        });
        profilePictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCategory(new ProfilePictureFragment());
            }
        });

        // Skipped on recreation, because the restored fragment is already in the container and
        // replacing it would drop its restored state.
        if (savedInstanceState == null) {
            showCategory(new InvitationListFragment());
        }
    }

    /**
     * Replaces whatever category fills the container with this one.
     */
    void showCategory(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // No addToBackStack, so Back does not step through earlier categories; it leaves the
        // screen.
        transaction.replace(R.id.category_fragment_container, fragment);
        // commit schedules the change on the main thread rather than applying it at once.
        transaction.commit();
    }
}
