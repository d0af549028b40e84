/*
 * Purchase popup screen for a goods item passed as the serializable intent extra "bean": onCreate
 * sets the layout, then initData fills the name, stock and discounted price views, loads the
 * product image with Glide and keeps the stock as an int. The buy button's click, wired by the
 * generated binder, checks the item's stock before moving on to the pay-password step.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.GoodsDetailEntity;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.view.QuantityView;
import com.bumptech.glide.Glide;

import java.util.Map;

public class GoodsBuyPopupActivity extends BaseActivity{
    @Bind(R.id.buy)
    TextView buyBtn;
    @Bind(R.id.num)
    QuantityView num;
    @Bind(R.id.images)
    ImageView mImagesImageView;//商品图片
    @Bind(R.id.name)
    TextView mNameTextView;//商品名
    @Bind(R.id.stock)
    TextView mStockTextView;//库存
    @Bind(R.id.golds)
    TextView mGoldsTextView;//优惠价
    /**
     * Stays null when the "bean" extra is absent, in which case no view is filled and the views
     * keep their layout content.
     */
    private GoodsDetailEntity bean;
    /**
     * Set only when bean is present; for a stock string of "12" it holds 12.
     */
    private int stock;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,R.layout.layout_popup_window_buy);
        initAction();
        // initData writes to the annotated views, so it runs after the base setup with this
        // layout.
        initData();
    }

    @Override
    protected void loadData() {

    }

    private void initAction(){
    }
    private void initData(){
        bean = (GoodsDetailEntity) IntentUtil.getIntentSerializable(this,"bean");
        if(bean != null){
            mNameTextView.setText(StringUtil.getNotNullString(bean.getName(),""));
            // A stock of "12" is shown as "库存：12"; the golds value is framed the same way as a
            // points price.
            mStockTextView.setText(String.format("库存：%s",bean.getStock()));
            mGoldsTextView.setText(String.format("优惠价：%s积分",bean.getGolds()));
            // Glide loads the detail_images value into the image view and shows the default user
            // icon if the load fails.
            Glide.with(this)
                    .load(bean.getDetail_images())
                    .error(R.drawable.user_icon_default)//如果失败显示
                    .into(mImagesImageView);
            stock= Integer.parseInt(bean.getStock());
        }

    }
    @OnClick({R.id.buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy:
                // A stock string of "0" shows the out-of-stock toast and stops; any other value
                // goes on to judgePayPassword.
                if(Integer.parseInt(bean.getStock()) == 0){
                    ToastManager.getInstance(GoodsBuyPopupActivity.this).shortToast("商品没有库存了，下次请赶早");
                }else{
                    judgePayPassword();

                }
                break;
        }
    }
    public void judgePayPassword(){
        Map<String,Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q","Judge_paypassword");
        param.put("user_id", CurrentUser.getInstance().getUserData().getUser_id());

    }

}
