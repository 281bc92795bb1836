package app.cards.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n;
import androidx.fragment.app.x;

import com.lordenor.frames.greetingcards.Activities.landing_Activity;
import com.lordenor.frames.greetingcards.R;

public class FragmentSwapper extends Fragment {

    /**
     * Puts the fragment into privacy_framelayout. It does nothing when af, fm or fragment is null,
     * and any exception from the transaction is only printed.
     */
    public static void replaceFragment(landing_Activity af, n fm, Fragment fragment, boolean addToBackStack, boolean isReplace, Bundle bundle) {

        if (af == null) {
            return;
        }

        if (fragment != null && fm != null) {

            try {

                x transaction = fm.l();

                if (bundle != null) {
                    fragment.H1(bundle);
                }

                // isReplace chooses between replacing whatever fills the container and adding on
                // top of it.
                if(isReplace){
                    transaction.q(R.id.privacy_framelayout, fragment);
                }else{
                    transaction.b(R.id.privacy_framelayout, fragment);
                }

                if (addToBackStack)
                    transaction.g(null);

                transaction.i();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
