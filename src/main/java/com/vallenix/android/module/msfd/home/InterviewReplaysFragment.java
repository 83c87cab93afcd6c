package com.vallenix.android.module.msfd.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.msfd.R;
import com.vallenix.android.paging.LoadState;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

import unnamed.ArrayListAdapter;
import unnamed.Consumer;
import unnamed.EmptyStateHelper;
import unnamed.InterviewApi;
import unnamed.InterviewHolder;
import unnamed.LoadMoreAdapter;
import unnamed.PagedViewModel;
import unnamed.PageCallback;
import unnamed.RecyclerViewSpacing;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.ToastUtils;
import unnamed.ViewModelProviders;

public class InterviewReplaysFragment extends FbFragment {
	/**
	 * Pages replays 10 at a time. The key is the offset of the next item.
	 */
	public static class ViewModel extends PagedViewModel<UserDailyInterview, Integer> {
		public final String keCourse;

		public ViewModel(String keCourse) {
			super(10);
			this.keCourse = keCourse;
		}

		@Override
		public Integer getInitKey() {
			// The first page starts at offset 0.
			return 0;
		}

		@Override
		public void loadData(Integer start, int limit, PageCallback<UserDailyInterview> callback) {
			InterviewApi.get().listReplays(
					keCourse,
					start, limit
			).subscribe(new ApiObserverNew<BaseRsp<List<UserDailyInterview>>>() {
				@Override
				public void handleError(Throwable e) {
					super.handleError(e);
					callback.onFail(e);
				}

				@Override
				public void onData(BaseRsp<List<UserDailyInterview>> rsp) {
					callback.onSuccess(rsp.getData());
				}
			});
		}

		@Override
		public Integer getNextKey(Integer state, List<UserDailyInterview> rangeList) {
			// The next offset adds the size of this page. For example, 0 plus 10 gives 10. An
			// empty page leaves the offset unchanged.
			return state + rangeList.size();
		}
	}

	public static class ReplaysAdapter extends LoadMoreAdapter<UserDailyInterview, InterviewHolder> {
		public final Consumer<UserDailyInterview> clickListener;

		public ReplaysAdapter(LoadMoreListener loadMoreListener, Consumer<UserDailyInterview> clickListener) {
			super(loadMoreListener);
			this.clickListener = clickListener;
		}

		@Override
		public InterviewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
			return new InterviewHolder(parent);
		}

		@Override
		public void bindItemView(@NonNull InterviewHolder holder, int position) {
			holder.bindReplay(getItem(position), clickListener);
		}

		@Override
		public void bindLoadMoreView(@NonNull RecyclerView.ViewHolder holder, int position, LoadState state) {
			super.bindLoadMoreView(holder, position, state);
			// The footer is shown only while the next page is loading, and hidden in every other
			// state.
			holder.itemView.setVisibility(state == LoadState.LOADING_NEXT ? View.VISIBLE : View.GONE);
		}
	}

	@BindView
	public ViewGroup contentContainer;
	@BindView
	public TextView emptyView;
	@BindView
	public View pullRefreshContainer;
	@BindView
	public RecyclerView recyclerView;

	public final ArrayListAdapter<UserDailyInterview, Integer, InterviewHolder> adapter = new ArrayListAdapter<>();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getActivity() == null) {
			return;
		}
		RecyclerViewSpacing.addItemSpacing(recyclerView);
		MsfdHomeViewModel infoViewModel = ViewModelProviders.of(getActivity(), new MsfdHomeViewModel.Factory()).get(MsfdHomeViewModel.class);
		// Each new InterviewInfo rebuilds the paging model and adapter with its keCourse, so the
		// replays always match the latest course.
		infoViewModel.getInterviewInfo().observe(getViewLifecycleOwner(), coreInfo -> {
			String keCourse = coreInfo.getKeCourse();
			ViewModel viewModel = new ViewModel(keCourse);
			adapter.init(this, viewModel,
					new ReplaysAdapter(viewModel::loadNextPage, interview -> {
						Episode episode = interview.getEpisode();
						if (episode == null) {
							return;
						}
						// Status 2 only shows a toast. Statuses 1 and 3 play the episode, and any
						// other status does nothing.
						if (episode.getPlayStatus() == 2) {
							ToastUtils.show("视频转码中，请稍后");
						} else if (episode.getPlayStatus() == 3 || episode.getPlayStatus() == 1) {
							Router.getInstance().open(getActivity(),
									new RouteRequest.RouteRequestBuilder()
											.path(String.format("/%s/episode/%s/play",
													keCourse,
													episode.getId()))
											.param("bizId", episode.getBizId())
											.param("bizType", episode.getBizType())
											.build());
						}
					}));
			// Pull-to-refresh is turned off after the adapter is set up.
			pullRefreshContainer.setEnabled(false);
			adapter.attachStateHelper(createStateHelper(contentContainer));
		});
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = adapter.inflate(inflater, container, R.layout.msfd_home_replays_fragment);
		ButterKnife.bind(view);
		return view;
	}

	@NonNull
	public final EmptyStateHelper createStateHelper(View view) {
		return new EmptyStateHelper(
				view.findViewById(R.id.pull_refresh_container),
				view.findViewById(R.id.loading),
				view.findViewById(R.id.hint)) {
			@Override
			public void showEmpty(View view) {
				contentContainer.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}
		};
	}
}
