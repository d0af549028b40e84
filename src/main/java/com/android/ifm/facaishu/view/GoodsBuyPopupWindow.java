/*
 * Bottom popup that shows a product's image, name, stock and points price and lets the user pick a
 * quantity before buying. The constructor inflates the layout, fills the views from the
 * GoodsDetailEntity, wires the caller's click listener to the buy button and sets the quantity
 * picker's bounds from the stock. The caller reads the chosen amount back with getGoodNum. A touch
 * released above the panel, or a dismiss call, closes it.
 */
package com.android.ifm.facaishu.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.entity.GoodsDetailEntity;
import com.android.ifm.facaishu.util.StringUtil;
import com.bumptech.glide.Glide;

/**
 *描述：商品购买弹框
 */
public class GoodsBuyPopupWindow extends PopupWindow implements View.OnClickListener{
    private Context context;

    private CustomButton buy;
    private QuantityView quantityView;

    private ImageView mImagesImageView;
    private TextView mNameTextView,mStockTextView,mGoldsTextView;

    private View mMenuView;
    /**
     * Stock parsed from the entity in initData.
     */
    private int stock;
    private GoodsDetailEntity bean;

    /**
     * bean must be non-null and its stock must be an integer string, because the quantity bounds
     * below parse it outside initData's null check; a non-numeric stock throws
     * NumberFormatException.
     */
    public GoodsBuyPopupWindow(Activity context, View.OnClickListener itemsOnClick, GoodsDetailEntity bean) {
        super(context);
        this.bean = bean;
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.layout_popup_window_buy, null);
        // The views must be looked up before the buy listener is attached and the data is filled
        // in.
        initView();
        buy.setOnClickListener(itemsOnClick);
        initData();
        initAction();
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);

        // Semi-transparent black backdrop behind the panel.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#33000000"));

        this.setBackgroundDrawable(dw);



        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Top of the panel within the popup's root view; a touch released above it lies
                // outside the panel.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y=(int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP && y < height) {
                    dismiss();
                }
                // Returning true consumes every touch that reaches the root view.
                return true;
            }
        });
        // Gives the picker a minimum of 1 and a maximum of the stock; a stock of "5" sets the
        // bounds to 1 and 5.
        quantityView.setMaxQuantity(Integer.parseInt(bean.getStock()));
        quantityView.setMinQuantity(1);
    }

    private void initView() {
        buy = (CustomButton) mMenuView.findViewById(R.id.buy);
        quantityView = (QuantityView) mMenuView.findViewById(R.id.num);
        mImagesImageView = (ImageView) mMenuView.findViewById(R.id.images);
        mNameTextView = (TextView) mMenuView.findViewById(R.id.name);
        mStockTextView = (TextView) mMenuView.findViewById(R.id.stock);
        mGoldsTextView = (TextView) mMenuView.findViewById(R.id.golds);
    }

    private void initAction() {

    }

    public int getGoodNum(){
        return quantityView.getQuantity();
    }

    private void initData() {
        if(bean != null) {
            mNameTextView.setText(StringUtil.getNotNullString(bean.getName(), ""));
            mStockTextView.setText(String.format("库存：%s", bean.getStock()));
            mGoldsTextView.setText(String.format("优惠价：%s积分", bean.getGolds()));

            // Loads only the first image, so the list must have at least one entry; the default
            // user icon is shown if loading fails.
            Glide.with(context)
                    .load(bean.getImages().get(0))
                    .error(R.drawable.user_icon_default)
                    .into(mImagesImageView);
            stock = Integer.parseInt(bean.getStock());
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void dismiss() {
        // Swaps the dim backdrop for a fully transparent one (alpha 0) before the base dismiss
        // runs.
        this.setBackgroundDrawable(new ColorDrawable(0x000000));
        super.dismiss();
    }

}
