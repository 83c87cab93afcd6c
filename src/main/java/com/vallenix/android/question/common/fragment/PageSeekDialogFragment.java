/*
 * Shows a cancelable dialog that holds a PageSeekBar and forwards the page the user picks to a
 * listener. The dialog is placed below the status bar and title bar. Its page count and start
 * index come from the arguments Bundle built by createArguments. Each page the bar reports goes to
 * the PageChangeListener given to setPageListener. That callback has no null check, so
 * setPageListener must be called before the user can move the bar.
 */
package com.vallenix.android.question.common.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.PageSeekBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.NavigationBarUtils;

public class PageSeekDialogFragment extends FbDialogFragment {
    public abstract static class PageChangeListener {
        public abstract void onPageChanged(int pos);
    }

    public PageSeekBar seekBar;
    public int questionCount;
    public int arrayIndex;
    public PageChangeListener pageListener;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getFbActivity(), getDialogTheme());
        View rootView = LayoutInflater.from(getFbActivity()).inflate(R.layout.view_page_seek_dialog, null);
        dialog.setContentView(rootView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // The cast relies on the inflated root having MarginLayoutParams once it is set as
        // content. Its top margin becomes the status bar height plus the title bar height, so the
        // content starts below the title bar.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        params.topMargin = NavigationBarUtils.getStatusBarHeight()
                + getResources().getDimensionPixelOffset(com.vallenix.android.app.ui.R.dimen.title_bar_h);

        // A tap on the root container cancels the dialog, the same as a touch outside it.
        dialog.findViewById(R.id.container_root).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        seekBar = dialog.findViewById(R.id.page_seek_bar);
        seekBar.setOnPageChangeListener(new PageSeekBar.OnPageChangeListener() {
            @Override
            public void onPageChange(int nextPos) {
                pageListener.onPageChanged(nextPos);
            }
        });

        // If the keys are missing, the defaults are one question at index 0. getArguments() must
        // not be null, so a Bundle such as the one from createArguments has to be set first.
        questionCount = getArguments().getInt("questionCount", 1);
        arrayIndex = getArguments().getInt("arrayIndex", 0);

        // setPages is posted to the view's message queue, so it runs later rather than during
        // dialog creation.
        seekBar.post(new Runnable() {
            @Override
            public void run() {
                seekBar.setPages(arrayIndex, questionCount);
            }
        });
        return dialog;
    }

    public int getDialogTheme() {
        return com.vallenix.android.common.R.style.Fb_Dialog;
    }

    public void setPageListener(PageChangeListener pageChangeListener) {
        this.pageListener = pageChangeListener;
    }

    /**
     * The offsetX value is stored under "position_x", but createDialog reads only "questionCount"
     * and "arrayIndex".
     */
    public static Bundle createArguments(int questionCount, int arrayIndex, int offsetX) {
        final Bundle args = new Bundle();
        args.putInt("questionCount", questionCount);
        args.putInt("arrayIndex", arrayIndex);
        args.putInt("position_x", offsetX);
        return args;
    }
}
