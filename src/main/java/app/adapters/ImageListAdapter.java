/*
 * Shows saved images in a RecyclerView and sends each tap to a DeleteImageDialog. The adapter
 * keeps the caller's list itself, not a copy. A tap records on the tapped ImageSelection both its
 * row and that same list, so the dialog can later call removeItem on exactly the list the grid
 * displays and refresh through the adapter it is handed.
 */
package app.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lordenor.frames.greetingcards.R;

import app.dialogs.DeleteImageDialog;

import java.io.File;
import java.util.List;

/**
 * Grid of saved images. A tap opens DeleteImageDialog for that image, which deletes or shares it.
 * The context must be the activity the grid is in, which shows the dialog.
 */
public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Images take one span of the gallery's two-span rows.
    private final int imageViewType = 1;
    /**
     * Same list object the caller passed in, so removals made through ImageSelection.removeItem
     * show up here.
     */
    private List<ImageSelection> images;
    private Context context;

    public ImageListAdapter(List<ImageSelection> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public int getItemViewType(int position) {
        return imageViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates ImageViewHolder.
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        final ImageSelection image = images.get(position);
        imageViewHolder.imageView.setImageURI(image.imageUri.toString());
        imageViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A deletion rebinds every row, so position stays the item's place in the list.
                image.position = position;
                image.list = images;
                DeleteImageDialog dialog = DeleteImageDialog.newInstance("Delete", image, ImageListAdapter.this, context);
                // The cast to FragmentActivity throws ClassCastException if the adapter was given
                // any other kind of context.
                dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "delete_image");
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.sticker_image_item, parent, false);
        return new ImageViewHolder(view);
    }

    /**
     * A saved image: its file, its URI and, once tapped, its position in the list it is shown from.
     */
    public static class ImageSelection {
        public String filePath;
        public Uri imageUri;
        public int position;
        /**
         * Set only by the click handler, so removeItem needs the image to have been tapped first;
         * before that, list is null.
         */
        List<ImageSelection> list;

        public ImageSelection(File file) {
            filePath = file.getAbsolutePath();
            imageUri = Uri.fromFile(file);
        }

        /**
         * Takes the item at this position out of the list the image was tapped in.
         */
        public void removeItem(int position) {
            // The int parameter selects List.remove(int index), so this removes the row at that
            // index, not a matching object.
            list.remove(position);
        }
    }

    private class ImageViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView imageView;

        public ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.drawbleimages);
        }
    }
}
