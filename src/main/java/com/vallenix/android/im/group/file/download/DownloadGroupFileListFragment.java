/*
 * Lists the group files stored for one course prefix and lets the user open them, or select and
 * delete them in edit mode. loadData pulls the list from GroupFileStore, hands it to the adapter
 * and broadcasts the load-end action so the activity refreshes its title button. selectedCount is
 * kept by hand alongside each item's selected flag: clicks, selectAll, setEditMode and
 * deleteSelected each adjust both.
 */
package com.vallenix.android.im.group.file.download;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.exception.NoSdcardException;
import com.vallenix.android.im.timchat.ui.customview.DownloadGroupFileItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import unnamed.AppContextHolder;
import unnamed.DownloadGroupFileAdapter;
import unnamed.FileUtils2;
import unnamed.FileUtils3;
import unnamed.GroupFileStore;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.ViewStateHelper;

public class DownloadGroupFileListFragment extends BaseDownloadFragment {

    public DownloadGroupFileAdapter adapter;
    public ArrayList<DownloadGroupFileItemView.FileInfo> items;

    @Override
    public void loadData() {
        items = new ArrayList<>();
        // The store returns the files for this page's course prefix.
        items = GroupFileStore.getInstance().getFiles(coursePrefix);
        // newest first
        Collections.sort(items, new Comparator<DownloadGroupFileItemView.FileInfo>() {
            @Override
            public int compare(DownloadGroupFileItemView.FileInfo lhs, DownloadGroupFileItemView.FileInfo rhs) {
                // Equal timestamps compare as equal.
                return Long.compare(rhs.getTimestamp(), lhs.getTimestamp());
            }
        });
        // The adapter already exists here, since onViewCreated creates it and loadData runs from
        // onResume.
        adapter.setData(items);
        adapter.notifyDataSetChanged();
        // Sent after the adapter has the new rows, so the activity's updateTitleBar reads the
        // fresh count.
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext())
                .sendBroadcast(new Intent("action.download.load.end"));
    }

    @Override
    public void refreshUi() {
        super.refreshUi();
        // Redraws the rows so selection and edit-mode changes show after the base class updates
        // the bars.
        adapter.notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void toggleEditMode() {
        setEditMode(!editMode);
    }

    public void setEditMode(boolean editMode) {
        // Selections are cleared only when edit mode was on, so leaving it drops them;
        // selectedCount is reset with them.
        if (this.editMode) {
            for (DownloadGroupFileItemView.FileInfo item : adapter.getItems()) {
                item.setSelected(false);
            }
            selectedCount = 0;
        }
        this.editMode = editMode;
        // The adapter is told the new mode before the redraw.
        adapter.setEditMode(editMode);
        refreshUi();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new DownloadGroupFileAdapter(getActivity());
        // Starts empty so the list view has an adapter before the first load.
        adapter.setData(new ArrayList<DownloadGroupFileItemView.FileInfo>());
        listView.setAdapter(adapter);
        listView.clearLoadMore();
    }

    @Override
    public void selectAll() {
        // Toggles between all and none: 2 of 5 selected selects all 5 and sets the count to 5,
        // while 5 of 5 clears every flag; an empty list stays at 0.
        boolean selectAll = selectedCount != items.size();
        selectedCount = selectAll ? items.size() : 0;
        for (DownloadGroupFileItemView.FileInfo item : items) {
            item.setSelected(selectAll);
        }
        refreshUi();
    }

    @Override
    public void deleteSelected() {
        ArrayList<String> fileToDelete = new ArrayList<>();
        // Walks backwards so removing row i doesn't shift the rows still to visit; with rows 1 and
        // 3 selected, row 3 is removed before row 1.
        for (int i = adapter.getDataCount() - 1; i >= 0; i--) {
            if (adapter.getItem(i).isSelected()) {
                DownloadGroupFileItemView.FileInfo item = adapter.getItem(i);
                adapter.removeItem(i);
                selectedCount--;
                try {
                    // If the path lookup throws NoSdcardException, the row is already gone from
                    // the list but no file is queued for deletion.
                    fileToDelete.add(GroupFileStore.getInstance().getFilePath(
                            item.getFileKey(),
                            item.getSender(),
                            item.getLocation(),
                            item.getFileName()));
                } catch (NoSdcardException e) {
                    e.printStackTrace();
                }
            }
        }
        // Files are deleted only after the list is updated; selectedCount drops with each row.
        for (String file : fileToDelete) {
            FileUtils3.delete(new File(file));
        }
        refreshUi();
    }

    @Override
    public int getItemCount() {
        // Counts rows in the adapter, so deleted rows drop out of the count at once.
        return adapter.getDataCount();
    }

    @Override
    public long getTotalSize() {
        long totalSize = 0;
        // Sums sizes over items, the list from the last loadData.
        for (DownloadGroupFileItemView.FileInfo item : items) {
            totalSize += item.getFileSize();
        }
        return totalSize;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.group_file_downloaded_none);
    }

    @Override
    public void onItemClicked(int position) {
        DownloadGroupFileItemView.FileInfo item = adapter.getItem(position);
        // In edit mode a click flips the row's selection and moves selectedCount by one to match.
        if (editMode) {
            if (item.isSelected()) {
                selectedCount--;
                item.setSelected(false);
            } else {
                selectedCount++;
                item.setSelected(true);
            }
            refreshUi();
        } else {
            // Outside edit mode the file opens only if it is present locally; a missing file or a
            // NoSdcardException ends in a toast.
            if (GroupFileStore.getInstance().exists(item.getFileKey(), item.getSender(), item.getLocation(), item.getFileName())) {
                try {
                    String localPath = GroupFileStore.getInstance().getFilePath(
                            item.getFileKey(), item.getSender(), item.getLocation(), item.getFileName());
                    File file = new File(localPath);
                    FileUtils2.openFile(getActivity(), file);
                } catch (NoSdcardException e) {
                    ViewStateHelper.toast(getActivity(), getString(R.string.group_file_error));
                }
            } else {
                ViewStateHelper.toast(getActivity(), "文件不存在");
            }
        }
    }

    @Override
    public String getSpaceFormat() {
        // Two %s slots, filled with used and then free space by updateSpaceText.
        return "群文件占用空间%s/剩余空间%s";
    }
}
