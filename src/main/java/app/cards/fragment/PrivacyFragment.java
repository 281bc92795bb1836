/*
 * Shows the privacy page. Tapping the link opens the site address from a string resource with an
 * ACTION_VIEW intent, and the agree button leaves the page through the host activity's back
 * handling.
 */
package app.cards.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lordenor.frames.greetingcards.Activities.landing_Activity;
import com.lordenor.frames.greetingcards.R;

@SuppressLint("ValidFragment")
public class PrivacyFragment extends Fragment {
     Button agreeButton;
     landing_Activity activity;
     TextView linkView;
     /**
      * The system recreates the page through the no-argument constructor, so going back when the
      * user agrees uses the host activity, not this one.
      */
     public PrivacyFragment(landing_Activity activity){
         this.activity = activity;

    }

     /**
      * Needed so the system can recreate the fragment; in that case the activity field stays null.
      */
     public PrivacyFragment() {
     }

     private void openSiteLink(View v){
         Intent intent = new Intent(Intent.ACTION_VIEW);
         intent.setData(Uri.parse(getString(R.string.linktosite)));
         startActivity(intent);
    }

     private void dismissActivity(View v) {
        // getActivity() is null when the fragment is detached, so this relies on being reached
        // only from a click while the view is shown.
        getActivity().onBackPressed();
    }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.privacy_fragment2,container,false);
        agreeButton = view.findViewById(R.id.agree);
        linkView = view.findViewById(R.id.hyperlink);
        linkView.setOnClickListener(v -> openSiteLink(v));
        agreeButton.setOnClickListener(v -> dismissActivity(v));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
