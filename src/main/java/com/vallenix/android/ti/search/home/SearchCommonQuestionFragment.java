/*
 * Shows a paged list of questions found by text or by picture, and lets the user start a picture
 * search from a button over the list. The fragment reads course, search type, initial-search flag
 * and query from its arguments or saved state. It picks the text view model when the type is 1 and
 * the picture view model otherwise, then binds it to the list through listHelper. search() hides
 * the picture-search button until resetSearch() allows it again, and the activity-scoped status
 * LiveData can also turn it off. A picture search goes through camera or album, then cropping, via
 * request codes 1, 2 and 3 in onActivityResult before the result page opens.
 */
package com.vallenix.android.ti.search.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallenix.android.ti.R;
import com.vallenix.android.ti.search.home.adapter.SearchCommonQuestionAdapter;
import com.vallenix.android.ti.search.home.viewmodel.SearchCommonQuestionViewModel;
import com.vallenix.android.ti.search.home.viewmodel.SearchQuestionByPicViewModel;
import com.vallenix.android.ti.search.model.Question;
import com.vallenix.android.ti.search.model.SearchStatus;
import com.vallenix.android.ti.search.picSearchResult.PicSearchResultActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.ArrayListAdapter;
import unnamed.AppContext;
import unnamed.BottomMenuDialog;
import unnamed.TikuCourseSetManager;
import unnamed.JsonUtils2;
import unnamed.ListEmptyView;
import unnamed.LogUrlReporter;
import unnamed.PagedViewModelWithRequestId;
import unnamed.PicSearchRouter;
import unnamed.PicSearchPermissionCallback;
import unnamed.PermissionRequest;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SearchStatusViewModel;
import unnamed.StatisticsLogger;
import unnamed.AliStatisticsLogger;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import unnamed.UserManager;
import unnamed.ViewModelProviders;

public class SearchCommonQuestionFragment extends SearchBaseFragment {

    /**
     * These keys are shared by newInstance, onActivityCreated and onSaveInstanceState, so a
     * recreated fragment reads back exactly what it was created or saved with.
     */
    private static final String ARG_TI_COURSE = "tiCourse";
    private static final String ARG_SEARCH_TYPE = "searchType";
    private static final String ARG_INIT_DATA = "isInitData";
    private static final String ARG_SEARCH_CONTENT = "searchContent";
    @BindView(R.id.fl_pic_search)
    public View flPicSearch;
    @BindView(R.id.iv_pic_search)
    public ImageView ivPicSearch;

    /**
     * Owns the inflated list layout and its empty view; bind() later ties it to viewModel and
     * adapter, and refresh() starts the first load.
     */
    public ArrayListAdapter<Question, Integer, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();
    public SearchCommonQuestionAdapter adapter;
    public PagedViewModelWithRequestId viewModel;
    public String tiCourse;
    public String searchContent = "";
    public int searchType;
    public boolean isInitData;
    /**
     * Starts true so the button can show before the status LiveData delivers anything; only a
     * non-null SearchStatus overwrites it.
     */
    public boolean hasSearchStatus = true;
    /**
     * Cleared by search() and set again by resetSearch() and onActivityCreated; together with
     * hasSearchStatus it decides whether the button may be shown.
     */
    public boolean canPicSearch = true;
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = listHelper.inflate(inflater, container, R.layout.ti_search_question_list);
        listHelper.setEmptyView(new ListEmptyView(v));
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state takes priority, so a query changed after creation survives recreation.
        // Without saved state, the arguments from newInstance must be present because bundle is
        // read without a null check.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;

        tiCourse = bundle.getString(ARG_TI_COURSE);
        searchContent = bundle.getString(ARG_SEARCH_CONTENT);
        searchType = bundle.getInt(ARG_SEARCH_TYPE);
        isInitData = bundle.getBoolean(ARG_INIT_DATA);
        // Type 1 gets the text-search view model; any other value, such as 2, gets the
        // picture-search one.
        if (searchType == 1) {
            viewModel = createViewModel();
        } else {
            viewModel = createPicViewModel();
        }
        // The adapter calls viewModel.loadMore to fetch the next page, so viewModel has to be
        // assigned before this line.
        adapter = new SearchCommonQuestionAdapter(getContext(), viewModel::loadMore);
        listHelper.bind(this, viewModel, adapter, false);
        listHelper.refresh();
        // Each new request id is passed on only when the host is a PicSearchResultActivity; under
        // any other activity it is dropped.
        viewModel.getRequestId().observe(getViewLifecycleOwner(), aLong -> {
            FragmentActivity activity = getActivity();
            if (activity instanceof PicSearchResultActivity) {
                ((PicSearchResultActivity) activity).setQuestionId((Long) aLong);
            }
        });
        // This observes with the view as lifecycle owner, so the callback stops when the
        // fragment's views are gone. It relies on flPicSearch still being bound.
        ViewModelProviders.ofActivity(getActivity()).get(SearchStatusViewModel.class).getStatusLiveData()
                .observe(getViewLifecycleOwner(), aBoolean -> {
                    // Looks up the status for the delivered flag and this course. A null result
                    // keeps the previous hasSearchStatus, and the button is recomputed either way.
                    SearchStatus searchStatus = SearchStatusManager.getInstance()
                            .getStatus(aBoolean, tiCourse);
                    if (searchStatus != null) {
                        hasSearchStatus = searchStatus.status;
                    }
                    updatePicSearchVisibility(true);
                });

        // Opens picture search for a fresh fragment; for searchType 2 the call below returns early
        // and the button keeps its current visibility.
        canPicSearch = true;
        updatePicSearchVisibility(true);
        setCountVisible(false);

        adapter.setItemClickListener((adapter1, v, position) -> {
            Question item = adapter.getItem(position);
            PicSearchRouter.openSolutionPage(getContext(), item);
            // Only text searches send this click report, while the log URL below is reported for
            // both search types.
            if (searchType == 1) {
                // 客户端需要上报点击事件给服务端
                reportSearchClick(searchContent, item.questionId);
            }
            reportLogUrl(item.logUrl);
        });

        // Force is needed here because searchContent was just set to the same query. Without it,
        // the equality check in search() would skip the request.
        if (isInitData) {
            search(searchContent, true);
        }

    }

    /**
     * Sends the item's log URL; create() followed by execute() is the whole report.
     */
    public final void reportLogUrl(String logUrl) {
        LogUrlReporter.getInstance()
                .create(logUrl)
                .execute();
    }

    /**
     * Builds the report in one map used twice. First the click details are serialized to JSON as
     * vStr, then the map is cleared and refilled with user id, timestamp, page and event for the
     * log call. Clearing after toJson keeps the two parts apart. For question id 42, vStr holds
     * click_object_id "42" with object_type "1", and a logged-out user is sent as uid "0".
     */
    public final void reportSearchClick(String query, long questionId) {
        Map<String, String> reportObj = new HashMap<>();
        reportObj.put("query", query);
        reportObj.put("object_type", "1");
        reportObj.put("click_object_id", questionId + "");
        // The course id comes from TikuCourseSetManager here, while SearchPaperFragment sends tiCourse.
        reportObj.put("course_id", TikuCourseSetManager.getInstance().getCurrentId());
        String vStr = JsonUtils2.toJson(reportObj);
        reportObj.clear();
        reportObj.put("uid", UserManager.getInstance().getUserIdOrZero() + "");
        reportObj.put("ts", System.currentTimeMillis() + "");
        reportObj.put("page_id", "tiku_search");
        reportObj.put("event_id", String.valueOf(40002));
        AliStatisticsLogger.sendLog("", reportObj, vStr);
    }

    /**
     * Public and non-final, so a subclass can return its own view model for text searches.
     */
    public SearchCommonQuestionViewModel createViewModel() {
        return new SearchCommonQuestionViewModel();
    }

    public SearchQuestionByPicViewModel createPicViewModel() {
        return new SearchQuestionByPicViewModel();
    }



    /**
     * Stores every argument under the ARG_ keys that onActivityCreated reads back. Passing
     * initData true makes the fragment search searchContent as soon as its activity is created.
     */
    public static SearchCommonQuestionFragment newInstance(String tiCourse, int searchType, boolean initData, String searchContent) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TI_COURSE, tiCourse);
        bundle.putInt(ARG_SEARCH_TYPE, searchType);
        bundle.putBoolean(ARG_INIT_DATA, initData);
        bundle.putString(ARG_SEARCH_CONTENT, searchContent);
        SearchCommonQuestionFragment fragment = new SearchCommonQuestionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void clearResults() {
        // With searchContent empty, the next non-empty query passes the equality check in
        // search().
        searchContent = "";
        viewModel.clearQuery();
    }


    @Override
    public void resetSearch() {
        // Reloads the list and allows picture search again after search() had turned it off.
        viewModel.refresh();
        canPicSearch = true;
        updatePicSearchVisibility(true);
    }

    /**
     * When permission is granted, opens the capture/album menu and tracks the event; otherwise it
     * only shows a toast.
     */
    public void onCameraPermissionResult(View view, boolean granted) {
        if (granted) {
            showPicSearchMenu(view);
            StatisticsLogger.trackWithId(10010211L, "tiCourse", tiCourse);
        } else {
            ToastUtils.showToast(R.string.ti_please_allow_permission);
        }
    }

    @Override
    public void search(String query, boolean force) {
        // A repeated identical query is ignored unless force is true, so searching "abc" twice
        // sends one request. The query must be non-null, since equals is called on it. The button
        // is hidden before the request is sent, and searchContent is updated after.
        if (!query.equals(searchContent) || force) {
            canPicSearch = false;
            updatePicSearchVisibility(false);
            viewModel.search(tiCourse, query);
            searchContent = query;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without an intent are ignored for every request code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Code 1 is the camera route started by openCamera; its picture path goes straight to
            // the result page.
            if (requestCode == 1) {
                // 跳转图搜，返回结果的回调
                String pictureKey = data.getStringExtra("pic_path");
                if (!StringUtils.isEmpty(pictureKey)) {
                    PicSearchRouter.openResultPage(getContext(), tiCourse, pictureKey);
                }
            } else if (requestCode == 2) {
                // Code 2 comes from openAlbum. The chosen URI is turned into a file and sent to
                // cropping with code 3, whose result lands in the branch below. If no file can be
                // resolved, nothing happens.
                if (data.getData() != null) {
                    File file = UriUtils.uri2File(data.getData());
                    if (file != null) {
                        PicSearchRouter.openClipPage(this, file.getPath(), 3);
                    }
                }
            } else if (requestCode == 3) {
                // 裁剪的回调
                String croppedPic = data.getStringExtra("pic_path");
                // An empty or missing cropped path opens nothing.
                if (!StringUtils.isEmpty(croppedPic)) {
                    PicSearchRouter.openResultPage(getContext(), tiCourse, croppedPic);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same four keys that onActivityCreated reads, including the current query.
        super.onSaveInstanceState(outState);
        outState.putString(ARG_TI_COURSE, tiCourse);
        outState.putString(ARG_SEARCH_CONTENT, searchContent);
        outState.putInt(ARG_SEARCH_TYPE, searchType);
        outState.putBoolean(ARG_INIT_DATA, isInitData);
    }

    /**
     * A request to show is ignored for searchType 2, while a request to hide applies to every
     * type. Showing needs both hasSearchStatus and canPicSearch. For example, after search()
     * clears canPicSearch, a status update calling this with true still hides the button. Each
     * time the button is made visible, a statistics event is tracked.
     */
    public void updatePicSearchVisibility(boolean visible) {
        if (visible && searchType == 2) {
            return;
        }
        if (visible) {
            if (hasSearchStatus && canPicSearch) {
                flPicSearch.setVisibility(View.VISIBLE);
                StatisticsLogger.trackWithId(10010210L, "tiCourse", tiCourse);
            } else {
                flPicSearch.setVisibility(View.GONE);
            }
        } else {
            flPicSearch.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_pic_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_pic_search) {
            // Asks for storage and camera permissions; the callback gets this fragment and the
            // clicked view.
            PermissionRequest permissionRequest = PermissionRequest.from(this);
            permissionRequest.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            permissionRequest.setCallback(new PicSearchPermissionCallback(this, view));
        }
    }

    /**
     * Indexes follow the order items are added: 0 is capture and opens the camera, 1 is album and
     * opens the picker, and any other index does nothing.
     */
    public final void showPicSearchMenu(View view) {
        BottomMenuDialog actionSheet = new BottomMenuDialog();
        actionSheet.addItem(getString(R.string.ti_capture));
        actionSheet.addItem(getString(R.string.ti_select_album));
        actionSheet.setCancelText(AppContext.getInstance().getString(R.string.cancel));
        actionSheet.setOnItemClickListener((index, actionSheet1) -> {
            switch (index) {
                case 0:
                    openCamera();
                    break;
                case 1:
                    openAlbum();
                    break;
            }
        });
        actionSheet.show(view);
    }

    /**
     * Starts the OCR route with request code 1, which onActivityResult turns into a result page.
     */
    public void openCamera() {
        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/ocr/search/ti");
        builder.setRequestCode(1);
        router.navigateFromFragment(this, builder.build());
    }

    public final void openAlbum() {
        Intent intent;
        // Before KitKat a generic image content request is used; from KitKat on, the picker lists
        // external media images. Both return under request code 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, 2);
    }

}
