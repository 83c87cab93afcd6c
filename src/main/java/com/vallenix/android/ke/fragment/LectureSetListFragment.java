/*
 * Lists the goods of one lecture set in pages of ten, with an optional banner header and title.
 * loadData runs an AsyncTask that fetches the set's banner details and one page of goods in the
 * background. Its onPostExecute then fills the adapter, advances pageOffset and ends the refresh
 * or load-more state. The fragment gets its lecture set from the arguments or saved state, under
 * the same keys that onSaveInstanceState writes. A handler started after activity creation redraws
 * the list once a second until onDestroy removes its message.
 */
package com.vallenix.android.ke.fragment;

import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.api.LectureSetBriefApi;
import com.vallenix.android.ke.api.LectureSetListApi;
import com.vallenix.android.ke.data.Goods;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.GoodsListAdapter;
import unnamed.UrlEncoder;
import unnamed.StringUtils2;
import unnamed.RouteLauncher;
import com.bumptech.glide.Glide;

public class LectureSetListFragment extends LectureListBaseFragment {
    public long lectureSetId;

    public int total;
    public GoodsListAdapter adapter;
    public int screenWidth;
    public int bannerHeight;

    public AsyncTask loadTask;
    public Handler handler;

    public String bannerImage;
    public String bannerTitle;

    public ViewGroup bannerView;

    public List<Goods> goodsList;
    public String fromSource;
    public TitleListener listener;

    public interface TitleListener {
        void onTitleLoaded(String title);
    }

    /**
     * Also cancels the running fetch, which is what the base onDestroy's cancelLoading call ends
     * up doing here.
     */
    @Override
    public void cancelLoadingWithReset(boolean needMore) {
        super.cancelLoadingWithReset(needMore);
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void loadData(final boolean refresh) {
        // Only the newest request may deliver results, so an older task is cancelled first.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        // A refresh shows the pull header instead, so only paged loads show the footer.
        if (!refresh) {
            listView.setLoading(true);
        }
        loadTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {
                try {
                    Point point = new Point();
                    getActivity().getWindowManager().getDefaultDisplay().getSize(point);
                    screenWidth = point.x;
                    // The banner keeps a fixed aspect ratio: a 1080-pixel-wide screen gives 1080 /
                    // 2.8845, about 374.4, which truncates to 374.
                    bannerHeight = (int) (screenWidth / 2.8845);

                    LectureSetBriefApi.ApiResult lectureSetResult = new LectureSetBriefApi(coursePrefix, lectureSetId, screenWidth, bannerHeight).execute(null);
                    // Banner details are optional; without them, the earlier bannerImage and
                    // bannerTitle values stay.
                    if (lectureSetResult != null) {
                        bannerImage = lectureSetResult.getData().getBannerImage();
                        bannerTitle = lectureSetResult.getData().getTitle();
                    }

                    LectureSetListApi.ApiResult result = new LectureSetListApi(coursePrefix, lectureSetId, pageOffset, 10).execute(null);
                    goodsList = result.getDatas();
                    total = result.getTotal();
                } catch (Exception e) {
                    e.printStackTrace();
                    goodsList = null;
                }
                // Succeeds only for a non-empty page, so an empty later page is also reported as a
                // failure.
                return goodsList != null && goodsList.size() > 0;
            }

            @Override
            public void onPostExecute(Boolean success) {
                super.onPostExecute(success);
                // A failed or empty page ends loading and shows the empty view without touching
                // the adapter.
                if (!success) {
                    finishAllLoading();
                    showEmptyView();
                    return;
                }
                // Read before the offset advances. Offset 0 means a first load or a refresh, which
                // replaces the data and scrolls to the top.
                final boolean isAppending = (pageOffset != 0);
                if (!isAppending) {
                    adapter.clearData();
                }
                adapter.addData(goodsList);
                // Must match the page size of 10 requested in the background.
                pageOffset += 10;
                adapter.notifyDataSetChanged();
                if (!isAppending) {
                    listView.setSelection(0);
                }
                if (adapter.getDataCount() == 0) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                    if (!StringUtils2.isBlank(bannerImage)) {
                        bannerView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.lecture_set_banner, null);
                        ImageView ivBannerImage = bannerView.findViewById(R.id.banner_image);
                        // Headers are removed first so that repeated pages keep a single banner.
                        adapter.removeHeaders();
                        adapter.addHeader(0, bannerView);

                        ViewGroup.LayoutParams layoutParams = ivBannerImage.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = bannerHeight;
                        ivBannerImage.setLayoutParams(layoutParams);

                        // Requests the image at the display size computed in the background.
                        String compressUrl = UrlEncoder.resizeUrl(bannerImage, screenWidth, bannerHeight);
                        Glide.with(ivBannerImage).load(compressUrl).into(ivBannerImage);
                    }
                    if(listener != null && bannerTitle != null) {
                        listener.onTitleLoaded(bannerTitle);
                    }
                }
                // With a total of 25, the offset goes 10, 20, 30. Only at 30 does
                // finishLoading(true) clear load-more; the earlier pages keep it for the next
                // scroll.
                if (pageOffset >= total) {
                    finishLoading(true);
                } else {
                    finishAllLoading();
                }
            }
        }.execute();
    }

    /**
     * The keys must match those written by onSaveInstanceState.
     */
    public void readArguments(Bundle bundle) {
        coursePrefix = bundle.getString("keCourseSetPrefix");
        lectureSetId = bundle.getLong("lectureSet.id");
        fromSource = bundle.getString("from");
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Created after super.setupViews, which has already attached the load-more and refresh
        // listeners that lead to loadData.
        adapter = new GoodsListAdapter(getContext(), coursePrefix);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((adapterView, view, position, id) -> {
            // header rows come before the goods items
            if (position >= adapter.getHeaderCount()) {
                RouteLauncher.openGoods(this, adapter.getItem(position), coursePrefix, fromSource);
            }
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
        });
    }

    public void setListener(TitleListener listener) {
        this.listener = listener;
    }

    /**
     * Message 1 re-posts itself every 1000 ms and redraws the list while it has data; onDestroy
     * removes message 1 to stop the loop.
     */
    public final void startRefreshTimer() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (adapter != null && adapter.getDataCount() > 0) {
                        adapter.notifyDataSetChanged();
                    }
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        };
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startRefreshTimer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments win over saved state; with neither, the fields keep their defaults.
        if (getArguments() != null) {
            readArguments(getArguments());
        } else if (savedInstanceState != null) {
            readArguments(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        handler.removeMessages(1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("keCourseSetPrefix", coursePrefix);
        outState.putLong("lectureSet.id", lectureSetId);
        outState.putString("from", fromSource);
    }

    @Override
    public String getEmptyText() {
        return "当前无课程";
    }
}
