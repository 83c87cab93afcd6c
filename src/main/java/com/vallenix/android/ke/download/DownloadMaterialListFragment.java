/*
 * Lists the files downloaded for one course, found by scanning the directory chosen by
 * coursePrefix, and opens one on tap or, in edit mode, checks and deletes them. setupViews creates
 * the adapter, so it must run before loadData, which scans, sorts newest first, names each entry
 * from its Episode JSON, fills the adapter and broadcasts a load-end intent. selectedCount mirrors
 * the number of checked entries and is kept in step by clicks, select all, delete and leaving edit
 * mode.
 */
package com.vallenix.android.ke.download;

import android.content.Intent;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.ui.adapter.DownloadMaterialItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppContextHolder;
import unnamed.DownloadItem;
import unnamed.DownloadListAdapter;
import unnamed.DownloadScanner;
import unnamed.FileUtils3;
import unnamed.JsonUtils2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MaterialPaths;
import unnamed.PdfOpener;
import unnamed.StatisticsLogger;

public class DownloadMaterialListFragment extends BaseDownloadFragment {

    public DownloadListAdapter adapter;
    /**
     * Built by loadData and null until then; onSelectAll and getTotalSize read it.
     */
    public CopyOnWriteArrayList<DownloadMaterialItemView.MaterialData> items;

    @Override
    public void onItemClick(int position) {
        DownloadMaterialItemView.MaterialData itemData = adapter.getItem(position);
        if (editMode) {
            if (itemData.isChecked()) {
                // The count follows the check state: checking two entries and then unchecking one
                // leaves 1.
                selectedCount--;
                itemData.setChecked(false);
            } else {
                selectedCount++;
                itemData.setChecked(true);
            }
            refreshViews();
        } else {
            StatisticsLogger.getInstance().onEvent(getActivity(), "fb_handouts_download_browse_assess");
            PdfOpener.open(getActivity(), itemData.item.path, getString(R.string.material_file_error));
        }
    }

    @Override
    public void loadData() {
        DownloadScanner scanner = new DownloadScanner(MaterialPaths.getDownloadDir(coursePrefix));
        List<DownloadItem> downloadItems = scanner.scan();

        Collections.sort(downloadItems, new Comparator<DownloadItem>() {
            @Override
            public int compare(DownloadItem lhs, DownloadItem rhs) {
                // The arguments are swapped to get newest first, so times 100 and 200 sort as 200,
                // 100; Long.compare avoids the overflow a subtraction could hit.
                return Long.compare(rhs.info.time, lhs.info.time);
            }
        });

        items = new CopyOnWriteArrayList<DownloadMaterialItemView.MaterialData>();
        for (DownloadItem itemEntity : downloadItems) {
            // The entry's title comes from the Episode JSON kept in its extra field.
            Episode episode = JsonUtils2.fromJson(itemEntity.info.extra, Episode.class);
            DownloadMaterialItemView.MaterialData itemData = new DownloadMaterialItemView.MaterialData();
            itemData.item = itemEntity;
            itemData.setName(episode.getTitle());
            items.add(itemData);
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        // Sent only after the adapter holds the new list, so a receiver reading the item count
        // sees the fresh value.
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).sendBroadcast(new Intent("action.download.load.end"));
    }

    @Override
    public void refreshViews() {
        super.refreshViews();
        adapter.notifyDataSetChanged();
    }

    public void toggleEditMode() {
        setEditMode(!editMode);
    }

    public void setEditMode(boolean editMode) {
        // Checks are cleared whenever the fragment is currently in edit mode, before the new value
        // is stored, so a tab switch calling setEditMode(false) drops any selection.
        if (this.editMode) {
            List<DownloadMaterialItemView.MaterialData> items = adapter.getItems();
            for (DownloadMaterialItemView.MaterialData item : items) {
                item.setChecked(false);
            }
            selectedCount = 0;
        }
        this.editMode = editMode;
        adapter.setEditMode(editMode);
        refreshViews();
    }

    @Override
    public void setupViews() {
        super.setupViews();
        adapter = new DownloadListAdapter(getActivity());
        adapter.setItems(new ArrayList<DownloadMaterialItemView.MaterialData>());
        listView.setAdapter(adapter);
        listView.clearLoadMore();
    }

    @Override
    public void onSelectAll() {
        // Everything is checked unless every entry already is: 2 of 5 checked selects all and sets
        // 5, while 5 of 5 unchecks all and sets 0, as does an empty list.
        boolean selectAll = selectedCount != items.size();
        if (selectAll) {
            StatisticsLogger.getInstance().onEvent(getActivity(), "fb_handouts_download_check_all");
        } else {
            StatisticsLogger.getInstance().onEvent(getActivity(), "fb_handouts_download_uncheck_all");
        }
        selectedCount = selectAll ? items.size() : 0;
        for (DownloadMaterialItemView.MaterialData item : items) {
            item.setChecked(selectAll);
        }
        refreshViews();
    }

    @Override
    public void onDeleteSelected() {
        ArrayList<DownloadItem> entitiesToDelete = new ArrayList<DownloadItem>();

        // delete all selected
        for (int i = adapter.getDataCount() - 1; i >= 0; i--) {
            // Walking from the end keeps the unvisited indices valid after removeItem: with
            // entries 1 and 3 checked, removing 3 first leaves entry 1 in place.
            if (adapter.getItem(i).isChecked()) {
                DownloadMaterialItemView.MaterialData itemData = adapter.getItem(i);
                adapter.removeItem(i);
                selectedCount--;
                entitiesToDelete.add(itemData.item);
            }
        }

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("count", "" + entitiesToDelete.size());
        StatisticsLogger.getInstance().onEventWithParams(getActivity(), "fb_handouts_download_delete", map);

        for (DownloadItem downloadItemEntity : entitiesToDelete) {
            // The whole parent folder of each file is removed, and only after the list has already
            // dropped the entries.
            FileUtils3.deleteDir(new File(downloadItemEntity.path).getParentFile());
        }

        refreshViews();
    }

    @Override
    public String getSpaceFormat() {
        // Takes two values: the space this cache uses, then the space left.
        return "讲义缓存占用空间%s/剩余空间%s";
    }

    @Override
    public int getItemCount() {
        // Read from the adapter so it reflects deletions at once; the activity hides its edit
        // button when this is 0.
        return adapter.getDataCount();
    }

    @Override
    public long getTotalSize() {
        long totalSize = 0;
        for (DownloadMaterialItemView.MaterialData item : items) {
            totalSize += item.getSize();
        }
        return totalSize;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.material_none);
    }

    @Override
    public boolean isEditMode() {
        return editMode;
    }
}
