/*
 * Shows one borrow product in three tabs: basic info, tender records and risk measures.
 * onCreateView reads borrow_nid from the activity's intent and creates the three child fragments
 * and an empty adapter. loadData fetches the detail record, hands it to the info and risk
 * fragments, fills their views, and only then requests the tender list. When that list succeeds,
 * the adapter is rebuilt with the record count in the middle tab's title and attached to the
 * pager. The pager therefore has no pages until both requests have succeeded.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.fragment.base.BaseFragment;
import com.android.ifm.facaishu.adapter.MyPagerAdapter;
import com.android.ifm.facaishu.entity.BorrowDetailMainData;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.ProductDetailRecordResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.util.TimeUtil;
import com.android.ifm.facaishu.view.PagerSlidingTabStrip;
import com.android.ifm.facaishu.view.waterwave.WaveLoadingView;
import com.android.ifm.facaishu.view.MultiStateView;

import java.util.List;
import java.util.Map;

public class ProductDetailFragment2 extends BaseFragment {

    /**
     * Set by ProductDetailFragment2$$ViewBinder, which requires both views to exist in the layout.
     */
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    /**
     * Read from the activity intent in onCreateView and sent with the detail request.
     */
    private long borrow_nid;

    private MyPagerAdapter adapter;

    private static final String LABEL_INFO = "基本信息";
    /**
     * Used as the prefix of the record-count title instead of mTabItems[1].
     */
    private static String LABEL_LIST = "投资记录";
    private static final String LABEL_CONTRAOLL = "风险措施";

    /**
     * Titles in adapter order. Only entries 0 and 2 are used as they are; the middle title is
     * rebuilt with the record count.
     */
    private String[] mTabItems = {LABEL_INFO, LABEL_LIST, LABEL_CONTRAOLL};

    private BorrowDetailMainData data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_product_detail2);
        borrow_nid = IntentUtil.getIntentLong(getActivity(), "borrow_nid");
        initView();

        return view;
    }


    /**
     * Created once in initView and reused each time the adapter is refilled, so data set on them
     * survives a refill.
     */
    private ProductDetailInfoFragment productDetailInfoFragment;
    private ProductDetailControllFragment productDetailControllFragment;
    private ProductDetailRecordListFragment productDetailRecordListFragment;

    private void initView() {

        productDetailInfoFragment = new ProductDetailInfoFragment();
        productDetailControllFragment = new ProductDetailControllFragment();
        productDetailRecordListFragment = new ProductDetailRecordListFragment();
        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new MyPagerAdapter(getChildFragmentManager());

    }

    /**
     * The adapter is set on the pager before the strip is linked, so the strip receives a pager
     * that already has its pages.
     */
    public void setupViewPager() {

        mViewPager.setAdapter(adapter);
        tabs.setViewPager(mViewPager);

    }

    /**
     * Starts the request chain: the detail request first, then the tender list from inside its
     * success callback.
     */
    @Override
    protected void loadData() {
        getDetail();
    }


    private void getDetail() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("module", "borrow");
        param.put("q", "get_view_one");
        param.put("borrow_nid", borrow_nid);
        // The manager reports its state through the shared multiStateView and is stored in the
        // inherited obtainListHttpManager field.
        obtainListHttpManager = new ObtainListHttpManager<BorrowDetailMainData>(getActivity(), multiStateView, null) {
            @Override
            protected void onSuccess(List<BorrowDetailMainData> resp, int total_page, CarouselImageEntity carouselImage) {
                // Only the first list item is used. setData and the fills run before
                // getRecordList, so the fragments already hold data when their tabs are shown.
                data = resp.get(0);
                productDetailInfoFragment.setData(data);
                productDetailControllFragment.setData(data);
                fillInfoFragment(data);
                fillControllFragment(data);
                getRecordList();

            }
        };
        obtainListHttpManager.configClass(BorrowDetailMainData.class);
        // No dialog is shown; progress and errors go through multiStateView.
        obtainListHttpManager.showDialog(false);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);

    }


    // Loads the tender list, then builds the tabs with the record count in the list tab's title
    private void getRecordList() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("q", "get_tender_list");
        // A local copy is read again from the intent. When it is 0, the method returns without a
        // request, and the pager never gets an adapter.
        long borrow_nid = IntentUtil.getIntentLong(getActivity(), "borrow_nid");
        if (borrow_nid != 0) {
            param.put("borrow_nid", borrow_nid);
        } else return;
        param.put("order", "tender_addtime");
        // All records are requested, so the list size equals the total count shown in the tab
        // title.
        param.put("limit", "all");

        HttpManager<ProductDetailRecordResponse> httpManager = new HttpManager<ProductDetailRecordResponse>(getContext()) {
            @Override
            protected void onSuccess(ProductDetailRecordResponse resp) {
                if (resp != null) {
                    if (resp.getResult().equals("success")) {
                        // The adapter is cleared before the three pages are added, so a repeated
                        // load does not duplicate tabs.
                        adapter.clearData();
                        adapter.addFragment(productDetailInfoFragment, mTabItems[0]);
                        // With 5 records in the list, the title becomes LABEL_LIST followed by "
                        // (5)".
                        adapter.addFragment(productDetailRecordListFragment, LABEL_LIST + " (" + resp.getList().size() + ")");
                        adapter.addFragment(productDetailControllFragment, mTabItems[2]);
                        setupViewPager();
                    } else {
                        // On a non-success result, only a toast with the server's remark is shown,
                        // and the pager is left unset. A null response does nothing.
                        ToastManager.getInstance(getContext()).shortToast(resp.getError_remark());
                    }
                }
            }

            @Override
            protected void onFail() {
                // A network failure switches the shared multiStateView to its error state.
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        };
        httpManager.configClass(ProductDetailRecordResponse.class);
        httpManager.get(HttpUrl.getBaseUrl(), param);
    }


    /**
     * Each getter can return null, for example when the info fragment's views do not exist yet.
     * Every view is checked on its own, so missing ones are skipped and the rest are still filled.
     */
    private void fillInfoFragment(BorrowDetailMainData data) {
        TextView type = productDetailInfoFragment.getType();
        TextView tvName = productDetailInfoFragment.getTvName();
        TextView account = productDetailInfoFragment.getAccount();
        TextView statusTypeName = productDetailInfoFragment.getStatusTypeName();
        TextView repayPattern = productDetailInfoFragment.getRepayPattern();
        TextView borrowApr = productDetailInfoFragment.getBorrowApr();
        TextView tenderAccountMin = productDetailInfoFragment.getTenderAccountMin();
        WaveLoadingView progress = productDetailInfoFragment.getProgress();
        TextView mAddtimeTextView = productDetailInfoFragment.getmAddtimeTextView();
        TextView mBorrowPeriodNameTextView = productDetailInfoFragment.getmBorrowPeriodNameTextView();
        TextView mStyleTitleTextView = productDetailInfoFragment.getmStyleTitleTextView();
        TextView mVouchOrgTextView = productDetailInfoFragment.getmVouchOrgTextView();
        TextView mBorrowerInfoTextView = productDetailInfoFragment.getmBorrowerInfoTextView();
        if (type != null) {
            type.setText(data.getBorrow_type_name());
        }
        if (tvName != null) {
            tvName.setText(StringUtil.getNotNullString(data.getName(), ""));
        }
        if (account != null) {
            account.setText(data.getAccount());
        }
        if (statusTypeName != null) {
            // Formatted with two decimals in the default locale: 1234.5 becomes "1234.50", and the
            // separator may be a comma in some locales.
            statusTypeName.setText(String.format("%.2f", data.getBorrow_account_wait()));
        }
        if (repayPattern != null) {
            repayPattern.setText(StringUtil.getNotNullString(data.getStyle_title(), ""));
        }
        if (borrowApr != null) {
            borrowApr.setText(String.format("%.2f", data.getBorrow_apr()));
        }
        if (tenderAccountMin != null) {
            tenderAccountMin.setText(String.format("%.2f", data.getTender_account_min()));
        }
        if (progress != null) {
            // The wave view's progress comes straight from borrow_account_scale.
            progress.setProgressValue(data.getBorrow_account_scale());
        }
        if (mAddtimeTextView != null) {
            mAddtimeTextView.setText(TimeUtil.getTimeFormMillis(data.getAddtime()));
        }
        if (mBorrowPeriodNameTextView != null) {
            mBorrowPeriodNameTextView.setText(StringUtil.getNotNullString(data.getBorrow_period_name(), ""));
        }
        if (mStyleTitleTextView != null) {
            mStyleTitleTextView.setText(StringUtil.getNotNullString(data.getStyle_title(), ""));
        }
        if (mVouchOrgTextView != null) {
            mVouchOrgTextView.setText(StringUtil.getNotNullString(data.getVouch_org(), ""));
        }
        if (mBorrowerInfoTextView != null) {
            // The borrower text is rendered as HTML; a null value becomes an empty string first.
            mBorrowerInfoTextView.setText(Html.fromHtml(StringUtil.getNotNullString(data.getBorrow_contents(), "")));
        }

    }

    /**
     * Fills the risk fragment's single content view with risk_measures rendered as HTML, when that
     * view exists.
     */
    private void fillControllFragment(BorrowDetailMainData data) {
        TextView mContentView = productDetailControllFragment.getmContentView();
        if (mContentView != null) {
            mContentView.setText(Html.fromHtml(StringUtil.getNotNullString(data.getRisk_measures(), "")));
        }
    }

}
