/*
 * Keeps the per-page state for a chapter's analysis pager and calls KeypointApi. Each page index
 * maps to a LiveData of its Section that is created on first request. loadSectionData fills it
 * once, and openKeypoint and showFinishDialogIfNeeded read it back. KeypointAnalysisActivity both
 * writes and observes currentIndex, and it must set sectionIds first, because a page index is a
 * position in that list. finishShown lasts as long as the view model, so the finish dialog appears
 * at most once per view model.
 */
package com.vallenix.android.module.yiliao.keypoint.analysis;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

import unnamed.KeypointApi;

/**
 * State of the keypoint analysis pages of a chapter: one page per section (sectionIds, in
 * catalog order), the section data of each page, the page shown, and the reading position sent as
 * the user moves through the cards.
 */
public class AnalysisViewModel extends ViewModel {
    /**
     * The activity replaces this list in onCreate; page index i loads and reports
     * sectionIds.get(i).
     */
    public List<Long> sectionIds = new ArrayList<>();
    public final SparseArray<MutableLiveData<Section>> sections = new SparseArray<>();
    public final MutableLiveData<Integer> currentIndex = new MutableLiveData<>();
    public boolean finishShown;

    public MutableLiveData<Section> getSectionLiveData(int pageIndex) {
        // The holder is created on first request, so a page can observe it before any data
        // arrives; later calls return the same object for the same index.
        MutableLiveData<Section> liveData = sections.get(pageIndex);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            sections.put(pageIndex, liveData);
        }
        return liveData;
    }

    public MutableLiveData<Integer> getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Loads the page's section once; a failed load posts null, which the page shows as empty.
     */
    public void loadSectionData(int pageIndex) {
        MutableLiveData<Section> liveData = getSectionLiveData(pageIndex);
        // A non-null value means the section is already loaded, so repeat calls do nothing; a
        // failed load leaves null, so the next call retries. An out-of-range index still gets an
        // empty holder from the line above, but no request is sent.
        if (liveData.getValue() != null || pageIndex < 0 || pageIndex >= sectionIds.size()) {
            return;
        }
        KeypointApi.getInstance().getSection(sectionIds.get(pageIndex)).subscribe(new ApiObserverNew<BaseRsp<Section>>() {
            @Override
            public void onData(BaseRsp<Section> rsp) {
                liveData.postValue(rsp.getData());
            }

            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                liveData.postValue(null);
            }
        });
    }

    /**
     * The card at position of the page was opened: it becomes the reading position of the chapter.
     */
    public void openKeypoint(FbActivity activity, int pageIndex, int position) {
        Section section = getSectionLiveData(pageIndex).getValue();
        // Positions that the loaded list does not cover are ignored, and so is every position
        // while the section is still null.
        if (section == null || section.getAnalysisList() == null
                || position < 0 || position >= section.getAnalysisList().size()) {
            return;
        }
        Analysis analysis = section.getAnalysisList().get(position);
        if (analysis.getAnalysis() == null) {
            return;
        }
        // Only this page's section id and the card's keypoint id are sent; nothing is done with
        // the server's answer.
        KeypointApi.getInstance().updateReadPosition(sectionIds.get(pageIndex), analysis.getAnalysis().getKeypointId())
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>(activity) {
                    @Override
                    public void onData(BaseRsp<Boolean> rsp) {
                    }
                });
    }

    /**
     * On the last card of the last section the chapter is read through; says so once.
     */
    public void showFinishDialogIfNeeded(FbActivity activity) {
        if (finishShown || sectionIds.isEmpty()) {
            return;
        }
        int lastPage = sectionIds.size() - 1;
        Integer index = currentIndex.getValue();
        Section section = getSectionLiveData(lastPage).getValue();
        // Example: with three sections the dialog needs currentIndex 2 and page 2's section loaded
        // with a non-null list. In any other state the method returns without setting finishShown,
        // so a later call can still show the dialog.
        if (index == null || index != lastPage || section == null || section.getAnalysisList() == null) {
            return;
        }
        finishShown = true;
        new AlertDialog.AlertBuilder(activity)
                .setManager(activity.getDialogManager())
                .setMessage("本章考点已学完")
                .setNegativeText(null)
                .setPositiveText("知道了")
                .build()
                .show();
    }

    /**
     * The catalog picked a section: its page becomes the one shown.
     */
    public void selectIndexForSection(List<Long> ids, long sectionId) {
        // indexOf boxes sectionId and compares it by equals; an id that is not in ids leaves the
        // shown page unchanged.
        int index = ids.indexOf(sectionId);
        if (index >= 0) {
            currentIndex.setValue(index);
        }
    }
}
