/*
 * Shows the add bank card screen, where the card number is typed twice into two fields that share
 * one text watcher. As the user types, the watcher regroups the digits into blocks of four
 * separated by spaces and keeps the cursor after any inserted space. The three watcher callbacks
 * pass state through fields: the "before" callback records the old length and space count, the
 * "on" callback copies the new text and decides whether to reformat, and the "after" callback
 * rewrites the field. The confirm button opens the withdraw screen, passing the balance along.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.view.ClearEditText;

public class AddBankCardActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.card_no)
    ClearEditText cardNoEditText;
    @Bind(R.id.confirm_card_no)
    ClearEditText confirmCardNoEditText;
    int beforeTextLength = 0;
    int onTextLength = 0;
    /**
     * Set when a reformat is due, and still true while afterTextChanged calls setText, so the
     * nested watcher calls do nothing.
     */
    boolean isChanged = false;
    private char[] tempChar;
    int location = 0;
    private StringBuffer buffer = new StringBuffer();
    int konggeNumberB = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_add_bank_card);
        initAction();
    }

    private void initAction() {
        cardNoEditText.addTextChangedListener(this);
        confirmCardNoEditText.addTextChangedListener(this);
    }

    @Override
    protected void loadData() {

    }
    @OnClick(R.id.confirm_recharge_btn)
    public void onClick(View view){
        Class<WithDrawCashActivity> withDrawCashClass=WithDrawCashActivity.class;
        // The value IntentUtil returns for the "balance" key is forwarded under the same key to
        // WithDrawCashActivity.
        String balance=IntentUtil.getIntentString(this,"balance");
        IntentUtil.startActivity(this,withDrawCashClass,"balance",balance);
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        beforeTextLength = charSequence.length();
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }
        // Counts the spaces in the old text so that afterTextChanged can tell how many spaces
        // formatting adds.
        konggeNumberB = 0;
        for (int i = 0; i < charSequence.length(); i++) {
            if (charSequence.charAt(i) == ' ') {
                konggeNumberB++;
            }
        }
    }

    /**
     * 监听开始后的 字符串长度
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count,
                              int after) {
        onTextLength = s.length();
        // The buffer was cleared in beforeTextChanged, so it now holds exactly the new text.
        buffer.append(s.toString());
        // Skips formatting when the length is unchanged, when the text is three characters or
        // fewer, or during the nested call caused by setText, which also resets the flag.
        if (onTextLength == beforeTextLength || onTextLength <= 3
                || isChanged) {
            isChanged = false;
            return;
        }
        isChanged = true;
    }

    /**
     * 监听事件结束
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (isChanged) {
            // both fields share this watcher; format the one being edited
            ClearEditText editText = s == confirmCardNoEditText.getText() ? confirmCardNoEditText : cardNoEditText;
            location = editText.getSelectionEnd();
            int index = 0;
            // Strips all spaces so that only the digits are left to regroup.
            while (index < buffer.length()) {
                if (buffer.charAt(index) == ' ') {
                    buffer.deleteCharAt(index);
                } else {
                    index++;
                }
            }

            index = 0;
            int konggeNumberC = 0;
            while (index < buffer.length()) {
                // After each inserted space the buffer grows, so spaces land at 4, 9, 14;
                // "12345678" becomes "1234 5678".
                if (index % 5 == 4) {
                    buffer.insert(index, ' ');
                    konggeNumberC++;
                }
                index++;
            }

            // Moves the cursor past the new spaces; typing "12345" puts the cursor at 5, one space
            // is added, and it moves to 6, the end of "1234 5".
            if (konggeNumberC > konggeNumberB) {
                location += (konggeNumberC - konggeNumberB);
            }

            tempChar = new char[buffer.length()];
            buffer.getChars(0, buffer.length(), tempChar, 0);
            String str = buffer.toString();
            // Keeps the cursor within the new text so setSelection is given a valid position.
            if (location > str.length()) {
                location = str.length();
            } else if (location < 0) {
                location = 0;
            }

            editText.setText(str);
            Editable etable = editText.getText();
            Selection.setSelection(etable, location);
            isChanged = false;
        }

    }
}
