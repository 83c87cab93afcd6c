/*
 * Shows a course's one-to-one interview lessons as a paged list: the first row is a quota header
 * and the other rows are lesson cards. The activity passes a ViewModel and an InterviewAdapter to
 * the pager. The ViewModel fetches the quota and each page of lessons, and the activity gives the
 * adapter the routing callbacks for quota and lesson clicks. The ViewModel keeps the last fetched
 * quota, only the first page puts it into the list, and getNextKey subtracts it again so the
 * lesson offset stays correct.
 */
package com.vallenix.android.one_to_one.interview;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.home.ReservationSummary;
import com.vallenix.android.one_to_one.home.SummaryUtils;
import com.vallenix.android.one_to_one.quota.TotalQuota;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ArrayListAdapter;
import unnamed.PagedViewModel;
import unnamed.DensityUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.PageCallback;
import unnamed.LoadMoreAdapter;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.One2OneExerciseRouter;
import unnamed.One2OneDurationFormatter;
import io.reactivex.Observable;
import unnamed.ChatLauncher;
import unnamed.ViewHelper2;
import unnamed.StatusBarUtils;
import unnamed.ImageUrlBuilder;
import unnamed.Consumer;

public class One2OneInterviewsActivity extends
        BaseActivity {

    /**
     * Course key filled from the route path; every quota and lesson request uses it, and so do the
     * quota and home URIs built below.
     */
    @PathVariable
    public String tiCourse;

    @BindView(R.id.pull_refresh_container)
    public View ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    /**
     * Binds the view model's pages to the list; initView must run on the content view before init
     * hands over the model and adapter.
     */
    public ArrayListAdapter<BaseData, Integer, RecyclerView.ViewHolder> pager =
            new ArrayListAdapter<>();

    @Override
    public int getLayoutResId() {
        return R.layout.o2o_interviews_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        // Pull-to-refresh stays off; the field bound to the same view is disabled again at the end
        // of onCreate.
        findViewById(R.id.pull_refresh_container).setEnabled(false);

        // Neighbouring cards overlap by 5dp; the header and the last card keep their outer edge.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int total = parent.getAdapter().getItemCount();
                int spacing = DensityUtils.dp2px(5.0F);
                // A view with no adapter position gets -1 here and so no offsets. With a header
                // and three cards, index 1 gets only a negative bottom, index 2 gets both, and
                // index 3 gets only a negative top, so each gap between adjacent cards loses
                // spacing from both sides.
                int index = parent.getChildAdapterPosition(view);
                if (index > 0 && index < total - 1) {
                    outRect.bottom = -spacing;
                }
                if (index > 1) {
                    outRect.top = -spacing;
                }
            }
        });
        pager.initView(findViewById(R.id.content));
        ViewModel viewModel = new ViewModel(tiCourse);
        // The adapter gets loadMore from the same view model the pager uses, so reaching the end
        // requests the next page from it. A lesson card click opens the lesson detail by the
        // summary's id.
        pager.init(this,
                viewModel,
                new InterviewAdapter(viewModel::loadMore,
                        quota -> {
                            // A positive total quota leads to the user's quota page, with the
                            // entry source and course as parameters. Zero or less sends the user
                            // back to the course home and clears the activities above it.
                            if (quota.getTotalQuota() > 0) {
                                RouteRequest route = new RouteRequest.RouteRequestBuilder()
                                        .uri(String.format("/%s/one2one/quota/mine", tiCourse))
                                        .addParam("entrySource", "interviewList")
                                        .addParam("tiCourse", tiCourse)
                                        .build();
                                Router.getInstance().route(this, route);
                            } else {
                                RouteRequest route = new RouteRequest.RouteRequestBuilder()
                                        .uri(String.format("/%s/one2one/home", tiCourse))
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        .build();
                                Router.getInstance().route(this, route);
                            }
                        },
                        s -> Router.getInstance()
                                .open(this,
                                        String.format("/one2one/lesson/detail/%d", s.getId()))
                )
        );
        ptrFrameLayout.setEnabled(false);
    }

    /**
     * Has two view types: type 1 at position 0 renders the quota header, and every other position
     * uses the base type and a lesson card. Clicks go to the two consumers, so the routing stays
     * in the activity.
     */
    public static class InterviewAdapter extends LoadMoreAdapter<BaseData, RecyclerView.ViewHolder> {

        public final Consumer<TotalQuota> onQuotaClick;
        public final Consumer<ReservationSummary> onSummaryClick;

        public InterviewAdapter(LoadMoreAdapter.LoadMoreListener listener,
                                Consumer<TotalQuota> onQuotaClick,
                                Consumer<ReservationSummary> onSummaryClick) {
            super(listener);
            this.onQuotaClick = onQuotaClick;
            this.onSummaryClick = onSummaryClick;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the header because the view model only puts the quota in front of the
            // first page; bindItemView casts by this type, so position 0 must hold a TotalQuota.
            if (position == 0)
                return 1;
            return super.getItemViewType(position);
        }

        @Override
        public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 1)
                bindQuota(holder, (TotalQuota) getItem(position));
            else
                bindSummary(holder, (ReservationSummary) getItem(position));
        }

        public final void bindQuota(@NonNull RecyclerView.ViewHolder holder,
                                    TotalQuota quota) {
            // Everything in the header depends on whether the total quota is positive: text
            // colour, button label, the quota sentence (formatted duration or a fixed text) and
            // the background tint. Rebinding a holder after the quota changes therefore resets all
            // of them.
            boolean hasQuota = quota.getTotalQuota() > 0;
            ViewHelper2 v = new ViewHelper2(holder.itemView);
            v.setTextColor(R.id.reservation, hasQuota ? Color.WHITE : 0xFFFF722C);
            v.setText(R.id.reservation, hasQuota ? "去约课" : "去购买");
            v.setText(R.id.quota, hasQuota ?
                    String.format("你有%s的时长可用",
                            One2OneDurationFormatter.format(quota.getTotalQuota())) :
                    "你目前没有时长可用");
            v.setOnClickListener(R.id.reservation, view -> {
                onQuotaClick.accept(quota);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // The button background is wrapped so setTint can recolour it, then set back onto the
            // view.
            Drawable drawable1 =
                    DrawableCompat.wrap(holder.itemView.findViewById(R.id.reservation).getBackground());
            DrawableCompat.setTint(drawable1, hasQuota ? 0xFFFF6D25 : Color.WHITE);
            holder.itemView.findViewById(R.id.reservation).setBackground(drawable1);
        }

        public final void bindSummary(@NonNull RecyclerView.ViewHolder holder, ReservationSummary summary) {
            boolean hasReplay;
            // A replay exists only when the lesson and its episode are present and the play status
            // equals 3; a missing lesson or episode counts as no replay.
            hasReplay =
                    summary.getLesson() != null && summary.getLesson().getEpisode() != null
                            && summary.getLesson().getEpisode().getPlayStatus() == 3;
            ViewHelper2 v = new ViewHelper2(holder.itemView);
            // Selection state and text colour both follow hasReplay: no replay gives a selected
            // view with white text, and a replay gives an unselected view with blue text.
            v.getView(R.id.action).setSelected(!hasReplay);
            Teacher t = summary.getTeacher();
            v.loadImage(R.id.avatar, ImageUrlBuilder.buildImageUrl(t.getAvatar()),
                    R.drawable.o2o_teacher_avatar_default);
            v.setText(R.id.time, SummaryUtils.formatLessonTime(summary.getLesson()));
            v.setText(R.id.name, t.getName());
            v.setText(R.id.title, summary.getLesson().getTitle());
            v.setText(R.id.action, hasReplay ? "看回放" : "去学习");
            v.setTextColor(R.id.action,
                    holder.itemView.getResources().getColor(hasReplay ? R.color.fb_blue :
                            R.color.fb_white));
            v.setOnClickListener(R.id.action, view -> {
                // Status 1 or 3 opens episode playback directly. Any other status, or a lesson
                // without an episode, falls back to the summary consumer, which opens the lesson
                // detail. Each path records the click once.
                if (summary.getLesson() != null && summary.getLesson().getEpisode() != null) {
                    switch (summary.getLesson().getEpisode().getPlayStatus()) {
                        case 1:
                        case 3:
                            One2OneExerciseRouter.openEpisodePlay(view.getContext(),
                                    summary.getLesson().getEpisode());
                            break;
                        default:
                            onSummaryClick.accept(summary);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                onSummaryClick.accept(summary);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            v.setOnClickListener(R.id.message, view -> {
                // Opens a chat with the card's teacher, using the teacher's user id.
                ChatLauncher.openChat(view.getContext(), t.getUserId());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            // Tapping anywhere on the card opens the lesson detail through the same consumer.
            v.setOnClickListener(R.id.container, view -> {
                onSummaryClick.accept(summary);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent,
                                                      int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclasses; type 1 inflates the
            // header layout and all other types the lesson card.
            if (viewType == 1) {
                return new RecyclerView.ViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.o2o_interview_head_item, parent, false)) {
                };
            }
            return new RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.o2o_interview_item, parent, false)) {
            };
        }
    }

    /**
     * Pages are keyed by a lesson offset that starts at 0; the quota field holds the last fetched
     * TotalQuota across loads.
     */
    public static class ViewModel extends
            PagedViewModel<BaseData, Integer> {
        public final String tiCourse;

        public TotalQuota quota;

        public ViewModel(String tiCourse) {
            this.tiCourse = tiCourse;
        }

        @Override
        public Integer getInitialPage() {
            return 0;
        }

        @Override
        public void loadPage(Integer cursor, int count,
                             PageCallback<BaseData> callback) {
            // A null or zero cursor marks the first page, and the quota is fetched again there. It
            // is also fetched on a later page if none is held yet; otherwise the held one is
            // reused, so later pages make a single request.
            boolean showQuota = cursor == null || cursor == 0;
            Observable<TotalQuota> quotaObservable;
            if (showQuota || quota == null) {
                quotaObservable = ApiClient.getService().getTotalQuota(tiCourse)
                        .flatMap(rsp -> Observable.just(rsp.getData()));
            } else {
                quotaObservable = Observable.just(quota);
            }

            // The requests run in sequence: the quota result is stored in the field, then the
            // lesson list is requested from the offset (0 for a null cursor). onRspData below
            // reads that field.
            quotaObservable.flatMap(quota -> {
                this.quota = quota;
                return ApiClient.getService().listInterviews(tiCourse, cursor != null ? cursor : 0, count);
            }).subscribe(new RspObserver<List<ReservationSummary>>() {
                @Override
                public void onRspData(
                        @NonNull List<ReservationSummary> data) {
                    // Only the first page gets the quota header at index 0, followed by the
                    // lessons in server order.
                    List<BaseData> list = new LinkedList<>();
                    if (showQuota) {
                        list.add(quota);
                    }
                    list.addAll(data);
                    callback.onSuccess(list);
                }

                @Override
                public void onApiException(ApiException e) {
                    super.onApiException(e);
                    callback.onError(e);
                }
            });
        }

        @Override
        public Integer getNextKey(Integer cursor, List<BaseData> data) {
            // The offset counts the interviews returned, leaving out the quota header. Example: page
            // one with header plus 10 lessons gives next key 10.
            return (cursor != null ? cursor : 0) + data.size()
                    - (!data.isEmpty() && data.get(0) instanceof TotalQuota ? 1 : 0);
        }
    }
}
