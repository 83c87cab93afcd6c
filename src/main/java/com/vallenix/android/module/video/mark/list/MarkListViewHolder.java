/*
 * Shows one page of a video's marks as a vertical list, or an empty-state text when there are
 * none, and routes row actions back to the caller. bindMarks builds a fresh MarkAdapter and passes
 * it a MarkActionListener. The adapter wraps each Mark in a MarkItem so that per-row UI state
 * (delete bar shown, text expanded) survives row recycling. MarkViewHolder.bind draws one row and
 * forwards delete, edit and thumbnail clicks to that listener. A delete goes through the view
 * model, and the row is removed only once the observer reports success. updateMark replaces a mark
 * in place, but only after bindMarks has created the adapter.
 */
package com.vallenix.android.module.video.mark.list;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ImageUtils;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.mark.MarkViewModel;
import com.vallenix.android.module.video.mark.data.Mark;
import com.vallenix.android.module.video.mark.ui.ExpandableTextView;
import com.vallenix.android.retrofit.observer.BaseObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Consumer;
import unnamed.DividerDecoration;
import io.reactivex.disposables.Disposable;
import unnamed.PageBitmapCache;
import unnamed.ListUtils;
import io.reactivex.Observer;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import unnamed.TimeUtils2;
import unnamed.DimenUtils;
import unnamed.ViewUtils;

public class MarkListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.empty)
    public TextView emptyView;

    /**
     * Inflates the page layout without attaching it to parent, as RecyclerView expects, then fills
     * recyclerView and emptyView through the generated binding.
     */
    public MarkListViewHolder(@NonNull ViewGroup parent) {
        super(ViewUtils.inflateView(parent, R.layout.video_mark_list_pager_item_view, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * live only selects the label sent with statistics events. editConsumer and seekConsumer may
     * be null; then edit and seek clicks do nothing beyond logging.
     */
    public void bindMarks(final boolean live,
                          final MarkViewModel viewModel,
                          final PageBitmapCache imageLoader,
                          final List<Mark> marks,
                          final Consumer<Mark> editConsumer,
                          final Consumer<Long> seekConsumer) {
        // A null or empty list shows the empty text and returns before any adapter is created, so
        // adapter keeps its previous value (null on a first bind).
        if (ListUtils.isEmpty(marks)) {
            emptyView.setText("暂无标记～");
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // A new layout manager and adapter replace any set by an earlier call.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int position = parent.getChildAdapterPosition(view);
                // Every row gets a bottom gap of DimenUtils.toPx(25.0f). A view not bound to the
                // adapter reports position -1 (RecyclerView.NO_POSITION) and so gets only this
                // bottom gap.
                outRect.bottom = DimenUtils.toPx(25.0f);
                // the first item gets extra spacing above it
                if (position == 0) {
                    // Adds to the current top value instead of replacing it, keeping whatever
                    // offset super left there.
                    outRect.top = outRect.top + DimenUtils.toPx(10.0f);
                }
            }
        });
        recyclerView.addItemDecoration(new DividerDecoration());
        adapter = new MarkAdapter();
        recyclerView.setAdapter(adapter);
        // The listener closes over viewModel, the consumers and live from this call, so every row
        // of this adapter acts on those values.
        adapter.setData(live, viewModel, imageLoader, marks, new MarkViewHolder.MarkActionListener() {
            @Override
            public void onDelete(Mark mark) {
                // Without a view model a confirmed delete does nothing, and the row and its open
                // delete bar stay as they are.
                if (viewModel == null) {
                    return;
                }
                viewModel.deleteMark(mark, new BaseObserver<Boolean>() {
                    @Override
                    public void onData(Boolean data) {
                        // Only a true result removes the row; false leaves the list unchanged.
                        // After the last row goes, the page switches to the same empty state as an
                        // empty input list.
                        if (data) {
                            MarkListViewHolder.this.adapter.removeMark(mark);
                            if (MarkListViewHolder.this.adapter.getItemCount() == 0) {
                                emptyView.setText("暂无标记～");
                                emptyView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }

            @Override
            public void onEdit(Mark mark) {
                if (editConsumer != null) {
                    editConsumer.accept(mark);
                }
            }

            @Override
            public void onMarkClick(Mark mark) {
                if (seekConsumer != null) {
                    // Seeks by the mark's relative time, the same value the row shows as its clock
                    // text.
                    seekConsumer.accept(mark.getRelativeTime());
                }
                StatisticsLogger.trackWithId(40011759L, "type", live ? "直播" : "回放");
            }
        });
    }

    /**
     * Null until the first bindMarks with a non-empty list, and replaced by each later such call;
     * updateMark reads it.
     */
    public MarkAdapter adapter;

    /**
     * Forwards to the adapter, which swaps in the mark with the same id and redraws only that row.
     * The call is ignored before an adapter exists.
     */
    public void updateMark(Mark mark) {
        MarkAdapter markAdapter = adapter;
        if (markAdapter != null) {
            markAdapter.updateMark(mark);
        }
    }

    /**
     * Holds MarkItems rather than Marks, so each row's delete-bar and expanded flags stay with its
     * mark and are reapplied when a recycled holder is rebound.
     */
    public static class MarkAdapter extends RecyclerView.Adapter<MarkViewHolder> {

        public List<MarkItem> items = new ArrayList<>();

        public boolean live;

        public PageBitmapCache imageLoader;

        public MarkViewHolder.MarkActionListener listener;

        @Override
        public int getItemCount() {
            return ListUtils.isEmpty(items) ? 0 : items.size();
        }

        /**
         * Removes the first item whose mark id equals mark's id and reports its index, so only
         * that row animates out. pos counts the items skipped: a match at the third item gives
         * notifyItemRemoved(2). An id not in the list changes nothing.
         */
        public void removeMark(Mark mark) {
            Iterator<MarkItem> iterator = items.iterator();
            int pos = 0;
            while (iterator.hasNext()) {
                MarkItem item = iterator.next();
                if (item.getMark().getId() == mark.getId()) {
                    iterator.remove();
                    notifyItemRemoved(pos);
                    break;
                }
                ++pos;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull MarkViewHolder holder, int position) {
            // The adapter-wide live flag, image loader and listener go to every row along with its
            // own item.
            holder.bind(live, imageLoader, items.get(position), listener);
        }

        @NonNull
        @Override
        public MarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MarkViewHolder(parent);
        }

        /**
         * viewModel is accepted but not stored; deletion reaches it through the listener. Clearing
         * items discards the delete and expand flags of the old rows. marks is iterated directly,
         * so it must be non-null.
         */
        public void setData(boolean live,
                            MarkViewModel viewModel,
                            PageBitmapCache imageLoader,
                            List<Mark> marks,
                            MarkViewHolder.MarkActionListener listener) {
            this.live = live;
            this.listener = listener;
            this.imageLoader = imageLoader;
            items.clear();
            for (Mark mark : marks) {
                items.add(new MarkItem(mark));
            }
            // Full refresh, because the whole list was replaced.
            notifyDataSetChanged();
        }

        /**
         * Linear search by id. Only the first match is replaced and redrawn, and that item keeps
         * its deleteShown and expanded flags.
         */
        public void updateMark(Mark mark) {
            for (int i = 0; i < items.size(); i++) {
                MarkItem item = items.get(i);
                if (item.getMark().getId() == mark.getId()) {
                    item.setMark(mark);
                    notifyItemChanged(i);
                    break;
                }
            }
        }

        /**
         * Pairs a mark with view state that outlives any single view holder.
         */
        public static class MarkItem {
            public Mark mark;

            /**
             * True while the row's delete confirmation bar is open; set by the delete icon and the
             * cancel button in MarkViewHolder.bind.
             */
            public boolean deleteShown;

            /**
             * Expand state reported by ExpandableTextView and passed back to it on rebind.
             */
            public boolean expanded;

            public MarkItem(Mark mark) {
                this.mark = mark;
            }

            public Mark getMark() {
                return mark;
            }

            public boolean isDeleteShown() {
                return deleteShown;
            }

            public boolean isExpanded() {
                return expanded;
            }

            public void setDeleteShown(boolean deleteShown) {
                this.deleteShown = deleteShown;
            }

            public void setExpanded(boolean expanded) {
                this.expanded = expanded;
            }

            public void setMark(Mark mark) {
                this.mark = mark;
            }
        }
    }

    /**
     * Draws one mark row: clock text, page thumbnail with a type badge, a toggleable delete bar,
     * and for type-3 marks an edit icon and expandable text.
     */
    public static class MarkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        public TextView timeView;

        @BindView(R.id.image)
        public ImageView imageView;

        @BindView(R.id.type)
        public ImageView typeImage;

        @BindView(R.id.delete_icon)
        public ImageView deleteIcon;

        @BindView(R.id.delete_container)
        public ViewGroup deleteContainer;

        @BindView(R.id.delete_cancel)
        public View deleteCancelView;

        @BindView(R.id.delete_confirm)
        public View deleteConfirmView;

        @BindView(R.id.divider)
        public View divider;

        @BindView(R.id.edit_icon)
        public ImageView editIcon;

        @BindView(R.id.mark)
        public ExpandableTextView markView;

        /**
         * Subscription to the current thumbnail render. It is disposed before a new render starts,
         * so a render begun for an earlier bind is cancelled when the holder shows another mark.
         */
        public Disposable disposable;

        /**
         * Kept on the holder because the thumbnail click handler set in renderMark reads this
         * field, possibly after bind has returned.
         */
        public MarkActionListener listener;

        public MarkViewHolder(@NonNull ViewGroup parent) {
            super(ViewUtils.inflateView(parent, R.layout.video_mark_list_mark_item_view, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(final boolean live,
                         PageBitmapCache imageLoader,
                         final MarkAdapter.MarkItem item,
                         final MarkActionListener listener) {
            // Stored first, because renderMark's thumbnail click uses this field rather than the
            // parameter.
            this.listener = listener;
            final Mark mark = item.getMark();
            timeView.setText(TimeUtils2.formatClockAuto(mark.getRelativeTime()));
            // The thumbnail is the page rendered at the mark's page number.
            loadImage(mark, imageLoader, mark.getPageNum());
            // Restores the bar from the item, since a recycled holder may still show another row's
            // state.
            deleteContainer.setVisibility(item.isDeleteShown() ? View.VISIBLE : View.GONE);
            deleteIcon.setOnClickListener(v -> {
                // Acts as a toggle. Opening the bar is logged and closing it is not, and the item
                // flag is kept in step so a rebind shows the same state.
                if (deleteContainer.getVisibility() != View.VISIBLE) {
                    deleteContainer.setVisibility(View.VISIBLE);
                    item.setDeleteShown(true);
                    StatisticsLogger.trackWithId(40011763L, "type", live ? "直播" : "回放");
                } else {
                    deleteContainer.setVisibility(View.GONE);
                    item.setDeleteShown(false);
                }
            });
            deleteCancelView.setOnClickListener(v -> {
                deleteContainer.setVisibility(View.GONE);
                item.setDeleteShown(false);
            });
            // Only reports the request; the list holder removes the row after the delete succeeds.
            deleteConfirmView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDelete(item.getMark());
                }
                StatisticsLogger.trackWithId(40011764L, "type", live ? "直播" : "回放");
            });
            // only marks of type 3 can be edited and show a text
            divider.setVisibility(mark.getMarkType() == 3 ? View.VISIBLE : View.GONE);
            editIcon.setVisibility(mark.getMarkType() == 3 ? View.VISIBLE : View.GONE);
            editIcon.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEdit(item.getMark());
                }
                StatisticsLogger.trackWithId(40011761L, "type", live ? "直播" : "回放");
            });

            // Records the user's expand or collapse on the item, so the setText call below can
            // restore it when the row is rebound.
            markView.setOnExpandStateChangedListener(new ExpandableTextView.OnExpandStateChangedListener() {
                @Override
                public void onExpandStateChanged(boolean isExpand) {
                    item.setExpanded(isExpand);
                }
            });
            markView.setText(mark.getMark(), item.isExpanded());
            // Text is shown only for type-3 marks with non-blank text. A type-3 mark with blank
            // text still shows the divider and edit icon.
            markView.setVisibility(mark.getMarkType() != 3 || StringUtils.isBlank(mark.getMark()) ? View.GONE : View.VISIBLE);
        }

        /**
         * Hides the badge until a bitmap arrives, so a recycled row does not show the previous
         * mark's type. Without a loader the default drawable is drawn at once and nothing is
         * subscribed.
         */
        public void loadImage(Mark mark, PageBitmapCache imageLoader, int pageNum) {
            typeImage.setVisibility(View.GONE);
            if (imageLoader == null) {
                renderMark(ImageUtils.getBitmap(R.drawable.video_mark_list_default), mark);
                return;
            }

            if (disposable != null) {
                disposable.dispose();
            }

            imageLoader.renderPage(pageNum, false, new Observer<Bitmap>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    setDisposable(MarkViewHolder.this, disposable);
                }

                @Override
                public void onNext(Bitmap bitmap) {
                    // A null bitmap falls back to the default drawable, so each emission ends in
                    // renderMark with a badge and a click target.
                    if (bitmap == null) {
                        bitmap = ImageUtils.getBitmap(R.drawable.video_mark_list_default);
                    }
                    showImage(MarkViewHolder.this, bitmap, mark);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    // Clears the reference once the render finishes, so the next loadImage has
                    // nothing to dispose.
                    setDisposable(MarkViewHolder.this, null);
                }

            });
        }

        /**
         * Sets the bitmap only if it is usable; a null or recycled bitmap leaves the previous
         * image in place. Types 1, 2 and 3 each pick a badge. Any other type keeps the previous
         * badge resource but still makes the badge visible.
         */
        public final void renderMark(Bitmap bitmap, final Mark mark) {
            if (bitmap != null && !bitmap.isRecycled()) {
                imageView.setImageBitmap(bitmap);
            }
            switch (mark.getMarkType()) {
                case 1:
                    typeImage.setImageResource(R.drawable.video_mark_type_key);
                    break;
                case 2:
                    typeImage.setImageResource(R.drawable.video_mark_type_question);
                    break;
                case 3:
                    typeImage.setImageResource(R.drawable.video_mark_type_custom);
                    break;
            }
            typeImage.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMarkClick(mark);
                }
            });
        }

        /**
         * Static helpers called from inside the anonymous Observer; they only write the field or
         * call renderMark.
         */
        public static void setDisposable(MarkViewHolder viewHolder, Disposable disposable) {
            viewHolder.disposable = disposable;
        }

        public static void showImage(MarkViewHolder viewHolder, Bitmap bitmap, Mark mark) {
            viewHolder.renderMark(bitmap, mark);
        }

        /**
         * Implemented in MarkListViewHolder.bindMarks. onDelete fires from the confirm button,
         * onEdit from the edit icon, and onMarkClick from the thumbnail.
         */
        public interface MarkActionListener {
            void onDelete(Mark mark);
            void onEdit(Mark mark);
            void onMarkClick(Mark mark);
        }
    }
}
