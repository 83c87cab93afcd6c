package com.vallenix.android.home.ti.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.ti.R;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import unnamed.CollectionUtils2;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Inflates the layoutId attribute, or carousel_image by default. The layout must hold a
 * LoopViewPager with id carousel_container and a DotsIndicator with id carousel_indicator.
 */
public class ImageCycleView extends LinearLayout {

    /**
     * Callbacks for image clicks, image loading and page selection
     */
    public static interface OnImageCycleListener {
        void onItemClick(int position, View view);

        void loadImage(String src, ImageView imageView);

        void onItemSelected(int position);
    }

    /**
     * Listens to page changes and restarts auto scroll
     */
    private final class PageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageSelected(int currentIndex) {
            // Shifts the index back one and wraps it, e.g. with 5 pages index 0 gives 4 and index
            // 3 gives 2.
            currentPosition = LoopViewPager.getWrappedPosition(currentIndex, adapter.getCount());
            if (adapter != null && adapter.listener != null) {
                adapter.listener.onItemSelected(currentPosition);
            }
            // Every selection, including a manual swipe, restarts the 5-second countdown. This is
            // also what schedules the next auto scroll, because the runnable never reposts itself.
            startAutoPlay();
        }

        public void onPageScrolled(int index, float offset, int position) {
        }

    }

    /**
     * The Class ImageAdapter.
     */
    private class ImageAdapter extends PagerAdapter {
        /**
         * Context
         */
        private Context context;

        /**
         * Paths of images
         */
        private List<String> imageUrls;

        /**
         * Recycled image views
         */
        private ArrayList<ImageView> recycledViews;

        private OnImageCycleListener listener;

        /**
         * Instantiates a new image adapter.
         * 
         * @param context
         *            the context
         * @param urls
         *            the image urls
         */
        public ImageAdapter(Context context, List<String> urls,
                OnImageCycleListener listener) {
            this.context = context;
            this.imageUrls = urls;
            this.listener = listener;
            this.recycledViews = new ArrayList<ImageView>();
        }

        @Override
        public void destroyItem(ViewGroup container, final int position,
                Object object) {
            ImageView view = (ImageView) object;
            container.removeView(view);
            // Removed views are kept for reuse by instantiateItem.
            recycledViews.add(view);
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            String imageUrl = imageUrls.get(position);

            ImageView view = null;

            // MARK:- reuse ImageView
            if (!recycledViews.isEmpty()) {
                // A reused view keeps its layout params and scale type; it gets a new click
                // listener and image below.
                view = recycledViews.remove(0);
            } else {
                // MARK:- recreate ImageView
                view = new ImageView(context);
                LayoutParams params = new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                view.setLayoutParams(params);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            // Rebound on every instantiate so the click reports this page's position. It reads the
            // adapter's listener at click time, so one swapped in by setImageResources takes
            // effect.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, v);
                }
            });

            container.addView(view);

            // MARK:- ImageView must be lazy loaded, and apply source to it
            // with a callback
            listener.loadImage(imageUrl, view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key returned by instantiateItem is the ImageView itself.
            return view == object;
        }
    }

    /**
     * Context
     */
    private Context context;

    /**
     * LoopViewPager
     */
    private LoopViewPager viewPager = null;

    /**
     * Current position of the view
     */
    private int currentPosition = 0;

    /**
     * Handler
     */
    private Handler handler = new Handler();

    /**
     * View adapter
     */
    private ImageAdapter adapter;

    /**
     * Advances one page per run and wraps to 0 when it reaches the dot count. It does nothing
     * while the indicator has no dots.
     */
    private final Runnable autoScrollRunnable = new Runnable() {

        @Override
        public void run() {
            if (dotsIndicator.getDots() != null) {
                currentPosition++;
                if (currentPosition == dotsIndicator.getDots().size()) {
                    currentPosition = 0;
                }
                viewPager.setCurrentItem(currentPosition);
            }
        }
    };

    /** dots indicator */
    private DotsIndicator dotsIndicator;

    /**
     * Instantiates a new image cycle view.
     *
     * @param context
     *            the context
     */
    public ImageCycleView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new image cycle view.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     */
    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet set) {
        int layoutId = 0;
        if (set != null) {
            TypedArray a = context.obtainStyledAttributes(set,
                    R.styleable.ImageCycleView, 0, 0);
            layoutId = a.getResourceId(R.styleable.ImageCycleView_layoutId, 0);
            a.recycle();
        }
        // A result of 0 means the attribute was absent, so the default layout is used.
        layoutId = layoutId == 0 ? R.layout.carousel_image : layoutId;
        LayoutInflater.from(context).inflate(layoutId, this);
        // The ids are resolved by name in the app package, so a custom layout only needs views
        // with these names.
        int vpId = getResources().getIdentifier("carousel_container", "id", getContext().getPackageName());
        int indicatorId = getResources().getIdentifier("carousel_indicator", "id", getContext().getPackageName());

        if (vpId == 0 && indicatorId == 0) {
            throw new NoSuchElementException("Must has carousel_container and carousel_indicator id");
        }
        viewPager = (LoopViewPager) findViewById(vpId);
        viewPager.setBoundaryCaching(true);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        // While pages exist, any action other than ACTION_UP or ACTION_CANCEL stops auto play and
        // those two restart it. Returning false lets the pager still handle the swipe.
        viewPager.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
				if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() != 0) {
					switch (event.getAction()) {
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_CANCEL:
							startAutoPlay();
							break;
						default:
							stopAutoPlay();
							break;
					}
				}
				return false;
            }
        });
        dotsIndicator = (DotsIndicator) findViewById(indicatorId);
    }

    /**
     * start auto play
     */
    private void startAutoPlay() {
        // Removing first keeps at most one pending run.
        stopAutoPlay();
        handler.postDelayed(autoScrollRunnable, 5000);
    }

    /**
     * stop auto play
     */
    private void stopAutoPlay() {
        handler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending run so the handler does not scroll a detached view.
        stopAutoPlay();
    }

    /**
     * Init ImageCycleView
     * 
     * @param imageUrls
     *            , a list of image paths
     * @param listener
     *            , callback for click event of an image
     */
    public void setImageResources(List<String> imageUrls,
            OnImageCycleListener listener) {
        // Same size, and every current URL at the same index in the new list: the adapter, page
        // and timer are kept and only the listener is swapped.
        if (adapter != null && CollectionUtils2.isNotEmpty(imageUrls) && CollectionUtils2.isNotEmpty(adapter.imageUrls) && imageUrls.size() == adapter.getCount()) {
            boolean same = true;
            int index = 0;
            for (String imageUrl : adapter.imageUrls) {
                String other = imageUrls.get(index++);
                if (imageUrl == null ? other != null : !imageUrl.equals(other)) {
                    same = false;
                    break;
                }
            }
            if (same) {
                adapter.listener = listener;
                return;
            }
        }
        // A new adapter makes LoopViewPager reset to item 0.
        this.adapter = new ImageAdapter(context, imageUrls, listener);
        viewPager.setAdapter(adapter);

        // The indicator is hidden for zero or one image.
        if (imageUrls.size() <= 1) {
            dotsIndicator.setVisibility(GONE);
        } else {
            dotsIndicator.setVisibility(VISIBLE);
            dotsIndicator.setViewPager(viewPager);
        }
        // MARK:- invoke auto scroll
        startAutoPlay();
    }
}
