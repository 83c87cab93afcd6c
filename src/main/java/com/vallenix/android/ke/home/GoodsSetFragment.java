/*
 * Shows the goods of one lecture set. newArguments packs prefix, set id, source and province id,
 * and onActivityCreated reads them to create a LectureSetLoader and the adapter and start the
 * first load. Nav updates go to onNavChanged. It sets the host activity's title from the banners
 * and shows them only when all of them have images. Goods clicks open the goods page with the
 * stored province id, and banner clicks open the banner's path.
 */
package com.vallenix.android.ke.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.data.CourseBanner;
import com.vallenix.android.ke.data.CourseNav;
import com.vallenix.android.ke.data.Goods;

import unnamed.ArrayListAdapter;
import unnamed.CollectionUtils2;
import unnamed.CourseGoodsAdapter;
import unnamed.CourseTracker;
import unnamed.LectureSetLoader;
import unnamed.RecyclerViewUtils;
import unnamed.RouteLauncher;
import unnamed.RouteRequest;
import unnamed.Router;

public class GoodsSetFragment extends FbFragment {
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    /**
     * The keys written here are the ones onActivityCreated reads.
     */
    public static Bundle newArguments(String prefix, long setId, String from, int provinceId) {
        Bundle args = new Bundle();
        args.putString("keCourseSetPrefix", prefix);
        args.putLong("lectureSet.id", setId);
        args.putString("from", from);
        args.putInt("course.province.id", provinceId);
        return args;
    }

    public ArrayListAdapter<Goods, Integer, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();
    public CourseGoodsAdapter goodsAdapter;
    public LectureSetLoader viewModel;

    @NonNull
    public final Boolean onBannerClick(CourseBanner banner) {
        // A banner without a jump path is not routed and reports FALSE. A failed route has no
        // fallback.
        if (banner == null || TextUtils.isEmpty(banner.getJumpPath())) {
            return Boolean.FALSE;
        }
        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath(banner.getJumpPath());
        return router.open(this, builder.build());
    }


    @NonNull
    public final Boolean onGoodsClick(String from, Goods goods, String fromPage, int provinceId) {
        RouteLauncher.openGoodsWithProvince(this, goods, from, fromPage , provinceId);
        CourseTracker.trackGoodsClick(requireActivity(), from, goods, "fb_courselist_click", null);
        return true;
    }

    public final void onNavChanged(CourseNav courseNav) {
        // A null nav or one without banners changes nothing, neither title nor banners.
        if (courseNav == null || CollectionUtils2.isEmpty(courseNav.getBanners())) {
            return;
        }
        boolean missingImage = false;
        for (CourseBanner banner : courseNav.getBanners()) {
            // The OR accumulates across banners. For banners whose images are "a", "" and "b",
            // missingImage ends true and no banners are shown.
            missingImage |= TextUtils.isEmpty(banner.getBannerImage());
            // The title is set once per banner, so the last banner's title is the one that
            // remains.
            if (getActivity() instanceof LectureSetListActivity) {
                ((LectureSetListActivity) getActivity()).setTitle(banner.getTitle());
            }
        }
        // Banners are shown only when every one has an image
        if (!missingImage) {
            goodsAdapter.updateCourseNav(courseNav, this::onBannerClick);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        long setId = getArguments().getLong("lectureSet.id");
        String prefix = getArguments().getString("keCourseSetPrefix");
        String from = getArguments().getString("from");
        int provinceId = getArguments().getInt("course.province.id");
        // Created directly for each fragment, so its state is not kept across fragment instances.
        viewModel = new LectureSetLoader(prefix, setId);
        goodsAdapter = new CourseGoodsAdapter(prefix, goods -> onGoodsClick(prefix, goods, from, provinceId) , viewModel::loadMore);
        listHelper.init(this, viewModel, goodsAdapter, false);
        // refresh starts the first load once the adapter and listHelper are wired to the loader.
        viewModel.refresh();
        // Observed with the fragment itself as owner, so updates arrive until the fragment is
        // destroyed.
        viewModel.getCourseNav().observe(this, this::onNavChanged);

        RecyclerViewUtils.configure(recyclerView);
    }

    @Override
    public void onDestroy() {
        // Detaches the adapter from the list before the fragment goes away.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list layout is inflated through listHelper, which returns the root view.
        return listHelper.inflate(inflater, container, com.vallenix.android.ke.R.layout.load_list_view);
    }
}
