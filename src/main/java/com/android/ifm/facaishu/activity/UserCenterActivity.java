/*
 * Shows the signed-in user's account centre. On each onResume it checks the stored login_name and
 * login_pwd preferences and either opens a login screen or starts two requests: the profile
 * (getData) and the investment and repayment counts (initData()). A successful profile fills the
 * header and menu counters and then starts the sign-in status check, the only place in this class
 * that sets the content state of multiStateView. Taps dispatched by onClick open other screens,
 * show the sign-in dialog, or start the avatar chain of camera or gallery, then crop, then upload.
 * Callbacks share state through fields such as mUserCenterResponse, kefuQQ, the static judgeSignIn
 * and the dialog views, and manager1 and manager2 are cancelled in onPause and onDestroy.
 */
package com.android.ifm.facaishu.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseMainActivity;
import com.android.ifm.facaishu.application.MyApplication;
import com.android.ifm.facaishu.entity.FinancialmanagementResponse;
import com.android.ifm.facaishu.entity.LoginResponse;
import com.android.ifm.facaishu.entity.SignInJudgeResponse;
import com.android.ifm.facaishu.entity.SignInResponse;
import com.android.ifm.facaishu.entity.SignInTimesResponse;
import com.android.ifm.facaishu.entity.UserCenterResponse;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.DialogUtil;
import com.android.ifm.facaishu.util.GlideCircleTransform;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.ShareUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.view.PicPopupWindow;
import com.android.ifm.facaishu.view.MultiStateView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lid.lib.LabelView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Map;

/**
 * multiStateView, used throughout, is not declared in this class and comes from BaseMainActivity,
 * whose onCreate overload also takes the layout id.
 */
public class UserCenterActivity extends BaseMainActivity {
    /**
     * Held in fields so onPause and onDestroy can cancel the profile and sign-in status requests.
     * Each call to getData or getJudgeSignInData replaces the earlier instance.
     */
    HttpManager<UserCenterResponse> manager1;
    HttpManager<SignInJudgeResponse> manager2;

    /**
     * Read in initData(UserCenterResponse) and cleared there once the account-registration prompt
     * has been shown. Nothing in this class sets it to true.
     */
    public static boolean isAlertRegistDialog; // 是否弹出注册提醒对话框
    @Bind(R.id.user_info)
    View userInfoView; // 用户信息区域
    @Bind(R.id.user_icon)
    ImageView userIcon; // 头像
    @Bind(R.id.grade_image)
    ImageView gradeImage; // 会员等级图标
    @Bind(R.id.funds_management)
    LinearLayout fundsManagement; // 余额管理
    @Bind(R.id.nick_name)
    TextView nickNameTV; // 昵称
    @Bind(R.id.member_level)
    TextView memberLevelTV; // 会员等级
    @Bind(R.id.all_score)
    TextView allScoreTV; // 总积分
    @Bind(R.id.all_asset)
    TextView allAssetTV; // 总资产
    @Bind(R.id.balance)
    TextView balanceTV; // 账户余额
    @Bind(R.id.income)
    TextView incomeTV; // 累计收益

    @Bind(R.id.recharge_btn)
    TextView rechargeTV; // 充值
    @Bind(R.id.withdraw_btn)
    TextView withdrawTV; // 提现
    @Bind(R.id.usercenter_setting)
    ImageView usercenterSetting; // 设置及帮助
    @Bind(R.id.usercenter_sign)
    TextView usercenterSign; // 签到
    @Bind(R.id.relative_tzjh)
    RelativeLayout relativeTzjh;   //投资计划
    @Bind(R.id.relative_hkjh)
    RelativeLayout relativeHkjh;  //还款计划
    @Bind(R.id.relative_hdzx)
    RelativeLayout relativeHdzx; // 活动中心
    @Bind(R.id.relative_xwgg)
    RelativeLayout relativeXwgg; // 新闻公告
    @Bind(R.id.relative_wdhb)
    RelativeLayout relativeWdhb; // 我的红包
    @Bind(R.id.relative_wdjf)
    RelativeLayout relativeWdjf; // 我的积分
    @Bind(R.id.relative_wdjj)
    RelativeLayout relativeWdjj; // 我的奖金
    @Bind(R.id.relative_xxzx)
    RelativeLayout relativeXxzx; // 消息中心
    RelativeLayout mQdRelativeLayout;
    @Bind(R.id.relative_xmzx)
    RelativeLayout relativeXmzx; // 项目咨询
    @Bind(R.id.text_wdhb)
    TextView textWdhb; // 我的红包的数字显示
    @Bind(R.id.text_wdjf)
    TextView textWdjf; // 我的积分的数字显示
    @Bind(R.id.text_wdjj)
    TextView textWdjj; // 我的奖金的数字显示
    @Bind(R.id.image_xxzx)
    ImageView imageXxzx; // 未读消息提示

    /**
     * Replaced on every avatar tap and dismissed by itemsOnClick before that handler acts.
     */
    private PicPopupWindow popupWindow; // 设置头像弹出窗口
    private static final String IMAGE_KEY = "avatar";
    /**
     * Compared against resultCode in onActivityResult. 0 is the value of Activity.RESULT_CANCELED,
     * so a cancelled camera, gallery or crop screen is ignored.
     */
    private static final int NONE = 0;
    /**
     * PHOTO_GRAPH, PHOTO_ZOOM and PHOTO_RESOULT are request codes. itemsOnClick passes the
     * literals 1 and 2, which must stay equal to the first two constants, and startPhotoZoom
     * passes PHOTO_RESOULT.
     */
    private static final int PHOTO_GRAPH = 1;// 拍照
    private static final int PHOTO_ZOOM = 2; // 缩放
    private static final int PHOTO_RESOULT = 3;// 结果
    private static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * The crop screen writes its output to this file, and uploadImage both sends it and displays
     * it, so this path links the crop step to the upload. It is a different file from temp.jpg,
     * which the camera writes.
     */
    private static final File CROP_PIC =
            new File(Environment.getExternalStorageDirectory(), "temp1.jpg");


    /**
     * Created and styled in initView. The sign-in check attaches it to mQdRelativeLayout when the
     * user has not signed in, and it is removed once the user has signed in.
     */
    private LabelView label;


    /**
     * showQDDialog sets dialog and the view fields below. The sign-day handler writes into
     * textView and the seven images, so it relies on the dialog having been built by the time it
     * runs.
     */
    private Dialog dialog;
    private TextView textView;
    private ImageView image1IV, image2IV, image3IV, image4IV, image5IV, image6IV, image7IV;
    private RelativeLayout RelativeLayout_view;
    private Button button;
    /**
     * Static, so its value carries over to later instances of this activity. It is set by the
     * sign-in check and by a successful sign-in, and showQDDialog reads it to choose the signed or
     * unsigned form of the dialog.
     */
    private static boolean judgeSignIn = false;
    /**
     * Last day count parsed from the get_sign_days response; 0 until that response succeeds.
     */
    private int signInTimes = 0;


    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_user_center);
        multiStateView.fillScreen(this);
        // Must run before any response arrives, because the sign-in callbacks use label and
        // mQdRelativeLayout.
        initView();
        // user_info is absent from the @OnClick list, so this separate listener is its only tap
        // handler; it opens UserInfoActivity.
        userInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startActivity(UserCenterActivity.this, UserInfoActivity.class);
            }
        });
        // Registers this activity with the application-wide MyApplication instance.
        MyApplication.getInstance().addModifyPasswordLineActivity(this);
        // Translucent status and navigation bars let the window draw beneath the system bars,
        // which is why the header's top padding is enlarged next.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // The stored status_height (a float, default 0) is cast to int and added to the existing
        // top padding. For example, a stored 72.6 with 16 px of padding gives 72 + 16 = 88 px;
        // with nothing stored the padding is unchanged.
        userInfoView.setPaddingRelative(userInfoView.getPaddingStart(),
                (int) PreferenceManager.getDefaultSharedPreferences(this)
                        .getFloat("status_height", 0) + userInfoView.getPaddingTop(),
                userInfoView.getPaddingEnd(), userInfoView.getPaddingBottom());
        // Replaces the header's layout params with match-parent width and wrap-content height. The
        // params type assumes the header's parent is a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        userInfoView.setLayoutParams(params);

    }

    /**
     * Kept empty because loading happens in onResume, so the data is fetched again each time the
     * screen returns to the foreground.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty login_name opens PreLoginActivity, and a stored name with an empty login_pwd
        // opens LoginActivity; both set MainActivity.currentId to 0 and make no request.
        String loginPhoneNumber = PreferenceManager
                .getDefaultSharedPreferences(this).getString("login_name", "");
        if (loginPhoneNumber.equals("")) {
            IntentUtil.startActivity(this, PreLoginActivity.class);
            MainActivity.currentId = 0;
        } else {
            String pwd = PreferenceManager
                    .getDefaultSharedPreferences(this).getString("login_pwd", "");
            if (pwd.equals("")) {
                MainActivity.currentId = 0;
                IntentUtil.startActivity(this, LoginActivity.class);
            } else {
                // Two independent requests. The no-argument initData fetches the investment and
                // repayment counts; it is not the overload that fills the profile views.
                getData();
                initData();
            }
        }
    }

    /**
     * label is only styled here; it is not attached to any view until the sign-in check decides
     * whether to show it.
     */
    private void initView(){
        label = new LabelView(this);
        mQdRelativeLayout = (RelativeLayout) findViewById(R.id.relative_qd);
        label.setTextSize(8);
        label.setText("领取积分");
        label.setBackgroundColor(getResources().getColor(R.color.btn_background));
    }


    /**
     * Builds a new dialog from dialog_qd on each call and overwrites every dialog view field, so
     * the sign-day handler writes into the newest dialog.
     */
    private void showQDDialog() {
        dialog = DialogUtil.createMyDialog(this, R.layout.dialog_qd);
        textView = (TextView) dialog.findViewById(R.id.text);
        image1IV = (ImageView) dialog.findViewById(R.id.iamge_1);
        image2IV = (ImageView) dialog.findViewById(R.id.iamge_2);
        image3IV = (ImageView) dialog.findViewById(R.id.iamge_3);
        image4IV = (ImageView) dialog.findViewById(R.id.iamge_4);
        image5IV = (ImageView) dialog.findViewById(R.id.iamge_5);
        image6IV = (ImageView) dialog.findViewById(R.id.iamge_6);
        image7IV = (ImageView) dialog.findViewById(R.id.iamge_7);
        button = (Button) dialog.findViewById(R.id.sure_btn);
        RelativeLayout_view =
                (RelativeLayout) dialog.findViewById(R.id.RelativeLayout_view);

        // Signed-in form: grey button labelled 已签到, and a tap on the background closes the dialog.
        if (judgeSignIn) {
            button.setBackgroundColor(Color.GRAY);
            // setBackgroundResource replaces the grey colour set just before, so the drawable sets
            // the final background.
            button.setBackgroundResource(R.drawable.btn_gray_background);
            button.setText("已签到");
            RelativeLayout_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } else {
            button.setBackgroundResource(R.drawable.btn_rect_background);
            // 未签到时点击背景不关闭对话框
            RelativeLayout_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
        // judgeSignIn is read at tap time, not when the dialog is built. Once a sign-in succeeds,
        // a further tap dismisses the dialog instead of posting again.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!judgeSignIn) {
                    upLoadSignInData();
                } else {
                    dialog.dismiss();
                }
            }
        });


        dialog.show();
    }


    /**
     * Loads the profile. Only when the result is "success" does it cache the response, fill the
     * views and then ask for the sign-in state. A null result leaves the screen as it is, and a
     * non-success result shows the error state.
     */
    private void getData() {
        // The argument to getDefaultParamMap differs between requests ('dyp2p' here, 'users' or
        // 'borrow' elsewhere), and q names the server method. user_id comes from preferences and
        // defaults to an empty string.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("dyp2p");
        param.put("q", "get_users"); //方法
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", "")); //参数user_id
        manager1 = new HttpManager<UserCenterResponse>(this) {
            @Override
            protected void onSuccess(UserCenterResponse resp) {
                if (resp.getResult() != null) {
                    if (resp.getResult().trim().equals("success")) {
                        // judgePayPassword and mUserCenterResponse are stored before the views are
                        // filled. The settings row needs mUserCenterResponse and requests the
                        // profile again while it is null.
                        judgePayPassword = resp.getUser_result().getPaypassword();
                        mUserCenterResponse = resp;
                        initData(resp);
                        // Chained here, so the sign-in check never starts when the profile request
                        // fails.
                        getJudgeSignInData();
                    } else {  //加载数据失败，显示失败view
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                }
            }

            @Override
            protected void onFail() {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        };
        manager1.configClass(UserCenterResponse.class);
        manager1.get(HttpUrl.getBaseUrl(), param);
    }

    private void upLoadSignInData() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "sign"); //方法
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", "")); //参数user_id
        // sign_time is the device's local clock in the default time zone, formatted with 24-hour
        // hours and zero-padded fields.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        param.put("sign_time", simpleDateFormat.format(System.currentTimeMillis())); //参数sign_time

        HttpManager<SignInResponse> manager = new HttpManager<SignInResponse>(this) {
            @Override
            protected void onSuccess(SignInResponse resp) {
                // Only a result that trims to 'success' changes state. Any other result, and
                // onFail, leave the dialog open with no message.
                if (resp.getResult() != null) {
                    if (resp.getResult().trim().equals("success")) {
                        judgeSignIn = true;
                        usercenterSign.setText("已签到");
                        dialog.dismiss();
                        // Detaches the badge that the sign-in check attached for unsigned users.
                        label.remove();
                        ToastManager.getInstance(UserCenterActivity.this).shortToast("签到成功");
                    }
                }
            }

            @Override
            protected void onFail() {

            }
        };
        manager.configClass(SignInResponse.class);
        manager.showDialog(false);
        manager.post(HttpUrl.getBaseUrl(), param);
    }


    /**
     * Called only after the profile loads. This call decides whether the content state replaces
     * the loading state, and a failure here shows the error state even though the profile itself
     * loaded.
     */
    private void getJudgeSignInData() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "sign_check"); //方法
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", "")); //参数user_id
        manager2 = new HttpManager<SignInJudgeResponse>(this) {
            @Override
            protected void onSuccess(SignInJudgeResponse resp) {

                if (resp.getResult() != null) {
                    if (resp.getResult().trim().equals("success")) {
                        // The trimmed status is compared with the literal 已签到; any other value
                        // counts as not signed in and attaches the badge to the top-right of
                        // mQdRelativeLayout.
                        if (resp.getStatus().trim().equals("已签到")) {
                            judgeSignIn = true;
                            usercenterSign.setText("已签到");
                            label.remove();
                        } else {
                            judgeSignIn = false;
                            usercenterSign.setText("签到");
                            label.setTargetView(mQdRelativeLayout, 5, LabelView.Gravity.RIGHT_TOP);
                        }

                        // 显示内容view
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    } else {  //加载数据失败，显示失败view
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                }
            }

            @Override
            protected void onFail() {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        };
        manager2.showDialog(false);
        manager2.configClass(SignInJudgeResponse.class);
        manager2.get(HttpUrl.getBaseUrl(), param);
    }


    private void getSignTimesData() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "get_sign_days"); //方法
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", "")); //参数user_id
        HttpManager<SignInTimesResponse> manager = new HttpManager<SignInTimesResponse>(this) {
            @Override
            protected void onSuccess(SignInTimesResponse resp) {
                if (resp.getResult() != null) {
                    if (resp.getResult().trim().equals("success")) {  //页面显示数据并改变图片
                        // num is trimmed and parsed as an int; a non-numeric value makes parseInt
                        // throw inside this callback.
                        signInTimes = Integer.parseInt(resp.getNum().trim());
                        textView.setText(String.format(
                                "连续签到%d天", signInTimes));
                        // Each threshold selects one more day image. For example, signInTimes 3
                        // selects images 1 to 3 and leaves 4 to 7 as the layout set them, and any
                        // count of 7 or more selects all seven.
                        if (signInTimes > 0) {
                            image1IV.setImageResource(R.drawable.qd_dg_10_select);
                        }
                        if (signInTimes > 1) {
                            image2IV.setImageResource(R.drawable.qd_dg_20_select);
                        }
                        if (signInTimes > 2) {
                            image3IV.setImageResource(R.drawable.qd_dg_30_select);
                        }
                        if (signInTimes > 3) {
                            image4IV.setImageResource(R.drawable.qd_dg_40_select);
                        }
                        if (signInTimes > 4) {
                            image5IV.setImageResource(R.drawable.qd_dg_50_select);
                        }
                        if (signInTimes > 5) {
                            image6IV.setImageResource(R.drawable.qd_dg_60_select);
                        }
                        if (signInTimes > 6) {
                            image7IV.setImageResource(R.drawable.qd_dg_70_select);
                        }

                    }
                }
            }

            @Override
            protected void onFail() {

            }
        };
        manager.configClass(SignInTimesResponse.class);
        manager.get(HttpUrl.getBaseUrl(), param);
    }

    // 初始化用户信息
    private void initData(UserCenterResponse resp) {
        // kefuQQ is kept in the field for the consult row and also written to preferences under
        // the key kefuQQ; apply writes asynchronously.
        kefuQQ = StringUtil.getNotNullString(resp.getAccount_result().getCon_kefu_qq(), "");
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("kefuQQ", kefuQQ);
        editor.apply();

        nickNameTV.setText
                (StringUtil.getNotNullString(resp.getUser_result().getNiname(), ""));    //昵称
        memberLevelTV.setText
                (StringUtil.getNotNullString(resp.getAccount_result().getCredit_grade(), ""));   //会员等级
        allScoreTV.setText
                (StringUtil.getNotNullString(resp.getAccount_result().getCredit_use(), "")); //总积分
        allAssetTV.setText
                (StringUtil.getNotNullString(resp.getAccount_result().get_total(), "")); //总资产
        balanceTV.setText
                (StringUtil.getNotNullString(resp.getAccount_result().get_balance(), ""));  //余额
        incomeTV.setText
                (StringUtil.getNotNullString(resp.getAccount_result().getRecover_yes_interest(), "")); //累计收益
        // Counters fall back to "0" and get a unit suffix, so a null count shows 0个. The header
        // fields above fall back to empty strings.
        textWdhb.setText(StringUtil.getNotNullString(resp.getAccount_result().getCount(), "0") + "个");//我的红包
        // Shows the same credit_use value as allScoreTV.
        textWdjf.setText(StringUtil.getNotNullString(resp.getAccount_result().getCredit_use(), "0"));//我的积分
        textWdjj.setText(StringUtil.getNotNullString(resp.getAccount_result().getJackpot(), "0") + "元");   //我的奖金
        // Reset to 签到 on every profile load; the sign-in check started afterwards sets the final
        // text.
        usercenterSign.setText("签到");    //签到

        String massage_status = StringUtil.getNotNullString(resp.getAccount_result().getStatus(), "");
        // A status of "0" or a missing status hides the unread marker; any other value, for
        // example "3", shows it.
        if (massage_status.equals("0") || massage_status.equals("")) {
            imageXxzx.setVisibility(View.GONE);
        } else {
            imageXxzx.setVisibility(View.VISIBLE);
        }

        // Both images skip the memory and disk caches, so a changed picture at the same URL is
        // fetched again. Both fall back to the default user icon on error, and only the avatar is
        // cropped to a circle.
        Glide.with(this)
                .load(resp.getUser_result().getAvatar_url()) // 头像
                .skipMemoryCache(true) // 设置跳过内存缓存
                .transform(new GlideCircleTransform(this))
                .diskCacheStrategy(DiskCacheStrategy.NONE)// 设置禁用磁盘缓存
                .crossFade() // 设置淡入淡出过渡动画
                .error(R.drawable.user_icon_default)
                .into(userIcon);
        Glide.with(this)
                .load(resp.getAccount_result().getFileurl()) //会员等级
                .skipMemoryCache(true) // 设置跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)// 设置禁用磁盘缓存
                .crossFade() // 设置淡入淡出过渡动画
                .error(R.drawable.user_icon_default)
                .into(gradeImage);
        // The prompt appears only when huifu trims to 未开户 and isAlertRegistDialog is set. Clearing
        // the flag right after show stops later onResume reloads from repeating it. No cancel
        // listener is set.
        if (!TextUtils.isEmpty(resp.getAccount_result().getHuifu()) &&
                resp.getAccount_result().getHuifu().trim().equals("未开户") &&
                isAlertRegistDialog) {
            new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("资金托管认证注册")
                    .setContentText("立即注册我的资金托管账号？")
                    .setConfirmText("立即注册")
                    .setCancelText("暂不注册")
                    .showCancelButton(true)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            // Opens HuiFuActivity with the extra type=openAccount.
                            IntentUtil.startActivity(UserCenterActivity.this,
                                    HuiFuActivity.class, "type", "openAccount");
                        }
                    })
                    .show();
            isAlertRegistDialog = false;
        }

    }

    // 监听点击事件
    @OnClick({R.id.user_icon, R.id.recharge_btn, R.id.relative_tzjh, R.id.relative_hkjh,
            R.id.relative_hdzx, R.id.relative_xwgg, R.id.relative_wdhb, R.id.relative_wdjf,
            R.id.relative_wdjj, R.id.relative_xxzx, R.id.relative_xmzx, R.id.usercenter_setting,
            R.id.usercenter_sign, R.id.funds_management, R.id.withdraw_btn})
    public void onClick(View view) {
        // Every id in the @OnClick list arrives here through the binder's listeners; ids missing
        // from the switch are ignored.
        switch (view.getId()) {
            case R.id.user_icon: //弹出更改头像界面
                // A new PicPopupWindow is made on each tap with itemsOnClick as its button
                // handler, and shown at the bottom centre of the content view.
                popupWindow = new PicPopupWindow(UserCenterActivity.this, itemsOnClick);
                //设置layout在PopupWindow中显示的位置
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.showAtLocation((View) this.getWindow().getDecorView().findViewById(android.R.id.content),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.recharge_btn: //充值
                IntentUtil.startActivity(this, RechargeActivity.class);
                break;
            case R.id.relative_tzjh:   //投资计划
                IntentUtil.startActivity(this, MyInvestmentListActivity.class);
                break;
            case R.id.relative_hkjh://还款计划
                IntentUtil.startActivity(this, PaymentCollectionListActivity.class);
                break;
            case R.id.relative_hdzx: //活动中心
                IntentUtil.startActivity(this, ActionCenterActivity.class);
                break;
            case R.id.relative_xwgg: //新闻公告
                IntentUtil.startActivity(this, NewsNoticeListActivity.class);
                break;
            case R.id.relative_wdhb:  //我的红包
                IntentUtil.startActivity(this, RedBagRecordActivity.class);
                break;
            case R.id.relative_wdjf://我的积分
                IntentUtil.startActivity(this, ScoreRecordListActivity.class);
                break;
            case R.id.relative_wdjj://我的奖金
                IntentUtil.startActivity(this, MyBonusActivity.class);
                break;
            case R.id.relative_xxzx://消息中心
                IntentUtil.startActivity(this, MessageCenterActivity.class);
                break;
            case R.id.relative_xmzx://项目咨询
                // qyQQKey is initialised to a non-empty constant and never changed in this class,
                // so this branch is taken. kefuQQ from the profile is used only if the key is
                // empty.
                if (qyQQKey != null && !qyQQKey.equals("")) {
                    ShareUtil.getInstance(this).openQYQQ(this, "http://wpa.b.qq.com/cgi/wpa.php?ln=1&key=" + qyQQKey);
                } else if (kefuQQ != null && !kefuQQ.equals("")) {
                    ShareUtil.getInstance(this).openQQ(this, kefuQQ);
                }
                break;
            case R.id.usercenter_setting://设置及帮助
                // Settings receive the cached profile as the "data" extra. If the profile has not
                // loaded yet, it is requested again and the user is asked to retry.
                if (mUserCenterResponse != null) {
                    Intent intent = new Intent(this, SettingAndHelperActivity.class);
                    intent.putExtra("data", mUserCenterResponse);
                    startActivity(intent);
                } else {
                    getData();
                    ToastManager.getInstance(this).shortToast("获取用户信息中，请重试");
                }
                break;
            case R.id.usercenter_sign://签到
                // Requests the sign-day count first, then builds the dialog whose views that
                // request's handler fills.
                getSignTimesData();
                showQDDialog();
                break;
            case R.id.funds_management://进入资金管理
                IntentUtil.startActivity(this, FundsManagementActivity.class);
                break;
            case R.id.withdraw_btn://提现按钮
                // Passes the balance as the text currently shown: the last profile's value, or the
                // layout's text if no profile has loaded.
                IntentUtil.startActivity(this, WithDrawCashActivity.class, "balance",
                        balanceTV.getText().toString());
                break;
        }
    }

    /*
     *设置头像弹出窗口监听
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Dismisses first, so the popup closes whichever button was tapped, including ids the
            // switch does not handle.
            popupWindow.dismiss();//把窗口关闭
            switch (v.getId()) {
                case R.id.btn_take_photo: //拍照
                    // The camera writes the full photo to temp.jpg on external storage, and
                    // onActivityResult reads it back for request code 1.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), "temp.jpg")));
                    // The literals 1 and 2 here match PHOTO_GRAPH and PHOTO_ZOOM, which
                    // onActivityResult compares against.
                    startActivityForResult(intent, 1);
                    break;
                case R.id.btn_pick_photo://二选一   选择相册
                    Intent i = new Intent(Intent.ACTION_PICK, null);
                    i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(i, 2);
                    break;

            }
        }
    };

    // 界面返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0 skips all handling, including the super call.
        if (resultCode != NONE) {
            // Sends temp.jpg to crop before the null check, because the camera's data intent can
            // be null when EXTRA_OUTPUT is set.
            if (requestCode == PHOTO_GRAPH) {
                File picture = new File(Environment.getExternalStorageDirectory()
                        + "/temp.jpg");
                startPhotoZoom(Uri.fromFile(picture));
            }
            // A null data ends handling here and also skips the super call below.
            if (data == null) {
                return;
            }
            // 读取相册缩放图片
            if (requestCode == PHOTO_ZOOM) {
                // The gallery returns the picked image's URI in data, and that URI is sent to
                // crop.
                startPhotoZoom(data.getData());
            }
            // 处理结果
            if (requestCode == PHOTO_RESOULT) {
                // uploadImage declares Exception; any failure is printed and the avatar stays as
                // it was.
                try {
                    uploadImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 裁剪头像图片
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.putExtra("scale", true);// 黑边
        intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
        intent.putExtra("crop", "true");
        intent.putExtra("outputX", 200);// 输出图片大小
        intent.putExtra("outputY", 200);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // 关闭人脸识别
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(CROP_PIC));
        intent.putExtra("return-data", false);
        startActivityForResult(intent, PHOTO_RESOULT);
    }


    private void uploadImage() throws Exception {
        Map<String, Object> map = ParamUtil.getDefaultParamMap("users");
        map.put("q", "update_user_avatar"); //方法
        // user_id comes from CurrentUser here rather than from preferences as in the other
        // requests.
        map.put("user_id", CurrentUser.getInstance().getUserData().getUser_id()); //参数user_id
        HttpManager<LoginResponse> httpManager = new HttpManager<LoginResponse>(this) {
            @Override
            protected void onSuccess(LoginResponse resp) {
                // On success the local CROP_PIC file is displayed directly instead of being
                // reloaded from the server; otherwise the server's error_remark is shown as a
                // toast.
                if (resp.getResult().equals("success")) {
                    Glide.with(UserCenterActivity.this)
                            .load(CROP_PIC.getAbsolutePath()) //头像
                            .skipMemoryCache(true) // 设置跳过内存缓存
                            .transform(new GlideCircleTransform(UserCenterActivity.this))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)// 设置禁用磁盘缓存
                            .crossFade() // 设置淡入淡出过渡动画
                            .into(userIcon);
                } else {
                    ToastManager.getInstance(UserCenterActivity.this)
                            .shortToast(resp.getError_remark());
                }
            }

            @Override
            protected void onFail() {
            }
        };
        httpManager.configClass(LoginResponse.class);
        httpManager.showDialog(false);
        // Sends the file at CROP_PIC under the form key held by IMAGE_KEY.
        httpManager.uploadImage(HttpUrl.getBaseUrl(), map, IMAGE_KEY
                , CROP_PIC.getAbsolutePath());
    }

    @Override
    public void onBackPressed() {
        // Back first returns MainActivity's tab host to tab 0, and leaves the screen only when tab
        // 0 is already showing. This needs MainActivity.tabHost to be set.
        if (MainActivity.tabHost.getCurrentTab() != 0) {
            MainActivity.tabHost.setCurrentTab(0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Holds the paypassword value from each successful profile load.
     */
    private String judgePayPassword; // 判断支付密码是否设置


    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here drops pending profile and sign-in status responses when the screen is
        // left; onResume requests them again. The sign, sign-day, upload and count requests are
        // not cancelled here.
        if (manager1 != null) {
            manager1.cancel();
        }
        if (manager2 != null) {
            manager2.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Null-checked because either manager may never have been created, as when onResume sent
        // the user to a login screen.
        if (manager1 != null) {
            manager1.cancel();
        }
        if (manager2 != null) {
            manager2.cancel();
        }
        super.onDestroy();
    }

    /**
     * Bound like the fields above but declared here; initData() fills them with the investment and
     * repayment counts.
     */
    @Bind(R.id.text_hkjh)
    TextView text_hkjh;
    @Bind(R.id.text_tzjh)
    TextView text_tzjh;

    private String kefuQQ;
    /**
     * Appended to the consult address that the relative_xmzx row opens.
     */
    private String qyQQKey = "XzkzODA1MzEzNl8zNTYwNDFfNDAwODg4MTgxOF8yXw";
    /**
     * Last successful profile response; null until one arrives.
     */
    UserCenterResponse mUserCenterResponse;

    /**
     * Holds the count request made by initData(); it is not cancelled in onPause or onDestroy.
     */
    protected HttpManager httpManager;


    /**
     * 初始化网络请求数据。
     */
    private void initData() {

        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("q", "get_users_pits"); //方法
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", "")); //参数user_id
        httpManager = new HttpManager<FinancialmanagementResponse>(this) {
            @Override
            protected void onSuccess(FinancialmanagementResponse resp) {
                if (resp.getResult() != null) {
                    // No trim here, unlike the other handlers, so only an exact "success" fills
                    // the two counts.
                    if (resp.getResult().equals("success")) {
                        // touzi passes through String.valueOf so that a numeric value can be
                        // shown; recover_num is handed to setText as it is.
                        text_tzjh.setText(String.valueOf(resp.getData().getTouzi()));
                        text_hkjh.setText(resp.getData().getRecover_num());

                    }
                }
            }

            @Override
            protected void onFail() {

            }

        };
        httpManager.showDialog(false);
        httpManager.configClass(FinancialmanagementResponse.class);
        httpManager.get(HttpUrl.getBaseUrl(), param);
    }


}
