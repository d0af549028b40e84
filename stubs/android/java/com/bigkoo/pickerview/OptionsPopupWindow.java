// Stand-in for the Android-PickerView library's OptionsPopupWindow (com.bigkoo.pickerview): a
// PopupWindow with three linked option columns (NumberPickers) and cancel/confirm buttons. The
// second column lists options2Items[first], the third options3Items[first][second]; turning a
// column refreshes the ones after it. setPicker and setSelectOptions only store (the caller fills
// the lists on a worker thread); the columns are built from them when the window is shown. Confirm
// reports the three positions to the OnOptionsSelectListener and closes the window.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses platform NumberPicker columns in place of the library's own WheelView wheels, so only the
 * setters shown here are offered.
 */
public class OptionsPopupWindow extends PopupWindow {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker[] columns = new NumberPicker[3];
    private ArrayList<String> options1 = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3 = new ArrayList<>();
    private int select1;
    private int select2;
    private int select3;
    private OnOptionsSelectListener listener;

    public OptionsPopupWindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor("#EEEEEE"));
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button confirm = new Button(context);
        confirm.setText("确定");
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new NumberPicker(context);
            columns[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // The wheels here never wrap around, and the library's setCyclic and setLabels are not
            // offered.
            columns[i].setWrapSelectorWheel(false);
            row.addView(columns[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        columns[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(columns[1], second(newVal), 0);
                fill(columns[2], third(newVal, 0), 0);
            }
        });
        columns[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(columns[2], third(columns[0].getValue(), newVal), 0);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(), columns[2].getValue());
                }
                dismiss();
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /** The three option lists; the columns are always linked (the caller passes linkage true). */
    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items,
            ArrayList<ArrayList<ArrayList<String>>> options3Items, boolean linkage) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        select1 = option1;
        select2 = option2;
        select3 = option3;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        fill(columns[0], options1, select1);
        fill(columns[1], second(columns[0].getValue()), select2);
        fill(columns[2], third(columns[0].getValue(), columns[1].getValue()), select3);
        super.showAtLocation(parent, gravity, x, y);
    }

    private List<String> second(int first) {
        return first < options2.size() ? options2.get(first) : new ArrayList<String>();
    }

    private List<String> third(int first, int second) {
        if (first < options3.size() && second < options3.get(first).size()) {
            return options3.get(first).get(second);
        }
        return new ArrayList<String>();
    }

    /** Shows items in picker (one blank row when there are none) and turns it to selected. */
    private static void fill(NumberPicker picker, List<String> items, int selected) {
        String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(Math.max(0, Math.min(selected, values.length - 1)));
    }
}
