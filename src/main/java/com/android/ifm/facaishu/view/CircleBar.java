/*
 * Draws a ring split into red, yellow, green and blue segments that grow round a grey track over
 * time. colorParam sets each colour's share. startTime then runs a timer that posts a message
 * every 3 ms to the handler, which advances a tick counter, grows each arc while the counter is
 * within that colour's cumulative threshold, and redraws. onMeasure keeps the view square and
 * fixes the rectangle that every arc is drawn in.
 */
package com.android.ifm.facaishu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public class CircleBar extends View {

    private Paint mDefaultWheelPaint;
    private Paint mBlueeWheelPaint;
    private Paint mGreenWheelPaint;
    private Paint mYellowWheelPaint;
    private Paint mRedWheelPaint;

    private Paint mColorWheelPaint;

    private RectF mColorWheelRectangle = new RectF();
    private float mColorWheelRadius;


    private float circleStrokeWidth;
    /**
     * Sweep angles in degrees for each colour, grown by the handler and read by onDraw.
     */
    private float mRedAnglePer = 0.0f;
    private float mYellowAnglePer = 0.0f;
    private float mGreenAnglePer = 0.0f;
    private float mBlueAnglePer = 0.0f;

    private float mSweepAngle;
    private int mCount;

    private Timer time;



    /**
     * Tick counter; each tick adds unit (0.36) degrees, so 1000 ticks make a full 360 degree turn.
     */
    private int timer = 1;
    /**
     * Tick thresholds, ten per unit passed to colorParam and summed in order; shares that add up
     * to 100 fill the ring exactly.
     */
    private float red = 1;
    private float yellow = 1;
    private float green = 1;
    private float blue = 1;
    private float unit = 0.36f;

    /**
     * Created during construction without a looper argument, so messages are handled on the thread
     * that built the view, and invalidate runs there rather than on the timer thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 10) {
                timer++;
                // Stops the timer after the full turn; the message for this tick is still applied.
                if(timer>=1000){
                    time.cancel();
                }
                // Each colour keeps growing until the counter passes its cumulative threshold,
                // then freezes; with shares 25, 25, 25 and 25 the thresholds are 250, 500, 750 and
                // 1000, so red stops at 90 degrees, yellow at 180, green at 270 and blue at 360.
                if (timer <= red) {
                    mRedAnglePer = timer * unit;
                }
                if (timer <= red+ yellow) {
                    mYellowAnglePer = timer *unit;
                }
                if (timer <= red + yellow + green) {
                    mGreenAnglePer = timer * unit;
                }
                if (timer <= red + yellow + green + blue) {
                    mBlueAnglePer = timer * unit;
                }
                invalidate();
            }
        }
    };


    public CircleBar(Context context) {
        super(context);
        init(null, 0);
    }

    public CircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CircleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        circleStrokeWidth = 40;
        mDefaultWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDefaultWheelPaint.setColor(0xffd3d3d3);   //灰
        mDefaultWheelPaint.setStyle(Paint.Style.STROKE);
        mDefaultWheelPaint.setStrokeWidth(circleStrokeWidth);

        mBlueeWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBlueeWheelPaint.setColor(0xff117abd);   //蓝
        mBlueeWheelPaint.setStyle(Paint.Style.STROKE);
        mBlueeWheelPaint.setStrokeWidth(circleStrokeWidth);
        mSweepAngle = 0;

        mGreenWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGreenWheelPaint.setColor(0xff99ff00);   //绿
        mGreenWheelPaint.setStyle(Paint.Style.STROKE);
        mGreenWheelPaint.setStrokeWidth(circleStrokeWidth);

        mYellowWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mYellowWheelPaint.setColor(0xfffed334);   //黄
        mYellowWheelPaint.setStyle(Paint.Style.STROKE);
        mYellowWheelPaint.setStrokeWidth(circleStrokeWidth);

        mRedWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRedWheelPaint.setColor(0xffff0033);   //红
        mRedWheelPaint.setStyle(Paint.Style.STROKE);
        mRedWheelPaint.setStrokeWidth(circleStrokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The full grey circle is the track; every arc starts at 90 degrees, the bottom of the
        // circle, and sweeps clockwise.
        canvas.drawArc(mColorWheelRectangle, 90, 360, false, mDefaultWheelPaint);
        // Longer arcs are drawn first and shorter ones over them, so each colour shows only on the
        // stretch beyond the previous one.
        canvas.drawArc(mColorWheelRectangle, 90, mBlueAnglePer, false, mBlueeWheelPaint);
        canvas.drawArc(mColorWheelRectangle, 90, mGreenAnglePer, false, mGreenWheelPaint);
        canvas.drawArc(mColorWheelRectangle, 90, mYellowAnglePer, false, mYellowWheelPaint);
        canvas.drawArc(mColorWheelRectangle, 90, mRedAnglePer, false, mRedWheelPaint);

        Rect bounds = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Uses the smaller side so the view is square.
        int min = Math.min(width, height);

        setMeasuredDimension(min, min);

        // Holds the far edge of the arc box, not a radius; with a 400 px side and a 40 px stroke
        // the box runs from 40,40 to 360,360, and half the stroke reaches out to 20 px from each
        // edge.
        mColorWheelRadius = min - circleStrokeWidth ;
        mColorWheelRectangle.set(circleStrokeWidth, circleStrokeWidth, mColorWheelRadius, mColorWheelRadius);
    }

    public void setSweepAngle(float sweepAngle) {
        mSweepAngle = sweepAngle;
    }


    public void startTime(){
        // A daemon timer, so it does not keep the process alive.
        time = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 10;
                handler.sendMessage(msg);
            }
        };
        // The first tick comes after 500 ms and then one every 3 ms, so the 1000 ticks take about
        // three seconds at the least.
        time.schedule(timerTask,500,3);
    }

    public void colorParam(float red,float yellow,float green, float blue){
        // Scales a share to ticks; a share of 25 becomes 250 ticks, which is 90 degrees.
        this.red = red * 10;
        this.yellow = yellow * 10;
        this.green = green * 10;
        this.blue = blue * 10;
    }
    /**
     * Same scaling for double input, narrowed to float before the multiplication.
     */
    public void colorParam(double red,double yellow,double green, double blue){
        this.red = (float) red * 10;
        this.yellow = (float) yellow * 10;
        this.green = (float) green * 10;
        this.blue = (float) blue * 10;
    }
}
