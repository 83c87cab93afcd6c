/*
 * Shared list page for the downloaded items of one course: subclasses supply data, selection and
 * deletion, and this class keeps the surrounding views in step. Each resume reloads data and then
 * redraws. refreshUi picks the empty or list state from the item count, swaps the storage footer
 * for the edit bar in edit mode, and relabels the buttons from selectedCount. The course prefix
 * travels in the arguments built by createArguments and is read in onCreate.
 */
package com.vallenix.android.im.group.file.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.im.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.StorageUtils;
import unnamed.ViewStateHelper;

public abstract class BaseDownloadFragment extends FbFragment {

    @BindView(R.id.main_container)
    public ViewGroup mainContainer;
    @BindView(R.id.download_container)
    public ViewGroup downloadContainer;
    @BindView(R.id.list_view)
    public ListViewWithLoadMore listView;
    // for edit delete mode
    @BindView(R.id.edit_delete_bar)
    public ViewGroup editBar;
    @BindView(R.id.space_container)
    public ViewGroup spaceContainer;
    @BindView(R.id.space_view)
    public TextView spaceView;
    @BindView(R.id.edit_delete_select)
    public TextView editSelectView;
    @BindView(R.id.edit_delete_btn)
    public TextView editDeleteView;

    public String coursePrefix;
    public int selectedCount;
    public boolean editMode;

    public abstract void loadData();
    public abstract void selectAll();
    public abstract void deleteSelected();
    public abstract int getItemCount();
    public abstract long getTotalSize();
    public abstract String getEmptyText();
    public abstract void onItemClicked(int position);
    public abstract String getSpaceFormat();

    public void updateEditButtons() {
        // With nothing selected the button reads just delete; with 3 selected it uses the counted
        // delete_num string with 3.
        if (selectedCount == 0) {
            editDeleteView.setText(getString(R.string.delete));
        } else {
            editDeleteView.setText(getString(R.string.delete_num, selectedCount));
        }
        // All selected, including 0 of 0 items, shows select_none; anything less shows select_all.
        if (selectedCount == getItemCount()) {
            editSelectView.setText(R.string.select_none);
        } else {
            editSelectView.setText(R.string.select_all);
        }
    }

    public void refreshUi() {
        int count = getItemCount();
        // editBar's visibility is set again just below from editMode alone.
        if (count == 0) {
            downloadContainer.setVisibility(View.GONE);
            editBar.setVisibility(View.GONE);
            ViewStateHelper.showEmpty(mainContainer, getEmptyText());
        } else {
            downloadContainer.setVisibility(View.VISIBLE);
        }
        spaceContainer.setVisibility(editMode ? View.GONE : View.VISIBLE);
        editBar.setVisibility(!editMode ? View.GONE : View.VISIBLE);
        updateEditButtons();
        updateSpaceText();
    }

    public void updateSpaceText() {
        // The subclass format takes two %s: first the summed size of the listed items, then free
        // storage, both formatted by StorageUtils.
        spaceView.setText(String.format(getSpaceFormat(),
                StorageUtils.formatSize(getTotalSize())
                , StorageUtils.formatSize(StorageUtils.getAvailableStorage())));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments set, as createArguments does; a missing key gives an empty prefix.
        coursePrefix = getArguments().getString("courseSetPrefix", "");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Data loads before the redraw so counts and sizes reflect the current store.
        loadData();
        refreshUi();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here, so the listeners below are attached only after binding fills the
        // fields.
        ButterKnife.bind(this, view);
        // Clicks pass the row position to the subclass before the analytics call.
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            BaseDownloadFragment.this.onItemClicked(position);
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
        editSelectView.setOnClickListener(v -> {
            selectAll();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        editDeleteView.setOnClickListener(v -> {
            deleteSelected();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment's container adds the view itself.
        return inflater.inflate(R.layout.fragment_download, container, false);
    }

    public static Bundle createArguments(String coursePrefix) {
        Bundle args = new Bundle();
        // The key must match the one read in onCreate.
        args.putString("courseSetPrefix", coursePrefix);
        return args;
    }
}
