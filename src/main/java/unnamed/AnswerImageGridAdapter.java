/*
 * Grid adapter that shows picked images as rounded, cropped thumbnails and reports taps on them.
 * Each cell inflates one layout and loads its image with Glide when bound. A tap passes the whole
 * list and the tapped position to the OnImageClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.pickimage.Image;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * One view type only; every cell is an image.
 */
public class AnswerImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, and getItemCount reads it on every call, so the list must not change
     * without the adapter being notified.
     */
    public final List<Image> images;
    public final OnImageClickListener listener;

    public AnswerImageGridAdapter(List<Image> images, OnImageClickListener listener, int radius){
        this.images = images;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The image at the bound position picks the source to load; a reused holder loads the new
        // image into the same view.
        Image image = images.get(position);
        ImageView imageView = holder.itemView.findViewById(R.id.image);
        // Prefers the thumbnail and falls back to the path when it is empty. The image is cropped
        // and given 5dp corners.
        Glide.with(imageView.getContext())
                .load(!StringUtils.isEmpty(image.getThumbnail()) ? image.getThumbnail() : image.getPath())
                .apply(new RequestOptions().placeholder(R.drawable.essay_image_place_holder)
                        .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(5f))))
                .into(imageView);
        // The listener gets the whole list and the position captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            listener.onImageClick(images, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Anonymous subclass because ViewHolder is abstract. Views are looked up again on each
        // bind.
        return new  RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.essay_manual_image_item, parent, false)) {
        };

    }


    /**
     * Receives the adapter's own list rather than a copy, so a receiver that modifies it changes
     * what the grid shows.
     */
    public interface OnImageClickListener {
        void onImageClick(List<Image> images, int position);
    }

}
