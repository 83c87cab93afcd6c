package com.vallenix.android.module.msfd.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.msfd.R;

import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.InterviewHolder;
import unnamed.RecyclerViewSpacing;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.ToastUtils;
import unnamed.ViewModelProviders;

public class InterviewLivesFragment extends FbFragment {
	@BindView
	public RecyclerView recyclerView;
	@BindView
	public TextView emptyView;

	/**
	 * Lists live interviews first, then upcoming ones, in a single sequence. For example, 2 live
	 * and 3 upcoming give 5 rows, and position 3 is upcoming item 1.
	 */
	public static class LivesAdapter extends RecyclerView.Adapter<InterviewHolder> {
		public final InterviewInfo info;
		public final Consumer<UserDailyInterview> clickListener;

		public LivesAdapter(InterviewInfo info, Consumer<UserDailyInterview> clickListener) {
			this.info = info;
			this.clickListener = clickListener;
		}

		@Override
		public int getItemCount() {
			return (CollectionUtils2.isEmpty(info.getLiveDailyInterviews()) ? 0 : info.getLiveDailyInterviews().size()) +
					(CollectionUtils2.isEmpty(info.getUpcomingDailyInterviews()) ? 0 : info.getUpcomingDailyInterviews().size());
		}

		@NonNull
		@Override
		public InterviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new InterviewHolder(parent);
		}

		@Override
		public void onBindViewHolder(@NonNull InterviewHolder holder, int position) {
			int liveCount = CollectionUtils2.isEmpty(info.getLiveDailyInterviews()) ? 0 : info.getLiveDailyInterviews().size();
			// Positions below liveCount are live rows, bound with true; the rest are upcoming
			// rows, bound with false.
			if (position < liveCount) {
				holder.bind(info.getLiveDailyInterviews().get(position), true, clickListener);
			} else {
				holder.bind(info.getUpcomingDailyInterviews().get(position - liveCount), false, clickListener);
			}
		}
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.msfd_home_lives_fragment, container, false);
		ButterKnife.bind(view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getActivity() == null) {
			return;
		}
		MsfdHomeViewModel viewModel = ViewModelProviders.of(getActivity(), new MsfdHomeViewModel.Factory()).get(MsfdHomeViewModel.class);
		// The info is read once here and not observed, so data loaded later does not refresh this
		// tab.
		InterviewInfo info = viewModel.getInterviewInfo().getValue();
		if (info != null && (!CollectionUtils.isEmpty(info.getLiveDailyInterviews()) || !CollectionUtils.isEmpty(info.getUpcomingDailyInterviews()))) {
			emptyView.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
			RecyclerViewSpacing.addItemSpacing(recyclerView);
			recyclerView.setAdapter(new LivesAdapter(info, interview -> {
				// Type 2 only shows a toast. Type 1 opens the room only when the user is enrolled
				// and an episode is present; otherwise it toasts only when no places are left.
				// Other cases do nothing.
				if (interview.getType() == 2) {
					ToastUtils.show("未到直播时间");
				} else if (interview.getType() == 1) {
					if (interview.isHasEnrolled() && interview.getEpisode() != null) {
						openLiveRoom(info.getKeCourse(), interview.getId(), interview.getEpisode().getId(), interview.getEpisode().getBizType());
					} else if (interview.getLeftEnrollCount() <= 0) {
						ToastUtils.show("直播已满员");
					}
				}
			}));
		} else {
			emptyView.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		}
	}

	public final void openLiveRoom(String keCourse, long liveId, long episodeId, int userType) {
		// Builds a path such as "/<keCourse>/lecture/<liveId>/episode/<episodeId>/live".
		String path = String.format("/%s/lecture/%s/episode/%s/live",
				keCourse,
				liveId,
				episodeId);
		Router.getInstance().open(getActivity(),
				new RouteRequest.RouteRequestBuilder()
				.path(path)
				.param("bizType", userType)
				.build());
	}
}
