/*
 * Feeds a staggered grid with images that Fresco loads from path strings, and asks for more data
 * when scrolling nears the end. The constructor attaches a scroll listener that calls the
 * load-more callback once and then sets loading; setLoaded must be called before another request
 * can fire. addItems appends paths and announces only the inserted range, so rows already shown
 * keep their views.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lordenor.frames.greetingcards.R;

import app.callbacks.Callback;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter {

    /**
     * View type codes compared in onCreateViewHolder: 0 gives an image row, 1 a full-width loading
     * footer.
     */
    private final int imageViewType = 0;
    private final int footerViewType = 1;
    private Context context;
    private Callback loadMoreListener;
    private boolean loading;
    /**
     * How many rows past the last visible position may remain before a load is requested.
     */
    private int visibleThreshold = 5;
    private int itemCount, lastVisibleItem;

    public ArrayList<String> imagePaths = new ArrayList<>();
    public ArrayList<String> extraPaths = new ArrayList<>();

    public ImageAdapter(Context mContext, RecyclerView mRecyclerView, final StaggeredGridLayoutManager layoutManager) {

        this.context = mContext;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both values are read on every scroll event; findLastVisibleItemPositions returns
                // one position per span, and only the first span's is used.
                itemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPositions(null)[0];


                // Fires at most once until setLoaded is called. With lastVisibleItem 10 and
                // visibleThreshold 5, it fires while itemCount is 15 or less. The flag is
                // set even when no listener exists, so a listener added later stays silent until
                // setLoaded.
                if (!loading && itemCount <= lastVisibleItem + visibleThreshold) {
                    // Near the end of the list: ask for more items
                    if (loadMoreListener != null) {
                        loadMoreListener.onDone();
                    }
                    loading = true;
                }
            }
        });
    }

    /**
     * Appends values and notifies only the new range. With 20 paths and 10 new ones, index is 20
     * and 10 items are announced starting there; endIndex holds the count, which is what
     * notifyItemRangeInserted takes as its second argument. An empty list makes addAll return
     * false, so no notification is sent.
     */
    public void addItems(ArrayList<String> values) {

        int index = imagePaths.size();
        int endIndex = values.size();
        boolean isAdded = imagePaths.addAll(values);
        if (isAdded) {

            notifyItemRangeInserted(index, endIndex);
        }
    }

    public String getItem(int position) {
        return imagePaths.get(position);
    }

    /**
     * Clears the flag set by the scroll listener so the next scroll near the end can fire the
     * callback again.
     */
    public void setLoaded() {

        loading = false;

    }

    public void setOnLoadMoreListener(Callback loadMoreListener) {

        this.loadMoreListener = loadMoreListener;

    }

    @Override
    public int getItemCount() {
        return imagePaths == null ? 0 : imagePaths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ImageViewHolder) {
            final String albums = imagePaths.get(position);
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

            final String value = imagePaths.get(position);
            // SimpleDraweeView parses the string as a URI and loads it asynchronously; the
            // placeholder set next shows until the image arrives.
            imageViewHolder.imageView.setImageURI(value);
            imageViewHolder.imageView.getHierarchy().setPlaceholderImage(R.drawable.loading_page);
            imageViewHolder.imageView.setTag(albums);
            imageViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return;
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == imageViewType) {
            View loadingView = LayoutInflater.from(context).inflate(R.layout.sticker_image_item, parent, false);
            Log.i("logItems", "items loading");
            return new ImageViewHolder(loadingView);
        } else if (viewType == footerViewType) {
            View loadingView = LayoutInflater.from(context).inflate(R.layout.dress_item_loading_footer, parent, false);
            Log.i("logFooter", "footer loading");

            return new LoadingViewHolder(loadingView);
        }
        return null;
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar1);

            // Full span makes the footer stretch across every column of the staggered grid instead
            // of sitting in one; its height is fixed at 250 pixels.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 250);
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);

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
