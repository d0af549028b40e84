/*
 * Inflates one sheet layout and routes the two choice buttons straight to the caller's listener,
 * which can tell them apart by the clicked view's id. Cancel, or a release above the sheet's
 * pop_layout, dismisses the popup. Showing the popup is left to the caller.
 */
package com.android.ifm.facaishu.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.ifm.facaishu.R;

/**
 * Bottom popup for choosing a picture: take a photo (R.id.btn_take_photo) and choose from the
 * album (R.id.btn_pick_photo) go to the caller's listener; cancel, or a tap above the sheet,
 * closes it.
 */
public class PicPopupWindow extends PopupWindow {

    private final View mMenuView;

    public PicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        mMenuView = LayoutInflater.from(context).inflate(R.layout.view_pic_popup_window, null);
        mMenuView.findViewById(R.id.btn_take_photo).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.btn_pick_photo).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key and touch input while it is open.
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // Paints a translucent dark backdrop over the area around the sheet.
        setBackgroundDrawable(new ColorDrawable(0x33000000));
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This is the sheet's top edge inside the popup; any point above it is the dimmed
                // backdrop.
                int top = mMenuView.findViewById(R.id.pop_layout).getTop();
                if (event.getAction() == MotionEvent.ACTION_UP && event.getY() < top) {
                    dismiss();
                }
                // Consumes every touch on the root, so taps on the backdrop never reach views
                // below. The buttons still receive their own clicks.
                return true;
            }
        });
    }
}
