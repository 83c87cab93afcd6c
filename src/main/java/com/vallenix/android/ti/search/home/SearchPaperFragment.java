/*
 * Lists exam papers matching a text query for one course, with a header showing the total result
 * count. The course comes from arguments or saved state. search() forwards new queries to the view
 * model and shows the count, while resetSearch() reloads and hides it. A click on a paper opens it
 * and then reports the click. For the "shenlun" course it opens an essay exercise that first
 * checks membership or remaining corrections; any other course opens the paper's solution page.
 */
package com.vallenix.android.ti.search.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.vip.data.EssayMemberWithCount;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ti.R;
import com.vallenix.android.ti.search.home.adapter.SearchPaperAdapter;
import com.vallenix.android.ti.search.home.viewmodel.SearchPaperViewModel;
import com.vallenix.android.ti.search.model.Paper;

import java.util.HashMap;
import java.util.Map;

import unnamed.ArrayListAdapter;
import unnamed.JsonUtils2;
import unnamed.ListEmptyView;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.AliStatisticsLogger;
import unnamed.UserManager;
import unnamed.VipMemberManager;

public class SearchPaperFragment extends SearchBaseFragment {
    public ArrayListAdapter<Paper, Integer, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();
    /**
     * Created with the field so it exists before onActivityCreated hands viewModel::loadMore to
     * the adapter.
     */
    public SearchPaperViewModel viewModel = new SearchPaperViewModel();
    public SearchPaperAdapter adapter;
    public String tiCourse;
    /**
     * Starts null, so the first non-null query passes the equality check in search().
     */
    public String searchContent;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = listHelper.inflate(inflater, container, R.layout.load_list_view);
        listHelper.setEmptyView(new ListEmptyView(v));
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only tiCourse is saved and restored; searchContent is not, so after recreation it is
        // null again.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        tiCourse = bundle.getString("tiCourse");
        adapter = new SearchPaperAdapter(viewModel::loadMore);
        // The inherited result-count view becomes the list header, which the total-count observer
        // below fills.
        adapter.setHeaderView(resultCountView);
        listHelper.bind(this, viewModel, adapter, false);
        listHelper.refresh();
        viewModel.getTotalCount().observe(getViewLifecycleOwner(), total -> showResultCount(total));
        // The paper is opened before the click is reported, using the query last passed to
        // search().
        adapter.setItemClickListener((adapter1, v, position) -> {
            Paper item = adapter.getItem(position);
            onPaperClicked(item);
            reportSearchClick(searchContent, item.paperId);
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tiCourse", tiCourse);
    }

    @Override
    public void clearResults() {
        searchContent = "";
        viewModel.clearQuery();
    }

    @Override
    public void resetSearch() {
        viewModel.refresh();
        setCountVisible(false);
    }

    @Override
    public void search(String query, boolean force) {
        // Same rule as the question list: an unchanged query runs only when force is true, and the
        // count header is shown once a request is sent.
        if (!query.equals(searchContent) || force) {
            viewModel.search(tiCourse, query);
            searchContent = query;
            setCountVisible(true);
        }
    }

    public final void onPaperClicked(Paper paper) {
        // Only the exact course "shenlun" takes the essay path; TextUtils.equals accepts a null
        // tiCourse, which then goes to openSolution.
        boolean isShenlun = TextUtils.equals(tiCourse, "shenlun");
        if (isShenlun) {
            openEssayExercise(paper);
        } else {
            openSolution(paper);
        }
    }
    public final void openEssayExercise(@NonNull final Paper paper) {
        // A progress dialog covers the membership request and is dismissed in both the error and
        // the data callback.
        getDialogManager().showDialog(getActivity(), "");
        VipMemberManager.getInstance().getEssayMemberWithCount().subscribe(new ApiObserverNew<EssayMemberWithCount>(this) {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                getDialogManager().dismissDialog();
            }

            @Override
            public void onData(EssayMemberWithCount essayMemberWithCount) {
                getDialogManager().dismissDialog();
                // Either a positive correction count or membership opens the exercise directly, so
                // a member with count 0 still proceeds. Otherwise a dialog offers to buy or to
                // practise anyway.
                if (essayMemberWithCount.uniUser.getPaperCorrectCount() > 0 || essayMemberWithCount.isMember) {
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.setPath("/shenlun/exercise");
                    builder.addParam("searchPaperId", paper.paperId);
                    builder.setRequestCode(18);
                    RouteRequest routeRequest = builder.build();
                    Router.getInstance().navigate(getContext(), routeRequest);
                    StatisticsLogger.trackWithId(10010201L, getString(R.string.ti_type), getString(R.string.ti_paper));

                } else {
                    AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(getFbActivity());
                    builder.setManager(getFbActivity().getDialogManager());
                    builder.setMessage(getString(R.string.ti_please_buy_shenlun_paper));
                    // The negative button leads to purchase and the positive one to the same
                    // exercise route as the direct path.
                    builder.setNegativeText(getString(R.string.ti_go_buy));
                    builder.setPositiveText(getString(R.string.ti_go_practice));
                    builder.setCallback(new AlertDialog.AlertButtonCallback() {
                        @Override
                        public void onNegativeClick() {
                            RouteRequest.RouteRequestBuilder requestBuilder = new RouteRequest.RouteRequestBuilder();
                            requestBuilder.setPath("/member/pay");
                            requestBuilder.addParam("tiCourse", "shenlun");
                            // For paper id 123 the source tag becomes "tjpg_practice_shenlun_123".
                            requestBuilder.addParam("fb_source", String.format("tjpg_practice_%s_%s", "shenlun", paper.paperId));
                            RouteRequest routeRequest = requestBuilder.build();
                            Router.getInstance().navigate(getFbActivity(), routeRequest);
                        }

                        @Override
                        public void onPositiveClick() {
                            RouteRequest.RouteRequestBuilder requestBuilder = new RouteRequest.RouteRequestBuilder();
                            requestBuilder.setPath("/shenlun/exercise");
                            requestBuilder.addParam("searchPaperId", paper.paperId);
                            requestBuilder.setRequestCode(18);
                            RouteRequest routeRequest = requestBuilder.build();
                            Router.getInstance().navigate(getFbActivity(), routeRequest);
                            StatisticsLogger.trackWithId(10010201L, getString(R.string.ti_type), getString(R.string.ti_paper));
                        }
                    });

                    builder.build().show();
                }
            }
        });
    }

    // 上报点击数据给服务端
    public final void reportSearchClick(String query, long paperId){
        // Same two-part report as the question list, but object_type is "2" and course_id comes
        // from tiCourse. The map is cleared after vStr is built, so the header fields stay out of
        // the JSON value.
        Map<String, String> reportObj = new HashMap<>();
        reportObj.put("query", query);
        reportObj.put("object_type", "2");
        reportObj.put("click_object_id", paperId + "");
        reportObj.put("course_id", tiCourse);
        String vStr = JsonUtils2.toJson(reportObj);
        reportObj.clear();
        reportObj.put("uid", UserManager.getInstance().getUserIdOrZero() + "");
        reportObj.put("ts", System.currentTimeMillis() + "");
        reportObj.put("page_id", "tiku_search");
        reportObj.put("event_id", String.valueOf(40002));
        AliStatisticsLogger.sendLog("",reportObj, vStr);
   }
    public final void openSolution(@NonNull final Paper paper) {
        // For course "x" and paper id 7 the path is "/x/paper/7/solution".
        Router.getInstance().open(this, String.format("/%s/paper/%s/solution", tiCourse, paper.paperId));
    }

    /**
     * Only the course is passed in; the query arrives later through search().
     */
    public static SearchPaperFragment newInstance(String tiCourse) {
        Bundle bundle = new Bundle();
        bundle.putString("tiCourse", tiCourse);
        SearchPaperFragment fragment = new SearchPaperFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
