/*
 * Lists one course's episode downloads and keeps them in step with the download queue. loadData
 * reads the course's tasks from DownloadTaskRepo off the main thread, sorts them newest first,
 * replaces items, redraws and broadcasts load-end so the activity updates its title bar. While the
 * fragment is resumed, a local receiver reacts to download broadcasts for this course by
 * reloading, redrawing or updating single items. Row clicks, the long-press menu and the adapter's
 * start and pause buttons call into the repo and change the matching items' status at once. Edit
 * mode adds selection, select-all and batch delete.
 */
package com.vallenix.android.ke.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.ke.R;
import com.vallenix.taskqueue.request.Status;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppContextHolder;
import unnamed.DownloadEpisodeAdapter;
import unnamed.DownloadTaskRepo;
import unnamed.EpisodeDownloadHelper;
import unnamed.EpisodeDownloadTask;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MainThreadScheduler;
import unnamed.RouteLauncher;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import unnamed.StatisticsLogger;

public class DownloadLectureListFragment extends BaseDownloadFragment {

    /**
     * Shared with the adapter through setData. Its iterators work on a snapshot, so the loops over
     * it do not fail when the receiver or deleteItem removes elements.
     */
    public CopyOnWriteArrayList<EpisodeDownloadTask> items;

    /**
     * Stamped by each refreshViews and read by isRefreshThrottled to space out redraws caused by
     * progress broadcasts.
     */
    public long lastRefreshTime;

    public DownloadEpisodeAdapter adapter;

    // Progress broadcasts refresh the list at most once every 500 ms.
    public final boolean isRefreshThrottled() {
        // Returns true once more than 500 ms have passed since the last refresh. With the last
        // refresh at 1000 and now at 1600, 600 > 500, so the progress case redraws. At 1400 it
        // returns false and that broadcast causes no redraw.
        return System.currentTimeMillis() - lastRefreshTime > 500;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Created before the adapter and before refreshViews below, which both read it.
        items = new CopyOnWriteArrayList<>();
        adapter = new DownloadEpisodeAdapter(getActivity(),
                new DownloadEpisodeAdapter.OnDownloadActionListener() {
                    @Override
                    public void onStartClick(long episodeId, String coursePrefix) {
                        resumeTask(episodeId, coursePrefix);
                        StatisticsLogger.getInstance().onEvent(getActivity(), "download_active_click_start");
                    }

                    @Override
                    public void onPauseClick(long episodeId, String coursePrefix) {
                        pauseTask(episodeId, coursePrefix);
                        StatisticsLogger.getInstance().onEvent(getActivity(), "download_active_click_pause");
                    }
                });
        // The adapter holds this same list object, so later changes to items appear after
        // notifyDataSetChanged.
        adapter.setData(items);
        listView.setAdapter(adapter);
        listView.setLoading(false);
        listView.clearLoadMore();
        refreshViews();

        // editMode is checked only here, when the views are set up; once installed, the menu
        // listener stays in place.
        if (!editMode) {
            listView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v,
                                                ContextMenu.ContextMenuInfo menuInfo) {
                    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
                    int position = info.position;
                    EpisodeDownloadTask episodeDownloadTask =
                            (EpisodeDownloadTask) listView.getItemAtPosition(position);
                    // Running or queued tasks offer pause, paused ones offer start, and completed
                    // ones offer open; any other status gets only delete. Every row gets delete in
                    // a later order slot. Ids 1, 3, 4 and 5 are matched in onContextItemSelected.
                    if (Status.RUNNING == episodeDownloadTask.getStatus() ||
                            Status.QUEUED == episodeDownloadTask.getStatus()) {
                        menu.add(0, 4, 0, R.string.menu_item_download_pause);
                    } else if (Status.PAUSED == episodeDownloadTask.getStatus()) {
                        menu.add(0, 3, 0, R.string.menu_item_download_start);
                    } else if (Status.COMPLETED == episodeDownloadTask.getStatus()) {
                        menu.add(0, 1, 0, R.string.menu_item_open);
                    }
                    menu.add(0, 5, 1, R.string.menu_item_delete);
                }
            });
        }
    }

    @Override
    @SensorsDataInstrumented
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info =
                (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // Ignores a menu whose row is no longer in the list, e.g. after a delete broadcast shrank
        // the list while the menu was open.
        if (info.position >= listView.getCount()) {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return false;
        }
        EpisodeDownloadTask task =
                (EpisodeDownloadTask) listView.getItemAtPosition(info.position);
        Long episodeId = task.getEpisodeId();
        // The repo calls use the task's own course name; only the open case uses the fragment's
        // prefix.
        String coursePrefix = task.getCourseName();
        boolean ret = true;
        switch (item.getItemId()) {
            case 1:
                StatisticsLogger.getInstance().onEvent(getActivity(), "offline_play");
                // Reads the same row again from the menu info.
                Episode episode = getSelectedItem(item).getEpisode();
                RouteLauncher.openEpisodeByType(getActivity(), this.coursePrefix, episode);
                break;
            case 3:
                StatisticsLogger.getInstance().onEvent(getActivity(), "fb_offline_downloading_cancel_pause");
                resumeTask(episodeId, coursePrefix);
                break;
            case 4:
                StatisticsLogger.getInstance().onEvent(getActivity(), "fb_offline_downloading_pause");
                pauseTask(episodeId, coursePrefix);
                break;
            case 5:
                StatisticsLogger.getInstance().onEvent(getActivity(), "fb_offline_downloading_delete");
                deleteItem(episodeId, coursePrefix);
                break;
            default:
                ret = false;
                break;
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return ret;
    }

    public final EpisodeDownloadTask getSelectedItem(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info =
                (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        return (EpisodeDownloadTask) listView.getItemAtPosition(info.position);
    }

    @Override
    public void refreshViews() {
        // The base class redraws the visibility and labels first; then the time is stamped and the
        // adapter reloaded with the current items.
        super.refreshViews();
        lastRefreshTime = System.currentTimeMillis();
        adapter.setData(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    @Override
    public void loadData() {
        // Runs on an IO thread; the result arrives on the main thread, which is where items is
        // changed.
        Single.<List<EpisodeDownloadTask>>create(emitter -> {
            List<EpisodeDownloadTask> downloadEpisodes =
                    DownloadTaskRepo.INSTANCE.getTasks(coursePrefix);
            // Sorts by download time, newest first: times 100, 300 and 200 come out as 300, 200,
            // 100.
            Collections.sort(downloadEpisodes,
                    (o1, o2) -> Long.compare(o2.getMeta().downloadTime,
                            o1.getMeta().downloadTime));
            emitter.onSuccess(downloadEpisodes);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe((List<EpisodeDownloadTask> data) -> {
                    // Cleared and refilled in place rather than replaced, so the adapter keeps
                    // working on the same list object.
                    items.clear();
                    items.addAll(data);
                    refreshViews();
                    // The activity's downloadReceiver picks this up and updates its title-bar
                    // button.
                    LocalBroadcastManager.getInstance(AppContextHolder.getInstance()
                            .getContext()).sendBroadcast(new Intent("action.download.load.end"));
                });
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String coursePrefix = intent.getStringExtra("key.course.set");
            // Broadcasts with no action, or for a course prefix other than this fragment's, are
            // ignored.
            if (action == null || !TextUtils.equals(coursePrefix, DownloadLectureListFragment.this.coursePrefix)) {
                return;
            }
            long episodeId = intent.getLongExtra("key.episode.id", 0);
            switch (action) {
                // The default branch covers wait, start, error and stop; the named cases below are
                // still matched first.
                default:
                    refreshViews();
                    break;
                case "action.download.add":
                    // refreshViews redraws the current items at once. loadData redraws again when
                    // the fresh read from the repo arrives.
                    loadData();
                    refreshViews();
                    break;
                case "action.download.progress":
                    if (isRefreshThrottled()) {
                        refreshViews();
                    }
                    break;
                case "action.download.success":
                    StatisticsLogger.getInstance().onEvent(getActivity(), "fb_episode_download_done");
                    EpisodeDownloadTask task = findItem(episodeId, coursePrefix);
                    // Stops if the task is not listed or the fragment is no longer attached, since
                    // the next line needs getActivity.
                    if (task == null || getActivity() == null) {
                        break;
                    }
                    // Closes any open long-press menu, because its options were built for the
                    // task's old status.
                    getActivity().closeContextMenu();
                    if (task.isSelected()) {
                        // The finished task no longer counts toward the selection.
                        selectedCount--;
                    }
                    updateTaskStatus(episodeId, coursePrefix, Status.COMPLETED);
                    loadData();
                    refreshViews();
                    break;
                case "action.download.delete":
                    final EpisodeDownloadTask episodeDownloadTask =
                            findItem(episodeId, coursePrefix);
                    if (episodeDownloadTask != null) {
                        selectedCount--;
                        // The item is removed from the local list directly, without a reload from
                        // the repo.
                        items.remove(episodeDownloadTask);
                    }
                    refreshViews();
                    break;
            }
        }
    };

    /**
     * Registers for the eight actions the receiver handles. It is called from onResume and undone
     * in onPause.
     */
    public final void registerTaskReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.download.add");
        intentFilter.addAction("action.download.wait");
        intentFilter.addAction("action.download.start");
        intentFilter.addAction("action.download.progress");
        intentFilter.addAction("action.download.error");
        intentFilter.addAction("action.download.success");
        intentFilter.addAction("action.download.stop");
        intentFilter.addAction("action.download.delete");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerTaskReceiver();
    }

    public final void updateTaskStatus(long episodeId, String coursePrefix, final Status status) {
        EpisodeDownloadTask task = findItem(episodeId, coursePrefix);
        if (task != null) {
            task.setStatus(status);
            // Progress is reset to 0 whenever a status is set here.
            task.setProgress(0);
            refreshViews();
        }
    }

    public final void resumeTask(long episodeId, String coursePrefix) {
        // The repo is updated first. Then each local item with this episode id, whatever its
        // course, is marked queued and the list is redrawn once per match, so the row changes
        // without waiting for a broadcast.
        DownloadTaskRepo.INSTANCE.resumeEpisode(coursePrefix, episodeId);
        for (EpisodeDownloadTask _task : items) {
            if (_task.getEpisodeId() == episodeId) {
                _task.setStatus(Status.QUEUED);
                refreshViews();
            }
        }
    }

    public final void deleteItem(long episodeId, String coursePrefix) {
        // The repo entry is removed first; then only the first local item with this id is removed
        // from the list.
        DownloadTaskRepo.INSTANCE.deleteEpisode(coursePrefix, episodeId);
        EpisodeDownloadTask episodeDownloadTask = null;
        for (EpisodeDownloadTask _task : items) {
            if (_task.getEpisodeId() == episodeId) {
                episodeDownloadTask = _task;
                break;
            }
        }
        if (episodeDownloadTask != null) {
            items.remove(episodeDownloadTask);
            refreshViews();
        }
    }

    public final void pauseTask(long episodeId, String coursePrefix) {
        // Same pattern as resumeTask, but matching items are marked paused.
        DownloadTaskRepo.INSTANCE.pauseEpisode(coursePrefix, episodeId);
        for (EpisodeDownloadTask _task : items) {
            if (_task.getEpisodeId() == episodeId) {
                _task.setStatus(Status.PAUSED);
                refreshViews();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        EpisodeDownloadTask episodeDownloadTask = adapter.getItem(position);
        // In edit mode a tap flips the row's selection and moves selectedCount by one. Otherwise
        // it opens the downloaded episode with this fragment's prefix.
        if (editMode) {
            if (episodeDownloadTask.isSelected()) {
                selectedCount--;
                episodeDownloadTask.setSelected(false);
            } else {
                selectedCount++;
                episodeDownloadTask.setSelected(true);
            }
            refreshViews();
        } else {
            Episode episode = episodeDownloadTask.getEpisode();
            RouteLauncher.openEpisodeByType(getActivity(), coursePrefix, episode);
            StatisticsLogger.getInstance().onEvent(getActivity(), "fb_offline_play");
        }
    }

    public void setEditMode(boolean pEditMode) {
        // Selections are cleared only when the fragment is already in edit mode at the time of the
        // call, as when toggling it off. Switching on from normal mode skips this loop.
        if (editMode) {
            for (EpisodeDownloadTask _item : items) {
                _item.setSelected(false);
            }
            selectedCount = 0;
        }
        editMode = pEditMode;
        // The adapter is given the same mode so it matches the fragment.
        adapter.setEditMode(pEditMode);
        refreshViews();
    }

    public void toggleEditMode() {
        setEditMode(!editMode);
    }

    public final EpisodeDownloadTask findItem(long episodeId, String coursePrefix) {
        // Matches on both episode id and course name. Returns null when nothing matches or when
        // the list is empty or not yet created.
        if (items == null || items.size() == 0) {
            return null;
        }
        for (EpisodeDownloadTask task : items) {
            if (task.getEpisodeId() == episodeId && task.getCourseName().equals(coursePrefix)) {
                return task;
            }
        }
        return null;
    }

    @Override
    public void onSelectAll() {
        StatisticsLogger.getInstance().onEvent(getActivity(), "fb_offline_downloading_edit_all");
        // If not every row is selected, all rows become selected; otherwise all are cleared. With
        // 3 of 5 selected the count becomes 5; with 5 of 5 it becomes 0.
        boolean selected = selectedCount != items.size();
        selectedCount = selected ? items.size() : 0;
        for (EpisodeDownloadTask _item : items) {
            _item.setSelected(selected);
        }
        refreshViews();
    }

    @Override
    public void onDeleteSelected() {
        StatisticsLogger.getInstance().onEvent(getActivity(), "fb_offline_downloading_edit_all_delete");
        // Only the repo is asked to delete. Here, items and selectedCount change only through the
        // receiver's delete case, when such a broadcast arrives.
        for (EpisodeDownloadTask _item : items) {
            if (_item.isSelected()) {
                DownloadTaskRepo.INSTANCE.deleteEpisode(_item.getCourseName(), _item.getEpisodeId());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setupViews has created the list.
        return items != null ? items.size() : 0;
    }

    @Override
    public long getTotalSize() {
        long size = 0;
        // For example, completed tasks of 40 MB and 60 MB plus a running 30 MB task sum to 100 MB.
        for (EpisodeDownloadTask _item : items) {
            // Only completed tasks add their file size to the total.
            size += _item.getStatus() == Status.COMPLETED ? _item.getFileSize()
                    : 0;
        }
        return size;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.download_active_no_data);
    }

    @Override
    public String getSpaceFormat() {
        // Two placeholders: the total from getTotalSize, then the free space, which is wrapped in
        // a colored font tag and rendered as HTML.
        return "离线直播课占用空间%s/剩余空间<font color=\"#3C7CFC\">%s</font>";
    }
}
