/*
 * Shows a vertical order list for the send-side screen. After the base class sets the layout,
 * onCreate gives the XRecyclerView a linear layout manager and an OrderListAdapter over ten empty
 * OrderListMainData items. loadData is empty, so the ten rows never change.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.OrderListAdapter;
import com.android.ifm.facaishu.entity.OrderListMainData;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WaitingSendListActivity extends BaseActivity{

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_waiting_send_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // placeholder items
        List<OrderListMainData> mData = new ArrayList<>();
        // The loop adds ten fresh OrderListMainData objects. The adapter therefore always gets ten
        // rows built from default values.
        for (int i = 0; i < 10; i++) {
            mData.add(new OrderListMainData());
        }
        OrderListAdapter adapter = new OrderListAdapter(R.layout.item_order_list, mData);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

    }
}
