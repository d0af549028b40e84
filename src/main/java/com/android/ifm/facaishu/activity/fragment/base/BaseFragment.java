/*
 * Base for fragments that inflate a given layout, bind its views, and call loadData each time they
 * start. If the layout has a MultiStateView, it is set to loading and wired so that its reload
 * action calls loadData again. When the view is destroyed, any request held in
 * obtainListHttpManager is cancelled and the bound views are released.
 */
package com.android.ifm.facaishu.activity.fragment.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.view.MultiStateView;

public abstract class BaseFragment extends Fragment {

    @Nullable
    @Bind(R.id.multiStateView)
    public MultiStateView multiStateView;

    public ObtainListHttpManager obtainListHttpManager;

    /**
     * Overload taking a layout id, for subclasses to call from their own onCreateView. Binding
     * here sets multiStateView before onStart reads it.
     */
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState, @LayoutRes int layoutId) {
        View view = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (multiStateView != null) {
            // Every start resets the state view to the loading state before loading, and a reload
            // request reruns loadData.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            multiStateView.setOnMultiStateViewListener(new MultiStateView.onMultiStateViewListener() {
                @Override
                public void reLoad() {
                    loadData();
                }
            });
        }
        loadData();
    }

    /**
     *  加载数据
     */
    protected abstract void loadData();


    @Override
    public void onDestroyView() {
        // The field is null until something assigns it, so the cancel is guarded.
        if (obtainListHttpManager != null) {
            obtainListHttpManager.cancel();
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
