/*
 * The holder type the item adapters share: bind and bindPage are empty hooks for subclasses, and
 * recycle is the adapter's entry point into onRecycled.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of the item adapters: binds one item (or one PDF page) and is told when it is
 * recycled.
 */
public class BaseItemViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public BaseItemViewHolder(@NonNull ViewGroup parent, int layoutId) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches item views itself.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public void bind(@NonNull T data) {
    }

    /**
     * Binds the page pageIndex of document at adapter position position.
     */
    public void bindPage(int position, int pageIndex, MuPdfUtils.PdfDocument document) {
    }

    public void onRecycled() {
    }

    /**
     * Adapters call this on recycling, and subclasses put their cleanup in onRecycled.
     */
    public void recycle() {
        onRecycled();
    }
}
