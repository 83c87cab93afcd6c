/*
 * Builds a guide page in code from four resource ids stored in its arguments and forwards its two
 * taps to an ActionListener. The ids survive recreation in the arguments, but the listener is a
 * plain field set through setListener. A recreated page therefore ignores taps until a listener is
 * set again, and BaseGuideActivity.onFragmentAttached gives hosts the place to do that.
 */
package com.vallenix.android.ti.smartpaper;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.fragment.FbFragment;

import unnamed.DensityUtils;

/**
 * One guide page: an icon, a title, a description, the start button, and a link that downloads
 * the questions as a pdf instead.
 */
public class TemplatePaperGuideFragment extends FbFragment {
    public ActionListener listener;

    public interface ActionListener {
        void onNextClick();

        void onDownloadClick();
    }

    public static Bundle createArguments(int iconRes, int titleRes, int descRes, int buttonRes) {
        Bundle args = new Bundle();
        args.putInt("icon", iconRes);
        args.putInt("title", titleRes);
        args.putInt("desc", descRes);
        args.putInt("button", buttonRes);
        return args;
    }

    public static TemplatePaperGuideFragment newInstance(int iconRes, int titleRes, int descRes, int buttonRes) {
        TemplatePaperGuideFragment fragment = new TemplatePaperGuideFragment();
        fragment.setArguments(createArguments(iconRes, titleRes, descRes, buttonRes));
        return fragment;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments an empty Bundle is used; every getInt then returns 0, and the page
        // shows no icon or texts.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // Padding is 30dp on the sides and bottom and twice that on top. On a 3x screen that is
        // 90px and 180px, and the button's vertical padding of padding/3 is 30px.
        int padding = DensityUtils.dp2px(30F);
        content.setPadding(padding, padding * 2, padding, padding);

        ImageView icon = new ImageView(inflater.getContext());
        // Zero is skipped because it is never a valid resource id.
        if (args.getInt("icon") != 0) {
            icon.setImageResource(args.getInt("icon"));
        }
        content.addView(icon);
        content.addView(text(inflater, args.getInt("title"), 20, Color.parseColor("#3C464F")));
        content.addView(text(inflater, args.getInt("desc"), 14, Color.parseColor("#8A9095")));

        TextView next = text(inflater, args.getInt("button"), 16, Color.WHITE);
        next.setBackgroundColor(Color.parseColor("#3C7CFC"));
        next.setPadding(padding, padding / 3, padding, padding / 3);
        // Taps that come before setListener are ignored.
        next.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNextClick();
            }
        });
        content.addView(next);

        TextView download = new TextView(inflater.getContext());
        download.setText("下载试卷");
        download.setTextColor(Color.parseColor("#3C7CFC"));
        download.setPadding(0, padding / 2, 0, 0);
        download.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDownloadClick();
            }
        });
        content.addView(download);
        return content;
    }

    /**
     * setTextSize with one argument takes sp. A zero textRes leaves the view empty but still adds
     * 12dp of top padding.
     */
    public static TextView text(LayoutInflater inflater, int textRes, int sizeSp, int color) {
        TextView textView = new TextView(inflater.getContext());
        if (textRes != 0) {
            textView.setText(textRes);
        }
        textView.setTextSize(sizeSp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, DensityUtils.dp2px(12F), 0, 0);
        return textView;
    }
}
