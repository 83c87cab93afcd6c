/*
 * Shows one course's goods list with pull-to-refresh. newArguments packs the course and source
 * string, and onActivityCreated reads them back. There it obtains an activity-scoped
 * GoodsViewModel keyed by the course prefix, wires the adapter to it and starts loading.
 * Course-nav updates refresh the adapter's banners and, while the fragment is visible, are
 * reported to a parent implementing NavSelectionListener. Goods and banner clicks open routes.
 * updateProvince reloads the list when the course's selected province changes.
 */
package com.vallenix.android.ke.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.CourseBanner;
import com.vallenix.android.ke.data.CourseNav;
import com.vallenix.android.ke.data.Goods;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.ke.home.location.Location;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ArrayListAdapter;
import unnamed.CourseGoodsAdapter;
import unnamed.CourseTracker;
import unnamed.GoodsViewModel;
import unnamed.ObjectFieldSetter;
import unnamed.RecyclerViewUtils;
import unnamed.RouteLauncher;
import unnamed.RouteRequest;
import unnamed.Router;
import androidx.lifecycle.ViewModelProviders;

public class GoodsFragment extends FbFragment {
    /**
     * A parent fragment implementing this receives the current nav and course id on nav updates
     * while visible, and whenever this fragment becomes visible.
     */
    public interface NavSelectionListener {
        void onNavSelected(CourseNav courseNav, int courseId);
    }
    /**
     * The keys written here are read back in onActivityCreated and updateProvince.
     */
    public static Bundle newArguments(LectureCourse course, String from) {
        Bundle args = new Bundle();
        args.putParcelable(LectureCourse.class.getName(), course);
        args.putString("from", from);
        return args;
    }

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout refreshLayout;

    public ArrayListAdapter<Goods, Integer, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();
    public CourseGoodsAdapter goodsAdapter;
    public GoodsViewModel viewModel;
    public View rootView;
    public int courseId;
    public String prefix;
    /**
     * The province last applied to the view model; updateProvince compares against it to skip
     * reloads.
     */
    public Location location;

    @NonNull
    public final Boolean onBannerClick(String from, CourseBanner banner) {
        // A banner without a jump path is not routed and reports FALSE.
        if (banner == null || TextUtils.isEmpty(banner.getJumpPath())) {
            return Boolean.FALSE;
        }
        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath(banner.getJumpPath());
        boolean success = router.open(this, builder.build());
        if (!success) {
            // Fall back to the course's member lecture page
            Router fallbackRouter = Router.getInstance();
            RouteRequest.RouteRequestBuilder fallbackBuilder = new RouteRequest.RouteRequestBuilder();
            // With from "x" and courseId 12 the fallback path is "/x/member/lecture/12". The
            // method still returns the first route's false result.
            fallbackBuilder.setPath(String.format("/%s/member/lecture/%s", from, courseId));
            fallbackRouter.open(this, fallbackBuilder.build());
        }
        return success;
    }

    @NonNull
    public final Boolean onGoodsClick(String from, Goods goods, String fromPage) {
        // When no province has been chosen, 0 is passed as its id.
        RouteLauncher.openGoodsWithProvince(this, goods, from, fromPage, location != null ? location.getId() : 0);
        CourseTracker.trackGoodsClick(requireContext(), from, goods, "fb_courselist_click", null);
        return true;
    }

    public void updateProvince() {
        // Before onActivityCreated there is no view model, so province changes are ignored.
        if(viewModel == null){
            return;
        }
        LectureCourse course = getArguments().getParcelable(LectureCourse.class.getName());
        if(course == null){
            return;
        }
        // The same object, including both being null, means no change.
        if(course.getSelectProvince() == location){
            return;
        }
        // Different objects with the same id also count as no change, so only a real province
        // switch reaches the reload.
        if(course.getSelectProvince() != null && location != null && course.getSelectProvince().getId() == location.getId()){
            return;
        }
        viewModel.setProvince(course.getSelectProvince());
        location = course.getSelectProvince();
        // The province is set on the view model before the refresh, so the reload uses the new
        // one.
        listHelper.refresh(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LectureCourse course = getArguments().getParcelable(LectureCourse.class.getName());
        // Requires the arguments to hold a course, as newArguments stores one.
        courseId = course.getId();
        prefix = course.getPrefix();
        CourseTracker.trackPageView(getActivity(), prefix, "课程列表页", course);
        String fromPage = getArguments().getString("from");

        // Scoped to the activity and keyed by prefix, so fragments of the same activity with the
        // same prefix share one view model.
        viewModel = ViewModelProviders.of(getActivity(), new GoodsViewModel.Factory(prefix)).get(prefix, GoodsViewModel.class);
        viewModel.setProvince(course.getSelectProvince());
        this.location = course.getSelectProvince();
        // The adapter's load-more callback pages through viewModel.loadMore.
        goodsAdapter = new CourseGoodsAdapter(prefix, goods -> onGoodsClick(prefix, goods, fromPage), viewModel::loadMore);
        listHelper.bind(this, viewModel, goodsAdapter, false);
        viewModel.load();
        // Observed with the view lifecycle, so updates stop when the view is destroyed.
        viewModel.getCourseNav().observe(getViewLifecycleOwner(), courseNav -> {
            goodsAdapter.updateCourseNav(courseNav, (banner) -> {
                return onBannerClick(prefix, banner);
            });
            if(isVisible()){
                if(getParentFragment() instanceof NavSelectionListener){
                    ((NavSelectionListener) getParentFragment()).onNavSelected(courseNav, courseId);
                }
            }

        });

        RecyclerViewUtils.configure(recyclerView);
        adjustTouchSlop();
    }

    @Override
    public void onDestroy() {
        // Guarded because the view may never have been bound.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean isFeatureEnabled() {
        return true;
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ke_goods_fragment, container, false);
        listHelper.initView(rootView);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onActivityCreated, when there is no view model to read the
        // nav from.
        if(viewModel == null){
            return;
        }
        if(isVisibleToUser){
            if(getParentFragment() instanceof NavSelectionListener){
                CourseNav value = viewModel.getCourseNav().getValue();
                ((NavSelectionListener) getParentFragment()).onNavSelected(value, courseId);
            }
        }
    }

    public void setRefreshEnabled(boolean enable) {
        // Disabling is skipped while a refresh is running. For example, setRefreshEnabled(false)
        // mid-refresh leaves the layout enabled.
        refreshLayout.setEnabled(enable || refreshLayout.isRefreshing());
    }

    public final void adjustTouchSlop() {
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // Horizontal drags do not start a pull-to-refresh.
        refreshLayout.disableWhenHorizontalMove(true);
        try {
            // Use the system touch slop for the layout's paging detection
            ObjectFieldSetter.setField(refreshLayout, "mPagingTouchSlop", configuration.getScaledTouchSlop());
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // If the field cannot be set, the failure is only logged and the layout keeps its own
            // slop.
            e.printStackTrace();
        }
    }
}
