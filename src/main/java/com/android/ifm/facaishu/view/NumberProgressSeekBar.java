/*
 * Draws a SeekBar whose current value, followed by 元, sits in a filled yellow bubble made of a
 * rounded rectangle and a small downward triangle, drawn from the top edge of the view. The
 * constructors run init, which sets the thumb, tints the track and builds the paints, and
 * onMeasure adds height for the bubble. On each onDraw the text is rebuilt from getProgress.
 * initPathSize then sizes the bubble, and initPopPath and initRectF place the triangle and
 * rectangle before the text is painted over them. A min offset is kept outside the framework:
 * setMax and setProgress subtract it and getProgress adds it back.
 */
package com.android.ifm.facaishu.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.android.ifm.facaishu.R;

public class NumberProgressSeekBar extends SeekBar {

	/**
	 * Checked by setPadding. Java runs this initializer only after the SeekBar constructor
	 * returns, so any setPadding call made from inside that constructor sees false and is ignored.
	 * Later calls pass through.
	 */
	private boolean isMysetPadding = true;
	/**
	 * @Fields mText : 进度文本
	 */
	private String mText;
	/**
	 * @Fields mTextWidth : TODO(文本宽度)
	 */
	private float mTextWidth;

	/**
	 * Offset added to the framework's zero-based progress, used by setMax, setProgress and
	 * getProgress.
	 */
	private int min = 0;

	/**
	 * @Fields textsize : TODO(字体大小)
	 */
	private int textsize = 30;

	/**
	 * @Fields triangleWidth : TODO(三角形宽度)
	 */
	private int triangleWidth = 20;

	/**
	 * @Fields textpaddingleft : TODO(文本边框到左的距离)
	 */
	private int textpaddingleft = 10;

	private int textpaddingtop = 10;

	private int offset = 5;

	/**
	 * @Fields mPaint : TODO(画笔)
	 */
	private Paint mPaint;

	/**
	 * Paints the progress text in white with stroke style. mPaint is only used to measure the text
	 * and read font metrics.
	 */
	private Paint linePaint;

	/**
	 * @Fields pathPaint : TODO(图形画笔)
	 */
	private Paint pathPaint;

	/**
	 * Bubble size, recomputed by initPathSize from the current text before every draw.
	 */
	private int pathWidth, pathHeight;

	private int thumbX;

	/**
	 * Holds half the thumb's bounds width. initPopPath subtracts it from the thumb center.
	 */
	private int thumbWidth;

	/**
	 * @Fields path : TODO(三角形路径)
	 */
	private Path path;

	/**
	 * Static, so every instance reads and rewrites the same rectangle. initRectF creates it on
	 * first use.
	 */
	private static RectF rectF;

	private float progressBarY;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	public NumberProgressSeekBar(Context context) {
		super(context);
		init();
	}

	public NumberProgressSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public NumberProgressSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		if (isMysetPadding) {
			super.setPadding(left, top, right, bottom);
		}
	}

	private void init() {
		setThumb(getResources().getDrawable(R.drawable.seekbar_thumb));

		// 改变进度条的颜色
		getProgressDrawable().setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.MULTIPLY);
		// Runs before any draw has sized the bubble, so pathWidth and pathHeight are still 0 here.
		// onDraw rebuilds the path each time.
		initPopPath(0);
		initDraw();
		// Called while min is still 0, so the framework max becomes exactly 1000000.
		setMax(1000000);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// With the defaults 30 + 2 * 10 + 5, the view is 55 px taller than the plain SeekBar
		// measured.
		setMeasuredDimension(getMeasuredWidth(), textsize + getMeasuredHeight() + textpaddingtop * 2 + offset);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void initPopPath(float x) {
		initRectF(x);
		// 初始化气泡path并设置起点
		path = new Path();
		thumbX = getThumb().getBounds().centerX();
		thumbWidth = getThumb().getBounds().width() / 2;

		// The triangle's base lies on the bubble's bottom edge y = pathHeight and its tip points
		// down by triangleWidth / 2. With width 20 it is 20 px wide and 10 px deep, centered on
		// thumbX + paddingLeft - thumbWidth.
		path.moveTo(thumbX - triangleWidth / 2 + getPaddingLeft() - thumbWidth, pathHeight);
		// 画气泡三角形路径
		path.lineTo(thumbX + getPaddingLeft() - thumbWidth, pathHeight + triangleWidth / 2);
		path.lineTo(thumbX + triangleWidth / 2 + getPaddingLeft() - thumbWidth, pathHeight);

		path.close();

	}

	private void initRectF(float x) {
		if (rectF == null) {
			rectF = new RectF(x, 0, pathWidth, pathHeight - progressBarY);
		}
		// Keeps the bubble at x while it fits, and otherwise pins its right edge textpaddingleft +
		// textsize / 2 from the view's right. Example: with view width 1000, pathWidth 150 and the
		// defaults, x below 820 gives x..x+150, and larger x gives 825..975.
		if ((pathWidth + x) < getWidth() - textsize) {
			rectF.set(x, 0, pathWidth + x, pathHeight);
		} else {
			rectF.set(getWidth() - pathWidth - textpaddingleft - textsize / 2, 0, getWidth() - textpaddingleft - textsize / 2, pathHeight);
		}
	}

	// 初始化绘图类
	private void initDraw() {
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setTypeface(Typeface.DEFAULT); // 设置字体
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setTextSize(textsize);
		mPaint.setColor(getResources().getColor(R.color.yellow));

		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setTextSize(textsize);
		linePaint.setColor(0xffffffff);
		linePaint.setStyle(Paint.Style.STROKE);

		// 气泡画笔
		pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		pathPaint.setTypeface(Typeface.DEFAULT); // 设置字体
		pathPaint.setStrokeWidth(5);
		pathPaint.setStyle(Paint.Style.FILL);
		pathPaint.setColor(getResources().getColor(R.color.yellow));
	}

	private void initPathSize(String text, int textsize) {
		float strwidth = mPaint.measureText(text);
		pathWidth = (int) strwidth + textpaddingleft * 2;
		pathHeight = textpaddingtop * 2 + textsize;
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
			progressBarY = getProgressDrawable().getBounds().top;
			mText = getProgress() + "元";
			initPathSize(mText, textsize);
			mTextWidth = mPaint.measureText(mText);
			Rect bounds = getProgressDrawable().getBounds();
			// The integer fraction of the track width for the current value, plus pathWidth / 2 -
			// mTextWidth / 2 + textpaddingleft. That sum is about 2 * textpaddingleft, because
			// pathWidth adds textpaddingleft on each side. Example: track 800, progress 250000,
			// max 1000000 gives 200, so xText is about 220.
			float xText = bounds.width() * getProgress() / getMax() + pathWidth / 2 - mTextWidth / 2 + textpaddingleft;
			float yText = textpaddingtop + pathHeight / 2 + getTextHei() / 4;

			initPopPath(xText);
			canvas.drawPath(path, pathPaint);
			canvas.drawRoundRect(rectF, 10, 10, pathPaint);

			// Estimates the text width as textsize per character after the first. If that passes
			// width - textsize, the text is drawn at the pinned bubble position instead of
			// following xText.
			if (textsize * (mText.length() - 1) + xText < (getWidth() - textsize)) {
				canvas.drawText(mText, textpaddingleft + xText, yText - textpaddingtop / 2, linePaint);
			} else {
				canvas.drawText(mText, getWidth() - pathWidth - textpaddingleft, yText - textpaddingtop / 2, linePaint);
			}
		} catch (Exception e) {
			// Exceptions are printed and swallowed instead of leaving onDraw.
			e.printStackTrace();
		}
	}

	public void setTextSize(int textsize) {
		this.textsize = textsize;
		mPaint.setTextSize(textsize);
	}

	public void setTextColor(int color) {
		mPaint.setColor(color);
	}

	/**
	 * 设置文本与边框的边距
	 */
	public void setTextPadding(int top, int left) {
		textpaddingleft = left;
		textpaddingtop = top;
	}

	/**
	 * 获取字体高度
	 */
	private float getTextHei() {
		Paint.FontMetrics fm = mPaint.getFontMetrics();
		// Distance from the font's top to its descent, rounded up, plus 2 px. onDraw adds a
		// quarter of it to place the baseline.
		return (float) Math.ceil(fm.descent - fm.top) + 2;
	}

	public int getTextpaddingleft() {
		return textpaddingleft;
	}

	public int getTextpaddingtop() {
		return textpaddingtop;
	}

	public int getTextsize() {
		return textsize;
	}

	@Override
	public void setMax(int max) {
		// Stores max - min in the framework, so setMin must come first for the offset to apply.
		// Example: setMin(1000) then setMax(5000) gives a framework max of 4000.
		super.setMax(max - min);
	}

	@Override
	public void setMin(int min) {
		// Only records min. It neither re-applies setMax nor calls the framework setMin.
		this.min = min;
	}

	@Override
	public int getProgress() {
		// Continuing the example, a framework progress of 2000 reads back as 3000, which onDraw
		// shows as 3000元.
		return super.getProgress() + min;
	}

	@Override
	public void setProgress(int progress) {
		// The inverse of getProgress: setProgress(3000) with min 1000 stores 2000.
		super.setProgress(progress - min);
	}

}
