/*
 * Shows a one-to-one tutoring report for one subject: a horizontal pager of reservation cards, a
 * line chart of per-reservation scores, a quota panel and a share button in the host activity.
 * onActivityCreated requests the subject report and posts it to reportLiveData. The view-lifecycle
 * observer then binds the stats, the pager and the chart, and the pager and the chart keep each
 * other's selection in step. The total quota is fetched in parallel and decides which quota link
 * is shown. Each card fetches its own reservation summary when first bound or marked dirty, and
 * drops responses for a reservation it no longer shows.
 */
package com.vallenix.android.one_to_one.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.share.utils.ShareUtils;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.quota.TotalQuota;
import com.vallenix.android.one_to_one.ui.kline.KLineView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import unnamed.ApiClient;
import unnamed.ApiSubscriber;
import unnamed.ChatLauncher;
import unnamed.One2OneDurationFormatter;
import unnamed.ImageUrlBuilder;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ShareUrls;
import unnamed.StatisticsLogger;
import unnamed.ViewHelper2;
import unnamed.CollectionUtils2;
import unnamed.ScreenUtils;
import androidx.lifecycle.MutableLiveData;
import unnamed.DensityUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ToastUtils;
import io.reactivex.schedulers.Schedulers;
import androidx.recyclerview.widget.PagerSnapHelper;

public class One2OneHomeFragment extends FbFragment {

    /**
     * View fields are assigned by One2OneHomeFragment_ViewBinding from the inflated layout;
     * recyclerView holds the pager of reservation cards.
     */
    @BindView(R.id.view_pager)
    public RecyclerView recyclerView;
    @BindView(R.id.graph)
    public KLineView kLineView;
    @BindView(R.id.empty_container)
    public View emptyContainer;
    @BindView(R.id.quota_container)
    public ViewGroup quotaContainer;
    @BindView(R.id.quota)
    public TextView quotaView;
    @BindView(R.id.reservation)
    public TextView reservationView;
    @BindView(R.id.buy_quota)
    public TextView buyQuotaView;

    /**
     * Filled by Router.inject in onActivityCreated, so it is only set after that call; it is read
     * in the quota request, the route paths and the share URL.
     */
    @RequestParam
    public String tiCourse;
    /**
     * Set by Router.inject and then overwritten directly from the arguments; it is forwarded to
     * every page opened from here.
     */
    @RequestParam
    public String entrySource;

    /**
     * Wraps the root view and is created in createView, so it exists before the report observer
     * first runs.
     */
    public ViewHelper2 helper;
    /**
     * Holds the latest report; setUserVisibleHint and onResume read it synchronously, so they do
     * nothing until the first response has been posted.
     */
    public MutableLiveData<SubjectReport> reportLiveData = new MutableLiveData<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.o2o_home_page, container, false);
        helper = new ViewHelper2(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // bindShareButton returns early while the fragment is hidden, so a visibility change
        // re-runs it; before the report arrives the value is null and nothing happens.
        bindShareButton(reportLiveData.getValue());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must run before the report observer and loadTotalQuota, because both read
        // tiCourse.
        Router.getInstance().inject(getArguments(), this);
        SubjectSet.Subject subject = (SubjectSet.Subject) getArguments().getSerializable(SubjectSet.Subject.class.getName());
        // Without a subject argument, neither the report nor the quota is requested and the view
        // stays unbound.
        if (subject == null) return;
        if (getArguments() != null) {
            entrySource = getArguments().getString("entrySource");
        }
        ApiClient.getService().getSubjectReport(subject.getTiCourse(), subject.getId()).subscribe(new ApiObserver<BaseRsp<SubjectReport>>() {
            @Override
            public void onData(BaseRsp<SubjectReport> bws) {
                // postValue lets the response arrive off the main thread; the observer still
                // receives it on the main thread.
                reportLiveData.postValue(bws.getData());
            }
        });
        // Bound to the view lifecycle, so updates stop once the view is destroyed; each posted
        // report rebinds the stats, the pager, the title click, the share button and the score
        // views.
        reportLiveData.observe(getViewLifecycleOwner(), subjectReport -> {
            SummaryUtils.bindSubjectSetStat(helper, subjectReport.getSubjectSetStat());
            showReservationStats(subjectReport.getReservationStats());
            helper.setOnClickListener(R.id.title, v -> {
                ToastUtils.show(subjectReport.getAbilityExplain());
                StatisticsLogger.trackWithId(20017030L);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Data type 10 picks the score-ratio title and any other value the forecast-score
            // title; the chart and the share tracking branch on the same value.
            helper.setText(R.id.title, subjectReport.getDataType() == 10 ? "得分率" : "预测分");
            bindShareButton(subjectReport);
            SummaryUtils.hideScoreViews(helper, tiCourse);
        });
        loadTotalQuota();
    }

    /**
     * Requests quota on the IO scheduler and delivers on the main thread; only a non-null
     * successful response reaches showQuota, otherwise the quota container keeps its layout
     * visibility.
     */
    public final void loadTotalQuota() {
        ApiClient.getService().getTotalQuota(tiCourse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseRsp<TotalQuota>>() {
                    @Override
                    public void onNext(BaseRsp<TotalQuota> rsp) {
                        super.onNext(rsp);
                        if (rsp != null && rsp.isSuccess()) {
                            showQuota(rsp.getData());
                        }
                    }
                });
    }

    public final void showReservationStats(List<SubjectReport.ReservationStat> reservationStats) {
        // A null or empty list shows the empty view, whose buy button delegates to the host only
        // when it is a One2OneHomeActivity.
        if (CollectionUtils2.isEmpty(reservationStats)) {
            emptyContainer.setVisibility(View.VISIBLE);
            new ViewHelper2(emptyContainer).setOnClickListener(R.id.buy, v -> {
                if (getActivity() instanceof One2OneHomeActivity) {
                    ((One2OneHomeActivity) getActivity()).startHomeActivity();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            return;
        }
        emptyContainer.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the notifyItemChanged calls below rebind cards without change
        // animations.
        recyclerView.setItemAnimator(null);
        // The snap helper becomes the pager's fling listener, which is how refreshDirtyItem finds
        // it again later.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        ReservationStatAdapter adapter = new ReservationStatAdapter(reservationStats, entrySource);
        // The overlap decoration is added only when there are at least two cards, since a single
        // card fills the screen width.
        if (adapter.getItemCount() > 1) {
            recyclerView.addItemDecoration(new ReservationItemDecoration());
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling settles, the chart selection follows the snapped card.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = findSnapPosition(recyclerView, snapHelper);
                    kLineView.setSelectedItem(position);
                    StatisticsLogger.trackWithId(20017033L);
                }
                // Rebinds the first visible card and the one after it so their summaries refresh;
                // on the last card only that one is notified, because a range of two would run
                // past the end. Example: 3 cards, first visible 2 gives notifyItemChanged(2),
                // first visible 0 gives range 0..1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() != null) {
                    LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = llm.findFirstVisibleItemPosition();
                    if (firstVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1) {
                        recyclerView.getAdapter().notifyItemChanged(firstVisibleItemPosition);
                    } else {
                        recyclerView.getAdapter().notifyItemRangeChanged(firstVisibleItemPosition, 2);
                    }
                }
            }
        });
        // Builds one chart entity per stat in list order, titled with its 1-based index.
        List<KLineView.Entity> entities = new LinkedList<>();
        double maxY = 0;
        double minY = 100;
        for (int i = 0; i < reservationStats.size(); i++) {
            SubjectReport.ReservationStat stat = reservationStats.get(i);
            KLineView.Entity entity = new KLineView.Entity();
            entity.setTitle(String.format(Locale.CHINA, "第%d次", i + 1));
            // Data type 10 plots the score ratio as a percentage; e.g. ratio 0.6 with change 0.05
            // gives start 60, end 65. Other types plot the forecast score directly; 70 with change
            // 3 gives 70 to 73.
            if (stat.getDataType() == 10) {
                ReservationSummary.ShenlunAbilityReport report = stat.getShenlunAbilityReport();
                if (report == null) {
                    // A missing report is marked with -1 at both ends; such entries are still
                    // added to the chart.
                    entity.setStart(-1);
                    entity.setEnd(-1);
                } else {
                    entity.setStart(report.getScoreRatio() * 100);
                    entity.setEnd((report.getScoreRatio() + report.getScoreRatioChange()) * 100);
                }
            } else {
                ReservationSummary.AbilityReport report = stat.getAbilityReport();
                if (report == null) {
                    entity.setStart(-1);
                    entity.setEnd(-1);
                } else {
                    entity.setStart(report.getForecastScore());
                    entity.setEnd(report.getForecastScore() + report.getForecastScoreChange());
                }
            }
            entities.add(entity);
            entity.setSelected(stat.isSelected());
            // Entries without a report (-1) are left out of the value range
            if (entity.getEnd() < 0 || entity.getStart() < 0) continue;
            // Running max and min over valid entities; the test passes only when one end beats the
            // current bound, so the entity's larger (or smaller) end becomes the new bound.
            if (entity.getStart() > maxY || entity.getEnd() > maxY) {
                maxY = Math.max(entity.getEnd(), entity.getStart());
            }
            if (entity.getStart() < minY || entity.getEnd() < minY) {
                minY = Math.min(entity.getStart(), entity.getEnd());
            }
        }

        // If no entity was valid, both bounds still hold their start values and the chart spans
        // 0..100. Otherwise it pads by one point and clamps to 0..100; e.g. min 61.2 and max 73.4
        // give the range 60..75.
        if (maxY == 0 && minY == 100) {
            kLineView.setData(100, 0, entities);
        } else {
            kLineView.setData(Math.min(100, Math.ceil(maxY) + 1),
                    Math.max(0, Math.floor(minY) - 1), entities);
        }
        // A chart tap scrolls the pager and is tracked only when a scroll actually starts; when
        // that scroll settles, the idle callback sets the chart selection again.
        kLineView.setOnSelectedChangeListener(newState -> {
            if (scrollToItem(recyclerView, snapHelper, newState)) {
                StatisticsLogger.trackWithId(20017031L);
            }
        });

        // Starts on the first stat flagged as selected; if none is flagged, the pager stays at
        // position 0.
        for (int i = 0; i < reservationStats.size(); i++) {
            if (reservationStats.get(i).isSelected()) {
                scrollToItem(recyclerView, snapHelper, i);
                break;
            }
        }
    }

    /**
     * A positive quota shows the formatted duration and a link to the quota page; zero or less
     * shows a buy link to the one-to-one home route. Exactly one of the two buttons is left
     * visible.
     */
    public final void showQuota(TotalQuota totalQuota) {
        quotaContainer.setVisibility(View.VISIBLE);
        if (totalQuota.getTotalQuota() > 0) {
            quotaView.setText(String.format("你有%s的时长可用",
                    One2OneDurationFormatter.format(totalQuota.getTotalQuota())));
            reservationView.setOnClickListener(v -> {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath(String.format("/%s/one2one/quota/mine", tiCourse));
                builder.addParam("entrySource", entrySource);
                RouteRequest request = builder.build();
                Router.getInstance().open(getActivity(), request);
                StatisticsLogger.trackWithId(20017056L);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            reservationView.setVisibility(View.VISIBLE);
            buyQuotaView.setVisibility(View.GONE);
        } else {
            quotaView.setText("你目前没有时长可用");
            buyQuotaView.setOnClickListener(v -> {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath(String.format("/%s/one2one/home", tiCourse));
                builder.addParam("entrySource", entrySource);
                RouteRequest request = builder.build();
                Router.getInstance().open(getActivity(), request);
                StatisticsLogger.trackWithId(20017057L);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            reservationView.setVisibility(View.GONE);
            buyQuotaView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * newState is the target adapter position. Returns false when there is no layout manager or
     * the pager is already snapped to the target, so callers can skip tracking.
     */
    public final boolean scrollToItem(RecyclerView recyclerView, PagerSnapHelper snapHelper, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        int snapPosition = findSnapPosition(recyclerView, snapHelper);
        if (snapPosition == newState) {
            return false;
        }
        // Jump next to the target first so the smooth scroll only moves by one item
        if (newState > snapPosition) {
            // Example: snapped at 0 with target 4 jumps to 3; snapped at 5 with target 1 jumps to
            // 2.
            layoutManager.scrollToPosition(newState > 0 ? newState - 1 : newState);
        } else {
            layoutManager.scrollToPosition(newState + 1);
        }
        // Posting lets the jump be laid out before the smooth scroll starts from the new spot.
        recyclerView.post(() -> {
            layoutManager.smoothScrollToPosition(recyclerView, null, newState);
        });
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen, for example from chat or lesson detail, reloads the snapped
        // card's summary.
        refreshDirtyItem();
    }

    // Marks the snapped item dirty so its summary is reloaded when it is rebound
    public final void refreshDirtyItem() {
        SubjectReport report = reportLiveData.getValue();
        if (report == null || CollectionUtils2.isEmpty(report.getReservationStats())) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The snap helper is local to showReservationStats and is recovered from the fling
        // listener; before the pager is set up there is no such listener, so nothing happens.
        if (recyclerView.getOnFlingListener() instanceof PagerSnapHelper && adapter != null) {
            int position = findSnapPosition(recyclerView, (PagerSnapHelper) recyclerView.getOnFlingListener());
            // Bounds-checks the position against both the report list and the adapter before
            // marking and notifying.
            if (position >= report.getReservationStats().size()) {
                return;
            }
            if (adapter.getItemCount() <= position) {
                return;
            }
            report.getReservationStats().get(position).setDirty(true);
            adapter.notifyItemChanged(position);
        }
    }


    public final void bindShareButton(SubjectReport report) {
        // The share view belongs to the host activity, so only the visible fragment may change it.
        if (!getUserVisibleHint()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (report == null) {
            return;
        }
        View shareMask = getActivity().findViewById(R.id.share);
        if (shareMask == null) {
            return;
        }
        String shareId = report.getShareId();
        // INVISIBLE keeps the button's layout space when sharing is unsupported or the share id is
        // empty.
        if (!report.isSupportShare() || TextUtils.isEmpty(shareId)) {
            shareMask.setVisibility(View.INVISIBLE);
        } else {
            shareMask.setVisibility(View.VISIBLE);
            shareMask.setOnClickListener(v -> {
                showShareDialog(report);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }


    public final void showShareDialog(SubjectReport report) {
        if (report == null) {
            return;
        }
        String shareId = report.getShareId();
        if (TextUtils.isEmpty(shareId)) {
            return;
        }

        // The provider builds the share image URL for each chosen medium from the normalized
        // subject type and the share id; medium 5 passes false as the QR flag and every other
        // medium passes true. The int array is the list of medium codes given to the dialog.
        new ShareDialog(getActivity(), getDialogManager(),
                medium -> {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setImageUrl(ShareUtils.withShowQr(ShareUrls.buildShareUrl(SummaryUtils.normalizeSubjectType(report, tiCourse), shareId), medium.intValue() != 5));
                    return ShareHelper.providerOf(shareInfo, medium);
                },
                new int[]{5, 0, 1, 2, 4}
        ).showDialog(false);
        if (report.getDataType() == 10) {
            StatisticsLogger.trackWithId(20017029L);
        } else {
            StatisticsLogger.trackWithId(20017028L);
        }
    }

    /**
     * Returns 0 when there is no layout manager, no snapped view or no layout params, so to
     * callers "nothing snapped" looks the same as "first item".
     */
    public final int findSnapPosition(RecyclerView recyclerView, PagerSnapHelper snapHelper) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return 0;
        View view = snapHelper.findSnapView(layoutManager);
        if (view == null || view.getLayoutParams() == null) return 0;
        return layoutManager.getPosition(view);
    }

    /**
     * Negative 8dp side offsets pull neighbouring cards together; together with the adapter's 23dp
     * outer margins, the next card peeks in from the side.
     */
    public static class ReservationItemDecoration extends RecyclerView.ItemDecoration {
        private ReservationItemDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = -DensityUtils.dp2px(8);
            outRect.right = -DensityUtils.dp2px(8);
        }
    }

    public static class ReservationStatAdapter extends RecyclerView.Adapter<ReservationSummaryViewHolder> {

        public final List<SubjectReport.ReservationStat> reservationStats;
        public String entrySource;

        /**
         * Keeps the passed list without copying it; setDirty and setReservation on its items
         * change the same objects the report's list exposes.
         */
        private ReservationStatAdapter(List<SubjectReport.ReservationStat> reservationStats, String entrySource) {
            this.reservationStats = reservationStats;
            this.entrySource = entrySource;
        }

        @Override
        public int getItemCount() {
            // A null or empty list yields 0.
            return CollectionUtils2.isEmpty(reservationStats) ? 0 : reservationStats.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Loaded summaries use the view type from their summary state, and unloaded ones use
            // the default type, so a card can change type after its summary arrives.
            SubjectReport.ReservationStat reservationStat = reservationStats.get(position);
            if (reservationStat.getReservation() instanceof ReservationSummary) {
                return SummaryUtils.getSummaryState((ReservationSummary) reservationStat.getReservation());
            }
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(@NonNull ReservationSummaryViewHolder holder, int position) {
            updateLayoutParams(holder, position);
            holder.bindStat(reservationStats.get(position));
        }

        @NonNull
        @Override
        public ReservationSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReservationSummaryViewHolder(parent, entrySource);
        }

        /**
         * Cards are the screen width minus 30dp, e.g. 1080px at density 3 gives 990px. A single
         * card takes the full width. The first card gets a 23dp left margin and the last a 23dp
         * right margin, and middle cards reset their margins to zero because holders are recycled
         * across positions.
         */
        public final void updateLayoutParams(@NonNull ReservationSummaryViewHolder holder, int position) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            int hMargin = DensityUtils.dp2px(30);
            if (lp == null) {
                lp = new RecyclerView.LayoutParams(ScreenUtils.getScreenWidth() - hMargin, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
            lp.width = ScreenUtils.getScreenWidth() - hMargin;
            if (position == 0 && position >= getItemCount() - 1) {
                lp.width = ScreenUtils.getScreenWidth();
            } else if (position == 0) {
                lp.setMargins(DensityUtils.dp2px(15 + 8), 0, 0, 0);
            } else if (position >= getItemCount() - 1) {
                lp.setMargins(0, 0, DensityUtils.dp2px(15 + 8), 0);
            } else {
                lp.setMargins(0, 0, 0, 0);
            }
            holder.itemView.setLayoutParams(lp);
        }
    }

    public static class ReservationSummaryViewHolder extends RecyclerView.ViewHolder {

        /**
         * Records the reservation this holder last bound, so a late response for a different
         * reservation can be discarded.
         */
        public int reservationId;
        public String entrySource;

        public ReservationSummaryViewHolder(@NonNull ViewGroup parent, String entrySource) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.o2o_reservation_summary, parent, false));
            this.entrySource = entrySource;
        }

        public void bindStat(SubjectReport.ReservationStat reservationStat) {
            SubjectReport.BasicReservationSummary summary = reservationStat.getReservation();
            ViewHelper2 helper = new ViewHelper2(itemView);
            // Fetches when the stat is dirty or its summary is not loaded yet. Only the unloaded
            // case switches to the loading view; a dirty card keeps its old content until the
            // response arrives.
            if (reservationStat.isDirty() || !(summary instanceof ReservationSummary)) {
                if (!(summary instanceof ReservationSummary)) {
                    helper.setVisibility(R.id.container, View.GONE);
                    helper.setVisibility(R.id.loading, View.VISIBLE);
                }
                reservationId = reservationStat.getReservation().getId();
                ApiClient.getService().getReservationSummary(reservationStat.getReservation().getId())
                        .subscribe(new ApiObserver<BaseRsp<ReservationSummary>>() {
                            @Override
                            public void onData(BaseRsp<ReservationSummary> bws) {
                                // The response is stored in the stat even when the holder has
                                // moved on, so a later bind can render it without another fetch.
                                reservationStat.setReservation(bws.getData());
                                // The holder may have been rebound to another reservation meanwhile
                                if (bws.getData().getId() != getReservationId(ReservationSummaryViewHolder.this)) {
                                    return;
                                }
                                bindSummary(ReservationSummaryViewHolder.this, bws.getData(), helper);
                            }
                        });
            } else {
                reservationId = summary.getId();
                renderSummary((ReservationSummary) summary, helper);
            }
        }

        public static int getReservationId(ReservationSummaryViewHolder holder) {
            return holder.reservationId;
        }

        public static void bindSummary(ReservationSummaryViewHolder holder, ReservationSummary summary, ViewHelper2 helper) {
            holder.renderSummary(summary, helper);
        }

        public final void renderSummary(ReservationSummary reservationSummary, ViewHelper2 helper) {
            // The response can arrive after the screen has closed; rendering is skipped when the
            // hosting activity is already destroyed.
            if (itemView.getContext() instanceof Activity && ((Activity) itemView.getContext()).isDestroyed()) {
                return;
            }
            Teacher teacher = reservationSummary.getTeacher();
            helper.setVisibility(R.id.container, View.VISIBLE);
            helper.setVisibility(R.id.loading, View.GONE);
            helper.setText(R.id.name, teacher.getName());
            helper.setImage(R.id.avatar, ImageUrlBuilder.buildImageUrl(teacher.getAvatar()),
                    R.drawable.o2o_teacher_avatar_default);
            helper.setText(R.id.time, SummaryUtils.formatLessonTime(reservationSummary.getLesson()));
            // Data version 1 hides both the message entry and the new-message badge.
            helper.setVisibility(R.id.message, reservationSummary.getDataVersion() == 1 ? View.GONE : View.VISIBLE);
            helper.setVisibility(R.id.new_message, (reservationSummary.getDataVersion() == 1 || !reservationSummary.hasNewMessage()) ?
                    View.GONE : View.VISIBLE);
            helper.setOnClickListener(R.id.message, v -> {
                ChatLauncher.openChat(v.getContext(), teacher.getUserId());
                // Opening chat clears the new-message flag and badge locally, without a new
                // request.
                reservationSummary.setNewMessage(false);
                helper.setVisibility(R.id.new_message, View.GONE);
                StatisticsLogger.trackWithId(20017034L);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            helper.setOnClickListener(R.id.container, v -> {
                Router router = Router.getInstance();
                Context context = v.getContext();
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                // Locale.US keeps the reservation id in ASCII digits in the route path.
                builder.setPath(String.format(Locale.US,
                        "/one2one/lesson/detail/%d", reservationSummary.getId()));
                builder.addParam("entrySource", entrySource);
                router.open(context, builder.build());
                StatisticsLogger.trackWithId(20017035L);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            SummaryUtils.bindSummary(reservationSummary, helper);
        }
    }

}
