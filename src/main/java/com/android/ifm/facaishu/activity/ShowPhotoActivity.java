/*
 * Shows the picture urls passed in the intent full screen in a ViewPager, opening at the page
 * given as "position". A label with the page number and count is kept in step with the pager by a
 * page listener. Each page is an ImageView built in code and filled by Glide. When no list is
 * passed, it becomes empty: the pager then has no pages and the label stays blank.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import android.support.v4.view.PagerAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 查看大图: the product's pictures ("infoList", their urls) full screen, one a page, starting at
 * "position". A tap on a picture closes the screen.
 */
public class ShowPhotoActivity extends BaseActivity {

    private ViewPager photoPager;
    private TextView photoIndexTV;
    /**
     * Not null after onCreate; the adapter and the label both read it.
     */
    private ArrayList<String> infoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_show_photo);
        photoPager = (ViewPager) findViewById(R.id.photo_pager);
        photoIndexTV = (TextView) findViewById(R.id.photo_index);
        infoList = getIntent().getStringArrayListExtra("infoList");
        if (infoList == null) {
            infoList = new ArrayList<>();
        }
        // Opens at the first picture when no position is passed.
        initView(getIntent().getIntExtra("position", 0));
    }

    private void initView(int position) {
        photoPager.setAdapter(new PhotoAdapter());
        photoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The adapter is set first so the pager has pages to move to; false jumps there without a
        // scroll animation.
        photoPager.setCurrentItem(position, false);
        // Called directly because onPageSelected does not fire for the page that is already
        // current, for example position 0.
        showIndex(position);
    }

    /** "2/5" for the second of five pictures. */
    private void showIndex(int position) {
        // An empty list gives "" rather than "1/0".
        photoIndexTV.setText(infoList.isEmpty() ? "" : String.format("%d/%d", position + 1, infoList.size()));
    }

    @Override
    protected void loadData() {

    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return infoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is built for each page; destroyItem removes it, so no view is
            // reused.
            ImageView image = new ImageView(ShowPhotoActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The same drawable stands in while the picture loads and when it fails to load.
            Glide.with(ShowPhotoActivity.this).load(infoList.get(position)).placeholder(R.drawable.grzx_fcs)
                    .error(R.drawable.grzx_fcs).into(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view itself is the key instantiateItem returned, which is why isViewFromObject
            // compares by identity.
            container.removeView((View) object);
        }
    }
}
