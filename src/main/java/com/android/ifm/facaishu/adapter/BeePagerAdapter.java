package com.android.ifm.facaishu.adapter;

import android.app.FragmentManager;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the bee screen's fragments; each page has a tab title and a tab icon, matched by the
 * order of addFragment calls.
 */
public class BeePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private List<Integer> mIcons = new ArrayList<>();

    public BeePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title, @DrawableRes int iconResId) {
        mFragments.add(fragment);
        mTitles.add(title);
        mIcons.add(iconResId);
    }

    @Override
    public Fragment getItem(int position) {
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

    /**
     * The tab icon of the page at position.
     */
    public int getPageIconResId(int position) {
        return mIcons.get(position);
    }
}
