// Stand-in for the cropper's crop screen (com.theartofdev.edmodo.cropper): shows the picked image with its
// crop window; the done button crops it, writes a PNG to the cache dir and returns its file URI.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private CropImageView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String title = in.getStringExtra(CropImage.TITLE);
        if (title != null) setTitle(title);
        Bitmap source;
        try (InputStream stream = getContentResolver().openInputStream((Uri) in.getParcelableExtra(CropImage.SOURCE))) {
            source = BitmapFactory.decodeStream(stream);
            if (source == null) throw new IOException("cannot decode " + in.getParcelableExtra(CropImage.SOURCE));
        } catch (Exception e) {
            fail(e);
            return;
        }
        cropView = new CropImageView(this, source, in.getIntExtra(CropImage.ASPECT_X, 0), in.getIntExtra(CropImage.ASPECT_Y, 0),
                (CropImageView.Guidelines) in.getSerializableExtra(CropImage.GUIDELINES));
        Button done = new Button(this);
        String text = in.getStringExtra(CropImage.DONE_TEXT);
        done.setText(text != null ? text : "Crop");
        int icon = in.getIntExtra(CropImage.DONE_ICON, 0);
        if (icon != 0) done.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        done.setOnClickListener(v -> cropAndFinish());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void cropAndFinish() {
        Intent in = getIntent();
        try {
            Bitmap out = cropView.crop(in.getIntExtra(CropImage.WIDTH, 0), in.getIntExtra(CropImage.HEIGHT, 0),
                    (CropImageView.RequestSizeOptions) in.getSerializableExtra(CropImage.SIZE_OPTION));
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
            try (OutputStream os = new FileOutputStream(file)) {
                // The output is always a full-quality PNG here, while the library writes JPEG by
                // default, which its builder can change.
                out.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.RESULT, Uri.fromFile(file)));
            finish();
        } catch (Exception e) {
            fail(e);
        }
    }

    private void fail(Exception e) {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.ERROR, e));
        finish();
    }
}
