/*
 * Shows the device's image albums as a vertical list and opens one album's image grid when a row
 * is tapped. When the activity is created it opens a progress dialog, subscribes to
 * PickerHelper.loadAlbums and closes the dialog in onFinish. The loaded list either reveals the
 * empty view or is wrapped in AlbumAdapter. The adapter reports row taps through a ResultFunction,
 * and the fragment answers by stacking an ImagesGridFragment over itself, passing the tapped Album
 * to it as a serializable argument.
 */
package com.vallenix.android.pickimage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.DividerItemDecoration;
import unnamed.DensityUtils;
import unnamed.PickerHelper;
import unnamed.ResultFunction;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import androidx.fragment.app.FragmentTransaction;

public class AlbumsFragment extends FbFragment {
    /**
     * Filled in by AlbumsFragment_ViewBinding and made visible only when no albums are loaded.
     */
    @BindView(R.id.empty_view)
    public View emptyView;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog opens before the subscription so it covers the whole load, and onFinish is
        // the only place that closes it.
        getDialogManager().showDialog(getActivity(), "");
        PickerHelper.loadAlbums(getActivity()).subscribe(new ApiObserverNew<List<Album>>(this) {
            @Override
            public void onFinish() {
                getDialogManager().dismissDialog();
            }

            @Override
            public void onData(@NonNull List<Album> data) {
                // A null or empty result shows the empty view, and the recycler view then never
                // gets an adapter or layout manager.
                if (CollectionUtils2.isEmpty(data)) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    final AlbumAdapter adapter = new AlbumAdapter(data, new ResultFunction<Album, Album>() {
                        @Override
                        public Album apply(Album album) {
                            Bundle bundle = new Bundle();
                            // The album is stored under Album.class.getName(), the same key
                            // ImagesGridFragment reads back in both createView and
                            // onActivityCreated.
                            bundle.putSerializable(Album.class.getName(), album);
                            Fragment fragment = new ImagesGridFragment();
                            fragment.setArguments(bundle);

                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            // Using add rather than replace keeps this list under the grid. The
                            // back-stack entry lets Back pop the grid and show the albums again,
                            // and commitAllowingStateLoss lets the transaction go through even
                            // after the activity state has been saved.
                            fragmentTransaction.setCustomAnimations(R.anim.activity_in, R.anim.activity_out, R.anim.activity_in, R.anim.activity_out)
                                    .add(android.R.id.content, fragment, ImagesGridFragment.class.getName())
                                    .addToBackStack(ImagesGridFragment.class.getName())
                                    .commitAllowingStateLoss();
                            return album;
                        }
                    });
                    // The layout manager, adapter and divider are attached only once data arrives,
                    // so an empty result leaves the list unconfigured.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    recyclerView.setAdapter(adapter);
                    recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
                }
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pick_image_albums_fagment, container, false);
    }

    /**
     * Binds each Album to a row showing its name, image count and rounded cover, and passes row
     * taps to onAlbumClick.
     */
    public static class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Album> albums;
        public final ResultFunction<Album, Album> onAlbumClick;

        private AlbumAdapter(@NonNull List<Album> albums, @NonNull ResultFunction<Album, Album> onAlbumClick) {
            this.albums = albums;
            this.onAlbumClick = onAlbumClick;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pick_image_albums_item, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used, and
            // child views are looked up again on every bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Album album = albums.get(position);
            TextView name = holder.itemView.findViewById(R.id.name);
            name.setText(album.getName());
            TextView count = holder.itemView.findViewById(R.id.count);
            // A null or empty image list shows 0 instead of calling size() on it; an album with 12
            // images shows "12".
            count.setText(String.valueOf(CollectionUtils2.isNotEmpty(album.getImages()) ? album.getImages().size() : 0));
            ImageView image = holder.itemView.findViewById(R.id.image);
            // CenterCrop runs before RoundedCorners, so the 5 dp corners are cut on the thumbnail
            // after it has been cropped.
            Glide.with(image)
                    .load(album.getCover())
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(5.0F))))
                    .into(image);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Album data = onAlbumClick.apply(album);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        @Override
        public int getItemCount() {
            return albums.size();
        }

    }

}
