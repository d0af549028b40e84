/*
 * Presents a share screen whose rows each start one action when tapped. Six rows send a share
 * through the ShareUtil singleton, with each row calling a different ShareUtil method or media
 * value. Two more rows open the barcode screen and the share-rule screen. The layout alone
 * describes the screen, so no data is loaded.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class BeeShareActivity extends BaseActivity {
    @Bind(R.id.weixin)
    LinearLayout weixin;
    @Bind(R.id.weixin_py)
    LinearLayout weixinPy;
    @Bind(R.id.sina)
    LinearLayout sina;
    @Bind(R.id.qq)
    LinearLayout qq;
    @Bind(R.id.qq_zone)
    LinearLayout qqZone;
    @Bind(R.id.phone)
    LinearLayout phone;
    @Bind(R.id.barcode)
    LinearLayout barcode;
    @Bind(R.id.bee_rule_btn)
    LinearLayout beeRuleBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.fragment_bee_share);
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.weixin)
    public void shareWeixin(View view) {
        ShareUtil.getInstance(this).shareToWeixin(this);
    }

    @OnClick(R.id.weixin_py)
    public void shareWeixinCircle(View view) {
        ShareUtil.getInstance(this).shareToWeixinCircle(this);
    }

    @OnClick(R.id.sina)
    public void shareSina(View view) {
        // Sina goes through the generic share call with an explicit Umeng SHARE_MEDIA value, while
        // the other channels each use a dedicated ShareUtil method.
        ShareUtil.getInstance(this).share(this, SHARE_MEDIA.SINA);
    }

    @OnClick(R.id.qq)
    public void shareQQ(View view) {
        ShareUtil.getInstance(this).shareToQQ(this);
    }

    @OnClick(R.id.qq_zone)
    public void shareQZone(View view) {
        ShareUtil.getInstance(this).shareToQzone(this);
    }

    @OnClick(R.id.phone)
    public void shareSMS(View view) {
        ShareUtil.getInstance(this).shareToSMS(this);
    }

    @OnClick(R.id.barcode)
    public void shareBarCode(View view) {
        // The barcode and rule rows navigate instead of sharing, passing IntentUtil only this
        // activity and the target class.
        IntentUtil.startActivity(this, BarCodeActivity.class);
    }


    @OnClick(R.id.bee_rule_btn)
    public void gotoShareRule(View view) {
        IntentUtil.startActivity(this, BeeShareRuleActivity.class);
    }
}
