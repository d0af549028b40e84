/*
 * Binds the nickname edit field and the title view of the nickname screen onto the activity's
 * fields after the superclass binding, and nulls both again on unbind. castView is given explicit
 * type arguments for ClearEditText and TitleView.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.TitleView;

public class ModifyUserNameActivity$$ViewBinder<T extends ModifyUserNameActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.nick_name, "field 'nickNameTV'");
        // A required view that is missing or of another type makes binding fail with the quoted
        // field name in the message.
        target.nickNameTV = finder.<ClearEditText>castView(view, R.id.nick_name, "field 'nickNameTV'");
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = finder.<TitleView>castView(view, R.id.titleView, "field 'titleView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.nickNameTV = null;
        target.titleView = null;
    }
}
