/*
 * Pages books keyed by Long into a grid. The constructor stores the grid params and puts the book
 * adapter into the inherited adapter field. createLayoutManager reads both, so spanCount must be
 * set before it runs.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.smartpen.book.list.BookComponent;
import com.vallenix.android.smartpen.data.Book;

/**
 * The book shelf: books in a grid whose column count comes from the grid params, the load-more
 * row across the whole width.
 */
public class BookPagingComponent extends PagingComponent<Book, Long, BookComponent.BookViewHolder> {
    public GridLayoutParams gridLayoutParams;

    public BookPagingComponent(Context context, GridLayoutParams gridLayoutParams, BookComponent.BookAdapter adapter) {
        super(context);
        this.gridLayoutParams = gridLayoutParams;
        this.adapter = adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, gridLayoutParams.spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: with spanCount 3 a row holds three books, while a load-more item
                // reports span 3 and fills its row alone. With no adapter, every position takes
                // one column.
                return adapter != null && adapter.getItemViewType(position) == LoadMoreAdapter.VIEW_TYPE_LOAD_MORE
                        ? gridLayoutParams.spanCount : 1;
            }
        });
        return layoutManager;
    }
}
