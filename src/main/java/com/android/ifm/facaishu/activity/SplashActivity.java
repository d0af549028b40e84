/*
 * Shows a swipeable guide of three pages, each built in code from the entries at the same index in
 * IMAGES and TEXTS. A page listener shows the start button only while the last page is selected. A
 * press on it stores false under ConstantValue.SP_ISFIRST_KEY, starts MainActivity with the extra
 * "first", and finishes this screen. The stored flag is written before MainActivity starts.
 */
package com.android.ifm.facaishu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.constant.ConstantValue;
import com.android.ifm.facaishu.view.CustomButton;
import android.support.v4.view.PagerAdapter;

/**
 * 首次启动引导页: LoadingActivity opens it while "isFirst" is unset. The last page's button records
 * that the guide was seen and opens MainActivity the way LoadingActivity does.
 */
public class SplashActivity extends BaseActivity {

    /**
     * IMAGES and TEXTS are matched by index and must be the same length; the page count comes from
     * IMAGES, so a shorter TEXTS would throw ArrayIndexOutOfBoundsException in instantiateItem.
     */
    private static final int[] IMAGES = {R.drawable.scr_guide_1, R.drawable.scr_guide_2, R.drawable.scr_guide_3};
    private static final int[] TEXTS = {R.string.scr_guide_1, R.string.scr_guide_2, R.string.scr_guide_3};

    private ViewPager guidePager;
    private CustomButton startBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_splash);
        guidePager = (ViewPager) findViewById(R.id.guide_pager);
        startBtn = (CustomButton) findViewById(R.id.start_btn);
        // The button's starting visibility comes from the layout; the listener changes it only
        // when a page is selected, and that does not happen for the first page shown.
        initAction();
    }

    private void initAction() {
        guidePager.setAdapter(new GuideAdapter());
        guidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The start button belongs to the last page only.
                startBtn.setVisibility(position == IMAGES.length - 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background.
                PreferenceManager.getDefaultSharedPreferences(SplashActivity.this).edit()
                        .putBoolean(ConstantValue.SP_ISFIRST_KEY, false).apply();
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("first", "first");
                startActivity(intent);
                // Finishing keeps the guide off the back stack, so Back from MainActivity does not
                // return to it.
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * One page per guide picture: the picture above, its line of text below.
     */
    private class GuideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return IMAGES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(SplashActivity.this);
            page.setOrientation(LinearLayout.VERTICAL);
            page.setGravity(Gravity.CENTER_HORIZONTAL);

            ImageView image = new ImageView(SplashActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageResource(IMAGES[position]);
            // With a height of 0, the weights 3 here and 1 for the text split the page height,
            // giving the picture three quarters and the text one quarter.
            page.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 3));

            TextView text = new TextView(SplashActivity.this);
            text.setText(TEXTS[position]);
            // The size is taken in sp.
            text.setTextSize(18);
            // Opaque dark grey: alpha ff, then 33 for each colour channel.
            text.setTextColor(0xff333333);
            // Kept to the top of its share so the last page's start button stays below it.
            text.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            // Converts 24 dp to pixels; at a density of 2.0 that is 48 px of top padding.
            text.setPadding(0, (int) (24 * getResources().getDisplayMetrics().density), 0, 0);
            page.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

            // The page is added to the container and returned as its key, which isViewFromObject
            // and destroyItem rely on.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
