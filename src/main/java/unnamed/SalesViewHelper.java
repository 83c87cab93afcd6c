/*
 * Builds a vertical RecyclerView of sales page elements: pictures, videos, comment lists and a
 * sales-volume block, chosen by each element's type code. setupRecyclerView installs a linear
 * layout manager and a SalesElementAdapter, which creates and binds a holder for each type. A
 * picture's height is measured once its downloaded file arrives and cached per element, so later
 * binds size the row at once. VideoBinder keeps one SaleVideoView per element so a player survives
 * rebinding, and pauseVideos reaches that binder through the adapter to pause every player.
 */
package unnamed;

import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.github.piasy.biv.BigImageViewer;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.sales_view.SaleVideoView;
import com.vallenix.android.business.sales_view.SalesComment;
import com.vallenix.android.business.sales_view.SalesElement;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public class SalesViewHelper {

    /**
     * Forwards to loadPicture; the raw Map must map SalesElement keys to Integer heights, because
     * loadPicture stores values of that kind in it.
     */
    public static void bindPictureElement(View itemView, SubsamplingScaleImageView imageView, SalesElement element, Map heights) {
        loadPicture(itemView, imageView, element, heights);
    }

    public static int calcImageHeight(String filePath) {
        return calcScaledHeight(filePath);
    }

    /**
     * Downloads the picture to a file through Glide and shows it in the subsampling view. It then
     * sets the row to screen width and to the scaled height plus the row's bottom padding, and
     * records that height for the element.
     */
    public static void loadPicture(View view, SubsamplingScaleImageView imageView, SalesElement element, Map<SalesElement, Integer> heights) {
        // The earlier Glide target is kept as a view tag; clearing it cancels a load started for
        // the element this reused view showed before, so that load's file cannot replace the new
        // picture.
        Object previous = imageView.getTag(R.id.image);
        if (previous instanceof SimpleTarget) {
            Glide.with(imageView).clear((SimpleTarget<?>) previous);
        }
        SimpleTarget<File> target = Glide.with(imageView)
                .asFile()
                .load(element.pictureUrl)
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File file, Transition<? super File> transition2) {
                        ImageSource imageSource = ImageSource.uri(Uri.fromFile(file));
                        imageView.setMinimumDpi(40);
                        imageView.setImage(imageSource);
                        // For example, a 750x1500 image on a 1080-pixel-wide screen scales to
                        // 1500*1080/750 = 2160, and the row's bottom padding is added to that.
                        int scaledHeight = calcImageHeight(file.getAbsolutePath()) +  view.getPaddingBottom();

                        view.getLayoutParams().height = scaledHeight;
                        view.getLayoutParams().width = ScreenUtils.getScreenWidth();
                        // Passing the changed params back through setLayoutParams makes the view
                        // request a new layout with the new size.
                        view.setLayoutParams(view.getLayoutParams());
                        // Cached so that onBindViewHolder can give the row its final height on the
                        // next bind, before the download completes.
                        heights.put(element, scaledHeight);
                    }
                });
        // Stored on the view so the next loadPicture call for this view can clear this request.
        imageView.setTag(R.id.image, target);
    }

    public static View setupSalesList(RecyclerView recyclerView, List<SalesElement> items) {
        // The empty anonymous listener compiles only because ElementClickListener has no abstract
        // methods to implement.
        return setupRecyclerView(recyclerView, items, new ElementClickListener() {});
    }

    public static View setupRecyclerView(RecyclerView recyclerView, List<SalesElement> items, ElementClickListener listener) {
        Context context = recyclerView.getContext();
        // Runs on every setup and builds the Glide loader from the application context rather than
        // the view's context.
        BigImageViewer.initialize(GlideImageLoader.with(context.getApplicationContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new SalesElementAdapter(items, listener));
        // Returns the same RecyclerView it was given, now configured.
        return recyclerView;
    }

    public static class SalesElementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * One binder shared by all video rows, so each element keeps its player across binds.
         */
        public final VideoBinder videoBinder;

        /**
         * Scaled picture heights per element, filled by loadPicture; lookups depend on
         * SalesElement's equals and hashCode.
         */
        public final Map<SalesElement, Integer> heights = new HashMap<>();

        public final List<SalesElement> elements;
        public final ElementClickListener listener;

        public SalesElementAdapter(List<SalesElement> items, ElementClickListener listener) {
            elements = items;
            this.listener = listener;
            // When full screen ends (full is false), every picture row, type 10, is marked changed
            // so it is bound again; entering full screen does nothing.
            videoBinder = new VideoBinder(full -> {
                if (full) return;
                for (int i = 0; i < getItemCount(); i++) {
                    if (10 == getItemViewType(i)) {
                        notifyItemChanged(i);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return elements.size();
        }

        /**
         * The element's type code serves as the view type, so onCreateViewHolder receives it as
         * viewType and builds the matching holder.
         */
        @Override
        public int getItemViewType(int position) {
            return elements.get(position).type;
        }

        public List<SalesElement> getElements() {
            return elements;
        }

        /**
         * Pauses every player the binder has created, including those whose rows are off screen.
         */
        public void pauseVideos() {
            videoBinder.pauseAll();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast in each case relies on onCreateViewHolder having created the holder class
            // that matches the same type code.
            SalesElement element = elements.get(position);
            // 10: picture, 20: video, 30: comments, 40: sales volume
            switch (getItemViewType(position)) {
                case 20:
                    listener.logElementShow(element);
                    ((VideoHolder) holder).bind(element, videoBinder, listener);
                    break;
                case 10:
                    // A height cached by an earlier load gives the row its final size right away;
                    // without one, the row keeps its wrap-content height until loadPicture sets
                    // it.
                    Integer height = heights.get(element);
                    if (height != null) {
                        holder.itemView.getLayoutParams().height = height;
                        holder.itemView.getLayoutParams().width = ScreenUtils.getScreenWidth();
                    }
                    SubsamplingScaleImageView imageView = holder.itemView.findViewById(R.id.image);
                    // Links starting with http open in the in-app browser route, and other values
                    // go straight to the router. With no link, the listener is cleared so a reused
                    // view does not keep the previous element's link.
                    if (!StringUtils.isEmpty(element.jumpUrl)) {
                        imageView.setOnClickListener(v -> {
                            if (element.jumpUrl.startsWith("http")) {
                                Router.getInstance().route(v.getContext(), new RouteRequest.RouteRequestBuilder()
                                        .path("/browser")
                                        .param("url", element.jumpUrl)
                                        .build());
                            } else {
                                Router.getInstance().open(v.getContext(), element.jumpUrl);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    } else {
                        imageView.setOnClickListener(null);
                    }
                    SalesViewHelper.bindPictureElement(holder.itemView, imageView, element, heights);
                    break;
                case 40:
                    ((SalesHolder) holder).bind(element);
                    break;
                case 30:
                    ((CommentsHolder) holder).bind(element, listener);
                    break;
                // Unknown types get no binding, which matches the empty placeholder view created
                // for them.
                default:
                    break;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case 20:
                    holder = new VideoHolder(parent);
                    break;
                case 10:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_picture_element, parent, false);
                    // Replaces the inflated params with full-width, wrap-content RecyclerView
                    // params; loadPicture or a cached height sets the height later.
                    view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    view.setBackgroundColor(Color.WHITE);
                    holder = new RecyclerView.ViewHolder(view) {
                    };
                    break;
                case 40:
                    holder = new SalesHolder(parent);
                    break;
                case 30:
                    holder = new CommentsHolder(parent);
                    break;
                default:
                    // Any unknown type code gets a bare empty View, so the position still has a
                    // row.
                    holder = new RecyclerView.ViewHolder(new View(parent.getContext())) {
                    };
                    break;
            }
            return holder;
        }
    }

    public static class CommentsHolder extends RecyclerView.ViewHolder {
        public CommentsHolder(@NonNull ViewGroup root) {
            super(LayoutInflater.from(root.getContext()).inflate(R.layout.sales_comments_element, root, false));
        }

        public void bind(SalesElement element, ElementClickListener listener) {
            // The more button opens a route built from the element's commentType and targetId; for
            // example, type 2 and target 15 give /sales/comments/2/15.
            itemView.findViewById(R.id.more).setOnClickListener(v -> {
                Router.getInstance().open(v.getContext(), String.format(Locale.CHINESE, "/sales/comments/%d/%d", element.commentType, element.targetId));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            ViewGroup container = itemView.findViewById(R.id.comments);
            // Cleared first because the holder is reused; without this, comments from earlier
            // binds would pile up in the container.
            container.removeAllViews();
            for (SalesComment comment : element.comments) {
                SalesCommentViewHolder commentHolder = new SalesCommentViewHolder(container);
                View itemView = commentHolder.itemView;
                // The cast requires the comment view to carry LinearLayout params.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                // A negative top margin pulls each comment 15 dp up toward the view above it.
                lp.topMargin = DimenUtils.dpToPx(-15);
                container.addView(itemView);
                commentHolder.bindComment(comment);
            }
        }
    }

    public static class SalesHolder extends RecyclerView.ViewHolder {
        public SalesHolder(@NonNull ViewGroup root) {
            super(LayoutInflater.from(root.getContext())
                    .inflate(R.layout.sales_sales_element, root, false));
        }

        public void bind(SalesElement element) {
            ViewHelper2 helper = new ViewHelper2(itemView);
            // Shows the sales count as plain decimal text next to its description.
            helper.setText(R.id.volume, String.valueOf(element.sales));
            helper.setText(R.id.text, element.saleDesc);
        }
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        /**
         * Replaced by a new target on every bind.
         */
        public BitmapViewTarget<Drawable> coverTarget;

        public VideoHolder(@NonNull ViewGroup root) {
            super(LayoutInflater.from(root.getContext())
                    .inflate(R.layout.sales_video_element, root, false));
        }

        public void bind(SalesElement element, VideoBinder videoBinder, ElementClickListener listener) {
            ViewHelper2 helper = new ViewHelper2(itemView);
            final ImageView imageView = helper.findView(R.id.image);
            // As each cover load starts, the image view's minimum height is set to 0.
            coverTarget = new BitmapViewTarget<Drawable>(imageView) {
                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    imageView.setMinimumHeight(0);
                }
            };
            Glide.with(itemView)
                    .load(element.coverUrl)
                    .into(coverTarget);
            // The background image for the same view is loaded separately through ViewHelper2.
            helper.loadBackgroundUrl(R.id.image, element.backGroundUrl);
            videoBinder.bind(itemView, helper, element, listener);
        }
    }

    /**
     * Maps each element to one SaleVideoView and keeps spare players in a queue, so a row bound
     * again for an element gets that element's existing player.
     */
    public static class VideoBinder {
        public final Map<SalesElement, SaleVideoView> videos = new HashMap<>();
        public final Queue<SaleVideoView> recycled = new ArrayDeque<>();

        public final Consumer<Boolean> fullScreenListener;

        public VideoBinder(Consumer<Boolean> fullScreenListener) {
            this.fullScreenListener = fullScreenListener;
        }

        public void bind(View itemView, ViewHelper2 helper, SalesElement element, ElementClickListener listener) {
            // For a known element, the player already in this row is queued for reuse if no
            // element owns it, and the element's own player is attached to this row's views.
            SaleVideoView video = videos.get(element);
            if (video != null) {
                SaleVideoView recycled = helper.findView(R.id.player);
                if (recycled != null && !videos.containsValue(recycled)) {
                    this.recycled.offer(recycled);
                }
                video.bindPlayerViews(helper);
            } else {
                // For a new element, the row's player is reused unless another element owns it;
                // otherwise a queued spare is taken, and only then is a new player created, loaded
                // with the element's video and attached.
                video = helper.findView(R.id.player);
                if (video != null && videos.containsValue(video)) {
                    video = null;
                }
                if (null == video) {
                    video = this.recycled.poll();
                }
                if (null == video) {
                    video = new SaleVideoView(itemView.getContext());
                }
                video.setVideo(element, listener);
                video.bindPlayerViews(helper);
                videos.put(element, video);
            }
            videos.put(element, video);
            // The shared callback is set on every bind, whichever branch chose the player.
            video.setFullScreenCallback(fullScreenListener);

            // With a duration of 125, hr is 125 / 60 = 2 and min is 125 % 60 = 5, so the label
            // reads 2'5''.
            long min = element.duration % 60;
            long hr = element.duration / 60L;
            AtomicReference<SaleVideoView> videoReference = new AtomicReference<>(video);
            // Clicking the duration or the cover hides the big play icon and toggles full screen
            // on the player chosen in this bind.
            View.OnClickListener clickListener = v -> {
                helper.setVisibility(R.id.video_play_big, View.GONE);
                videoReference.get().toggleFullScreen();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            };
            helper.setText(R.id.duration, String.format(Locale.CHINESE, "%d'%d''", hr, min));
            helper.setOnClickListener(R.id.duration, clickListener);
            video.getCoverView().setOnClickListener(clickListener);
        }

        public void pauseAll() {
            // Entries are never removed from the map, so this reaches every player bound so far.
            for (SaleVideoView video : videos.values()) {
                video.pause();
            }
        }
    }

    /**
     * Decodes only the image bounds, not its pixels, then scales the height to screen width.
     * Multiplying before dividing keeps integer precision: 600x900 on a 1080-pixel-wide screen
     * gives 900*1080/600 = 1620.
     */
    public static int calcScaledHeight(String filePath) {
        //获取图片的宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return options.outHeight * ScreenUtils.getScreenWidth() / options.outWidth;
    }

    public static void pauseVideos(RecyclerView recyclerView) {
        // Does nothing for a null view or for an adapter that is not a SalesElementAdapter.
        if (null != recyclerView && recyclerView.getAdapter() instanceof SalesElementAdapter) {
            SalesElementAdapter adapter = (SalesElementAdapter) recyclerView.getAdapter();
            adapter.pauseVideos();
        }
    }
}
