/*
 * Full-screen dialog that previews a saved image and lets the user delete or share it. newInstance
 * stores the selection, list adapter and context in static fields, so it must run before the
 * dialog is shown, and the latest call applies to every instance. Deleting removes the file,
 * notifies the media scanner, closes the dialog and refreshes the list; sharing renders the
 * preview into a bitmap, inserts it into the MediaStore and sends the resulting URI with an
 * ACTION_SEND intent.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lordenor.frames.greetingcards.R;

import app.adapters.CardAdapter;
import app.adapters.ImageListAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class DeleteImageDialog extends DialogFragment {

    /**
     * Static, so these outlive one dialog instance and are shared by all; onViewCreated and
     * deleteFile read them.
     */
    static ImageListAdapter listAdapter;
    static ImageListAdapter.ImageSelection selection;
    static Context appContext;
    Button deleteButton, shareButton;
    ImageView closeButton, previewImage;
    CardAdapter actionListener = null;
    private FirebaseAnalytics analytics;

    public static DeleteImageDialog newInstance(String title, ImageListAdapter.ImageSelection imageSelection, ImageListAdapter images, Context context) {
        appContext = context;
        selection = imageSelection;
        listAdapter = images;
        DeleteImageDialog frag = new DeleteImageDialog();
        Bundle args = new Bundle();
        args.putString("Title", title);
        // Only the title goes into the arguments bundle; the adapter, selection and context are
        // not part of the saved arguments.
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        rootView = inflater.inflate(R.layout.dialog_delete_image, container, false);
        getDialog().getWindow().requestFeature(1);
        analytics = FirebaseAnalytics.getInstance(getActivity());
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is shown embedded rather than as a dialog,
        // hence the check; setting the window layout once the dialog starts makes it fill the
        // screen.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // do initializations
        closeButton = view.findViewById(R.id.__btnbackid_);
        previewImage = view.findViewById(R.id.delete_img);
        deleteButton = view.findViewById(R.id.btndelete);
        shareButton = view.findViewById(R.id.btnshareimage);
        // selection must already be set by newInstance, or this throws NullPointerException.
        previewImage.setImageURI(selection.imageUri);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete the image file, close the dialog and remove the item from the list

                deleteFile();
                // The list is touched only after the file is handled; removeItem gets the position
                // recorded in the selection, and notifyDataSetChanged then rebinds every row of
                // the list adapter.
                dismiss();
                Log.d("myfilters", "position is :" + selection.position);
                selection.removeItem(selection.position);
                listAdapter.notifyDataSetChanged();

            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID , "delete image click");
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "delete image click");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image delete");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                try {
                    Log.d("myfilters", "I am in sahre button");
                    // captureView needs a laid-out view: with zero width or height
                    // Bitmap.createBitmap throws IllegalArgumentException, which the general catch
                    // below turns into a toast.
                    Bitmap bm = captureView(previewImage);
                    Uri bmpUri = saveBitmap(getActivity(), bm);

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, "http://app-link.example/share");
                    intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    intent.setType("image/*");
                    // Lets the receiving app read the content URI without holding storage
                    // permission itself.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } catch (NullPointerException e1) {
                    Toast.makeText(getActivity(), "Your device is not compatible with this function " + e1.toString(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "Your device is not compatible with this function " + e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Does nothing when the file is already missing; a failed delete is only logged.
     */
    public void deleteFile() {
        String filePath = selection.filePath;
        File fileTobeDeleted = new File(filePath);
        if (fileTobeDeleted.exists()) {
            if (fileTobeDeleted.delete()) {

                Log.d("myfilters", "file Deleted :" + filePath);
                // The scan broadcast lets the media store notice the file is gone so galleries
                // stop listing it.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(fileTobeDeleted);
                mediaScanIntent.setData(contentUri);
                getActivity().sendBroadcast(mediaScanIntent);
            } else {
                Log.d("myfilters", "file not Deleted :" + filePath);

            }
        }
    }

    Bitmap captureView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        // Background or white fill goes down first so transparent pixels left by view.draw have a
        // defined colour in the saved image.
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;
    }

    public Uri saveBitmap(Context context, Bitmap bitmap) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage writes the bitmap into the shared image collection under a title of IMG_
        // plus the current time in milliseconds and returns the new content URI as a string.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "IMG_" + System.currentTimeMillis(), null);

        return Uri.parse(path);
    }
}
