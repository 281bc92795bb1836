/*
 * Shows a vertical list of QuoteItem entries inside MainActivity, handed in through the
 * constructor and bound through FilterAdapter when the view is created. Creating the view also
 * hides the activity's home toolbar, main image and shape and sticker lists, and sets its flagOne
 * and stickerSelected fields. Showing this page therefore changes shared activity state as a side
 * effect.
 */
package app.cards.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordenor.frames.greetingcards.Activities.MainActivity;
import com.lordenor.frames.greetingcards.R;

import app.models.FilterAdapter;
import app.cards.editor.core.model.QuoteItem;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class CategoryFragment extends Fragment {

    RecyclerView recyclerView;
    ArrayList<QuoteItem> filters;
    /**
     * Static, so every instance shares one activity reference, and each constructor call replaces
     * it for all of them.
     */
    static MainActivity mainActivity;
    private final String logTag = "myfilters";

    @SuppressLint("ValidFragment")
    public CategoryFragment(MainActivity mainActivity, ArrayList filters){
        this.mainActivity=mainActivity;
        // The raw list is stored as given, not copied, so later changes made by the caller show up
        // in the adapter.
        this.filters=filters;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_fragment, container, false);
        recyclerView = view.findViewById(R.id.recylerview_Category_Fragment);
        mainActivity.toolbarHome.setVisibility(View.INVISIBLE);
        mainActivity.flagOne=false;
        recyclerView.setVisibility(View.VISIBLE);
        mainActivity.mainImage.setVisibility(View.INVISIBLE);
        mainActivity.shapesRecycler.setVisibility(View.INVISIBLE);
        mainActivity.stickersRecycler.setVisibility(View.INVISIBLE);
        mainActivity.stickerSelected=true;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
        recyclerView.setLayoutManager(layoutManager);
        FilterAdapter filterAdapter = new FilterAdapter(filters,mainActivity);
        recyclerView.setAdapter(filterAdapter);

        return  view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
