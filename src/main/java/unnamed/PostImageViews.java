/*
 * Shows a post's pictures as a three-column grid of rounded thumbnails in a RecyclerView. Tapping
 * a thumbnail opens an image viewer route with the large URLs of all pictures, starting at the
 * tapped one. The setupGrid method sets the layout and spacing once per view, and bindImages sets
 * a new adapter, or hides the view when there are no pictures.
 */
package unnamed;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.R;
import com.vallenix.android.pickimage.Image;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;

public class PostImageViews {

    /**
     * Every cell gets 9dp above it and 5dp to its right, including cells in the last column.
     */
    public static void setupGrid(RecyclerView rv) {
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 3));
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DensityUtils.dp2px(9.0F);
                outRect.right = DensityUtils.dp2px(5.0F);
            }
        });
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }

    /**
     * A null or empty list hides the grid; otherwise a new adapter replaces any earlier one.
     */
    public static void bindImages(RecyclerView rv, List<Post.PicRet> pics) {
        if (CollectionUtils2.isEmpty(pics)) {
            rv.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.VISIBLE);
            rv.setAdapter(new ImageAdapter(pics));
        }
    }

    public static class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {
        public final List<Post.PicRet> pics;

        public ImageAdapter(List<Post.PicRet> pics) {
            this.pics = pics;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            return CollectionUtils2.isEmpty(pics) ? 0 : pics.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
            ImageView imageView = holder.imageView;
            // The placeholder also serves as the error image; the image is center-cropped before
            // the 6dp corners are rounded, so the corners are cut on the final cell shape.
            RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.moment_place_holder)
                .error(R.drawable.moment_place_holder)
                .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(6.0F)));

            Glide.with(imageView.getContext()).load(pics.get(position).getThumbUrl())
                .apply(options).into(imageView);

            // The position is the one captured at bind time; the viewer list is built on each tap
            // from every picture, not only the tapped one.
            holder.itemView.setOnClickListener(v -> {
                List<Image> images = new LinkedList<>();
                for (Post.PicRet pic : pics) {
                    Image image = new Image();
                    image.setPath(pic.getLargeUrl());
                    images.add(image);
                }
                openImageViewer(position, v, images);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
            int viewType) {
            return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.moment_image_item_comment, parent, false)) {
            };
        }

        /**
         * Opens the viewer route with the start index, the image list and a "save" action; the
         * viewer is started with request code 1902.
         */
        public final void openImageViewer(int startIndex, View v, List<Image> images) {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path("/moment/images/view");
            builder.param("initIndex", startIndex);
            builder.param("images", images);
            builder.param("action", "save");
            builder.requestCode(1902);
            RouteRequest request = builder.build();
            Router.getInstance().open(v.getContext(), request);
        }
    }
}
