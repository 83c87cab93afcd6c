/*
 * Shows a paged notice list in a RecyclerView with three row kinds: day headers, plain notice rows
 * and larger teacher-notice rows, plus the final position, which the LoadMoreAdapter base class
 * handles. getItemViewType picks the kind from the item's class, and createItemView, bindItemView
 * and the item decoration all switch on that same number (1, 2 or 3), so they must be kept in
 * step. Clicking a notice row routes to its jump URL; if routing succeeds, NoticeComment.markRead
 * is called, and when it reports a change the row sets status 1 and rebinds itself through the
 * adapter. The NoticeService passed to the constructor is shared by every row holder for these
 * read calls.
 */
package com.vallenix.android.module.notification_center.list;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.module.notification_center.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.DateDisplayUtils;
import unnamed.DateFormatUtils;
import unnamed.DensityUtils;
import unnamed.LabelSpan;
import unnamed.LoadMoreAdapter;
import unnamed.NoticeService;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.CollectionUtils2;
import unnamed.ViewHelper2;

public class NoticesAdapter extends LoadMoreAdapter<Notice, RecyclerView.ViewHolder> {
    public NoticeService noticeService;

    public NoticesAdapter(LoadMoreAdapter.LoadMoreListener listener, @NonNull NoticeService noticeService) {
        super(listener);
        this.noticeService = noticeService;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position, and any beyond it, is left to the base class, so getItem is only
        // called for earlier positions. With getItemCount() of 11, positions 0–9 are classified
        // here and position 10 goes to super.
        if (position >= getItemCount() - 1) {
            return super.getItemViewType(position);
        }
        Notice item = getItem(position);
        // 1 is a day header, 3 is a TeacherNotice, and any other Notice is 2.
        if (item instanceof DayNotice.Date) {
            return 1;
        } else if(item instanceof TeacherNotice){
            return 3;
        }
        return 2;
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, and each cast relies on createItemView having
        // built the matching holder for that type; any other type falls through and nothing is
        // bound.
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                ((DayTitleViewHolder) holder).bind(((DayNotice.Date) getItem(position)));
                break;
            case 2:
                ((NoticeViewHolder) holder).bind(getItem(position), position, noticeService);
                break;
            case 3:
                ((NoticeBigViewHolder) holder).bind((TeacherNotice) getItem(position), position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new DayTitleViewHolder(parent);
            case 2:
                return new NoticeViewHolder(parent, this);
            case 3:
                return new NoticeBigViewHolder(parent, this, noticeService);
        }
        // Any type other than 1–3 gets a holder that wraps an empty View.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    /**
     * Only the decoration at index 0 is removed before the new one is added. Calling this again
     * therefore replaces that one decoration instead of stacking offsets, but it also removes
     * whatever other decoration happens to sit at index 0.
     */
    public void setupItemDecoration(RecyclerView recyclerView) {
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Returns NO_POSITION (-1) for a view that is being removed; such a view gets
                // no offsets.
                int position = parent.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                int type = getItemViewType(position);
                switch (type) {
                    case 1:
                        // Day headers get 20dp above, 8dp below and 5dp on the left.
                        outRect.top = DensityUtils.dp2px(20f);
                        outRect.bottom = DensityUtils.dp2px(8f);
                        outRect.left = DensityUtils.dp2px(5f);
                        break;
                    case 2:
                        // Plain notice rows get negative top and bottom offsets (−7dp and −8dp),
                        // which draw them closer to their neighbours. Teacher rows and any other
                        // types keep zero offsets.
                        outRect.top = -DensityUtils.dp2px(7f);
                        outRect.bottom = -DensityUtils.dp2px(8f);
                }
            }
        });
    }

    public static class DayTitleViewHolder extends RecyclerView.ViewHolder {
        public DayTitleViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.nc_task_title_item, parent, false));
        }

        /**
         * Both the date and the time views are filled from the same day time using two different
         * formatters, and the calendar view is always hidden.
         */
        public void bind(DayNotice.Date item) {
            ViewHelper2 helper = new ViewHelper2(itemView);
            helper.setText(R.id.date, DateDisplayUtils.formatDate(item.getDayTime()));
            helper.setText(R.id.time, DateFormatUtils.formatDay(item.getDayTime()));
            helper.setVisibility(R.id.calendar, View.GONE);
        }
    }

    public static class NoticeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so the holder can rebind itself once markRead reports a change.
         */
        public NoticesAdapter adapter;

        public NoticeViewHolder(@NonNull ViewGroup parent, NoticesAdapter adapter) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.nc_notice_list_item, parent, false));
            this.adapter = adapter;
        }

        public void bind(Notice item, int position, NoticeService noticeService) {
            ViewHelper2 helper = new ViewHelper2(itemView);
            SpanUtils titleUtil = new SpanUtils();
            // When a label is present, its name is appended first and the LabelSpan is set on that
            // appended text, with 5dp horizontal and 2dp vertical padding and 10sp text. A plain
            // space then separates the label from the title.
            if (item.getLabel() != null) {
                int x = DensityUtils.dp2px(5f);
                int y = DensityUtils.dp2px(2f);
                titleUtil.append(item.getLabel().getName());
                LabelSpan labelSpan = new LabelSpan(0xFF3C7CFC, Color.WHITE, DensityUtils.dp2px(4f));
                labelSpan.setPadding(x, y, x, y);
                labelSpan.setTextSize(DensityUtils.sp2px(10f));
                titleUtil.setSpans(labelSpan);
                titleUtil.append(" ");
            }
            titleUtil.append(item.getTitle());

            helper.setText(R.id.title, titleUtil.create());
            helper.setText(R.id.content, item.getBrief());
            helper.setText(R.id.time, DateDisplayUtils.formatTime(item.getCreatedTime()));
            // Any nonzero status counts as read: it gets the finished colour and "已看". Status 0
            // gets the ongoing colour and "查看".
            helper.setTextColor(R.id.action_text,
                    itemView.getResources().getColor(item.getStatus() != 0 ? R.color.notification_action_text_finished : R.color.notification_action_text_ongoing));
            helper.setText(R.id.action_text, item.getStatus() != 0 ? "已看" : "查看");

            helper.setOnClickListener(R.id.item, v -> {
                // markRead is only called when the router reports that it handled the jump URL.
                if (Router.getInstance().route(v.getContext(), item.getJumpUrl())) {
                    // 查看
                    NoticeComment.markRead(noticeService, item, hasChanged -> {
                        if (hasChanged) {
                            item.setStatus(1);
                            // The adapter position is read when the callback runs, so it follows
                            // the current row even after the list has changed.
                            int current = getAdapterPosition();
                            if (current != RecyclerView.NO_POSITION) {
                                adapter.bindItemView(NoticeViewHolder.this, current);
                            }
                        }
                    });
                }
                // The status is read when the click runs. Whether the markRead callback has
                // already set it to 1 by then depends on when that callback runs.
                StatisticsLogger.trackWithId(60010047L, "content", item.getStatus() > 0 ? "已看" : "查看");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // This event is logged on every bind, including rebinds after markRead, and carries
            // the current read text.
            StatisticsLogger.trackWithId(60010013L, "content", item.getStatus() > 0 ? "已看" : "查看");
        }
    }

    public static class NoticeBigViewHolder extends RecyclerView.ViewHolder {
        /**
         * The views are filled by ButterKnife.bind in the constructor, before bind can be called.
         */
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.label)
        public TextView label;
        @BindView(R.id.attachment_label)
        public TextView attachment;
        @BindView(R.id.forward)
        public TextView forward;
        @BindView(R.id.receipt)
        public TextView receipt;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.message_sender)
        public TextView messageSender;

        /**
         * Holds the notice from the latest bind call; the click listener reads this field, so a
         * click always acts on the most recently bound notice.
         */
        public TeacherNotice notice;

        /**
         * Returns the text unchanged when there are no ranges or the text is null. Otherwise, each
         * range with 0 ≤ start ≤ end ≤ length is coloured orange, and out-of-range entries are
         * skipped. For "Exam notice" (length 11), a range of (0,4) colours "Exam" and a range of
         * (5,20) is ignored.
         */
        public final CharSequence highlightText(@NonNull String text, List<TeacherNotice.HighlightRange> ranges) {
            if (CollectionUtils2.isEmptyList(ranges) || text == null) {
                return text;
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFF6D25);
            for (TeacherNotice.HighlightRange range : ranges) {
                if (range.start >= 0 && range.start <= text.length() && range.end >= 0 && range.end <= text.length()
                        && range.start <= range.end) {
                    // CharacterStyle.wrap gives each range its own span object; setting the same
                    // span instance twice on one Spannable would move it instead of adding a
                    // second span.
                    spannableStringBuilder.setSpan(CharacterStyle.wrap(colorSpan), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return spannableStringBuilder;
        }

        public void bind(TeacherNotice notice, int position) {
            // The notice is stored before the null check, so binding null clears it and a later
            // click only records the tracking event.
            this.notice = notice;
            if (this.notice == null) {
                return;
            }
            // Status 0 draws the title and brief at full opacity. Any other status uses the same
            // colours at lower alpha (0x66 and 0x7F).
            if (notice.getStatus() == 0) {
                title.setTextColor(0xFF3C464F);
                content.setTextColor(0xFF8A9095);
            } else {
                title.setTextColor(0x663C464F);
                content.setTextColor(0x7F8A9095);
            }
            if (notice.getHighlights() != null) {
                title.setText(highlightText(notice.getTitle(), notice.getHighlights().titleHighlights));
                content.setText(highlightText(notice.getBrief(), notice.getHighlights().briefHighlights));
            } else {
                title.setText(notice.getTitle());
                content.setText(notice.getBrief());
            }
            // The brief row is hidden when the brief is empty, even when highlights were applied
            // to it.
            content.setVisibility(CollectionUtils2.isEmptyText(notice.getBrief()) ? View.GONE : View.VISIBLE);
            if (notice.getLabel() != null && CollectionUtils2.isNotEmptyText(notice.getLabel().getName())) {
                label.setVisibility(View.VISIBLE);
                label.setText(notice.getLabel().getName());
            } else {
                label.setVisibility(View.GONE);
            }
            if (notice.getAttachmentNum() > 0) {
                attachment.setText(String.valueOf(notice.getAttachmentNum()));
                attachment.setVisibility(View.VISIBLE);
            } else {
                attachment.setVisibility(View.GONE);
            }
            // Whether the chip is visible depends on needForward, and its text and style depend on
            // forwardStatus, so a hidden chip is still restyled. The receipt chip below follows
            // the same pattern.
            forward.setVisibility(notice.isNeedForward() ? View.VISIBLE : View.GONE);
            if (notice.alreadyForward()) {
                forward.setText("已转发");
                forward.setTextColor(Color.WHITE);
                forward.setBackgroundResource(R.drawable.nc_rounded_label_done_bg);
            } else {
                forward.setText("转发");
                forward.setTextColor(0xFFFF6F00);
                forward.setBackgroundResource(R.drawable.nc_rounded_karry_label_bg);
            }
            receipt.setVisibility(notice.isNeedFeedback() ? View.VISIBLE : View.GONE);
            if (notice.alreadyFeedback()) {
                receipt.setText("已回执");
                receipt.setTextColor(Color.WHITE);
                receipt.setBackgroundResource(R.drawable.nc_rounded_label_done_bg);
            } else {
                receipt.setText("回执");
                receipt.setTextColor(0xFF20D010);
                receipt.setBackgroundResource(R.drawable.nc_rounded_feta_label_bg);
            }
            time.setText(DateDisplayUtils.formatTime(notice.getCreatedTime()));
            // The sender view is made visible on every bind.
            messageSender.setVisibility(View.VISIBLE);
            messageSender.setText(notice.getLinkman());
        }

        public NoticeBigViewHolder(@NonNull ViewGroup parent, NoticesAdapter adapter, NoticeService noticeService) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.nc_notice_list_big_item, parent, false));
            ButterKnife.bind(this, itemView);
            // A single listener is set for the holder's whole life; it reads the notice field at
            // click time.
            itemView.setOnClickListener(v -> {
                if (notice == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The jump URL is opened with request code 1000, and markRead is only called when
                // the router reports success.
                if (Router.getInstance().openForResult(v.getContext(), notice.getJumpUrl(), 1000)) {
                    // 查看
                    NoticeComment.markRead(noticeService, notice, hasChanged -> {
                        if (hasChanged) {
                            notice.setStatus(1);
                            // The layout position is read when the callback runs, not when the
                            // click happened.
                            adapter.bindItemView(NoticeBigViewHolder.this, getLayoutPosition());
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
