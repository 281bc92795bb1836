/*
 * Lets the user pick a gallery image from one of three buttons, crop it to a square, and open the
 * main card screen with the result. Each button's handler logs a select_content analytics event
 * tagged with its own content type, then starts the system image picker under request code 10 or
 * 11. onActivityResult passes a picked image to the cropper library's activity and keeps the
 * picked URI. When the cropper returns, it stores the cropped URI and hands it to MainActivity as
 * a profile picture card. The analytics instance is created in onCreateView, so the pick methods
 * depend on the view having been built first.
 */
package app.cards.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.lordenor.frames.greetingcards.R;
import com.lordenor.frames.greetingcards.Utils.ExtraKeys;

public class ProfilePictureFragment extends Fragment {
    Button facebookButton, twitterButton, whatsappButton;
    /**
     * Set only after a successful crop; its string form is the image URI extra that MainActivity
     * receives.
     */
    public Uri croppedImageUri;
    /**
     * Gallery URI chosen before cropping, assigned in both pick branches of onActivityResult.
     */
    public Uri selectedImageUri;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Logs which button started the pick, then opens an image picker; its result returns to
     * onActivityResult under request code 10.
     */
    private void pickImageForFacebook() {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "profile picture click");
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "profile picture click");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "facebook");
        this.firebaseAnalytics.logEvent("select_content", params);
        Intent galleryIntent = new Intent("android.intent.action.PICK");


        galleryIntent.setType("image/*");
        this.startActivityForResult(galleryIntent, 10);


    }

    /**
     * Same flow as the first picker, with its own content type and request code 11.
     */
    private void pickImageForTwitter() {
        Bundle params = new Bundle();

        params.putString(FirebaseAnalytics.Param.ITEM_ID, "profile picture click");
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "profile picture click");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "twitter");
        this.firebaseAnalytics.logEvent("select_content", params);
        Intent galleryIntent = new Intent("android.intent.action.PICK");

        galleryIntent.setType("image/*");
        this.startActivityForResult(galleryIntent, 11);
    }

    /**
     * Also uses request code 11, so its picked image goes through the same crop branch as the
     * second button.
     */
    private void pickImageForWhatsapp() {

        Bundle params = new Bundle();

        params.putString(FirebaseAnalytics.Param.ITEM_ID, "profile picture click");
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "profile picture click");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "whatsapp");
        this.firebaseAnalytics.logEvent("select_content", params);
        Intent galleryIntent = new Intent("android.intent.action.PICK");

        galleryIntent.setType("image/*");
        this.startActivityForResult(galleryIntent, 11);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.profile_picture_fragment, container, false);
        this.facebookButton = view.findViewById(R.id.ic_facebook);
        this.twitterButton = view.findViewById(R.id.ic_twitter);
        this.whatsappButton = view.findViewById(R.id.ic_whatsapp);

        // Must be created here, before any listener can call a pick method that logs through it.
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this.getActivity());
        this.facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfilePictureFragment.this.pickImageForFacebook();
            }
        });
        this.twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfilePictureFragment.this.pickImageForTwitter();
            }
        });
        this.whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfilePictureFragment.this.pickImageForWhatsapp();
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri imageuri;
        // Needs RESULT_OK and a non-null Intent, so a cancelled pick skips cropping entirely.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {

            imageuri = data.getData();
            try {
                this.selectedImageUri = imageuri;


                Log.d("myfilters", "before opening the crop window");
                // Locks the crop frame to 1:1 and requests 400 by 400 output. Passing this
                // fragment as the target sends the crop result back to this same method under
                // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity(imageuri).setGuidelines(CropImageView.Guidelines.ON).setActivityTitle("Import Picture").setAspectRatio(1, 1).setCropMenuCropButtonIcon(R.drawable.done).setRequestedSize(400, 400).start(this.getContext(), this);
            } catch (Exception exception) {
                // Any exception while building or starting the crop activity is only reported to
                // the user by this toast.
                Toast.makeText(ProfilePictureFragment.this.getActivity(), "Error in loading image please try again!", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null) {

            imageuri = data.getData();
            try {
                this.selectedImageUri = imageuri;


                Log.d("myfilters", "before opening the crop window");
                // Matches the code-10 branch except that the requested size is given with
                // RESIZE_FIT.
                CropImage.activity(imageuri).setGuidelines(CropImageView.Guidelines.ON).setActivityTitle("Import Picture").setAspectRatio(1, 1).setCropMenuCropButtonIcon(R.drawable.done).setRequestedSize(400, 400, CropImageView.RequestSizeOptions.RESIZE_FIT).start(this.getContext(), this);
            } catch (Exception exception) {
                Toast.makeText(ProfilePictureFragment.this.getActivity(), "Error in loading image please try again!", Toast.LENGTH_LONG).show();
            }

        }


        // result of the crop screen
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {


            Log.d("myfilters", "after crop done button click");

            // CropImage.getActivityResult unpacks the library's result from the returned Intent,
            // and getUri gives the location of the cropped image.
            croppedImageUri = CropImage.getActivityResult(data).getUri();
            Intent launchIntent = new Intent(getActivity(), MainActivity.class);
            // MainActivity receives position 0, Profile_Picture as both card type and category,
            // and the cropped URI as a string.
            launchIntent.putExtra(ExtraKeys.POSITION, 0);
            launchIntent.putExtra(ExtraKeys.CARD_TYPE, "Profile_Picture");
            launchIntent.putExtra(ExtraKeys.CARD_CATEGORY, "Profile_Picture");
            launchIntent.putExtra(ExtraKeys.IMAGE_URI, croppedImageUri.toString());
            startActivity(launchIntent);

        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {


            // This branch tests resultCode alone, so the cropper's error code reaches it whatever
            // the request code was, and it shows the same toast as a failed load.
            Log.d("mufilters", "Error geting crope image");
            Toast.makeText(ProfilePictureFragment.this.getActivity(), "Error in loading image please try again!", Toast.LENGTH_LONG).show();
        }
    }
}
