/*
 * Shows picked images as a grid of Glide thumbnails. setupGrid gives the RecyclerView its
 * GridLayoutManager, which onCreateViewHolder reads to size each cell, and setImages swaps the
 * whole list and rebinds everything. A tap reports the item's current adapter position to the
 * listener.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.pickimage.Image;

import java.util.ArrayList;

/**
 * Grid of picked images shown as square thumbnails; tapping one reports its index.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {
    public final OnImageClickListener listener;
    /**
     * Held by reference: setImages stores the caller's list and getImages hands it back, so
     * outside changes to it reach the adapter but only show after a notify call.
     */
    public ArrayList<Image> images = new ArrayList<>();

    public ImageListAdapter(OnImageClickListener listener) {
        this.listener = listener;
    }

    public static void setupGrid(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images == null ? new ArrayList<>() : images;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        int spanCount = 1;
        if (parent instanceof RecyclerView && ((RecyclerView) parent).getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) ((RecyclerView) parent).getLayoutManager()).getSpanCount();
        }
        // Cell height is the parent width divided by the span count, e.g. 1080 / 3 = 360 px, so
        // cells come out square; before the parent has a width the height falls back to
        // WRAP_CONTENT. Without a GridLayoutManager the span count stays 1.
        int size = parent.getWidth() > 0 ? parent.getWidth() / spanCount : ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int padding = DensityUtils.dp2px(4);
        imageView.setPadding(padding, padding, padding, padding);
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        Image image = images.get(position);
        Glide.with(holder.imageView).load(image.getPath()).into(holder.imageView);
        holder.imageView.setOnClickListener(v -> {
            // Read at click time rather than captured at bind, so the index stays right after
            // items move; a holder already removed gives NO_POSITION and the tap is ignored.
            int index = holder.getAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.onImageClick(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface OnImageClickListener {
        void onImageClick(int index);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
