/*
 * Builds a bottom-anchored action sheet in three phases. builder() creates the dialog and looks up
 * its views, the chained setters and addSheetItem configure it, and show() turns the collected
 * items into rows and displays the dialog. Items are stored in three parallel lists and become
 * views only in show(). builder() has to run before any setter or show(), since they all use the
 * dialog and views it creates.
 */
package com.ixleno.rulh.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项列表：可选标题，每项一行，点一项关闭并回调它的序号（从 1 开始）。
 */
public class ActionSheetDialog {

    /**
     * Text colours for item rows; each constant holds a "#RRGGBB" string that show() passes to
     * Color.parseColor.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private LinearLayout lLayout_content;
    private List<String> names = new ArrayList<>();
    private List<SheetItemColor> colors = new ArrayList<>();
    /**
     * names, colors and listeners grow together in addSheetItem, so index i in each describes the
     * same row.
     */
    private List<OnSheetItemClickListener> listeners = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(R.layout.view_action_sheet);
        txt_title = (TextView) dialog.findViewById(R.id.sheet_txt_title);
        lLayout_content = (LinearLayout) dialog.findViewById(R.id.sheet_content);
        // The title stays hidden until setTitle is called.
        txt_title.setVisibility(View.GONE);
        Window window = dialog.getWindow();
        // Bottom gravity plus full width and wrapped height make the window a strip along the
        // bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        txt_title.setText(title);
        txt_title.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        names.add(strItem);
        colors.add(color);
        listeners.add(listener);
        return this;
    }

    public void show() {
        // Clearing first means a second show() rebuilds the rows instead of appending duplicates.
        lLayout_content.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < names.size(); i++) {
            // The callback index is one-based: the first added item reports 1.
            final int index = i + 1;
            final OnSheetItemClickListener listener = listeners.get(i);
            TextView item = new TextView(context);
            item.setText(names.get(i));
            item.setTextSize(18);
            item.setGravity(Gravity.CENTER);
            item.setBackgroundColor(Color.WHITE);
            // A null colour falls back to Blue.
            SheetItemColor color = colors.get(i) == null ? SheetItemColor.Blue : colors.get(i);
            item.setTextColor(Color.parseColor(color.getName()));
            // Each row is 48dp tall with a 1dp top margin; at density 3 that is 144 pixels and a
            // 3-pixel gap.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density));
            lp.topMargin = (int) density;
            item.setLayoutParams(lp);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be null; the sheet is dismissed after the callback either
                    // way.
                    if (listener != null) listener.onClick(index);
                    dialog.dismiss();
                }
            });
            lLayout_content.addView(item);
        }
        dialog.show();
    }
}
