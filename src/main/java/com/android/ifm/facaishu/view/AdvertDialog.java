/*
 * Shows a start-up advert image in a dialog whose content layout slides down from above when shown
 * and slides back up before the dialog closes. setUrl loads the picture through Fresco and stores
 * the click target. show sizes the window and then calls startAnimation with the window height,
 * which also stores the distance that endAnimation later uses. Tapping the image, tapping the
 * close button or flinging upward all lead to endAnimation, whose listener dismisses the dialog
 * when the slide ends, and the isrun flag keeps a second exit slide from starting while one is
 * running. Tapping the image also opens ActionDetailActivity with the advert link.
 */
package com.android.ifm.facaishu.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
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
import com.android.ifm.facaishu.activity.ActionDetailActivity;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ViewUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 *描述：程序启动界面广告
 */
public class AdvertDialog extends Dialog{
    private Context context;
    private View view;
    private SimpleDraweeView image_advert;
    private ImageButton close_advert_button;
    private String advertUrl;
    private RelativeLayout layout_outside;
    /**
     * Exit slide distance in pixels, set by startAnimation to the window height minus 120, so it
     * is 0 until show has run.
     */
    private int height;
    /**
     * True from the start to the end of the exit slide; every caller of endAnimation checks it
     * first.
     */
    private boolean isrun;

    GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean filte = false;
            // Raw Y falls as the finger moves up, so this is an upward fling of more than 200 px;
            // for example, moving from 900 to 650 gives 250 and closes the dialog.
            if(e1.getRawY() - e2.getRawY() > 200){
                if(!isrun){
                    endAnimation();
                }
                // Reports the fling as handled even when the exit slide was already running.
                filte = true;
            }else {
                filte = super.onFling(e1, e2, velocityX, velocityY);
            }
            return filte;
        }

    });

    /**
     * Each override only calls the base listener, so a load success or failure adds no behaviour
     * beyond Fresco's own.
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


    public AdvertDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_advert, null);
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
        // The window is shown first, and its height attribute is read only after
        // ViewUtil.SetDialogwh has run.
        super.show();
        ViewUtil.SetDialogwh(this, getWindow().getWindowManager(), true, true);
        startAnimation(getWindow().getAttributes().height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Feeds every touch to the detector so that upward flings are seen; the detector's result
        // is ignored and the base handling still runs.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * 设置图片地址
     * @param url       图片地址
     * @param advertUrl 广告点击事件
     */
    public void setUrl(String url, String advertUrl){
        // Stored even when url is empty; the image click calls contains on it, so it must be
        // non-null before the image is tapped.
        this.advertUrl = advertUrl;
        // A null or empty url leaves the current image as it is.
        if(!TextUtils.isEmpty(url)) {
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(url))
                    .setControllerListener(controllerListener).build();
            image_advert.setController(controller);
        }
    }

    /**
     * 进入动画
     * @param height
     */
    public void startAnimation(int height){
        // The entry slide uses the full height, while the stored exit distance is 120 px shorter;
        // with a height of 1920 the layout enters from -1920 and later leaves to -1800.
        this.height = height - 120;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -height, 0);
        translateAnimation.setDuration(800);
        // Fill-after keeps the layout at the end position once the slide stops.
        translateAnimation.setFillAfter(true);
        layout_outside.startAnimation(translateAnimation);
    }

    /**
     * 离开动画
     */
    public void endAnimation(){
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -height);
        translateAnimation.setDuration(800);
        translateAnimation.setFillAfter(true);
        layout_outside.startAnimation(translateAnimation);
        // The listener is attached right after the start call; isrun only flips in
        // onAnimationStart, so it stays false until the slide actually begins.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isrun = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isrun = false;
                // Closing the dialog here lets the whole 800 ms exit slide play first.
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
            // Clicks on layout_outside also reach this switch but match no case, so they do
            // nothing.
            switch (v.getId()){
                case R.id.image_advert:
                    if(!isrun){
                        endAnimation();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("weburl", advertUrl);
                    // A link containing logintrue=1 also puts the needLogin flag into the bundle
                    // passed to ActionDetailActivity.
                    if(advertUrl.contains("logintrue=1")){
                        bundle.putBoolean("needLogin", true);
                    }
                    IntentUtil.startActivity(context, ActionDetailActivity.class, bundle);
                    // Dismisses at once, so the exit slide started above is cut off rather than
                    // waiting for its end listener.
                    dismiss();
                    break;
                // The close button only starts the exit slide, and that slide's end listener
                // closes the dialog.
                case R.id.close_advert_button:
                    if(!isrun){
                        endAnimation();
                    }
                    break;

            }
        }
    };
}
