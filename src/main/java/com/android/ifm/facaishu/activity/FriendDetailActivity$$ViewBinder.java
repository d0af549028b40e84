/*
 * Binds the friend-detail screen for ButterKnife. It casts the avatar, the two name text views and
 * the action button into the activity's fields. Unbind nulls all four after the base unbind. No
 * click listener is attached here; the activity sets the button's listener itself.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class FriendDetailActivity$$ViewBinder<T extends FriendDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIconImageView'");
    target.mUserIconImageView = finder.castView(view, R.id.user_icon, "field 'mUserIconImageView'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserNameTextView'");
    target.mUserNameTextView = finder.castView(view, R.id.user_name, "field 'mUserNameTextView'");
    view = finder.findRequiredView(source, R.id.login_name, "field 'mLoginNameTextView'");
    target.mLoginNameTextView = finder.castView(view, R.id.login_name, "field 'mLoginNameTextView'");
    view = finder.findRequiredView(source, R.id.send_message, "field 'mSendMessageCustomButton'");
    // The button is bound as a field, not as an @OnClick target, because its action depends on
    // state the activity tracks.
    target.mSendMessageCustomButton = finder.castView(view, R.id.send_message, "field 'mSendMessageCustomButton'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mUserIconImageView = null;
    target.mUserNameTextView = null;
    target.mLoginNameTextView = null;
    // Unbind nulls all four fields, matching the four bound in bind.
    target.mSendMessageCustomButton = null;
  }
}
