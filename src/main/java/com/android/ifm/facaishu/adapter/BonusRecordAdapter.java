/*
 * Shows bonus records, with each row giving time, type, amount, status and source remark through a
 * holder that looks up its five views once. It also holds two string helpers. toInString swaps
 * full-width parentheses for spaces, and toDBC turns full-width characters into their half-width
 * forms.
 */
package com.android.ifm.facaishu.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.BonusRecordEntity;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.util.TimeUtil;

import java.util.List;

public class BonusRecordAdapter extends BaseRecyclerAdapter<BonusRecordEntity, BonusRecordAdapter.ViewHolder>{

    public BonusRecordAdapter(int layoutResId, List<BonusRecordEntity> mData) {
        super(layoutResId, mData);
    }

    @Override
    public ViewHolder onCreateItemHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        BonusRecordEntity bonusRecordEntity = getItemData(position);
        // A null record is skipped, so the row's views stay unchanged.
        if(bonusRecordEntity != null) {
            holder.time.setText(TimeUtil.getPrecisionTimeFormMillis(bonusRecordEntity.getAddtime()));
            holder.bonus_type.setText(StringUtil.getNotNullString(bonusRecordEntity.getType(),""));
            // The trailing empty-string argument has no placeholder, so Formatter ignores it, and
            // 12.3 prints as "12.30".
            holder.amount.setText(String.format("%.2f", Double.valueOf(bonusRecordEntity.getAmount()), ""));
            holder.status.setText(StringUtil.getNotNullString(bonusRecordEntity.getStatus(), ""));
            // Prefixes the remark with 来源：. The extra argument is ignored, and a null remark
            // prints as "null".
            holder.remarks.setText(String.format("来源：%s",bonusRecordEntity.getRemark(),""));
        }
    }

    /**
     * replaceAll takes a regex, but these full-width brackets are not special characters, so they
     * match literally. For example, "（A）" becomes " A ".
     */
    public String toInString(String content){
        content = content.replaceAll("（"," ");
        content = content.replaceAll("）"," ");
        return  content;
    }

    /**
     * The ideographic space becomes an ASCII space, and each char from U+FF01 to U+FF5E is shifted
     * down by 65248 (0xFEE0), so 'Ａ' (U+FF21) becomes 'A' (U+0041). All other chars are kept as
     * they are.
     */
    public static String toDBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder{
        private TextView time, bonus_type, amount, status,remarks;
        public ViewHolder(View v) {
            super(v);
            time = (TextView) v.findViewById(R.id.time);
            bonus_type = (TextView) v.findViewById(R.id.bonus_type);
            amount = (TextView) v.findViewById(R.id.amount);
            status = (TextView) v.findViewById(R.id.status);
            remarks = (TextView) v.findViewById(R.id.remarks);
        }
    }
}
