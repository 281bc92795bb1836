/*
 * Shows font names in a RecyclerView list, each row drawn in its own font loaded from the app's
 * assets. The row text comes from the list given to the constructor, but the asset file and the
 * row's tag come by position from the fixed list in getFontNames, so both lists must keep the same
 * order. A tap reads the tag and passes that file name to the text editor fragment through
 * setFontFromAsset.
 */
package app.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.lordenor.frames.greetingcards.R;

import app.cards.fragment.TextEditorFragment;

import java.util.ArrayList;
import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<String> fontNames;
    /**
     * Holds only the typeface of the row bound last; each bind overwrites it.
     */
    Typeface typeface;
    MainActivity activity;
    TextEditorFragment listener;
    /**
     * One listener serves every row, since the font to apply is read from the tapped view's tag
     * rather than captured per row.
     */
    private ItemClickListener clickListener = new ItemClickListener();

    public FontAdapter(List<String> fontNames, MainActivity activity, TextEditorFragment listener) {
        this.fontNames = fontNames;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Builds a new list of 35 asset file names on each call; index i is the font for row i. Adding
     * at an index equal to the current size is a plain append, so the indices only spell out the
     * order.
     */
    public List<String> getFontNames() {
        List<String> list = new ArrayList<>();
        list.add(0, "Strato-unlinked.ttf");
        list.add(1, "SquareAntiqua-Bold.ttf");
        list.add(2, "MaiandraGDDemiBold.ttf");
        list.add(3, "HandycheeraRegular.otf");
        list.add(4, "SonsieOne-Regular.ttf");
        list.add(5, "ThirstyRoughBlack.otf");
        list.add(6, "BirdsofParadise.ttf");
        list.add(7, "BoulderRegular.ttf");
        list.add(8, "Sniglet Regular.otf");
        list.add(9, "albertusextrabold.ttf");
        list.add(10, "bellada personal license.ttf");
        list.add(11, "cuckoo.ttf");
        list.add(12, "posterbodoni bt.ttf");
        list.add(13, "TristanRegular.ttf");
        list.add(14, "PermanentMarker.ttf");
        list.add(15, "Storyboo.TTF");
        list.add(16, "love1.ttf");
        list.add(17, "OleoScript-Regular.ttf");
        list.add(18, "Chicle-Regular.ttf");
        list.add(19, "GNEC____.TTF");
        list.add(20, "Aller_It.ttf");
        list.add(21, "muchomacho.ttf");
        list.add(22, "AveBetwan_PERSONAL_USE.ttf");
        list.add(23, "Baby_YoureAStar.ttf");
        list.add(24, "CANDYCAN.TTF");
        list.add(25, "bazooka.ttf");
        list.add(26, "ahellya_1.ttf");
        list.add(27, "BrockScript.ttf");
        list.add(28, "AnisaSans.ttf");
        list.add(29, "birthday_letters.ttf");
        list.add(30, "RiseofKingdom.ttf");
        list.add(31, "akaDora.ttf");
        list.add(32, "angltrr_1.ttf");
        list.add(33, "ThirstyRoughRegular.otf");
        list.add(34, "Cataclysmo.otf");
        return list;
    }

    @Override
    public int getItemCount() {
        return fontNames.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder fontViewHolder = (FontViewHolder) holder;
        // getFontNames holds 35 entries, so a position of 35 or more, or an asset that cannot be
        // read, throws inside the try; the catch logs it and the remaining steps for that row are
        // skipped.
        try {
            typeface = Typeface.createFromAsset(activity.getAssets(), getFontNames().get(position));
            fontViewHolder.textView.setTypeface(typeface);
            fontViewHolder.textView.setText(fontNames.get(position));
            fontViewHolder.textView.setOnClickListener(clickListener);
            // The tag is the asset file name, not the shown text, and the click listener reads it
            // back.
            fontViewHolder.textView.setTag(getFontNames().get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner_item, parent, false);
        return new FontViewHolder(view);
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;


        public FontViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.text_view);
        }
    }

    private final class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Rows whose binding completed carry a String tag, so the cast holds for them.
            String fontName = (String) v.getTag();
            listener.setFontFromAsset(fontName);
        }
    }
}
