/*
 * Shows one rank list page. onCreate reads the date, lecture ids, rank id and rank type from the
 * arguments. onViewCreated fills the title and self-rank stubs with layouts chosen by
 * ExerciseRankViewModel, creates the RankListViewModel, and connects the list adapter and the
 * empty and loading states. It also builds the holder that pins the user's own rank.
 * onActivityCreated then observes the self rank and load errors, and relies on viewModel and
 * selfOrderHolder already being set in onViewCreated.
 */
package com.vallenix.android.module.jingpinban.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.ChallengeRank;
import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ArrayListAdapter;
import unnamed.EmptyStateHelper;
import unnamed.ExerciseRankViewModel;
import unnamed.RankItemDecoration;
import unnamed.RankListViewModel;

/**
 * 排行榜列表
 */
public class RankListFragment extends FbFragment {

    @BindView(R.id.loading)
    public View loading;
    @BindView(R.id.hint)
    public TextView hint;
    @BindView(R.id.rank_title_container)
    public ViewStub rankTitleBar;
    @BindView(R.id.rank_self_order)
    public ViewStub selfOrder;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView recycler;
    @BindView(R.id.self_rank_hint)
    public TextView selfRankHint;

    /**
     * Holder for the pinned row showing the user's own rank, built on the inflated self-order
     * stub.
     */
    public RecyclerView.ViewHolder selfOrderHolder;

    /**
     * Connects the view model, adapter and the empty and loading views.
     */
    public ArrayListAdapter<BaseData, Integer, RecyclerView.ViewHolder> stateLayout = new ArrayListAdapter<>();
    public RankListAdapter adapter;
    public RankListViewModel viewModel;
    public long dateTimestamp;
    public long userLectureId;
    public long lectureId;
    public int rankType;
    public long rankId;

    /**
     * The argument keys written here must match those read in onCreate.
     */
    public static RankListFragment newInstance(long dateTimestamp, long userLectureId, long lectureId,
                                               long rankId, int rankType) {
        RankListFragment fragment = new RankListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("date_timestamp", dateTimestamp);
        bundle.putLong("user_lecture_id", userLectureId);
        bundle.putLong("lecture_id", lectureId);
        bundle.putLong("rank_id", rankId);
        bundle.putInt("rank_type", rankType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null self rank hides the row. A ChallengeRank with finish type 2 shows the hint text
        // instead of the row. Any other value shows the row and fills it through
        // ExerciseRankViewModel.
        viewModel.getSelfRank().observe(this, data -> {
            if (data == null) {
                selfOrderHolder.itemView.setVisibility(View.GONE);
            } else if (data instanceof ChallengeRank) {
                if (((ChallengeRank) data).getFinishType() == 2) {
                    selfRankHint.setVisibility(View.VISIBLE);
                    selfOrderHolder.itemView.setVisibility(View.GONE);
                } else {
                    selfOrderHolder.itemView.setVisibility(View.VISIBLE);
                    ExerciseRankViewModel.getInstance(requireActivity()).bindRankItem(selfOrderHolder, data);
                }
            } else {
                selfOrderHolder.itemView.setVisibility(View.VISIBLE);
                ExerciseRankViewModel.getInstance(requireActivity()).bindRankItem(selfOrderHolder, data);
            }
        });
        // The loading view is hidden on every emission; a toast appears only for a non-null error.
        viewModel.getLoadError().observe(this, pair -> {
            loading.setVisibility(View.GONE);
            if (pair != null) {
                Toast.makeText(requireContext(), pair.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays 0. With arguments, a missing date falls back to the
        // current time.
        if (getArguments() != null) {
            dateTimestamp = getArguments().getLong("date_timestamp", System.currentTimeMillis());
            userLectureId = getArguments().getLong("user_lecture_id");
            lectureId = getArguments().getLong("lecture_id");
            rankId = getArguments().getLong("rank_id");
            rankType = getArguments().getInt("rank_type");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ExerciseRankViewModel exerciseRankViewModel = ExerciseRankViewModel.getInstance(requireActivity());
        // A stub's layout must be set before inflate, which replaces the stub in the hierarchy.
        rankTitleBar.setLayoutResource(exerciseRankViewModel.getTitleLayoutId());
        rankTitleBar.inflate();
        selfOrder.setLayoutResource(exerciseRankViewModel.getItemLayoutId());
        selfOrder.inflate();
        // Created before the adapter because the adapter's load-more listener is
        // viewModel::loadMore.
        viewModel = exerciseRankViewModel.createRankViewModel(this, userLectureId, lectureId, dateTimestamp, rankId);
        hint.setTextColor(getResources().getColor(R.color.jpb_daily_text_hint));
        stateLayout.initView(view);
        stateLayout.setStateHelper(new EmptyStateHelper(ptrFrameLayout, loading, hint) {
            @Override
            public void showEmpty(View view) {
                super.showEmpty(view);
                setStateView(view, "暂无数据", R.drawable.list_empty);
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), LinearLayoutManager.VERTICAL, false));
        // Constructing the adapter overwrites the static rank type that holders read.
        adapter = new RankListAdapter(viewModel::loadMore, rankType);
        stateLayout.bind(this, viewModel, adapter);
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new RankItemDecoration());
        // The self row is looked up by the stub's id after inflation.
        selfOrderHolder = exerciseRankViewModel.createExerciseTitleViewHolder(view.findViewById(R.id.rank_self_order), rankType);
        // The hint gets the same background as the self row for this rank type.
        RankListAdapter.RankItemViewHolder.applySelfBackground(selfRankHint, rankType);
        // Pull-to-refresh is switched off.
        ptrFrameLayout.setEnabled(false);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.jpb_rank_list_fragment, container, false);
    }

    /**
     * Needs viewModel, which is null until onViewCreated has run.
     */
    public String getRankTitle() {
        return viewModel.getTitle();
    }
}
