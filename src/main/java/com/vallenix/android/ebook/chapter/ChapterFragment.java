/*
 * Shows the book's table of contents as an indented list in a panel fragment and passes the chosen
 * chapter to the host activity. The host must implement EbookHost and supplies a ChapterViewModel
 * whose chapter-list LiveData drives the screen. A loading dialog shows until that list emits;
 * bindChapters then wires the close button, the title, a depth-aware divider decoration and
 * ChapterAdapter. ChapterAdapter flattens the chapter tree into ChapterItem rows with a depth, and
 * both the row indent and the divider inset use it. A row tap, the close button and the activity
 * callback all end in closeChapter, which calls AnswerCardLauncher.removeFragment on the parent
 * fragment and then closeChapterPanel on the host.
 */
package com.vallenix.android.ebook.chapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ebook.R;
import com.vallenix.android.epub.EpubView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnswerCardLauncher;
import unnamed.ChapterViewModel;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.EbookHost;
import unnamed.ViewHelper2;

public class ChapterFragment extends FbFragment {
    public ChapterViewModel viewModel;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This callback closes the panel and returns true.
        setActivityCallback(() -> {
            closeChapter();
            return true;
        });

        // The loading dialog stays up until the chapter list first emits.
        getDialogManager().showDialog(getActivity(), "");

        viewModel = ((EbookHost) getActivity()).getChapterViewModel();
        // Observing with the view's lifecycle owner stops updates once the fragment's view is
        // destroyed.
        viewModel.getChapterList().observe(getViewLifecycleOwner(), chapters -> {
            getDialogManager().dismissDialog();
            bindChapters(chapters);
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ebook_chapter_fragment, container, false);
    }

    public final void closeChapter() {
        AnswerCardLauncher.removeFragment(getParentFragment(), 0);
        ((EbookHost) getActivity()).closeChapterPanel();
    }

    public final void bindChapters(List<EpubView.Chapter2> chapters) {
        // A click listener makes the root clickable, so taps on empty panel space are consumed
        // here instead of reaching views underneath; it only reports the click to analytics.
        getView().setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

        ViewHelper2 viewHelper = new ViewHelper2(getView());
        viewHelper.setOnClickListener(R.id.chapter_close, v -> {
            closeChapter();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewHelper.setText(R.id.chapter_title, viewModel.getBook().getTitle());

        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.chapter_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final Rect decoratedBounds = new Rect();
            private Drawable divider;
            // The same 20 dp step as the row offset, so each divider starts under its row's
            // indented content.
            private int indent = DensityUtils.dp2px(20.0F);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                ChapterAdapter adapter = (ChapterAdapter) parent.getAdapter();
                ChapterItem chapterItem = adapter.getItem(position);
                // Each nesting level shifts the row right by 20 dp, so depth 2 gives a 40 dp left
                // offset.
                outRect.left = chapterItem.depth * DensityUtils.dp2px(20.0F);
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getLayoutManager() == null) {
                    return;
                }
                if (divider == null) {
                    // Loaded on the first draw and reused afterwards.
                    divider = getResources().getDrawable(R.drawable.ebook_divider);
                }
                c.save();
                final int left;
                final int right;
                // When the list clips to its padding, dividers are confined to the padded area;
                // the clip is undone by the matching restore.
                if (parent.getClipToPadding()) {
                    left = parent.getPaddingLeft();
                    right = parent.getWidth() - parent.getPaddingRight();
                    c.clipRect(left, parent.getPaddingTop(), right,
                            parent.getHeight() - parent.getPaddingBottom());
                } else {
                    left = 0;
                    right = parent.getWidth();
                }

                final int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);
                    // No divider is drawn under the final adapter item. The last attached child
                    // also gets none when it ends inside the list: in a 1000-high list, a last
                    // child ending at 800 has no divider, but one ending at 1040 does.
                    if ((i != childCount - 1 || parent.getMeasuredHeight() <= 0 || parent.getMeasuredHeight() <= child.getBottom()) && (parent.getChildAdapterPosition(child) != state.getItemCount() - 1)) {
                        int position = parent.getChildAdapterPosition(child);
                        ChapterAdapter adapter = (ChapterAdapter) parent.getAdapter();
                        ChapterItem item = adapter.getItem(position);

                        parent.getDecoratedBoundsWithMargins(child, decoratedBounds);

                        // Adding translationY lets dividers follow item animations. The divider
                        // fills the bottom of the child's decorated bounds, intrinsic height high.
                        final int bottom = decoratedBounds.bottom + Math.round(child.getTranslationY());
                        final int top = bottom - divider.getIntrinsicHeight();
                        // The left edge is inset by depth, in line with getItemOffsets.
                        divider.setBounds(left + item.depth * indent, top, right, bottom);
                        divider.draw(c);
                    }
                }
                c.restore();
            }
        });

        // A chapter tap first hands the chapter to the host, then closes the panel.
        recyclerView.setAdapter(new ChapterAdapter(chapters, chapter -> {
            ((EbookHost) getActivity()).selectChapter(chapter);
            closeChapter();
        }));
    }

    public static class ChapterItem {
        /**
         * Nesting level from flattenChapters, from 0 to 2.
         */
        public int depth;
        public EpubView.Chapter2 chapter;

        public ChapterItem(int depth, int index, EpubView.Chapter2 chapter) {
            this.depth = depth;
            this.chapter = chapter;
        }
    }

    public static class ChapterAdapter extends RecyclerView.Adapter {
        public Consumer<EpubView.Chapter2> chapterCallback;
        public List<ChapterItem> items = new ArrayList<>();

        public ChapterAdapter(List<EpubView.Chapter2> chapters, Consumer<EpubView.Chapter2> callback) {
            this.chapterCallback = callback;
            items.clear();
            flattenChapters(items, chapters, 0);
        }

        /**
         * A depth-first walk that adds each chapter before its children, keeping siblings in their
         * given order. Only three levels are kept: for A containing B containing C containing D,
         * the rows are A(0), B(1), C(2), and D and its subtree are dropped.
         */
        public static void flattenChapters(List<ChapterItem> result, List<EpubView.Chapter2> chapters, int depth) {
            if (CollectionUtils2.isEmpty(chapters)) {
                return;
            }
            if (depth >= 3) {
                return;
            }
            for (int i = 0; i < chapters.size(); i++) {
                result.add(new ChapterItem(depth, i, chapters.get(i)));
                flattenChapters(result, chapters.get(i).children, depth + 1);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public ChapterItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ChapterViewHolder) holder).bind(items.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChapterViewHolder(parent, chapterCallback);
        }
    }

    public static class ChapterViewHolder extends RecyclerView.ViewHolder {
        public Consumer<EpubView.Chapter2> clickListener;

        public ChapterViewHolder(ViewGroup parent, Consumer<EpubView.Chapter2> clickListener) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ebook_chapter_item_view, parent, false));
            this.clickListener = clickListener;
        }

        public void bind(ChapterItem item) {
            ViewHelper2 viewHelper = new ViewHelper2(itemView);
            viewHelper.setText(R.id.chapter_title, item.chapter.tocReference.getTitle());
            // order is shown plus one, so order 0 displays "1".
            viewHelper.setText(R.id.chapter_book_index, (item.chapter.order + 1) + "");

            // The listener is set again on every bind, so a recycled holder reports the chapter it
            // currently shows.
            itemView.setOnClickListener(v -> {
                EpubView.Chapter2 chapter = item.chapter;
                // A holder built with a null callback still records the click for analytics but
                // selects nothing.
                if (clickListener != null) {
                    clickListener.accept(chapter);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
