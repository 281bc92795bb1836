// Stands in for androidx.fragment.app.FragmentPagerAdapter: a PagerAdapter whose pages are the
// fragments getItem makes; a page's fragment is added to the pager when it is shown and removed
// when the pager leaves it.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager manager;
    private FragmentTransaction current;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (current == null) current = manager.beginTransaction();
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.findFragmentByTag(name);
        if (fragment == null || !fragment.added) {
            fragment = getItem(position);
            current.add(container.getId(), fragment, name);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (current == null) current = manager.beginTransaction();
        // Removes the page's fragment from the manager, unlike the library's adapter, which
        // detaches it and keeps it there for the next instantiateItem to attach again.
        current.remove((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (current != null) {
            current.commitNow();
            current = null;
        }
    }
}
