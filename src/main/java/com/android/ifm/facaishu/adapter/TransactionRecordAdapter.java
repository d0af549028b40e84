/*
 * Lists transaction records. onBindItemHolder writes a remark-based description, a converted add
 * time, a new balance and a balance into four TextViews that the ViewHolder caches. The
 * description first passes through toDBC, which rewrites full-width characters as their narrow
 * ASCII forms.
 */
package com.android.ifm.facaishu.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.TransactionRecordEntity;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.util.TimeUtil;

import java.util.List;

public class TransactionRecordAdapter extends BaseRecyclerAdapter<TransactionRecordEntity, TransactionRecordAdapter.ViewHolder> {

    public TransactionRecordAdapter(int layoutResId, List<TransactionRecordEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public ViewHolder onCreateItemHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        TransactionRecordEntity jsonEntity = getItemData(position);
        if (jsonEntity != null) {
            // The prefix ends in a full-width colon, U+FF1A (65306), which toDBC turns into ':'
            // (58). Full-width characters in the remark are narrowed the same way.
            holder.nameTV.setText(toDBC("交易描述： "+StringUtil.getNotNullString(jsonEntity.getRemark(), "")));
            holder.timeTV.setText(TimeUtil.getPrecisionTimeFormMillis(StringUtil.getNotNullString(jsonEntity.getAddtime(), "")));
            // The detail view shows balance_new and the balance view shows balance, each with an
            // empty-string default.
            holder.detailTV.setText(StringUtil.getNotNullString(jsonEntity.getBalance_new(), ""));
            holder.balanceTV.setText(StringUtil.getNotNullString(jsonEntity.getBalance(), ""));
        }
    }

    /**
     * Replaces every full-width parenthesis （ and ） with a space. The indexOf tests only skip
     * replaceAll when a bracket is absent. A null str throws NullPointerException at the first
     * indexOf.
     */
    public String toInString(String str) {
        String Temp = str;
        if(str.indexOf("（") != -1){
            Temp = str.replaceAll ( "（"," " );
        }
        if(Temp.indexOf("）") != -1){
            Temp = Temp.replaceAll ( "）"," " );
        }
        return Temp;
    }

    /**
     * Maps char 12288 to an ASCII space (32) and moves each char from 65281 to 65374 down by 65248
     * into 33..126; for example, 65297 becomes 49, which is '1'. All other chars are copied
     * unchanged, and input must not be null.
     */
    public static String toDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i< c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }if (c[i]> 65280&& c[i]< 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        private TextView nameTV;
        private TextView timeTV;
        private TextView detailTV;
        private TextView balanceTV;
        public ViewHolder(View itemView) {
            super(itemView);
            nameTV= (TextView) itemView.findViewById(R.id.name);
            timeTV= (TextView) itemView.findViewById(R.id.time);
            detailTV= (TextView) itemView.findViewById(R.id.detail);
            balanceTV= (TextView) itemView.findViewById(R.id.balance);
        }
    }
}
