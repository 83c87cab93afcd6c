/*
 * Shows one album's images in a three-column grid where the user toggles a limited selection,
 * previews it or finishes. The selection itself lives in the host activity, reached through
 * getActivity() cast to PickerHelper.ImageSelectListener. The adapter asks the listener which
 * images are selected and whether the limit is reached, and tells it to toggle. The preview button
 * routes to the image viewer with request code 1999 and the "delete" action, and onActivityResult
 * loads the returned list into the listener before refreshing the grid.
 */
package com.vallenix.android.pickimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.fragment.FbFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;

import unnamed.PickerHelper;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class ImagesGridFragment extends FbFragment {
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    /**
     * The host activity used as the selection store; it is set in onActivityCreated and is null
     * before then.
     */
    public PickerHelper.ImageSelectListener listener;
    public ImageGridAdapter gridAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException unless the host activity implements
        // ImageSelectListener, as PickImagesActivity does.
        this.listener = (PickerHelper.ImageSelectListener) getActivity();
        recyclerView.setBackgroundColor(Color.WHITE);
        // The three columns match the width / 3 cell size and the position % 3 padding rule in
        // layoutItem.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));

        // The Album argument is required; if getArguments() or album.getImages() returns null, the
        // lines that use them fail.
        Album album = (Album) getArguments().getSerializable(Album.class.getName());
        gridAdapter = new ImageGridAdapter(album.getImages(), listener);
        recyclerView.setAdapter(gridAdapter);
        // Turning off change animations stops each notifyDataSetChanged from refresh()
        // cross-fading every cell after a tap.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1999 is the request code set on the preview route below. Other codes, non-OK results and
        // null data all go to the superclass.
        if (requestCode == 1999 && resultCode == Activity.RESULT_OK && data != null) {
            List<Image> images = (List<Image>) data.getSerializableExtra(Image.class.getName());
            // A missing extra counts as an empty selection, so setSelectedImages clears the
            // current one.
            if (images == null) {
                images = new LinkedList<Image>();
            }
            listener.setSelectedImages(images);
            // gridAdapter is only created in onActivityCreated, so it can still be null if a
            // result arrives before that.
            if (gridAdapter != null) {
                gridAdapter.refresh();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Album album = (Album) getArguments().getSerializable(Album.class.getName());

        // Reuses the albums layout; its title bar gets the album name and its bottom bar is made
        // visible here.
        View view = inflater.inflate(R.layout.pick_image_albums_fagment, container, false);
        TitleBar titleBar = view.findViewById(R.id.title_bar);
        titleBar.setTitle(album.getName());
        View bottom = view.findViewById(R.id.bottom);
        bottom.setVisibility(View.VISIBLE);
        view.findViewById(R.id.preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                // Sends the listener's current selection to the viewer, which returns its edited
                // list under Image.class.getName() with the same request code.
                RouteRequest request =
                        builder.setPath("/moment/images/view")
                                .setRequestCode(1999)
                                .addParam("images", listener.getSelectedImages())
                                .addParam("action", "delete")
                                .build();

                Router.getInstance().route(ImagesGridFragment.this, request);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only PickImagesActivity can return the selection; on any other host the tap is
                // only tracked.
                if (getActivity() instanceof PickImagesActivity) {
                    ((PickImagesActivity) getActivity()).finishWithResult();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    public static class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Image> images;
        public final PickerHelper.ImageSelectListener listener;
        /**
         * Caches whether more images may be added. The constructor and refresh() recompute it, and
         * both binding and clicks read it.
         */
        public boolean canSelect;

        public ImageGridAdapter(@NonNull List<Image> images, PickerHelper.ImageSelectListener listener) {
            this.images = images;
            this.listener = listener;
            // The listener must be non-null because its selection limit is read as soon as the
            // adapter is built.
            canSelect = !listener.isSelectionFull();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pick_image_albums_image_item,
                    viewGroup, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        public final void layoutItem(View view, int position) {
            if (view.getLayoutParams() != null) {
                // Each cell is a square one third of the screen width wide; a 1080 px screen gives
                // 360 by 360 cells.
                int interval = ScreenUtils.getScreenWidth() / 3;
                view.getLayoutParams().height = interval;
                view.getLayoutParams().width = interval;
                view.setLayoutParams(view.getLayoutParams());
            }
            // The first column gets 1 px padding on all sides and the other two only on the left
            // and top; positions 0, 3 and 6 get full padding.
            if (position % 3 == 0) {
                view.setPadding(1, 1, 1, 1);
            } else {
                view.setPadding(1, 1, 0, 0);
            }
        }

        /**
         * Runs after every toggle and after the preview result, because either can change the full
         * state and the selection numbers.
         */
        public void refresh() {
            canSelect = !listener.isSelectionFull();
            notifyDataSetChanged();
        }

        public final void bindSelection(@NonNull View view, Image image) {
            // findSelected returns the stored selected instance, whose index is its 1-based place
            // in the selection and is shown in the badge.
            Image selectedImage = listener.findSelected(image);
            TextView index = view.findViewById(R.id.index);
            if (selectedImage != null) {
                index.setText(String.valueOf(selectedImage.getIndex()));
                index.setSelected(true);
            } else {
                index.setText(null);
                index.setSelected(false);
            }
            View mask = view.findViewById(R.id.mask);
            // While more images can be picked no cell is masked. Once the selection is full, only
            // unselected cells are masked.
            if (canSelect) {
                mask.setVisibility(View.GONE);
            } else {
                mask.setVisibility(selectedImage != null ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Image image = images.get(position);
            ImageView imageView = holder.itemView.findViewById(R.id.image);
            Glide.with(imageView).load(image.getPath()).apply(new RequestOptions().skipMemoryCache(false)).into(imageView);
            bindSelection(holder.itemView, image);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the selection is full, an already selected image can still be tapped to
                    // remove it, but taps on unselected images are ignored.
                    if (canSelect || listener.findSelected(image) != null) {
                        listener.toggleImage(image);
                        // Every cell is rebound because one toggle can renumber other badges and
                        // change canSelect.
                        refresh();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            layoutItem(holder.itemView, position);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

}
