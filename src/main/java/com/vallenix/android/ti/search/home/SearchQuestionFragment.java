/*
 * Shows a paged list of questions found by text or picture search, and routes the user onward from
 * it. onActivityCreated reads the arguments packed by newInstance, picks the view model by
 * searchType, wires the adapter and list helper, and observes the count, the request id and the
 * search status. search, clearResults and resetSearch drive the view model, while picEntryEnabled
 * and searchEnabled together decide whether the picture-search entry shows. Tapping that entry
 * asks for camera and storage permission and then offers camera or album. onActivityResult turns
 * the chosen image into the crop or result page. Tapping a question opens its solution, or, for
 * shenlun, an exercise gated by membership.
 */
package com.vallenix.android.ti.search.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.vip.data.EssayMemberWithCount;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ti.R;
import com.vallenix.android.ti.search.home.adapter.SearchQuestionAdapter;
import com.vallenix.android.ti.search.home.viewmodel.SearchQuestionByPicViewModel;
import com.vallenix.android.ti.search.home.viewmodel.SearchQuestionViewModel;
import com.vallenix.android.ti.search.model.Question;
import com.vallenix.android.ti.search.model.SearchStatus;
import com.vallenix.android.ti.search.picSearchResult.PicSearchResultActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.ArrayListAdapter;
import unnamed.ClickFeedback;
import unnamed.FastClickUtils;
import unnamed.JsonUtils2;
import unnamed.PagedViewModelWithRequestId;
import unnamed.PermissionRequest;
import unnamed.PicSearchRouter;
import unnamed.PicSearchPermissionCallback;
import unnamed.LogUrlReporter;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SearchStatusViewModel;
import unnamed.StatisticsLogger;
import unnamed.AliStatisticsLogger;
import unnamed.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import unnamed.UserManager;
import unnamed.ToastUtils;
import unnamed.AppContext;
import unnamed.ViewModelProviders;
import unnamed.VipMemberManager;
import unnamed.BottomMenuDialog;
import unnamed.ListEmptyView;

public class SearchQuestionFragment extends SearchBaseFragment {

    /**
     * createView uses it for inflation and the empty view, and onActivityCreated later ties it to
     * viewModel and adapter through init.
     */
    public ArrayListAdapter<Question, Integer, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();

    @BindView(R.id.iv_pic_search)
    public ImageView ivPicSearch;
    @BindView(R.id.fl_pic_search)
    public View flPicSearch;
    /**
     * Course key used in route paths, analytics and the status lookup; the value "shenlun" sends
     * question taps through the membership check.
     */
    public String tiCourse;
    /**
     * 1 selects the text view model and enables click analytics; any other value uses the picture
     * view model, and 2 makes updatePicSearchVisibility leave the entry untouched when it is asked
     * to check.
     */
    public int searchType;
    public boolean isInitData;
    /**
     * Set once in onActivityCreated and null before then, so clearResults, resetSearch and search
     * need that call to have run.
     */
    public PagedViewModelWithRequestId viewModel;
    /**
     * Holds the last searched keywords: search compares against it to skip repeats, and item
     * clicks log it as the query.
     */
    public String searchContent;
    public SearchQuestionAdapter adapter;
    /**
     * The picture entry shows only when both flags are true. picEntryEnabled is cleared while
     * results are shown and restored on reset; searchEnabled follows the status matched for the
     * course.
     */
    public boolean picEntryEnabled = true;
    public boolean searchEnabled = true;

    /**
     * Packs the four values under the keys onActivityCreated reads back, which it does without a
     * null check on the arguments.
     */
    public static SearchQuestionFragment newInstance(String tiCourse, int searchType, boolean isInitData, String searchContent) {
        Bundle args = new Bundle();
        args.putString("tiCourse", tiCourse);
        args.putInt("searchType", searchType);
        args.putBoolean("isInitData", isInitData);
        args.putString("searchContent", searchContent);
        SearchQuestionFragment fragment = new SearchQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * On a grant this opens the camera/album menu anchored to the tapped view and records event
     * 10010211 with the course; on a refusal only a toast asks for the permission.
     */
    public void onPermissionResult(View view, boolean result) {
        if (result) {
            showPicSourceMenu(view);
            StatisticsLogger.trackWithId(10_010_211L, "tiCourse", tiCourse);
        } else {
            ToastUtils.show(getString(R.string.ti_please_allow_permission));
        }
    }

    /**
     * Only the course "shenlun" needs the membership check; every other course opens the solution
     * page directly.
     */
    public final void onQuestionClicked(Question question) {
        if (TextUtils.equals(tiCourse, "shenlun")) {
            checkMemberAndSearch(question);
        } else {
            openSolutionSearch(question);
        }
    }

    /**
     * Fetches the essay membership and opens the shenlun exercise when the user has single
     * corrections left or is a member; otherwise an alert offers to buy or to practise anyway.
     */
    public final void checkMemberAndSearch(@NonNull Question question) {
        // A progress dialog with an empty message covers the request; both handleError and onData
        // dismiss it.
        getDialogManager().showDialog(getActivity(), "");
        VipMemberManager.getInstance().getEssayMemberWithCount().subscribe(new ApiObserverNew<EssayMemberWithCount>(this) {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                getDialogManager().dismissDialog();

            }

            @Override
            public void onData(EssayMemberWithCount data) {
                getDialogManager().dismissDialog();
                // For example, a count of 0 for a non-member leads to the alert, while a count of
                // 1 opens the exercise at once.
                if (data.uniUser.getSingleCorrectCount() > 0 || data.isMember) {
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.setPath("/shenlun/exercise");
                    builder.addParam("searchQuestionId", question.questionId);
                    // Request code 18 is not one of the codes onActivityResult below handles (1,
                    // 2, 3).
                    builder.setRequestCode(18);
                    RouteRequest request = builder.build();
                    Router.getInstance().navigate(getFbActivity(), request);
                    StatisticsLogger.trackWithId(10_010_201L, getString(R.string.ti_type), getString(R.string.ti_question));
                } else {
                    // The negative button leads to purchase, and the positive one opens the same
                    // exercise route as the allowed branch, so practice stays reachable without
                    // buying.
                    AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(getFbActivity());
                    builder.setManager(getFbActivity().getDialogManager());
                    builder.setMessage(getString(R.string.ti_please_buy_shenlun_question));
                    builder.setNegativeText(getString(R.string.ti_go_buy));
                    builder.setPositiveText(getString(R.string.ti_go_practice));
                    builder.setCallback(new AlertDialog.AlertButtonCallback() {
                        @Override
                        public void onNegativeClick() {
                            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                            builder.setPath("/member/pay");
                            builder.addParam("tiCourse", "shenlun");
                            // Tags the purchase with course and question; question 42 gives
                            // "dtpg_practice_shenlun_42".
                            builder.addParam("fb_source", String.format("dtpg_practice_%s_%s", "shenlun", question.questionId));
                            RouteRequest request = builder.build();
                            Router.getInstance().navigate(getFbActivity(), request);
                        }

                        @Override
                        public void onPositiveClick() {
                            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                            builder.setPath("/shenlun/exercise");
                            builder.addParam("searchQuestionId", question.questionId);
                            builder.setRequestCode(18);
                            RouteRequest request = builder.build();
                            Router.getInstance().navigate(getFbActivity(), request);
                            StatisticsLogger.trackWithId(10_010_201L, getString(R.string.ti_type), getString(R.string.ti_question));
                        }
                    });
                    builder.build().show();
                }
            }
        });
    }

    public final void reportLogUrl(String logUrl) {
        // Builds and executes a request for the question's log URL through LogUrlReporter; nothing
        // is observed from it here.
        LogUrlReporter.getInstance().create(logUrl).execute();
    }

    /**
     * Sends search-click analytics in two layers: query, object type, clicked id and course go as
     * a JSON extra, while uid, timestamp, page id and event id 40002 form the top-level map.
     */
    public final void logSearchClick(String queryText, long questionId) {
        Map<String, String> param = new HashMap<>();
        param.put("query", queryText);
        param.put("object_type", "1");
        param.put("click_object_id", questionId + "");
        param.put("course_id", tiCourse);
        String eventExtra = JsonUtils2.toJson(param);
        // The map is reused for the top-level parameters, so it is cleared first; otherwise the
        // query fields would be sent twice.
        param.clear();
        param.put("uid", UserManager.getInstance().getUserIdOrZero() + "");
        param.put("ts", System.currentTimeMillis() + "");
        param.put("page_id", "tiku_search");
        String eventId = String.valueOf(40002);
        param.put("event_id", eventId);
        AliStatisticsLogger.sendLog("", param, eventExtra);
    }

    /**
     * With shouldCheck false the entry is always hidden. With shouldCheck true it shows only if
     * both flags hold, logging event 10010210 each time it is shown.
     */
    public final void updatePicSearchVisibility(boolean shouldCheck) {
        if (shouldCheck && searchType == 2) {
            // 只有按文字搜索才显示图片搜索入口
            return;
        }
        if (shouldCheck) {
            if (searchEnabled && picEntryEnabled) {
                flPicSearch.setVisibility(View.VISIBLE);
                StatisticsLogger.trackWithId(10_010_210L, "tiCourse", tiCourse);
            } else {
                flPicSearch.setVisibility(View.GONE);
            }
        } else {
            flPicSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Item 0 goes to the camera route and item 1 to the album; any other index does nothing.
     */
    public final void showPicSourceMenu(View v) {
        BottomMenuDialog dialog = new BottomMenuDialog();
        dialog.addItem(getString(R.string.ti_capture));
        dialog.addItem(getString(R.string.ti_select_album));
        dialog.setCancelText(AppContext.getInstance().getString(R.string.cancel));
        dialog.setOnItemClickListener((index, item) -> {
            switch (index) {
                case 0:
                    openOcrSearch();
                    break;
                case 1:
                    openAlbum();
                    break;
                default:
                    break;
            }
        });
        dialog.show(v);
    }

    /**
     * Navigates from the fragment with request code 1, so the returned "pic_path" reaches this
     * fragment's onActivityResult and goes straight to the result page.
     */
    public void openOcrSearch() {
        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/ocr/search/ti");
        builder.setRequestCode(1);
        router.navigateFromFragment(this, builder.build());
    }

    /**
     * The route path comes from the course, so tiCourse "math" gives "/math/search/solution";
     * material and question ids identify the item.
     */
    public final void openSolutionSearch(@NonNull Question question) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath(String.format("/%s/search/solution", tiCourse));
        builder.addParam("materialId", question.materialId);
        builder.addParam("questionId", question.questionId);
        Router.getInstance().navigateFromFragment(this, builder.build());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        tiCourse = bundle.getString("tiCourse");
        searchType = bundle.getInt("searchType");
        isInitData = bundle.getBoolean("isInitData");
        searchContent = bundle.getString("searchContent");

        // Only 1 selects the text-search model; any other value selects the picture model.
        if (searchType == 1) {
            viewModel = new SearchQuestionViewModel();
        } else {
            viewModel = new SearchQuestionByPicViewModel();
        }

        // The adapter gets viewModel::loadMore as its callback, so further pages are requested
        // through the model chosen above.
        adapter = new SearchQuestionAdapter(viewModel::loadMore);
        adapter.setHeaderView(resultCountView);

        listHelper.init(this, viewModel, adapter, false);
        // The refresh comes only after init has tied the helper to the view model and adapter.
        listHelper.refresh();
        viewModel.getTotalCount().observe(getViewLifecycleOwner(), count -> showResultCount((Integer) count));
        // The request id is forwarded only when the host is a PicSearchResultActivity; other hosts
        // ignore it.
        viewModel.getRequestId().observe(getViewLifecycleOwner(), questionId -> {
            FragmentActivity sheetActivity = getActivity();
            if (sheetActivity instanceof PicSearchResultActivity) {
                ((PicSearchResultActivity) sheetActivity).setQuestionId((Long) questionId);
            }
        });

        SearchStatusViewModel statusViewModel = ViewModelProviders.ofActivity(getActivity()).get(SearchStatusViewModel.class);
        // This is observed with the view lifecycle as owner, not the activity. The lambda's
        // tiCourse is the emitted value and shadows the field, which is why this.tiCourse is used
        // for the lookup key.
        statusViewModel.getStatusLiveData().observe(getViewLifecycleOwner(), tiCourse -> {
            // Looks in the cache under the emitted key for an entry whose tiCourse equals this
            // fragment's course. With no match, searchEnabled keeps its value, and visibility is
            // re-evaluated either way.
            SearchStatus status = SearchStatusManager.getInstance().getStatus(tiCourse, this.tiCourse);
            if (status != null) {
                searchEnabled = status.status;
            }
            updatePicSearchVisibility(true);
        });

        // The entry starts enabled, so it shows now only if searchEnabled is still true and
        // searchType is not 2.
        picEntryEnabled = true;
        updatePicSearchVisibility(true);
        adapter.setItemClickListener((adapter, v, i) -> {
            Question question = (Question) adapter.getItem(i);
            onQuestionClicked(question);
            // Only text searches log the click, and they use the last searched keywords; every
            // click reports the question's logUrl.
            if (searchType == 1) {
                logSearchClick(searchContent, question.questionId);
            }
            reportLogUrl(question.logUrl);
        });
        // Forced because searchContent already equals these keywords from the arguments, which
        // would otherwise make search skip them as a repeat.
        if (isInitData) {
            search(searchContent, true);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or missing data is ignored for all three request codes.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The camera result goes straight to the result page and skips cropping.
        if (requestCode == 1) { // camera
            String path = data.getStringExtra("pic_path");
            if (!StringUtils.isEmpty(path)) {
                PicSearchRouter.openResultPage(getContext(), tiCourse, path);
            }
        } else if (requestCode == 2) { // album
            // An album pick is turned into a file; if no file is resolved nothing happens,
            // otherwise the crop page opens with code 3, handled by the branch below.
            if (data.getData() != null) {
                File file = UriUtils.uri2File(data.getData());
                if (file != null) {
                    PicSearchRouter.openClipPage(this, file.getPath(), 3);
                }
            }
        } else if (requestCode == 3) { // crop
            String path = data.getStringExtra("pic_path");
            if (!StringUtils.isEmpty(path)) {
                PicSearchRouter.openResultPage(getContext(), tiCourse, path);
            }
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        // Taps are debounced here as well as by the binding's listener; a fast repeat does
        // nothing.
        if (!FastClickUtils.isFastClick()) {
            ClickFeedback.play(ivPicSearch.getContext(), ivPicSearch);
            PermissionRequest request = PermissionRequest.of(this);
            // Storage and camera permissions are requested together, and the callback receives the
            // tapped view for anchoring the menu.
            request.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            request.callback(new PicSearchPermissionCallback(this, view));
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = listHelper.inflate(inflater, container, R.layout.ti_search_question_list);
        listHelper.setEmptyView(new ListEmptyView(view));
        return view;
    }

    @Override
    public void clearResults() {
        // Emptying searchContent means a later search for the former keywords is no longer skipped
        // as a repeat.
        searchContent = "";
        viewModel.clearQuery();
    }

    @Override
    public void resetSearch() {
        // Undoes what search sets: the picture entry may show again and the result count is
        // hidden.
        viewModel.reset();
        picEntryEnabled = true;
        updatePicSearchVisibility(true);
        setCountVisible(false);
    }

    @Override
    public void search(String keywords, boolean force) {
        // keywords must be non-null, since equals is called on it. With searchContent "abc",
        // search("abc", false) does nothing, while search("abc", true) runs again.
        if (!keywords.equals(searchContent) || force) {
            picEntryEnabled = false;
            updatePicSearchVisibility(false);
            setCountVisible(true);
            viewModel.search(tiCourse, keywords);
            // searchContent is updated only after the view model has been asked to search.
            searchContent = keywords;
        }
    }

    public final void openAlbum() {
        Intent intent;
        // Below KitKat a generic image content picker is used; later versions pick from external
        // images. Either way, request code 2 returns to the album branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, 2);
    }
}
