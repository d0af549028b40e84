/*
 * Shows a goods item chosen for a points exchange, together with the user's default delivery
 * address and available points, and places the exchange order. onCreate fills in the goods part
 * from intent extras, while loadData fetches the address and points balance into addressId and
 * my_score. Tapping order checks both values, opens a confirmation dialog and, on confirm, posts
 * the exchange; the same dialog object then becomes the success message. The activity registers
 * itself with the application's goods-buy list so that a finished purchase can close that chain of
 * screens.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.application.MyApplication;
import com.android.ifm.facaishu.entity.AddressEntity;
import com.android.ifm.facaishu.entity.BaseResponse;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.UserAddressEntity;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class GoodsOrderEditActivity extends BaseActivity {


    @Bind(R.id.order)
    TextView orderBtn;
    View changeAddressView;

    @Bind(R.id.receive_name)
    TextView mReceiveNameTextView;
    @Bind(R.id.tel)
    TextView mTelTextView;
    @Bind(R.id.address)
    TextView mAddressTextView;
    @Bind(R.id.name)
    TextView mNameTextView;
    @Bind(R.id.score)
    TextView mScoreTextView;
    @Bind(R.id.num)
    TextView mNumTextView;
    private TextView mPriceTextView;
    @Bind(R.id.credit_use)
    TextView mCreditUseTextView;
    @Bind(R.id.goods_image)
    ImageView mGoodsImageView;
    @Bind(R.id.message)
    TextView mMessage;


    /**
     * Points per unit, copied from the goods_score extra; multiplied by num in the order check.
     */
    int good_score = 0;
    /**
     * Available points from the default-address response; stays 0 until that response arrives, so
     * before then any item with a positive cost is refused.
     */
    int my_score = 0;

    /**
     * Default address id sent as id with the order; 0 means none has been loaded or set, and
     * onClick refuses to order while it is 0.
     */
    private int addressId;
    /**
     * Created in onClick before buy can run, then reused by buy's success callback, which changes
     * it in place instead of opening a new dialog.
     */
    SweetAlertDialog dialog;

    /**
     * Quantity from the goods_num extra, 0 when missing; used for the display, the points check
     * and the order request.
     */
    int num;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The two-argument super.onCreate must set the layout and bind the @Bind fields, because
        // initView and initData use them as soon as it returns.
        super.onCreate(savedInstanceState, R.layout.activity_order_edit);
        initView();
        initData();
        // Joining the goods-buy list is what lets finishGoodsBuyLineActivities close this screen
        // after a successful exchange.
        MyApplication.getInstance().addGoodsBuyLineActivity(this);


    }

    @Override
    protected void loadData() {
        getDetail();
    }

    private void initView() {
        changeAddressView = findViewById(R.id.change_address);
    }

    private void initData() {
        mNameTextView.setText(getIntent().getStringExtra("goods_name"));
        // A missing goods_score extra gives 0, and then any quantity passes the points check, e.g.
        // 0 × 3 = 0.
        int score = getIntent().getIntExtra("goods_score", 0);
        good_score = score;
        num = getIntent().getIntExtra("goods_num", 0);
        // Total cost, for example 3 units at 200 points gives 600. It is not used afterwards. The
        // points check in onClick computes the same total from good_score and num.
        int price = num * score;
        mNumTextView.setText(String.format("数量：%d", num));
        mScoreTextView.setText(String.format("%d分", score));
        Glide.with(this).load(getIntent().getStringExtra("goods_image")).into(mGoodsImageView);

    }

    /**
     * Requests the mall module's get_default_address for the stored user_id, which is an empty
     * string when none is saved. The first list element must carry both the address and
     * credit_use, so an empty list would make get(0) throw.
     */
    private void getDetail() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("mall");
        param.put("q", "get_default_address");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        obtainListHttpManager = new ObtainListHttpManager<UserAddressEntity>(this, multiStateView, null) {
            @Override
            protected void onSuccess(List<UserAddressEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                AddressEntity data = resp.get(0).getAddress();
                // An id of 0 counts as no address: the name line shows the prompt, the phone and
                // address rows are hidden, and addressId is left as it was.
                if (data == null || data.getId() == 0) {
                    mReceiveNameTextView.setText("您当前未设置默认收货地址，请前往设置");
                    mTelTextView.setVisibility(View.GONE);
                    mAddressTextView.setVisibility(View.GONE);
                } else {
                    addressId = data.getId();
                    mReceiveNameTextView.setText(String.format("收件人：%s", StringUtil.getNotNullString(data.getReceive_name(), "")));
                    mTelTextView.setText(String.format("电话：%s", StringUtil.getNotNullString(data.getTel(), "")));
                    String province = StringUtil.getNotNullString(data.getProvince(), "");
                    String city = StringUtil.getNotNullString(data.getCity(), "");
                    String district = StringUtil.getNotNullString(data.getDistrict(), "");
                    String Address = StringUtil.getNotNullString(data.getAddress(), "");
                    // Null parts become empty strings and the parts are joined with no separator,
                    // so a missing district simply drops out of the line.
                    String receiptAddress = province + city + district + Address;
                    mAddressTextView.setText(String.format("收件地址：%s", receiptAddress));
                }

                mCreditUseTextView.setText(String.format("%d分", resp.get(0).getCredit_use()));
                // Set on both branches, so the points balance is known even when no address
                // exists.
                my_score = resp.get(0).getCredit_use();

            }
        };
        obtainListHttpManager.configClass(UserAddressEntity.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    /**
     * Posts add_exchange with user_id, goods_id, num, the trimmed message and the address id. A
     * success result turns the open dialog into a success message whose confirm button opens the
     * exchange record list with status all and finishes the goods-buy screens. Any other non-null
     * result shows its error_remark in a toast, and a request failure shows http_fail.
     */
    private void buy() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("mall");
        param.put("q", "add_exchange");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        param.put("goods_id", getIntent().getStringExtra("goods_id"));
        param.put("num", num);
        param.put("message", mMessage.getText().toString().trim());
        param.put("id", addressId);
        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(this) {
            @Override
            protected void onSuccess(BaseResponse resp) {
                if (resp.getResult() != null) {
                    if (resp.getResult().equals("success")) {
                        dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        dialog.setContentText("购买成功，谢谢惠顾");
                        dialog.showCancelButton(false);
                        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                IntentUtil.startActivity(GoodsOrderEditActivity.this, ExchangeRecordListActivity.class, "status", "all");
                                MyApplication.getInstance().finishGoodsBuyLineActivities();
                            }
                        });
                    } else {
                        ToastManager.getInstance(GoodsOrderEditActivity.this).shortToast(resp.getError_remark());
                    }
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(GoodsOrderEditActivity.this).shortToast(R.string.http_fail);
            }
        };
        manager.configClass(BaseResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }

    /**
     * The binder routes both ids here, and the view id picks the action.
     */
    @OnClick({R.id.change_address, R.id.order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order:
                // The address is checked before the points. Example: my_score 500, good_score 200
                // and num 3 give a cost of 600, so the shortage toast appears and no dialog opens;
                // with my_score 600 the dialog opens.
                if (addressId == 0) {
                    ToastManager.getInstance(GoodsOrderEditActivity.this).shortToast("您当前未设置默认收货地址，请前往设置");
                } else {
                    //如果积分大于等于商品的积分
                    if (my_score < good_score * num) {
                        ToastManager.getInstance(GoodsOrderEditActivity.this).shortToast("积分不足");
                    } else {
                        dialog = new SweetAlertDialog(GoodsOrderEditActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("提示")
                                .setContentText("是否确定购买？")
                                .setCancelText("取消")
                                .setConfirmText("确定")
                                .showCancelButton(true)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // Clearing the confirm listener before buy makes further
                                        // taps on confirm do nothing while the request runs; buy's
                                        // success branch installs a new listener.
                                        sDialog.setConfirmClickListener(null);
                                        buy();
                                    }
                                });
                        dialog.show();
                    }
                }
                break;
            case R.id.change_address:
                // Opens the address list with the isBuy flag set to true.
                IntentUtil.startActivity(this, ReceiveAddressListActivity.class, "isBuy", true);
                break;
        }
    }
}
