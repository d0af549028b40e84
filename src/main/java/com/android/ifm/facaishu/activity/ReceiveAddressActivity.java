/*
 * Screen for entering a new delivery address, or for showing and editing an existing one,
 * depending on whether the intent carries a serialized "bean". On create it finds its views, fills
 * the form from the bean or switches to the new-address layout, then loads a province, city and
 * district tree from the local City table on a worker thread while a loading state is shown.
 * Picking from the region popup writes the chosen names into the province, city and district
 * fields. uploadAddress checks the form, falls back to the bean's region names when editing, and
 * posts an add or update request, closing the screen when the server reports success.
 */
package com.android.ifm.facaishu.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.db.DatabaseHelper;
import com.android.ifm.facaishu.db.entity.City;
import com.android.ifm.facaishu.entity.BaseResponse;
import com.android.ifm.facaishu.entity.ReceiveAddressListMainData;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.AddressEditText;
import com.android.ifm.facaishu.view.MultiStateView;
import com.android.ifm.facaishu.view.TitleView;
import com.bigkoo.pickerview.OptionsPopupWindow;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.Map;

/**
 * 新建收货地址 和修改收货地址
 * 传data表示修改地址，不传data表示添加地址
 */

public class ReceiveAddressActivity extends BaseActivity {

    /**
     * Together with province and district, this holds the last region picked in the popup; it
     * stays null until a pick is made, and uploadAddress then fills it from the bean when editing.
     */
    private String city;
    private String district; //区
    /**
     * Set on the worker thread inside initOptionsPopupWindow and used only there.
     */
    private Dao<City, Integer> dao;
    DatabaseHelper dbHelper;
    /**
     * The address passed in under "bean"; null means a new address is being added, and that choice
     * drives intData, the region check and the add-versus-update choice in uploadAddress.
     */
    private ReceiveAddressListMainData data;

    @Bind(R.id.titleView)
    TitleView mTitleViewTitleView;
  
    @Bind(R.id.receive_name)  //收件人姓名
    AddressEditText mNameTextView;
    @Bind(R.id.tel)           //手机号
    AddressEditText mTelTextView;
    @Bind(R.id.zcode)         //邮编
    AddressEditText mZcodeTextView;
    @Bind(R.id.area)          //区域  ：省  市 区
    TextView mAreaTextView;
    @Bind(R.id.full_address)  //详细地址
    AddressEditText mFullAddressTextView;
    @Bind(R.id.btn_delete)    //删除按钮
    TextView mBtnDeleteTextView;
    @Bind(R.id.btn_set_as_default)  //设为默认按钮
    TextView mBtnSetAsDefaultTextView;
    @Bind(R.id.select)
    TextView mSelectTextView;
    /**
     * Created in intView before intData starts the worker thread, which fills it with the region
     * lists.
     */
    private OptionsPopupWindow pwOptions;

    private String province;  //省

    /**
     * These three lists run in parallel: options1Items.get(i) is province i, options2Items.get(i)
     * holds its city names, and options3Items.get(i).get(j) holds the district names of city j in
     * that province.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<City> provinces = new ArrayList<>();
    private ArrayList<City> cities = new ArrayList<>();
    private ArrayList<City> areas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_receive_address);

        // The order matters: intView must create pwOptions before intData starts the thread that
        // fills it, and intAction wires the title buttons last.
        intView();
        intData();
        intAction();
    }

    @Override
    protected void loadData() {

    }

    private void intView() {
        multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
        pwOptions = new OptionsPopupWindow(this);
    }


    /**
     * setBackground needs API 16, hence the annotation. This turns the set-as-default view into a
     * full-width save bar and hides and disables the title's right button; the text it sets is the
     * save label that OnClick compares against, so a later click uploads with default_address 0.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setSaveBtnStyle() {
        mTitleViewTitleView.getRightButton().setEnabled(false);
        mTitleViewTitleView.getRightButton().setVisibility(View.INVISIBLE);
        mBtnSetAsDefaultTextView.setText("\u4fdd\u5b58");
        mBtnSetAsDefaultTextView.setBackground(null);
        mBtnSetAsDefaultTextView.setBackgroundColor(getResources().getColor(R.color.home_text_color));
        mBtnSetAsDefaultTextView.setPadding(0, 18, 0, 18);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        mBtnSetAsDefaultTextView.setLayoutParams(params);
    }

    private void intData() {
        // Returns the serialized address stored under "bean", or null when the screen was opened
        // to add an address.
        data = (ReceiveAddressListMainData) IntentUtil.getIntentSerializable(this, "bean");
        // For an existing address, the fields start read-only until the title's right button
        // switches to edit mode; the area text joins province, city and district with no
        // separator.
        if (null != data) {
            mNameTextView.setText(data.getReceive_name());
            mNameTextView.setEnabled(false);
            mTelTextView.setText(data.getTel());
            mTelTextView.setEnabled(false);
            mZcodeTextView.setText(data.getZcode());
            mZcodeTextView.setEnabled(false);
            mAreaTextView.setText(String.format("%s%s%s", data.getProvince(), data.getCity(), data.getDistrict()));
            mFullAddressTextView.setText(data.getAddress());
            mFullAddressTextView.setEnabled(false);
            // 20 px of extra left padding is added while the area is read-only; the edit branch in
            // intAction takes the same 20 px back off.
            mAreaTextView.setPadding(mAreaTextView.getPaddingLeft() + 20, mAreaTextView.getPaddingTop(), mAreaTextView.getPaddingRight(), mAreaTextView.getPaddingBottom());
        } else {
            // New address: the title and save bar are set up and the region selector is shown
            // right away.
            mTitleViewTitleView.setMiddleText("\u65b0\u5efa\u6536\u8d27\u5730\u5740");
            setSaveBtnStyle();
            mSelectTextView.setVisibility(View.VISIBLE);
            mAreaTextView.setPadding(mAreaTextView.getPaddingLeft(), mAreaTextView.getPaddingTop(), mAreaTextView.getPaddingRight(), mAreaTextView.getPaddingBottom());
        }

        // The loading state stays up until the background thread posts message 1 to handler, which
        // switches back to the content state.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // 省市区数据在后台线程加载，完成后通知主线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread so the nested database queries stay off the main
                // thread; the message is sent even when loading failed, because
                // initOptionsPopupWindow catches its own exceptions.
                initOptionsPopupWindow();
                handler.sendEmptyMessage(1);
            }
        }).start();
    }

    /**
     * Created as an instance field on the main thread, so handleMessage runs there; it ignores the
     * message content and switches any message back to the content view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    };

    private void intAction() {
        // The left button closes the screen; the right button toggles between edit and save,
        // choosing by its current text.
        mTitleViewTitleView.setOnLeftAndRightClickListener(new TitleView.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick(Button rightBt) {   //顶部栏编辑状态
                // When the button shows the edit label, the form becomes editable and the save bar
                // takes over.
                if (rightBt.getText().equals("\u4fee\u6539")) {   //点中修改内容可编辑
                    mTitleViewTitleView.setMiddleText("\u4fee\u6539\u6536\u8d27\u5730\u5740");
                    setSaveBtnStyle();
                    mNameTextView.setEnabled(true);
                    mTelTextView.setEnabled(true);
                    mZcodeTextView.setEnabled(true);
                    mFullAddressTextView.setEnabled(true);
                    mSelectTextView.setVisibility(View.VISIBLE);
                    mAreaTextView.setPadding(mAreaTextView.getPaddingLeft() - 20, mAreaTextView.getPaddingTop(), mAreaTextView.getPaddingRight(), mAreaTextView.getPaddingBottom());
                } else {
                    // A failed check returns early, leaving the form editable and the button label
                    // unchanged.
                    if (mNameTextView.getText().toString().trim().equals("")) {
                        ToastManager.getInstance(ReceiveAddressActivity.this).shortToast("\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a");
                        return;
                    } else if (mTelTextView.getText().toString().trim().equals("")) {
                        ToastManager.getInstance(ReceiveAddressActivity.this).shortToast("\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
                        return;
                    } else if (mFullAddressTextView.getText().toString().trim().equals("")) {
                        ToastManager.getInstance(ReceiveAddressActivity.this).shortToast("\u8be6\u7ec6\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a");
                        return;
                    }

                    // Once the checks pass, the button is relabelled for editing again, the fields
                    // are locked, the selector is hidden and the address is saved as non-default.
                    rightBt.setText("\u4fee\u6539");
                    mNameTextView.setEnabled(false);
                    mTelTextView.setEnabled(false);
                    mZcodeTextView.setEnabled(false);
                    mFullAddressTextView.setEnabled(false);
                    mSelectTextView.setVisibility(View.GONE);
                    mAreaTextView.setPadding(mAreaTextView.getPaddingLeft() + 40, mAreaTextView.getPaddingTop(), mAreaTextView.getPaddingRight(), mAreaTextView.getPaddingBottom());
                    uploadAddress(0);
                }
            }
        });
    }


    @OnClick({R.id.select, R.id.btn_set_as_default})
    public void OnClick(View view) {
        // Both ids come from the binder's debounced listeners.
        switch (view.getId()) {
            case R.id.select:
                pwOptions.showAtLocation(multiStateView, Gravity.BOTTOM, 0, 0);     //这里是让省市区显示，当前显示的是点击选择区域
                break;
            case R.id.btn_set_as_default:    //这里是让保存修改结果，并显示为默认地址
                // The view's current text decides the upload: the default label posts with
                // default_address 1, the save label set by setSaveBtnStyle posts with 0, and any
                // other text does nothing.
                if ("\u8bbe\u4e3a\u9ed8\u8ba4\u5730\u5740".equals(mBtnSetAsDefaultTextView.getText())) {
                    uploadAddress(1);  //上传改变过的地址信息 并且显示为默认
                } else if ("\u4fdd\u5b58".equals(mBtnSetAsDefaultTextView.getText())) {
                    uploadAddress(0);
                }

                break;
        }
    }

    /**
     * 上传地址信息
     *
     * int default_address 保存时为0 点设为默认地址时为1
     */

    private void uploadAddress(int default_address) {
        // Name, phone and detailed address are required; a new address also needs its region.
        if (mNameTextView.getText().toString().trim().equals("")) {
            ToastManager.getInstance(this).shortToast("\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        } else if (mTelTextView.getText().toString().trim().equals("")) {
            ToastManager.getInstance(this).shortToast("\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }else if(null == data && mAreaTextView.getText().toString().trim().equals("\u8bf7\u9009\u62e9")){
            ToastManager.getInstance(this).shortToast("\u6240\u5728\u5730\u533a\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        } else if (mFullAddressTextView.getText().toString().trim().equals("")) {
            ToastManager.getInstance(this).shortToast("\u8be6\u7ec6\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // When editing, a region picked in the popup wins, and any level never picked keeps the
        // bean's value; these fields persist across repeated uploads.
        if (null != data) {   //判断当前是编辑还是新增
            if (province == null) {
                province = data.getProvince();   //省
            }
            if (district == null) {
                district = data.getDistrict();  //区
            }
            if (city == null) {
                city = data.getCity();     //市
            }
        }

        // user_id is read from the default shared preferences and is an empty string when it was
        // never stored.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("mall");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        param.put("receive_name", mNameTextView.getText().toString());
        param.put("tel", mTelTextView.getText().toString());
        // district is "" when the picked city has no districts.
        param.put("district", district);
        param.put("province", province);
        param.put("city", city);
        param.put("address", mFullAddressTextView.getText().toString());
        param.put("default_address", default_address);
        param.put("zcode", mZcodeTextView.getText().toString());   //邮编


        // An update is sent only for a bean with a non-zero id; a bean whose id is 0 is posted as
        // a new address.
        if (null != data && data.getId() != 0) {
            param.put("q", "update_users_address");    //修改
            param.put("id", data.getId());
        } else {
            param.put("q", "add_users_address");  //添加
        }

        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(this) {
            @Override
            protected void onSuccess(BaseResponse resp) {
                // A "success" result closes the screen; any other result shows the server's
                // error_remark and keeps the form open; a null response does nothing.
                if (null != resp) {
                    if (resp.getResult().equals("success")) {
                        ReceiveAddressActivity.this.finish();
                    } else {
                        ToastManager.getInstance(ReceiveAddressActivity.this).shortToast(resp.getError_remark());
                    }
                }
            }

            @Override
            protected void onFail() {

            }
        };
        // The class given to configClass matches the BaseResponse type that onSuccess receives.
        manager.configClass(BaseResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }

    /**
     * Runs on the worker thread. It queries the provinces (rows whose province column is 0), then
     * each province's cities by pid, then each city's districts by the city column, and builds the
     * three parallel lists. Example: province P with city C1 (districts D1 and D2) and city C2 (no
     * districts) gives [P], [[C1, C2]] and [[[D1, D2], [""]]].
     */
    private void initOptionsPopupWindow() {// 条件初始化后，弹出界面显示
        dbHelper = DatabaseHelper.getInstance(ReceiveAddressActivity.this);
        try {
            dao = (Dao<City, Integer>) dbHelper.getDao(City.class);
            provinces = (ArrayList<City>) dao.queryBuilder().where().eq("province", 0).query();   //添加省/直辖市的数据
            for (City city : provinces) {
                ArrayList<ArrayList<String>> options3Items1 = new ArrayList<>();
                ArrayList<City> cities = (ArrayList<City>) dao.queryBuilder().where().eq("pid", city.getId()).query();
                ArrayList<String> options2Items1 = new ArrayList<>();
                for (City city1 : cities) {
                    ArrayList<String> options3Items01 = new ArrayList<>();
                    ArrayList<City> cities2 = (ArrayList<City>) dao.queryBuilder().where().eq("city", city1.getId()).query();
                    for (City city2 : cities2) {
                        options3Items01.add(city2.getName());
                    }
                    // A city without districts gets one empty-string entry, so the third column
                    // still has an item to select.
                    if (cities2.size() == 0)
                        options3Items01.add("");
                    options3Items1.add(options3Items01);
                    options2Items1.add(city1.getName());
                }
                // A province without cities gets one empty city name and one empty district list,
                // so indexes 0 and 0 still resolve.
                if (cities.size() == 0) {
                    options2Items1.add("");
                    options3Items1.add(new ArrayList<String>());
                }
                options3Items.add(options3Items1);
                options2Items.add(options2Items1);
                options1Items.add(city.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        pwOptions.setPicker(options1Items, options2Items, options3Items, true);
        // 设置默认选中的三级项目
        pwOptions.setSelectOptions(0, 0, 0);
        // 监听确定選擇按钮
        pwOptions.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1);  //省
                //市
                city = options2Items.get(options1).get(option2);

                String tx;
                // Traced with the placeholders: a province with no cities has one empty district
                // list, so this branch sets district and city to "" and the text to the province
                // name alone; a city with no districts takes the else branch with its "" entry,
                // giving province plus city.
                if (options3Items.get(options1).size() == 0 || options3Items.get(options1).get(option2).size() == 0) {
                    //如果没有第三级
                    district = "";
                    if (options3Items.get(options1).size() == 0) {
                        tx = options1Items.get(options1);//省
                    } else {
                        tx = options1Items.get(options1) + options2Items.get(options1).get(option2);//省、市
                    }
                } else {   //区
                    district = options3Items.get(options1).get(option2).get(options3);
                    tx = options1Items.get(options1) + options2Items.get(options1).get(option2) + options3Items.get(options1).get(option2).get(options3);
                }
                // Replacing the area text also clears the placeholder that uploadAddress checks
                // for a new address.
                mAreaTextView.setText(tx);
            }
        });
    }


}
