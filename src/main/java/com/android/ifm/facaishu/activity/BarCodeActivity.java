/*
 * Shows the signed-in user's QR code, avatar and nickname, and lets a long press save the code
 * image to storage. loadData, overridden from the base activity, calls getData, which requests the
 * user record over HTTP. On a success result, handleData draws the code bitmap and fills in the
 * name and avatar. The bitmap kept in barcode is shared with the long-press save sheet, so the
 * save action only has an image after that request has succeeded.
 */
package com.android.ifm.facaishu.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnLongClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.UserCenterResponse;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.BarCodeUtil;
import com.android.ifm.facaishu.util.FileUtil;
import com.android.ifm.facaishu.util.GlideCircleTransform;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.view.ActionSheetDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * 二维码页面
 */

public class BarCodeActivity extends BaseActivity {

    @Bind(R.id.bar_code_view)
    ImageView mCodeViewImageView;
    @Bind(R.id.user_icon)
    ImageView mUserIconImageView;
    @Bind(R.id.user_name)
    TextView mUserNameTextView;

    /**
     * Set only in handleData and read by the save action in onLongClick, so it stays null until
     * the user request succeeds.
     */
    private Bitmap barcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_barcode);
    }

    /**
     * 获取用户头像和用户名
     */
    private void getData() {
        // The user id comes from default shared preferences; if none is stored, an empty string is
        // sent.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("dyp2p");
        param.put("q", "get_users");
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        param.put("user_id", sp.getString("user_id", ""));
        httpManager = new HttpManager<UserCenterResponse>(this) {
            @Override
            protected void onSuccess(UserCenterResponse resp) {

                // Only a result equal to success, ignoring surrounding spaces, updates the screen;
                // any other result is dropped without a toast.
                if(resp.getResult() !=null&&resp.getResult().trim().equals("success")) {
                    handleData(resp);
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(BarCodeActivity.this).shortToast(R.string.http_fail);
            }
        };
        httpManager.showDialog(false);
        httpManager.configClass(UserCenterResponse.class);
        httpManager.get(HttpUrl.getBaseUrl(), param);
    }

    /**
     * 处理数据
     * @param resp
     */
    private void handleData(UserCenterResponse resp){
        // The QR content uses the user id held by CurrentUser, not the id read from preferences
        // for the request.
        barcode = BarCodeUtil.createBitmap("http://m.app.example/?user&q=cfreg&tid="+ CurrentUser.getInstance().getUserData().getUser_id());
        mCodeViewImageView.setImageBitmap(barcode);
        mUserNameTextView.setText(StringUtil.getNotNullString(resp.getUser_result().getNiname(),""));
        // The avatar skips both the memory cache and the disk cache, so a changed avatar is
        // fetched again on every load. It is cropped with GlideCircleTransform and falls back to
        // the default icon on error.
        Glide.with(this)
                .load(resp.getUser_result().getAvatar_url())
                .skipMemoryCache(true)
                .transform(new GlideCircleTransform(this))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .crossFade()
                .error(R.drawable.user_icon_default)
                .into(mUserIconImageView);
    }

    @Override
    protected void loadData() {
        getData();
    }

    @OnLongClick(R.id.bar_code_view)
    public boolean onLongClick(View v){
        // A one-item action sheet; choosing the save item writes the current bitmap through
        // FileUtil under the name facaishu.jpg.
        new ActionSheetDialog(this)
                .addSheetItem("保存", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog
                        .OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        try {
                            File f = FileUtil.getFile(barcode, "facaishu.jpg");
                            // The success toast is shown before the media scan broadcast is sent;
                            // a failure inside getFile skips both.
                            ToastManager.getInstance(BarCodeActivity.this).shortToast("保存成功");
                            //发广播加载相册
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(f);
                            intent.setData(uri);
                            sendBroadcast(intent);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastManager.getInstance(BarCodeActivity.this).shortToast("保存失败");
                        }

                    }
                }).builder().show();
        // Returning false leaves the long click unconsumed.
        return false;
    }

}
