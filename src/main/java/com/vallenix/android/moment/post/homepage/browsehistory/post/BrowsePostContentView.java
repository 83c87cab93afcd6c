/*
 * Shows a post's text and up to five thumbnails inside a browse-history row, and answers the
 * PostContentCapabilities queries. bind runs renderText, then renderPics, then sets a click
 * listener on the whole view that hands the post to the presenter's detailAction. The text view
 * forwards its own taps to that listener through performClick, while each thumbnail opens a
 * picture preview instead. The thumbnail strip is a horizontal RecyclerView fed by PicAdapter,
 * which keeps the post and the shown picture list and builds one PicViewHolder per thumbnail.
 */
package com.vallenix.android.moment.post.homepage.browsehistory.post;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.CapabilityChecks;
import unnamed.DensityUtils;
import unnamed.PostNavigator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.CollectionUtils2;
import unnamed.PostContentCapabilities;
import unnamed.PostPresenter;
import unnamed.ExtraCardHelper;
import unnamed.PostTextFormatter;
import unnamed.PostTailLinkSpans;
import unnamed.StringUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class BrowsePostContentView extends FbLinearLayout implements PostContentCapabilities {
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.images)
    public RecyclerView recyclerView;

    public BrowsePostContentView(Context context) {
        this(context, null);
    }

    public BrowsePostContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here. The layout is inflated straight into this view, and binding
     * must come after inflation so the content and images ids can be found.
     */
    public BrowsePostContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.moment_browse_post_content_view, this);

        ButterKnife.bind(this);
    }

    public void bind(Post post, PostPresenter postPresenter) {
        renderText(post);
        renderPics(post);
        setOnClickListener(view -> {
            postPresenter.detailAction.apply(post);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public final void renderText(Post post) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Spannable textContent = PostTextFormatter.format(post).build();
        // When the formatted text is empty, no highlights are added and the builder stays empty
        // until the tail-link step.
        if (!TextUtils.isEmpty(textContent)) {
            ExtraCardHelper.appendHighlights(getContext(), post, builder, 0, textContent);
        }
        // Tapping the text calls performClick on this container, so a tap on the text triggers the
        // same detail action that bind installs on the container.
        content.setOnClickListener(view -> {
            this.performClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        SpannableStringBuilder finalBuilder = PostTailLinkSpans.appendTailLink(post, builder, "个人动态-浏览记录");
        content.setText(finalBuilder);
        // The text view is hidden whenever the final text, tail link included, is empty, so a post
        // with neither text nor link leaves no blank line.
        content.setVisibility(StringUtils.isEmpty(finalBuilder) ? View.GONE : View.VISIBLE);
    }

    public final void renderPics(Post post) {
        // A null or empty picture list only hides the strip; nothing else about it is changed.
        if (CollectionUtils2.isEmpty(post.getPics())) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // A new horizontal layout manager is set on every bind that has pictures.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            List<Post.PicRet> pics = post.getPics();
            // Show at most five thumbnails
            if (!CollectionUtils2.isEmpty(pics) && pics.size() > 5) {
                // subList returns a view of the post's list, so with eight pictures the adapter
                // and the preview both see only the first five, positions 0 to 4.
                pics = pics.subList(0, 5);
            }

            recyclerView.setAdapter(new PicAdapter(post, pics));
        }
    }

    /**
     * Each capability query below hands this view to a CapabilityChecks method and returns its
     * answer unchanged; getMaxContentLines does the same for an int.
     */
    @Override
    public boolean isExpandable() {
        return CapabilityChecks.canWrite(this);
    }

    @Override
    public boolean isCollapsible() {
        return CapabilityChecks.canShow(this);
    }

    @Override
    public boolean isTextSelectable() {
        return CapabilityChecks.canRead(this);
    }

    @Override
    public boolean isImageClickable() {
        return CapabilityChecks.canSave(this);
    }

    @Override
    public boolean isPicsVisible() {
        return CapabilityChecks.canOpen(this);
    }

    public int getMaxContentLines() {
        return CapabilityChecks.getLevel(this);
    }

    @Override
    public boolean isTruncated() {
        return CapabilityChecks.canLoad(this);
    }

    @Override
    public boolean isFolded() {
        return CapabilityChecks.isAvailable(this);
    }

    @Override
    public boolean isHighlighted() {
        return CapabilityChecks.canSync(this);
    }

    @Override
    public boolean isLinkEnabled() {
        return CapabilityChecks.canRun(this);
    }

    /**
     * Holds one thumbnail cell; the image view is looked up directly by id rather than through
     * field binding.
     */
    public static class PicViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public PicViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_image_item_browse, parent, false));

            imageView = itemView.findViewById(R.id.image);
        }

        public void bind(List<Post.PicRet> pics, int position, Post post) {
            // The thumbnail is center-cropped and then given rounded corners of 5 dp converted to
            // pixels. The same placeholder drawable is shown while loading and on failure.
            Glide.with(imageView.getContext())
                    .load(pics.get(position).getThumbUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.moment_place_holder)
                            .error(R.drawable.moment_place_holder)
                            .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(5.0F)))
                    )
                    .into(imageView);
            itemView.setOnClickListener(view -> {
                // The preview gets the possibly trimmed list and the tapped position, so tapping
                // the third thumbnail opens preview index 2 of at most five pictures.
                PostNavigator.openPicturePreview(view.getContext(), post, pics, position, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    /**
     * Backs the thumbnail strip with the post and picture list given at construction.
     */
    public static class PicAdapter extends RecyclerView.Adapter<PicViewHolder> {
        public final Post post;
        public final List<Post.PicRet> pics;

        public PicAdapter(Post post, List<Post.PicRet> pics) {
            this.post = post;
            this.pics = pics;
        }

        @Override
        public int getItemCount() {
            // A null or empty list counts as zero items.
            return CollectionUtils2.isEmpty(pics) ? 0 : pics.size();
        }

        @Override
        public void onBindViewHolder(@NonNull PicViewHolder holder, int position) {
            holder.bind(pics, position, post);
        }

        @Override
        @NonNull
        public PicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PicViewHolder(parent) {};
        }
    }
}
