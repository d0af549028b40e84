/*
 * Connects the friend request screen's views to the activity's fields after the base binder has
 * run. These are the avatar image, two name labels, and the accept and refuse controls. Taps on
 * accept and refuse both go to the activity's single onClick. unbind clears all five fields after
 * the base class clears its own.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.CustomButton;

public class NewsFriendDetailActivity$$ViewBinder<T extends NewsFriendDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIconImageView'");
        target.mUserIconImageView = (ImageView) finder.castView(view, R.id.user_icon, "field 'mUserIconImageView'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'mUserNameTextView'");
        target.mUserNameTextView = (TextView) finder.castView(view, R.id.user_name, "field 'mUserNameTextView'");
        view = finder.findRequiredView(source, R.id.login_name, "field 'mLoginNameTextView'");
        target.mLoginNameTextView = (TextView) finder.castView(view, R.id.login_name, "field 'mLoginNameTextView'");
        // accept is bound as a plain TextView yet still gets a click listener, so any view type
        // can trigger onClick.
        view = finder.findRequiredView(source, R.id.accept, "field 'accept' and method 'onClick'");
        target.accept = (TextView) finder.castView(view, R.id.accept, "field 'accept'");
        // The debouncing listener collapses rapid repeated taps, which limits duplicate accept
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.refuse, "field 'refuse' and method 'onClick'");
        target.refuse = (CustomButton) finder.castView(view, R.id.refuse, "field 'refuse'");
        // refuse goes to the same onClick as accept, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Base fields are cleared first, then this screen's view references are dropped.
        super.unbind(target);
        target.mUserIconImageView = null;
        target.mUserNameTextView = null;
        target.mLoginNameTextView = null;
        target.accept = null;
        target.refuse = null;
    }
}
