/*
 * Screen listing one chapter's sections. The route supplies chapterId from the path, plus
 * chapterName, topBgResId and isMarked as request parameters. onCreate picks one of two adapters
 * by isMarked, then sets up the list, the scroll-driven title fade and bottom spacing after the
 * last item. It then calls loadChapterDetail, which shows a loading dialog and fetches the plain
 * or marked chapter. It hands the result to the adapter and sets the title. A returning result
 * with request code 1997 repeats the load.
 */
package com.vallenix.android.module.yiliao.keypoint.chapter;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.yiliao.R;
import com.vallenix.android.module.yiliao.keypoint.chapter.marked.MarkedChapterDetail;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DensityUtils;
import unnamed.KeypointApi;
import unnamed.PageTreeTracker;
import unnamed.ChapterAdapter;
import unnamed.MarkedChapterAdapter;

@Route("/yiliao/chapter/detail/{chapterId}")
public class ChapterDetailActivity extends BaseActivity {

    /**
     * Pixel values converted from dp; the title's alpha goes from 0 to 1 as the scroll passes
     * between them.
     */
    public final int fadeStartOffset = DensityUtils.dp2px(13);
    public final int fadeEndOffset = DensityUtils.dp2px(40);

    @PathVariable
    public long chapterId;
    @RequestParam
    public String chapterName;
    @RequestParam
    public int topBgResId;
    @RequestParam
    public boolean isMarked;

    @BindView(R.id.back_icon)
    public ImageView backIcon;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.section_list)
    public RecyclerView sectionList;

    /**
     * Either a MarkedChapterAdapter or a ChapterAdapter. loadChapterDetail picks its request from
     * this type, so the choice made in onCreate also fixes the endpoint.
     */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> sectionAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.yiliao_keypoint_chapter_detail_activity;
    }

    @Override
    public String getPageName() {
        // Marked chapters report a separate page name.
        return isMarked ? "MedSubject.mark" : "MedSubject";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds chapterName as the subject_id parameter for page tracking.
        PageTreeTracker.addParam("subject_id", chapterName);
        backIcon.setOnClickListener(v -> {
            onBackPressed();
            // Reports the click to the SensorsData auto-tracking helper after handling back.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        sectionAdapter = isMarked ? new MarkedChapterAdapter(topBgResId) : new ChapterAdapter(topBgResId);
        sectionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        sectionList.setAdapter(sectionAdapter);
        sectionList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running total of vertical scroll in pixels, built by summing each dy the listener
            // receives.
            public int scrollOffset = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                // Fade the title in as the list scrolls between the two offsets
                float alpha = (float) (scrollOffset - fadeStartOffset)
                        / (fadeEndOffset - fadeStartOffset);
                // Example: with fadeStartOffset 39 and fadeEndOffset 120 px, scrollOffset 80 gives
                // (80 - 39) / 81 ≈ 0.51.
                title.setAlpha(alpha);
            }
        });
        sectionList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                // Only the view at the last adapter position gets a 20dp bottom gap; other items
                // keep zero offsets.
                if (itemPosition == sectionAdapter.getItemCount() - 1) {
                    outRect.bottom = DensityUtils.dp2px(20);
                }
            }
        });
        loadChapterDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only code 1997 reloads, and then the superclass is not called; every other code goes to
        // the superclass.
        if (requestCode == 1997) {
            loadChapterDetail();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void loadChapterDetail() {
        // Both request branches dismiss this dialog in onFinish.
        dialogManager.showDialog(this, getString(R.string.loading));
        // This instanceof check mirrors the isMarked choice made in onCreate.
        if (sectionAdapter instanceof ChapterAdapter) {
            KeypointApi.getInstance().getChapterDetail(chapterId).subscribe(new ApiObserverNew<BaseRsp<ChapterDetail>>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogManager.dismissDialog();
                }

                @Override
                public void onData(BaseRsp<ChapterDetail> rsp) {
                    ((ChapterAdapter) sectionAdapter).setChapterDetail(rsp.getData());
                    // The title starts with the chapter name here, and the scroll listener fades
                    // it in.
                    title.setText(rsp.getData().getName());
                }
            });
        } else {
            KeypointApi.getInstance().getMarkedChapterDetail(chapterId).subscribe(new ApiObserverNew<BaseRsp<MarkedChapterDetail>>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogManager.dismissDialog();
                }

                @Override
                public void onData(BaseRsp<MarkedChapterDetail> rsp) {
                    ((MarkedChapterAdapter) sectionAdapter).setMarkedChapter(rsp.getData());
                    // The marked branch also takes its title from the response name.
                    title.setText(rsp.getData().getName());
                }
            });
        }
    }
}
