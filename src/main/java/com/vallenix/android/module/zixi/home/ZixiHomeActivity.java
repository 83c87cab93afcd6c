/*
 * Shows one study room and lets the user switch to another. fetchDetail picks the room: a positive
 * id is fetched directly; otherwise the course's brief list is read and its selected room is
 * fetched. When there is no such room, the inherited defaultDetail object is emitted as a "no
 * room" marker. Observers that get a real detail copy it into detail and zixiId, then call
 * onDetailLoaded. At start the marker opens the purchase page, and returning from it repeats the
 * lookup and closes the screen if there is still no room.
 */
package com.vallenix.android.module.zixi.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.module.zixi.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zixi.common.data.ZixiBriefInfo;
import com.vallenix.android.zixi.common.data.ZixiDetail;

import java.util.List;

import unnamed.KeApi;
import unnamed.KeApiFactory;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.Observable;
import unnamed.CollectionUtils2;
import unnamed.ToastUtils;

@Route({"/studyroom/home", "/{tiCourse}/studyroom/home", "/studyroom/detail/{roomId}"})
public class ZixiHomeActivity extends BaseZixiDetailActivity {
    // Zero or less makes fetchDetail use the course's selected room; it is replaced by the id of
    // each room loaded here.
    @PathVariable
    @RequestParam("roomId")
    public long zixiId;

    @RequestParam
    public boolean hideHistory;

    // Set only by the list branch of fetchDetail, so it stays unset when the screen opens on a
    // positive room id.
    public List<ZixiBriefInfo> briefInfos;

    @RequestParam
    public String source;


    @Override
    public void onDetailLoaded(ZixiDetail detail) {
        // Set again on every load, replacing the old listener; briefInfos is read at click time.
        findViewById(R.id.history).setOnClickListener(v -> showSwitchRoomDialog(briefInfos));
        super.onDetailLoaded(detail);
    }

    // Only the list branch can emit defaultDetail, which callers compare by reference to tell that
    // no room exists.
    public final void fetchDetail(long zixiId, ApiObserver<ZixiDetail> observer) {
        final KeApi keApi = KeApiFactory.createKeApi();
        if (zixiId > 0) {
            keApi.getZixiDetail(zixiId).map(BaseRsp::getData).subscribe(observer);
        } else {
            // No room id given: use the selected room of the list, or -1 when there is none
            keApi.listBriefInfos(tiCourse).flatMap(rsp -> {
                Long newZixiId = -1L;
                if (rsp != null && !CollectionUtils2.isEmpty(rsp.getData())) {
                    briefInfos = rsp.getData();

                    ZixiBriefInfo defaultInfo = new ZixiBriefInfo();
                    // With a fresh sentinel as fallback, the identity check below separates "none
                    // selected" from a real entry; for ids 5 (unselected) and 9 (selected),
                    // newZixiId becomes 9.
                    ZixiBriefInfo selectedInfo = Observable.fromIterable(rsp.getData())
                            .filter(ZixiBriefInfo::isSelected)
                            .blockingFirst(defaultInfo);
                    if (selectedInfo != defaultInfo) {
                        newZixiId = selectedInfo.getId();
                    }
                    return Observable.just(newZixiId);
                } else {
                    return Observable.just(newZixiId);
                }
            }).flatMap(zixiId1 -> {
                // A non-positive id, such as the -1 for an empty list, returns defaultDetail
                // without a second request; null data in the detail response also maps to
                // defaultDetail.
                if (zixiId1 <= 0) {
                    return Observable.just(defaultDetail);
                } else {
                    return keApi.getZixiDetail(zixiId1)
                            .flatMap(r -> Observable.just(r.getData() == null ? defaultDetail : r.getData()));
                }
            }).subscribe(observer);
        }
    }

    // Choosing the room already shown does nothing; any other choice is fetched by id behind a
    // loading dialog that onFinish dismisses.
    public final void showSwitchRoomDialog(List<ZixiBriefInfo> briefInfos) {
        new SwitchRoomDialog(this, dialogManager, info -> {
            if (detail != null && detail.zixiId == info.getId()) {
                return;
            }

            dialogManager
                    .showDialog(getActivity(), ZixiHomeActivity.this.getString(R.string.progress_loading));
            fetchDetail(info.getId(), new ApiObserver<ZixiDetail>() {
                @Override
                public void onApiException(ApiException e) {
                    super.onApiException(e);
                    ToastUtils.show("切换失败");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogManager.dismissDialog();
                }

                @Override
                public void onData(ZixiDetail zixiDetail) {
                    detail = zixiDetail;
                    zixiId = zixiDetail.zixiId;
                    // A course given by the route is kept; the detail's course only fills an empty
                    // one.
                    if (TextUtils.isEmpty(tiCourse) && !TextUtils.isEmpty(detail.tiCourse)) {
                        tiCourse = detail.tiCourse;
                    }
                    onDetailLoaded(zixiDetail);
                }
            });
        }).show(briefInfos, detail, true, tiCourse, selectedGuideId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 1134: back from the purchase page
        if (requestCode == 1134) {
            dialogManager.showDialog(ZixiHomeActivity.this, getString(R.string.progress_loading));
            // -1 forces the list lookup so the newly selected room is found; an error or
            // defaultDetail closes the screen.
            fetchDetail(-1, new ApiObserver<ZixiDetail>(this) {
                @Override
                public void onApiException(ApiException e) {
                    super.onApiException(e);
                    dialogManager.dismissDialog();
                    ZixiHomeActivity.this.finish();
                }

                @Override
                public void onData(ZixiDetail zixiDetail) {
                    dialogManager.dismissDialog();
                    if (zixiDetail == defaultDetail) {
                        ZixiHomeActivity.this.finish();
                    } else {
                        detail = zixiDetail;
                        zixiId = zixiDetail.zixiId;
                        onDetailLoaded(zixiDetail);
                    }
                }
            });
        } else if (requestCode == 1135) {
            // Reuses the start-up observer, so failure closes the screen and defaultDetail opens
            // the purchase page again.
            fetchDetail(zixiId, detailObserver);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public ApiObserver detailObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.history).setVisibility(hideHistory ? View.GONE : View.VISIBLE);
        // Stays on until a result arrives: a real room hides it, and the no-room branch turns it
        // off after opening the purchase page.
        setRoomLoading(true);
        detailObserver = new ApiObserver<ZixiDetail>(this) {
            @Override
            public void onApiException(ApiException e) {
                super.onApiException(e);
                ToastUtils.show("加载失败");
                ZixiHomeActivity.this.finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogManager.dismissDialog();
            }

            @Override
            public void onData(ZixiDetail zixiDetail) {
                if (zixiDetail == defaultDetail) {
                    // No room yet: open the purchase page
                    Router.getInstance()
                            .open(ZixiHomeActivity.this.getActivity(), new RouteRequest.RouteRequestBuilder()
                                    .uri("/studyroom/buy")
                                    .param("source", source)
                                    .param("tiCourse", tiCourse)
                                    .param("selectedGuideId", selectedGuideId)
                                    .requestCode(1134).build());
                    setRoomLoading(false);
                } else {
                    hideRoomLoading();
                    detail = zixiDetail;
                    zixiId = zixiDetail.zixiId;
                    if (TextUtils.isEmpty(tiCourse) && !TextUtils.isEmpty(detail.tiCourse)) {
                        tiCourse = detail.tiCourse;
                    }
                    onDetailLoaded(zixiDetail);
                }
            }
        };

        // Must run after detailObserver is assigned, since that field is passed here.
        fetchDetail(zixiId, detailObserver);
    }
}
