/*
 * Shows a lecture's common entries as a horizontal pager of notice cards on the home list, with a
 * custom bar indicator below it. bind builds a NoticePagerAdapter over the entries, links
 * ImportantNoticePagerIndicator to the pager as a page-change listener, and sends a show event for
 * each page selected plus one for the first page. Each card's button opens the entry's jump URL
 * and reports a click event through sendTrackEvent. The indicator draws one rounded bar per page
 * and highlights the one last selected.
 */
package com.vallenix.android.module.jingpinban.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.PrimeLecture;
import com.vallenix.android.module.jingpinban.home.data.ExtraEntry;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.TimeUtils2;
import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.EventBuilder;
import unnamed.ListUtils;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.Router;
import unnamed.ViewHelper2;

public class ImportantNoticePagerViewHolder extends RecyclerView.ViewHolder {
    public ImportantNoticePagerViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.jpb_home_important_notice_pager, parent,false));
    }

    public void bind(PrimeLecture primeLecture) {
        List<ExtraEntry.CommonEntry> commonEntries = primeLecture.commonEntries;
        // With no entries the whole row is hidden; a later bind with entries makes it visible
        // again.
        if (ListUtils.isEmpty(commonEntries)) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        ViewPager viewPager = itemView.findViewById(R.id.viewPager);
        // Clears listeners left by an earlier bind, the indicator's included, and setViewPager
        // below registers the indicator again, so this call must come first.
        viewPager.clearOnPageChangeListeners();
        ImportantNoticePagerIndicator indicator = itemView.findViewById(R.id.indicator);
        NoticePagerAdapter adapter = new NoticePagerAdapter(commonEntries,
                ((Consumer<ExtraEntry.CommonEntry>)
                        entry -> sendTrackEvent(primeLecture, entry, "fb_primehome_taskentrance_click")));
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(commonEntries.size());
        indicator.setViewPager(viewPager);
        // A single card shows no indicator.
        indicator.setVisibility(commonEntries.size() > 1 ? View.VISIBLE : View.GONE);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Reads the lecture's current list by position, so it relies on the adapter
                // holding that same list.
                trackEntry(ImportantNoticePagerViewHolder.this, primeLecture, primeLecture.commonEntries.get(position),
                        "fb_primehome_taskentrance_show");
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        // ViewPager does not report the initial page through onPageSelected, so the first card's
        // show event is sent here.
        sendTrackEvent(primeLecture, primeLecture.commonEntries.get(0), "fb_primehome_taskentrance_show");
    }

    /**
     * Takes its page count and selected position from the linked pager, and shows bar 0 as current
     * until a page is selected.
     */
    public static class ImportantNoticePagerIndicator extends View implements ViewPager.OnPageChangeListener {
        public final RectF dotRect = new RectF();
        public final Paint paint = new Paint();
        public static final int dotWidth = DensityUtils.dp(9);
        public static final int dotHeight = DensityUtils.dp(2.5f);
        public static final int dotSpacing = DensityUtils.dp(4);
        public static final int dotRadius = DensityUtils.dp(1.5f);

        public int currentPosition;
        public ViewPager viewPager;

        public ImportantNoticePagerIndicator(Context context) {
            this(context, null);
        }

        public ImportantNoticePagerIndicator(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ImportantNoticePagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            paint.setAntiAlias(true);
        }

        private int getItemCount() {
            if (isInEditMode()) {
                // Three sample bars appear in the layout editor preview.
                return 3;
            } else if (viewPager == null || viewPager.getAdapter() == null) {
                return 0;
            } else {
                return viewPager.getAdapter().getCount();
            }
        }

        public void setViewPager(ViewPager viewPager) {
            this.viewPager = viewPager;
            if (viewPager != null) {
                viewPager.addOnPageChangeListener(this);
            }
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Removing first keeps the listener registered only once when the view is reattached
            // after setViewPager.
            if (viewPager != null) {
                viewPager.removeOnPageChangeListener(this);
                viewPager.addOnPageChangeListener(this);
            }
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // The highlight is reset to the first bar on detach.
            currentPosition = 0;
            if (viewPager != null) {
                viewPager.removeOnPageChangeListener(this);
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            dotRect.top = 0;
            dotRect.bottom = dotHeight;
            for (int i = 0; i < getItemCount(); i++) {
                // The selected bar is opaque and the others are the same color at half opacity.
                paint.setColor(i == currentPosition ? 0xffd7dbeb : 0x80d7dbeb);
                // Bars run left to right with a gap, e.g. bar 2 starts at 2 × (9dp + 4dp) = 26dp
                // and ends at 35dp.
                dotRect.left = (dotWidth + dotSpacing) * i;
                dotRect.right = dotRect.left + dotWidth;
                canvas.drawRoundRect(dotRect, dotRadius, dotRadius, paint);
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Exact size of n bars and n − 1 gaps, e.g. 3 pages give 3 × 13dp − 4dp = 35dp wide by
            // 2.5dp high, whatever the parent allows.
            int width = getItemCount() * (dotWidth + dotSpacing) - dotSpacing;
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(dotHeight, MeasureSpec.EXACTLY));
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            this.currentPosition = position;
            // postInvalidate schedules a redraw and may be called off the UI thread.
            postInvalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {}
    }

    public static class NoticePagerAdapter extends PagerAdapter {
        public final List<ExtraEntry.CommonEntry> entries;
        public final Consumer<ExtraEntry.CommonEntry> onEntryClick;

        public NoticePagerAdapter(List<ExtraEntry.CommonEntry> entries,
                                  Consumer<ExtraEntry.CommonEntry> onEntryClick) {
            this.entries = entries;
            this.onEntryClick = onEntryClick;
        }

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so comparing identity is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.jpb_home_important_notice_pager_item, container, false);
            ExtraEntry.CommonEntry entry = entries.get(position);
            ViewHelper2 helper = ViewHelper2.create(itemView);
            helper.setText(R.id.title, entry.getTitle());
            helper.setText(R.id.subtitle, entry.getSubTitle());
            // The end-time text is always set but shown only when the entry asks for it.
            helper.setVisible(R.id.endTime, entry.isShowEndTime());
            helper.setText(R.id.endTime, String.format("截止时间：%s", TimeUtils2.formatDateShort(entry.getEndTime())));
            helper.setText(R.id.actionBtn, entry.getButtonText());
            helper.setOnClickListener(R.id.actionBtn, v -> {
                // Opens the jump URL for a result with request code 113, then reports the click
                // through the consumer supplied by bind.
                Router.getInstance().openForResult(v.getContext(), entry.getJumpUrl(), 113);
                onEntryClick.accept(entry);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The adapter must add the page to the container itself, and destroyItem removes that
            // same view.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public final void sendTrackEvent(PrimeLecture primeLecture, ExtraEntry.CommonEntry item, String eventKey) {
        // Nothing is sent without a lecture, its lecture data and an entry.
        if (primeLecture == null || primeLecture.getLecture() == null || item == null) {
            return;
        }
        EventBuilder builder = EventBuilder.obtain();
        builder.putCourseInfo();
        builder.putNumber("primeleture_id", primeLecture.getLecture().getId());
        builder.putString("primeleture_title", primeLecture.getLecture().getTitle());
        builder.putString("tasktitle", item.getTitle());
        // Falls back to the lecture's tikuPrefix when the lecture has no course.
        builder.putString("ke_course", primeLecture.getLecture().getCourse() == null ? primeLecture.tikuPrefix : primeLecture.getLecture().getCourse().getTitle());
        builder.putString("jump_url", item.getJumpUrl());
        builder.sendAndRecycleLocal(eventKey);
    }

    public static void trackEntry(ImportantNoticePagerViewHolder viewHolder, PrimeLecture primeLecture, ExtraEntry.CommonEntry entry, String eventKey) {
        // Static form of sendTrackEvent, called from the anonymous page listener in bind.
        viewHolder.sendTrackEvent(primeLecture, entry, eventKey);
    }
}
