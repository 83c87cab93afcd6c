/*
 * A RecyclerView adapter that hands each row's view and click handling to ChapterViewHolder. Every
 * holder gets the consumer and the ClickLogFunction given at construction. The adapter itself only
 * holds the chapter list and binds rows by position.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.smartpen.book.detail.ChapterViewHolder;
import com.vallenix.android.smartpen.data.Chapter;

import java.util.List;

public class ChapterListAdapter extends RecyclerView.Adapter<ChapterViewHolder> {
    /**
     * Passed unchanged to every ChapterViewHolder; this class never calls it.
     */
    public ClickLogFunction<Chapter, Boolean> chapterFilter;
    public List<Chapter> chapters;
    public Consumer<Chapter> clickListener;

    public ChapterListAdapter(Consumer<Chapter> consumer, ClickLogFunction<Chapter, Boolean> clickLogFunction) {
        this.clickListener = consumer;
        this.chapterFilter = clickLogFunction;
    }

    @Override
    public int getItemCount() {
        // chapters starts null, so this reports no items until setChapters has supplied
        // a list.
        return this.chapters == null ? 0 : this.chapters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder chapterViewHolder, int i) {
        chapterViewHolder.bindChapter(this.chapters.get(i));
    }

    @Override
    @NonNull
    public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every holder gets the same click consumer and filter that were passed to the
        // constructor.
        return new ChapterViewHolder(viewGroup, this.clickListener, this.chapterFilter);
    }

    /**
     * Stores the list reference without copying or notifying; callers must trigger a refresh
     * themselves.
     */
    public void setChapters(List<Chapter> list) {
        this.chapters = list;
    }
}
