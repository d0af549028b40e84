package com.android.ifm.facaishu.adapter;

import android.content.Context;

import com.android.ifm.facaishu.entity.ServiceCenterData;

import java.util.List;

/**
 * Bee round rules: each article is one group showing its name (the rule), with a single child
 * showing its contents (the explanation), as the help centre shows its questions.
 */
public class BeeRoundRuleListAdapter extends HelpCenterExpandableAdapter {
    public BeeRoundRuleListAdapter(Context context) {
        super(context);
    }

    /**
     * Appends after the rules already held.
     */
    public void addList(List<ServiceCenterData> list) {
        // A null list adds nothing. Nothing is deduplicated, so passing the same list twice shows
        // every rule twice.
        if (list != null) {
            for (ServiceCenterData rule : list) add(rule.getName(), rule.getContents());
        }
    }
}
