/*
 * Shows a titled notice with a scrollable body and two buttons, building its layout in code in
 * onCreate. Each button first reports to the Callback given through setListener and then dismisses
 * the dialog. Cancelling the dialog reports nothing.
 */
package com.vallenix.android.module.coroom.dailog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;

import unnamed.BaseDialog;
import unnamed.DimenUtils;

/**
 * A titled notice with a confirm and a "never remind" button.
 */
public class AnnouncementDialog extends BaseDialog {
    public final String title;
    public final String content;
    public final String confirmText;
    public final String neverRemindText;
    /**
     * Read each time a button is clicked, so setListener works whenever it is called before the
     * click. While it is null, clicks only dismiss.
     */
    public Callback listener;

    public interface Callback {
        void onConfirm();

        void onNeverRemind();
    }

    public AnnouncementDialog(@NonNull Context context, DialogManager dialogManager, String title, String content,
                              String confirmText, String neverRemindText) {
        super(context, dialogManager, null);
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.neverRemindText = neverRemindText;
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = DimenUtils.dpToPx(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        ScrollView scrollView = new ScrollView(context);
        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextSize(14);
        contentView.setPadding(0, padding / 2, 0, padding / 2);
        scrollView.addView(contentView);
        // A height of 0 with weight 1 gives the scroll view whatever space the title and buttons
        // leave. Long content then scrolls while both buttons stay visible.
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        TextView confirmView = new TextView(context);
        confirmView.setText(confirmText);
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setPadding(0, padding / 2, 0, padding / 2);
        confirmView.setOnClickListener(v -> {
            // The callback runs before dismiss, so it sees the dialog still showing.
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        });
        root.addView(confirmView);

        TextView neverRemindView = new TextView(context);
        neverRemindView.setText(neverRemindText);
        neverRemindView.setGravity(Gravity.CENTER);
        neverRemindView.setOnClickListener(v -> {
            // Reported the same way as confirm. Whether this notice is shown again is up to the
            // callback.
            if (listener != null) {
                listener.onNeverRemind();
            }
            dismiss();
        });
        root.addView(neverRemindView);
        setContentView(root);
    }
}
