/*
 * Shows a site's pictures as pager pages, each page either a video player or a still image, and
 * opens an image viewer when a page is tapped. setPictures sorts the list by display order and
 * refreshes the pager, and onBindViewHolder hands each picture to its holder. The holder's click
 * listener calls back into the adapter's onExposed with its layout position. onExposed builds an
 * image-only list and maps the position into it. Pictures of type 2 go to the video player
 * everywhere, and every other type is handled as an image.
 */
package com.vallenix.android.module.studyroom.home.site;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.module.studyroom.home.data.SitePicture;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AudioPlayerCallback;
import unnamed.ExposureListener;
import com.bumptech.glide.Glide;
import unnamed.RouteRequest;
import unnamed.Router;

public class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.ImageOrVideoViewHolder> implements ExposureListener {
    /**
     * Read by every bind and by onExposed, and null means zero pages. setPictures sorts it in
     * place, so the caller's list is reordered too.
     */
    public List<SitePicture> pictures;

    public static class ImageOrVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video) public FbVideoPlayerView video;
        @BindView(R.id.image) public ImageView image;
        @BindView(R.id.loading) public View loading;

        /**
         * The adapter passes itself as exposureListener, so a tap on the item reaches onExposed
         * with this holder's current layout position.
         */
        public ImageOrVideoViewHolder(@NonNull ViewGroup parent, ExposureListener exposureListener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.studyroom_image_pager_item, parent, false));
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                exposureListener.onExposed(getLayoutPosition(), view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        /**
         * Last position reported by the player's progress callback, passed as the position
         * argument on the next setVideo. It is never reset in bind, so a recycled holder carries
         * over whatever position it last recorded.
         */
        public int videoPosition;

        public void bind(SitePicture sitePicture) {
            // Type 2 also loads the same URL into the player's cover view. The loading view is
            // left untouched in this branch, while the image branch hides it.
            if (sitePicture.getPictureType() == 2) {
                Glide.with(video).load(sitePicture.getUrl()).into(video.getCoverView());
                video.setVideo("", sitePicture.getUrl(), videoPosition, new AudioPlayerCallback() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onPlayStateChanged(boolean playing) {

                    }

                    // Keeps the latest reported position for the next setVideo call.
                    @Override
                    public void onProgress(final int total, final int position) {
                        videoPosition = position;
                    }
                });
                video.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
            } else {
                Glide.with(itemView).load(sitePicture.getUrl()).into(image);
                image.setVisibility(View.VISIBLE);
                video.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
            }
        }
    }

    public void setPictures(List<SitePicture> pictures) {
        this.pictures = pictures;
        if (pictures != null) {
            // Orders ascending by subtracting display orders. For example, orders 3 and 1 give 3 -
            // 1 = 2, a positive result, so the picture with order 1 comes first.
            Collections.sort(pictures, (sitePicture, other) -> sitePicture.getDisplayOrder() - other.getDisplayOrder());
        }
        // Runs even when the list is null, so the pager clears down to zero pages.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageOrVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageOrVideoViewHolder(parent, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageOrVideoViewHolder holder, int position) {
        holder.bind(pictures.get(position));
    }

    @Override
    public int getItemCount() {
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public void onExposed(int position, View v) {
        if (pictures == null) {
            return;
        }
        // Videos are left out of the viewer, so the clicked position is mapped to its index among the images.
        List images = new ArrayList<>();
        // If the clicked page is a video, this stays -1 and no viewer is opened.
        int imagePosition = -1;
        // For example, with types [image, 2, image] and a tap on position 2, images gets entries
        // from indexes 0 and 2. imagePosition then becomes 1, the second image in the viewer.
        for (int i = 0; i < pictures.size(); ++i) {
            SitePicture sitePicture = pictures.get(i);
            if (sitePicture.getPictureType() != 2) {
                images.add(sitePicture.toImage());
                if (i == position) {
                    imagePosition = images.size() - 1;
                }
            }
        }

        if (imagePosition < 0) {
            return;
        }
        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder request = new RouteRequest.RouteRequestBuilder();
        // Opens the viewer route with the image-only list and the mapped start index, and passes
        // the "save" action value through unchanged.
        request.path("/moment/images/view");
        request.param("action", "save");
        request.param("images", images);
        request.param("initIndex", imagePosition);
        router.open(v.getContext(), request.build());
    }
}
