/*
 * Lets the user place a gallery photo behind a frame and turn the result into a sticker on
 * MainActivity's card. The constructor supplies the frame, its mask and the sticker tag. The pick
 * button opens the gallery, and onActivityResult loads the chosen image into canvasImage. The done
 * button captures the working area, fits it to the frame's width, cuts it to the mask and draws
 * the frame over it. It then adds the finished bitmap to customizeStickerView, pops this fragment
 * and resets the activity's panels and toolbars to the customize screen.
 */
package app.cards.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.lordenor.frames.greetingcards.R;
import com.yarolegovich.lovelydialog.LovelyInfoDialog;
import com.yarolegovich.lovelydialog.LovelySaveStateHandler;

import d.h.a.a.a_2;

import java.io.IOException;

@SuppressLint("ValidFragment")
public class CollageFragment extends Fragment {

    ImageButton backButton;
    ImageButton galleryButton;
    Button pickButton;
    MainActivity mainActivity;
    ImageButton doneButton;
    Bitmap frameBitmap;
    FloatingActionButton galleryFloatingButton;
    ImageView canvasImage;
    ImageView mainFrame;
    FrameLayout workingArea;
    Bitmap maskBitmap;
    Bitmap collageBitmap;
    String stickerTag;
    private LovelySaveStateHandler helpView;

    /**
     * Stores references only; the frame and mask bitmaps must still be usable when done is
     * pressed, because fitBitmapToSize and applyMask read them at that point.
     */
    public CollageFragment(MainActivity mainActivity, Bitmap frameBitmap, Bitmap maskBitmap,String stickerTag) {
        this.mainActivity = mainActivity;
        this.frameBitmap = frameBitmap;
        this.maskBitmap = maskBitmap;
        this.stickerTag=stickerTag;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collage_view_frames, container, false);

        helpView = new LovelySaveStateHandler();
        // The same key 42 ties the do-not-show-again option to the saved-state handler, and with
        // that option ticked by default the help message can be suppressed after its first
        // showing.
        new LovelyInfoDialog(getActivity())
                .setTopColorRes(R.color.colorPrimary)
                .setIcon(R.drawable.ic_information_1)
                .setInstanceStateHandler(42, helpView)
                .setNotShowAgainOptionEnabled(42)
                .setNotShowAgainOptionChecked(true)
                .setSavedInstanceState(savedInstanceState)
                .setMessage(R.string.frameshelp)
                .show();

        galleryFloatingButton = view.findViewById(R.id.btn_gallery_floating);
        doneButton = view.findViewById(R.id.done);
        pickButton = view.findViewById(R.id.btnGallery);
        galleryButton = view.findViewById(R.id.gallery);
        canvasImage = view.findViewById(R.id.CanvasImage);
        mainFrame = view.findViewById(R.id.MainFrame);
        mainFrame.setImageBitmap(frameBitmap);
        workingArea = view.findViewById(R.id.workingArea);

        canvasImage.setOnTouchListener(new a_2());
        backButton = view.findViewById(R.id.btnBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              mainActivity.onBackPressed();

            }
        });
        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Request code 1 is the value onActivityResult checks, and starting from the
                    // fragment routes the result back to this fragment rather than only to the
                    // activity.
                    CollageFragment.this.startActivityForResult(pickIntent, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //capture final image, fit it to the frame and mask it
                collageBitmap = captureView(workingArea);
                Bitmap fittedBitmap = fitBitmapToSize(collageBitmap, frameBitmap.getWidth(), frameBitmap.getHeight());
                Bitmap maskedBitmap = applyMask(fittedBitmap, maskBitmap, frameBitmap);

                BitmapDrawable drawable = new BitmapDrawable(getResources(), maskedBitmap);
                mainActivity.customizeStickerView.addSticker(new com.xiaopo.flying.sticker.DrawableSticker(drawable,stickerTag));
                mainActivity.framesLayout.setVisibility(View.GONE);
                // Popping the back stack removes this fragment; the visibility changes that follow
                // put the activity back on its customize screen.
                getActivity().getSupportFragmentManager().popBackStack();
                mainActivity.stickersRecycler.setVisibility(View.INVISIBLE);
                mainActivity.customizeRecycler.setVisibility(View.INVISIBLE);
                mainActivity.mainImage.setVisibility(View.VISIBLE);
                mainActivity.stickerView.setVisibility(View.VISIBLE);
                mainActivity.buttonsLayout.setVisibility(View.VISIBLE);
                mainActivity.backImageButton.setVisibility(View.INVISIBLE);
                mainActivity.cardTitleLayout.setVisibility(View.INVISIBLE);
                mainActivity.toolbarHome.setVisibility(View.VISIBLE);
                mainActivity.toolbarHome2.setVisibility(View.VISIBLE);
                mainActivity.toolButtons.setVisibility(View.VISIBLE);
                mainActivity.titleText.setText(mainActivity.getResources().getString(R.string.customizeyourcard));
                mainActivity.quotesButton.setBackground(null);
                // stickerSelected returns to false here, while CategoryFragment sets it to true
                // when it shows its list.
                mainActivity.stickerSelected=false;
                mainActivity.customizeStickerView.setVisibility(View.VISIBLE);
                mainActivity.customizeStickerView.configDefaultIcons();
            }
        });
        return view;
    }

    // scales the bitmap to the given width and centres it vertically in a w x h bitmap
    public Bitmap fitBitmapToSize(Bitmap bmp, int w, int h) {
        final Bitmap background = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        final float originalWidth = bmp.getWidth();
        final float originalHeight = bmp.getHeight();
        final Canvas canvas = new Canvas(background);
        // Width always fills exactly and height follows the aspect ratio; for example a 1000x500
        // capture into 800x800 gives scale 0.8, a scaled height of 400 and yTranslation
        // (800-400)/2 = 200, leaving transparent 200-pixel bands above and below, while a taller
        // capture gets a negative offset and is cropped equally at top and bottom.
        final float scale = w / originalWidth;
        final float xTranslation = 0.0f;
        final float yTranslation = (h - originalHeight * scale) / 2.0f;
        final Matrix transformation = new Matrix();
        transformation.postTranslate(xTranslation, yTranslation);
        // preScale puts the scaling before the translation, so the offset is applied in output
        // pixels and is not itself scaled.
        transformation.preScale(scale, scale);
        final Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bmp, transformation, paint);
        return background;
    }

    // keeps the image only where the mask is opaque, then draws the frame on top
    public Bitmap applyMask(Bitmap yourBitmap, Bitmap mask, Bitmap frameBitmap) {
        // The image is stretched to the mask's exact size without filtering, and the frame is
        // later drawn at 0,0 unscaled, so mask and frame need the same size for the layers to line
        // up.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(yourBitmap, mask.getWidth(), mask.getHeight(), false);

        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the already drawn image only where the mask has alpha, scaling each pixel's
        // alpha by the mask's, so fully transparent mask pixels erase the image there.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mCanvas.drawBitmap(scaledBitmap, 0, 0, null);
        mCanvas.drawBitmap(mask, 0, 0, paint);
        // Clearing the mode makes the frame draw normally over the masked image.
        paint.setXfermode(null);
        mCanvas.drawBitmap(frameBitmap, 0, 0, paint);
        mCanvas.save();
        return result;
    }

    Bitmap captureView(View view) {
        // The bitmap takes the view's current laid-out size; a width or height of zero makes
        // createBitmap throw, so this only works after layout.
        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        Drawable backgroundDrawable = view.getBackground();
        if (backgroundDrawable != null)
            backgroundDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        // view.draw paints the background again and then all children in their current positions,
        // including the picked image and the frame.
        view.draw(canvas);
        return screenshot;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // A successful pick with no data does nothing, and results with other request
                // codes are ignored apart from the super call.
                if (null != data) {
                    try {
                        // The chosen image is decoded on the main thread at its full original
                        // size.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
                        canvasImage.setImageBitmap(bitmap);
                        canvasImage.bringToFront();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Error in loading image please try again!", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED)
                Toast.makeText(getActivity(), "Cancelled", Toast.LENGTH_SHORT).show();

        }
    }
}
