/*
 * Shows the share panel of the bee screen and turns each tap into one action. Six buttons hand the
 * host activity to the ShareUtil singleton for a social target or SMS. The barcode button opens
 * BarCodeActivity, and the rule button opens ActionDetailActivity with a web address taken from
 * the host activity. Handlers are reached through their @OnClick ids and none of them reads its
 * view argument. loadData is empty because nothing is fetched.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.ActionDetailActivity;
import com.android.ifm.facaishu.activity.BarCodeActivity;
import com.android.ifm.facaishu.activity.BeeActivity;
import com.android.ifm.facaishu.activity.fragment.base.BaseFragment;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class BeeShareFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates fragment_bee_share, and every id bound in the @OnClick
        // annotations below must exist in that layout.
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_bee_share);
    }


    @OnClick(R.id.weixin)
    public void shareWeixin(View view) {
        ShareUtil.getInstance(getActivity()).shareToWeixin(getActivity());

    }


    @OnClick(R.id.weixin_py)
    public void shareWeixinCircle(View view) {
        ShareUtil.getInstance(getActivity()).shareToWeixinCircle(getActivity());

    }

    @OnClick(R.id.sina)
    public void shareSina(View view) {
        // Unlike the other targets, Sina goes through the generic share method with
        // SHARE_MEDIA.SINA as the platform argument.
        ShareUtil.getInstance(getActivity()).share(getActivity(), SHARE_MEDIA.SINA);
    }


    @OnClick(R.id.qq)
    public void shareQQ(View view) {
        ShareUtil.getInstance(getActivity()).shareToQQ(getActivity());
    }

    @OnClick(R.id.qq_zone)
    public void shareQZone(View view) {
        ShareUtil.getInstance(getActivity()).shareToQzone(getActivity());
    }

    @OnClick(R.id.phone)
    public void shareSMS(View view) {
        ShareUtil.getInstance(getActivity()).shareToSMS(getActivity());
    }

    @OnClick(R.id.barcode)
    public void shareBarCode(View view) {
        IntentUtil.startActivity(getActivity(), BarCodeActivity.class);
    }

    @OnClick(R.id.bee_rule_btn)
    public void gotoShareRule(View view){
        // This requires the host to be a BeeActivity whose mlist holds at least one entry. The
        // first entry's URL is passed to ActionDetailActivity under the key weburl.
        String url =((BeeActivity)getActivity()).mlist.get(0).getUrl();
        Bundle bundle = new Bundle();
        bundle.putString("weburl",url);
        IntentUtil.startActivity(getActivity(), ActionDetailActivity.class, bundle);
    }

    @Override
    protected void loadData() {

    }
}
