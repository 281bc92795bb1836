/*
 * Static helper that places a fragment into the privacy_framelayout container of a
 * landing_Activity host. It either replaces what is there or adds on top, with optional arguments
 * and an optional back stack entry.
 */
package app.cards.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lordenor.frames.greetingcards.Activities.landing_Activity;
import com.lordenor.frames.greetingcards.R;

public class FragmentSwapper extends Fragment {

    public static void replaceFragment(landing_Activity af, FragmentManager fm, Fragment fragment, boolean addToBackStack, boolean isReplace, Bundle bundle) {

        // A null activity, fragment or manager makes the call return without doing anything; the
        // activity is only checked here, never used.
        if (af == null) {
            return;
        }

        if (fragment != null && fm != null) {

            try {

                FragmentTransaction transaction = fm.beginTransaction();

                if (bundle != null) {
                    fragment.setArguments(bundle);
                }

                if(isReplace){
                    transaction.replace(R.id.privacy_framelayout, fragment);
                }else{
                    transaction.add(R.id.privacy_framelayout, fragment);
                }

                if (addToBackStack)
                    transaction.addToBackStack(null);

                // Failures from commit, such as committing after the state has been saved, are
                // printed and swallowed.
                transaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
