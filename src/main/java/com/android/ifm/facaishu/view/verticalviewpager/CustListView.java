/*
 * Lets a ListView nested in a scrolling parent decide, gesture by gesture, whether the parent may
 * intercept touches. A scroll listener tracks whether the list is scrolling or flinging, and
 * isAtTop records at ACTION_DOWN whether the list starts at its top. dispatchTouchEvent then
 * compares raw finger movement against a 50 px threshold and calls
 * requestDisallowInterceptTouchEvent on the parent to match.
 */
package com.android.ifm.facaishu.view.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * listview在滑动过程中禁止viewpager滑动
 * 
 */
public class CustListView extends ListView {

	public CustListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initScrollListener();
	}

	/**
	 * Chains to the two-argument constructor and then the three-argument one, so
	 * initScrollListener runs once per level. Each call replaces the previous listener.
	 */
	public CustListView(Context context) {
		this(context, null);
		initScrollListener();
	}

	public CustListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		initScrollListener();
	}

	/**
	 * 滑动的偏移值
	 */
	private static final int offset = 50;
	/**
	 * 是否允许向下滑动的状态
	 */
	boolean allowDragTop = true;
	/**
	 * 触摸时的纵坐标
	 */
	float downY = 0;
	float downX = 0;
	/**
	 * 是否需要继续拦截事件
	 */
	boolean needConsumeTouch = true;

	/**
	 * 标识是否正在滚动
	 */
	boolean isScrolling = false;

	private void initScrollListener() {
		// Setting another OnScrollListener from outside replaces this one, and isScrolling then
		// stops updating.
		setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {

				case OnScrollListener.SCROLL_STATE_IDLE:
					isScrolling = false;
					break;

				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					isScrolling = true;
					break;

				case OnScrollListener.SCROLL_STATE_FLING:
					isScrolling = true;
					break;
				default:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Each gesture re-arms interception and samples isAtTop once. MOVE events compare against
		// these saved values.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {// 主要是获取起始纵坐标以及判断当前listview是否滑动到顶部
			downY = ev.getRawY();
			downX = ev.getRawX();
			needConsumeTouch = true;
			allowDragTop = isAtTop();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			needConsumeTouch = true;
			if (needConsumeTouch) {
				if (allowDragTop) {// 已经到了顶部，向下滑动时不再拦截touch事件，让父控件处理
					// At the top, a downward drag beyond offset hands the gesture to the parent
					// and skips the list entirely. Example: down at y 300 and a move to y 360
					// gives 60 > 50.
					if (ev.getRawY() - downY > offset) {
						needConsumeTouch = false;
						getParent().requestDisallowInterceptTouchEvent(false);
						return false;
					}
				} else {// 未到顶部时才需要拦截此touch事件，不让父控件获取到
					// 左右侧滑时,会切换viewpager
					if (((downX - ev.getRawX()) > offset && !isScrolling) || ((ev.getRawX() - downX) > offset && !isScrolling)) {
						// Reached on a horizontal move beyond offset in either direction while the
						// list is idle. Example: down at x 200 and now at x 130 gives 70 and
						// releases the parent.
						needConsumeTouch = false;
						getParent().requestDisallowInterceptTouchEvent(false);
					} else {
						needConsumeTouch = true;
						getParent().requestDisallowInterceptTouchEvent(true);
					}

				}
			}
		}
		// Applied to every action, including UP and an at-top move under the threshold, before the
		// list handles the event.
		getParent().requestDisallowInterceptTouchEvent(needConsumeTouch);
		boolean result = super.dispatchTouchEvent(ev);
		return result;
	}

	/**
	 * 判断当前listview是否滑动到顶部
	 * 
	 * @return 如果到顶了则返回true,否则返回false
	 */
	private boolean isAtTop() {
		boolean resultValue = false;
		int childNum = this.getChildCount();
		if (childNum == 0) {
			resultValue = true;// 没有子view也是算在顶部的
		} else {
			if (this.getFirstVisiblePosition() == 0) {
				View firstView = this.getChildAt(0);
				// Counts as the top when the first item is position 0 and its top lies within 2 px
				// of the top padding. An empty list also counts.
				if (Math.abs(firstView.getTop() - this.getPaddingTop()) < 2) {
					resultValue = true;
				}
			}
		}
		return resultValue;
	}
}
