/*
 * Shows a list of images in a swipeable pager with a page counter and dot indicator, and reports
 * the possibly edited list plus an elapsed-time count when it closes. The nested Builder packs
 * images, start index and action into the arguments and adds the fragment to a container on the
 * back stack. onActivityCreated injects those arguments into the fields, picks the title bar mode
 * from action ("delete" removes the current image, "save" writes it to the gallery, anything else
 * hides the bar) and renders. Back press, the title bar back button and the pager's tap callback
 * all end in notifyResultAndPop. A one-second CountDownTimer adds to elapsedMillis; it is
 * restarted on resume and cancelled on pause and destroy.
 */
package com.vallenix.android.pickimage;

import android.os.CountDownTimer;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.router.annotation.RequestParam;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import unnamed.Callback3;
import unnamed.ToastUtils;
import unnamed.Pair2;
import unnamed.MediaStoreWriter;
import unnamed.Router;
import unnamed.PermissionRequest;
import unnamed.FileUtils3;
import unnamed.CollectionUtils2;
import unnamed.ViewStateHelper;

public class ViewImagesFragment extends FbFragment {

    /**
     * Router.inject in onActivityCreated fills these three from the arguments, so they hold their
     * defaults until then.
     */
    @RequestParam
    public ArrayList<Image> images;
    @RequestParam
    public int initIndex;
    @RequestParam
    public String action;

    /**
     * Held only on this instance, not in the arguments bundle; it receives the current images and
     * elapsedMillis when the screen closes.
     */
    public Callback3<Pair2<ArrayList<Image>, Long>> resultCallback;

    @BindView(R.id.empty_view)
    public View emptyView;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    /**
     * Grows by 1000 per tick while the timer runs and is never reset, so time from several resumed
     * periods adds up.
     */
    public CountDownTimer timer;
    public long elapsedMillis;

    public static class Builder {
        public final Bundle args = new Bundle();
        public final FragmentManager fragmentManager;
        // Container view id; 0 means android.R.id.content
        public int containerId;
        /**
         * There is no setter, so assign this field directly before show(), which hands it to the
         * new fragment.
         */
        public Callback3<Pair2<ArrayList<Image>, Long>> resultCallback;

        public Builder(@NonNull FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setAction(String action) {
            if (action != null) {
                args.putString("action", action);
            }
            return this;
        }

        public Builder setImages(ArrayList<Image> images) {
            args.putSerializable("images", images);
            return this;
        }


        /**
         * Only positive indexes are stored, so 0 or a negative value leaves the key out of the
         * arguments.
         */
        public Builder setInitIndex(int index) {
            if (index > 0) {
                args.putInt("initIndex", index);
            }
            return this;
        }

        public void show() {
            ViewImagesFragment fragment = new ViewImagesFragment();
            fragment.setResultCallback(resultCallback);
            fragment.setArguments(args);

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // A containerId of 0 falls back to the activity's content view; the back stack entry
            // added here is what notifyResultAndPop pops.
            transaction.add(containerId == 0 ? android.R.id.content : containerId, fragment);
            transaction.addToBackStack(ViewImagesFragment.class.getName());
            transaction.commit();
        }
    }

    public void setResultCallback(Callback3<Pair2<ArrayList<Image>, Long>> callback) {
        this.resultCallback = callback;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pick_image_view_images_activity, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before showImages below, which reads images and initIndex from these fields.
        Router.getInstance().inject(getArguments(), this);

        // Tied to the view lifecycle owner, so the callback is removed with the view; while
        // registered it takes back presses and reports the result before popping.
        getFbActivity().getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        notifyResultAndPop();
                    }
                }
        );

        BigImageViewer.initialize(GlideImageLoader.with(getFbActivity()));
        titleBar.setVisibility(View.VISIBLE);
        if (TextUtils.equals(action, "delete")) {
            titleBar.setRightImageResId(R.drawable.pick_image_image_delete);
            titleBar.setListener(new TitleBar.TitleBarListener() {
                @Override
                public boolean onBackClick() {
                    notifyResultAndPop();
                    return true;
                }

                @Override
                public void onRightClick() {
                    // With an empty list there is nothing to remove. Otherwise the current image
                    // is dropped and the pager is rebuilt at the same position, which showImages
                    // clamps: with 3 images on page 2, removing one leaves 2 and min(2, 1) shows
                    // page 1.
                    if (images.isEmpty()) {
                        return;
                    }
                    images.remove(viewPager.getCurrentItem());
                    showImages(images, viewPager.getCurrentItem());
                }
            });
        } else if (TextUtils.equals(action, "save")) {
            titleBar.setRightImageResId(R.drawable.pick_image_download_bitmap);
            titleBar.setListener(new TitleBar.TitleBarListener() {
                @Override
                public void onRightClick() {
                    PermissionRequest request = PermissionRequest.with(ViewImagesFragment.this);
                    // The save runs only from the permission result; a denial shows a toast asking
                    // the user to enable storage permission in settings.
                    request.permission("android.permission.WRITE_EXTERNAL_STORAGE");
                    request.callback(granted -> onPermissionResult(granted));
                }

                public void onPermissionResult(boolean granted) {
                    if (granted) {
                        saveImage(images.get(viewPager.getCurrentItem()).getPath());
                    } else {
                        ToastUtils.show("请在设置中开启存储权限");
                    }
                }
            });
        } else {
            titleBar.setVisibility(View.GONE);
        }

        showImages(images, initIndex);

        // Only creates the timer; onResume, which follows this in the lifecycle, starts it.
        startTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 恢复页面，重置计时器
        if (timer != null) {
            // Cancelling first drops any pending tick before the countdown restarts from its full
            // length; elapsedMillis keeps its running total.
            timer.cancel();
            timer.start();
        }
    }

    public final void startTimer() {
        // Integer.MAX_VALUE ms is about 24.8 days, so in practice this ticks each second until
        // cancelled; the onTick argument (time remaining) is ignored.
        timer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long elapsed) {
                elapsedMillis = elapsedMillis + 1000;
            }

            @Override
            public void onFinish() {

            }
        };
    }

    public final void saveImage(String path) {
        // The returned result is checked as an existing file path to choose the success or failure
        // toast.
        MediaStoreWriter.saveToGallery(getActivity(), path,
                result -> ViewStateHelper.toast(FileUtils3.isFileExists(result) ? "保存成功" : "保存失败"));
    }

    public final void showImages(List<Image> images, int initIndex) {
        // A null or empty list shows the empty view under a fixed title and hides the pager and
        // dots.
        if (CollectionUtils2.isEmpty(images)) {
            titleBar.setTitle("照片");
            emptyView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
        } else {
            // Dots appear only for two or more images.
            if (images.size() < 2) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
            }
            emptyView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);

            // Clamps a start index past the end: initIndex 5 with 3 images gives 2 and the title
            // "3/3".
            final int index = Math.min(initIndex, images.size() - 1);
            titleBar.setTitle(String.format("%s/%s", index + 1, images.size()));
            // A fresh adapter is built on every call, so after a delete the pager shows the
            // shortened list; the adapter's callback closes the screen.
            viewPager.setAdapter(new ViewImagesActivity.ImagePagerAdapter(images, v -> notifyResultAndPop()));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the 1-based "n/total" title in step with swiping.
                    titleBar.setTitle(String.format("%d/%d", position + 1, images.size()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            indicator.setViewPager(viewPager);
            // Done last so the pager opens on the clamped page.
            viewPager.setCurrentItem(index);
        }
    }

    public final void notifyResultAndPop() {
        // The callback gets the same list object held in images, including any deletions.
        if (resultCallback != null) {
            resultCallback.accept(new Pair2<ArrayList<Image>, Long>(images, elapsedMillis));
        }
        // The fragment manager is null once the fragment is detached, and then there is nothing to
        // pop.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }
}
