// Stand-in for com.theartofdev.edmodo.cropper.CropImage: builds the crop request, starts CropImageActivity
// for request code 203 and reads its result (error result code 204).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    static final String SOURCE = "crop_source", TITLE = "crop_title", ASPECT_X = "crop_aspect_x", ASPECT_Y = "crop_aspect_y",
            WIDTH = "crop_width", HEIGHT = "crop_height", SIZE_OPTION = "crop_size_option", DONE_TEXT = "crop_done_text",
            DONE_ICON = "crop_done_icon", GUIDELINES = "crop_guidelines", RESULT = "crop_result", ERROR = "crop_error";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result the crop activity returned, or null without data. */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        // This stub returns a plain CropResult, while the library returns its ActivityResult
        // subclass.
        if (data == null) return null;
        return new CropImageView.CropResult((Uri) data.getParcelableExtra(RESULT), (Exception) data.getSerializableExtra(ERROR));
    }

    public static final class ActivityBuilder {
        private final Intent intent = new Intent();

        ActivityBuilder(Uri source) {
            intent.putExtra(SOURCE, source);
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            intent.putExtra(GUIDELINES, guidelines);
            return this;
        }

        /** Screen title. */
        public ActivityBuilder setActivityTitle(String title) {
            intent.putExtra(TITLE, title);
            return this;
        }

        /** Fixed aspect ratio x:y. */
        public ActivityBuilder setAspectRatio(int aspectX, int aspectY) {
            intent.putExtra(ASPECT_X, aspectX);
            intent.putExtra(ASPECT_Y, aspectY);
            return this;
        }

        /** Icon of the crop (done) button. */
        public ActivityBuilder setCropMenuCropButtonIcon(int drawableRes) {
            intent.putExtra(DONE_ICON, drawableRes);
            return this;
        }

        /** Text of the crop (done) button. */
        public ActivityBuilder setCropMenuCropButtonTitle(String text) {
            intent.putExtra(DONE_TEXT, text);
            return this;
        }

        /** Output size, shrinking a larger crop to fit inside it. */
        public ActivityBuilder setRequestedSize(int width, int height) {
            return setRequestedSize(width, height, CropImageView.RequestSizeOptions.RESIZE_INSIDE);
        }

        public ActivityBuilder setRequestedSize(int width, int height, CropImageView.RequestSizeOptions option) {
            intent.putExtra(WIDTH, width);
            intent.putExtra(HEIGHT, height);
            intent.putExtra(SIZE_OPTION, option);
            return this;
        }

        Intent getIntent(Context context) {
            return new Intent(intent).setClass(context, CropImageActivity.class);
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        public void start(Context context, androidx.fragment.app.Fragment fragment) {
            fragment.startActivityForResult(getIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
