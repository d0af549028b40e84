/*
 * Hosts the app's five bottom tabs, each showing its own activity, and runs the startup work: it
 * builds the tabs, initializes Fresco, silently logs in with stored credentials and, 3 seconds
 * later, asks the server about an update. If the server reports no update, it falls back to the
 * Umeng update flow. The static tabHost and currentId are shared state: the tab-change listener
 * and validateLogin write currentId, and onStart reads it to restore the selected tab. The user
 * tab and the centre bee button are gated on login. Without stored credentials they open a
 * pre-login screen; otherwise they check the credentials with the server before switching tab.
 */
package com.android.ifm.facaishu.activity;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.application.JPushApplication;
import com.android.ifm.facaishu.application.MyApplication;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.LoginResponse;
import com.android.ifm.facaishu.entity.UpData;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.manager.ActivityManager;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.receiver.JPushReceiver;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.DimensionUtils;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.SharedPreferencesUtil;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.util.List;
import java.util.Map;

public class MainActivity extends TabActivity {

    /**
     * Index of the selected tab, 0 to 4. It is static so onStart can restore it, and it is written
     * by the tab-change listener and by validateLogin.
     */
    public static int currentId = 0;
    /**
     * Assigned in initTabHost; onStart checks it for null before using it.
     */
    public static TabHost tabHost;
    private TabHost.TabSpec spec;
    private TabWidget tabWidget;
    private ImageButton bee;
    /**
     * Tab selected at startup and the only title initTabText colours yellow; 0 is the home tab.
     */
    int default_index = 0;
    /**
     * Set once Umeng reports that the update file is already on disk; the dialog listener then
     * skips the progress dialog.
     */
    private boolean isdownload = false;
    /**
     * Version name read from the "ingore" preference; a server version with the same name does not
     * open the update screen.
     */
    private String is_ingore = "";
    /**
     * Created by opendialog; the Umeng download listener updates its progress and dismisses it.
     */
    private ProgressDialog mypDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        initTabHost();
        Fresco.initialize(this);
        // Runs before the update check, which getupdata delays by 3000 ms.
        login();
        ActivityManager.getInstance().pushActivity(this);
        getupdata();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registration runs on every resume, not only on creation.
        JPushReceiver.regist(this);
        // The page name must match the onPageEnd call in onPause so each analytics page start has
        // a matching end.
        MobclickAgent.onPageStart("SplashScreen");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashScreen");
        MobclickAgent.onPause(this);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void onStart() {
        super.onStart();

        // The translucent status and navigation flags are added only when the device has both a
        // hardware menu key and a back key.
        if (ViewConfiguration.get(this).hasPermanentMenuKey()
                && KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        /**
         * 先把缓存摧毁后然后在设置当前页面
         *
         */
        if (MainActivity.tabHost != null) {
            MainActivity.tabHost.destroyDrawingCache();
            // Reselects the tab recorded in currentId, for example after validateLogin or the tab
            // listener changed it while another screen was in front.
            MainActivity.tabHost.setCurrentTab(MainActivity.currentId);
        }
    }

    /**
     * Does nothing unless the launching intent carries a "first" extra; it is reached from
     * checkupdata when the app's own server reports no update.
     */
    public void getVersion() {
        String first = getIntent().getStringExtra("first");

        if (first != null) {
            // Passing false lets the check run on mobile data as well as Wi-Fi.
            UmengUpdateAgent.setUpdateOnlyWifi(false);
            UmengUpdateAgent.update(this);
            UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

                @Override
                public void onUpdateReturned(int updateStatus,
                                             UpdateResponse updateInfo) {
                    // A non-null file means this update's package is already downloaded, so no
                    // download progress needs to be shown.
                    if (UmengUpdateAgent.downloadedFile(
                            MainActivity.this, updateInfo) != null) {
                        isdownload = true;
                    }

                    switch (updateStatus) {
                        default:
                            break;
                    }
                }
            });
            UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {

                @Override
                public void onClick(int status) {
                    switch (status) {
                        case 5: // 更新
                            // On the update choice, the progress dialog opens only if the package
                            // was not found on disk.
                            if (!isdownload) {
                                opendialog(MainActivity.this);
                            }

                            break;
                        default:
                            break;
                    }
                }
            });
            UmengUpdateAgent.setDownloadListener(new UmengDownloadListener() {

                @Override
                public void OnDownloadStart() {

                }

                @Override
                public void OnDownloadUpdate(int progress) {
                    // The progress value is applied directly, which matches the range 0 to 100 set
                    // in opendialog.
                    mypDialog.setProgress(progress);

                }

                @Override
                public void OnDownloadEnd(int result, String file) {
                    // The dialog is dismissed whatever the result code of the download.
                    mypDialog.dismiss();
                }
            });
        }
    }


    /**
     * Auto-login at startup. It returns early when either the stored name or the stored password
     * is empty, so both must be present before a request is sent.
     */
    private void login() {
        final String loginName = PreferenceManager.getDefaultSharedPreferences(this).getString("login_name", "");
        final String loginPwd = PreferenceManager.getDefaultSharedPreferences(this).getString("login_pwd", "");
        if ((loginName.equals("")) || (loginPwd.equals("")))
            return;
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "login");
        param.put("loginname", loginName);
        param.put("password", loginPwd);
        param.put("type", "username");
        // Push registration id, or an empty string if none has been stored yet.
        param.put("dytype", PreferenceManager.getDefaultSharedPreferences(this).getString("RegistrationID", ""));
        param.put("resource", "Android");

        HttpManager<LoginResponse> manager = new HttpManager<LoginResponse>(this) {
            @Override
            protected void onSuccess(LoginResponse resp) {
                // Only a "success" result saves the credentials and user id, sets the push alias,
                // fills CurrentUser and closes the login-flow activities; any other result, or
                // onFail, leaves everything unchanged.
                if (resp.getResult().equals("success")) {
                    SharedPreferencesUtil.saveLoginInfo(MainActivity.this, loginName, loginPwd, resp.getUser_id());
                    JPushApplication.setAlias(MainActivity.this, resp.getUser_id());
                    CurrentUser.getInstance().setUserData(resp);
                    MyApplication.getInstance().finishLoginLineActivities();
                }
            }

            @Override
            protected void onFail() {

            }
        };
        manager.showDialog(false);
        manager.configClass(LoginResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }

    private void initTabHost() {
        List datas = (List) getIntent().getSerializableExtra("datas");
        CarouselImageEntity imageEntity = (CarouselImageEntity) getIntent().getSerializableExtra("imageEntity");

        Resources res = getResources();

        tabHost = getTabHost();
        tabWidget = (TabWidget) findViewById(android.R.id.tabs);

        Intent intent = new Intent(this, HomeActivity.class);

        // Tags must stay in the form "tabN", where the digit at index 3 equals the tab index plus
        // one, because the change listener parses that digit back into currentId.
        spec = tabHost.newTabSpec("tab1")
                .setIndicator(res.getString(R.string.tab_home), res.getDrawable(R.drawable.tab1_icon))
                .setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent(this,ProductListActivity.class);
        spec = tabHost.newTabSpec("tab2")
                .setIndicator(res.getString(R.string.tab_money),
                        res.getDrawable(R.drawable.tab2_icon))
                .setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent(this, BeeActivity.class);
        // The centre tab has an icon and an empty label.
        spec = tabHost.newTabSpec("tab3")
                .setIndicator("", res.getDrawable(R.drawable.tab5))
                .setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent(this, ShopActivity.class);
        spec = tabHost.newTabSpec("tab4").setIndicator(res.getString(R.string.tab_market), res.getDrawable(R.drawable.tab3_icon))
                .setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent(this, UserCenterActivity.class);
        spec = tabHost.newTabSpec("tab5").setIndicator(res.getString(R.string.tab_my), res.getDrawable(R.drawable.tab4_icon))
                .setContent(intent);
        tabHost.addTab(spec);


        // Must run after all five tabs are added, since it styles every child of tabWidget.
        initTabText();

        // The listener is attached only afterwards, so this initial selection does not pass
        // through the login gate.
        tabHost.setCurrentTab(default_index);

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // With no stored user_id, choosing "tab5" only installs the gated click handler on
                // the fifth indicator; title colours and currentId are left unchanged.
                if (PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getString("user_id", "").equals("") && tabId.equals("tab5")) {
                    onTab4Click();
                } else {
                    // Colours the selected title yellow with a 500 ms rubber-band animation and
                    // turns every other title gray.
                    for (int i = 0; i < tabWidget.getChildCount(); i++) {
                        TextView tv = (TextView) tabWidget.getChildAt(i)
                                .findViewById(android.R.id.title);
                        if (i == tabHost.getCurrentTab()) {
                            tv.setTextColor(getResources().getColor(
                                    R.color.yellow));
                            YoYo.with(Techniques.RubberBand)
                                    .duration(500).playOn(tabWidget.getChildAt(i));

                        } else {
                            tv.setTextColor(Color.GRAY);
                        }
                    }
                    // Example: tabId "tab3" gives substring "3", which becomes 3 - 1 = 2.
                    currentId = Integer.parseInt(tabId.substring(3, 4)) - 1;
                }
            }
        });

        findViewById(R.id.bee).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The pre-login screen opens only when both the name and the password are blank;
                // if either is set, the code re-validates and, on success, switches to index 2,
                // the centre tab.
                if (PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getString("login_name", "").trim().length() == 0
                        && PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getString("login_pwd", "").trim().length() == 0) {
                    intent.setClass(MainActivity.this,
                            PreLoginActivity.class);
                    intent.putExtra("activity_tag", 3);
                    startActivity(intent);
                } else {
                    validateLogin(PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getString("login_name", ""), PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getString("login_pwd", ""), 2);
                }
            }
        });

    }

    /**
     * Posts the stored credentials again. On success it selects tabindex, applies the same
     * highlight as the tab listener and records currentId. Unlike login, it does not save
     * credentials or set the push alias.
     */
    private void validateLogin(String _username, String _password, final int tabindex) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "login");
        param.put("loginname", _username);
        param.put("password", _password);
        param.put("type", "username");
        param.put("dytype", PreferenceManager.getDefaultSharedPreferences(this).getString("RegistrationID", ""));
        HttpManager<LoginResponse> manager = new HttpManager<LoginResponse>(this) {
            @Override
            protected void onSuccess(LoginResponse resp) {
                if (resp.getResult().equals("success")) {
                    tabHost.setCurrentTab(tabindex);
                    for (int i = 0; i < tabWidget.getChildCount(); i++) {
                        TextView tv = (TextView) tabWidget.getChildAt(i)
                                .findViewById(android.R.id.title);
                        if (i == tabindex) {
                            tv.setTextColor(getResources().getColor(
                                    R.color.yellow));
                            YoYo.with(Techniques.RubberBand)
                                    .duration(500)
                                    .playOn(tabWidget.getChildAt(i));
                        } else {
                            tv.setTextColor(Color.GRAY);
                        }
                    }
                    currentId = tabindex;
                } else {
                    // On a non-success result it opens the login screen with the stored name
                    // filled in, then returns to the previous tab.
                    IntentUtil.startActivity(MainActivity.this, LoginActivity.class, "login_name", PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getString("login_name", ""));
                    // Example: if the user tab was current (4), the code falls back to home (0)
                    // instead of reopening the gated tab.
                    if (currentId == 4)
                        currentId = 0;
                    tabHost.setCurrentTab(currentId);
                }
            }

            @Override
            protected void onFail() {

            }
        };
        manager.configClass(LoginResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }


    /**
     * Gives every indicator an equal share of the width (width 0, weight 1) and a height of 45 dp
     * converted to pixels, on a white background.
     */
    private void initTabText() {
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    0, DimensionUtils.getSizeInPixels(45, this));
            params1.weight = 1;
            params1.gravity = Gravity.BOTTOM;
            params1.bottomMargin = 0;
            tabWidget.getChildAt(i).setLayoutParams(params1);
            tabWidget.getChildAt(i).setBackgroundColor(Color.WHITE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
                    RelativeLayout.TRUE);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL,
                    RelativeLayout.TRUE);
            // Each title is drawn at 11 sp, centred at the bottom of its indicator.
            TextView tv = (TextView) tabWidget.getChildAt(i).findViewById(android.R.id.title);
            tv.setTextSize(11);
            tv.setLayoutParams(params);
            if (i == default_index) {
                tv.setTextColor(getResources()
                        .getColor(R.color.yellow));

            }


            ImageView iv = (ImageView) tabWidget.getChildAt(i).findViewById(android.R.id.icon);
            RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            // Places each icon directly above its title inside the indicator's RelativeLayout.
            imgParams.addRule(RelativeLayout.ABOVE, android.R.id.title);


        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Re-checks user_id and attaches a click handler to the fifth indicator (index 4). Once
     * attached, the handler stays for later taps.
     */
    private void onTab4Click() {
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", "").equals("")) {
            tabWidget.getChildAt(4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Three cases. With no name and no password, the pre-login screen opens. With
                    // a user_id and a password, the credentials are validated and the app switches
                    // to tab 4. Any other mix, for example a name with a blank password, opens the
                    // login screen.
                    if (PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getString("login_name", "").trim().length() == 0
                            && PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getString("login_pwd", "").trim().length() == 0) {
                        intent.setClass(MainActivity.this,
                                PreLoginActivity.class);
                        startActivity(intent);
                    } else if (PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getString("user_id", "").trim().length() != 0
                            && PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getString("login_pwd", "").trim().length() != 0) {
                        validateLogin(PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getString("login_name", ""), PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getString("login_pwd", ""), 4);
                    } else {
                        intent.setClass(MainActivity.this,
                                LoginActivity.class);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    public void opendialog(Context mContext) {

        // Builds a horizontal progress dialog with a maximum of 100 and stores it in mypDialog so
        // the download listener can drive it.
        mypDialog = new ProgressDialog(mContext);
        // 实例化

        mypDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // 设置进度条风格

        mypDialog.setTitle("正在下载");

        mypDialog.setMessage("请稍后");

        mypDialog.setMax(100);

        // This button only dismisses the dialog; it does not cancel the download.
        mypDialog.setButton("后台下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mypDialog.dismiss();
            }
        });
        mypDialog.show();

    }

    /**
     * Asks the server for update information (module "system", q "autoupdate").
     */
    public void checkupdata() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("system");
        param.put("q", "autoupdate");
        HttpManager<UpData> manager = new HttpManager<UpData>(this) {
            @Override
            protected void onSuccess(UpData resp) {
                if (resp.getResult().equals("success")) {
                    // The update screen opens only when all of these hold: the result is
                    // "success", status is above 0, the package path is non-empty, the server
                    // version code is higher than the installed one, and the version name differs
                    // from the ignored one. Example: installed code 5, server code 6 named "1.6",
                    // ignored name "1.6": nothing opens.
                    if (resp.getStatus() > 0) {
                        if (!TextUtils.isEmpty(resp.getPackage_path()) && resp.getVersion_number() > AboutWeActivity.getVersionCode(MainActivity.this)) {
                            is_ingore = PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getString("ingore", "");
                            if (!is_ingore.equals(resp.getVersion_name())) {
                                Intent intent = new Intent(MainActivity.this, UpDataActivity.class);
                                intent.putExtra("data", resp);
                                intent.putExtra("ingore", "true");
                                startActivity(intent);
                            }
                        }
                    } else {
                        // When status is 0 or less, or the result is not "success", the Umeng flow
                        // in getVersion runs instead. A failed request does neither.
                        getVersion();
                    }
                } else {
                    getVersion();
                }
            }

            @Override
            protected void onFail() {

            }
        };
        manager.configClass(UpData.class);
        manager.showDialog(false);
        manager.post(HttpUrl.getBaseUrl(), param);
    }

    public void getupdata() {
        // Created during onCreate, so the handler posts to the main thread and checkupdata runs
        // there 3000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkupdata();
            }
        },3000);
    }
}
