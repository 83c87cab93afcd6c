/*
 * Shows a fixed set of e-books, copied once from the Rights.EBook given to the constructor, as
 * cells built entirely in code. Each cell is a vertical LinearLayout with a cover over a title;
 * binding sets the title, loads the cover with Glide and routes taps to the OnItemClickListener.
 */
package unnamed;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.module.vip.ebook.data.EBookItemBean;
import com.vallenix.android.module.vip.rights.adapter.Rights;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of e-books: cover and title; a tap goes to the listener.
 */
public class EBookListAdapter extends RecyclerView.Adapter<EBookListAdapter.BookHolder> {

    public interface OnItemClickListener {
        void onItemClick(EBookItemBean eBookItemBean);
    }

    public final List<EBookItemBean> books = new ArrayList<>();
    public final OnItemClickListener listener;

    public EBookListAdapter(Rights.EBook eBook, OnItemClickListener listener) {
        // A null eBook or book list leaves the adapter empty; there is no setter, so the list
        // never changes afterwards.
        if (eBook != null && eBook.geteBooks() != null) {
            books.addAll(eBook.geteBooks());
        }
        this.listener = listener;
    }

    @NonNull
    @Override
    public BookHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // 90dp converted to pixels; the cover is 3:4, e.g. at density 2 the cell is 180px wide and
        // the cover 180 by 240.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, parent.getResources().getDisplayMetrics());
        layout.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView cover = new ImageView(parent.getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(cover, new LinearLayout.LayoutParams(width, width * 4 / 3));
        TextView title = new TextView(parent.getContext());
        title.setMaxLines(2);
        layout.addView(title);
        return new BookHolder(layout, cover, title);
    }

    @Override
    public void onBindViewHolder(@NonNull BookHolder holder, int position) {
        EBookItemBean book = books.get(position);
        holder.title.setText(book.getTitle());
        // The image load is skipped when isContextValid reports false; the cover url goes through
        // UrlEncoder.encode first.
        if (ViewContextUtils.isContextValid(holder.cover)) {
            Glide.with(holder.cover).load(UrlEncoder.encode(book.getCover())).into(holder.cover);
        }
        // Set on every bind so a recycled cell reports the book it now shows; with a null listener
        // taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(book);
            }
        });
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Keeps direct references to the views made in onCreateViewHolder, so binding needs no view
     * lookups.
     */
    public static class BookHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView title;

        public BookHolder(@NonNull LinearLayout itemView, ImageView cover, TextView title) {
            super(itemView);
            this.cover = cover;
            this.title = title;
        }
    }
}
