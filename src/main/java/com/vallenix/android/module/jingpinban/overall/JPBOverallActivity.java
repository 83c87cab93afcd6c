/*
 * Shows a user's overall data page for one lecture: avatar, name, student number, a category
 * chart, a grid of service stats and an optional smart-pen entry. onCreate sets up a transparent
 * status bar in light mode and records a page enter. It then requests the Overall for lectureId
 * and, when it arrives, runs bindUserInfo and bindPrimeServices on it. initTitleBar is called
 * right after subscribing and does not depend on that data. The title bar offers customer service,
 * back, a lecture-switch dialog and the home page, and fades its background in as the page
 * scrolls.
 */
package com.vallenix.android.module.jingpinban.overall;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.Overall;
import com.vallenix.android.module.jingpinban.common.PrimeLecture;
import com.vallenix.android.module.jingpinban.overall.categorychat.CategoryChatView;
import com.vallenix.android.module.jingpinban.overall.categorydetail.CategoryDetailDialog;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.JpbApiManager;
import unnamed.DensityUtils2;
import unnamed.DimenUtils;
import unnamed.ViewExposureTracker;
import unnamed.JsonUtils2;
import unnamed.PrimeServiceStatAdapter;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;
import unnamed.StringUtils2;
import unnamed.TrackHelper;
import unnamed.UserManager;
import unnamed.ViewHelper2;
import unnamed.CollectionUtils2;

@Route("/jingpinban/overall/{lectureId}")
public class JPBOverallActivity extends BaseActivity {
    /**
     * tiCourse is forwarded unchanged to the switch dialog and to the home route that dialog
     * opens.
     */
    @RequestParam
    public String tiCourse;
    @RequestParam
    public String keCourse;
    @PathVariable
    public long lectureId;
    @RequestParam
    public String lectureName;
    /**
     * keFuConfig is optional; openKefuChat adds its params only when it, and for the account
     * params its nested config, are present.
     */
    @RequestParam
    public PrimeLecture.KeFuConfig keFuConfig;

    @BindView(R.id.avatar)
    public ImageView avatar;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.student_no)
    public TextView studentNo;
    @BindView(R.id.category_chat_view)
    public CategoryChatView categoryChatView;
    @BindView(R.id.smartpen_entry)
    public View smartPenEntry;
    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;

    @BindView(R.id.prime_service_list)
    public RecyclerView primeServiceListView;

    /**
     * Prefers the logged-in user's nickname, then the last four characters of their phone, then
     * defaultName. For an 11-character phone the substring starts at index 7; for a 3-character
     * phone Math.max clamps the start to 0 and the whole string is used. Empty strings count as
     * missing at each step.
     */
    public final String getDisplayName(String defaultName) {
        String nickName = "";
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            if (!StringUtils2.isEmpty(user.getNickname())) {
                nickName = user.getNickname();
            } else if (!StringUtils2.isEmpty(user.getPhone())) {
                String phone = user.getPhone();
                nickName = phone.substring(Math.max(phone.length() - 4, 0));
            }
        }
        return StringUtils2.isEmpty(nickName) ? defaultName : nickName;
    }

    public final void bindUserInfo(Overall overall) {
        // The pen entry is shown only when the overall carries a smart-pen config that supports
        // the pen. The exposure event below is sent only in that case, while the click listener is
        // attached either way.
        boolean showIntelligentPen = overall.smartpenConfig != null && overall.smartpenConfig.supportIntelligentPen;
        smartPenEntry.setVisibility(showIntelligentPen ? View.VISIBLE : View.GONE);
        smartPenEntry.setOnClickListener(v -> {
            TrackHelper.trackClick(v.getContext(), "smart.pen");
            Router.getInstance().open(this, "/smartpen/book/list");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (showIntelligentPen) {
            TrackHelper.trackExposure(smartPenEntry, "smart.pen");
        }

        // The nickname from the overall is only the fallback; the logged-in user's own nickname or
        // phone wins.
        name.setText(getDisplayName(overall.getUser() != null ? overall.getUser().getNickName() : ""));
        // Shows a fixed label followed by the student number, or empty text when the user lecture
        // is missing.
        studentNo.setText(overall.getUserPrimeLecture() != null ? "学号：" + overall.getUserPrimeLecture().studentNo : "");
        if (overall.getUser() != null) {
            Glide.with(avatar).load(overall.getUser().getAvatarUrl()).apply(new RequestOptions().circleCrop().error(R.drawable.user_avatar_default).placeholder(R.drawable.user_avatar_default)).into(avatar);
        }
        // Results with isInitClick set are ignored; any other tap opens the category detail dialog
        // for the tapped category and sends that category's click event.
        categoryChatView.bindOverall(overall, lectureId, 1, null, rsp -> {
            if (!rsp.isInitClick) {
                new CategoryDetailDialog(this, lectureId, overall, rsp.categoryPosWithChat).show();
                TrackHelper.trackClick(this, rsp.categoryPosWithChat.eventName);
                StatisticsLogger.trackWithId(60010092L);
            }
        });
    }

    /**
     * Lays the service stats out in a two-column grid. The decoration pulls items outward with
     * negative offsets, and the scroll listener asks the exposure tracker to recheck visibility
     * each time scrolling comes to rest.
     */
    public final void bindPrimeServices(Overall overall) {
        PrimeServiceStatAdapter primeServiceAdapter = new PrimeServiceStatAdapter(overall.getUserPrimeServiceStats(), lectureId);
        primeServiceListView.setLayoutManager(new GridLayoutManager(this, 2));
        primeServiceListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                int spanCount = 2;
                // Rounds up to whole rows: 5 items in 2 columns gives 3 rows.
                int totalRow = itemCount % spanCount == 0 ? itemCount / spanCount : itemCount / spanCount + 1;
                // Even positions (0, 2, 4, ...) count as isRightColumn and odd positions as
                // isLeftColumn, so each item takes one of the first two branches below.
                boolean isRightColumn = position == 0 || position % 2 == 0;
                boolean isLeftColumn = (position + 1) % 2 == 0;
                boolean isTop = position <= spanCount - 1;
                // True for every item in the last row: with 5 items, position 4 gives 4/2+1 = 3,
                // which equals totalRow; with 4 items, positions 2 and 3 both give 2.
                boolean isLast = totalRow == (position / 2) + 1;

                if (isRightColumn) {
                    outRect.right = -DensityUtils2.dp(7.5f);
                } else if (isLeftColumn) {
                    outRect.left = -DensityUtils2.dp(7.5f);
                } else {
                    outRect.left = -DensityUtils2.dp(3.75f);
                    outRect.right = -DensityUtils2.dp(3.75f);
                }

                // The first row gets a smaller negative top offset (3dp) than later rows (9dp),
                // and the last row mirrors this at the bottom.
                if (isTop) {
                    outRect.top = -DensityUtils2.dp(3);
                } else {
                    outRect.top = -DensityUtils2.dp(9);
                }

                if (isLast) {
                    outRect.bottom = -DensityUtils2.dp(3);
                } else {
                    outRect.bottom = -DensityUtils2.dp(9);
                }
            }
        });
        primeServiceListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ViewExposureTracker.forView(recyclerView).scheduleCheck();
                }
            }
        });
        primeServiceListView.setAdapter(primeServiceAdapter);
    }

    /**
     * Each click handler sends its own track event before acting and reports the click to the
     * Sensors helper afterwards.
     */
    public final void initTitleBar() {
        View titleBar = findViewById(R.id.title_bar);
        ViewHelper2 viewHelper = new ViewHelper2(titleBar);
        viewHelper.setClickListener(R.id.kefu, v -> {
            TrackHelper.trackClick(v.getContext(), "mydata.service");
            openKefuChat();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewHelper.setClickListener(R.id.back, v -> {
            TrackHelper.trackClick(v.getContext(), "mydata.back");
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewHelper.setClickListener(R.id.history, v -> {
            TrackHelper.trackClick(v.getContext(), "mydata.history");
            // The chosen lecture reopens the home route with CLEAR_TOP, passing the current
            // tiCourse and a history source marker.
            new SwitchDialog(this, dialogManager, item -> {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath("/jingpinban/home");
                builder.addParam("tiCourse", tiCourse);
                builder.addParam("lectureId", item.getId());
                builder.addParam("source", "jpbhistory");
                builder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                RouteRequest request = builder.build();
                Router.getInstance().open(this, request);
            }).show(true, lectureId, tiCourse);
            StatisticsLogger.trackWithId(60010033L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewHelper.setClickListener(R.id.home, v -> {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/home");
            builder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            RouteRequest request = builder.build();
            Router.getInstance().open(this, request);
            StatisticsLogger.trackWithId(60010035L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        View titleBarShadow = titleBar.findViewById(R.id.title_bar_shadow);
        View titleBarBg = findViewById(R.id.title_bar_bg);
        // Any positive scroll makes the background white and shows the shadow. Alpha then rises
        // linearly over the first 44dp, so a 22dp scroll gives 0.5, and anything past 44dp is
        // capped at 1.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int bgColor = (scrollY > 0) ? 0xFFFFFFFF : 0x0;
            titleBarBg.setBackgroundColor(bgColor);
            titleBarShadow.setVisibility(scrollY > 0 ? View.VISIBLE : View.INVISIBLE);

            float alpha = scrollY * 1f / DimenUtils.dpToPx(44);
            titleBarBg.setAlpha(Math.min(1, alpha));
            titleBarShadow.setAlpha(Math.min(1, alpha));
        });
        // Page views for the three title-bar actions are logged once, when the title bar is set
        // up, not on each click.
        TrackHelper.trackPageView(this, "mydata.back");
        TrackHelper.trackPageView(this, "mydata.history");
        TrackHelper.trackPageView(this, "mydata.service");
    }

    /**
     * Opens customer service chat. orderInfo carries the lecture's content name as the JSON title,
     * and imAccount and skillGroup are added only when non-empty.
     */
    public final void openKefuChat() {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/kefu/chat");
        if (keFuConfig != null) {
            builder.addParam("orderInfo", JsonUtils2.toJson(new OrderInfo(keFuConfig.contentName)));
        }
        if (keFuConfig != null && keFuConfig.config != null) {
            if (CollectionUtils2.isNotEmpty(keFuConfig.config.imAccount)) {
                builder.addParam("imAccount", keFuConfig.config.imAccount);
            }
            if (CollectionUtils2.isNotEmpty(keFuConfig.config.skillGroup)) {
                builder.addParam("skillGroup", keFuConfig.config.skillGroup);
            }
        }
        RouteRequest request = builder.build();
        Router.getInstance().open(this, request);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_overall_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These calls run before any content is bound, so the page draws under a transparent
        // status bar in light mode from the start.
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightMode(getWindow());

        TrackHelper.trackPageEnter(this, lectureId, lectureName, keCourse);

        // Binding happens only when onRspData delivers an Overall, so the views stay unfilled if
        // the request brings no data.
        JpbApiManager.getInstance().getOverall(lectureId).subscribe(new RspObserver<Overall>(this) {
            @Override
            public void onRspData(@NonNull Overall overall) {
                bindUserInfo(overall);
                bindPrimeServices(overall);
            }
        });
        initTitleBar();
    }

    /**
     * Serialized by JsonUtils2 into the orderInfo route param; only the title is set.
     */
    public static class OrderInfo extends BaseData {
        public String title;

        public OrderInfo(String title) {
            this.title = title;
        }
    }
}
