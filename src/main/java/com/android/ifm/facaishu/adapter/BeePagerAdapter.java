package com.android.ifm.facaishu.adapter;

import android.app.FragmentManager;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the bee screen's fragments; each page has a tab title and a tab icon, matched by the
 * order of addFragment calls.
 */
public class BeePagerAdapter extends MyPagerAdapter {
    /**
     * Indexed like the pages. Only the three-argument addFragment fills it, so a page added any
     * other way shifts every later icon.
     */
    private List<Integer> mIcons = new ArrayList<>();

    public BeePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title, @DrawableRes int iconResId) {
        addFragment(fragment, title);
        mIcons.add(iconResId);
    }

    /**
     * The tab icon of the page at position.
     */
    public int getPageIconResId(int position) {
        // Throws for a position that has no icon.
        return mIcons.get(position);
    }
}
