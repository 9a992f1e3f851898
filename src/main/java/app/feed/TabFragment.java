/*
 * Inflates the tab layout and adds a new HomeFragment to fragment_container through the parent
 * fragment manager, tagged with the fragment_home string. It then hands that tag to the hosting
 * MainActivity, and the cast throws ClassCastException under any other activity.
 */
package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.MainActivity;

public class TabFragment extends Fragment {
    public FragmentManager fragmentManager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab, container, false);
        // The transaction goes to the manager that owns this fragment, not to its child manager.
        fragmentManager = getParentFragmentManager();

        HomeFragment homeFragment = new HomeFragment();

        String homeFrag = getString(R.string.fragment_home);
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        // Fragment open transition
        transaction.f = FragmentTransaction.TRANSIT_FRAGMENT_OPEN;

        // The branch compares two string resources, so which path runs depends only on those
        // resource values, not on any runtime state.
        if (homeFrag.equals(getString(R.string.fragment_favs))){
            transaction.h((Fragment) fragmentManager.c.f().get(fragmentManager.C()));
            transaction.d(R.id.fragment_container , homeFragment, homeFrag, 1);
            transaction.c(homeFrag);
        } else {
            transaction.d(R.id.fragment_container , homeFragment, homeFrag, 2);
        }

        transaction.f(false);

        ((MainActivity) requireActivity()).g().W(homeFrag);

        return rootView;
    }
    
}
