/*
 * Pages paper labels for a course, with integer page keys that start at 0 and step up by one. Page
 * 0 returns either a copy of the labels given at construction or, when those are null or empty, a
 * list fetched from the course's labels address with the filter as a parameter.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.business.tiku.common.paper.data.Label;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The shenlun paper labels, in one page: the labels given, or those the server lists for the
 * filter.
 */
public class LabelsViewModel extends PagedViewModel<Label, Integer> {
    public final String filter;
    public final List<Label> labels;
    public final String tiCourse;

    public LabelsViewModel(String filter) {
        // The cast picks the list constructor; a bare null would match both the (String, List) and
        // the (String, String) constructors.
        this(filter, (List<Label>) null);
    }

    public LabelsViewModel(String filter, List<Label> labels) {
        this("shenlun", filter, labels);
    }

    public LabelsViewModel(String tiCourse, String filter) {
        this(tiCourse, filter, null);
    }

    public LabelsViewModel(String tiCourse, String filter, List<Label> labels) {
        this.tiCourse = tiCourse;
        this.filter = filter;
        this.labels = labels;
    }

    public static String labelsUrl() {
        return labelsUrl("shenlun");
    }

    public static String labelsUrl(String tiCourse) {
        return PathUtils.getApiPrefix(tiCourse) + "/labels";
    }

    /**
     * Load-more hook for the list adapter.
     */
    public void loadPage(boolean retry) {
        // Separate from the paged loadPage overload below; retry is passed through to the base
        // class's loadMore.
        loadMore(retry);
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer currentPage, List<Label> pageResult) {
        return currentPage + 1;
    }

    @Override
    public void loadPage(Integer page, int pageSize, PageCallback<Label> callback) {
        // Everything comes in the first page; later pages are empty.
        if (page > 0) {
            callback.onSuccess(Collections.emptyList());
            return;
        }
        if (!ListUtils.isEmpty(labels)) {
            // Hands out a copy, so the pager never holds the list given at construction.
            callback.onSuccess(new ArrayList<>(labels));
            return;
        }
        BlockingApiClient.create(() -> {
            RequestParams params = new RequestParams();
            // The filter parameter is sent only when it is non-empty.
            if (!TextUtils.isEmpty(filter)) {
                params.addParam("filter", filter);
            }
            return BlockingApiClient.getList(labelsUrl(tiCourse), params, Label.class);
        }).subscribe(new ApiSubscriber<List<Label>>() {
            @Override
            public void onNext(List<Label> data) {
                // The base subscriber runs first, then the page callback receives the same list or
                // error.
                super.onNext(data);
                callback.onSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callback.onError(e);
            }
        });
    }
}
