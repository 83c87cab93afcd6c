/*
 * Builds a vertical RecyclerView of chapters bound to a view model's chapter LiveData. The adapter
 * is filled once from the current value. After that, an observer registered with observeForever
 * replaces the list and refreshes the whole adapter on every change. That observer is not tied to
 * a lifecycle, so unbindChapters must be called when the view is discarded; otherwise the LiveData
 * keeps the observer and, through it, this view alive.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.smartpen.data.Chapter;

import java.util.List;

public class ChapterListView {
    public RecyclerView recyclerView;
    public BookDetailViewModel viewModel;
    public ChapterListAdapter adapter;
    /**
     * Kept in a field so unbindChapters can remove the same instance that was registered.
     */
    public Callback2<List<Chapter>> chapterObserver;

    public ChapterListView(Context context,
                           BookDetailViewModel viewModel,
                           Consumer<Chapter> chapterActivityHost,
                           ClickLogFunction<Chapter, Boolean> clickLogFunction) {
        this.viewModel = viewModel;
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Spacing added below every item: 3dp converted to pixels, computed once per
            // decoration.
            public int offset = DimenUtils.dpToPx(3);

            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view,
                                       @NonNull RecyclerView recyclerView,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(rect, view, recyclerView, state);
                int pos = recyclerView.getChildAdapterPosition(view);
                // Only adapter position 0 gets an extra 15dp above it, so the list starts with a
                // gap. A view with no adapter position (-1) gets none.
                if(pos == 0) {
                    rect.top += DimenUtils.dpToPx(15);
                }
                rect.bottom += offset;
            }
        });
        adapter = new ChapterListAdapter(chapterActivityHost, clickLogFunction);
        // Seeds the adapter with whatever the LiveData holds now, which is null if no value has
        // been set yet.
        adapter.setChapters(viewModel.chapterLiveData.getValue());
        recyclerView.setAdapter(adapter);

        chapterObserver = chapters -> {
            adapter.setChapters(chapters);
            // Rebinds every row on each change, with no item diffing.
            adapter.notifyDataSetChanged();
        };
        viewModel.chapterLiveData.observeForever(chapterObserver);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void unbindChapters() {
        viewModel.chapterLiveData.removeObserver(chapterObserver);
    }
}
