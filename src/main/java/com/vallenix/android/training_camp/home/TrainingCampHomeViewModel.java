/*
 * Holds the state of the camp home page across configuration changes: the user's camps of a course
 * in campListLiveData and the load result of the shown camp in campStatusLiveData. loadCampList
 * fetches the camps and picks one, switchCamp makes it current, and reloadCurrent fetches its
 * status. When the user has joined hell mode, reloadCurrent makes a second request to the hell
 * api. Every request runs on the io scheduler and sets its LiveData on the main thread. init must
 * be called before any load.
 */
package com.vallenix.android.training_camp.home;

import android.text.TextUtils;
import com.vallenix.android.training_camp.summary.TrampNameBean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.CampApi;
import unnamed.HellCampApi;
import unnamed.LoadResult;
import unnamed.RetrofitServiceCache;
import unnamed.ApiFactory;
import unnamed.ShuatiServiceLocator;

/**
 * State of the camp home page: the user's camps of a course and the home status of the camp shown.
 * A camp whose user has joined hell mode is loaded as a HellCampHomeStatus.
 */
public class TrainingCampHomeViewModel extends ViewModel {

    /**
     * Holds the latest load result of the shown camp. Failures are stored as STATE_FAILED results
     * with a message, so observers receive errors as values rather than exceptions.
     */
    public final MutableLiveData<LoadResult<CampHomeStatus>> campStatusLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<CampItem>> campListLiveData = new MutableLiveData<>();

    public String coursePrefix;
    public CampItem currentCamp;
    /**
     * Product id the page was opened for; switchCamp overwrites it with the chosen camp's id.
     */
    public int requestedProductId;

    public void init(String coursePrefix, int productId) {
        this.coursePrefix = coursePrefix;
        this.requestedProductId = productId;
    }

    public LiveData<LoadResult<CampHomeStatus>> getCampStatusLiveData() {
        return campStatusLiveData;
    }

    public MutableLiveData<List<CampItem>> getCampListLiveData() {
        return campListLiveData;
    }

    public CampItem getCurrentCamp() {
        return currentCamp;
    }

    /**
     * Loads the user's camps; the camp asked for (or else the first one) is shown.
     */
    public void loadCampList() {
        ShuatiServiceLocator.getSessionService().getMyCamps(coursePrefix)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<List<CampItem>>>() {
                    @Override
                    public void onData(BaseRsp<List<CampItem>> rsp) {
                        List<CampItem> camps = rsp.getData();
                        // The list is published before the empty check, so observers also receive
                        // an empty or null list.
                        campListLiveData.setValue(camps);
                        if (camps == null || camps.isEmpty()) {
                            // With no camps, a failed result with a fixed message is published
                            // instead of a status.
                            campStatusLiveData.setValue(new LoadResult<>(LoadResult.STATE_FAILED, "还没有加入训练营", null));
                            return;
                        }
                        // Defaults to the first camp, and the loop then takes any camp whose id
                        // equals requestedProductId; if several match, the last one wins. For ids
                        // [5, 9] and a request of 9 the second camp is shown; for a request of 7
                        // the first.
                        CampItem selected = camps.get(0);
                        for (CampItem camp : camps) {
                            if (camp.getCampId() == requestedProductId) {
                                selected = camp;
                            }
                        }
                        switchCamp(selected);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        campStatusLiveData.setValue(new LoadResult<>(LoadResult.STATE_FAILED, e.getMessage(), e));
                    }
                });
    }

    public void switchCamp(CampItem camp) {
        currentCamp = camp;
        // Keeping requestedProductId in step means a later loadCampList selects this camp again.
        requestedProductId = camp.getCampId();
        reloadCurrent(0);
    }

    /**
     * Reloads the home status of the camp shown; the path then focuses focusExerciseId (0: the
     * current level).
     */
    public void reloadCurrent(long focusExerciseId) {
        // Without a current camp there is nothing to reload, so the whole list is loaded; that
        // picks a camp and calls back into this method through switchCamp.
        if (currentCamp == null) {
            loadCampList();
            return;
        }
        // The camp is captured so the response can be checked against whichever camp is current
        // when it arrives.
        CampItem camp = currentCamp;
        // The camp's own tiku prefix wins, and the course prefix from init is the fallback.
        String prefix = camp.getTikuPrefix() != null ? camp.getTikuPrefix() : coursePrefix;
        // The last exercise id of the previous status is read before the request so
        // setFocusExerciseId can use it with the new status; it is 0 when nothing was loaded.
        long lastExerciseId = campStatusLiveData.getValue() != null && campStatusLiveData.getValue().getData() != null
                ? campStatusLiveData.getValue().getData().getLastExerciseId() : 0;
        CampApi.getInstance().getCampStatus(prefix, camp.getCampId())
                .flatMap(status -> {
                    // Users who joined hell mode get their status from the hell api, so the
                    // published status is then a HellCampHomeStatus; any other hell state keeps
                    // the plain status.
                    if (status.getUserHellStatus() != null
                            && status.getUserHellStatus().getStatus() == CampHomeStatus.UserHellStatus.STATUS_JOIN) {
                        return hellApi().getHellCampHomeStatus(prefix, camp.getCampId())
                                .map(hellStatus -> (CampHomeStatus) hellStatus);
                    }
                    return Observable.just(status);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<CampHomeStatus>() {
                    @Override
                    public void onData(CampHomeStatus status) {
                        // A response for a camp that is no longer current is dropped, so switching
                        // camps quickly cannot show the older camp's status.
                        if (camp != currentCamp) {
                            return;
                        }
                        // The camp item is attached here so later code, such as the rating dialog,
                        // can read its ids from the status.
                        status.setCampItem(camp);
                        status.setFocusExerciseId(focusExerciseId, lastExerciseId);
                        LoadResult<CampHomeStatus> result = new LoadResult<>(LoadResult.STATE_SUCCESS);
                        result.data = status;
                        // The focus id is also stored as the result's id.
                        result.setId(focusExerciseId);
                        campStatusLiveData.setValue(result);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        campStatusLiveData.setValue(new LoadResult<>(LoadResult.STATE_FAILED, e.getMessage(), e));
                    }
                });
    }

    /**
     * Enters or leaves hell mode (4: quit) and reloads the home status.
     */
    public void updateHellStatus(CampHomeStatus status, int hellStatus) {
        // Both the course prefix and the product id come from the given status, not from the
        // current camp.
        hellApi().updateHellStatus(status.getCoursePrefix(), status.getProductId(), hellStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<Void>() {
                    @Override
                    public void onData(Void response) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        reloadCurrent(0);
                    }
                });
    }

    public void loadCampEgg(CampHomeStatus.CampEgg egg, MutableLiveData<CampEggContent> liveData) {
        // The course prefix comes from the loaded status when one exists and otherwise from init;
        // the product and exercise ids come from the egg.
        CampApi.getInstance().getCampEgg(coursePrefixOf(egg), egg.getProductId(), egg.getCampExercise().getExerciseId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<CampEggContent>() {
                    @Override
                    public void onData(CampEggContent content) {
                        // The egg is marked opened in place before the content is published, so a
                        // redraw of the path shows it opened.
                        egg.setStatus(CampHomeStatus.CampEgg.EGG_OPENED);
                        liveData.setValue(content);
                    }
                });
    }

    /**
     * Each call returns a new LiveData that gets one value: the rank info, or null when no status
     * is loaded or the request fails.
     */
    public LiveData<CampRankInfo> fetchRank() {
        MutableLiveData<CampRankInfo> liveData = new MutableLiveData<>();
        LoadResult<CampHomeStatus> current = campStatusLiveData.getValue();
        if (current == null || current.getData() == null) {
            liveData.setValue(null);
            return liveData;
        }
        CampHomeStatus status = current.getData();
        CampApi.getInstance().getCampRank(status.getCoursePrefix(), status.getProductId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<CampRankInfo>() {
                    @Override
                    public void onData(CampRankInfo rankInfo) {
                        liveData.setValue(rankInfo);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        liveData.setValue(null);
                    }
                });
        return liveData;
    }

    /**
     * The egg argument is not read; the prefix depends only on the loaded status.
     */
    public final String coursePrefixOf(CampHomeStatus.CampEgg egg) {
        LoadResult<CampHomeStatus> current = campStatusLiveData.getValue();
        if (current != null && current.getData() != null) {
            return current.getData().getCoursePrefix();
        }
        return coursePrefix;
    }

    /** A non-empty name from the bean replaces the camp name of the status. */
    public static void applyTrampName(CampHomeStatus status, TrampNameBean bean) {
        // A null status, a null bean or an empty name leaves the status unchanged.
        if (status != null && bean != null && !TextUtils.isEmpty(bean.getName())) {
            status.campName = bean.getName();
        }
    }

    /**
     * Looks up the HellCampApi service from the default service cache on every call.
     */
    public static HellCampApi hellApi() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), HellCampApi.class);
    }
}
