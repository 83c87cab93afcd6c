/*
 * Pages notices from NoticeService for one location and inserts a DayNotice.Date header before the
 * first notice of each new day. The paging state lives in nextId, lastNotice and hasMore. loadPage
 * sends nextId to the server, stores the server's next id from each reply, and isFullPage reports
 * hasMore to the PagedViewModel base. A load at offset 0 resets this state, so a reload starts
 * from the beginning and begins with a fresh day header. Categories are loaded separately into
 * categoryData.
 */
package com.vallenix.android.module.notification_center.list;

import android.util.ArrayMap;

import androidx.lifecycle.LiveData;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils2;
import unnamed.MutableData;
import unnamed.NoticeService;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.TimeUtils2;

public class NoticesViewModel extends PagedViewModel<Notice, Long> {
    public final int location;
    public final String locationId;
    public Notice lastNotice;
    public boolean hasMore = true;
    public long nextId = 0;
    public final NoticeService service;
    public MutableData<List<NoticeCat>> categoryData = new MutableData<>();

    public NoticesViewModel(int location, String locationId, NoticeService service) {
        super(10);
        this.location = location;
        this.locationId = locationId;
        this.service = service;
    }

    public void noopLoad(long offset, long len, String s) {

    }

    @Override
    public Long getNextKey(Long offset, List<Notice> list) {
        return offset + (list == null ? 0 : list.size());
    }

    public LiveData<List<NoticeCat>> getCategories() {
        return categoryData;
    }

    public void loadCategories(int location) {
        service.listCategories(location).subscribe(new ApiObserverNew<BaseRsp<List<NoticeCat>>>() {
            @Override
            public void onData(BaseRsp<List<NoticeCat>> baseRsp) {
                categoryData.postValue(baseRsp.getData());
            }
        });
    }

    @Override
    public void loadPage(Long offset, int size, PageCallback<Notice> pageCallback) {
        // Only the first page clears the cursor and the last-seen notice; later pages continue
        // from them.
        if (offset == 0) {
            hasMore = true;
            nextId = 0;
            lastNotice = null;
        }
        Map<String, Object> params = new ArrayMap<>();
        params.put("location", location);
        params.put("location_id", locationId);
        params.put("next_id", nextId);
        params.put("len", size);
        service.listNotices(params).subscribe(new ApiObserverNew<DayNotice<List<Notice>>>() {
            @Override
            public void onData(DayNotice<List<Notice>> notice) {
                List<Notice> notices = new LinkedList<>();
                if (CollectionUtils2.isNotEmptyList(notice.getData())) {
                    for (Notice no : notice.getData()) {
                        //新的一天
                        if (lastNotice == null || !TimeUtils2.isSameDay(lastNotice.getCreatedTime(), no.getCreatedTime())) {
                            notices.add(new DayNotice.Date(no.getCreatedTime()));
                        }
                        notices.add(no);
                        lastNotice = no;
                    }
                    // Headers are not counted here. With a size of 10, a reply with 7 notices sets
                    // hasMore to false.
                    hasMore = notice.getData().size() >= size;
                } else {
                    hasMore = false;
                }
                // nextId is taken from every reply, including empty ones.
                nextId = notice.getNextId();
                pageCallback.onSuccess(notices);
            }

            @Override
            public void handleError(Throwable e) {
                pageCallback.onError(e);
            }
        });
    }

    @Override
    public boolean isFullPage(List<Notice> previousPage, List<Notice> nextPage, int pageSize) {
        // The page lists are ignored; only the server-driven hasMore flag decides whether more
        // pages are requested.
        return hasMore;
    }

    @Override
    public Long getInitialPage() {
        return 0L;
    }
}
