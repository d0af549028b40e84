/*
 * addSheetItem collects the items into three parallel lists. builder turns them into rows inside a
 * layout built in code and creates the Dialog, and show calls builder first if it has not run yet.
 * Items added after builder has run do not appear until builder runs again, which creates a new
 * Dialog.
 */
package com.android.ifm.facaishu.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sheet of choices sliding up from the bottom with a cancel row under them. Used as
 * {@code new ActionSheetDialog(ctx).addSheetItem(..).builder().show()}; a tap on an item closes the
 * sheet and tells its listener the item's number (1 for the first).
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        /**
         * ARGB colours with full alpha.
         */
        Blue(0xff037bff), Red(0xfffd4a2e);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    /**
     * names, colors and listeners share an index, so entry i of each describes row i. They must
     * grow together, which only addSheetItem does.
     */
    private final List<String> names = new ArrayList<String>();
    private final List<SheetItemColor> colors = new ArrayList<SheetItemColor>();
    private final List<OnSheetItemClickListener> listeners = new ArrayList<OnSheetItemClickListener>();
    /**
     * Null until builder runs. The row click handlers read this field at tap time, so they dismiss
     * whichever Dialog the latest builder call created.
     */
    private Dialog dialog;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        names.add(name);
        // A null colour falls back to Blue; a null listener is allowed, and its row then only
        // closes the sheet.
        colors.add(color == null ? SheetItemColor.Blue : color);
        listeners.add(listener);
        return this;
    }

    public ActionSheetDialog builder() {
        // Sizes are in dp scaled by density: rows are 48 dp, so at density 2 each row is 96 pixels
        // high.
        float density = context.getResources().getDisplayMetrics().density;
        int rowHeight = (int) (48 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding((int) (8 * density), 0, (int) (8 * density), (int) (8 * density));

        LinearLayout items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        // The grey background shows through the 1-pixel top margin between rows and draws the
        // divider lines.
        items.setBackgroundColor(0xffdddddd);
        root.addView(items);
        for (int i = 0; i < names.size(); i++) {
            // Copied into a final local so that each click handler keeps its own row number rather
            // than the loop variable.
            final int index = i;
            TextView row = makeRow(names.get(i), colors.get(i).color);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before the listener runs, so a dialog the listener
                    // opens is not covered by this one.
                    dialog.dismiss();
                    if (listeners.get(index) != null) {
                        // Reports index + 1, so the first item gives 1 and the third gives 3.
                        listeners.get(index).onClick(index + 1);
                    }
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
            lp.topMargin = i == 0 ? 0 : 1;
            items.addView(row, lp);
        }

        TextView cancel = makeRow("取消", 0xff333333);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
        // An 8 dp gap separates the cancel row from the items, wider than the 1-pixel dividers.
        lp.topMargin = (int) (8 * density);
        root.addView(cancel, lp);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // A tap outside the sheet closes it without calling any listener.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The window background is transparent, so only the white rows and grey dividers show.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Gravity BOTTOM pins the sheet to the bottom edge, and the layout below stretches it to
        // the full screen width.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public void show() {
        // Lets callers skip builder and call show directly.
        if (dialog == null) {
            builder();
        }
        dialog.show();
    }

    private TextView makeRow(String text, int color) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextSize(17);
        row.setTextColor(color);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(0xffffffff);
        return row;
    }
}
