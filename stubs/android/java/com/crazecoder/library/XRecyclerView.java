// Stand-in for the XRecyclerView library (com.crazecoder.library): a RecyclerView with header
// views, pull-to-refresh and load-more. The adapter given to setAdapter is wrapped so that a
// refresh header, the header views (addHeaderView) and a load-more footer sit around its items;
// getAdapter() returns that wrapper, and the wrapped adapter's own notifications reach it.
// Dragging down while the list is at its top shows the refresh header, and releasing it far enough
// calls LoadingListener.onRefresh(); scrolling to the last item calls onLoadMore() when load-more
// is enabled and neither a refresh nor a load is running and noMoreLoading() has not been called
// since. refreshComplete()/loadMoreComplete() end them; canLoadMore() allows loading again.
package com.crazecoder.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.internal.widget.GridLayoutManager;
import com.android.internal.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its refresh header as a single line of text and its footer as a small ProgressBar beside
 * text, in place of the library's arrow header and animated loading indicators.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 2;

    private final List<View> headerViews = new ArrayList<>();
    private final TextView refreshHeader;
    private final LinearLayout footer;
    private final ProgressBar footerProgress;
    private final TextView footerText;
    private final int refreshDistance;

    private Adapter innerAdapter;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float lastY = -1;
    private int pulled;

    /**
     * Every change in the wrapped adapter reaches the wrapper as a full notifyDataSetChanged, so
     * item insert, remove and move animations are not played. The library instead passes each
     * range call on to its wrapper.
     */
    private final AdapterDataObserver forwarder = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapAdapter.notifyDataSetChanged();
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        refreshDistance = (int) (60 * density);
        int pad = (int) (12 * density);

        refreshHeader = new TextView(context);
        refreshHeader.setGravity(Gravity.CENTER);
        refreshHeader.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        refreshHeader.setVisibility(GONE);

        footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, pad, 0, pad);
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footer.addView(footerProgress);
        footerText = new TextView(context);
        footerText.setPadding(pad, 0, 0, 0);
        footer.addView(footerText);
        footer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footer.setVisibility(GONE);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void addHeaderView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** The refresh spinner here is a plain text header, so the animation style has no effect. */
    public void setRefreshProgressStyle(int style) {
    }

    /** The load-more spinner here is a plain ProgressBar, so the animation style has no effect. */
    public void setLaodingMoreProgressStyle(int style) {
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void refreshComplete() {
        refreshing = false;
        showRefreshHeader(0, null);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        updateFooter();
    }

    /** The last page is loaded: load-more stops (and says so) until canLoadMore() or a refresh. */
    public void noMoreLoading() {
        loadingMore = false;
        noMore = true;
        updateFooter();
    }

    public void canLoadMore() {
        noMore = false;
        updateFooter();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(forwarder);
        }
        innerAdapter = adapter;
        wrapAdapter = new WrapAdapter();
        adapter.registerAdapterDataObserver(forwarder);
        super.setAdapter(wrapAdapter);
        fullWidthHeaders();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        fullWidthHeaders();
    }

    /** In a grid, the headers and the footer take a whole row. */
    private void fullWidthHeaders() {
        if (getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return wrapAdapter != null && !wrapAdapter.isItem(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    /**
     * Load-more here works only with a LinearLayoutManager or its subclasses. A
     * StaggeredGridLayoutManager, which the library also supports through its last visible
     * positions, never triggers onLoadMore here.
     */
    private void checkLoadMore() {
        if (loadingListener == null || !loadingMoreEnabled || loadingMore || noMore || refreshing
                || wrapAdapter == null || innerAdapter.getItemCount() == 0
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        int lastItem = wrapAdapter.headerCount() + innerAdapter.getItemCount() - 1;
        if (lastVisible >= lastItem) {
            loadingMore = true;
            updateFooter();
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && !refreshing && loadingListener != null && atTop()
                        && (dy > 0 || pulled > 0)) {
                    pulled = Math.max(0, pulled + (int) (dy / 2));
                    showRefreshHeader(pulled, pulled >= refreshDistance ? "释放立即刷新" : "下拉刷新");
                    return true;
                }
                break;
            default:
                lastY = -1;
                if (pulled > 0) {
                    if (pulled >= refreshDistance) {
                        refreshing = true;
                        noMore = false;
                        updateFooter();
                        showRefreshHeader(ViewGroup.LayoutParams.WRAP_CONTENT, "正在刷新...");
                        pulled = 0;
                        loadingListener.onRefresh();
                    } else {
                        pulled = 0;
                        showRefreshHeader(0, null);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /** Whether the refresh header (position 0, of no height until pulled) is at the list's top. */
    private boolean atTop() {
        View first = getChildAt(0);
        return first == null || (getChildLayoutPosition(first) == 0 && first.getTop() >= getPaddingTop());
    }

    private void showRefreshHeader(int height, String text) {
        refreshHeader.setText(text);
        show(refreshHeader, height);
    }

    private void updateFooter() {
        footerProgress.setVisibility(loadingMore ? VISIBLE : GONE);
        footerText.setText(loadingMore ? "正在加载..." : "没有更多了");
        show(footer, loadingMore || noMore ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
    }

    private static void show(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
        view.setVisibility(height == 0 ? GONE : VISIBLE);
    }

    /** Holder of the refresh header, a header view or the footer. */
    private static class FixedHolder extends ViewHolder {
        FixedHolder(View view) {
            super(view);
        }
    }

    /** Refresh header, header views, then the wrapped adapter's items, then the footer. */
    @SuppressWarnings("unchecked")
    private class WrapAdapter extends Adapter<ViewHolder> {

        int headerCount() {
            return 1 + headerViews.size();
        }

        boolean isItem(int position) {
            int p = position - headerCount();
            return p >= 0 && p < innerAdapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headerCount() + innerAdapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < headerCount()) {
                return TYPE_HEADER_BASE + position - 1;
            }
            if (isItem(position)) {
                return innerAdapter.getItemViewType(position - headerCount());
            }
            return TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new FixedHolder(refreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new FixedHolder(footer);
            }
            int header = viewType - TYPE_HEADER_BASE;
            if (header >= 0 && header < headerViews.size()) {
                return new FixedHolder(headerViews.get(header));
            }
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isItem(position)) {
                innerAdapter.onBindViewHolder(holder, position - headerCount());
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                innerAdapter.onViewRecycled(holder);
            }
        }
    }
}
