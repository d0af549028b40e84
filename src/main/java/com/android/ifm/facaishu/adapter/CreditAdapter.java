/*
 * Binds loan-product rows for a recycler list, showing each product's type tag, name, rate,
 * period, amount and a wave progress, and setting the buy button by one of three states: a running
 * countdown, the current user's own product, or a sold-out or purchasable one. Clicks on the row
 * area or the info text first read the stored login name and password. If both are blank, the
 * pre-login screen opens. Otherwise validateLogin or validateLogin2 posts a login request and, on
 * success, opens a bid screen or a web/detail screen for the item at that position. Countdowns are
 * stopped when a holder is recycled and when it is rebound without one, so a reused holder does
 * not keep an earlier row's timer.
 */
package com.android.ifm.facaishu.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.ActionDetailActivity;
import com.android.ifm.facaishu.activity.BidActivity;
import com.android.ifm.facaishu.activity.LoginActivity;
import com.android.ifm.facaishu.activity.NewHandLinkActivity;
import com.android.ifm.facaishu.activity.PreLoginActivity;
import com.android.ifm.facaishu.activity.ProductDetailActivity;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.LoginResponse;
import com.android.ifm.facaishu.entity.ProductMainData;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.LogUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.SplitValueAndUnitUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.view.CountDownTimerTextView;
import com.android.ifm.facaishu.view.waterwave.WaveLoadingView;

import java.util.List;
import java.util.Map;

/**
 * 信用产品适配器
 */
public class CreditAdapter extends BaseRecyclerAdapter<ProductMainData, CreditAdapter.ViewHolder> {

    private int drawbleId;
    private BaseRecyclerAdapter.OnItemClickListener listener;
    private View.OnClickListener infolistener;

    public CreditAdapter(@LayoutRes int layoutResId, List<ProductMainData> datas, @DrawableRes int resId) {
        super(layoutResId, datas);
        this.drawbleId = resId;
    }

    /**
     * Keeps the listener in this class's own field; the base implementation is not called.
     */
    @Override
    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateItemHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * View.setBackground, used throughout, exists only from API 16, hence the annotation.
     */
    @TargetApi(16)
    @Override
    public void onBindItemHolder(final ViewHolder holder, final int position) {
        // When the item at this position is null, the whole body is skipped and the holder keeps
        // whatever an earlier bind set on it.
        final ProductMainData data = getItemData(position);
        final CountDownTimerTextView cd = holder.buy;
        cd.clearComposingText();
        if (data != null) {
            // The borrow type picks one of four tag shapes for both the type label and the buy
            // button: "blcp" gives tag2, "pj" gives tag3, "day" gives tag4, and any other value,
            // including null, gives tag1, since a literal's equals(null) is false.
            if ("blcp".equals(data.getBorrow_type())) {
                holder.type_name.setBackground(getContext().getResources().getDrawable(R.drawable.shape_product_type_tag2));
                holder.buy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_product_type_tag2));
            } else if ("pj".equals(data.getBorrow_type())) {
                holder.type_name.setBackground(getContext().getResources().getDrawable(R.drawable.shape_product_type_tag3));
                holder.buy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_product_type_tag3));
            } else if ("day".equals(data.getBorrow_type())) {
                holder.type_name.setBackground(getContext().getResources().getDrawable(R.drawable.shape_product_type_tag4));
                holder.buy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_product_type_tag4));
            } else {
                holder.type_name.setBackground(getContext().getResources().getDrawable(R.drawable.shape_product_type_tag1));
                holder.buy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_product_type_tag1));
            }
            double progress = data.getBorrow_account_scale();
            holder.type_name.setText(data.getBorrow_type_name());
            holder.tv_borrow_name.setText(data.getName());
            // The rate is shown with two decimals, so 8.5 becomes "8.50".
            holder.tv_year_rate.setText(String.format("%.2f", Double.valueOf(data.getBorrow_apr())));
            // SplitPeriod's result is split across two views: index 0 goes to the number view and
            // index 1 to the unit view. The same pattern is used for the amount below.
            holder.tv_borrow_period.setText(SplitValueAndUnitUtil.SplitPeriod(data.getBorrow_period_name())[0]);
            holder.tv_borrow_period_unit.setText(SplitValueAndUnitUtil.SplitPeriod(data.getBorrow_period_name())[1]);
            holder.tv_account_all.setText(SplitValueAndUnitUtil.SplitAmount(data.getAccount())[0]);
            holder.tv_account_all_unit.setText(SplitValueAndUnitUtil.SplitAmount(data.getAccount())[1]);
            holder.info.setText(StringUtil.getNotNullString(data.getDistribute_account_min(), ""));
            holder.progress.setProgressValue(progress);
            LogUtil.e("name:" + data.getName() + "    position:" + position, "" + data.getDaojishi());
            // A positive value marks a product that has not opened yet. It is multiplied by 1000
            // for the millisecond countdown, so 90 becomes 90000 ms.
            if (data.getDaojishi() > 0) {//未开始
                cd.setMillisInFuture(data.getDaojishi() * 1000);
                // The button stays gray while waiting and gets its type colour back only in the
                // finish callback.
                holder.buy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_recto_background_gray));
                // When the countdown ends, the label and the type-coloured background are restored
                // and both click targets are rewired to the same login flow as the purchasable
                // branch. The callback captures this bind's data and position.
                cd.setOnCountDownFinishListener(new CountDownTimerTextView.OnCountDownFinishListener() {
                    @Override
                    public void onCountDownFinish() {
                        holder.buy.setText("立即购买");
                        if ("blcp".equals(data.getBorrow_type())) {
                            holder.buy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_product_type_tag2));
                        } else if ("pj".equals(data.getBorrow_type())) {
                            holder.buy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_product_type_tag3));
                        } else if ("day".equals(data.getBorrow_type())) {
                            holder.buy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_product_type_tag4));
                        } else {
                            holder.buy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_product_type_tag1));
                        }
                        holder.info_view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                // The pre-login screen opens only when both the trimmed name and
                                // the trimmed password are empty. If either one is set, a login
                                // request is still attempted.
                                if (PreferenceManager.getDefaultSharedPreferences(getContext()).getString("login_name", "").trim().length() == 0
                                        && PreferenceManager.getDefaultSharedPreferences(getContext()).getString("login_pwd", "").trim().length() == 0) {
                                    intent.setClass(getContext(), PreLoginActivity.class);
                                    getContext().startActivity(intent);
                                } else {
                                    // The cast requires the adapter's context to be an Activity.
                                    // The stored, untrimmed values are sent as they are.
                                    validateLogin(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("login_name", ""),
                                            PreferenceManager.getDefaultSharedPreferences(getContext()).getString("login_pwd", ""), (Activity) getContext(), position);
                                }
                            }
                        });
                        holder.info.setClickable(true);
                        holder.info.setTextColor(getContext().getResources().getColor(R.color.btn_background));
                        holder.info.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                if (PreferenceManager.getDefaultSharedPreferences(getContext()).getString("login_name", "").trim().length() == 0
                                        && PreferenceManager.getDefaultSharedPreferences(getContext()).getString("login_pwd", "").trim().length() == 0) {
                                    intent.setClass(getContext(), PreLoginActivity.class);
                                    getContext().startActivity(intent);
                                } else {
                                    validateLogin2(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("login_name", ""),
                                            PreferenceManager.getDefaultSharedPreferences(getContext()).getString("login_pwd", ""), (Activity) getContext(), position);
                                }
                            }
                        });
                    }
                });
                // The finish listener is set before the countdown starts, so the callback is in
                // place when the timer ends.
                cd.startCountDown();
                // While waiting, a row click opens the product detail with noBuy set and needs no
                // login.
                holder.info_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isBee", false);
                        bundle.putBoolean("isCredit", false);
                        bundle.putBoolean("noBuy", true);
                        bundle.putLong("borrow_nid", getItemData(position).getBorrow_nid());
                        bundle.putString("borrowTypeName", getItemData(position).getBorrow_type_name());
                        IntentUtil.startActivity(getContext(), ProductDetailActivity.class, bundle);
                    }
                });
                // The info text is grayed out and given an empty listener, replacing any active
                // listener left on this holder by an earlier bind.
                holder.info.setClickable(false);
                holder.info.setTextColor(getContext().getResources().getColor(R.color.gray));
                holder.info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                // Stops any countdown this holder still runs from an earlier row, so its finish
                // callback cannot rewrite this row's button and listeners.
                cd.stopCountDown();
                // The stored user id defaults to "-1" and goes through Integer.parseInt, so a
                // non-numeric stored value throws here. When the owner id matches it, the row is
                // shown as the user's own product, and a row click opens the detail with isMine
                // set.
                if (data.getQqq_id() == Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("user_id", "-1"))) {//我的产品
                    holder.buy.setText("我的产品");
                    holder.buy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_recto_background_gray));
                    holder.info_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isBee", false);
                            bundle.putBoolean("isCredit", false);
                            bundle.putBoolean("isMine", true);
                            bundle.putLong("borrow_nid", getItemData(position).getBorrow_nid());
                            bundle.putString("borrowTypeName", getItemData(position).getBorrow_type_name());
                            IntentUtil.startActivity(getContext(), ProductDetailActivity.class, bundle);
                        }
                    });
                    holder.info.setClickable(false);
                    holder.info.setTextColor(getContext().getResources().getColor(R.color.gray));
                    holder.info.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                } else if (data.getBorrow_status_nid().equals("full")) {
                    holder.buy.setEnabled(false);
                    holder.buy.setText("已售罄");
                    holder.buy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_recto_background_gray));
                    holder.info_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isBee", false);
                            bundle.putBoolean("isCredit", false);
                            bundle.putLong("borrow_nid", getItemData(position).getBorrow_nid());
                            bundle.putString("borrowTypeName", getItemData(position).getBorrow_type_name());
                            IntentUtil.startActivity(getContext(), ProductDetailActivity.class, bundle);
                        }
                    });
                    holder.info.setClickable(false);
                    holder.info.setTextColor(getContext().getResources().getColor(R.color.gray));
                    holder.info.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                } else {
                    // Purchasable state: a row click leads to the bid flow through validateLogin,
                    // and the info text leads to the link or web flow through validateLogin2.
                    holder.buy.setText("立即购买");
                    holder.info_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            if (PreferenceManager.getDefaultSharedPreferences(getContext()).getString("login_name", "").trim().length() == 0
                                    && PreferenceManager.getDefaultSharedPreferences(getContext()).getString("login_pwd", "").trim().length() == 0) {
                                intent.setClass(getContext(), PreLoginActivity.class);
                                getContext().startActivity(intent);
                            } else {
                                validateLogin(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("login_name", ""),
                                        PreferenceManager.getDefaultSharedPreferences(getContext()).getString("login_pwd", ""), (Activity) getContext(), position);
                            }
                        }
                    });
                    holder.info.setClickable(true);
                    holder.info.setTextColor(getContext().getResources().getColor(R.color.btn_background));
                    holder.info.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            if (PreferenceManager.getDefaultSharedPreferences(getContext()).getString("login_name", "").trim().length() == 0
                                    && PreferenceManager.getDefaultSharedPreferences(getContext()).getString("login_pwd", "").trim().length() == 0) {
                                intent.setClass(getContext(), PreLoginActivity.class);
                                getContext().startActivity(intent);
                            } else {
                                validateLogin2(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("login_name", ""),
                                        PreferenceManager.getDefaultSharedPreferences(getContext()).getString("login_pwd", ""), (Activity) getContext(), position);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * The listener for info clicks is kept here by setOnItemInfoClickListener.
     */
    private OnItemInfoClickListener onItemInfoClickListener;

    public interface OnItemInfoClickListener {
        void onItemInfoClick(View v, int position);

    }

    public void setOnItemInfoClickListener(OnItemInfoClickListener onItemInfoClickListener) {
        this.onItemInfoClickListener = onItemInfoClickListener;
    }

    /**
     * Posts the stored credentials as a "users"/"login" request to the base URL. If the response
     * result is "success", it opens BidActivity with the item's borrow_nid and tender_id. There
     * borrowTypeName carries the borrow type code, not the type name that the detail screens get.
     * Any other result opens LoginActivity with the stored login name, and a network failure shows
     * a toast.
     */
    public void validateLogin(final String login_name, final String login_password, final Activity thisActivity, final int position) {
        final Map<String, Object> params = ParamUtil.getDefaultParamMap("users");
        params.put("q", "login");
        params.put("loginname", login_name);
        params.put("password", login_password);
        params.put("type", "username");
        // dytype carries the stored RegistrationID, or an empty string when none is saved.
        params.put("dytype", PreferenceManager.getDefaultSharedPreferences(getContext()).getString("RegistrationID", ""));
        HttpManager<LoginResponse> httpManager = new HttpManager<LoginResponse>(thisActivity) {
            @Override
            protected void onSuccess(LoginResponse resp) {
                // The item is looked up by position when the response arrives, so it reflects the
                // list's contents at that moment, not at the time of the click.
                if (resp.getResult().equals("success")) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("borrow_nid", getItemData(position).getBorrow_nid());
                    bundle.putLong("tender_id", getItemData(position).getTender_id());
                    bundle.putString("borrowTypeName", getItemData(position).getBorrow_type());
                    IntentUtil.startActivity(CreditAdapter.this.getContext(), BidActivity.class, bundle);
                } else {
                    IntentUtil.startActivity(thisActivity, LoginActivity.class, "login_name", PreferenceManager.getDefaultSharedPreferences(thisActivity).getString("login_name", ""));
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(thisActivity).shortToast(R.string.http_fail);
            }
        };
        // configClass is called before post so the response comes back typed as LoginResponse.
        httpManager.configClass(LoginResponse.class);
        httpManager.post(HttpUrl.getBaseUrl(), params);
    }

    /**
     * Sends the same login request as validateLogin; only the success handling differs.
     */
    public void validateLogin2(final String login_name, final String login_password, final Activity thisActivity, final int position) {
        final Map<String, Object> params = ParamUtil.getDefaultParamMap("users");
        params.put("q", "login");
        params.put("loginname", login_name);
        params.put("password", login_password);
        params.put("type", "username");
        params.put("dytype", PreferenceManager.getDefaultSharedPreferences(getContext()).getString("RegistrationID", ""));
        HttpManager<LoginResponse> httpManager = new HttpManager<LoginResponse>(thisActivity) {
            @Override
            protected void onSuccess(LoginResponse resp) {
                if (resp.getResult().equals("success")) {
                    // "day" items open NewHandLinkActivity with ids, position, URL, type name and
                    // an ownership flag. Every other type opens ActionDetailActivity with the
                    // item's URL only.
                    if (getItemData(position).getBorrow_type().equals("day")) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("borrow_nid", getItemData(position).getBorrow_nid());
                        bundle.putLong("tender_id", getItemData(position).getTender_id());
                        bundle.putInt("position", position);
                        bundle.putBoolean("isBee", false);
                        bundle.putString("borrowTypeName", getItemData(position).getBorrow_type_name());
                        bundle.putString("weburl", getItemData(position).getUrl());
                        boolean isMine = false;
                        // Ownership is worked out the same way as in onBindItemHolder, by
                        // comparing the owner id with the stored user id, which defaults to -1.
                        if (getItemData(position).getQqq_id() == Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(CreditAdapter.this.getContext()).getString("user_id", "-1"))) {//自己的产品
                            isMine = true;
                        }
                        bundle.putBoolean("isMine", isMine);
                        IntentUtil.startActivity(CreditAdapter.this.getContext(), NewHandLinkActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("weburl", getItemData(position).getUrl());
                        IntentUtil.startActivity(thisActivity, ActionDetailActivity.class, bundle);
                    }
                } else {
                    IntentUtil.startActivity(thisActivity, LoginActivity.class, "login_name", PreferenceManager.getDefaultSharedPreferences(thisActivity).getString("login_name", ""));
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(thisActivity).shortToast(R.string.http_fail);
            }
        };
        httpManager.configClass(LoginResponse.class);
        httpManager.post(HttpUrl.getBaseUrl(), params);
    }

    /**
     * Looks up every row view once, when the holder is created, so onBindItemHolder only sets
     * content and listeners.
     */
    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        CountDownTimerTextView buy;
        WaveLoadingView progress;
        TextView tv_borrow_name;
        TextView tv_year_rate;
        TextView tv_borrow_period;
        TextView tv_borrow_period_unit;
        TextView tv_account_all;
        TextView tv_account_all_unit;
        TextView type_name;
        ImageView packet_type;
        View info_view;
        TextView info;

        public ViewHolder(View v) {
            super(v);
            buy = (CountDownTimerTextView) v.findViewById(R.id.buy);
            progress = (WaveLoadingView) v.findViewById(R.id.progress);
            tv_borrow_name = (TextView) v.findViewById(R.id.tvName);
            tv_year_rate = (TextView) v.findViewById(R.id.tv_year_rate);
            tv_borrow_period = (TextView) v.findViewById(R.id.tv_borrow_period);
            tv_borrow_period_unit = (TextView) v.findViewById(R.id.tv_borrow_period_unit);
            tv_account_all = (TextView) v.findViewById(R.id.tv_account_all);
            tv_account_all_unit = (TextView) v.findViewById(R.id.tv_account_all_unit);
            info_view = v.findViewById(R.id.info_view);
            packet_type = (ImageView) v.findViewById(R.id.hb);
            info = (TextView) v.findViewById(R.id.info);
            type_name = (TextView) v.findViewById(R.id.type_name);
        }
    }

    /**
     * Stops the row's countdown before the base recycling, so a detached holder's timer cannot
     * fire its finish callback on a holder that has been reused.
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {
        holder.buy.stopCountDown();
        super.onViewRecycled(holder);
    }
}
