/*
 * Shows a paged list of member episodes for one lecture, opened by route with the lecture id and
 * prefix in the path. onCreate rejects a non-positive lecture id, builds the views and adapter,
 * then loads the first page; its callback takes the first episode's member types to set
 * defaultMemberType and fetch the member state that drives the VIP tip header. offset is shared
 * state: after each successful page it equals the adapter's item count, and picking a filter label
 * resets it, clears the list and reloads with the label's remarks as the nextPage argument. Item
 * clicks are gated on audition or qualification, and wayType 4 or 6 selects the analytics ids and
 * fb_source prefix.
 */
package com.vallenix.android.module.vip.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.course.data.MemberEpisode;
import com.vallenix.android.module.vip.course.filterlabel.CourseFilterLabelView;
import com.vallenix.android.module.vip.course.ui.MemberEpisodeItemView;
import com.vallenix.android.module.vip.utils.VipEventUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.BaseListAdapter;
import unnamed.BroadcastRegistry;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.EventBuilder;
import unnamed.MemberLectureApi;
import unnamed.RouteLauncher;
import unnamed.StringUtils2;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;
import unnamed.VipMemberManager;
import unnamed.ViewHelper2;
import unnamed.ViewStateHelper;

@Route("/{kePrefix}/member/lecture/{lectureId}/episode/list")
public class MemberEpisodeListActivity extends BaseActivity {

    /**
     * Must be positive; onCreate finishes the activity otherwise, and it is the lecture id sent to
     * the episode and filter-label requests.
     */
    @PathVariable
    public int lectureId;
    @PathVariable
    public String kePrefix;
    @RequestParam
    public String title;
    @RequestParam
    public boolean showTopBar;
    /**
     * Only the values 4 and 6 change behaviour: they select event names, tracking ids and the
     * fb_source prefix; any other value leaves those empty or unsent.
     */
    @RequestParam("way_type")
    public int wayType;
    /**
     * When non-empty, its first entry is the member type used by reportVipEvent, and the whole
     * array is looked up for the member-state event sent on every page load.
     */
    @RequestParam
    public Integer[] memberTypes;
    @RequestParam("navUrl")
    public String[] coursePrefixs;

    /**
     * Stays 0 until the first page arrives with valid member types on its first episode; it is
     * then the member_type sent when the filter button is tapped.
     */
    public int defaultMemberType;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.episode_num)
    public TextView episodeNum;
    @BindView(R.id.content_container)
    public ViewGroup contentContainer;
    @BindView(R.id.filter_label_container)
    public ViewGroup filterLabelContainer;
    @BindView(R.id.list_view)
    public ListViewWithLoadMore listView;
    @BindView(R.id.vip_tip)
    public TextView vipTip;
    @BindView(R.id.vip_info_btn)
    public TextView vipInfoBtn;
    @BindView(R.id.vip_bg)
    public View vipBg;
    @BindView(R.id.header_vip)
    public View headerVip;
    public CourseFilterLabelView courseFilterView;
    /**
     * Paging offset sent with each request; after a successful page it is set to the adapter's
     * item count, e.g. 30 after two full pages of 15.
     */
    public int offset = 0;
    public MemberEpisodeAdapter adapter;

    /**
     * Builds analytics params: "title" maps to the screen title, and each state adds its member
     * type as a string key with a member or non-member label, e.g. type 3 member and type 5 not
     * gives {"title": title, "3": "会员", "5": "非会员"}. A repeated type keeps the label of the later
     * state.
     */
    public final HashMap buildMemberStateMap(List<UserMemberState> userMemberStates) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put("title", this.title);
        for (UserMemberState memberState : userMemberStates) {
            String tip = memberState.isMember() ? "会员" : "非会员";
            map.put(String.valueOf(memberState.getMemberType()), tip);
        }
        return map;
    }

    /**
     * Chooses the member type from memberTypes[0], else from the first episode's first valid
     * member type, else 0; a negative type stops without sending. The event name is set only for
     * wayType 4 or 6.
     */
    public static void reportVipEvent(int wayType, Integer[] memberTypes, BaseRsp<List<MemberEpisode>> baseRsp) {
        if (baseRsp == null) {
            return;
        }
        // Read before the asynchronous member-state lookup so the callback sends the total from
        // this response.
        int totalCount = baseRsp.getTotal();
        int memberType;
        if (!CollectionUtils.isEmptyArray(memberTypes)) {
            memberType = memberTypes[0];
        } else if (CollectionUtils2.isNotEmpty(baseRsp.getData())
                && baseRsp.getData().get(0) != null
                && !CollectionUtils.isEmptyArray(baseRsp.getData().get(0).getValidMemberTypes())) {
            memberType = baseRsp.getData().get(0).getValidMemberTypes()[0];
        } else {
            memberType = 0;
        }
        if (memberType < 0) {
            return;
        }
        // A null state leaves out the vip type, status and end date, but the module name and
        // course count are still sent.
        VipEventUtils.loadMemberState(memberType, userMemberState -> {
            String eventName = null;
            switch (wayType) {
                case 4:
                    eventName = "fb_vip_class_listpage";
                    break;
                case 6:
                    eventName = "fb_vip_examinfo_listpage";
                    break;
            }
            EventBuilder eventBuilder = EventBuilder.obtain();
            if (userMemberState != null) {
                eventBuilder.putNumber("vip_type", userMemberState.getMemberType());
                eventBuilder.putString("vip_status", userMemberState.isMember() ? "会员" : "非会员");
                eventBuilder.putDate("vip_enddate", userMemberState.getExpireTime());
            }
            eventBuilder.putString("vip_rights_module", "考情分析");
            eventBuilder.putNumber("course_number", totalCount);
            eventBuilder.sendAndRecycleLocal(eventName);
        });
    }

    /**
     * Subscribes to material-download success so onBroadcast can redraw rows whose download state
     * changed.
     */
    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        BroadcastRegistry broadcastRegistry = super.createBroadcastRegistry();
        broadcastRegistry.register("action.download.material.succ", this);
        return broadcastRegistry;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vip_member_episode_list_activity;
    }

    /**
     * Does nothing for a null or empty array. Otherwise it picks the first state in which the user
     * is a member; if none is, it uses the first state's type, e.g. [5 not member, 3 member] gives
     * isMember true and type 3. An empty result gives non-member with type 0.
     */
    public final void fetchMemberState(Integer[] types) {
        if (!CollectionUtils.isEmpty(types)) {
            VipMemberManager.getInstance().getMemberStates(Arrays.asList(types)).subscribe(new ApiObserverNew<List<UserMemberState>>(this) {
                @Override
                public void onData(List<UserMemberState> data) {
                    boolean isMember = false;
                    int firstMemberType = 0;
                    // Find-first loop: breaks on the first member state or when the iterator runs
                    // out.
                    Iterator<UserMemberState> it = data.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            UserMemberState memberState = it.next();
                            if (memberState.isMember()) {
                                isMember = true;
                                firstMemberType = memberState.getMemberType();
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (!isMember && data.size() > 0) {
                        firstMemberType = data.get(0).getMemberType();
                    }
                    // Left empty for wayType values other than 4 and 6, so the pay page then
                    // receives an empty fb_source.
                    String fb_source = "";
                    if (6 == MemberEpisodeListActivity.this.wayType) {
                        fb_source = "member_state_".concat(CourseManager.getInstance().getCurrentPrefix());
                    } else if (4 == MemberEpisodeListActivity.this.wayType) {
                        fb_source = "member_lecture_".concat(CourseManager.getInstance().getCurrentPrefix());
                    }
                    MemberEpisodeListActivity.this.showMemberTip(isMember, firstMemberType, fb_source);
                }
            });
        }
    }

    /**
     * Used for load-more and filter reloads, which need no completion callback.
     */
    public final void loadPage(String nextPage) {
        loadPageWithCallback(nextPage, null);
    }

    /**
     * Requests 15 episodes from the current offset, with nextPage carrying the filter remarks (""
     * when unfiltered), and starts a separate member-state lookup in parallel with it.
     */
    public final void loadPageWithCallback(String nextPage, MemberEpisodeListActivity.EpisodeLoadCallback callback) {
        this.listView.updateLoading(true);
        this.listView.setLoading(true);
        showContentLoading();
        MemberLectureApi.getInstance().getEpisodes(this.lectureId, nextPage, this.offset, 15).subscribe(new ApiObserverNew<BaseRsp<List<MemberEpisode>>>(
                this) {
            @Override
            public void onData(BaseRsp<List<MemberEpisode>> data) {
                // the vip event is only reported for the first unfiltered page
                if (MemberEpisodeListActivity.this.offset <= 0 && StringUtils2.isEmpty(nextPage)) {
                    MemberEpisodeListActivity.reportVipEvent(MemberEpisodeListActivity.this.wayType, MemberEpisodeListActivity.this.memberTypes, data);
                }
                StatisticsLogger.track("20014004");
                MemberEpisodeListActivity.this.listView.setLoading(false);
                ViewStateHelper.removeProgress(MemberEpisodeListActivity.this.contentContainer);
                List<MemberEpisode> episodeList = data.getData();
                // A null list or one shorter than 15 marks the last page and removes load-more; a
                // full page registers load-more to repeat the same nextPage, with offset advanced
                // below.
                if (episodeList == null || episodeList.size() < 15) {
                    MemberEpisodeListActivity.this.listView.clearLoadMore();
                } else {
                    MemberEpisodeListActivity.this.listView.setOnLoadMoreListener(() -> MemberEpisodeListActivity.this.loadPage(nextPage));
                }
                MemberEpisodeListActivity.this.adapter.appendItems(episodeList);
                MemberEpisodeListActivity.this.adapter.notifyDataSetChanged();
                // Must follow appendItems so the next request starts after every row already
                // shown.
                MemberEpisodeListActivity.this.offset = MemberEpisodeListActivity.this.adapter.getDataSize();
                if (MemberEpisodeListActivity.this.adapter.getDataSize() == 0) {
                    MemberEpisodeListActivity.this.showEmptyCourseList();
                }
                // Shows the server's total count, not the number of rows loaded so far.
                MemberEpisodeListActivity.this.episodeNum.setText(String.format(MemberEpisodeListActivity.this.getString(R.string.vip_episode_num), data.getTotal()));
                // The callback runs only after a successful load; handleError never calls it.
                if (callback != null) {
                    callback.onLoaded(episodeList);
                }
            }

            // Stops the loading state and shows the empty view only if nothing is loaded, so
            // earlier pages stay visible after a failed load-more.
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                MemberEpisodeListActivity.this.listView.setLoading(false);
                ViewStateHelper.removeProgress(MemberEpisodeListActivity.this.contentContainer);
                if (MemberEpisodeListActivity.this.adapter.getDataSize() == 0) {
                    MemberEpisodeListActivity.this.showEmptyCourseList();
                }
            }
        });
        // Runs on every call, load-more and filter reloads included, so event 10013003 is sent
        // once per page request when memberTypes is non-empty.
        if (!CollectionUtils.isEmpty(this.memberTypes)) {
            VipMemberManager.getInstance().getMemberStates(Arrays.asList(this.memberTypes)).subscribe(new ApiObserverNew<List<UserMemberState>>(this) {
                @Override
                public void onData(List<UserMemberState> data) {
                    StatisticsLogger.getInstance().onEventWithParams(MemberEpisodeListActivity.this, "10013003", MemberEpisodeListActivity.this.buildMemberStateMap(data));
                }
            });
        }
    }

    /**
     * Creates the filter view lazily on the first call. Choosing a label resets offset, clears and
     * redraws the list, reloads from the start with the label's remarks and hides the panel.
     * Labels are requested only while the view reports they are not yet loaded, and the callback
     * passed to loadLabels hides the title bar's right button.
     */
    public final void toggleFilterLabel(boolean isShow) {
        if (this.courseFilterView == null) {
            this.courseFilterView = new CourseFilterLabelView(this, this.filterLabelContainer, remarks -> {
                MemberEpisodeListActivity.this.offset = 0;
                MemberEpisodeListActivity.this.adapter.clearItems();
                MemberEpisodeListActivity.this.adapter.notifyDataSetChanged();
                MemberEpisodeListActivity.this.loadPage(remarks);
                MemberEpisodeListActivity.this.filterLabelContainer.setVisibility(View.GONE);
            });
        }
        if (!this.courseFilterView.isLoaded()) {
            this.courseFilterView.loadLabels(this.lectureId, () -> MemberEpisodeListActivity.this.titleBar.setRightVisible(false));
        }
        ViewGroup viewGroup = this.filterLabelContainer;
        // Visibility alone is switched here; the filter view and its labels are kept between
        // toggles.
        viewGroup.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Must run before any page load, because the adapter that loadPageWithCallback appends to is
     * created here.
     */
    public final void initViews() {
        this.titleBar.setTitle(this.title);
        this.titleBar.setRightImageResId(R.drawable.vip_course_filter);
        this.titleBar.setListener(new TitleBar.NoOpTitleBarListener() {
            @Override
            public void onRightClick() {
                super.onRightClick();
                // Works as a toggle: the panel opens if it is not visible and closes otherwise.
                MemberEpisodeListActivity.this.toggleFilterLabel(MemberEpisodeListActivity.this.filterLabelContainer.getVisibility() != View.VISIBLE);
                if (6 == MemberEpisodeListActivity.this.wayType) {
                    StatisticsLogger.trackWithId(10012910L, "member_type", MemberEpisodeListActivity.this.defaultMemberType);
                } else if (4 == MemberEpisodeListActivity.this.wayType) {
                    StatisticsLogger.trackWithId(10012908L, "member_type", MemberEpisodeListActivity.this.defaultMemberType);
                }
            }
        });
        // Tapping the container itself closes the filter panel.
        this.filterLabelContainer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MemberEpisodeListActivity.this.filterLabelContainer.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.adapter = new MemberEpisodeAdapter(this);
        // Starts from an empty list so later appendItems calls have a list to add to.
        this.adapter.setItems(new ArrayList());
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                StatisticsLogger.track("fb_episode_list_page_open_item");
                MemberEpisode memberEpisode = MemberEpisodeListActivity.this.adapter.getItem(position);
                // A missing item or episode detail opens nothing.
                if (memberEpisode == null || memberEpisode.getEpisodeDetail() == null) {
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                    return;
                }
                Episode episode = memberEpisode.getEpisodeDetail();
                // An episode that allows no audition and for which the user is not qualified shows
                // the privilege dialog instead of opening.
                if (!episode.isCanAudition() && !memberEpisode.isQualified()) {
                    MemberEpisodeListActivity.this.showPrivilegeDialog(memberEpisode);
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                    return;
                }
                // Play status 0 opens nothing, 2 shows the "preparing" dialog, and any other
                // status opens the episode through RouteLauncher.
                if (episode.getPlayStatus() == 0) {
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                } else if (episode.getPlayStatus() == 2) {
                    MemberEpisodeListActivity.this.presenter.showDialog(MemberEpisodeListActivity.ConvertingEpisodeUnavailableDialog.class);
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                } else {
                    RouteLauncher.openEpisode(MemberEpisodeListActivity.this, MemberEpisodeListActivity.this.kePrefix, episode);
                    // Replay tracking: media type 0 counts when play status is not 1; media type 1
                    // always counts and, when the episode has valid member types, also sends event
                    // 10013004 with their member states.
                    if (episode.getMediaType() == 0 && 1 != episode.getPlayStatus()) {
                        StatisticsLogger.track("replay");
                    }
                    if (1 == episode.getMediaType()) {
                        StatisticsLogger.track("replay");
                        if (!CollectionUtils.isEmpty(memberEpisode.getValidMemberTypes())) {
                            VipMemberManager.getInstance().getMemberStates(Arrays.asList(memberEpisode.getValidMemberTypes())).subscribe(new ApiObserverNew<List<UserMemberState>>(MemberEpisodeListActivity.this) {
                                @Override
                                public void onData(List<UserMemberState> data) {
                                    StatisticsLogger.getInstance().onEventWithParams(MemberEpisodeListActivity.this, "10013004", MemberEpisodeListActivity.this.buildMemberStateMap(data));
                                }
                            });
                        }
                    }
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                }
            }
        });
    }

    public final void showContentLoading() {
        ViewStateHelper.showLoading(this.contentContainer);
    }

    public final void showEmptyCourseList() {
        ViewStateHelper.showEmpty(this.contentContainer, "获取课时列表为空");
    }

    /**
     * For non-members it shows the pay button, switches vipBg to the full tip background and shows
     * the header; the button opens /member/pay with the given fb_source and memberType. For
     * members the button and header are hidden and vipBg is not changed.
     */
    public final void showMemberTip(boolean isMember, final int memberType, final String fb_source) {
        this.vipTip.setText(isMember ? "亲爱的会员，这是你专属的课程权益" : "成为知行会员 精选课程免费看");
        if (!isMember) {
            this.vipInfoBtn.setVisibility(View.VISIBLE);
            this.vipInfoBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Router.getInstance().open(MemberEpisodeListActivity.this.getBaseContext(), new RouteRequest.RouteRequestBuilder().path("/member/pay").param("fb_source", fb_source).param("memberType", memberType).build());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            this.vipBg.setBackgroundResource(R.drawable.vip_member_tip_full_bg);
            this.headerVip.setVisibility(View.VISIBLE);
            return;
        }
        this.vipInfoBtn.setVisibility(View.GONE);
        this.headerVip.setVisibility(View.GONE);
    }

    /**
     * Builds fb_source from wayType the same way as fetchMemberState, and dismisses any dialog the
     * dialog manager is showing before opening the member dialog.
     */
    public final void showPrivilegeDialog(final MemberEpisode memberEpisode) {
        String fb_source = "";
        if (6 == this.wayType) {
            fb_source = "member_state_".concat(CourseManager.getInstance().getCurrentPrefix());
        } else if (4 == this.wayType) {
            fb_source = "member_lecture_".concat(CourseManager.getInstance().getCurrentPrefix());
        }
        getDialogManager().dismissDialog();
        showMemberDialog(this, memberEpisode.getPrivilegePopInfo(), memberEpisode.getValidMemberTypes(), fb_source, this.wayType);
    }

    /**
     * Static so it needs only a Context; a dialog manager is passed only when the context is a
     * BaseActivity, otherwise null.
     */
    public static void showMemberDialog(Context context, String privilegePopInfo, Integer[] validMemberTypes, String fb_source, int wayType) {
        new BaseDialog(context, context instanceof BaseActivity ? ((BaseActivity) context).getDialogManager() : null, null) {
            @Override
            public void onCreate(Bundle onCreate) {
                super.onCreate(onCreate);
                int memberId;
                // The first valid member type, or 0 when there are none, is the member_type
                // tracked for wayType 6 or 4.
                if (!CollectionUtils.isEmptyArray(validMemberTypes)) {
                    memberId = validMemberTypes[0];
                } else {
                    memberId = 0;
                }
                if (6 == wayType) {
                    StatisticsLogger.trackWithId(10012909L, "member_type", memberId);
                } else if (4 == wayType) {
                    StatisticsLogger.trackWithId(20014005L, "member_type", memberId);
                }
                View contentView = getLayoutInflater().inflate(R.layout.vip_more_about_member, null);
                ViewHelper2 vh = new ViewHelper2(contentView);
                vh.setText(R.id.text, privilegePopInfo);
                vh.setClickListener(R.id.more, new View.OnClickListener() {
                    public void onClick(View view) {
                        dismiss();
                        // Without valid member types the pay page gets the current course prefix
                        // as tiCourse instead of a memberType.
                        if (CollectionUtils.isEmptyArray(validMemberTypes)) {
                            Router.getInstance().open(getContext(), new RouteRequest.RouteRequestBuilder().path("/member/pay").param("fb_source", fb_source).param("tiCourse", CourseManager.getInstance().getCurrentPrefix()).build());
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        Router.getInstance().open(getContext(), new RouteRequest.RouteRequestBuilder().path("/member/pay").param("fb_source", fb_source).param("memberType", validMemberTypes[0]).build());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                // A tap anywhere on the content view dismisses the dialog; touches outside and
                // back also cancel it.
                contentView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                setContentView(contentView);
                setCanceledOnTouchOutside(true);
                setCancelable(true);
            }
        }.show();
    }

    @Override
    public void onBroadcast(Intent intent) {
        if ("action.download.material.succ".equals(intent.getAction())) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Message dialog with a single confirm label; the negative text is null.
     */
    public static class ConvertingEpisodeUnavailableDialog extends FbAlertDialogFragment {

        @Override
        public String getMessage() {
            return "课时正在准备中，稍后可回放收看";
        }

        @Override
        public String getNegativeText() {
            return null;
        }

        @Override
        public String getPositiveText() {
            return getString(R.string.confirm);
        }
    }

    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        // Checked before initViews, so an invalid lecture id finishes the activity without
        // building the list or sending any request.
        if (this.lectureId <= 0) {
            ToastUtils.show(getString(R.string.illegal_call));
            finish();
            return;
        }
        StatisticsLogger.trackWithId(10013003L);
        initViews();
        // The first page decides defaultMemberType from the first episode's first valid member
        // type; if that episode has none, the value stays 0 and fetchMemberState gets an empty or
        // null array and leaves the tip unchanged.
        loadPageWithCallback("", new MemberEpisodeListActivity.EpisodeLoadCallback() {
            @Override
            public void onLoaded(List<MemberEpisode> episodes) {
                if (episodes != null && episodes.size() > 0) {
                    Integer[] validMemberTypes = episodes.get(0).getValidMemberTypes();
                    if (!CollectionUtils.isEmpty(validMemberTypes)) {
                        MemberEpisodeListActivity.this.defaultMemberType = validMemberTypes[0];
                    }
                    if (6 == MemberEpisodeListActivity.this.wayType) {
                        StatisticsLogger.trackWithId(10012909L, "member_type", MemberEpisodeListActivity.this.defaultMemberType);
                    } else if (4 == MemberEpisodeListActivity.this.wayType) {
                        StatisticsLogger.trackWithId(10012907L, "member_type", MemberEpisodeListActivity.this.defaultMemberType);
                    }
                    MemberEpisodeListActivity.this.fetchMemberState(validMemberTypes);
                }
            }
        });
        // Creates the filter view and starts loading its labels early while keeping the panel
        // hidden.
        toggleFilterLabel(false);
    }

    /**
     * Receives the episode list of a successful page, which may be null.
     */
    public interface EpisodeLoadCallback {
        void onLoaded(List<MemberEpisode> list);
    }

    /**
     * Binds each row to a MemberEpisodeItemView and gives it the lecture's kePrefix and the
     * episode's audition flag.
     */
    public class MemberEpisodeAdapter extends BaseListAdapter<MemberEpisode> {
        @Override
        public int getItemLayoutId() {
            return R.layout.vip_member_episode_item;
        }

        @Override
        public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
            return new MemberEpisodeItemView(this.context);
        }

        public MemberEpisodeAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindView(int position, View view) {
            MemberEpisodeItemView itemView = (MemberEpisodeItemView) view;
            final MemberEpisode memberEpisode = getItem(position);
            // The check passed to the row returns true for a qualified user; otherwise it shows
            // the privilege dialog and returns false.
            itemView.bindEpisode(1, memberEpisode, kePrefix, () -> {
                if (memberEpisode.isQualified()) {
                    return true;
                }
                MemberEpisodeListActivity.this.showPrivilegeDialog(memberEpisode);
                return false;
            }, memberEpisode.isHasAudition());
        }
    }
}
