/*
 * Shows the papers of one label under a title bar with a back arrow and a download toggle. filter
 * and label arrive as request parameters. On first creation the activity adds a
 * HistoryPapersFragment, or a ShenlunLabelPapersFragment for the "review" filter; on recreation it
 * takes the fragment already in the container. The download button then switches that fragment's
 * adapter between two modes and forces a full rebind, so each row can show or hide its download
 * icon.
 */
package com.vallenix.android.module.shenlun.papers.paperlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.tiku.common.paper.data.Label;
import com.vallenix.android.module.shenlun.R;
import com.vallenix.android.module.shenlun.papers.history.HistoryPapersFragment;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * This is the path LabelsFragment opens for labels without children, and the field names match the
 * "filter" and "label" parameters it adds.
 */
@Route(value = {"/shenlun/label/paper/list"}, priority = 1)
public class ShenlunLabelPapersActivity extends BaseActivity {
    @RequestParam
    public String filter;
    @RequestParam
    public Label label;

    @BindView(R.id.back_arrow)
    public ImageView backView;
    @BindView(R.id.download_btn)
    public TextView downloadBtn;

    @Override
    public  int getLayoutResId() {
        return R.layout.shenlun_label_papers_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a label there is nothing to show, so the activity finishes before touching any
        // view.
        if (label == null) {
            finish();
            return;
        }

        downloadBtn.setVisibility(View.VISIBLE);
        backView.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ((TextView) findViewById(R.id.title)).setText(label.getName());

        // Only on first creation; after recreation the fragment manager restores the fragment, and
        // the download button is wired to that restored fragment.
        Fragment fragment;
        if (savedInstanceState == null) {
            // TextUtils.equals accepts null, so a missing filter selects HistoryPapersFragment.
            if (TextUtils.equals(filter, "review")) {
                fragment = new ShenlunLabelPapersFragment();
            } else {
                fragment = new HistoryPapersFragment();
            }
            Bundle args = new Bundle();
            // The label is stored under the Label class name as its key, and the filter under
            // "filter".
            args.putParcelable(Label.class.getName(), label);
            args.putString("filter", filter);
            fragment.setArguments(args);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.container, fragment);
            // commitAllowingStateLoss lets the add go ahead even after state has been saved. The
            // commit is scheduled rather than run at once, but the fragment reference is held
            // directly, so the button wiring below does not wait for it.
            ft.commitAllowingStateLoss();
            // The toggle starts unselected.
            downloadBtn.setSelected(false);
        } else {
            fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        }
        // Any fragment that is not a HistoryPapersFragment is cast to ShenlunLabelPapersFragment,
        // the only other type added above.
        if (fragment instanceof HistoryPapersFragment) {
            HistoryPapersFragment historyPapersFragment = (HistoryPapersFragment) fragment;
            downloadBtn.setOnClickListener(v -> {
                // Each tap flips the selection and relabels the button. It sets the adapter mode
                // to -2 when selected or -1 otherwise, then calls notifyDataSetChanged so every
                // visible row rebinds with the new mode.
                downloadBtn.setSelected(!downloadBtn.isSelected());
                updateDownloadButton(downloadBtn.isSelected());
                historyPapersFragment.adapter.setDownloadMode(downloadBtn.isSelected() ? -2 : -1);
                historyPapersFragment.adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            ShenlunLabelPapersFragment shenlunLabelPapersFragment = (ShenlunLabelPapersFragment) fragment;
            downloadBtn.setOnClickListener(v -> {
                downloadBtn.setSelected(!downloadBtn.isSelected());
                updateDownloadButton(downloadBtn.isSelected());
                shenlunLabelPapersFragment.labelAdapter.setDownloadMode(downloadBtn.isSelected() ? -2 : -1);
                shenlunLabelPapersFragment.labelAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }


    }

    // Keeps the selected state and the label in step: "完成" while selected, "下载" otherwise.
    public final void updateDownloadButton(boolean selected) {
        downloadBtn.setSelected(selected);
        downloadBtn.setText(selected ? "完成" : "下载");
    }


}
