/*
 * Binds the registration screen's views to RegistActivity's fields and sends clicks on three of
 * them to its single onClick handler. bind() first lets the base binder handle inherited fields,
 * then looks up each view by id, casts it into the matching field and, for clickable views,
 * attaches a listener that forwards the view to target.onClick. unbind() clears the same fields,
 * so the activity holds no view references afterwards.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.CustomButton;
import com.android.ifm.facaishu.view.SendCodeButton;

public class RegistActivity$$ViewBinder<T extends RegistActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Fields declared by BaseActivity are bound first, before this class adds its own.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the given description when the id is absent from the layout,
        // so every view listed here must exist in the registration layout.
        view = finder.findRequiredView(source, R.id.regist_btn, "field 'registBtn' and method 'onClick'");
        target.registBtn = finder.castView(view, R.id.regist_btn, "field 'registBtn'");
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a fast double tap calls onClick once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onClick'");
        target.sendCode = finder.castView(view, R.id.send_code, "field 'sendCode'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.code_edt, "field 'codeEdt'");
        target.codeEdt = finder.castView(view, R.id.code_edt, "field 'codeEdt'");
        view = finder.findRequiredView(source, R.id.password, "field 'passwordEdt'");
        target.passwordEdt = finder.castView(view, R.id.password, "field 'passwordEdt'");
        view = finder.findRequiredView(source, R.id.repassword, "field 'repasswordEdt'");
        target.repasswordEdt = finder.castView(view, R.id.repassword, "field 'repasswordEdt'");
        view = finder.findRequiredView(source, R.id.invite_code, "field 'inviteCode'");
        target.inviteCode = finder.castView(view, R.id.invite_code, "field 'inviteCode'");
        view = finder.findRequiredView(source, R.id.phone_number_txt, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone_number_txt, "field 'phone'");
        view = finder.findRequiredView(source, R.id.yes_no, "field 'yes_no'");
        target.yes_no = finder.castView(view, R.id.yes_no, "field 'yes_no'");
        // This view has a click handler but no field, so it is looked up only to attach the
        // listener and is not cleared in unbind().
        view = finder.findRequiredView(source, R.id.to_protocol_detail, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Each field assigned in bind() is set back to null here, eight in all.
        target.registBtn = null;
        target.sendCode = null;
        target.codeEdt = null;
        target.passwordEdt = null;
        target.repasswordEdt = null;
        target.inviteCode = null;
        target.phone = null;
        target.yes_no = null;
    }
}
