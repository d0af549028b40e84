/*
 * Binds each bee-round product to a card. The card shows the rate, the period and amount split
 * into value and unit, a wave progress gauge, and the red-packet count. Each card is then put into
 * one of three states. It is the current user's own product, or a sold-out product at exactly 100
 * percent, or an open product. Own and sold-out cards open ProductDetailActivity directly. An open
 * card sends users with no stored credentials to PreLoginActivity, and otherwise calls
 * validateLogin, which logs in again with the stored credentials and opens BidActivity for that
 * row on success. The current user's id and credentials are read from the default
 * SharedPreferences.
 */
package com.android.ifm.facaishu.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.BidActivity;
import com.android.ifm.facaishu.activity.LoginActivity;
import com.android.ifm.facaishu.activity.PreLoginActivity;
import com.android.ifm.facaishu.activity.ProductDetailActivity;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.BeeRoundListMainData;
import com.android.ifm.facaishu.entity.LoginResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.SplitValueAndUnitUtil;
import com.android.ifm.facaishu.view.waterwave.WaveLoadingView;

import java.util.List;
import java.util.Map;

public class ProductBeeRoundListAdapter extends BaseRecyclerAdapter<BeeRoundListMainData, ProductBeeRoundListAdapter.ViewHolder> {
    private OnItemClickListener listener;
    private OnItemInfoClickListener onItemInfoClickListener;
    private View.OnClickListener infolistener;

    public ProductBeeRoundListAdapter(@LayoutRes int layoutResId, List<BeeRoundListMainData> data) {
        super(layoutResId, data);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateItemHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * View.setBackground was added in API 16, which is why the annotation names JELLY_BEAN.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindItemHolder(final ViewHolder holder, final int position) {
        BeeRoundListMainData d = getItemData(position);
        if (d != null) {
            // Progress is a percentage; the branch below compares it exactly with 100.00.
            final double progress = d.getPrecent();
            holder.type_name.setText(d.getBorrow_type_name());
            holder.type_name.setBackground(getContext().getResources().getDrawable(R.drawable.shape_product_type_tag1));

            holder.buy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_product_type_tag1));

            holder.tv_borrow_name.setText(d.getBorrow_name());
            // Double.parseDouble throws on a null or non-numeric rate; a rate of "8.5" shows as
            // "8.50".
            holder.tv_year_rate.setText(String.format("%.2f", Double.parseDouble(d.getBorrow_apr())));

            // SplitPeriod and SplitAmount each return the value at index 0 and the unit at index
            // 1; each helper is called twice per field.
            holder.tv_borrow_period.setText(SplitValueAndUnitUtil.SplitPeriod(d.getBorrow_period_name())[0]);
            holder.tv_borrow_period_unit.setText(SplitValueAndUnitUtil.SplitPeriod(d.getBorrow_period_name())[1]);
            holder.tv_account_all.setText(SplitValueAndUnitUtil.SplitAmount(d.getAccount())[0]);
            holder.tv_account_all_unit.setText(SplitValueAndUnitUtil.SplitAmount(d.getAccount())[1]);

            holder.packet_total_account.setText(String.format("%d", d.getNumber()));

            holder.progress.setProgressValue(progress);

            // Sets the packet image and count visibility from the remaining packet count. The
            // own-product and sold-out branches below replace the image with hb_hs.
            if (d.getNumber() > 0) {
                holder.packet_type.setImageDrawable(getContext().getResources().getDrawable(R.drawable.hb_ys));
                holder.packet_total_account.setVisibility(View.VISIBLE);
                holder.info.setVisibility(View.VISIBLE);
                holder.info.setTextColor(getContext().getResources().getColor(R.color.btn_background));
            } else {
                holder.packet_type.setImageDrawable(getContext().getResources().getDrawable(R.drawable.hb_hs));
                holder.packet_total_account.setVisibility(View.GONE);
                holder.info.setVisibility(View.VISIBLE);
                holder.info.setTextColor(getContext().getResources().getColor(R.color.gray));

            }


            // Compares the product owner's id with the stored user_id as integers, and parseInt
            // throws if either is not numeric. When no user is stored, the default "-1" matches no
            // product unless its owner id is -1.
            if (Integer.parseInt(d.getUser_id()) == Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("user_id", "-1"))) {
                holder.buy.setText("我的产品");
                holder.buy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_recto_background_gray));

                // The click looks up getItemData(position) when tapped, using the position
                // captured at bind time. The extras therefore describe whatever item is at that
                // index at click time.
                holder.info_view.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("isBee", true);
                        mBundle.putBoolean("isCredit", false);
                        // isMine is added only in this branch; the sold-out branch sends the same
                        // extras without it.
                        mBundle.putBoolean("isMine", true);
                        mBundle.putLong("borrow_nid", getItemData(position).getBorrow_nid());
                        mBundle.putLong("tender_id", getItemData(position).getTender_id());
                        IntentUtil.startActivity(getContext(), ProductDetailActivity.class, mBundle);

                    }
                });


                holder.packet_type.setImageDrawable(getContext().getResources().getDrawable(R.drawable.hb_hs));

                if (d.getNumber() > 0) {

                    // The count is inserted with %d, e.g. 3 remaining packets gives
                    // "还有3份红包奖励等您来领噢".
                    holder.info.setText(String.format("还有%d份红包奖励等您来领噢", d.getNumber()));

                } else {
                    holder.info.setText("红包抢爆了!下次要早噢!");

                }

                holder.info.setTextColor(getContext().getResources().getColor(R.color.gray));
                // A no-op listener makes the info text clickable, so taps on it are consumed there
                // and do nothing.
                holder.info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });


            } else if (progress == 100.00) {
                // The exact comparison with 100.00 means a progress of 99.99 still falls to the
                // open branch below.
                holder.buy.setEnabled(false);
                holder.buy.setText("已售罄");
                holder.buy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_recto_background_gray));

                holder.info_view.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("isBee", true);
                        mBundle.putBoolean("isCredit", false);
                        mBundle.putLong("borrow_nid", getItemData(position).getBorrow_nid());
                        mBundle.putLong("tender_id", getItemData(position).getTender_id());
                        IntentUtil.startActivity(getContext(), ProductDetailActivity.class, mBundle);
                    }
                });


                holder.packet_type.setImageDrawable(getContext().getResources().getDrawable(R.drawable.hb_hs));

                if (d.getNumber() > 0) {

                    holder.info.setText(String.format("还有%d份红包奖励等您来领噢", d.getNumber()));

                } else {

                    holder.info.setText("红包抢爆了!下次要早噢!");
                }

                holder.info.setTextColor(getContext().getResources().getColor(R.color.gray));
                holder.info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {

                // Open products keep the background set at the top of the bind and show the
                // purchase label.
                holder.buy.setText("立即购买");
                holder.info_view.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // PreLoginActivity is opened only when both the stored name and the stored
                        // password are blank after trimming. If either is present, the stored
                        // values are sent to validateLogin.
                        if (PreferenceManager.getDefaultSharedPreferences(getContext()).getString("login_name", "").trim().length() == 0 && PreferenceManager.getDefaultSharedPreferences(getContext()).getString("login_pwd", "").trim().length() == 0) {
                            intent.setClass(getContext(), PreLoginActivity.class);
                            getContext().startActivity(intent);
                        } else {
                            // Casts the adapter's context to Activity, so this adapter must be
                            // created with an Activity context.
                            validateLogin(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("login_name", ""), PreferenceManager.getDefaultSharedPreferences(getContext()).getString("login_pwd", ""), (Activity) getContext(), position);

                        }

                    }
                });


                if (d.getNumber() > 0) {

                    holder.info.setText(String.format("还有%d份红包奖励等您来领噢", d.getNumber()));

                } else {

                    holder.info.setText("红包抢爆了!下次要早噢!");
                }

                // Open products show the info text in the button colour, while own and sold-out
                // cards use gray.
                holder.info.setTextColor(getContext().getResources().getColor(R.color.btn_background));
            }


        }
    }


    /**
     * Posts a login request with the given credentials. On a "success" result it opens BidActivity
     * with the row's borrow and tender ids. Any other result opens LoginActivity with the stored
     * login name filled in, and a request failure shows a short toast.
     */
    public void validateLogin(String loginName, String loginPassword, final Activity thisActivity, final int position) {


        // Starts from ParamUtil's default map for the "users" module. It adds the login query, the
        // credentials, and the stored RegistrationID as dytype, which is empty when none is
        // stored.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "login");
        param.put("loginname", loginName);
        param.put("password", loginPassword);
        param.put("type", "username");
        param.put("dytype", PreferenceManager.getDefaultSharedPreferences(getContext()).getString("RegistrationID", ""));

        HttpManager<LoginResponse> httpManager = new HttpManager<LoginResponse>(thisActivity) {

            @Override
            protected void onSuccess(LoginResponse login) {
                // Only the exact string "success" counts as a successful login.
                if (login.getResult().equals("success")) {

                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("isBee", true);

                    mBundle.putLong("borrow_nid", getItemData(position).getBorrow_nid());
                    mBundle.putLong("tender_id",getItemData(position).getTender_id());


                    // Here the fallback user id is "0" rather than "-1". isMine is put only when
                    // the ids match, and is absent otherwise.
                    if (Integer.parseInt(getItemData(position).getUser_id()) == Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("user_id", "0"))) {
                        mBundle.putBoolean("isMine", true);
                    }


                    IntentUtil.startActivity(getContext(), BidActivity.class, mBundle);
                } else {
                    IntentUtil.startActivity(thisActivity, LoginActivity.class, "login_name", PreferenceManager.getDefaultSharedPreferences(thisActivity).getString("login_name", ""));
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(thisActivity).shortToast(R.string.http_fail);
            }
        };
        // Sets LoginResponse as the expected response type, then posts the parameters to the base
        // URL. The result arrives in onSuccess or onFail.
        httpManager.configClass(LoginResponse.class);
        httpManager.post(HttpUrl.getBaseUrl(), param);
    }

    public void setOnItemInfoClickListener(OnItemInfoClickListener listener) {
        this.onItemInfoClickListener = listener;

    }

    /**
     * Caches the card's views; packet_type is looked up from R.id.hb and progress is the custom
     * WaveLoadingView gauge.
     */
    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        TextView buy;
        TextView tv_borrow_name;
        TextView tv_year_rate;

        TextView tv_borrow_period;
        TextView tv_borrow_period_unit;
        TextView tv_account_all;
        TextView tv_account_all_unit;


        TextView packet_total_account;
        ImageView packet_type;
        View info_view;
        TextView info;
        TextView type_name;


        WaveLoadingView progress;


        public ViewHolder(View v) {
            super(v);
            buy = (TextView) v.findViewById(R.id.buy);
            progress = (WaveLoadingView) v.findViewById(R.id.progress);

            tv_borrow_name = (TextView) v.findViewById(R.id.tvName);
            tv_year_rate = (TextView) v.findViewById(R.id.tv_year_rate);

            tv_borrow_period = (TextView) v.findViewById(R.id.tv_borrow_period);
            tv_borrow_period_unit = (TextView) v.findViewById(R.id.tv_borrow_period_unit);
            tv_account_all = (TextView) v.findViewById(R.id.tv_account_all);
            tv_account_all_unit = (TextView) v.findViewById(R.id.tv_account_all_unit);

            packet_total_account = (TextView) v.findViewById(R.id.packet_total_account);

            info_view = v.findViewById(R.id.info_view);
            packet_type = (ImageView) v.findViewById(R.id.hb);
            info = (TextView) v.findViewById(R.id.info);
            type_name = (TextView) v.findViewById(R.id.type_name);
        }
    }

    public interface OnItemInfoClickListener {
        void onItemInfoClick(View v, int pos);
    }
}
