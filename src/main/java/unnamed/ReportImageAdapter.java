/*
 * Shows report images from an array of URLs, loading each with Glide and a placeholder, and opens
 * an image-viewer route with a save action when an image is tapped. The adapter passes each holder
 * its own URL and the whole array. The holder turns the array into an image list only on click and
 * drops that list on every rebind, so a recycled holder never opens the previous array's images.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.pickimage.Image;
import com.joooonho.SelectableRoundedImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ReportImageAdapter extends RecyclerView.Adapter<ReportImageAdapter.ImageViewHolder> {
    /**
     * A null array shows no items; set it through setImageUrls so that the list refreshes.
     */
    public String[] imageUrls;

    @Override
    public int getItemCount() {
        return imageUrls == null ? 0 : imageUrls.length;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        holder.bindImage(imageUrls[position], imageUrls);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(parent);
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public ReportImageAdapter setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
        return this;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public SelectableRoundedImageView imageView;
        public String[] urls;
        public List<Image> images;

        public ImageViewHolder(@NonNull ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.interview_jams_report_image_item, viewGroup, false));
            imageView = (SelectableRoundedImageView) itemView;
            imageView.setOnClickListener(view -> {
                // The image list is built on first click and kept until the holder is bound again.
                if (images == null) {
                    images = ImageListFactory.createImageList(urls);
                }
                // When the list built from the URLs is empty, the click is only logged and no
                // viewer opens.
                if (CollectionUtils2.isEmpty(images)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                int position = getLayoutPosition();
                RouteRequest request = new RouteRequest.RouteRequestBuilder()
                        .url("/moment/images/view")
                        .param("images", images)
                        .param("action", "save")
                        .build();
                Router.getInstance().route(itemView.getContext(), request);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        public void bindImage(String url, String[] urls) {
            this.urls = urls;
            // Clearing the cached list here makes the next click rebuild it from the new array.
            this.images = null;
            Glide.with(itemView).load(url).placeholder(R.drawable.vallenix_default_img_bg).into(imageView);
        }
    }
}
