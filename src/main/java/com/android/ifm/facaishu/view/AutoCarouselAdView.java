/*
 * Owns a ViewPager, filled by an inner adapter that builds one ImageView per url, and a
 * self-reposting Runnable that moves the pager on every INTERVAL milliseconds. setImageUrlList,
 * attaching and detaching restart or stop that Runnable. The page dots are drawn over the pager in
 * dispatchDraw, and each page change triggers a redraw so the highlighted dot follows.
 */
package com.android.ifm.facaishu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.internal.widget.PagerAdapter;
import com.android.internal.widget.ViewPager;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Banner: a pager of images loaded from urls that moves on by itself every few seconds while it
 * is on screen, with a row of dots for the pages. A tap tells the listener the page index.
 */
public class AutoCarouselAdView extends FrameLayout {

    /**
     * Milliseconds between automatic page turns.
     */
    private static final long INTERVAL = 4000;

    private final ViewPager pager;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private List<String> imageUrlList;
    private OnAdItemClickListener listener;
    /**
     * Tracks attachment, so a list set before the view is attached does not start the timer;
     * onAttachedToWindow starts it then.
     */
    private boolean attached;

    public interface OnAdItemClickListener {
        void onItemClick(int position);
    }

    public AutoCarouselAdView(Context context) {
        this(context, null);
    }

    public AutoCarouselAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        pager = new ViewPager(context);
        // Redraws on each page change so that dispatchDraw moves the bright dot; a swipe by hand
        // updates the dots the same way.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
        // A fresh adapter makes the pager build its pages again for the new list. The timer is
        // restarted, so the first automatic turn comes a full INTERVAL later.
        pager.setAdapter(new ImageAdapter());
        restartTimer();
        invalidate();
    }

    public void setOnAdItemClickListener(OnAdItemClickListener listener) {
        this.listener = listener;
    }

    private int getCount() {
        // A null list counts as zero pages; both the adapter and the dots read this count.
        return imageUrlList == null ? 0 : imageUrlList.size();
    }

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getCount() > 1) {
                // Wraps around: from the last of 3 pages (index 2) it goes to (2+1)%3 = 0. When
                // fewer than two pages are left, it stops reposting itself.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % getCount());
                postDelayed(this, INTERVAL);
            }
        }
    };

    private void restartTimer() {
        // Removing first leaves at most one pending post, so repeated calls never double the
        // turning speed.
        removeCallbacks(next);
        if (attached && getCount() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restartTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // Stops the timer so that a detached banner posts no more page turns.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The dots are drawn after the children, so they sit on top of the images.
        super.dispatchDraw(canvas);
        int count = getCount();
        // A single page, or no page at all, gets no dots.
        if (count < 2) {
            return;
        }
        float r = 3 * density;
        float gap = 12 * density;
        // Centres the row of dots: with 3 dots at density 2 the gap is 24 pixels, so a
        // 720-pixel-wide view starts at (720-48)/2 = 336 and puts the dots at 336, 360 and 384.
        float x = (getWidth() - (count - 1) * gap) / 2;
        // The dots sit 10 dp above the bottom edge.
        float y = getHeight() - 10 * density;
        for (int i = 0; i < count; i++) {
            // The current page is opaque white and the others are white with alpha 0x88.
            dotPaint.setColor(i == pager.getCurrentItem() ? 0xffffffff : 0x88ffffff);
            canvas.drawCircle(x + i * gap, y, r, dotPaint);
        }
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return AutoCarouselAdView.this.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is its own key, because instantiateItem returns the ImageView it adds.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xffe5e5e5);
            // Loads through the application context, so the request is not tied to the lifecycle
            // of the current screen.
            Glide.with(container.getContext().getApplicationContext()).load(imageUrlList.get(position)).into(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is captured for each page, so every image reports its own list
                        // index.
                        listener.onItemClick(position);
                    }
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a page the pager no longer keeps; its ImageView is not reused.
            container.removeView((View) object);
        }
    }
}
