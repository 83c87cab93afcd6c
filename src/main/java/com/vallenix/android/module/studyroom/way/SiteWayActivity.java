/*
 * Shows a vertical, scrolling list of pictures, one per WayImage, on a page of its own. The images
 * come from the router-injected field or, failing that, from the intent's parcelable list under
 * "images". With neither, the list is empty. WayAdapter holds that same list, binds one image view
 * per entry and loads each entry's URL into it with Glide.
 */
package com.vallenix.android.module.studyroom.way;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.studyroom.databinding.StudyroomWayActivityBinding;
import com.vallenix.android.module.studyroom.databinding.StudytoomWayItemBinding;
import com.vallenix.android.module.studyroom.home.data.WayImage;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * Route guide of a study site: the site's way pictures one under another.
 */
@Route("/studysite/way")
public class SiteWayActivity extends BaseActivity {
    /**
     * Filled by the router when the route carries it; onCreate reads the intent extra only while
     * this is still null.
     */
    @RequestParam
    public List<WayImage> images;

    public StudyroomWayActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StudyroomWayActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (images == null) {
            images = getIntent().getParcelableArrayListExtra("images");
        }
        // An empty list keeps the adapter's size and get calls from failing when no images were
        // passed; the page then stays blank.
        if (images == null) {
            images = new ArrayList<>();
        }
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(new WayAdapter(images));
    }

    @Override
    public String getPageId() {
        return "studyroom.site.way";
    }

    /**
     * Keeps the list it is given by reference rather than copying it, so it shows whatever that
     * list holds when items are bound.
     */
    public static class WayAdapter extends RecyclerView.Adapter<WayAdapter.WayViewHolder> {
        public final List<WayImage> images;

        public WayAdapter(List<WayImage> images) {
            this.images = images;
        }

        @NonNull
        @Override
        public WayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new WayViewHolder(StudytoomWayItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull WayViewHolder holder, int position) {
            // The item root is itself the image view. Glide clears any earlier load on that view,
            // so a recycled holder shows only the picture for its new position.
            Glide.with(holder.binding.getRoot()).load(images.get(position).getUrl()).into(holder.binding.getRoot());
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        public static class WayViewHolder extends RecyclerView.ViewHolder {
            public final StudytoomWayItemBinding binding;

            public WayViewHolder(StudytoomWayItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
