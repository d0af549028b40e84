/*
 * Shows the shop screen: a two-column goods grid with pull-to-refresh and paged loading, under a
 * header that holds a three-way segment control and an image carousel. Segment clicks, refresh,
 * load-more and loadData all lead into getList, which maps the selected segment to a type_id,
 * builds the request and replaces the shared obtainListHttpManager. Its onSuccess stores
 * total_page for later load-more checks, replaces or appends the grid rows, and fills the carousel
 * once. initView must run before initAction, because initAction uses the title view that initView
 * looks up.
 */
package com.android.ifm.facaishu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.ShopStaggeredGridAdapter;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.AdMainData;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.GoodsMainData;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.AutoCarouselAdView;
import com.android.ifm.facaishu.view.TitleView;
import com.android.ifm.facaishu.view.tabcontrol.SegmentControl;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商城
 */
public class ShopActivity extends BaseActivity {
    //头部轮播图
    private List<String> imageList = new ArrayList<>();
    CarouselImageEntity carouselImage;
    TitleView titleView;
    HeaderView headerView;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    private List<GoodsMainData> datas;
    private ShopStaggeredGridAdapter adapter;
    /**
     * Selected segment, 0 to 2; getList turns it into type.
     */
    private int currentIndex;
    /**
     * type_id values sent for segments 0, 1 and 2 respectively.
     */
    private static final int TYPE1 = 18;
    private static final int TYPE2 = 19;
    private static final int TYPE3 = 20;

    private int type = 18;
    /**
     * 1-based page of the next request; it is reset to 1 whenever the list restarts.
     */
    private int page = 1;
    /**
     * Page count from the last successful response. It is 0 until one arrives, so a load-more
     * before then sees page 2 > 0 and stops.
     */
    private int total_page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_shop);
        initView();
        initAction();
        initData();
    }

    private void initView() {
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setLeftButtonVisibility(false);
        headerView = new HeaderView(this);

        ViewGroup.LayoutParams params = headerView.autoCarouselAdView.getLayoutParams();
        // The carousel height is three sevenths of the screen width, divided first in integers.
        // For example, a width of 1080 gives 1080 / 7 = 154, and 154 * 3 = 462 pixels.
        params.height = getWindowManager().getDefaultDisplay().getWidth() / 7 * 3;
        headerView.autoCarouselAdView.setLayoutParams(params);

        headerView.segmentControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                // Turns load-more back on, which an earlier end of list may have switched off,
                // since the chosen segment starts again.
                recyclerView.canLoadMore();
                // Each known index selects its segment and restarts at page 1. Any other index
                // leaves both unchanged, so the current segment and page are fetched again.
                switch (index) {
                    case 0:
                        currentIndex = 0;
                        page = 1;
                        break;

                    case 1:
                        currentIndex = 1;
                        page = 1;
                        break;

                    case 2:
                        currentIndex = 2;
                        page = 1;
                        break;

                    default:
                        break;
                }
                getList(page);
            }
        });

        GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(this, 2);
        staggeredGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.addHeaderView(headerView.view);
    }

    private void initData() {
        datas = new ArrayList<>();
        adapter = new ShopStaggeredGridAdapter(R.layout.item_staggered_grid_shop, datas);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The id is read from the adapter's list, not from the datas field, which
                // onSuccess overwrites with the latest page only.
                bundle.putString("goodsId", adapter.getList().get(position).getId());
                IntentUtil.startActivity(ShopActivity.this, GoodsDetailActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initAction() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page);
            }

            @Override
            public void onLoadMore() {
                // page is advanced before the check. Once it passes total_page it stays above it,
                // and later attempts keep reaching noMoreLoading until a refresh or a segment
                // click resets it.
                page += 1;
                if (page > total_page) {
                    recyclerView.noMoreLoading();
                } else {
                    recyclerView.canLoadMore();
                    getList(page);
                }
            }
        });
        titleView.setOnLeftAndRightClickListener(new TitleView.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {

            }

            @Override
            public void onRightButtonClick(Button rightButton) {
                Intent intent = new Intent();
                // The login screen opens only when both the stored login name and the stored
                // password are blank after trimming. If either one has text, the special-supply
                // screen opens.
                if (PreferenceManager.getDefaultSharedPreferences(ShopActivity.this)
                        .getString("login_name", "")
                        .trim().length() == 0 && PreferenceManager.getDefaultSharedPreferences(ShopActivity.this)
                        .getString("login_pwd", "")
                        .trim().length() == 0) {
                    intent.setClass(ShopActivity.this, PreLoginActivity.class);
                    startActivity(intent);
                } else {
                    IntentUtil.startActivity(ShopActivity.this, MySpecialSupplyActivity.class);
                }
            }
        });
    }

    /**
     * The parameter shadows the page field, and the response callback captures this parameter.
     * Each callback therefore tests the page it requested, not the field's current value.
     */
    private void getList(int page) {
        if (currentIndex == 0) {
            type = TYPE1;
        } else if (currentIndex == 1) {
            type = TYPE2;
        } else if (currentIndex == 2) {
            type = TYPE3;
        }

        Map<String, Object> param = ParamUtil.getDefaultParamMap("mall");
        param.put("page", page);
        param.put("type_id", type);

        // When the launching intent carries isUserCenter as true, the request lists goods for the
        // current user's id. Otherwise the general goods list is requested.
        if (IntentUtil.getIntentBoolean(ShopActivity.this, "isUserCenter")) {
            param.put("user_id", CurrentUser.getInstance().getUserData().getUser_id());
            param.put("q", "get_goods_user_list");
        } else {
            param.put("q", "get_goods_list");
        }

        // A new manager replaces the field on every request after the previous one is cancelled;
        // onPause cancels the most recent one.
        if (obtainListHttpManager != null) {
            obtainListHttpManager.cancel();
        }
        obtainListHttpManager = new ObtainListHttpManager<GoodsMainData>(this, multiStateView, recyclerView) {
            @Override
            protected void onSuccess(List<GoodsMainData> resp, int total_page, CarouselImageEntity carouselImage) {
                ShopActivity.this.total_page = total_page;
                ShopActivity.this.carouselImage = carouselImage;
                if (page == 1) adapter.clearList();
                datas = resp;
                adapter.addList(resp);
                adapter.notifyDataSetChanged();
                List<AdMainData> urls = carouselImage.getList();
                // Only the first response with an empty imageList fills the carousel. Later
                // responses, including ones for other segments, leave it as it is.
                if (imageList.size() == 0) {
                    for (AdMainData data : urls) {
                        imageList.add(data.getScroll_pic_url());
                    }
                    headerView.autoCarouselAdView.setImageUrlList(imageList);
                }
            }
        };
        obtainListHttpManager.configClass(GoodsMainData.class);
        obtainListHttpManager.emptySuccess(true);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    @Override
    protected void loadData() {
        page = 1;
        getList(page);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (obtainListHttpManager != null) {
            obtainListHttpManager.cancel();
        }
    }

    class HeaderView {
        View view;
        @Bind(R.id.segment_control)
        SegmentControl segmentControl;
        @Bind(R.id.carousel)
        AutoCarouselAdView autoCarouselAdView;
        @Nullable
        @Bind(android.R.id.content)
        ViewGroup rootView;

        HeaderView(Context context) {
            // rootView is not bound yet at this point, so the layout is inflated without a parent
            // and is not attached. ButterKnife then fills the fields from the inflated view,
            // before initView reads them.
            view = LayoutInflater.from(context).inflate(R.layout.middle_shop, rootView, false);
            ButterKnife.bind(this, view);
        }
    }
}
