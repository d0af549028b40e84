/*
 * Keeps one view per state in stateViews, all added as children of this FrameLayout. It shows only
 * the view at viewState and sets the others to GONE. A non-content state without a view gets a
 * plain built-in one the first time it is shown. The content view is taken from the layout in
 * onFinishInflate. The other views come from setViewForState, which replaces and re-adds them and
 * re-applies the retry click and the minimum height.
 */
package com.android.ifm.facaishu.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds the content child declared in the layout plus an error, an empty and a loading view, and
 * shows one of them at a time. States: 0 content, 1 error, 2 empty, 3 loading. Tapping the error
 * view switches to loading and calls {@link onMultiStateViewListener#reLoad()}.
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    /** index = state; index 0 is the content child from the layout */
    private final View[] stateViews = new View[4];
    private int viewState = VIEW_STATE_CONTENT;
    /**
     * Zero until fillScreen runs, and kept so that views set later get the same minimum height.
     */
    private int minStateHeight;
    private onMultiStateViewListener listener;

    public interface onMultiStateViewListener {
        void reLoad();
    }

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child counts as content, and a content view already set from code is
        // kept.
        if (stateViews[VIEW_STATE_CONTENT] == null && getChildCount() > 0) {
            stateViews[VIEW_STATE_CONTENT] = getChildAt(0);
        }
        showState();
    }

    public void setOnMultiStateViewListener(onMultiStateViewListener listener) {
        this.listener = listener;
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        // Out-of-range values are ignored, and the current state stays.
        if (state < VIEW_STATE_CONTENT || state > VIEW_STATE_LOADING) {
            return;
        }
        viewState = state;
        showState();
    }

    /** Replaces the view of a state with a layout; switchToState also shows it at once. */
    public void setViewForState(int layoutRes, int state, boolean switchToState) {
        // Inflated with this as parent only to get its layout params. It is not attached here,
        // because setViewForState adds it.
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        setViewForState(view, state);
        if (switchToState) {
            setViewState(state);
        }
    }

    public void setViewForState(View view, int state) {
        // The old view of that state is removed, so only one child per state remains.
        if (stateViews[state] != null) {
            removeView(stateViews[state]);
        }
        // Detached from any other parent first, because addView refuses a view that already has
        // one.
        if (view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        stateViews[state] = view;
        if (state == VIEW_STATE_ERROR) {
            // Only the error view gets the retry click; views set for other states keep their own
            // listeners.
            view.setOnClickListener(retryClick);
        }
        if (state != VIEW_STATE_CONTENT && minStateHeight > 0) {
            view.setMinimumHeight(minStateHeight);
        }
        // Added last, so a newly set view draws above older children; showState then hides it
        // unless its state is current.
        addView(view);
        showState();
    }

    /** The error, empty and loading views get at least the screen's height. */
    public void fillScreen(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Uses the full display height, not this view's height.
        minStateHeight = metrics.heightPixels;
        // Starts at the error slot, so the content view is never stretched.
        for (int i = VIEW_STATE_ERROR; i < stateViews.length; i++) {
            if (stateViews[i] != null) {
                stateViews[i].setMinimumHeight(minStateHeight);
            }
        }
    }

    private final OnClickListener retryClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            setViewState(VIEW_STATE_LOADING);
            if (listener != null) {
                listener.reLoad();
            }
        }
    };

    private void showState() {
        // When a non-content state has no view, a default one is created and set. setViewForState
        // then calls showState again, which now finds the view and runs the loop, and the return
        // keeps the loop from running twice. A missing content view is never created.
        if (viewState != VIEW_STATE_CONTENT && stateViews[viewState] == null) {
            setViewForState(createDefaultView(viewState), viewState);
            return;
        }
        for (int i = 0; i < stateViews.length; i++) {
            if (stateViews[i] != null) {
                stateViews[i].setVisibility(i == viewState ? View.VISIBLE : View.GONE);
            }
        }
    }

    private View createDefaultView(int state) {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // Fills the parent, so the message is centred over the area the content would take.
        box.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        box.setBackgroundColor(Color.WHITE);
        // Only the loading view gets a spinner above its text.
        if (state == VIEW_STATE_LOADING) {
            box.addView(new ProgressBar(getContext()));
        }
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xff666666);
        text.setTextSize(15);
        text.setPadding(0, 20, 0, 20);
        if (state == VIEW_STATE_ERROR) {
            text.setText("加载失败，点击重试");
        } else if (state == VIEW_STATE_EMPTY) {
            text.setText("暂无数据");
        } else {
            // Any state other than error and empty, which here means loading, gets the loading
            // text.
            text.setText("加载中…");
        }
        box.addView(text);
        return box;
    }
}
