/*
 * Renders one top-level chapter in a RecyclerView row, with its title and one ChapterLevel2View
 * for each child chapter below it. A click on the title or on a child passes that chapter to
 * onChapterClick. The holder passes isCurrChapter down to each child view, which colors the
 * child's title blue when the predicate returns true and black otherwise. Both callbacks are fixed
 * at construction, and bindChapter rebuilds the child rows on every bind, so a recycled holder
 * reflects only its latest chapter.
 */
package com.vallenix.android.smartpen.book.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.smartpen.book.R;
import com.vallenix.android.smartpen.data.Chapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ClickLogFunction;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.ViewUtils;

public class ChapterViewHolder extends RecyclerView.ViewHolder {
    public Consumer<Chapter> onChapterClick;
    public ClickLogFunction<Chapter, Boolean> isCurrChapter;

    public void bindChapter(Chapter chapter) {
        TextView titleView = itemView.findViewById(R.id.group_title);
        titleView.setText(chapter.title);
        // A null click callback still lets the click be tracked.
        titleView.setOnClickListener(v -> {
            if (onChapterClick != null) {
                onChapterClick.accept(chapter);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        LinearLayout layout2 = itemView.findViewById(R.id.group_level_2);
        // With no children the container is hidden and left as it is; rows from an earlier bind
        // stay inside it but are not shown.
        if (CollectionUtils2.isEmpty(chapter.children)) {
            layout2.setVisibility(View.GONE);
            return;
        }
        // Rows from a previous binding are removed first; without this, a recycled holder would
        // add rows on every bind.
        layout2.removeAllViews();
        for (Chapter chapter2 : chapter.children) {
            ChapterLevel2View level2View = new ChapterLevel2View(itemView.getContext());
            // The predicate must be set before bindTitle, which reads it to choose the title
            // color.
            level2View.setIsCurrChapter(isCurrChapter);
            level2View.bindTitle(chapter2);
            level2View.setOnClickListener(v -> {
                if (onChapterClick != null) {
                    onChapterClick.accept(chapter2);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            ViewUtils.addMatchWidthWrapHeightView(layout2, level2View);
        }
        layout2.setVisibility(View.VISIBLE);
    }

    public ChapterViewHolder(@NonNull ViewGroup parent, Consumer<Chapter> onChapterClick,
                             ClickLogFunction<Chapter, Boolean> isCurrChapter) {
        super(ViewUtils.inflateView(parent, R.layout.smartpen_chapter_group, false));
        this.onChapterClick = onChapterClick;
        this.isCurrChapter = isCurrChapter;
    }

    /**
     * Row view for one child chapter, inflating its own layout into itself.
     */
    public static class ChapterLevel2View extends LinearLayout {
        public ClickLogFunction<Chapter, Boolean> isCurrChapter;

        public ChapterLevel2View(Context context) {
            this(context, null);
        }

        public ChapterLevel2View(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ChapterLevel2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            ViewUtils.inflateView(this, R.layout.smartpen_chapter_level2);
        }

        public void setIsCurrChapter(ClickLogFunction<Chapter, Boolean> isCurrChapter) {
            this.isCurrChapter = isCurrChapter;
        }

        public void bindTitle(Chapter chapter) {
            TextView titleView = findViewById(R.id.level2_title);
            titleView.setText(chapter.title);
            // With no predicate the title keeps the color from the layout.
            if (isCurrChapter != null) {
                boolean isCurr = isCurrChapter.apply(chapter);
                int color = isCurr ? R.color.fb_blue :  R.color.fb_black;
                titleView.setTextColor(getResources().getColor(color));
            }
        }
    }
}
