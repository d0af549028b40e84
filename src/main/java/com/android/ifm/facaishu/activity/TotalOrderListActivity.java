/*
 * Shows an order list screen filled with ten blank OrderListMainData items when it is created.
 * Nothing is fetched over the network.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.OrderListAdapter;
import com.android.ifm.facaishu.entity.OrderListMainData;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TotalOrderListActivity extends BaseActivity {
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_total_order_list);
        List<OrderListMainData> datas = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            datas.add(new OrderListMainData());
        }
        OrderListAdapter adapter = new OrderListAdapter(R.layout.item_order_list, datas);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Empty: the ten items from onCreate are all this screen ever shows.
     */
    @Override
    protected void loadData() {

    }
}
