package com.android.ifm.facaishu.adapter;

import android.app.FragmentManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of fragments with one tab title each; pages and titles are matched by the order of
 * addFragment calls.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * Pages and titles are parallel lists that share an index. addFragment is the only writer, so
     * both stay the same length.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    /**
     * Drops every page and title, so the pages can be added again with new titles.
     */
    public void clearData() {
        // The pager is not notified here. The caller notifies after adding the new pages.
        mFragments.clear();
        mTitles.clear();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter uses the position as the item id. It calls getItem only for
        // positions whose fragment it has not already attached.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
