/*
 * Lets the user pick episodes of a course set, shows the count and estimated size of the picks,
 * and starts download tasks for them. Arguments carry the prefix and any preloaded episodes into
 * onCreate, and onViewReady builds the view model and list from them. Each selection change
 * recomputes the count and size. The download button checks the network, may ask about non-Wi-Fi
 * use, may open a resolution popup, may ask about save mode, and ends in download, which starts
 * the tasks and notifies the selection listener. The popup writes selectedResolution and download
 * reads it.
 */
package com.vallenix.android.ke.download.select;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.VerticalAlertDialog;
import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.DownloadSelectFragmentBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.viewbinding.ViewBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.ArrayListAdapter;
import unnamed.CollectionUtils;
import unnamed.DeviceInfo2;
import unnamed.DimenUtils;
import unnamed.DurationFormatter;
import unnamed.EpisodeDownloadHelper;
import unnamed.EpisodeSelectAdapter;
import io.reactivex.Observable;
import unnamed.StatisticsLogger;
import unnamed.ViewStateHelper;

public class DownloadSelectFragment extends BaseFragment {
    private static final String ARG_COURSE_PREFIX = "keCourseSetPrefix";
    private static final String ARG_EPISODE_LIST = "episodeList";
    public DownloadSelectVM viewModel;
    public EpisodeSelectAdapter adapter;
    @ViewBinding
    public DownloadSelectFragmentBinding binding;

    public String courseSetPrefix;
    public List<Episode> episodes;
    /**
     * Recomputed from scratch by itemSelectionListener on every selection change and shown by
     * updateDownloadButton.
     */
    public int selectedCount = 0;
    public long selectedSize = 0L;
    /**
     * Set by clicking a row in the resolution popup; when no popup is shown it keeps its previous
     * value, 0 at first.
     */
    public int selectedResolution = 0;
    /**
     * Key set of the selected media-type-1 episode with the most sizes, filled by
     * chooseResolutionOrDownload; null until that runs, and showResolutionMenu sorts it in place.
     */
    public Integer[] resolutions;

    /**
     * Must be set before onViewReady, because the loader is handed to the view model there and not
     * read again.
     */
    public SelectionListener selectionListener;
    public EpisodeLoader episodeLoader;

    /**
     * Both dialogs are built on first use and reused afterwards.
     */
    public AlertDialog wifiDialog;
    public AlertDialog networkDialog;

    public static Bundle createArguments(String courseSetPrefix, ArrayList<Episode> episodes) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_COURSE_PREFIX, courseSetPrefix);
        bundle.putParcelableArrayList(ARG_EPISODE_LIST, episodes);
        return bundle;
    }

    public static DownloadSelectFragment newInstance(String courseSetPrefix, ArrayList<Episode> episodes) {
        DownloadSelectFragment fragment = new DownloadSelectFragment();
        fragment.setArguments(createArguments(courseSetPrefix, episodes));
        return fragment;
    }

    /**
     * mediaSaveMode is 0 for a normal download and 1 for save mode, as passed from
     * downloadOrShowSaveMode. The count holds only episodes whose task was started, so episodes
     * skipped for an unknown type or an unmatched resolution are left out of the toast and the
     * statistics.
     */
    public final void download(boolean isWifi, int mediaSaveMode) {
        int shouldDownloadCount = 0;
        for (int i = 0; i < viewModel.getItems().size(); i++) {
            EpisodeSelectAdapter.Item quantityItem = viewModel.getItems().get(i);
            if (quantityItem.isSelected()) {
                quantityItem.setStatus(1);
                // Media type 0 episodes have no resolution choice and are started with resolution
                // -1.
                if (quantityItem.getEpisode().getMediaType() == 0) {
                    EpisodeDownloadHelper.startDownload(quantityItem.getEpisode(), courseSetPrefix, isWifi, -1,
                            mediaSaveMode);
                } else if (quantityItem.getEpisode().getMediaType() == 1) {
                    // 寻找最接近的Resolution，找不到Resolution不添加任务
                    int id = findClosestResolution(selectedResolution, quantityItem.getEpisode().getMediaSizes());
                    if (id < 0) {
                        continue;
                    }
                    EpisodeDownloadHelper.startDownload(quantityItem.getEpisode(), courseSetPrefix, isWifi, id,
                            mediaSaveMode);
                } else {
                    continue;
                }
                shouldDownloadCount += 1;
            }
        }
        // The toast and the listener run even when the count is 0, and the count is sent to
        // statistics as a string.
        ViewStateHelper.toast(getString(R.string.download_selected_tip, shouldDownloadCount));
        notifySelectionDone();
        HashMap<String, String> props = new HashMap<>();
        props.put("count", "" + shouldDownloadCount);
        StatisticsLogger.getInstance().onEventWithParams(getActivity(), "download_select_download", props);
    }

    /**
     * 找到可以下载的resolution id
     */
    public final int findClosestResolution(int curResolution, HashMap<Integer, Long> sizes) {
        if (CollectionUtils.isEmpty(sizes)) {
            return -1;
        }
        // 如果存在现在的resolution，直接返回
        if (sizes.containsKey(curResolution)) {
            return curResolution;
        }
        // 如果只有一个，直接返回
        int size = sizes.size();
        if (size == 1) {
            // A single key is returned even when it differs from the wanted resolution.
            return (int) sizes.keySet().toArray()[0];
        }
        // 删除key为0的resolution，此时的size一定大于1
        if (sizes.containsKey(0)) {
            // This removes key 0 from the map it was given, so the caller's map loses that entry.
            sizes.remove(Integer.valueOf(0));
            if (sizes.size() == 1) {
                return (int) sizes.keySet().toArray()[0];
            }
        }
        // 排序
        Integer[] sortedResolutions = sizes.keySet().toArray(new Integer[sizes.keySet().size()]);
        Arrays.sort(sortedResolutions);
        // 比最小的还低，返回最小的
        if (curResolution < sortedResolutions[0]) {
            return sortedResolutions[0];
        }
        // 中间选一个大的
        if (curResolution > sortedResolutions[0] && curResolution < sortedResolutions[sortedResolutions.length - 1]) {
            for (int i = 1; i < sortedResolutions.length; i++) {
                if (sortedResolutions[i] > curResolution) {
                    return sortedResolutions[i];
                }
            }
        }
        // 此时一定大于最大的，返回最大的
        else if (curResolution > sortedResolutions[sortedResolutions.length - 1]) {
            return sortedResolutions[sortedResolutions.length - 1];
        }
        return -1;
    }

    /**
     * Called after download tasks are started, or when the non-Wi-Fi dialog is cancelled.
     */
    public interface SelectionListener {
        void onSelectionDone();
    }

    /**
     * DownloadSelectVM calls this with category 3, an item offset and a page length.
     */
    public interface EpisodeLoader {
        Observable<BaseRsp<List<Episode>>> loadEpisodes(int episodeCategory, int start, int length);
    }

    public void notifySelectionDone() {
        if (selectionListener != null) {
            selectionListener.onSelectionDone();
        }
    }

    /**
     * The button is enabled only while at least one item is selected.
     */
    public void updateDownloadButton() {
        if (selectedCount == 0) {
            binding.selectedDownload.setEnabled(false);
        } else {
            binding.selectedDownload.setEnabled(true);
        }

        String countTip = String.format(getString(R.string.download_selected_count_tip), selectedCount,
                DurationFormatter.format(selectedSize));
        binding.selectedCount.setText(countTip);
    }

    /**
     * Picks the resolutions offered from the selected media-type-1 episode with the most sizes.
     * For example, with picks whose sizes are {1,2} and {1,2,3}, resolutions becomes the keys 1, 2
     * and 3 with maxSize 3. The popup opens only when more than one choice exists; otherwise the
     * flow goes straight on.
     */
    public final void chooseResolutionOrDownload(final boolean isWifi) {
        // 检测是否需要选择清晰度
        int maxSize = 0;
        for (EpisodeSelectAdapter.Item item : viewModel.getItems()) {
            HashMap<Integer, Long> mediaSizes = item.getEpisode().getMediaSizes();
            if (item.isSelected() && item.getEpisode().getMediaType() == 1 && !CollectionUtils.isEmpty(mediaSizes) &&
                    mediaSizes.size() > maxSize) {
                maxSize = mediaSizes.size();
                this.resolutions = mediaSizes.keySet().toArray(new Integer[mediaSizes.keySet().size()]);
            }
        }
        if (maxSize > 1) {
            showResolutionMenu(binding.selectedDownload, isWifi);
        } else {
            downloadOrShowSaveMode(isWifi);
        }
    }

    /**
     * Dims the hosting activity's window behind the popup; it needs the fragment to be attached.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    public void setEpisodeLoader(EpisodeLoader episodeLoader) {
        this.episodeLoader = episodeLoader;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * The dialog has a single OK button and no callback.
     */
    public final void showNetworkUnavailableDialog() {
        if (networkDialog == null) {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(getActivity());
            builder.setManager(getDialogManager());
            builder.setMessage(getString(R.string.network_not_available));
            builder.setNegativeText(null);
            builder.setPositiveText(R.string.ok);
            networkDialog = builder.build();
        }
        networkDialog.show();
    }

    /**
     * Accepting calls chooseResolutionOrDownload with true; cancelling ends the selection with
     * nothing started.
     */
    public final void showNoWifiDialog() {
        if (wifiDialog == null) {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(getActivity());
            builder.setManager(getDialogManager());
            builder.setMessage(getString(R.string.download_no_wifi));
            builder.setNegativeText(R.string.cancel);
            builder.setPositiveText(R.string.download_no_wifi_download);
            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onNegativeClick() {
                    StatisticsLogger.getInstance().onEvent(getActivity(), "download_select_no_wifi_cancel");
                    notifySelectionDone();
                }

                @Override
                public void onPositiveClick() {
                    StatisticsLogger.getInstance().onEvent(getActivity(), "download_select_no_wifi_ok");
                    chooseResolutionOrDownload(true);
                }
            });
            wifiDialog = builder.build();
        }
        wifiDialog.show();
    }

    /**
     * Builds a bottom popup with one row per resolution, each showing the total size of the picks
     * at that resolution, and its download button goes on to downloadOrShowSaveMode.
     */
    public final void showResolutionMenu(View root, boolean isWifi) {
        Arrays.sort(resolutions);
        // 每种清晰度下选中内容的总大小
        long[] resolutionsSize = new long[resolutions.length];
        for (EpisodeSelectAdapter.Item item : viewModel.getItems()) {
            if (!item.isSelected()) {
                continue;
            }
            int mediaType = item.getEpisode().getMediaType();
            // A media type 0 episode has one size, so it adds the same amount to every column.
            if (mediaType == 0) {
                for (int i = 0; i < resolutionsSize.length; i++) {
                    resolutionsSize[i] += item.getEpisode().getOfflineSizeBytes();
                }
            } else if (mediaType == 1) {
                HashMap<Integer, Long> sizes = item.getEpisode().getMediaSizes();
                if (CollectionUtils.isEmpty(sizes)) {
                    continue;
                }
                for (int i = 0; i < resolutionsSize.length; i++) {
                    // Each column uses the size that download would use for that resolution. For
                    // example, with columns [1,2,3] and sizes {1:100,3:300}, the columns get 100,
                    // 300 and 300. findClosestResolution may remove key 0 from the episode's own
                    // map here.
                    int id = findClosestResolution(resolutions[i], sizes);
                    if (id >= 0) {
                        resolutionsSize[i] += sizes.get(id);
                    }
                }
            }
        }

        View popupView = View.inflate(getActivity(), R.layout.menu_select_download_resolution, null);
        LinearLayout resolutionMenuView = (LinearLayout) popupView.findViewById(R.id.menu_item_container);
        for (int i = 0; i < resolutions.length; i++) {
            // A resolution with no entry in MEDIA_QUALITY_DESC gets no row.
            if (!MediaMeta.MEDIA_QUALITY_DESC.containsKey(resolutions[i])) {
                continue;
            }
            final View itemView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.menu_item_download_resolution, null);
            int resolution = resolutions[i];
            ((TextView) itemView.findViewById(R.id.resolution)).setText(String.format("%s （%s）",
                    MediaMeta.MEDIA_QUALITY_DESC.get(resolution), DurationFormatter.format(resolutionsSize[i])));
            final ImageView selectedButton = (ImageView) itemView.findViewById(R.id.selected_btn);
            // Rows act as single choice: tapping an unselected row records its resolution, clears
            // the first other selected row, and marks itself; tapping the selected row does
            // nothing.
            itemView.setOnClickListener(v -> {
                if (!itemView.isSelected()) {
                    selectedButton.setVisibility(View.VISIBLE);
                    selectedResolution = resolution;
                    for (int index = 0; index < resolutionMenuView.getChildCount(); index++) {
                        if (resolutionMenuView.getChildAt(index).isSelected()) {
                            resolutionMenuView.getChildAt(index).setSelected(false);
                            resolutionMenuView.getChildAt(index).findViewById(R.id.selected_btn).setVisibility(
                                    View.GONE);
                            break;
                        }
                    }
                    itemView.setSelected(true);
                }
            });
            resolutionMenuView.addView(itemView);
        }

        // The last argument makes the popup focusable, so touches outside it dismiss it.
        final PopupWindow popup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupView.findViewById(R.id.download).setOnClickListener(v -> {
            downloadOrShowSaveMode(isWifi);
            popup.dismiss();
        });
        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setAnimationStyle(R.style.BottomSheet_Popup);
        popup.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.6f);
        // Dismissing the popup in any way restores full window alpha.
        popup.setOnDismissListener(() -> setWindowAlpha(1.0f));

        // position indexes resolutions, and that index is used to pick a child row.
        int position = -1;
        for (int i = 0; i < resolutions.length; i++) {
            // 如果有清晰度2，默认选中它；否则默认选中第一个
            if (2 == (resolutions[i])) {
                position = i;
                break;
            }
        }
        View child = resolutionMenuView.getChildAt(position >= 0 ? position : 0);
        if (child != null) {
            // A performed click runs the row's listener, so selectedResolution is set even if the
            // user taps nothing.
            child.performClick();
        }
    }

    /**
     * Offers save mode only when every selected episode supports it; otherwise it starts a normal
     * download at once.
     */
    public void downloadOrShowSaveMode(final boolean isWifi) {
        // 如果全部支持省流，就弹框询问下载类型，不支持就走原来逻辑
        boolean allSupported = true;
        long fullDownload = 0L;
        long onlyPPTAndAudio = 0L;
        boolean isAPPTAudioSizeUnknown = false;
        for (EpisodeSelectAdapter.Item item : viewModel.getItems()) {
            if (!item.isSelected()) {
                continue;
            }
            if (!item.getEpisode().isSupportSaveMode()) {
                allSupported = false;
                break;
            }
            // An episode with no known save-mode size is left out of both totals and switches the
            // message to fixed text.
            if (item.getEpisode().getSaveModeOfflineSize() <= 0) {
                isAPPTAudioSizeUnknown = true;
            } else {
                fullDownload += item.getEpisode().getOfflineSizeBytes();
                onlyPPTAndAudio += item.getEpisode().getSaveModeOfflineSizeBytes();
            }
        }
        if (allSupported) {
            // The saving is taken from the totals in double math and then truncated; for example,
            // a full total of 1000 and a save-mode total of 200 give (800 / 1000) * 100 = 80.
            String message = "省流模式仅下载ppt和音频，预计节省" +
                    (isAPPTAudioSizeUnknown ? "80"
                            : (int) ((double) (fullDownload - onlyPPTAndAudio) / fullDownload * 100))
                    + "%的流量";
            String positiveBtnText = "省流下载" + (isAPPTAudioSizeUnknown ? ""
                    : String.format("(%s)", DurationFormatter.format(onlyPPTAndAudio)));
            String negativeBtnText = "普通下载" + (isAPPTAudioSizeUnknown ? ""
                    : String.format("(%s)", DurationFormatter.format(fullDownload)));
            VerticalAlertDialog.VerticalAlertBuilder builder =
                    new VerticalAlertDialog.VerticalAlertBuilder(getContext());
            builder.setManager(getDialogManager());
            builder.setMessage(message);
            builder.setPositiveText(positiveBtnText);
            builder.setNegativeText(negativeBtnText);
            builder.setCallback(new VerticalAlertDialog.VerticalAlertCallback() {
                @Override
                public void onNegativeClick() {
                    // The negative button is the normal download, mode 0; the positive button is
                    // save mode, mode 1.
                    download(isWifi, 0);
                }

                @Override
                public void onPositiveClick() {
                    download(isWifi, 1);
                }
            });
            builder.build().show();
        } else {
            download(isWifi, 0);
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        ArrayListAdapter arrayListAdapter = new ArrayListAdapter();
        arrayListAdapter.initView(binding.rootContainer);
        // episodeLoader is read here, so it must be set before the view is ready; preloaded
        // episodes, when present, become the first items of the first page.
        viewModel = new DownloadSelectVM(courseSetPrefix, episodeLoader);
        if (!CollectionUtils.isEmpty(episodes)) {
            viewModel.setEpisodes(episodes);
        }
        // The adapter asks for more rows through loadNextPage and reports taps through
        // itemSelectionListener.
        adapter = new EpisodeSelectAdapter(viewModel::loadNextPage, itemSelectionListener);
        arrayListAdapter.init(this, viewModel, adapter);
        // 禁止化ListView的pull to refresh 功能
        PtrFrameLayout ptrFrameLayout =
                (PtrFrameLayout) binding.rootContainer.findViewById(R.id.pull_refresh_container);
        // Pull to refresh is turned off because the list is only paged forward.
        if (ptrFrameLayout != null) {
            ptrFrameLayout.setEnabled(false);
        }
        // 上面多一些距离
        RecyclerView recyclerView = (RecyclerView) binding.listContainer.findViewById(R.id.list_view);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Only the item at adapter position 0 gets the extra 10dp top offset.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top += DimenUtils.dpToPx(10);
                    }
                }
            });
        }
        // No network shows an error; a network other than Wi-Fi asks first; on Wi-Fi the flow
        // continues with false.
        binding.selectedDownload.setOnClickListener(v -> {
            StatisticsLogger.getInstance().onEvent(getActivity(), "fb_episode_download_btn_click");
            if (!DeviceInfo2.getInstance().isNetworkConnected()) {
                showNetworkUnavailableDialog();
            } else if (!DeviceInfo2.getInstance().isWifiConnected()) {
                StatisticsLogger.getInstance().onEvent(getActivity(), "download_select_no_wifi");
                showNoWifiDialog();
            } else {
                chooseResolutionOrDownload(false);
            }
        });
        // Sets the initial state, a disabled button with a zero count, before any selection.
        updateDownloadButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, courseSetPrefix and episodes stay null.
        Bundle args = getArguments();
        if (args != null) {
            courseSetPrefix = args.getString(ARG_COURSE_PREFIX);
            episodes = args.getParcelableArrayList(ARG_EPISODE_LIST);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        StatisticsLogger.getInstance().onEvent(getActivity(), "episode_list_download");
    }

    @Override
    public String getPageId() {
        return "dowmload.page";
    }

    /**
     * After the adapter updates the tapped row, count and size are rebuilt from all items rather
     * than adjusted by the change. A selected media-type-1 episode is sized by the first key
     * present in the order 2, 1, 3, 0; for example {1:50,3:90} adds 50. A selected episode with no
     * sizes, or of another type, is counted but adds no size.
     */
    public EpisodeSelectAdapter.OnSelectListener itemSelectionListener = new EpisodeSelectAdapter.OnSelectListener() {
        @Override
        public void onSelectChanged(int pos, boolean recyclerView) {
            adapter.updateSelection(pos, recyclerView);
            selectedCount = 0;
            selectedSize = 0L;
            for (EpisodeSelectAdapter.Item item : viewModel.getItems()) {
                if (!item.isSelected()) {
                    continue;
                }
                selectedCount++;
                int mediaType = item.getEpisode().getMediaType();
                if (mediaType == 0) {
                    selectedSize += item.getEpisode().getOfflineSizeBytes();
                } else if (mediaType == 1) {
                    HashMap<Integer, Long> sizes = item.getEpisode().getMediaSizes();
                    if (CollectionUtils.isEmpty(sizes)) {
                        continue;
                    }
                    if (sizes.containsKey(2)) {
                        selectedSize += sizes.get(2);
                    } else if (sizes.containsKey(1)) {
                        selectedSize += sizes.get(1);
                    } else if (sizes.containsKey(3)) {
                        selectedSize += sizes.get(3);
                    } else if (sizes.containsKey(0)) {
                        selectedSize += sizes.get(0);
                    }
                }
            }
            updateDownloadButton();
        }
    };
}
