/*
 * Turns single taps on RecyclerView rows into item click callbacks, passing the tapped view and
 * its adapter position. The gesture detector sees every intercepted event and reports true only
 * for a completed single tap, and only then is the callback run. The listener never consumes
 * events, so scrolling and child touches keep working.
 */
package com.lordenor.frames.greetingcards.Utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private ItemClickCallback listener;
    GestureDetector gestureDetector;


    public RecyclerItemClickListener(Context context, ItemClickCallback itemClickCallback) {
        this.listener = itemClickCallback;
        // Only onSingleTapUp returns true, so drags and flings do not count as clicks.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

        if (childView != null && listener != null && gestureDetector.onTouchEvent(motionEvent)) {
            try {
                // getChildAdapterPosition gives -1 (NO_POSITION) for a child whose adapter
                // position is not known, and that value is passed on unchanged.
                listener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returning false lets the event keep flowing to the RecyclerView and its children.
        return false;

    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    // Receives taps on recycler view items with the tapped view and its adapter position
    public interface ItemClickCallback {
        void onItemClick(View view, int p) throws IOException;

    }
}
