package com.android.ifm.facaishu.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.BeeRoundDetailData;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.waterwave.WaveLoadingView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class BeeRoundDetailActivity extends BaseActivity implements View.OnClickListener {
    private String redPAllMoney;
    private String redPAllNumber;
    private Bundle bundle;
    private AlertDialog alertDialog;
    /**
     * Remaining countdown time in milliseconds. The handler decrements it by one second per tick,
     * and each getTime and getShowTime call splits it into the four fields below.
     */
    private long diff;
    private long days;
    private long hours;
    private long minutes;
    private long seconds;
    /**
     * borrow_nid and tender_id stay null until the first successful response fills them. The
     * investment button passes them on as they are at click time.
     */
    private String borrow_nid;
    private String tender_id;

    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.count_down)
    TextView countDown;
    @Bind(R.id.account)
    TextView account;
    @Bind(R.id.finish_bonus)
    TextView finish_bonus;
    @Bind(R.id.gifts_all_money)
    TextView gifts_all_money;
    @Bind(R.id.gifts_all)
    TextView gifts_all;
    @Bind(R.id.gifts_geted_money)
    TextView gifts_geted_money;
    @Bind(R.id.gifts_geted_count)
    TextView gifts_geted_count;
    @Bind(R.id.borrow_contents)
    TextView borrow_contents;
    @Bind(R.id.progress)
    WaveLoadingView progress;
    @Bind(R.id.borrow_lest)
    TextView borrow_lest;
    @Bind(R.id.bee)
    TextView beeRoundBtn;
    @Bind(R.id.btn_bee_rule)
    LinearLayout btnBeeRule;
    @Bind(R.id.btn_product_list)
    LinearLayout btnProductList;
    @Bind(R.id.risk_measures)
    TextView risk_measures;
    @Bind(R.id.bottom_view)
    View bottom_view;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.packet_remark)
    TextView packetRemarkTV;

    @Bind(R.id.investment)
    TextView productInvestRecordBtn;

    private String user_id;
    private String valid_day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_bee_rounded_detail);
        initView();
    }

    private void initView() {
        alertDialog = createDialog();
        // When the intent carries isDone=true, the bottom bar is hidden and all padding is cleared
        // from the scroll view.
        if (IntentUtil.getIntentBoolean(this, "isDone")) {
            bottom_view.setVisibility(View.GONE);
            scrollView.setPadding(0, 0, 0, 0);
        }
    }

    private void getData() {
        bundle = IntentUtil.getIntentBundle(this);
        redPAllMoney = bundle.getString("redPAllMoney");
        redPAllNumber = bundle.getString("redPAllNumber");
        // The request targets the "borrow" module. Its nid is the tender_id passed in the
        // launching intent's bundle.
        Map<String, Object> params = ParamUtil.getDefaultParamMap("borrow");
        params.put("q", "cf_djs");
        params.put("nid", bundle.getString("tender_id"));
        // Only element 0 of the result list is ever read, so an empty list throws
        // IndexOutOfBoundsException on the first get(0).
        obtainListHttpManager = new ObtainListHttpManager<BeeRoundDetailData>(this, multiStateView, null) {
            @Override
            protected void onSuccess(List<BeeRoundDetailData> obj, int totalpage, CarouselImageEntity carouselImageEntity) {
                // The two arguments differ by exactly getFz_end_time(), so diff ends up as that
                // value times 1000.
                getTime(System.currentTimeMillis(), System.currentTimeMillis() + obj.get(0).getFz_end_time());
                // A tick may already be pending from loadData. Starting a second chain would make
                // the countdown drop two seconds per second, so a new one is queued only if none
                // is waiting.
                if (!handler.hasMessages(1))
                    handler.sendMessageDelayed(handler.obtainMessage(1), 1000);
                name.setText(obj.get(0).getName());
                // Numeric strings are parsed and shown with two decimals, so "1234.5" becomes
                // "1234.50". A non-numeric value throws NumberFormatException here and the rest of
                // onSuccess is skipped.
                account.setText(String.format("%.2f", Double.parseDouble(obj.get(0).getAccount())));
                finish_bonus.setText(String.format("%.2f", Double.valueOf(obj.get(0).getFinish_bonus())));

                gifts_all_money.setText(String.format("%.2f", Double.valueOf(obj.get(0).getRpAll())));
                // The round trip through Integer drops leading zeros, so "007" is shown as "7".
                gifts_all.setText(String.format("%d", Integer.valueOf(obj.get(0).getGifts_all())));

                gifts_geted_money.setText(obj.get(0).getReceivedMoney());
                gifts_geted_count.setText(obj.get(0).getReceivedCount());
                // Html.fromHtml turns the server's markup into styled text instead of showing the
                // tags.
                borrow_contents.setText(Html.fromHtml(obj.get(0).getBorrow_contents()));
                risk_measures.setText(Html.fromHtml(obj.get(0).getRisk_measures()));

                borrow_lest.setText(String.format("%.2f", Double.valueOf(obj.get(0).getAccount_tender())));
                progress.setProgressValue(obj.get(0).getBorrow_rest_scale());
                packetRemarkTV.setText(obj.get(0).getGift_content());
                borrow_nid = obj.get(0).getNid();
                tender_id = obj.get(0).getTender_id();
                valid_day = obj.get(0).getValid_day();
            }
        };

        obtainListHttpManager.configClass(BeeRoundDetailData.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), params);
    }

    private void beeRound() {
    }

    /**
     * Builds the dialog once during initView. Both of its buttons use this activity as their
     * listener.
     */
    private AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.dialog_bee_round_success, null);
        v.findViewById(R.id.bee_speed).setOnClickListener(this);
        v.findViewById(R.id.bee_continue).setOnClickListener(this);
        builder.setView(v);
        return builder.create();
    }

    /**
     * Each input is multiplied by 1000 before subtracting, so diff is (end_mills - start_mills) *
     * 1000 ms.
     */
    private void getTime(long start_mills, long end_mills) {
        try {
            Date d1 = new Date(end_mills * 1000L);
            Date d2 = new Date(start_mills * 1000L);
            diff = d1.getTime() - d2.getTime();
            // Each unit is taken out of what the larger units leave. For example, diff = 90061000
            // gives 1 day; 3661000 ms remain, giving 1 hour; 61000 ms remain, giving 1 minute and
            // then 1 second. The text is "1天1时1分1秒".
            days = diff / (1000 * 60 * 60 * 24);
            hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            seconds = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
            countDown.setText(String.format("%d天%d时%d分%d秒", days, hours, minutes, seconds));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 时间计时
     */
    private void getTime() {
        // 时间格式
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date());
        try {
            // d1 and d2 are parsed from the same string, so diff becomes 0 and the label shows
            // zeros until a response sets a real value.
            Date d1 = df.parse(date);
            Date d2 = df.parse(date);
            diff = d2.getTime() - d1.getTime();// 时间差
            days = diff / (1000 * 60 * 60 * 24);
            hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            seconds = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
            countDown.setText(String.format("%d天%d时%d分%d秒", days, hours, minutes, seconds));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 时间计时
     */
    private void getShowTime() {
        // Splits the current diff with no new timestamps, so each tick only reformats what the
        // handler has already decremented.
        days = diff / (1000 * 60 * 60 * 24);
        hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
        seconds = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
        countDown.setText(String.format("%d天%d时%d分%d秒", days, hours, minutes, seconds));
    }

    /**
     * The handler is bound to the main thread's looper, so handleMessage can update countDown
     * directly.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // Subtracting first means the label shows the time left after this second has
                    // passed.
                    diff = diff - 1000;
                    getShowTime();
                    // While time remains, the tick schedules its own successor one second later.
                    // This chain is the only repeating driver of the countdown.
                    if (diff > 0) {
                        android.os.Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        // Overwrites what getShowTime just drew, so a remainder of zero or below
                        // is shown as zeros, never as a negative second.
                        countDown.setText(String.format("%d天%d时%d分%d秒", 0, 0, 0, 0));
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Reached through the binder's debounced listeners for these four ids. The dialog's bee_speed
     * and bee_continue views also call it with this as their listener, but neither id has a case
     * here.
     */
    @Override
    @OnClick({R.id.bee, R.id.investment, R.id.btn_bee_rule, R.id.btn_product_list})
    public void onClick(View v) {
        Bundle bundle;

        switch (v.getId()) {
            case R.id.bee:
                // Both static fields are set before MainActivity is launched, so they already hold
                // the new values when it starts.
                MainActivity.currentId = 2;
                BeeActivity.mViewPager.setCurrentItem(0);
                IntentUtil.startActivityAndFinishLine(this, MainActivity.class);
                break;
            case R.id.investment:
                bundle = new Bundle();
                bundle.putString("borrow_nid", borrow_nid);
                bundle.putString("tender_id", tender_id);
                IntentUtil.startActivity(this, FriendsInvestRecordListActivity.class, bundle);
                break;
            case R.id.btn_bee_rule:
                IntentUtil.startActivityAndFinishLine(this, BeeRuleActivity.class);
                break;
            case R.id.btn_product_list:
                MainActivity.currentId = 1;
                IntentUtil.startActivityAndFinishLine(this, MainActivity.class);
                break;
        }

    }

    /**
     * The request and the first tick both start here. Whichever finishes first, the hasMessages
     * checks keep at most one tick pending.
     */
    @Override
    protected void loadData() {
        getData();
        getTime();
        android.os.Message message = handler.obtainMessage(1);
        if (!handler.hasMessages(1))
            handler.sendMessageDelayed(message, 1000);
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are dropped so the handler does not touch countDown after the activity is
        // gone.
        handler.removeMessages(1);
        super.onDestroy();
    }
}
