/*
 * Shows the app's contact and version page. onCreate sets the layout and fills the version label
 * from the installed package. loadData requests the "system"/"get_list" list, whose entries, read
 * by fixed position, fill the phone, Weibo, WeChat and web labels, load a QR image and store two
 * more QR image URLs. click routes each tap by view id to the dialer, a QR dialog for a stored
 * URL, the agreement page or an update check. checkupdata asks the server for "autoupdate" and
 * then opens UpDataActivity, shows an up-to-date toast, or falls back to updateDialog's Umeng
 * forced update, whose loading and progress dialogs are shared through fields.
 */
package com.android.ifm.facaishu.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.AboutWeEntity;
import com.android.ifm.facaishu.entity.AboutWeResponse;
import com.android.ifm.facaishu.entity.UpData;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.DialogUtil;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.LogUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.util.Map;

public class AboutWeActivity extends BaseActivity {

    /**
     * The view fields below are set by the view binder and cleared again by its unbind.
     */
    @Bind(R.id.version)
    TextView version;

    @Bind(R.id.call_phone)
    LinearLayout callPhoneLL;
    @Bind(R.id.phone)
    TextView phoneTV;
    @Bind(R.id.weibo)
    TextView weiboTV;
    @Bind(R.id.weixing)
    TextView weixingTV;
    @Bind(R.id.web)
    TextView webTV;

    @Bind(R.id.two_dimension_code)
    ImageView twoCodeIV;

    @Bind(R.id.weibo_two_code)
    LinearLayout weiboTC;
    @Bind(R.id.weixing_two_code)
    LinearLayout weixingTC;

    /**
     * Loading dialog shown by updateDialog and dismissed from the Umeng update callback.
     */
    private Dialog mdialog;
    /**
     * weiBoUrl and weiXingUrl stay null until getData's onSuccess sets them from list entries 6
     * and 3.
     */
    private String weiBoUrl;
    private String weiXingUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_about_we);
	    // The label shows the installed package's versionName, not a value from the server.
	    version.setText(getVersionName(this));
    }

    /**
     * Both getters read through getPackageInfo; checkupdata compares getVersionCode with the
     * server's version number.
     */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    /**
     * Looks up this app's own package; on any exception it prints the stack trace and returns pi,
     * which is still null.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    @Override
    protected void loadData() {
        // Loading this page means only fetching the contact list.
        getData();
    }

    @OnClick({R.id.check_update, R.id.call_phone, R.id.weibo_two_code, R.id.weixing_two_code, R.id.agreement})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.check_update:

                checkupdata();

                break;
            case R.id.call_phone:
                String phone = phoneTV.getText().toString().trim();
                // Expects the text in the "number(hours)" form built in onSuccess; everything from
                // "(" on is dropped and dashes removed. With no "(", the whole text is kept.
                int bracket = phone.indexOf("(");
                if (bracket >= 0) {
                    phone = phone.substring(0, bracket);
                }
                phone = phone.replace("-", "");
                // For example "400-123-4567(9:00-18:00)" becomes tel:4001234567. ACTION_DIAL opens
                // the dialer with the number filled in and does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phone));
                startActivity(intent);
                break;
            case R.id.weibo_two_code:
                dialog(weiBoUrl);
                break;
            case R.id.weixing_two_code:
                dialog(weiXingUrl);
                break;
            case R.id.agreement:
                // Opens the single-page viewer with the extra "id" set to "116".
                IntentUtil.startActivity(this, SecurityAssuranceSinglePageActivity.class, "id", "116");
                break;
            default:
                break;
        }
    }

    private void getData() {
        // Default parameters for the "system" module, plus q=get_list, sent as a GET below.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("system");
        param.put("q", "get_list");
        HttpManager<AboutWeResponse> manager = new HttpManager<AboutWeResponse>(this) {

            @Override
            protected void onSuccess(AboutWeResponse resp) {
                LogUtil.e("", "");
                // Positions used: 0 web, 1 phone, 2 WeChat id, 3 WeChat QR URL, 4 Weibo, 5
                // bracketed text, 6 Weibo QR URL, 7 page QR image, so the list needs at least
                // eight entries or get(7) throws.
                phoneTV.setText(String.format("%s(%s)", StringUtil.getNotNullString(resp.getList().get(1).getValue(), ""), StringUtil.getNotNullString(resp.getList().get(5).getValue(), "")));
                weiboTV.setText(StringUtil.getNotNullString(resp.getList().get(4).getValue(), ""));
                weixingTV.setText(String.format("微信号：%s", StringUtil.getNotNullString(resp.getList().get(2).getValue(), "")));
                webTV.setText(StringUtil.getNotNullString(resp.getList().get(0).getValue(), ""));
                // trim() runs after the null fallback, so a null at index 7 loads an empty URL.
                Glide.with(AboutWeActivity.this)
                        .load(StringUtil.getNotNullString(resp.getList().get(7).getValue(), "").trim())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .crossFade()
                        .error(R.drawable.user_icon_default)
                        .into(twoCodeIV);
                // Same order here: a null value at index 6 becomes an empty URL before trim().
                weiBoUrl = StringUtil.getNotNullString(resp.getList().get(6).getValue(), "").trim();
                // Unlike entries 6 and 7, entry 3 is not trimmed.
                weiXingUrl = StringUtil.getNotNullString(resp.getList().get(3).getValue(), "");
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(AboutWeActivity.this).shortToast(R.string.http_fail);
            }
        };
        // configClass comes before get so that the response is parsed into AboutWeResponse for
        // onSuccess.
        manager.configClass(AboutWeResponse.class);
        manager.get(HttpUrl.getBaseUrl(), param);
    }

    /**
     * Builds a new dialog on each call. The image is loaded with no memory or disk cache, so it is
     * fetched again every time, and a failed load shows the default user icon.
     */
    private void dialog(String url) {
        Dialog dialog = DialogUtil.createMyDialog(this, R.layout.dialog_about_wel);
        ImageView twoCode = (ImageView) dialog.findViewById(R.id.two_dimensional_code);
        Glide.with(this)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .crossFade()
                .error(R.drawable.user_icon_default)
                .into(twoCode);
        dialog.show();
    }

    /**
     * Set when Umeng reports an already downloaded file; dialog button 5 then skips the progress
     * dialog.
     */
    private boolean isdownload = false;
    /**
     * Created by opendialog; the download listener updates and dismisses whichever instance it
     * holds.
     */
    private ProgressDialog mypDialog;		//进度条对话框

    private void updateDialog() {
        // The loading dialog is shown before the forced update starts; the update listener
        // dismisses it for statuses 0 and 1.
        mdialog = DialogUtil.createLoadingDialog(this);
        mdialog.show();
        UmengUpdateAgent.forceUpdate(AboutWeActivity.this);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int i, UpdateResponse updateResponse) {
                // The downloaded-file check comes before the switch, so isdownload is set whatever
                // status is returned.
                if (UmengUpdateAgent.downloadedFile(AboutWeActivity.this, updateResponse) != null) {
                    isdownload = true;
                }
                // Status 1 also tells the user they already have the latest version; status 0 only
                // dismisses the loading dialog.
                switch (i) {
                    case 0:
                        mdialog.dismiss();
                        break;
                    case 1:
                        mdialog.dismiss();
                        ToastManager.getInstance(AboutWeActivity.this).shortToast("您在使用最新版本了");
                        break;
                }
            }
        });
        UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {
            @Override
            public void onClick(int i) {
                // Button 5 opens the progress dialog only when no downloaded file was reported.
                switch (i) {
                    case 5:
                        if (isdownload == false) {
                            opendialog(AboutWeActivity.this);
                        }
                        break;
                }
            }
        });

        UmengUpdateAgent.setDownloadListener(new UmengDownloadListener() {
            @Override
            public void OnDownloadStart() {

            }

            @Override
            public void OnDownloadUpdate(int i) {
                // opendialog sets the maximum to 100, so the value is read on a 0 to 100 scale.
                mypDialog.setProgress(i);
            }

            @Override
            public void OnDownloadEnd(int i, String s) {
                // The progress dialog is dismissed whatever result code i holds.
                mypDialog.dismiss();
            }
        });

    }

    // 显示滚动进度
    public void opendialog(Context mContext) {
        // Each call makes a new dialog and replaces the reference that the download listener uses.
        mypDialog = new ProgressDialog(mContext);
        //实例化
        mypDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        //设置进度条风格，风格为长形
        mypDialog.setTitle("正在下载");
        //设置ProgressDialog 标题
        mypDialog.setMessage("请稍后");
        //设置ProgressDialog 提示信息
        mypDialog.setMax(100);
        // The "后台下载" button only dismisses the dialog; it cancels nothing here.
        mypDialog.setButton("后台下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mypDialog.dismiss();
            }
        });

        mypDialog.show();
        //让ProgressDialog显示
    }

    /**
     * Example: success with status 2, a non-empty package path and version_number 23 against an
     * installed code 22 opens UpDataActivity; a server number of 22 or lower shows the up-to-date
     * toast. A result other than "success", or a status of 0 or below, hands over to updateDialog.
     */
    public void checkupdata() {
        Map<String, Object> map = ParamUtil.getDefaultParamMap("system");
        map.put("q", "autoupdate");
        HttpManager<UpData> manager = new HttpManager<UpData>(AboutWeActivity.this) {
            @Override
            protected void onSuccess(UpData resp) {
                if (resp.getResult().equals("success")) {
                    if (resp.getStatus() > 0) {    //status不大于0时，使用友盟检查更新
                        if (TextUtils.isEmpty(resp.getPackage_path())) {
                            ToastManager.getInstance(AboutWeActivity.this).shortToast("您在使用最新版本了");
                        } else {
                            int versionCode = getVersionCode(AboutWeActivity.this);   //当前app的版本号
                            int versionNumber = resp.getVersion_number();    //服务器返回来的版本号

                            if (versionNumber > versionCode) {   //有新版本
                                Intent intent = new Intent(AboutWeActivity.this, UpDataActivity.class);
                                // putExtra has overloads only for certain types, so UpData has to
                                // be Serializable or Parcelable for this call to compile.
                                intent.putExtra("data", resp);
                                intent.putExtra("ingore", "false");
                                startActivity(intent);
                            } else {
                                ToastManager.getInstance(AboutWeActivity.this).shortToast("您在使用最新版本了");
                            }
                        }
                    } else {
                        updateDialog();
                    }
                } else {
                    updateDialog();
                }

            }

            @Override
            protected void onFail() {

            }
        };
        // Unlike getData, this request is sent as a POST, and it is parsed into UpData.
        manager.configClass(UpData.class);
        manager.post(HttpUrl.getBaseUrl(), map);
    }
}
