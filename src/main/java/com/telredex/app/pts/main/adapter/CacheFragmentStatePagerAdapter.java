package com.telredex.app.pts.main.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * FragmentStatePagerAdapter that keeps the pages it has instantiated, so the owner can reach a
 * live page by position (getItemAt), e.g. to sync scroll positions across tabs.
 */
public abstract class CacheFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Maps position to live page. Entries come and go with instantiateItem and destroyItem.
     */
    private final SparseArray<Fragment> mPages = new SparseArray<>();

    /**
     * key names the pager's owner (a server type or a handler id); the pages themselves are
     * cached per adapter.
     */
    public CacheFragmentStatePagerAdapter(FragmentManager fm, String key) {
        super(fm);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super returns either a restored or a newly created fragment, and it is cached in both
        // cases.
        Fragment f = (Fragment) super.instantiateItem(container, position);
        mPages.put(position, f);
        return f;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The entry is removed only if it still holds this object, so a newer page at the same
        // position is kept.
        if (mPages.get(position) == object) {
            mPages.remove(position);
        }
        super.destroyItem(container, position, object);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Subclasses build pages in createItem; getItem only forwards the call.
        return createItem(position);
    }

    /**
     * The page at position, or null when it is not instantiated.
     */
    public Fragment getItemAt(int position) {
        return mPages.get(position);
    }

    protected abstract Fragment createItem(int position);
}
