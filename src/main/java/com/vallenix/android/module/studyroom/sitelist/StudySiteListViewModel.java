/*
 * Paged source of study sites for the site list screen. Every load, whatever its key or page size,
 * fetches the whole sorted site list. It reports the places in the response to the page callback,
 * or null when the response has no data. isFullPage returns false for every page.
 */
package com.vallenix.android.module.studyroom.sitelist;

import com.vallenix.android.module.studyroom.home.data.SiteDetail;
import com.vallenix.android.module.studyroom.sitelist.data.SiteList;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

import unnamed.ApiHelper;
import unnamed.PageCallback;
import unnamed.PagedViewModel;

public class StudySiteListViewModel extends PagedViewModel<SiteDetail, Integer> {

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer key, List<SiteDetail> list) {
        // Next key is the offset so far: from key 0, a page of 8 gives 8.
        return Integer.valueOf(key.intValue() + list.size());
    }

    @Override
    public void loadPage(Integer key, int pageSize, final PageCallback<SiteDetail> pageCallback) {
        // key and pageSize are not sent; each call requests the full sorted list.
        ApiHelper.getQrCodeLoginApi().getSortedSiteList().subscribe(new ApiObserverNew<BaseRsp<SiteList>>() {
            @Override
            public void handleError(Throwable throwable) {
                // The base observer handles the error first, then the pager is told so it can
                // leave its loading state.
                super.handleError(throwable);
                pageCallback.onError(throwable);
            }

            @Override
            public void onData(BaseRsp<SiteList> baseRsp) {
                if (baseRsp.getData() != null) {
                    pageCallback.onSuccess(baseRsp.getData().places);
                } else {
                    // A response without data is reported as a successful null page rather than as
                    // an error.
                    pageCallback.onSuccess(null);
                }
            }
        });
    }

    @Override
    public boolean isFullPage(List<SiteDetail> previousPage, List<SiteDetail> nextPage, int pageSize) {
        return false;
    }
}
