/*
 * Feeds a list of QuoteItem objects to a RecyclerView, one text row per quote. onCreateViewHolder
 * inflates each row and onBindViewHolder fills it. The adapter keeps no state beyond the list and
 * the activity. The tap handler works only through MainActivity's public fields and the fragment
 * tagged "fragment", so those must exist before any row is tapped.
 */
package app.models;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.lordenor.frames.greetingcards.R;

import app.cards.editor.core.model.QuoteItem;
import app.cards.fragment.TextEditorFragment;

import java.util.ArrayList;

/**
 * Lists the quotes of one quotes page. A tap puts the quote into the text editor's field, whose
 * watcher passes it on to the text sticker, and returns from the quotes pages to the text editor.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied. Its size is the row count, so a caller that changes the list
     * must tell the RecyclerView.
     */
    ArrayList<QuoteItem> filters;
    MainActivity activity;

    public FilterAdapter(ArrayList<QuoteItem> filters, MainActivity activity) {
        this.filters = filters;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a QuoteViewHolder.
        QuoteViewHolder quoteViewHolder = (QuoteViewHolder) holder;
        // Final so the click listener below can capture it. Each bind sets a new listener, so a
        // recycled row always inserts the quote it currently shows.
        final String quote = filters.get(position).getQuote();
        quoteViewHolder.textView.setText(quote);
        quoteViewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The style panel shown (tag "fragment"); its sticker goes on the card first, so
                // the watcher's update of a whole quote at once shows there.
                TextEditorFragment style = (TextEditorFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment");
                activity.stickerView.addSticker(style.stickerEditor);
                style.textInput.setText(quote);
                // Hides the quote tabs and brings back the card, sticker layers, buttons and
                // toolbar, returning the screen to the text editor.
                activity.quotesTabLayout.setVisibility(View.INVISIBLE);
                activity.textDialogContainer.setVisibility(View.VISIBLE);
                activity.mainImage.setVisibility(View.VISIBLE);
                activity.stickerView.setVisibility(View.VISIBLE);
                activity.customizeStickerView.setVisibility(View.VISIBLE);
                activity.buttonsLayout.setVisibility(View.VISIBLE);
                activity.toolbarHome.setVisibility(View.VISIBLE);
                activity.stickerSelected = false;
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_item, parent, false);
        return new QuoteViewHolder(view);
    }

    public class QuoteViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public QuoteViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_view);
        }
    }
}
