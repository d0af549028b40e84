/*
 * Wraps an Android CountDownTimer that ticks every second. Each tick reformats the remaining
 * milliseconds into the view's text, and the finish callback clears the timer reference before
 * notifying the listener.
 */
package com.android.ifm.facaishu.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that counts down: after setMillisInFuture and startCountDown it shows the time left
 * as hh:mm:ss each second, and at zero tells the OnCountDownFinishListener. stopCountDown stops
 * it without telling.
 */
public class CountDownTimerTextView extends TextView {

    public interface OnCountDownFinishListener {
        void onCountDownFinish();
    }

    private long millisInFuture;
    private CountDownTimer timer;
    private OnCountDownFinishListener listener;

    public CountDownTimerTextView(Context context) {
        super(context);
    }

    public CountDownTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.listener = listener;
    }

    public void startCountDown() {
        // Cancels any running countdown first, so calling start twice never leaves two timers
        // writing the text.
        stopCountDown();
        // Shows the full time at once instead of waiting for the first tick.
        showTime(millisInFuture);
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Cleared before the listener runs, so a listener that calls startCountDown again
                // finds no old timer to cancel.
                timer = null;
                if (listener != null) {
                    listener.onCountDownFinish();
                }
            }
        };
        timer.start();
    }

    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void showTime(long millis) {
        // Rounds up to whole seconds: 1500 ms shows 00:00:02 and 3661000 ms shows 01:01:01. Hours
        // are not wrapped, so 100 hours still prints as 100.
        long seconds = (millis + 999) / 1000;
        setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
