/*
 * A full-screen pager over a list of images, reached at route "/moment/images/view" with images,
 * initIndex and action parameters. The action decides the title bar's right button: "delete"
 * removes the current page and redraws, "save" asks for write permission and saves the current
 * file to the gallery, and any other value hides the bar. showImages rebuilds the pager, title and
 * indicator from the list. Tapping a page goes through onBackPressed, which returns the current
 * list and the milliseconds counted by a one-second timer that runs only while the screen is
 * resumed.
 */
package com.vallenix.android.pickimage;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.biv.view.ImageShownCallback;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import unnamed.CollectionUtils2;
import androidx.core.util.Consumer;
import unnamed.FileUtils3;
import unnamed.MediaStoreWriter;
import unnamed.PermissionRequest;
import unnamed.ToastUtils;
import unnamed.ViewImagesPermissionCallback;
import com.bumptech.glide.Glide;
import androidx.viewpager.widget.PagerAdapter;

@Route("/moment/images/view")
public class ViewImagesActivity extends BaseActivity {
    @RequestParam
    public ArrayList<Image> images;
    @RequestParam
    public int initIndex;
    @RequestParam
    public String action;
    @BindView(R.id.empty_view)
    public View emptyView;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    /**
     * Milliseconds counted in steps of 1000 while the screen is resumed, returned under
     * "life_time".
     */
    public long lifeTime;
    public CountDownTimer timer;

    @Override
    public int getLayoutResId() {
        return R.layout.pick_image_view_images_activity;
    }

    @Override
    public void onBackPressed() {
        // The result holds the list as it is after any deletions, under the key that
        // ImagesGridFragment reads.
        Intent data = new Intent();
        data.putExtra(Image.class.getName(), images);
        data.putExtra("life_time", lifeTime);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is set before showImages, which is where BigImageView pages get created.
        BigImageViewer.initialize(GlideImageLoader.with(getApplicationContext()));
        titleBar.setVisibility(View.VISIBLE);
        // Any value other than "delete" or "save", including null, hides the title bar.
        if (TextUtils.equals(action, "delete")) {
            titleBar.setRightImageResId(R.drawable.pick_image_image_delete);
            titleBar.setListener(new TitleBar.TitleBarListener() {
                @Override
                public void onRightClick() {
                    if (images.isEmpty()) {
                        return;
                    }
                    // Removes by position from the same list the adapter holds. showImages then
                    // builds a new adapter and clamps the position, so deleting the last of 3
                    // images at index 2 moves to index 1.
                    images.remove(viewPager.getCurrentItem());
                    showImages(images, viewPager.getCurrentItem());
                }
            });
        } else if (TextUtils.equals(action, "save")) {
            titleBar.setRightImageResId(R.drawable.pick_image_download_bitmap);
            titleBar.setListener(new TitleBar.TitleBarListener() {
                @Override
                public void onRightClick() {
                    if (images.isEmpty()) {
                        return;
                    }
                    // Only the current page's path is passed on; saving waits for the permission
                    // callback.
                    requestWritePermission(images.get(viewPager.getCurrentItem()).getPath());
                }
            });
        } else {
            titleBar.setVisibility(View.GONE);
        }
        showImages(images, initIndex);
        startLifeTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null)  {
            timer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timer != null)  {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancelling and then starting begins a new countdown. Because lifeTime is a field it
        // keeps its total, and since onPause cancels the timer, time in the background is not
        // counted.
        if (timer != null)  {
            timer.cancel();
            timer.start();
        }
    }

    public final void requestWritePermission(String path) {
        PermissionRequest.with(this)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setCallback(new ViewImagesPermissionCallback(this, path));
    }

    public final void startLifeTimer() {
        // A countdown of Integer.MAX_VALUE ms, about 24.8 days, ticking every second, acts as a
        // timer that in practice never ends.
        timer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long lifeTime) {
                // The tick parameter has the same name as the field, so the field is reached with
                // the qualified name. Each tick adds a flat 1000 regardless of the remaining time
                // passed in.
                ViewImagesActivity.this.lifeTime += 1000;
            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();
    }

    /**
     * Handles the write-permission outcome. On success, the saver's callback picks the success or
     * failure toast by whether the saved file exists.
     */
    public void onSaveRequest(String path, boolean readable) {
        if (readable) {
            getSelf();
            MediaStoreWriter.saveToGallery(this, path, file -> {
                boolean isSaved = FileUtils3.isFileExists(file);
                ToastUtils.show(isSaved ? "保存成功" : "保存失败");
            });
        } else {
            ToastUtils.show("请在设置中开启存储权限,并重启应用");
        }
    }

    public final void showImages(final List<Image> images, int index) {
        // A null or empty list shows the empty view under a fixed title and hides the pager and
        // indicator.
        if (CollectionUtils2.isEmpty(images)) {
            titleBar.setTitle("照片");
            emptyView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
        } else {
            // The dot indicator appears only for two or more pages.
            if (images.size() < 2) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
            }
            emptyView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            // Clamps the start page to the last one: 3 images with index 5 gives index 2 and the
            // title "3/3".
            index = Math.min(index, images.size() - 1);
            titleBar.setTitle(String.format("%d/%d", index + 1, images.size()));
            // Tapping any page calls onBackPressed, which closes the viewer and delivers the
            // result.
            viewPager.setAdapter(new ImagePagerAdapter(images, new Consumer<Void>() {
                @Override
                public void accept(Void unused) {
                    onBackPressed();
                }
            }));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    titleBar.setTitle(String.format("%d/%d", position + 1, images.size()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            indicator.setViewPager(viewPager);
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Creates one view per page: a plain Glide ImageView for paths ending in "gif" or "bmp", and a
     * BigImageView otherwise. Every tap on a page notifies onImageClick.
     */
    public static class ImagePagerAdapter extends PagerAdapter {
        public final List<Image> images;
        public final Consumer<Void> onImageClick;

        public ImagePagerAdapter(List<Image> images, @NonNull Consumer<Void> onImageClick) {
            this.images = images;
            this.onImageClick = onImageClick;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that instantiateItem added to the container.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Image image = images.get(position);
            View view;
            ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
            // These are case-sensitive suffix checks on the path, so "a.GIF" goes to BigImageView.
            if (!TextUtils.isEmpty(image.getPath()) && (image.getPath().endsWith("gif") || image.getPath().endsWith("bmp"))) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setLayoutParams(layoutParams);
                Glide.with(container).load(image.getPath()).into(imageView);
                view = imageView;
            } else {
                final BigImageView bigImageView = new BigImageView(container.getContext());
                bigImageView.setLayoutParams(layoutParams);
                bigImageView.setImageShownCallback(new ImageShownCallback() {
                    @Override
                    public void onMainImageShown() {
                        // Runs once the main image is shown and sets the orientation on the
                        // underlying subsampling view.
                        bigImageView.getSSIV().setOrientation(-1);
                    }

                    @Override
                    public void onThumbnailShown() {

                    }
                });
                // An empty path leaves the BigImageView blank, but it is still added as a page.
                if (!TextUtils.isEmpty(image.getPath())) {
                    bigImageView.showImage(Uri.parse(toFileUri(image.getPath())));
                }
                view = bigImageView;
            }
            container.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClick.accept(null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return view;
        }

        public final String toFileUri(String path) {
            if (!TextUtils.isEmpty(path) && path.startsWith("/")) {
                return String.format("file://%s", path);
            }
            return path;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // -2 is PagerAdapter.POSITION_NONE, so after a data change the pager drops and
            // re-creates every page.
            return -2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page keys are the views themselves, so this is an identity comparison against
            // what instantiateItem returned.
            return view == object;
        }
    }

}
