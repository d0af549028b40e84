/*
 * Splits its height into equal cells, one per entry of LETTERS, and uses the same division both to
 * draw each letter and to map a touch's y to a letter. choose holds the highlighted index. A touch
 * sets choose and the background tint; a release clears them and hides the TextView.
 */
package com.android.ifm.facaishu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A-Z (and #) index down the side of a list. Touching or sliding over a letter highlights it,
 * shows it in the given TextView and tells the listener; letting go hides the TextView.
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * -1 means no letter is highlighted.
     */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getHeight() / (float) LETTERS.length;
        // The text fills 80 percent of a cell but no more than 60 percent of the width, so a
        // narrow bar does not clip the letters.
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.6f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? 0xfff25a3c : 0xff666666);
            paint.setFakeBoldText(i == choose);
            // The baseline sits 80 percent of the way down each cell, so each letter stays inside
            // its own cell.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.8f, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Uses the same cell division as onDraw: height 540 and y 100 give 100 / 540 * 27 = 5, the
        // letter F.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // A release or cancel clears the highlight. Any other action over a new in-range letter
        // highlights it, and the listener fires only when the letter changes, not on every move
        // inside one cell.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(0x00000000);
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            setBackgroundColor(0x22000000);
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textDialog != null) {
                textDialog.setText(LETTERS[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Consumes the whole gesture, so the moves and the release keep arriving here.
        return true;
    }
}
