/*
 * Shows a recharge-success advert image in a dialog built on the dialog_buysuccess layout, with
 * the content layout sliding down from above when shown and sliding back up before it closes.
 * setUrl loads the picture through Fresco. show sizes the window and starts the entry slide, which
 * also stores the distance used by the exit slide. The close button and an upward fling start
 * endAnimation, whose listener dismisses the dialog when the slide ends, and isrun keeps a second
 * slide from starting in the meantime. Tapping the image dismisses the dialog at once.
 */
package com.android.ifm.facaishu.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.util.ViewUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 *描述：充值成功广告界面
 */
public class BuySuccessDialog extends Dialog{
    private Context context;
    private View view;
    private SimpleDraweeView image_advert;
    private ImageButton close_advert_button;
    private String advertUrl;
    private RelativeLayout layout_outside;
    /**
     * Exit slide distance, window height minus 120, written by startAnimation.
     */
    private int height;
    /**
     * Set only while the exit slide runs, between its start and end callbacks.
     */
    private boolean isrun;

    GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean filte = false;
            // An upward drag of more than 200 raw pixels counts as a close gesture; smaller or
            // downward flings go to the base listener, which reports them as unhandled.
            if(e1.getRawY() - e2.getRawY() > 200){
                if(!isrun){
                    endAnimation();
                }
                filte = true;
            }else {
                filte = super.onFling(e1, e2, velocityX, velocityY);
            }
            return filte;
        }

    });

    /**
     * The overrides only forward to the base listener, so load results change nothing here.
     */
    ControllerListener controllerListener = new BaseControllerListener() {
        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            super.onFinalImageSet(id, imageInfo, animatable);
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            super.onFailure(id, throwable);
        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {
            super.onIntermediateImageFailed(id, throwable);
        }
    };


    public BuySuccessDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_buysuccess, null);
        setContentView(view);

        image_advert = (SimpleDraweeView) view.findViewById(R.id.image_advert);
        image_advert.setOnClickListener(onClickListener);
        layout_outside = (RelativeLayout) view.findViewById(R.id.layout_outside);
        layout_outside.setOnClickListener(onClickListener);
        close_advert_button = (ImageButton) view.findViewById(R.id.close_advert_button);
        close_advert_button.setOnClickListener(onClickListener);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show so the window exists, and startAnimation reads the height
        // attribute only after ViewUtil.SetDialogwh has run.
        ViewUtil.SetDialogwh(this, getWindow().getWindowManager(), true, true);
        startAnimation(getWindow().getAttributes().height);
    }

    
    public void setUrl(String url, String advertUrl){
        this.advertUrl = advertUrl;
        // A null or empty url keeps the image already in the view.
        if(!TextUtils.isEmpty(url)) {
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(url))
                    .setControllerListener(controllerListener).build();
            image_advert.setController(controller);
        }
    }

    
    public void startAnimation(int height){
        // Entry travel is the full height, but the stored exit travel is 120 px less; for a 1280
        // px window the layout enters from -1280 and leaves to -1160.
        this.height = height - 120;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -height, 0);
        translateAnimation.setDuration(800);
        // Keeps the layout at its resting place after the slide instead of letting it snap back.
        translateAnimation.setFillAfter(true);
        layout_outside.startAnimation(translateAnimation);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's output is ignored, so base touch handling still happens for every event.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    
    public void endAnimation(){
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -height);
        translateAnimation.setDuration(800);
        translateAnimation.setFillAfter(true);
        layout_outside.startAnimation(translateAnimation);
        // onAnimationEnd is the only place where a slide leads to a dismiss, so the close button
        // and the fling both rely on it.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isrun = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isrun = false;
                // isrun is cleared before dismissing, so the dialog can run the exit slide again
                // if it is shown later.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.image_advert:
                    if(!isrun){
                        endAnimation();
                    }
                    // Dismisses immediately, cutting off the exit slide that was just started.
                    dismiss();
                    break;
                // Clicks on layout_outside also arrive here but match no case, so they do nothing.
                case R.id.close_advert_button:
                    if(!isrun){
                        endAnimation();
                    }
                    break;

            }
        }
    };
}
