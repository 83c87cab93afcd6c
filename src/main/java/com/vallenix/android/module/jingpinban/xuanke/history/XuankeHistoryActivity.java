/*
 * Lists the selection-task history for the lecture whose id arrives as a route path variable.
 * `onCreate` loads the layout and requests the summaries through `XuankeApi`. A failed request
 * closes the screen, and a successful one hands the list to `initList`, which builds the
 * `RecyclerView`. The status bar starts transparent with dark icons, and the scroll listener in
 * `initList` switches the title bar between a transparent look at the top and a white look once
 * the list scrolls.
 */
package com.vallenix.android.module.jingpinban.xuanke.history;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.StatusBarUtils;
import unnamed.XuankeApi;
import unnamed.XuankeHistoryAdapter;

@Route("/jingpinban/lessonArrangement/history/{lectureId}")
public class XuankeHistoryActivity extends BaseActivity {

    /**
     * Filled from the `{lectureId}` segment of the route and used as the argument to
     * `getSummaries`.
     */
    @PathVariable
    public long lectureId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jpb_xuanke_history_activity);

        findViewById(R.id.back_img).setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        XuankeApi.getInstance()
                .getSummaries(lectureId)
                .subscribe(new BaseRspObserver<List<XuankeSummary>>(this) {
                    @Override
                    public void onErrorResult(int errorCode, Throwable throwable) {
                        super.onErrorResult(errorCode, throwable);
                        // On any error the activity closes, because no list is shown without data.
                        finish();
                    }

                    @Override
                    public void onRspData(List<XuankeSummary> summaries) {
                        initList(summaries);
                    }
                });
    }

    /**
     * Overrides the base title bar setup so the status bar sits transparently over the content,
     * with dark icons for the initial top-of-list state.
     */
    @Override
    public void initTitleBar() {
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setDarkStatusIcons(getWindow());
    }

    /**
     * Runs once per successful response. It attaches a linear adapter over `summaries`, a
     * decoration and a scroll listener that restyles the header as the list moves.
     */
    public final void initList(List<XuankeSummary> summaries) {
        RecyclerView list = findViewById(R.id.xuanke_history_list);
        View titleBar = findViewById(R.id.title_bar);
        ImageView backImage = findViewById(R.id.back_img);

        list.setLayoutManager(new LinearLayoutManager(this));
        XuankeHistoryAdapter adapter = new XuankeHistoryAdapter(summaries);
        list.setAdapter(adapter);

        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Spacing by adapter position: item 0 gets no top offset, item 1 gets 5 dp, and every
            // item from 2 on gets −15 dp, overlapping the one above. A view with no adapter
            // position (−1) matches no branch and keeps whatever offset `super` set.
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int index = parent.getChildAdapterPosition(view);
                if (index == 0) {
                    outRect.top = 0;
                } else if (index == 1) {
                    outRect.top = DensityUtils.dp(5.0F);
                } else if (index >= 2) {
                    outRect.top = -DensityUtils.dp(15.0F);
                }
            }
        });

        list.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                View firstChild = recyclerView.getChildAt(0);
                // The list counts as at the top when its first attached child is adapter position
                // 0 (or has no position) and that child's top edge has not moved above the list's
                // top edge. Any scroll that lifts item 0 even 1 px switches the header to its
                // white style.
                boolean isTop = recyclerView.getChildAdapterPosition(firstChild) <= 0
                        && firstChild.getTop() >= 0;

                if (isTop) {
                    StatusBarUtils.setDarkStatusIcons(getWindow());
                    backImage.setImageResource(R.drawable.title_bar_back_white);
                    titleBar.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    StatusBarUtils.setLightStatusIcons(getWindow());
                    backImage.setImageResource(R.drawable.title_bar_back);
                    titleBar.setBackgroundColor(Color.WHITE);
                }
            }
        });
    }


}
