/*
 * Row adapter for study sites on top of LoadMoreAdapter, which supplies the data and the load-more
 * trigger passed into the constructor. Each row inflates its own layout and forwards taps to the
 * shared OnSiteClickListener. Binding fills the title and address and loads the first picture with
 * Glide. It shows a video icon when a picture is marked as video and adjusts padding and the
 * divider by the row's position in the data.
 */
package com.vallenix.android.module.studyroom.sitelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.module.studyroom.home.data.SiteDetail;
import com.vallenix.android.module.studyroom.home.data.SitePicture;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Iterator;

import unnamed.DimenUtils;
import unnamed.LoadMoreAdapter;
import unnamed.CollectionUtils2;
import com.bumptech.glide.Glide;

public class SiteListAdapter extends LoadMoreAdapter<SiteDetail, SiteListAdapter.SiteItemViewHolder> {
    /**
     * Handed to every holder at creation, so it must be set before rows are created.
     */
    public OnSiteClickListener listener;

    public interface OnSiteClickListener {
        void onSiteClick(SiteDetail siteDetail);
    }

    public static class SiteItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.divide_line)
        public View divideLine;
        @BindView(R.id.image)
        public ImageView image;
        /**
         * Base padding unit for the row; the first and last rows scale it.
         */
        public int padding = DimenUtils.dp2px(10);
        /**
         * Set on each bind and read by the click handler, so a recycled holder reports the site it
         * currently shows rather than the one it was created for.
         */
        public SiteDetail site;
        @BindView(R.id.sub_title)
        public TextView subtitle;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.video_icon)
        public ImageView videoIcon;

        public SiteItemViewHolder(@NonNull ViewGroup viewGroup, final OnSiteClickListener onSiteClickListener) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.studyroom_site_item, viewGroup, false));
            ButterKnife.bind(this, this.itemView);
            this.itemView.setOnClickListener(view -> {
                if (onSiteClickListener != null) {
                    onSiteClickListener.onSiteClick(this.site);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        /**
         * itemCount is the data size, used to spot the last data row. With padding 30px, row 0
         * gets top 15 and bottom 30, a middle row top 0 and bottom 30, and the last row bottom
         * 120. A single-row list gets top 15 and bottom 120.
         */
        public void bind(SiteDetail siteDetail, int itemCount) {
            this.site = siteDetail;
            this.title.setText(siteDetail.getPlaceName());
            int layoutPosition = getLayoutPosition();
            // first item gets half the top padding, last item four times the bottom padding
            int topPadding = layoutPosition == 0 ? this.padding >> 1 : 0;
            int bottomPadding;
            if (layoutPosition == itemCount - 1) {
                bottomPadding = this.padding << 2;
            } else {
                bottomPadding = this.padding;
            }
            this.itemView.setPadding(this.padding, topPadding, this.padding, bottomPadding);
            // The first row keeps the divider's space without drawing it.
            this.divideLine.setVisibility(layoutPosition == 0 ? View.INVISIBLE : View.VISIBLE);
            this.subtitle.setText(siteDetail.getAddress());
            // With no pictures, the image is cleared and the video icon is hidden, so a recycled
            // holder does not show the previous site's picture and icon.
            if (CollectionUtils2.isNotEmpty(siteDetail.getPlacePictures())) {
                // Only the first picture's URL is shown as the thumbnail.
                Glide.with(this.itemView).load(siteDetail.getPlacePictures().get(0).getUrl()).into(this.image);
                boolean hasVideo = false;
                Iterator<SitePicture> it = siteDetail.getPlacePictures().iterator();
                while (true) {
                    if (it.hasNext()) {
                        // Picture type 2 marks a video. The icon shows if any picture has that
                        // type.
                        if (it.next().getPictureType() == 2) {
                            hasVideo = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                this.videoIcon.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
            } else {
                Glide.with(this.itemView).clear(this.image);
                this.image.setImageDrawable(null);
                this.videoIcon.setVisibility(View.GONE);
            }
        }
    }

    public SiteListAdapter(@NonNull LoadMoreAdapter.LoadMoreListener loadMoreListener, OnSiteClickListener onSiteClickListener) {
        super(loadMoreListener);
        this.listener = onSiteClickListener;
    }

    @Override
    public void bindItemView(@NonNull SiteItemViewHolder siteItemViewHolder, int i) {
        // Passes the data size, not the adapter's item count, so the last-row padding follows the
        // last site.
        siteItemViewHolder.bind(getItem(i), getDataSize());
    }

    @Override
    public SiteItemViewHolder createItemView(@NonNull ViewGroup viewGroup, int i) {
        return new SiteItemViewHolder(viewGroup, this.listener);
    }
}
