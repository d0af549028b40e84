/*
 * Inflates the home current-product card as a plain Fragment and sets its wave loading view to a
 * fixed progress value.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.view.waterwave.WaveLoadingView;

public class HomeCurrentFragment extends Fragment {


    private View rootView;
    private WaveLoadingView smallWaterWaveProgress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_current, container, false);
        // initView runs only after inflation, because it looks up the progress view inside
        // rootView.
        initView();
        return rootView;
    }

    private void initView(){
        smallWaterWaveProgress = (WaveLoadingView) rootView.findViewById(R.id.progress);
        // The value is a literal, and nothing in this class changes it later.
        smallWaterWaveProgress.setProgressValue(18.11);
    }

}
