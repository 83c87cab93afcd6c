/*
 * Shows picked images in a RecyclerView grid, with a trailing "add" cell while fewer than maxCount
 * images are present. Images load through Glide with a center crop and 5dp rounded corners. Taps
 * go to the ImageClickListener, which receives the live image list, the position and whether the
 * add cell was tapped, and each click is also reported to the analytics auto-track helper.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.moment.R;
import com.vallenix.android.pickimage.Image;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ImageClickListener clickListener;
    public final int maxCount;
    public final List<Image> images;
    // Placeholder item shown as the "add image" cell
    public final Image addImage = new Image();

    public interface ImageClickListener {
        void onImageClick(List<Image> imageList, int position, boolean isAdd);
    }

    public ImageGridAdapter(List<Image> imageList, ImageClickListener listener, int maxImageCount) {
        this.images = imageList;
        this.clickListener = listener;
        this.maxCount = maxImageCount;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add cell only below the limit. Example: with maxCount 9, three
        // images give 4 items and nine images give 9 items.
        return this.images.size() >= this.maxCount ? this.images.size() : this.images.size() + 1;
    }

    public List<Image> getImages() {
        return this.images;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final int position = i;
        ImageView image = (ImageView) holder.itemView.findViewById(R.id.image);
        // Positions past the list map to the addImage placeholder, which is then recognised by
        // identity rather than by equals.
        final Image image2 = position < this.images.size() ? this.images.get(position) : this.addImage;
        if (image2 == this.addImage) {
            image.setImageResource(R.drawable.moment_add_image);
        } else {
            Glide.with(image).load(image2.getPath()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(5.0f)))).into(image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean z = false;
                // isAdd is true only when this holder shows the placeholder. The listener gets the
                // adapter's own list, so any changes it makes show up here after a notify.
                ImageGridAdapter.this.clickListener.onImageClick(ImageGridAdapter.this.images, position, image2 == ImageGridAdapter.this.addImage ? true : z);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // item view.
        return new RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.moment_image_item, viewGroup, false)) {
        };
    }


}
