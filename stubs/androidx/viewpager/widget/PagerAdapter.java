// Stands in for androidx.viewpager.widget.PagerAdapter: supplies a ViewPager's pages (count,
// titles, and the object made for a page between startUpdate and finishUpdate).
package androidx.viewpager.widget;

import android.view.ViewGroup;

/**
 * Unlike the real PagerAdapter, no isViewFromObject method has to be written here.
 */
public abstract class PagerAdapter {
    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void startUpdate(ViewGroup container) {
    }

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void finishUpdate(ViewGroup container) {
    }
}
