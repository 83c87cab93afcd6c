/*
 * Pages through a fixed list of two drawable resources, showing one image view per page.
 * instantiateItem inflates a page, sets its image, adds its view to the container and returns the
 * ImagePage2 itself as the page key. The view is tagged with that object, which lets
 * isViewFromObject pair views with pages by identity. destroyItem removes the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewpager.widget.PagerAdapter;
import com.vallenix.android.module.coroom.R;
/**
 * 自习室图片列表
 */
public class ImagePagerAdapter extends PagerAdapter {

    public Integer[] imageResIds = {
            R.drawable.coroom_room_study_demo1,
            R.drawable.coroom_room_study_demo2
    };

    @Override
    public int getCount() {
        return imageResIds.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Compares by reference against the tag set in the ImagePage2 constructor, so only the
        // object returned for that page matches.
        return view.getTag() == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImagePage2 page = new ImagePage2(container);
        page.setImage(position);
        container.addView(page.imageView);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // removes the page view added by instantiateItem
        container.removeView(((ImagePage2) object).imageView);
    }

    public class ImagePage2 {

        public ImageView imageView;

        public ImagePage2(ViewGroup container) {
            View contentView = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.coroom_study_room_image_list_item, container, false);
            // The tag must be this holder object, because isViewFromObject compares against it.
            contentView.setTag(this);
            if (contentView instanceof ImageView) {
                imageView = (ImageView) contentView;
            }
        }

        public void setImage(int position) {
            // A position outside imageResIds leaves the view without an image instead of indexing
            // past the array.
            if (position >= 0 && position < imageResIds.length) {
                imageView.setImageResource(imageResIds[position]);
            }
        }
    }
}
