/*
 * Shared list screen for one course's downloads. It inflates the download layout, reads the course
 * prefix from its arguments, and on every resume asks the subclass to load data and then redraws.
 * refreshViews switches between the list and an empty tip, shows either the storage line or the
 * edit bar depending on editMode, and relabels the edit buttons from selectedCount. Subclasses
 * supply the items, sizes, texts and click handling through the abstract methods.
 */
package com.vallenix.android.ke.download;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.fragment.BaseFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DeviceInfo2;
import unnamed.StorageSizeUtils;
import unnamed.ViewStateHelper;

public abstract class BaseDownloadFragment extends BaseFragment {

    @BindView(R.id.main_container)
    public ViewGroup mainContainer;
    @BindView(R.id.list_view)
    public ListViewWithLoadMore listView;
    @BindView(R.id.edit_delete_bar)
    public ViewGroup editBar;
    @BindView(R.id.space_view)
    public TextView spaceView;
    @BindView(R.id.bottom_bar_left_btn)
    public TextView editSelectView;
    @BindView(R.id.bottom_bar_right_btn)
    public TextView editDeleteView;

    /**
     * True while rows can be selected for deletion; decides whether the edit bar or the storage
     * line is shown.
     */
    public boolean editMode;
    /**
     * Number of rows currently selected. The subclass keeps it up to date, and updateEditButtons
     * compares it with getItemCount to pick the button labels.
     */
    public int selectedCount;

    public String coursePrefix;

    /**
     * Builds the arguments that onCreate reads back under the same key.
     */
    public static Bundle createArguments(String coursePrefix) {
        Bundle bundle = new Bundle();
        bundle.putString("courseSetPrefix", coursePrefix);
        return bundle;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ke_download_fragment, container, false);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Each listener runs the subclass handler first, then reports the click for analytics.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            onItemClick(position);
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        editSelectView.setOnClickListener(v -> {
            onSelectAll();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        editDeleteView.setOnClickListener(v -> {
            onDeleteSelected();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to an empty prefix when the key is absent. getArguments must not be null
        // here, so the fragment needs arguments such as those from createArguments.
        coursePrefix = getArguments().getString("courseSetPrefix", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
        refreshViews();
    }

    public abstract void loadData();

    public void updateSpaceView() {
        // The format gets two %s values: the subclass's total size and the free bytes of the
        // device data directory, both formatted by StorageSizeUtils. The result is parsed as HTML,
        // so markup in the format string takes effect.
        spaceView.setText(Html.fromHtml(
                String.format(getSpaceFormat(), StorageSizeUtils.formatSize(getTotalSize()),
                              StorageSizeUtils.formatSize(
                                      StorageSizeUtils.availableBytes(DeviceInfo2.getInstance().getDataDir())))));
    }

    public abstract String getSpaceFormat();

    public abstract long getTotalSize();

    public abstract String getEmptyText();

    public abstract int getItemCount();

    public abstract void onDeleteSelected();

    public abstract void onSelectAll();

    public abstract void onItemClick(int position);

    public void refreshViews() {
        if(getItemCount() == 0) {
            listView.setVisibility(View.GONE);
            editBar.setVisibility(View.GONE);
            ViewStateHelper.showEmpty(mainContainer, getEmptyText());
        } else {
            listView.setVisibility(View.VISIBLE);
            ViewStateHelper.clearTip(mainContainer);
        }
        // These lines run in both branches, so the edit bar's final visibility follows editMode
        // even when the list is empty.
        spaceView.setVisibility(editMode ? View.GONE : View.VISIBLE);
        editBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
        updateEditButtons();
        updateSpaceView();
    }

    public void updateEditButtons() {
        // With nothing selected the delete button shows the plain label. Otherwise it shows the
        // count through delete_num, e.g. 3 for three selected rows.
        if (selectedCount == 0) {
            editDeleteView.setText(getString(R.string.delete));
        } else {
            editDeleteView.setText(getString(R.string.delete_num, selectedCount));
        }
        // When the selected count equals the item count, the left button offers to clear the
        // selection. With 0 items and 0 selected this also holds, so it reads select_none.
        if (selectedCount == getItemCount()) {
            editSelectView.setText(R.string.select_none);
        } else {
            editSelectView.setText(R.string.select_all);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }
}
