/*
 * Shows one course's favorite episodes in a RecyclerView and lets the user pick and unfavorite
 * them in edit mode. The host activity drives edit mode through setEditMode. Paging comes from
 * FavoriteEpisodeListViewModel: the adapter calls its loadMore, and its total count feeds the
 * adapter. selectedCount is kept by hand next to the selected flag on each SelectableEpisode: taps
 * move it by one, select-all sets it to the data size, and successful deletes reset it to zero
 * before refreshing. The course prefix and short name arrive as arguments and are written back on
 * save.
 */
package com.vallenix.android.ke.favorite;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.SelectableEpisode;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArrayListAdapter;
import unnamed.ApiFactory;
import unnamed.DensityUtils;
import unnamed.EpisodeStatistics;
import unnamed.FavoriteEpisodeAdapter;
import unnamed.RouteLauncher;
import unnamed.StatisticsLogger;
import unnamed.StringUtils2;
import unnamed.ToastUtils;

public class FavoriteEpisodeListFragment extends FbFragment {

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.bottom_view_group)
    public Group bottomViewGroup;
    @BindView(R.id.bottom_bar_left_btn)
    public TextView selectAllBtn;
    @BindView(R.id.bottom_bar_right_btn)
    public TextView unFavoriteBtn;

    public String coursePrefix;
    public String courseShortName;
    public FavoriteEpisodeAdapter adapter;
    /**
     * Connected to this fragment, the view model and the adapter in init, and refreshed after each
     * successful delete.
     */
    public ArrayListAdapter<SelectableEpisode, Integer, RecyclerView.ViewHolder> selectionHelper = new ArrayListAdapter<>();
    public FavoriteEpisodeListViewModel viewModel;
    /**
     * Must match the number of items whose selected flag is true; both buttons and their labels
     * read it instead of scanning the list.
     */
    public int selectedCount;


    /**
     * The keys here must match readArguments and onSaveInstanceState, or a recreated fragment
     * reads nulls.
     */
    public static Bundle newArguments(String coursePrefix, String courseShortName) {
        Bundle bundle = new Bundle();
        bundle.putString("keCourseSetPrefix", coursePrefix);
        bundle.putString("keCourseShotName", courseShortName);
        return bundle;
    }

    public final void readArguments(Bundle bundle) {
        coursePrefix = bundle.getString("keCourseSetPrefix");
        courseShortName = bundle.getString("keCourseShotName");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take priority; the saved state is read only when no arguments were set.
        if (getArguments() != null) {
            readArguments(getArguments());
        } else {
            readArguments(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("keCourseSetPrefix", coursePrefix);
        bundle.putString("keCourseShotName", courseShortName);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.favorite_episode_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    private void init(View rootView) {
        unFavoriteBtn.setText("取消收藏");

        selectionHelper.initView(rootView);
        viewModel = new FavoriteEpisodeListViewModel(coursePrefix, courseShortName);

        // The adapter triggers paging through viewModel::loadMore, so the view model must exist
        // before the adapter is built.
        this.adapter = new FavoriteEpisodeAdapter(coursePrefix,
                viewModel::loadMore,
                new FavoriteEpisodeAdapter.OnEpisodeListener() {

                    @Override
                    public void onHeaderClick() {
                        // The header only opens the download picker when hosted by the favorite
                        // activity, which also stores the prefix for its requests.
                        FragmentActivity activity = requireActivity();
                        if (activity instanceof FavoriteEpisodeListActivity) {
                            ((FavoriteEpisodeListActivity) activity)
                                    .showDownloadSelect(coursePrefix, adapter.getEpisodes());
                        }
                    }

                    @Override
                    public void onEpisodeAction(SelectableEpisode episode) {
                        StatisticsLogger.getInstance().onEvent(requireContext(), "fb_episode_list_page_open_item");
                        // Each early return shows a one-button dialog with an empty negative text
                        // and opens nothing.
                        if (!episode.isCanSupportReplay()) {
                            AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(getActivity());
                            alertBuilder.setManager(getDialogManager());
                            alertBuilder.setTitle("该课时不支持回放");
                            alertBuilder.setPositiveText(R.string.confirm);
                            alertBuilder.setNegativeText("");
                            alertBuilder.build().show();
                            return;
                        }
                        // Play status 2 is caught before the range check below, so it never
                        // reaches either open call.
                        if (episode.getPlayStatus() == 2) {
                            AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(getActivity());
                            alertBuilder.setManager(getDialogManager());
                            alertBuilder.setTitle("课时正在准备中，稍后可回放收看");
                            alertBuilder.setPositiveText(R.string.confirm);
                            alertBuilder.setNegativeText("");
                            alertBuilder.build().show();
                            return;
                        }

                        // Statuses below 3 open through the media check, and 3 or higher open by
                        // media type; both pass the same prefix and episode.
                        if (episode.getPlayStatus() < 3) {
                            RouteLauncher.openEpisodeWithMediaCheck(requireActivity(), coursePrefix, episode, 10);
                        } else {
                            RouteLauncher.openEpisodeByMediaType(requireActivity(), coursePrefix, episode, 10);
                        }

                        StatisticsLogger.getInstance().onEvent(requireContext(), "replay");
                        EpisodeStatistics.reportClick(requireContext(), EpisodeStatistics.EPISODE_REPLAY);
                    }

                    @Override
                    public void onEpisodeClick(int position, SelectableEpisode episode) {
                        // Flips the flag and moves the count by one, so repeated taps on the same
                        // row return it to its starting value.
                        boolean selected = !episode.selected;
                        episode.selected = selected;
                        if (selected) {
                            selectedCount++;
                        } else {
                            selectedCount--;
                        }
                        adapter.notifyItemChanged(position);
                        updateButtons();
                    }

                });


        // Looked up from the root view and null-checked before the spacing decoration is added.
        RecyclerView recyclerView = rootView.findViewById(R.id.list_view);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);

                    // Spacing example with 6 items: position 0 gets 5dp, positions 1 to 3 get
                    // 15dp, and positions 4 and 5 get none.
                    if (position == 0) {
                        outRect.bottom = DensityUtils.dp2px(5f);
                    } else if (parent.getAdapter() != null && position < parent.getAdapter().getItemCount() - 2) {
                        outRect.bottom = DensityUtils.dp2px(15f);
                    } else {
                        outRect.bottom = 0;
                    }
                }
            });
        }

        // Runs after the adapter and decoration are set up, so the helper receives a fully built
        // adapter.
        selectionHelper.bind(this, viewModel, adapter);
        setupListeners();
    }

    public final void setupListeners() {
        selectAllBtn.setOnClickListener(v -> {
            // With 5 items, a count of 0 or 2 selects all and sets it to 5, while a count of 5
            // clears all back to 0.
            if (selectedCount == 0 || selectedCount != adapter.getDataSize()) {
                selectedCount = adapter.getDataSize();
                adapter.selectAll(true);
            } else {
                selectedCount = 0;
                adapter.selectAll(false);
            }
            updateButtons();
            EpisodeStatistics.reportClick(requireContext(), EpisodeStatistics.SELECT_ALL);
        });
        unFavoriteBtn.setOnClickListener(v -> {
            // With nothing selected, only a toast is shown and edit mode stays on.
            if (selectedCount <= 0) {
                ToastUtils.show("请先选择课程");
            } else { // 取消收藏后退出编辑状态
                // When every loaded item is selected, one batch request deletes the course's
                // favorites instead of sending each id.
                if (selectedCount == adapter.getDataSize()) {
                    unfavoriteAll();
                } else {
                    unfavoriteSelectedEpisodes();
                }
                // Edit mode is toggled right away, before the delete request has answered.
                FragmentActivity activity = requireActivity();
                if (activity instanceof FavoriteEpisodeListActivity) {
                    ((FavoriteEpisodeListActivity) activity).toggleEditMode();
                }
                EpisodeStatistics.reportClick(requireContext(), EpisodeStatistics.UNFAVORITE);
            }
        });
        // Keeps the adapter's course count in step with the total reported by each loaded page.
        viewModel.getTotalCount().observe(this, aInt -> adapter.setCourseCount(aInt));

    }

    /**
     * The select-all label switches to its clear form only when every loaded item is selected; the
     * delete label appends the count, for example "(3)" when three are chosen.
     */
    public final void updateButtons() {
        if (selectedCount == 0 || selectedCount != adapter.getDataSize()) {
            selectAllBtn.setText("全选");
        } else {
            selectAllBtn.setText("取消全选");
        }
        if (selectedCount != 0) {
            unFavoriteBtn.setText(String.format("取消收藏 (%d)", selectedCount));
        } else {
            unFavoriteBtn.setText("取消收藏");
        }

    }

    public void setEditMode(boolean editMode) {
        // adapter 可能为 null，或者还没有数据
        if (adapter == null || adapter.getDataSize() == 0) {
            return;
        }

        // Skipping a repeat call prevents duplicate exposure reports and redundant view updates.
        if (adapter.editable == editMode) {
            return;
        }
        adapter.setEditable(editMode);

        bottomViewGroup.setVisibility(editMode ? View.VISIBLE : View.GONE);
        if (editMode) {
            EpisodeStatistics.reportExposure(requireContext(), EpisodeStatistics.SELECT_ALL, coursePrefix);
            EpisodeStatistics.reportExposure(requireContext(), EpisodeStatistics.UNFAVORITE, coursePrefix);
        }
        // Holders that are already bound get the new state directly, because changing the editable
        // flag alone does not redraw them.
        for (FavoriteEpisodeAdapter.EpisodeViewHolder viewHolder : adapter.getViewHolders()) {
            viewHolder.setItemSelected(editMode);
        }
    }

    /**
     * Collects the ids of flagged items among the loaded ones only, in list order.
     */
    public final void unfavoriteSelectedEpisodes() {
        List<Long> selectedEpisodeIds = new ArrayList<>();
        for (int i = 0; i < adapter.getDataSize(); i++) {
            SelectableEpisode episode = adapter.getItem(i);
            if (episode.selected) {
                selectedEpisodeIds.add(episode.getId());
            }
        }
        // For example, ids 12 and 40 become "12,40".
        String ids = StringUtils2.join(selectedEpisodeIds, ",");

        ApiFactory.getService().deleteFavoriteEpisodes(this.coursePrefix, ids)
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
                    @Override
                    public void onData(BaseRsp<Boolean> rsp) {
                        // Success resets the count and labels before the helper reloads the list.
                        selectedCount = 0;
                        updateButtons();
                        selectionHelper.refresh();
                    }
                });
    }

    public final void unfavoriteAll() {
        ApiFactory.getService().batchDeleteFavorites(coursePrefix, 1)
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
                    @Override
                    public void onData(BaseRsp<Boolean> rsp) {
                        // The count and list are reset only when the server reports true;
                        // otherwise the selection is kept.
                        if (rsp.getData()) {
                            selectedCount = 0;
                            updateButtons();
                            selectionHelper.refresh();
                        }
                    }
                });
    }

}
