/*
 * Loads the punch ranking for one activity and task as a paged list and also publishes the full
 * detail through a LiveData. Each loadPage call makes one rank-detail request that ignores the
 * page key and size, passes rows ranked fourth and below to the paging callback, and posts the
 * detail that the fragment uses for the header, banner and button.
 */
package com.vallenix.android.module.vip.punchclock.rank;

import com.vallenix.android.module.vip.punchclock.data.PunchRankDetail;
import com.vallenix.android.module.vip.punchclock.data.UserPunchRanking;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.PunchApi;
import androidx.lifecycle.MutableLiveData;

public class PunchRankViewModel extends PagedViewModel<UserPunchRanking, Integer> {

    public int activityId, taskId;

    public PunchRankViewModel(int activityId, int taskId) {
        this.activityId = activityId;
        this.taskId = taskId;
    }

    /**
     * Written with postValue from the request callback, so observers receive the detail on the
     * main thread.
     */
    public MutableLiveData<PunchRankDetail> detailLiveData = new MutableLiveData<>();

    @Override
    public Integer getInitialPage() {
        // Page keys count the rows already loaded, starting at 0.
        return 0;
    }

    @Override
    public Integer getNextKey(Integer previousKey, List<UserPunchRanking> dataList) {
        // Adds the size of the page just loaded: a first page of 17 rows moves the key from 0 to
        // 17, and an empty page leaves it unchanged.
        return previousKey + (CollectionUtils2.isEmpty(dataList) ? 0 : dataList.size());
    }

    public MutableLiveData<PunchRankDetail> getDetailLiveData() {
        return detailLiveData;
    }

    @Override
    public void loadPage(Integer token, int size, PageCallback<UserPunchRanking> callback) {
        // token and size are not sent, so every call asks for the same full ranking.
        PunchApi.getInstance().getRankDetail(activityId, taskId)
                .subscribe(new ApiObserverNew<BaseRsp<PunchRankDetail>>() {

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // After the base observer's own error handling, the paging callback is
                        // told of the failure.
                        callback.onError(e);
                    }

                    @Override
                    public void onData(BaseRsp<PunchRankDetail> punchRankDetailBaseRsp) {
                        PunchRankDetail detail = punchRankDetailBaseRsp.getData();
                        List<UserPunchRanking> rankings = new ArrayList<>();
                        if (detail != null && detail.allRank != null) {
                            for (UserPunchRanking r : detail.allRank) {
                                // Any rank of 3 or below, including 0 or negatives, is dropped
                                // because the header shows the top three; with ranks 1 to 10 the
                                // page holds 4 to 10.
                                if (r.rank <= 3) {
                                    continue;
                                }
                                rankings.add(r);
                            }
                        }
                        // onSuccess runs even when the detail or its list is null, with an empty
                        // list, and before the detail is posted.
                        callback.onSuccess(rankings);
                        // A null detail posts nothing, so the header, banner and button keep their
                        // last state.
                        if (detail != null) {
                            PunchRankViewModel.this.detailLiveData.postValue(detail);
                        }
                    }
                });
    }

    @Override
    public boolean isFullPage(List<UserPunchRanking> previous, List<UserPunchRanking> thisPageData, int currentToken) {
        // The rank request takes no page key and answers the whole ranking, so its one page is the
        // last; a further page would list the same rows again.
        return false;
    }
}
