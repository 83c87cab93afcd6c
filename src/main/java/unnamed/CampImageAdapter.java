/*
 * Shows a grid of picked images followed by an add tile, and reports taps to a listener. The list
 * is held by reference, so changes made through getImages or by the caller are seen by the next
 * getItemCount.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.pickimage.Image;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class CampImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Image> images;

    public final Image addImagePlaceholder = new Image();

    public final OnImageClickListener listener;

    public final int maxCount;

    public CampImageAdapter(List<Image> images, OnImageClickListener listener, int maxCount) {
        this.images = images;
        this.listener = listener;
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // An extra slot for the add tile is shown only while the list is below maxCount: with
        // maxCount 9, three images give four items and nine images give nine.
        return images.size() >= maxCount ? images.size() : images.size() + 1;
    }

    public List<Image> getImages() {
        return images;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Positions past the image list map to the shared placeholder, which is then recognised by
        // reference.
        final Image image = position < images.size() ? images.get(position) : addImagePlaceholder;
        ImageView imageView = viewHolder.itemView.findViewById(R.id.image);
        if (image == addImagePlaceholder) {
            imageView.setImageResource(R.drawable.camp_add_image);
        } else {
            PathImageLoader.load(imageView, image.getPath());
        }
        viewHolder.itemView.setOnClickListener(view -> {
            // position is the one captured at bind time, and the third argument tells the listener
            // whether the add tile was tapped.
            listener.onImageClick(images, position, image == addImagePlaceholder);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // ViewHolder is abstract, so an empty anonymous subclass is created. The view type is
        // ignored because every item uses the same layout.
        return new RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.camp_image_item, viewGroup, false)) {
        };
    }

    public interface OnImageClickListener {
        void onImageClick(List<Image> images, int position, boolean isPlaceholder);
    }
}
