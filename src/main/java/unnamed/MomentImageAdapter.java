/*
 * RecyclerView adapter that shows square, rounded thumbnails for a list of image paths. Each bind
 * loads a 360x360 resized URL through Glide and sets the cell to itemSize. A click either lets the
 * optional selectionChecker take it or routes to the image viewer, passing every path as an Image
 * and starting at the tapped index. The click is tracked in both cases.
 */
package unnamed;

import android.text.TextUtils;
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

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class MomentImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, not copied; binds and clicks read it live, so changes need an adapter
     * notify.
     */
    public final List<String> paths;
    public final int itemSize;
    /**
     * Receives the full path list and the position; returning true consumes the click and skips
     * the viewer.
     */
    public final BiFunction<List<String>, Integer, Boolean> selectionChecker;

    public MomentImageAdapter(List<String> paths, int itemSize, BiFunction<List<String>, Integer, Boolean> selectionChecker) {
        this.paths = paths;
        this.itemSize = itemSize;
        this.selectionChecker = selectionChecker;
    }

    @Override
    public int getItemCount() {
        // Reports zero whenever CollectionUtils2 judges the list empty, so size is only asked of a
        // list that passed that check.
        return CollectionUtils2.isEmpty(paths) ? 0 : paths.size();
    }

    /**
     * 跳转到浏览图片页面
     */
    public final void openImageViewer(int index, View view, List<Image> images) {
        // Route carries the start index, the image list, a save action and request code 1902 for
        // the result.
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.path("/moment/images/view");
        builder.addParam("initIndex", index);
        builder.addParam("images", images);
        builder.addParam("action", "save");
        builder.requestCode(1902);
        RouteRequest request = builder.build();
        Router.getInstance().route(view.getContext(), request);
    }

    // Returns true when the checker handles the click itself; errors count as not handled
    public final boolean isSelected(int index) {
        try {
            // With no checker every click falls through to the viewer.
            return selectionChecker != null && selectionChecker.apply(paths, index);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Puts width and height first in the query and keeps any existing query after them; e.g.
     * a.jpg?x=1 at 360 by 360 gives a.jpg?width=360&height=360&x=1. Null or empty input is
     * returned unchanged.
     */
    public final String buildResizedUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String[] p = url.split("\\?");
        if (p.length < 2) {
            return String.format(Locale.CHINA, "%s?width=%d&height=%d", p[0], width, height);
        }
        return String.format(Locale.CHINA, "%s?width=%d&height=%d&%s", p[0], width, height, p[1]);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; it holds no state, and the
        // image view is looked up on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_image_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView view = holder.itemView.findViewById(R.id.image);
        Glide.with(view)
                .load(buildResizedUrl(paths.get(position), 360, 360))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.moment_place_holder)
                        .error(R.drawable.moment_place_holder)
                        .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(5.0F))))
                .into(view);

        // Overrides the inflated layout size so every cell is an itemSize square.
        view.getLayoutParams().height = itemSize;
        view.getLayoutParams().width = itemSize;

        // position is captured at bind time, so a click uses the index from the cell's last bind.
        holder.itemView.setOnClickListener(v -> {
            List<Image> images = new LinkedList<>();
            for (String path : paths) {
                Image image = new Image();
                image.setPath(path);
                images.add(image);
            }
            // Tracking runs before the early return so consumed clicks are still reported.
            if (isSelected(position)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            openImageViewer(position, v, images);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
