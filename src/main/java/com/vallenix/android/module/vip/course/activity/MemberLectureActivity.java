/*
 * Shows a member course as a two-column grid of lecture sets with a tab bar and a VIP banner. The
 * route supplies courseId and kePrefix, and memberTypes arrives as a request parameter. onCreate
 * builds the adapter and grid first, then starts loading the lecture for courseId, then sends a
 * page-view event. On success, showLecture logs whether the user is a member, updates the banner,
 * fills items with a full-width label per set followed by that set's cards, and links each tab to
 * its label row. On failure, an empty-state message replaces the content. The adapter, the span
 * lookup and the item spacing all read the shared items list.
 */
package com.vallenix.android.module.vip.course.activity;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.course.data.MemberLecture;
import com.vallenix.android.module.vip.course.ui.MemberLectureLabelView;
import com.vallenix.android.module.vip.course.ui.MemberLectureSetCardView;
import com.vallenix.android.module.vip.utils.VipEventUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.ui.tablayout.TabLayoutOnePage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ArrayUtils;
import unnamed.IntArrayUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;
import unnamed.VipCourseApi;
import unnamed.ViewStateHelper;
import com.drakeet.multitype.MultiTypeAdapter;

@Route({"/{kePrefix}/member/lecture/{courseId}"})
public class MemberLectureActivity extends BaseActivity {

    @PathVariable
    public int courseId;
    @PathVariable
    public String kePrefix;
    @BindView(R.id.tab_layout)
    public TabLayoutOnePage tabLayoutOnePage;
    @BindView(R.id.content_container)
    public ViewGroup contentContainer;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.vip_tip)
    public TextView vipTip;
    @BindView(R.id.vip_info_btn)
    public TextView vipInfoBtn;

    // Only the first entry is used, and only for the page-view event.
    @RequestParam
    public int[] memberTypes;

    public MultiTypeAdapter adapter;
    public GridLayoutManager layoutManager;

    // Holds labels and lecture summaries in display order; the span lookup indexes it by adapter
    // position, so it must match what the adapter was given.
    public List<Object> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the load starts, so the adapter and layout manager exist when the response
        // callback calls setItems.
        initRecycler();
        loadLecture();
        trackPageView(memberTypes);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vip_member_lecture_activity;
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setTransparent(getWindow());
        // An all-zero ARGB colour makes the status bar fully transparent over the content.
        StatusBarUtils.setColor(getWindow(), 0x00000000);
        StatusBarUtils.setLightStatusBar(getWindow());
    }

    public final void loadLecture() {
        VipCourseApi.getInstance().getMemberLecture(courseId).subscribe(new ApiObserverNew<BaseRsp<MemberLecture>>(this) {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                // After the base observer has handled the error, the page shows a load-failure
                // message in contentContainer.
                showLoadError();
            }

            @Override
            public void onData(BaseRsp<MemberLecture> lectureRsp) {
                showLecture(lectureRsp.getData());
            }
        });
    }

    public final void trackPageView(int[] memberTypes) {
        // With no member types, no page view is sent; otherwise the member state for
        // memberTypes[0] is loaded, and the event is built and sent in the callback.
        if(IntArrayUtils.isEmpty(memberTypes)){
            return;
        }
        VipEventUtils.loadMemberState(memberTypes[0], state -> {
            VipEventUtils.createVipRightsEvent("会员课程", state)
                    .sendAndRecycleLocal("fb_vip_class_pageview");
        });
    }

    public final void showLecture(MemberLecture lecture) {
        final Map<String, String> map = new HashMap<>();
        // The event records member or non-member status, depending on lecture.qualified.
        map.put("type", lecture.qualified ? "会员" : "非会员");
        StatisticsLogger.getInstance().onEventWithParams(this, "20014001", map);
        // The purchase button is shown only to users who do not qualify; tikuPrefix becomes the
        // course parameter for the pay page.
        updateVipTip(!lecture.qualified, lecture.tikuPrefix);

        // With no lecture sets, the adapter still gets the current items, but no tabs are set up.
        if (ArrayUtils.isEmptyArray(lecture.memberLectureSets)) {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            return;
        }
        // setup tabLayoutOnePage
        List<String> tabTitles = new ArrayList<>();
        for (MemberLecture.MemberLectureSet set : lecture.memberLectureSets) {
            tabTitles.add(set.title);
        }
        // Maps each tab index to the adapter position of its set's label. For example, if set 0
        // has 3 lectures, its label is at 0 and set 1's label is at 4, giving {0→0, 1→4}.
        Map<Integer, Integer> tabToPosition = new HashMap<>();
        for (int i = 0; i < lecture.memberLectureSets.length; i++) {
            MemberLecture.MemberLectureSet set = lecture.memberLectureSets[i];
            items.add(new MemberLectureLabelView.Data(set.title, set.brief));
            // Taken right after the label is added, so size minus one is that label's position.
            tabToPosition.put(i, items.size() - 1);
            if(!ArrayUtils.isEmptyArray(set.memberLectures)) {
                for (MemberLectureSetCardView.LectureSetSummary lectureSetSummary : set.memberLectures) {
                    // Writes the route prefix and the set title into each summary object from the
                    // response, so each card can read them.
                    lectureSetSummary.kePrefix = kePrefix;
                    lectureSetSummary.categoryTitle = set.title;
                }
                // The cards follow their label in response order; a set without lectures adds only
                // its label.
                items.addAll(Arrays.asList(set.memberLectures));
            }
        }
        setupTabs(tabTitles, tabToPosition);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public final void showLoadError() {
        ViewStateHelper.showEmpty(contentContainer, "获取会员课程失败");
    }

    public final void initRecycler() {
        adapter = new MultiTypeAdapter();
        adapter.register(MemberLectureLabelView.Data.class, new MemberLectureLabelView());
        adapter.register(MemberLectureSetCardView.LectureSetSummary.class, new MemberLectureSetCardView());
        // Two spans per row, so cards sit two side by side.
        layoutManager = new GridLayoutManager(this, 2);
        final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Labels take both spans (a full row) and cards take one (half a row). The
                // position indexes items directly.
                return items.get(position) instanceof MemberLectureLabelView.Data ? 2 : 1;
            }
        };
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                final int padding = ViewStateHelper.toDp(2);
                int pos = parent.getChildAdapterPosition(view);
                // Only half-width cards get spacing: the padding value on both sides and twice
                // that below. Labels get no offsets.
                if (spanSizeLookup.getSpanSize(pos) == 1) {
                    outRect.left = padding;
                    outRect.right = padding;
                    outRect.bottom = padding * 2;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public final void setupTabs(List<String> tabTitles, Map<Integer, Integer> tabToPosition) {
        // Passes the titles and the label positions, so tab i corresponds to the row at
        // tabToPosition.get(i).
        tabLayoutOnePage.setupWithRecyclerView(recyclerView, tabTitles, tabToPosition);
        tabLayoutOnePage.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView titleTextView = TabLayout.getTabTextView(tab);
                titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // An unselected tab goes back to normal weight at 14dp.
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView titleTextView = TabLayout.getTabTextView(tab);
                titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // The selected tab is bold and 1dp larger than the unselected ones.
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public final void updateVipTip(boolean isNotVip, String tiCourse) {
        vipTip.setText(isNotVip ? "开通会员，观看相应精选课程" : "亲爱的会员，这是你专属的课程权益");
        if (isNotVip) {
            vipInfoBtn.setVisibility(View.VISIBLE);
            // On click, the handler logs the event, opens /member/pay with tiCourse, and sets
            // fb_source to "member_lecture_" plus tiCourse; for a prefix "x", that is
            // "member_lecture_x".
            vipInfoBtn.setOnClickListener(v -> {
                StatisticsLogger.track("20014001");
                Router.getInstance().navigate(getBaseContext(),
                        new RouteRequest.RouteRequestBuilder()
                                .path("/member/pay")
                                .param("tiCourse", tiCourse)
                                .param("fb_source", "member_lecture_" + tiCourse)
                                .build());
                // Reports the click to Sensors Data auto-tracking after navigation has been
                // requested.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // GONE removes the button from the layout, not just from view, so it takes up no space
            // for members.
            vipInfoBtn.setVisibility(View.GONE);
        }
    }
}
