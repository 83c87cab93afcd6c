/*
 * Builds the chat input's emoticon panel: a ViewPager2 of emoticon pages plus a strip of group
 * icons that both selects and mirrors the current page. Page 0 holds a fixed set of bundled
 * default emoticons, and each later page shows one group from EmoticonManager, whose emoticons are
 * fetched asynchronously when the page is bound. Tapping a strip icon scrolls the pager, and each
 * page change re-highlights the matching icon, so icon index and page index must stay aligned. The
 * pager has no adapter until bindEmoticons runs.
 */
package com.vallenix.android.im.chat.input.emoticon;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.im.R;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.FbFlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BiCallback;
import unnamed.Callback3;
import unnamed.DensityUtils;
import unnamed.EmoticonListener;
import unnamed.EmoticonManager;
import unnamed.EventLogger;
import unnamed.MainThreadScheduler;
import unnamed.ScreenUtils;
import unnamed.ViewBinderHelper;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.LifecycleOwner;

public class EmoticonRender {
    public final EmoticonListener listener;
    public final ViewPager2 pager;
    public final android.widget.LinearLayout groupList;

    public EmoticonRender(EmoticonListener listener, View root) {
        this.listener = listener;
        pager = root.findViewById(R.id.emoticon_pager);
        groupList = root.findViewById(R.id.emoticon_group_list);
    }

    /**
     * Creates a 40dp square icon for the group strip; the caller sets the image.
     */
    public final ImageView createGroupIcon() {
        View view = new ImageView(groupList.getContext());
        view.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                DensityUtils.dpToPx(40),
                DensityUtils.dpToPx(40)
        ));
        return ((ImageView) view);
    }

    /**
     * Installs the adapter, rebuilds the strip and wires selection in both directions. Default
     * emoticon taps go to bitmapProvider, while group emoticon taps go to the listener's
     * onEmoticonSelected.
     */
    public void bindEmoticons(BiCallback<Integer, Bitmap> bitmapProvider) {
        List<EmoticonResult.EmoticonGroup> groups = EmoticonManager.getInstance().getGroups();
        EmoticonPagerAdapter adapter = new EmoticonPagerAdapter(
                groups,
                bitmapProvider,
                listener::onEmoticonSelected
        );
        pager.setAdapter(adapter);

        // Clears the strip first, so a repeated call does not append a second set of icons.
        groupList.removeAllViews();
        {
            // This first icon stands for the default page, matching the adapter's extra leading
            // page 0.
            ImageView view = createGroupIcon();

            view.setImageResource(R.drawable.im_input_emoticon);

            groupList.addView(view);
        }

        // With a null group list only the default icon exists, which matches getItemCount
        // returning 1.
        if (groups != null) {
            for (EmoticonResult.EmoticonGroup group : groups) {
                ImageView view = createGroupIcon();
                EmoticonManager.loadImage(view, group.getResourceKey(), group.getUrl());

                groupList.addView(view);
            }
        }

        for (int i = 0; i < groupList.getChildCount(); i++) {
            // Child index equals page index because the strip is built in adapter order: the
            // default icon first, then the groups in list order.
            int _i = i;
            groupList.getChildAt(i).setOnClickListener(v -> {
                highlightGroup(_i);
                pager.setCurrentItem(_i, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 is logged as the default page and any other page as a group page.
                EventLogger.log(position == 0 ? "face.normal" : "face.meme");
                super.onPageSelected(position);
                EmoticonRender.this.highlightGroup(position);
            }
        });

        // The pager starts on page 0, so the default icon is highlighted initially.
        highlightGroup(0);
    }

    /**
     * Gives the child at index i a grey background and every other child white; an out-of-range i
     * leaves all of them white.
     */
    public final void highlightGroup(int i) {
        for (int j = 0; j < groupList.getChildCount(); j++) {
            groupList.getChildAt(j).setBackgroundColor(j == i ? 0xffeff1f4 : 0xffffffff);
        }
    }

    /**
     * Provides one page per group plus a leading default page. Each page is a reused ScrollView
     * that gets a fresh flow layout of icons on every bind.
     */
    public static class EmoticonPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<EmoticonResult.EmoticonGroup> groups;
        public final BiCallback<Integer, Bitmap> bitmapProvider;
        public final Callback3<Emoticon> emoticonConsumer;
        /**
         * Default emoticons use the smaller size and group emoticons the larger one.
         */
        public static final int smallIconSize = DensityUtils.dpToPx(34);
        public static final int largeIconSize = DensityUtils.dpToPx(55);

        public EmoticonPagerAdapter(List<EmoticonResult.EmoticonGroup> groups, BiCallback<Integer, Bitmap> bitmapProvider, Callback3<Emoticon> emoticonConsumer) {
            this.groups = groups;
            this.bitmapProvider = bitmapProvider;
            this.emoticonConsumer = emoticonConsumer;
        }

        @Override
        public int getItemCount() {
            // The +1 accounts for the default page, which exists even when groups is null.
            return groups != null ? groups.size() + 1 : 1;
        }

        /**
         * The grey background shows as a placeholder until the image loads.
         */
        public final ImageView createEmoticonView(FbFlowLayout flowLayout, Emoticon emoticon) {
            ImageView imageView = new ImageView(flowLayout.getContext());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(largeIconSize, largeIconSize);
            imageView.setLayoutParams(lp);
            imageView.setBackgroundColor(0xffd2d7dd);
            EmoticonManager.loadImage(imageView, emoticon.getCacheKey(), emoticon.getUrl());
            return imageView;
        }

        /**
         * Adds default emoticons with indices 0 to 20. A tap passes the index and the bitmap
         * fetched here to bitmapProvider.
         */
        public final void fillDefaultEmoticons(FbFlowLayout flowLayout) {
            for (int i = 0; i < 21; i++) {
                ImageView imageView = new ImageView(flowLayout.getContext());
                int _i = i;
                Bitmap bitmap = EmoticonManager.getDefaultEmoticon(flowLayout.getContext(), i);
                imageView.setImageBitmap(bitmap);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(smallIconSize, smallIconSize);
                imageView.setLayoutParams(lp);
                imageView.setOnClickListener(v -> {
                    bitmapProvider.accept(_i, bitmap);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                flowLayout.addView(imageView);
            }
        }

        public final void loadGroupEmoticons(FbFlowLayout flowLayout, long fid) {
            LifecycleOwner lifecycleOwner = ViewBinderHelper.findLifecycleOwner(flowLayout);

            // Fetches on the IO scheduler and delivers on the main thread, because onData adds
            // views.
            EmoticonManager.getInstance().getEmoticons(fid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(new ApiObserverNew<List<Emoticon>>(lifecycleOwner) {
                        @Override
                        public void onData(List<Emoticon> emoticons) {
                            // Clears the layout so that it shows only this result.
                            flowLayout.removeAllViews();
                            for (Emoticon emoticon : emoticons) {
                                ImageView imageView = createEmoticonView(flowLayout, emoticon);
                                imageView.setOnClickListener(v -> {
                                    EventLogger.log("face.meme");
                                    emoticonConsumer.accept(emoticon);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                });
                                flowLayout.addView(imageView);
                            }
                        }

                        @Override
                        public void handleError(Throwable e) {

                        }
                    });
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // 15dp serves both as the icon spacing and as the page's top and bottom margins.
            int margin = DensityUtils.dpToPx(15);

            ScrollView scrollView = (ScrollView) holder.itemView;
            // The holder's view is reused, so the previous page's flow layout is removed before a
            // new one is added.
            scrollView.removeAllViews();
            FbFlowLayout flowLayout = new FbFlowLayout(scrollView.getContext());
            flowLayout.setHorizontalSpacing(margin);
            flowLayout.setVerticalSpacing(margin);
            flowLayout.removeAllViews();

            // Fit as many icons per row as possible and split the leftover width into equal side margins
            int iconSize = position == 0 ? smallIconSize : largeIconSize;
            int cellSize = iconSize + margin;
            int columnWidth = ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(10);
            // Adding one margin lets the last icon in a row fit without trailing spacing. For
            // example, at density 1 with a 360px screen on a group page: cellSize = 55 + 15 = 70,
            // columnWidth = 350, cellCount = 365 / 70 = 5, innerWidth = 275 + 60 = 335, and
            // inPadding = (360 − 335) / 2 = 12.
            int cellCount = (columnWidth + margin) / cellSize;
            int innerWidth = iconSize * cellCount + (cellCount - 1) * margin;
            int inPadding = (ScreenUtils.getScreenWidth() - innerWidth) / 2;

            // -1 is MATCH_PARENT for both width and height.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(-1, -1);
            lp.bottomMargin = margin;
            lp.topMargin = margin;
            lp.rightMargin = inPadding;
            lp.leftMargin = inPadding;

            holder.itemView.setLayoutParams(lp);

            if (position == 0) {
                fillDefaultEmoticons(flowLayout);
            } else {
                // The index is shifted by one because page 0 is the default page and not a group.
                EmoticonResult.EmoticonGroup group = groups.get(position - 1);
                loadGroupEmoticons(flowLayout, group.getFaceGroupId());
            }

            // Group emoticons arrive later through onData into this same flow layout, after it is
            // already attached.
            scrollView.addView(flowLayout);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps a bare ScrollView;
            // there is only one view type.
            return new RecyclerView.ViewHolder(new ScrollView(parent.getContext())) {
            };
        }
    }
}
