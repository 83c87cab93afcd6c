/*
 * Holds the key-point detail screen's shared data: the fetched detail, the key-point groups and
 * the report extras, each in its own LiveData. setKpList and setReportExtra use setValue and so
 * belong on the main thread. getKeyPointList and getReportExtra return the last value set, or null
 * before any is set.
 */
package com.vallenix.android.gwy.mkjxk.report.objective.kpdetail;

import androidx.lifecycle.ViewModel;
import com.vallenix.android.gwy.mkjxk.data.AnalysisReportKpDetail;
import com.vallenix.android.gwy.mkjxk.data.JamReportExtra;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

import unnamed.KeyPointGroup;
import unnamed.MkdsApis;
import androidx.lifecycle.MutableLiveData;

public class KpDetailViewModel extends ViewModel {
    public MutableLiveData<AnalysisReportKpDetail> detailLiveData = new MutableLiveData<>();
    public MutableLiveData<List<KeyPointGroup>> keyPointsLiveData = new MutableLiveData<>();
    public MutableLiveData<JamReportExtra> reportExtraLiveData = new MutableLiveData<>();

    public MutableLiveData<AnalysisReportKpDetail> getDetailData() {
        return detailLiveData;
    }

    public List<KeyPointGroup> getKeyPointList() {
        return this.keyPointsLiveData.getValue();
    }
    public JamReportExtra getReportExtra() { return this.reportExtraLiveData.getValue(); }

    public void loadKpDetail(int reportId, int tiCourse, int keyPointId) {
        // Fetches the detail through MkdsApis. It posts the body on success or null on error, so
        // an observer of getDetailData sees failure as a null value. postValue lets these
        // callbacks run on any thread.
        MkdsApis.get().getKpDetail(reportId, tiCourse, keyPointId)
                .subscribe(new ApiObserverNew<BaseRsp<AnalysisReportKpDetail>>() {

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        getDetailData().postValue(null);
                    }

                    @Override
                    public void onData(BaseRsp<AnalysisReportKpDetail> baseRsp) {
                        getDetailData().postValue(baseRsp.getData());
                    }
                });
    }

    public void setReportExtra(JamReportExtra reportExtra) {
        this.reportExtraLiveData.setValue(reportExtra);
    }
    public void setKpList(List<KeyPointGroup> provinceList) {
        this.keyPointsLiveData.setValue(provinceList);
    }
}
