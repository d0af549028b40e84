/*
 * Drives the home screen: one featured investment product, a banner carousel, shortcut buttons and
 * an advert dialog shown once a day. onCreate registers a push-message receiver and sizes the
 * carousel. Each onResume calls getData, and its success callback fills the carousel and passes
 * element 0 to setData, which binds the views and may start a MyCount countdown on the bid button.
 * onPause and onDestroy cancel both the request and the timer, so the two never outlive the
 * visible screen. The bid button and the banner links check the stored login name and password
 * before opening login-protected screens, and the bid path also re-validates them with the server.
 */
package com.android.ifm.facaishu.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseMainActivity;
import com.android.ifm.facaishu.entity.AdverResponse;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.HomeBannerMainData;
import com.android.ifm.facaishu.entity.HomeMainData;
import com.android.ifm.facaishu.entity.LoginResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.LogUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.SharedPreferencesUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.view.AdvertDialog;
import com.android.ifm.facaishu.view.AutoCarouselAdView;
import com.android.ifm.facaishu.view.CornerTextView;
import com.android.ifm.facaishu.view.waterwave.WaterWaveProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * description :首页Activity
 */
public class HomeActivity extends BaseMainActivity {
    /**
     * Banner image URLs passed to the carousel. They are filled only while empty, so images are
     * set once per activity instance even though getData runs on every resume.
     */
    private List<String> list=new ArrayList<>();
    /**
     * Click targets matched to the banner images by index. onItemClick reads get(position), so
     * this list needs an entry for every image shown. getData rebuilds it on each success.
     */
    private List<String> mLinkUrlList = new ArrayList<>();

    @Bind(R.id.home_button_activity)
    LinearLayout homeButtonActivity;
    @Bind(R.id.home_button_distribution)
    LinearLayout homeButtonDistribution;
    @Bind(R.id.home_button_share)
    LinearLayout homeButtonShare;
    @Bind(R.id.home_button_theme)
    LinearLayout homeButtonTheme;
    @Bind(R.id.carousel)
    AutoCarouselAdView autoCarouselAdView;
    @Bind(R.id.borrow_name)
    TextView mBorrowNameTextView;
    @Bind(R.id.borrow_apr)
    TextView mBorrowAprTextView;
    @Bind(R.id.wave_progress)
    WaterWaveProgress mProgressWaterWaveProgress;
    @Bind(R.id.borrow_period)
    TextView mBorrowPeriodTextView;
    @Bind(R.id.tender_account_min)
    TextView mTenderAccountMinTextView;
    @Bind(R.id.bid_btn)
    Button bid_btn;
    @Bind(R.id.rootView)
    View rootView;
    @Bind(R.id.labelview)
    CornerTextView labelview;
    /**
     * Id of the product currently shown. setData sets it, and validateLogin sends it to
     * BidActivity after a successful login check.
     */
    private long borrow_nid;
    /**
     * At most one countdown is kept: setData, onPause and onDestroy all cancel it and set it to
     * null before replacing it or leaving.
     */
    private MyCount mc;
    private CarouselImageEntity carouselImageEntity;
    /**
     * Filled only by initData from the starting intent.
     */
    private List<HomeMainData> resp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is handed to the base class here; the bound views such as autoCarouselAdView
        // are used right after this call.
        super.onCreate(savedInstanceState, R.layout.activity_home);
        // Paired with unregisterReceiver in onDestroy, so each instance registers and removes
        // exactly one receiver.
        registerMessageReceiver();
        multiStateView.fillScreen(this);


        //轮播图高度按屏幕宽度的3/7设置
        ViewGroup.LayoutParams params = autoCarouselAdView.getLayoutParams();
        // Integer division runs before the multiplication. A width of 1080 gives 1080 / 7 = 154,
        // then 154 * 3 = 462, slightly under the exact 462.86.
        params.height = getWindowManager().getDefaultDisplay().getWidth() / 7 * 3;
        autoCarouselAdView.setLayoutParams(params);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The product is reloaded on every resume, since onPause cancels the pending request and
        // the countdown.
        getData();

    }

    @Override
    protected void loadData() {
        // Only the advert request runs here; the product and banner data come from getData in
        // onResume.
        getAdver(this);


    }
    /**
     * Reads the "datas" and "imageEntity" extras. When both are present, element 1 supplies the
     * banners and element 0 the product, as in getData; otherwise it falls back to getData. It
     * also clears the first-run flag.
     */
    private void  initData(){
        resp = (List<HomeMainData>) getIntent().getSerializableExtra("datas");
        carouselImageEntity = (CarouselImageEntity) getIntent().getSerializableExtra("imageEntity");
        if (resp!=null&&carouselImageEntity!=null){
            //处理轮播图
            List<HomeBannerMainData> urlList=resp.get(1).getScroll_pic_url().getList();
            // Same guard as in getData: the images and click listener are installed only when no
            // images are held yet.
            if ( list.size()==0){
                for (int i=0;i<urlList.size();i++){
                    list.add(urlList.get(i).getScroll_pic_url());
                }
                //取广告图片集合
                autoCarouselAdView.setImageUrlList(list);
                autoCarouselAdView.setOnAdItemClickListener(new AutoCarouselAdView.OnAdItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        String weburl=mLinkUrlList.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("weburl", weburl);
                        if (weburl.contains("logintrue=1")) {
                            // Three cases for links marked logintrue=1. With no stored login name,
                            // open PreLoginActivity; with a name but no password, open
                            // LoginActivity; with both, open ActionDetailActivity with needLogin
                            // true. Unmarked links open ActionDetailActivity directly.
                            if (PreferenceManager.getDefaultSharedPreferences(HomeActivity.this).getString("login_name", "").equals("")) {//如果未登录,第一次进入
                                IntentUtil.startActivity(HomeActivity.this, PreLoginActivity.class);
                            } else if (!PreferenceManager.getDefaultSharedPreferences(HomeActivity.this).getString("login_name", "").equals("") && PreferenceManager.getDefaultSharedPreferences(HomeActivity.this).getString("login_pwd", "").equals("")) {//如果已登录,第二次进入该，需要密码
                                IntentUtil.startActivity(HomeActivity.this, LoginActivity.class);
                            } else {//需要登陆, 已经登录
                                bundle.putBoolean("needLogin", true);
                                IntentUtil.startActivity(HomeActivity.this, ActionDetailActivity.class, bundle);
                            }
                        } else {
                            IntentUtil.startActivity(HomeActivity.this, ActionDetailActivity.class, bundle);
                        }
                    }
                });
            }
            //处理标的请求
            setData(resp.get(0));
        }else {
            getData();
        }

        //如果是第一次进入程序，记录已进入
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as true, so only the first call writes false, and later calls skip
        // the write.
        if (sp.getBoolean("isFirst", true)) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("isFirst", false);
            editor.apply();

        }

    }

    //获取数据
    ObtainListHttpManager<HomeMainData> manager;

    private void getData() {
        // Asks the "borrow" module's get_list_index for investable items with limit 1. The
        // callback treats element 0 as the product and element 1 as the banner holder.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("q", "get_list_index");
        param.put("status_nid", "invest");
        param.put("query_type", "invest");
        param.put("limit", "1");
        // Each call replaces the field with a new manager, so onPause and onDestroy cancel only
        // the latest request.
        manager = new ObtainListHttpManager<HomeMainData>(HomeActivity.this, multiStateView, null) {
            @Override
            protected void onSuccess(List<HomeMainData> resp, int total_page, CarouselImageEntity carouselImageEntity) {
                // An empty response leaves every view as it was.
                if (resp.size() == 0)
                    return;
                //广告栏
                if (resp.size()>1&&resp.get(1)!=null){
                    List<HomeBannerMainData> urlList=resp.get(1).getScroll_pic_url().getList();
                    // Images and the click listener are set once, while the image list is still
                    // empty.
                    if ( list.size()==0){
                        for (int i=0;i<urlList.size();i++){
                            list.add(urlList.get(i).getScroll_pic_url());
                        }
                        //取广告图片集合
                        autoCarouselAdView.setImageUrlList(list);
                        autoCarouselAdView.setOnAdItemClickListener(new AutoCarouselAdView.OnAdItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Bundle bundle = new Bundle();
                                String weburl=mLinkUrlList.get(position);
                                bundle.putString("weburl",weburl );
                                if(weburl.contains("logintrue=1")){
                                    if(PreferenceManager.getDefaultSharedPreferences(HomeActivity.this).getString("login_name","").equals("")){//如果未登录,第一次进入
                                        IntentUtil.startActivity(HomeActivity.this, PreLoginActivity.class);
                                    }
                                    else if(!PreferenceManager.getDefaultSharedPreferences(HomeActivity.this).getString("login_name","").equals("")&&PreferenceManager.getDefaultSharedPreferences(HomeActivity.this).getString("login_pwd","").equals("")){//如果已登录,第二次进入该，需要密码
                                        IntentUtil.startActivity(HomeActivity.this, LoginActivity.class);
                                    }
                                    else{//需要登陆, 已经登录
                                        bundle.putBoolean("needLogin",true);
                                        IntentUtil.startActivity(HomeActivity.this, ActionDetailActivity.class,bundle);
                                    }
                                }
                                else{
                                    IntentUtil.startActivity(HomeActivity.this, ActionDetailActivity.class,bundle);
                                }
                            }
                        });
                    }
                    // Link URLs are rebuilt on every success, unlike the images, so taps use the
                    // latest response. For example, two banners give list [img0, img1] and
                    // mLinkUrlList [url0, url1], and tapping position 1 opens url1.
                    mLinkUrlList.clear();
                    for (int i=0;i<urlList.size();i++){
                        mLinkUrlList.add(urlList.get(i).getUrl());
                    }
                }
                //处理标的请求
                HomeMainData homeMainData = resp.get(0);
                setData(homeMainData);
            }
        };
        // The element class is passed explicitly because the generic type argument is erased at
        // runtime.
        manager.configClass(HomeMainData.class);
        manager.get(HttpUrl.getBaseUrl(), param);
        //如果是第一次进入程序，记录已进入
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Same first-run bookkeeping as in initData.
        if (sp.getBoolean("isFirst", true)) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("isFirst", false);
            editor.apply();

        }
    }
    //接收推送消息的广播
    private MessageReceiver mMessageReceiver;
    /**
     * Action matched by the filter in registerMessageReceiver; the KEY_ constants name the intent
     * extras read in onReceive.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.android.ifm.facaishu.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority only affects the order in which receivers get ordered broadcasts; it does not
        // widen which actions match.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores other actions. It joins the message and, only when non-empty, the extras
            // into one text.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message : " + messge + "\n");
                if (!TextUtils.isEmpty(extras)) {
                    showMsg.append("extras : " + extras + "\n");
                }
            }
        }
    }

    /**
     * description :为控件设置数据
     */
    public void setData(HomeMainData homeMainData) {
        // The button state is chosen in this order. A missing or empty name gives the disabled
        // "coming soon" text; a scale at or above 100 gives sold-out; a positive daojishi starts a
        // countdown; otherwise "invest now" is enabled. For example, a scale of 100.0 shows
        // sold-out even when daojishi is positive.
        if (homeMainData.getName() != null && !homeMainData.getName().equals("")) {
            if (homeMainData.getBorrow_account_scale() >= 100.00) {
                bid_btn.setEnabled(false);
                bid_btn.setBackgroundResource(R.drawable.btn_gray_background);
                bid_btn.setText("已售罄");
            } else {
                // daojishi is taken as seconds: 90 becomes 90000 ms, and the timer ticks once a
                // second.
                if (homeMainData.getDaojishi() > 0) {
                    // The old timer is cancelled first so that two timers never write to the
                    // button at once.
                    if (mc != null) {
                        mc.cancel();
                        mc = null;
                    }
                    if (mc == null) {
                        mc = new MyCount(homeMainData.getDaojishi() * 1000, 1000);
                        mc.start();
                    }
                    // In the countdown branch the button's look is left to onTick and onFinish.
                    mBorrowNameTextView.setText(StringUtil.getNotNullString(homeMainData.getName(), ""));
                } else {
                    bid_btn.setEnabled(true);
                    mBorrowNameTextView.setText(StringUtil.getNotNullString(homeMainData.getName(), ""));
                    bid_btn.setBackgroundResource(R.drawable.btn_rect_background);
                    bid_btn.setText("立即投资");
                }

            }
        } else {
            bid_btn.setEnabled(false);
            bid_btn.setBackgroundResource(R.drawable.btn_gray_background);
            bid_btn.setText("即将发标，敬请期待哦");
        }
        // Set on every path, so a later bid uses the product last shown even if its button was
        // disabled.
        borrow_nid = homeMainData.getBorrow_nid();


        // String.format without a Locale uses the default locale, so the decimal separator follows
        // device settings.
        mBorrowAprTextView.setText(String.format("%.2f", homeMainData.getBorrow_apr()));
        // The same scale value that was compared with 100 above drives the wave progress.
        mProgressWaterWaveProgress.setProgress((float) homeMainData.getBorrow_account_scale());
        // A null period name falls back to the "0天" text.
        mBorrowPeriodTextView.setText(String.format("期限%s", StringUtil.getNotNullString(homeMainData.getBorrow_period_name(), "0天")));
        mTenderAccountMinTextView.setText(String.format("%.2f元起投", homeMainData.getTender_account_min()));
        // The corner label is hidden when the type name is null or blank after trimming.
        if(homeMainData.getBorrow_type_name()==null||homeMainData.getBorrow_type_name().trim().equals("")){
            labelview.setVisibility(View.GONE);
        }else {
            labelview.setText(homeMainData.getBorrow_type_name());
            labelview.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.home_button_theme, R.id.home_button_activity, R.id.home_button_distribution, R.id.home_button_share, R.id.bid_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_button_share:
                IntentUtil.startActivity(HomeActivity.this, BeeShareActivity.class);
                break;
            case R.id.home_button_distribution:
                IntentUtil.startActivity(HomeActivity.this, BeeRoundActivity.class);
                break;
            case R.id.home_button_theme:
                Bundle bundle2 = new Bundle();
                // This fixed target contains the logintrue=1 marker, so the check below always
                // takes the login branch.
                String weburl="http://m.app.example/?user&m=users/award/award&logintrue=1";
                bundle2.putString("weburl", weburl);
                if (weburl.contains("logintrue=1")) {
                    if (PreferenceManager.getDefaultSharedPreferences(HomeActivity.this).getString("login_name", "").equals("")) {//如果未登录,第一次进入
                        IntentUtil.startActivity(HomeActivity.this, PreLoginActivity.class);
                    } else if (!PreferenceManager.getDefaultSharedPreferences(HomeActivity.this).getString("login_name", "").equals("") && PreferenceManager.getDefaultSharedPreferences(HomeActivity.this).getString("login_pwd", "").equals("")) {//如果已登录,第二次进入该，需要密码
                        IntentUtil.startActivity(HomeActivity.this, LoginActivity.class);
                    } else {//需要登陆, 已经登录
                        bundle2.putBoolean("needLogin", true);
                        // Unlike the banner links, this path opens NoviceGuideActivity.
                        IntentUtil.startActivity(HomeActivity.this, NoviceGuideActivity.class, bundle2);
                    }
                } else {
                    IntentUtil.startActivity(HomeActivity.this, NoviceGuideActivity.class, bundle2);
                }

                break;
            case R.id.home_button_activity:
                IntentUtil.startActivity(HomeActivity.this, ActionCenterActivity.class);
                break;
            case R.id.bid_btn:
                Intent intent = new Intent();
                // These checks trim the stored strings, so a whitespace-only name or password
                // counts as missing.
                if (PreferenceManager.getDefaultSharedPreferences(HomeActivity.this).
                        getString("login_name", "").trim().length() == 0) {
                    intent.setClass(HomeActivity.this, PreLoginActivity.class);
                    startActivity(intent);
                } else if (PreferenceManager.getDefaultSharedPreferences(HomeActivity.this).getString("login_pwd", "").trim().length() == 0) {
                    intent.setClass(HomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Stored credentials are sent to the server again before the bid screen opens.
                    validateLogin(PreferenceManager.getDefaultSharedPreferences(HomeActivity.this).getString("login_name", ""),
                            PreferenceManager.getDefaultSharedPreferences(HomeActivity.this).getString("login_pwd", ""), this);
                }
                break;
        }
    }

    /**
     * 验证登录
     */
    public void validateLogin(String login_name, String password, final Activity thisActivity) {
        // Posts a "users" login with the stored name and password, type username, and dytype from
        // the RegistrationID preference, which is an empty string when absent.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "login");
        param.put("loginname", login_name);
        param.put("password", password);
        param.put("type", "username");
        param.put("dytype", PreferenceManager.getDefaultSharedPreferences(HomeActivity.this).getString("RegistrationID", ""));
        HttpManager<LoginResponse> manager = new HttpManager<LoginResponse>(thisActivity) {
            @Override
            protected void onSuccess(LoginResponse resp) {
                // Only the result "success" opens BidActivity with borrow_nid. Any other result
                // opens LoginActivity with the stored login name passed as an extra.
                if (resp.getResult().equals("success")) {//验证成功

                    Bundle bundle = new Bundle();
                    bundle.putLong("borrow_nid", borrow_nid);
                    IntentUtil.startActivity(HomeActivity.this, BidActivity.class, bundle);

                } else {
                    IntentUtil.startActivity(thisActivity, LoginActivity.class, "login_name", PreferenceManager.getDefaultSharedPreferences(thisActivity).getString("login_name", ""));
                }
            }

            @Override
            protected void onFail() {
            }
        };
        manager.configClass(LoginResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }

    @Override
    protected void onDestroy() {
        // Same cleanup as onPause, plus removal of the receiver before the base class is
        // destroyed.
        if (manager != null) {
            manager.cancel();
        }
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
        unregisterReceiver(mMessageReceiver);
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here pairs with the fresh getData in onResume.
        if (manager != null) {
            manager.cancel();
        }
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
    }

    /**
     * Drives the bid button during a countdown: every tick shows the remaining time on a disabled
     * gray button, and onFinish restores the enabled "invest now" state.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发

            bid_btn.setText("立即投资");
            bid_btn.setEnabled(true);
            bid_btn.setBackgroundResource(R.drawable.btn_rect_background);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示

            // The milliseconds are truncated to whole seconds: 89500 ms gives 89 s, shown as
            // "00:01:29".
            bid_btn.setText("倒计时 " + secToTime((int) (millisUntilFinished / 1000)));
            bid_btn.setEnabled(false);
            bid_btn.setBackgroundResource(R.drawable.btn_gray_background);
        }
    }


    /**
     * 将秒转化为  00：00：00
     *
     * @param time
     * @return
     */
    public static String secToTime(int time) {
        // Examples: 0 or less gives "00:00:00". 59 gives minute 0, so "00:00:59". 3725 gives
        // minute 62, hour 1, minute 2 and second 3725 - 3600 - 120 = 5, so "01:02:05". 360000
        // gives hour 100, which is over 99, so it is capped at "99:59:59".
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0) {
            timeStr = "00:00:00";
        } else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99) {
                    timeStr = "99:59:59";
                } else {
                    minute = minute % 60;
                    second = time - hour * 3600 - minute * 60;
                    timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
                }

            }
        }
        return timeStr;
    }

    public static String unitFormat(int i) {
        String retStr = null;
        // Pads single digits only: 7 becomes "07", while 12 stays "12". Negative values are left
        // unpadded.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    public void startAD(String img_url, String con_url) {
        // Holds the last date on which the dialog was shown; an empty string when none is stored.
        String savedate = PreferenceManager.getDefaultSharedPreferences(this).getString("date", "");
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        int year = t.year;
        // Time.month counts from zero, so one is added to get the calendar month.
        int month = t.month + 1;
        int day = t.monthDay;
        // The parts are not zero-padded, so the same day always gives the same string for the
        // comparison below.
        String nowdate = year + "年" + month + "月" + day + "日";
        LogUtil.e("savedate", savedate);
        LogUtil.e("nowdate", nowdate);
        LogUtil.e("lastmonth", month + "");
        // Together the checks show the dialog only on a new day and only when both a login name
        // and a password are stored. The date is saved only after the dialog is shown, so a day
        // without stored credentials is checked again on the next call.
        if (!nowdate.equals(savedate)) {
            //已登录且保存了密码时，每天显示一次广告弹框
            if (!PreferenceManager.getDefaultSharedPreferences(this).getString("login_name", "").equals(""))
                if ((PreferenceManager.getDefaultSharedPreferences(this).getString("login_name", "").equals(""))
                        || (!PreferenceManager.getDefaultSharedPreferences(this).getString("login_pwd", "").equals(""))) {
                    AdvertDialog advertDialog1 = new AdvertDialog(this, R.style.DialogStyle);
                    advertDialog1.setUrl(img_url, con_url);
                    advertDialog1.show();
                    SharedPreferencesUtil.saveDate(this, nowdate);
                }
        }
    }

    public void getAdver(final Activity thisActivity) {
        // Asks the "scrollpic" module for the mobile advertisement.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("scrollpic");
        param.put("q", "mobile_get_advertisement");
        HttpManager<AdverResponse> manager = new HttpManager<AdverResponse>(thisActivity) {
            @Override
            protected void onSuccess(AdverResponse resp) {
                if (resp.getResult().equals("success")) {//验证成功
                    // Only the result "success" with status 1 leads to startAD, which gets the
                    // image file URL and the target URL.
                    if (resp.getStatus() == 1) {
                        startAD(resp.getFileurl(), resp.getUrl());
                    }
                }
            }

            @Override
            protected void onFail() {

            }
        };
        manager.configClass(AdverResponse.class);
        manager.showDialog(false);
        manager.post(HttpUrl.getBaseUrl(), param);

    }

}
