/*
 * Shows a list of images as fixed-size square thumbnails in a RecyclerView grid and reports taps
 * by position. setup installs the grid layout manager. setImages replaces the whole list and
 * redraws every cell. onBindViewHolder loads each image path with Glide and wires its click to the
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
import java.util.List;

/**
 * The images of a note in a grid; a tap on one reports its index.
 */
public class NoteImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnImageClickListener {
        void onImageClick(int index);
    }

    public final OnImageClickListener listener;
    /**
     * setImages copies into this list and getImages copies out of it.
     */
    public final ArrayList<Image> images = new ArrayList<>();

    public NoteImageAdapter(OnImageClickListener listener) {
        this.listener = listener;
    }

    /** Lays the images out side by side, spanCount in a row. */
    public static void setup(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
    }

    /** A copy of the images shown. */
    public ArrayList<Image> getImages() {
        return new ArrayList<>(images);
    }

    public void setImages(List<Image> list) {
        images.clear();
        // A null list just empties the grid.
        if (list != null) {
            images.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Each cell is 72dp square with a 4dp margin on every side, so each image takes an 80dp by
        // 80dp footprint. Center crop fills the square.
        int size = DensityUtils.dpToPx(72);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        int margin = DensityUtils.dpToPx(4);
        params.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An anonymous holder is enough because the ImageView itself is the item view, and
        // onBindViewHolder casts it back.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        Glide.with(imageView).load(images.get(position).getPath()).into(imageView);
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the tap happens, not captured at bind time, so it
                // stays correct after items move. It is NO_POSITION (-1) if the item has been
                // removed.
                listener.onImageClick(holder.getAdapterPosition());
            }
        });
    }
}
