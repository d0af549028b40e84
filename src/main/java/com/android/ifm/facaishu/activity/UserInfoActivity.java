/*
 * Shows the signed-in user's profile and lets them change the avatar, open the level screen, edit
 * the nickname or sign out. loadData, an override of the base class hook, fetches the profile with
 * the user id kept in default SharedPreferences. It fills the text views and the round avatar from
 * the first returned entry. Tapping the avatar opens a popup offering camera or gallery; either
 * route ends in a crop intent that writes a 200 by 200 JPEG to a fixed file on external storage,
 * and onActivityResult then uploads that file and shows it as the avatar. Sign-out asks for
 * confirmation in a dialog, turns that same dialog into a progress view, posts the request and, on
 * success, removes the stored login keys before closing.
 */
package com.android.ifm.facaishu.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.LoginResponse;
import com.android.ifm.facaishu.entity.UserCenterResponse;
import com.android.ifm.facaishu.entity.UserInfoEntity;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.GlideCircleTransform;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.view.CustomButton;
import com.android.ifm.facaishu.view.PicPopupWindow;
import com.android.ifm.facaishu.view.TitleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseActivity {


    /**
     * These fields are filled by UserInfoActivity$$ViewBinder.bind and are null before binding and
     * after unbind.
     */
    @Bind(R.id.modify_nickname)
    TextView modifyNickTV;
    @Bind(R.id.grade)
    TextView gradeTV;
    @Bind(R.id.score)
    TextView scoreTV;
    @Bind(R.id.true_name)
    TextView trueNameTV;
    @Bind(R.id.phone_number)
    TextView phoneNumberTV;
    @Bind(R.id.invest_code)
    TextView investCodeTV;
    @Bind(R.id.user_icon)
    ImageView userIcon;
    @Bind(R.id.nick_name)
    TextView nickNameTV;
    @Bind(R.id.grade_ll)
    LinearLayout gradeLL;
    @Bind(R.id.titleView)
    TitleView titleView;
    @Bind(R.id.exit)
    CustomButton quitButton;


    /*申请码*/
    private static final int NONE = 0; //初始化
    /**
     * These are the request codes passed to startActivityForResult and matched in
     * onActivityResult: PHOTO_GRAPH for the camera, PHOTO_ZOOM for a gallery pick that is then
     * cropped, and PHOTO_RESOULT for the crop result. NONE is compared with the result code, not
     * the request code, and 0 is the value of Activity.RESULT_CANCELED.
     */
    private static final int PHOTO_GRAPH = 1;//拍照
    private static final int PHOTO_ZOOM = 2; //缩放
    private static final int PHOTO_RESOULT = 3; //结果
    /**
     * This MIME type lets the gallery pick offer any image subtype.
     */
    private static final String IMAGE_UNSPECIFIED = "image/*";

    /**上传图片*/
    private static final File PIC = new File(Environment.getExternalStorageDirectory(),"temp.jpg");
    /**
     * PIC and the camera intent's output both point at temp.jpg in the external storage root.
     * CROP_PIC is where the cropper writes, and it is the file that is uploaded and then shown as
     * the avatar. Both File objects are created when the class loads.
     */
    private static final File CROP_PIC = new File(Environment.getExternalStorageDirectory(),"temp1.jpg");
    /**
     * This key is passed to HttpManager.uploadImage together with the cropped file's path.
     */
    private static final String IMAGE_KEY = "avatar";

    /**
     * The sign-out dialog is set when the exit button is tapped, and exit() reuses it as its
     * progress view, so exit() relies on that dialog already existing.
     */
    private SweetAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This uses the base class's onCreate overload that takes the layout id. No views are
        // filled here; the profile request comes from loadData.
        super.onCreate(savedInstanceState, R.layout.activity_user_info);

    }

    /**
     * 首页数据
     */


    private void getData() {
        // Builds the default parameter map for the users module and adds the index query. When no
        // user_id is stored, an empty string is sent.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "index");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));

        // The manager is stored in the obtainListHttpManager field inherited from BaseActivity and
        // given its multiStateView. Only the success callback is overridden, and the total page
        // count and carousel image it receives are ignored.
        obtainListHttpManager = new ObtainListHttpManager<UserInfoEntity>(this, multiStateView, null) {

            @Override
            protected void onSuccess(List<UserInfoEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                initData(resp);
            }
        };

        // configClass is called before get, so the response list is parsed into UserInfoEntity
        // items.
        obtainListHttpManager.configClass(UserInfoEntity.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    /**
     * Reads only the first entry of resp, so resp must hold at least one element.
     * StringUtil.getNotNullString turns each null field into an empty string before it is shown.
     */
    private void initData(List<UserInfoEntity> resp) {

        // The avatar goes through a circular transform with both disk and memory caches off, so
        // each load fetches the picture again. user_icon_default is shown when loading fails.
        Glide.with(this).load(StringUtil.getNotNullString(resp.get(0).getAvatar_url(), "")).transform(new GlideCircleTransform(this)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).crossFade().error(R.drawable.user_icon_default).into(userIcon);

        gradeTV.setText(StringUtil.getNotNullString(resp.get(0).getCredit_grade(),""));
        scoreTV.setText(StringUtil.getNotNullString(resp.get(0).getCredit_use(),""));
        trueNameTV.setText(StringUtil.getNotNullString(resp.get(0).getRealname(),""));
        phoneNumberTV.setText(StringUtil.getNotNullString(resp.get(0).getPhone(),""));
        nickNameTV.setText(StringUtil.getNotNullString(resp.get(0).getNiname(),""));
        // The invest code view shows the user's id.
        investCodeTV.setText(StringUtil.getNotNullString(resp.get(0).getUser_id(),""));
    }

    //弹出框
    private PicPopupWindow popupWindow;
    /**
     * Handles the popup's two buttons and dismisses the popup first, whichever was tapped. Camera
     * results come back under PHOTO_GRAPH and gallery picks under PHOTO_ZOOM, and onActivityResult
     * sends both on to cropping.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            popupWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    //照相获取图片
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//"android.media.action.IMAGE_CAPTURE"
                    // The camera writes the full photo to temp.jpg, the same path as PIC, and
                    // onActivityResult reads it back from that file rather than from the result
                    // intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                    startActivityForResult(intent, PHOTO_GRAPH);
                    break;
                case R.id.btn_pick_photo:
                    //从相册中获取图片
                    Intent i = new Intent(Intent.ACTION_PICK, null);
                    // Restricts the pick to images on external storage; the chosen image's content
                    // Uri comes back as the result intent's data.
                    i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
                    startActivityForResult(i, PHOTO_ZOOM);
                    break;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result (result code 0) stops here, whatever the request code.
        if (resultCode == NONE)
            return;

        //照相获取文件
        if (requestCode == PHOTO_GRAPH) {
            // Camera result: the file the camera wrote is cropped. This does not depend on data.
            File picture = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
            this.startPhotoZoom(Uri.fromFile(picture));
        }

        // This check comes after the camera branch because a camera result may arrive with a null
        // intent, while the gallery and crop results need data. When data is null,
        // super.onActivityResult is not reached either.
        if (data == null)
            return;

        // 读取相册缩放图片
        if (requestCode == PHOTO_ZOOM) {
            // Gallery pick: the chosen image is cropped. The crop reports back under
            // PHOTO_RESOULT, so this method runs again for that result.
            this.startPhotoZoom(data.getData());
        }
        // 处理结果
        if (requestCode == PHOTO_RESOULT) {
            // The crop has finished and written CROP_PIC, so it is uploaded. Any exception thrown
            // while starting the upload is only printed.
            try {
                //上传图片
                uploadImage();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Takes the user id from CurrentUser rather than from SharedPreferences as the other requests
     * here do. It uses the users module with the update_user_avatar query.
     */
    private void uploadImage() throws Exception {
        Map<String, Object> map = ParamUtil.getDefaultParamMap("users");
        map.put("q", "update_user_avatar");
        map.put("user_id", CurrentUser.getInstance().getUserData().getUser_id());

        HttpManager<LoginResponse> httpManager = new HttpManager<LoginResponse>(this) {
            @Override
            protected void onSuccess(LoginResponse resp) {
                // On success the avatar is reloaded from the local cropped file with caching off,
                // so the new content at the reused path is shown. Otherwise the server's error
                // remark is shown as a toast.
                if (resp.getResult().equals("success")) {
                    Glide.with(UserInfoActivity.this).load(CROP_PIC.getAbsolutePath()).skipMemoryCache(true).transform(new GlideCircleTransform(UserInfoActivity.this)).diskCacheStrategy(DiskCacheStrategy.NONE).crossFade().into(userIcon);
                } else {
                    ToastManager.getInstance(UserInfoActivity.this).shortToast(resp.getError_remark());
                }
            }

            // A network failure during the upload is silent; nothing is shown to the user.
            @Override
            protected void onFail() {
            }
        };
        httpManager.configClass(LoginResponse.class);
        // Sends the parameter map together with the cropped file under IMAGE_KEY.
        httpManager.uploadImage(HttpUrl.getBaseUrl(), map, IMAGE_KEY, CROP_PIC.getAbsolutePath());
    }

    /**
     * Starts the system crop activity for uri and asks it to write the result to CROP_PIC instead
     * of returning bitmap data. That is why onActivityResult reads the file and ignores any image
     * in the intent.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.putExtra("scale", true);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // outputX outputY 是裁剪图片宽高像素
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); //输出图片格式
        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(CROP_PIC));
        // return-data false goes with EXTRA_OUTPUT: the cropped image exists only in CROP_PIC.
        intent.putExtra("return-data", false);
        startActivityForResult(intent, PHOTO_RESOULT);
    }


    /**
     * A single handler serves the four bound views and dispatches on the view id. The view binder
     * also registers it through debouncing listeners.
     */
    @OnClick({R.id.user_icon, R.id.grade_ll, R.id.exit, R.id.modify_nickname})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_icon:

/**popupWindow+intent 上传图片*/
                //实例化PicPopupWindow
                popupWindow = new PicPopupWindow(UserInfoActivity.this, itemsOnClick);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                //显示窗口
                popupWindow.showAtLocation((View) UserInfoActivity.this.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                break;
            case R.id.grade_ll:

                IntentUtil.startActivity(this, UserLevelActivity.class);
                break;
            case R.id.exit:
                // The dialog is kept in a field so exit() can turn this same dialog into a
                // progress view. Tapping outside does not close it, and the cancel button only
                // dismisses it.
                dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitleText("提示").setContentText("确定退出当前账号？").setCancelText("取消").setConfirmText("确定").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        exit();
                    }
                }).show();

                break;
            case R.id.modify_nickname:

                // Passes the current nickname text under the key nick, then finishes this
                // activity.
                IntentUtil.startActivity(this, ModifyUserNameActivity.class, "nick", nickNameTV.getText().toString());
                finish();


                break;
        }
    }

    /**
     * 退出
     */
    private void exit() {


        // Reuses the confirm dialog as a progress spinner and hides the cancel button and message,
        // leaving only the new title.
        dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        dialog.showCancelButton(false);
        dialog.showContentText(false);
        dialog.setTitleText("正在退出中...");

        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "sign_out");
        // Signs out the id held in SharedPreferences; an empty string is sent when none is stored.
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        HttpManager<LoginResponse> manager = new HttpManager<LoginResponse>(this) {
            @Override
            protected void onSuccess(LoginResponse resp) {

                // When the trimmed result is success, this closes the dialog, removes the saved
                // login name, password and user id, sets UserCenterActivity.isAlertRegistDialog
                // and finishes. Any other non-null result shows the server's remark as a toast.
                if (resp.getResult() != null) {
                    if (resp.getResult().trim().equals("success")) {
                        UserInfoActivity.this.dialog.dismiss();
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(UserInfoActivity.this).edit();
                        //清空用户信息
                        editor.remove("login_name");
                        editor.remove("login_pwd");
                        editor.remove("user_id");
                        // apply updates the in-memory preferences at once and writes to disk
                        // later, so a screen that reads user_id after this one closes already
                        // finds it gone.
                        editor.apply();
                        UserCenterActivity.isAlertRegistDialog = true;
                        finish();
                    } else {
                        ToastManager.getInstance(UserInfoActivity.this).shortToast(resp.getError_remark());
                    }
                }
            }

            @Override
            protected void onFail() {
                // On a network failure the progress dialog is closed and a generic failure toast
                // is shown; the stored login is kept.
                UserInfoActivity.this.dialog.dismiss();
                ToastManager.getInstance(UserInfoActivity.this).shortToast(R.string.http_fail);
            }
        };
        // The manager's own loading dialog is turned off because the reused dialog already shows
        // progress.
        manager.showDialog(false);
        manager.configClass(LoginResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }

    private void getJudgeBundingBank() {

        final Map<String, Object> param = ParamUtil.getDefaultParamMap("dyp2p");
        param.put("q", "get_users");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));

        HttpManager<UserCenterResponse> manager = new HttpManager<UserCenterResponse>(this) {
            @Override
            protected void onSuccess(UserCenterResponse resp) {
                IntentUtil.startActivity(UserInfoActivity.this, HuiFuActivity.class, "isBindCard", true);

                if (resp.getResult() != null) {
                    if (resp.getResult().trim().equals("success")) {
                    }
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(UserInfoActivity.this).shortToast(R.string.http_fail);
            }
        };
        manager.configClass(UserCenterResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Base class hook that only requests the profile, so each call fetches and redraws it again.
     */
    @Override
    protected void loadData() {
       getData();
    }
}
