package com.android.ifm.facaishu.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.entity.BorrowDetailMainData;
import com.android.ifm.facaishu.util.StringUtil;

/**
 * 风险措施 tab of a product's detail (ProductDetailFragment2, MyCreditAssignDetailActivity). The host
 * hands the detail over with setData and, once the view exists, also writes into getmContentView();
 * data set before the view exists is shown when the view is made.
 */
public class ProductDetailControllFragment extends Fragment {

    private TextView mContentView;
    private BorrowDetailMainData data;

    /**
     * The empty public constructor lets the system recreate the fragment.
     */
    public ProductDetailControllFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_detail_controll, container, false);
        mContentView = (TextView) view.findViewById(R.id.risk_measures);
        // Data set before the view existed is shown here. After that, the host writes into
        // getmContentView itself.
        if (data != null) {
            // The risk measures come as HTML from the backend.
            mContentView.setText(Html.fromHtml(StringUtil.getNotNullString(data.getRisk_measures(), "")));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared so getmContentView returns null instead of a detached view once the view is
        // gone.
        mContentView = null;
        super.onDestroyView();
    }

    public void setData(BorrowDetailMainData data) {
        // Only stored. A view that already exists is not updated here.
        this.data = data;
    }

    /** The risk-measures text, or null while the view does not exist. */
    public TextView getmContentView() {
        return mContentView;
    }
}
