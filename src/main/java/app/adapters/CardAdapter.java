/*
 * Adapts ImageAdapter to the card screens. The inherited path list gets two extra public names,
 * and setItems swaps its contents in place. A null entry is drawn as the loading row and any other
 * path as a card, so callers that append a null to items or images must remove it once real paths
 * are ready.
 */
package app.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.callbacks.Callback;

import java.util.ArrayList;

/**
 * The card grids: ImageAdapter's grid and load-more, with the names the card lists use. items and
 * images are the adapter's own path list, so a null added to them shows the loading row until it
 * is removed.
 */
public class CardAdapter extends ImageAdapter {

    // ImageAdapter's view types: 0 for a card, 1 for the loading row
    private final int cardViewType = 0;
    private final int loadingViewType = 1;

    public ArrayList<String> items = imagePaths;
    public ArrayList<String> images = imagePaths;

    public CardAdapter(Context context, RecyclerView recyclerView, StaggeredGridLayoutManager layoutManager) {
        super(context, recyclerView, layoutManager);
    }

    /**
     * Replaces the cards shown.
     */
    public void setItems(ArrayList<String> values) {
        // Clearing and refilling the same list, rather than assigning a new one, keeps items and
        // images pointing at the list the adapter shows.
        imagePaths.clear();
        imagePaths.addAll(values);
        notifyDataSetChanged();
    }

    /**
     * What opens the card at this position. The bundled cards at the start of a list open from
     * their own image, so this is the card's path.
     */
    public String getJsonAt(int position) {
        return getItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        return imagePaths.get(position) == null ? loadingViewType : cardViewType;
    }
}
