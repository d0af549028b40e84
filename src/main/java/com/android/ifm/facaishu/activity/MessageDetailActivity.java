/*
 * Shows one message handed over by the calling screen. onCreate reads a MessageCenterEntity stored
 * under the key "list" in the intent bundle and writes its name, add time and contents into the
 * bound text views, with null values shown as empty text. loadData calls initData, which has an
 * empty body. getClick builds a GET request to the "message" module asking for this message's view
 * status to be set to "1" for the stored user, and gives feedback only when the request fails.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.MessageCenterClickResponse;
import com.android.ifm.facaishu.entity.MessageCenterEntity;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.util.TimeUtil;

import java.util.Map;

public class MessageDetailActivity extends BaseActivity {
    private MessageCenterEntity entity;
    @Bind(R.id.name)
    TextView nameTV;
    @Bind(R.id.time)
    TextView timeTV;
    @Bind(R.id.content)
    TextView contentTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_message_detail);

        // The caller must put a MessageCenterEntity under "list"; if the entry is missing, entity
        // is null and the next line throws.
        entity = (MessageCenterEntity) IntentUtil.getIntentBundle(this).get("list");
        nameTV.setText(StringUtil.getNotNullString(entity.getName(), ""));
        // The add time goes to TimeUtil as a string, so a null time becomes "" before formatting.
        timeTV.setText(TimeUtil.getPrecisionTimeFormMillis(StringUtil.getNotNullString(entity.getAddtime(), "")));
        contentTV.setText(StringUtil.getNotNullString(entity.getContents(), ""));

    }

    @Override
    protected void loadData() {
        initData();
    }

    private void initData() {
    }

    private void getClick() {
        Map<String, Object> map = ParamUtil.getDefaultParamMap("message");
        map.put("q", "update_view_status");
        // The user id comes from default shared preferences, and is an empty string when none has
        // been saved.
        map.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        map.put("ids", entity.getId());
        map.put("status", "1");
        HttpManager<MessageCenterClickResponse> httpManager = new HttpManager<MessageCenterClickResponse>(this) {
            @Override
            protected void onSuccess(MessageCenterClickResponse resp) {


            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(MessageDetailActivity.this).shortToast(R.string.http_fail);
            }
        };
        httpManager.configClass(MessageCenterClickResponse.class);
        httpManager.get(HttpUrl.getBaseUrl(), map);
    }

}
