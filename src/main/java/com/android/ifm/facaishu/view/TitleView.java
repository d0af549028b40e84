/*
 * Builds a title bar by inflating R.layout.view_title into this RelativeLayout and setting up its
 * left button, title text and right button from the TitleView styled attributes. Clicks go to an
 * OnLeftAndRightClickListener when one is set. Without a listener, the left button finishes the
 * hosting Activity unless flag has been cleared, and the right button does nothing. The public
 * setters change visibility and text after construction.
 */
package com.android.ifm.facaishu.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ifm.facaishu.R;

public class TitleView extends RelativeLayout {
	/**
	 * @Fields leftTextView : TODO(the return button)
	 */
	private TextView leftTextView;
	/**
	 * @Fields titleTextView : TODO(title name)
	 */
	private TextView titleTextView;

	private String rightText;
	private Button rightButton;
	private OnLeftAndRightClickListener listener;
	private View leftButton;
	private ImageView backImage;
	/**
	 * When true and no listener is set, a left click finishes the Activity. setBackImageVisible
	 * writes it.
	 */
	private boolean flag = true;

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_title, this);
		leftTextView = (TextView) findViewById(R.id.leftText);
		leftButton = findViewById(R.id.leftButton);
		rightButton = (Button) findViewById(R.id.rightButton);
		titleTextView = (TextView) findViewById(R.id.titleTextView);
		backImage = (ImageView) findViewById(R.id.back_image);
		leftButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The listener takes precedence. The finish fallback casts the constructor's
				// context to Activity.
				if (listener != null) {
					listener.onLeftButtonClick();
				} else if (flag) {
					((Activity) context).finish();
				}
			}
		});

		rightButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (listener != null) {
					listener.onRightButtonClick(rightButton);
				}
			}
		});

		// Attributes are read by raw position 0 to 13 in the R.styleable.TitleView array, so these
		// indexes must match the attribute order declared there.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
		int leftBtnBackground = typedArray.getResourceId(0, 0);
		int rightBtnBackground = typedArray.getResourceId(5, 0);
		int middleBtnBackground = typedArray.getResourceId(9, 0);

		String leftText = typedArray.getString(1);
		float leftTextSize = typedArray.getDimension(2, 0);
		int leftTextColor = typedArray.getColor(4, 0);
		String rightText = typedArray.getString(6);// 获取右边的默认文本
		// Falls back to the rightText field, which nothing has assigned yet in this constructor.
		// It is therefore null, and the right button ends up hidden.
		if (rightText == null) {
			rightText = this.rightText;
		}

		// 获取右边的默认文本字体大小
		float rightTextSize = typedArray.getDimensionPixelOffset(7, 14);
		// 获取右边的默认文本字体颜色
		int rightTextColor = typedArray.getColor(8, 0);
		// A color of 0 counts as unset and becomes black. The title color follows the same rule,
		// but the left text color is used as read.
		if (rightTextColor == 0) {
			rightTextColor = Color.BLACK;
		}

		String middleText = typedArray.getString(10);
		float middleTextSize = typedArray.getDimension(11, 0);
		int middleTextColor = typedArray.getColor(12, 0);

		// Index 13 hides backImage, and index 3 hides and fully disables leftButton. Both default
		// to shown.
		boolean isLeftImageShow = typedArray.getBoolean(13, true);
		if (!isLeftImageShow) {
			backImage.setVisibility(View.GONE);
		}
		boolean isLeftButton = typedArray.getBoolean(3, true);
		if (!isLeftButton) {
			leftButton.setVisibility(View.GONE);
			leftButton.setEnabled(false);
			leftButton.setFocusable(false);
			leftButton.setFocusableInTouchMode(false);
			leftButton.setClickable(false);
		}
		typedArray.recycle();

		leftTextView.setBackgroundResource(leftBtnBackground);
		leftTextView.setText(leftText);
		// The size is applied in pixels only when the attribute gave a nonzero dimension.
		// Otherwise the layout's size stays.
		if (leftTextSize != 0) {
			leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
		}
		leftTextView.setTextColor(leftTextColor);

		rightButton.setBackgroundResource(rightBtnBackground);
		rightButton.setText(rightText);
		// Null, empty or whitespace-only text removes the button from layout with GONE. Otherwise
		// the size from index 7 is applied in sp.
		if (rightText == null || rightText.trim().equals("")) {
			rightButton.setVisibility(View.GONE);
		} else {
			rightButton.setTextSize(rightTextSize);
			rightButton.setVisibility(View.VISIBLE);
		}
		rightButton.setTextColor(rightTextColor);
		// Runs after both branches, so the right button's text size ends at 14 sp whatever index 7
		// held.
		rightButton.setTextSize(14);

		titleTextView.setBackgroundResource(middleBtnBackground);
		titleTextView.setText(middleText);
		if (middleTextSize != 0) {
			titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, middleTextSize);
		}
		// 未设置标题颜色时默认黑色
		if (middleTextColor == 0) {
			middleTextColor = Color.BLACK;
		}
		titleTextView.setTextColor(middleTextColor);

		// When the layout gave no id (View.NO_ID is -1), assigns R.id.titleView.
		if (getId() == -1) {
			setId(R.id.titleView);
		}
	}

	public void setOnLeftAndRightClickListener(OnLeftAndRightClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Toggles backImage only, and leftButton keeps handling clicks. Hiding uses INVISIBLE, which
	 * keeps the space.
	 */
	public void setLeftButtonVisibility(boolean flag) {
		if (flag) {
			this.backImage.setVisibility(View.VISIBLE);
		} else {
			this.backImage.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Besides toggling leftButton, stores flag, so false also stops the finish fallback in the
	 * left click handler when no listener is set.
	 */
	public void setBackImageVisible(boolean flag) {
		this.flag = flag;
		if (flag) {
			leftButton.setVisibility(View.VISIBLE);
		} else {
			leftButton.setVisibility(View.INVISIBLE);
		}
	}

	public void setRightButtonVisibility(boolean flag) {
		if (flag) {
			this.rightButton.setVisibility(View.VISIBLE);
		} else {
			this.rightButton.setVisibility(View.INVISIBLE);
		}
	}

	public Button getRightButton() {
		return rightButton;
	}

	/**
	 * Receives both bar clicks. onRightButtonClick is handed the right button itself.
	 */
	public interface OnLeftAndRightClickListener {
		public void onLeftButtonClick();

		public void onRightButtonClick(Button button);
	}

	public void setMiddleText(String middleText) {
		titleTextView.setText(middleText);
	}

	/**
	 * Uses the same empty-text rule as the constructor, and resets the text size to 14 sp on each
	 * call.
	 */
	public void setRightText(String rightText) {
		rightButton.setText(rightText);
		if (rightText == null || rightText.trim().equals("")) {
			rightButton.setVisibility(View.GONE);
		} else {
			rightButton.setVisibility(View.VISIBLE);
		}
		rightButton.setTextSize(14);
	}

}
