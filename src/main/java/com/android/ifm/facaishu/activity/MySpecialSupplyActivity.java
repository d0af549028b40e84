/*
 * Shows the user's points-mall summary and routes its tiles to the related list screens. When
 * loadData runs, getList sends one request with the stored user_id. The success callback then
 * fills the name, points, grade, three order counts and two images from the first returned record.
 * onClick, wired through the ButterKnife binder, does one of two things. For the order-related
 * entries it builds a Bundle of status and flag strings and opens ExchangeRecordListActivity;
 * otherwise it opens the score, address or shop screen with no extras.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.MySpecialSupplyEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.GlideCircleTransform;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import java.util.Map;

/**
 * 我的特供
 */

public class MySpecialSupplyActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.user_icon)
    ImageView user_icon;//头像
    @Bind(R.id.level_icon)
    ImageView level_icon;//等级
    @Bind(R.id.niname)
    TextView niname;//用户名
    @Bind(R.id.credit_use)
    TextView credit_use;//当前积分
    @Bind(R.id.credit_grade)
    TextView credit_grade;//用户等级
    @Bind(R.id.ll_all)
    LinearLayout ll_all;//全部订单
    @Bind(R.id.ll_waiting_receive)
    LinearLayout ll_waiting_receive;//待收货
    @Bind(R.id.ll_waiting_send)
    LinearLayout ll_waiting_send;//待发货
    @Bind(R.id.tv_all)
    TextView tv_all;//全部
    @Bind(R.id.tv_waiting_receive)
    TextView tv_waiting_receive;//待收货
    @Bind(R.id.tv_waiting_send)
    TextView tv_waiting_send;//待发货

    @Bind(R.id.btn_exchange)
    TextView btn_exchange;//兑换


    @Bind(R.id.rl_score_record)
    RelativeLayout rl_score_record;//积分记录
    @Bind(R.id.rl_exchange_record)
    RelativeLayout rl_exchange_record;//兑换记录
    @Bind(R.id.rl_receive_address_manage)
    RelativeLayout rl_receive_address_manage;//收货地址管理
    @Bind(R.id.my_order)
    RelativeLayout my_order;//我的订单


    /**
     * Only inflates the layout through BaseActivity. The request is sent from loadData, not from
     * here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_my_special_supply);

    }

    private void initData() {
        getList();
    }

    /**
     * All eight tappable views bound by the binder end up here, and the branch is chosen by the
     * view id.
     */
    @OnClick({R.id.my_order, R.id.ll_all, R.id.ll_waiting_receive, R.id.ll_waiting_send
            , R.id.rl_score_record, R.id.rl_exchange_record, R.id.rl_receive_address_manage, R.id.btn_exchange})
    @Override
    public void onClick(View v) {
        // A fresh Bundle is made for each tap. Branches that open screens without extras leave it
        // unused.
        Bundle b = new Bundle();
        switch (v.getId()) {
            case R.id.my_order://我的订单
                b.putString("status", "all");
                b.putString("flag","myOrder");
                IntentUtil.startActivity(MySpecialSupplyActivity.this, ExchangeRecordListActivity.class, b);
                break;
            case R.id.ll_all://全部
                b.putString("status", "all");
                b.putString("flag","total");
                IntentUtil.startActivity(MySpecialSupplyActivity.this, ExchangeRecordListActivity.class, b);
                break;
            case R.id.ll_waiting_receive://待收货
                // For example, tapping the 待收货 tile passes status "0" and flag "sended", while 待发货
                // passes status "1" and flag "sending". The other order entries all pass status
                // "all" and differ only by flag.
                b.putString("status", "0");
                b.putString("flag","sended");
                IntentUtil.startActivity(MySpecialSupplyActivity.this, ExchangeRecordListActivity.class, b);
                break;
            case R.id.ll_waiting_send://待发货
                b.putString("status", "1");
                b.putString("flag","sending");
                IntentUtil.startActivity(MySpecialSupplyActivity.this, ExchangeRecordListActivity.class, b);
                break;
            case R.id.rl_score_record://积分记录
                IntentUtil.startActivity(MySpecialSupplyActivity.this, ScoreRecordListActivity.class);
                break;
            case R.id.rl_exchange_record://兑换记录
                b.putString("status", "all");
                b.putString("flag","exchRecord");
                IntentUtil.startActivity(MySpecialSupplyActivity.this, ExchangeRecordListActivity.class, b);
                break;
            case R.id.rl_receive_address_manage://收货地址管理
                IntentUtil.startActivity(MySpecialSupplyActivity.this, ReceiveAddressListActivity.class);
                break;
            case R.id.btn_exchange://去兑换
                IntentUtil.startActivity(MySpecialSupplyActivity.this, ShopActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request parameters and attaches a one-off manager whose onSuccess fills the
     * header, then sends a GET to the base URL. The result arrives later through the callback, not
     * as a return value.
     */
    private void getList() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("mall");
        param.put("q", "get_exchange_log_num");
        // Falls back to an empty user_id when none is stored, so the request is still sent.
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(MySpecialSupplyActivity.this).getString("user_id", ""));


        // The manager receives this activity and the inherited multiStateView. The new instance
        // replaces whatever the inherited obtainListHttpManager field held before.
        obtainListHttpManager = new ObtainListHttpManager<MySpecialSupplyEntity>(MySpecialSupplyActivity.this, multiStateView, null) {
            @Override
            protected void onSuccess(List<MySpecialSupplyEntity> datas, int total_page, CarouselImageEntity carouselImageEntity) {

                // Only the first record is read; any further records are ignored.
                MySpecialSupplyEntity myItem = datas.get(0);
                niname.setText(myItem.getNiname());
                credit_grade.setText(myItem.getCredit_grade());
                // The %d pattern requires getCredit_use to return an integer type. For example,
                // 1500 points shows as "1500".
                credit_use.setText(String.format("%d", myItem.getCredit_use()));
                // For example, if getAll returns 12, the label reads 全部（12）.
                tv_all.setText(String.format("全部（%s）", myItem.getAll()));
                // Each tile shows the count of the list it opens: 待收货 the shipped orders
                // (getDelivered), 待发货 the unshipped ones (getNon).
                tv_waiting_receive.setText(String.format("已发货（%s）", myItem.getDelivered()));
                tv_waiting_send.setText(String.format("未发货（%s）", myItem.getNon()));

                //头像
                Glide.with(MySpecialSupplyActivity.this).load(myItem.getAvatar_url()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new GlideCircleTransform(MySpecialSupplyActivity.this))
                        .crossFade().error(R.drawable.user_icon_default).into(user_icon);
                //等级
                Glide.with(MySpecialSupplyActivity.this).load(myItem.getFileurl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .crossFade().error(R.drawable.user_icon_default).into(level_icon);

            }
        };
        // Tells the manager which entity type to build from the response, before the request is
        // sent.
        obtainListHttpManager.configClass(MySpecialSupplyEntity.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }


    /**
     * This override of the BaseActivity hook starts the request through initData.
     */
    @Override
    protected void loadData() {
        initData();
    }


}
