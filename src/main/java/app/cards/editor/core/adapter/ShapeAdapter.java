/*
 * Fills a RecyclerView with one thumbnail per frame shape name and sends a tap straight to
 * MainActivity.addFrame with that name. Each name is turned into a drawable URI by AppUtils for
 * display, and the same name is kept as the view's tag.
 */
package app.cards.editor.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.lordenor.frames.greetingcards.R;
import com.lordenor.frames.greetingcards.Utils.AppUtils;

/**
 * Grid of the frame shapes, each shown by its drawable. A tap adds that frame to the card.
 */
public class ShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    MainActivity activity;
    String[] shapeNames;

    public ShapeAdapter(MainActivity activity, String[] shapeNames) {
        this.activity = activity;
        this.shapeNames = shapeNames;
    }

    @Override
    public int getItemCount() {
        // One row per name; an empty array gives an empty grid.
        return shapeNames.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShapeViewHolder shapeViewHolder = (ShapeViewHolder) holder;
        final String shapeName = shapeNames[position];
        shapeViewHolder.imageView.setImageURI(AppUtils.getDrawableUri(shapeName).toString());
        shapeViewHolder.imageView.setTag(shapeName);
        // The listener is replaced on every bind, so a recycled row always adds the shape it
        // currently shows.
        shapeViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.addFrame(shapeName);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating from the parent's context with attachToRoot false lets the RecyclerView size
        // and attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_image_item, parent, false);
        return new ShapeViewHolder(view);
    }

    public class ShapeViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView imageView;

        public ShapeViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.drawbleimages);
        }
    }
}
