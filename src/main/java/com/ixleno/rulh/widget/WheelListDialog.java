/*
 * Shows a bottom dialog with one NumberPicker over a list of strings. The picker holds an index
 * into items and shows the strings through setDisplayedValues. OK looks up the string at that
 * index, writes it to the target TextView and passes it to whichever resume screen was set. Both
 * buttons then go to onButton. If a listener is set, it gets the click and must close the dialog
 * itself; otherwise the dialog closes.
 */
package com.ixleno.rulh.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.publicinterface.view.NewResumeActivity;
import com.ixleno.rulh.publicinterface.view.ResumeActivity;

import java.util.ArrayList;

/**
 * 底部弹出的滚轮单选框：从 items 里选一项，点“确定”把选中的文字写进 textView
 * （简历页还会把它交给 setJobstate），再交给 setListener 的监听（没有监听时自己关闭）。
 */
public class WheelListDialog extends Dialog {

    private ArrayList<String> items;
    private TextView textView;
    private NumberPicker picker;
    private View.OnClickListener listener;
    private NewResumeActivity newResumeActivity;
    private ResumeActivity resumeActivity;

    /**
     * @param items    可选项
     * @param selected 默认选中第几项（超出范围时取最后一项）
     * @param textView 选中后写入文字的控件
     * @param title    标题
     */
    public WheelListDialog(Context context, ArrayList<String> items, int selected, TextView textView, String title) {
        super(context, R.style.BottomDialog);
        // A null list becomes an empty one. That hides the picker, and OK then only closes the
        // dialog or notifies the listener.
        this.items = items == null ? new ArrayList<String>() : items;
        this.textView = textView;
        setContentView(R.layout.view_wheel_list_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.wheel_title)).setText(title);
        picker = (NumberPicker) findViewById(R.id.wheel_picker);
        // Stops the picker's inner text field from taking focus, so values can only be scrolled
        // and the keyboard stays down.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (this.items.size() > 0) {
            picker.setMinValue(0);
            picker.setMaxValue(this.items.size() - 1);
            picker.setDisplayedValues(this.items.toArray(new String[0]));
            // No wrap-around: the wheel stops at the first and last items.
            picker.setWrapSelectorWheel(false);
            // Clamped to valid indexes: for example, 7 with 5 items selects index 4, and -1
            // selects 0.
            picker.setValue(Math.max(0, Math.min(selected, this.items.size() - 1)));
        } else {
            picker.setVisibility(View.GONE);
        }
        findViewById(R.id.btOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WheelListDialog.this.items.size() > 0) {
                    // The picker value is the item index, because the minimum is 0 and the maximum
                    // is size − 1.
                    String chosen = WheelListDialog.this.items.get(picker.getValue());
                    if (WheelListDialog.this.textView != null) {
                        WheelListDialog.this.textView.setText(chosen);
                    }
                    // Either activity, both or neither may be set, and each one that is set
                    // receives the same choice.
                    if (newResumeActivity != null) {
                        newResumeActivity.setJobstate(chosen);
                    }
                    if (resumeActivity != null) {
                        resumeActivity.setJobstate(chosen);
                    }
                }
                onButton(v);
            }
        });
        findViewById(R.id.btCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(v);
            }
        });
    }

    /**
     * With a listener set, closing is left to that listener; without one, either button closes the
     * dialog.
     */
    private void onButton(View v) {
        if (listener != null) {
            listener.onClick(v);
        } else {
            dismiss();
        }
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setNewResumeActivity(NewResumeActivity activity) {
        this.newResumeActivity = activity;
    }

    public void setResumeActivity(ResumeActivity activity) {
        this.resumeActivity = activity;
    }
}
