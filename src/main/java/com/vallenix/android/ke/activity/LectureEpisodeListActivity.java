/*
 * Shows the episode list of one lecture and adds lecture-specific header cells above the episodes.
 * When the route carries only the lecture id, the lecture is fetched before the page starts. Once
 * the current live info has loaded, an extra-info request decides whether the registration-form
 * status and the exercise summary must also be fetched. The two flags episodesReady and
 * exerciseReady hold rendering back until each needed request has finished, and every callback
 * that sets a flag calls renderEpisodes again. The nested AgreementHelper loads, caches and acts
 * on the agreement sign status, and onActivityResult uses request codes to refresh the matching
 * cell when a launched page returns.
 */
package com.vallenix.android.ke.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.ProfileItem;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.api.EpisodeExtraInfoApi;
import com.vallenix.android.ke.data.AgreementInfo;
import com.vallenix.android.ke.data.UserAgreementInfo;
import com.vallenix.android.ke.lecture.exercise.summary.ExerciseSummary;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.List;

import unnamed.FileDownloadRequest;
import unnamed.MainThreadScheduler;
import unnamed.EpisodeTagHelper;
import unnamed.ToastUtils;
import unnamed.ExerciseSummaryViews;
import unnamed.AppContext;
import unnamed.PdfOpener;
import unnamed.GetLectureApi;
import unnamed.RouteRequest;
import unnamed.ApiSubscriber;
import unnamed.Router;
import unnamed.OrderApiUrls;
import unnamed.BooleanRequest;
import unnamed.BaseDialog;
import unnamed.FileUtils3;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.ViewHelper2;
import unnamed.RouteLauncher;
import unnamed.CollectionUtils2;
import unnamed.ApiFactory;
import unnamed.Consumer;
import unnamed.Md5Utils;
import unnamed.ViewStateHelper;

/**
 * The route path supplies lectureId. The lecture itself may also arrive as a request parameter,
 * and then no fetch is needed before the page starts.
 */
@Route({"/{kePrefix}/lecture/{lectureId}/episode/list"})
public class LectureEpisodeListActivity extends EpisodeListActivity {
    @PathVariable
    public long lectureId;
    @RequestParam
    public Lecture lecture;
    // Set false while an exercise summary request is in flight and true when it finishes, whether
    // or not it succeeded. renderEpisodes waits on it only when the extra info reports a user
    // lecture exercise.
    public boolean exerciseReady;
    // Stays null until a summary request delivers data, and no summary header is built while it is
    // null.
    public ExerciseSummary exerciseSummary;
    // The summary header currently in the adapter, kept so that a rebuild can remove it before
    // inserting a new one.
    public ViewGroup exerciseSummaryView;
    // Filled by the form-status request. It picks the registration cell's text and color: filled
    // gives gray, otherwise red.
    public boolean formFilled;
    // The extra-cells header currently in the adapter, kept for removal on rebuild and for finding
    // the agreement cell in onActivityResult.
    public ViewGroup lectureExtraView;
    public AgreementHelper agreementHelper;
    // Gates renderEpisodes only while live is enabled. It is false while a form-status request
    // started from the extra info is pending.
    public boolean episodesReady;

    @Override
    public boolean isPreInitRequired() {
        // Only an id without a lecture object needs the fetch in onPreCreate. With an id of zero
        // or less, no fetch runs.
        return lecture == null && lectureId > 0;
    }

    @Override
    public void onPreCreate() {
        presenter.show(EpisodeListActivity.LoadingDialog.class);
        new GetLectureApi(kePrefix, lectureId) {
            @Override
            public void onFinished() {
                super.onFinished();
                presenter.dismiss(EpisodeListActivity.LoadingDialog.class);
                startPage();
            }

            @Override
            public void deliverSuccess(Lecture data) {
                super.deliverSuccess(data);
                lecture = data;
            }
        }.enqueue(getSelf());
    }

    @Override
    public Observable<BaseRsp<List<Episode>>> requestEpisodes(int start, int start2, int i) {
        // The lecture's own episode endpoint is used only when both the filter id and the virtual
        // tag id match the all filter. Any other filter goes through the superclass request.
        final boolean isAll = filter.getId() == allFilter.getId() &&
                filter.getVirtualTagId() == allFilter.getVirtualTagId();
        if (isAll) {
            return ApiFactory.getService().getLectureEpisodes(kePrefix, lecture.getId(), start, start2, i);
        } else {
            return super.requestEpisodes(start, start2, i);
        }
    }

    @Override
    public long getLectureId() {
        // Reads lecture rather than the lectureId field, so the lecture object must already be
        // set.
        return lecture.getId();
    }

    @Override
    public String getGroupFilePrefix() {
        return lecture.getTitle();
    }

    @Override
    public boolean isLiveEnabled() {
        // Live content is switched off only on the wait-list-only page.
        return !onlyWaitList;
    }

    @Override
    public boolean isLoginValid() {
        return lecture != null && lecture.getId() > 0;
    }

    @Override
    public String getEmptyText() {
        // Shows the filter-specific empty tip while pending is set, and the general empty tip
        // otherwise.
        return pending ? getString(R.string.episode_filter_episodes_empty_tip) : getString(R.string.episode_empty_tip);
    }

    @Override
    public void onInitAdapters() {
        setTitle(lecture.getTitle());
        titleBar.setRightImageResId(R.drawable.title_bar_filter);
        titleBar.setListener(new TitleBar.NoOpTitleBarListener() {
            @Override
            public void onRightClick() {
                super.onRightClick();
                // The filter button toggles: a tap hides the menu when it is shown, and otherwise
                // loads the filter tags.
                if (filterMenuShown) {
                    hideFilterMenu();
                } else {
                    loadFilterTags();
                }
            }
        });
    }

    @Override
    public boolean hasWaitHeader() {
        // 在等待列表页不再显示"查看即将开课"
        return !onlyWaitList;
    }

    @Override
    public void renderEpisodes() {
        // Returns early until every outstanding request has set its flag. Each callback calls this
        // method again, so the final call is the one that renders.
        if (isLiveEnabled() && !episodesReady) {
            return;
        }
        // 有课程练习时，需等待课程练习请求完成
        if (extraInfo != null && extraInfo.isHasUserLectureExercise() && !exerciseReady) {
            return;
        }
        // The superclass renders the list, then both header cells are rebuilt. Each rebuild
        // removes its previous view first, so repeated calls, which do happen, do not stack
        // duplicate headers.
        super.renderEpisodes();
        buildLectureExtraCells();
        updateExerciseSummaryCell();

        if (onlyWaitList) {
            titleBar.setTitle(getString(R.string.episode_live_wait_label));
        }
        // Tag support is attached only when the extra info enables it, and again on each render.
        if (extraInfo != null && extraInfo.isEnabledTag()) {
            EpisodeTagHelper.attach(this, findViewById(R.id.container_episode_list));
        }
    }

    public final void updateExerciseSummaryCell() {
        // A summary header is built only off the wait-list page, only when the extra info reports
        // an exercise, and only after the request has finished with data.
        if (!onlyWaitList && extraInfo != null && extraInfo.isHasUserLectureExercise() && exerciseReady && exerciseSummary != null) {
            if (exerciseSummaryView != null) {
                episodeAdapter.headers.remove(exerciseSummaryView);
            }
            exerciseSummaryView = ExerciseSummaryViews.create(getSelf(), exerciseSummary, kePrefix, lectureId);
            // The summary goes in front of the last header when a replay tip exists, otherwise at
            // the end. For example, with three headers and a replay tip the index is 2, so the tip
            // stays last.
            final int index = replayTipView == null ? episodeAdapter.getHeaderCount() : episodeAdapter.getHeaderCount() - 1;
            episodeAdapter.insertHeader(index, exerciseSummaryView);
            episodeAdapter.notifyDataSetChanged();
        }
    }

    public final void buildLectureExtraCells() {
        // Without extra info there is nothing to decide visibility from, so the previous cells are
        // kept.
        if (extraInfo == null) {
            return;
        }
        if (lectureExtraView != null) {
            episodeAdapter.headers.remove(lectureExtraView);
            episodeAdapter.notifyDataSetChanged();
        }
        // The layout is inflated only if at least one of its four cells will be visible. These are
        // the same four conditions tested one by one below.
        if (((extraInfo.getTeachChannel() == -1 && extraInfo.getExamSeason() != null) ||
                !CollectionUtils2.isEmpty(extraInfo.getEpisodeSets()) ||
                extraInfo.isNeedAgreement() ||
                extraInfo.isHasUserFormAfterOrder())
        ) {
            lectureExtraView = (ViewGroup) getLayoutInflater().inflate(R.layout.func_bars_lecture_extra, null);
            LinearLayout serviceCell = lectureExtraView.findViewById(R.id.cell_lecture_service);
            ProfileItem registrationInfoCell = lectureExtraView.findViewById(R.id.cell_fill_in_registration_info);
            // lastCellN 为到第 N 个单元格为止最后一个可见的单元格，其分割线会被隐藏
            ViewGroup lastCell0 = null;
            // Each lastCellN starts as cell N and falls back to lastCell(N-1) when cell N is
            // hidden. Example: service shown, registration hidden, supplement shown, agreement
            // hidden gives lastCell1 = service, lastCell2 = supplement and lastCell3 = supplement,
            // so the supplement divider is hidden.
            ViewGroup lastCell1 = registrationInfoCell;
            ProfileItem supplementCell = lectureExtraView.findViewById(R.id.cell_supplement_lecture);
            ViewGroup lastCell2 = supplementCell;
            ProfileItem agreementCell = lectureExtraView.findViewById(R.id.cell_agreement);
            ViewGroup lastCell3 = agreementCell;

            // The service cell needs both a teach channel of -1 and a non-null exam season.
            if (extraInfo.getTeachChannel() == -1 && extraInfo.getExamSeason() != null) {
                serviceCell.setVisibility(View.VISIBLE);
                TextView registerStatus = lectureExtraView.findViewById(R.id.register_status);
                // Enroll status 1 shows as registered. Any other value shows as not registered, in
                // red.
                switch (extraInfo.getEnrollStatus()) {
                    case 1:
                        registerStatus.setText(getString(R.string.status_registered));
                        registerStatus.setTextColor(getResources().getColor(R.color.lecture_service_subtitle));
                        break;
                    default:
                        registerStatus.setText(getString(R.string.status_not_registered));
                        registerStatus.setTextColor(getResources().getColor(R.color.profile_desc_red));
                }
                serviceCell.setOnClickListener(v -> {
                    // Request code 15 is matched in onActivityResult, where a successful result
                    // marks the user as enrolled and rebuilds these cells.
                    RouteLauncher.openXianxiaLecture(getSelf(), kePrefix, lecture, extraInfo.getExamSeason().getLabelId(), 15);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                lastCell0 = serviceCell;
            } else {
                serviceCell.setVisibility(View.GONE);
            }

            if (extraInfo.isHasUserFormAfterOrder()) {
                registrationInfoCell.setVisibility(View.VISIBLE);
                registrationInfoCell.setDesc(formFilled ? "已填写" : "立即完善");
                registrationInfoCell.setDescColor(formFilled ? R.color.text_gray_light : R.color.fb_red);

                registrationInfoCell.setOnClickListener(v -> {
                    Router router = Router.getInstance();
                    BaseActivity activity = getSelf();
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.path("/browser");
                    // Request code 16 makes onActivityResult refetch the form status when the
                    // browser page returns, so the filled/unfilled text updates.
                    builder.requestCode(16);
                    builder.addParam("url", OrderApiUrls.getUserFormUrl(kePrefix, lecture.getId(), 2));
                    router.route(activity, builder.build());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                registrationInfoCell.setVisibility(View.GONE);
                // When the registration cell is hidden, the last visible cell is still the service
                // cell, or null if that is hidden too.
                lastCell1 = lastCell0;
            }

            if (extraInfo.getEpisodeSets() == null || extraInfo.getEpisodeSets().size() == 0) {
                supplementCell.setVisibility(View.GONE);
                lastCell2 = lastCell1;
            } else {
                supplementCell.setVisibility(View.VISIBLE);
                supplementCell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // A single episode set opens directly, and several open a list of sets.
                        // The list is read at click time, so it reflects the current extraInfo.
                        if (extraInfo.getEpisodeSets().size() == 1) {
                            RouteLauncher.openEpisodeSet(getSelf(), kePrefix, getLectureId(), extraInfo.getEpisodeSets().get(0));
                        } else {
                            RouteLauncher.openExtraEpisodeSets(getSelf(), kePrefix, getLectureId(), extraInfo.getEpisodeSets());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            if (extraInfo.isNeedAgreement()) {
                agreementCell.setVisibility(View.VISIBLE);
                agreementCell.setDescColor(R.color.fb_red);
                // force is false here, so an agreement already cached by the helper is reused
                // without a new request.
                agreementHelper.bindAgreementItem(agreementCell, false);
            } else {
                agreementCell.setVisibility(View.GONE);
                lastCell3 = lastCell2;
            }

            // Dividers are hidden only without a live wait view. When that view exists, the
            // divider of the live wait view is hidden instead, further down.
            if (lastCell3 != null && liveWaitView == null) {
                if (lastCell3 instanceof LinearLayout) {
                    lastCell3.findViewById(R.id.divider).setVisibility(View.GONE);
                } else if (lastCell3 instanceof ProfileItem) {
                    ((ProfileItem) lastCell3).setShowDivider(false);
                }
            }
            // The insert position leaves the wait tip as the last header. Otherwise it stays ahead
            // of the replay tip when one exists, and with a live wait view one more slot back.
            // Example: four headers, a live wait view and a replay tip give index 2.
            if (waitTipView != null) {
                insertView(episodeAdapter.getHeaderCount() - 1, lectureExtraView);
            } else if (liveWaitView == null) {
                insertView(episodeAdapter.getHeaderCount() - (replayTipView == null ? 0 : 1), lectureExtraView);
            } else {
                liveWaitView.findViewById(R.id.divider).setVisibility(View.GONE);
                insertView(episodeAdapter.getHeaderCount() - (replayTipView == null ? 1 : 2), lectureExtraView);
            }
        }
    }

    @Override
    public void onLiveWaitClick() {
        // Opens this same page filtered to the wait list only, and there isLiveEnabled and
        // hasWaitHeader return false.
        RouteLauncher.openLectureEpisodeListFiltered(this, kePrefix, lecture, filter, true, false);
    }

    @Override
    public String getPageId() {
        return "coursehour.page";
    }

    @Override
    public void onCurrLiveLoaded() {
        // Runs after the current live info, and its results decide which further requests the
        // render must wait for.
        new EpisodeExtraInfoApi(kePrefix, lecture.getId()) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // On failure, episodesReady is set so the render can go ahead, and extraInfo keeps
                // whatever value it had.
                ViewStateHelper.showEmpty(emptyContainer, getString(R.string.empty_tip_failed));
                episodesReady = true;
                renderEpisodes();
            }

            @Override
            public void deliverSuccess(EpisodeExtraInfoApi.ApiResult data) {
                super.deliverSuccess(data);
                extraInfo = data.getData();
                if (extraInfo != null) {
                    // The form status needs a request, so rendering is held with episodesReady
                    // false. fetchFormStatus(false) later sets the flag and renders.
                    if (extraInfo.isHasUserFormAfterOrder()) {
                        episodesReady = false;
                        fetchFormStatus(false);
                    } else {
                        episodesReady = true;
                        renderEpisodes();
                    }
                    if (extraInfo.isHasUserLectureExercise()) {
                        exerciseReady = false;
                        fetchExerciseSummary();
                    } else {
                        // With neither a form nor an exercise, both branches render, so a full
                        // render happens twice. The header rebuilds remove their old views, so
                        // this does not duplicate them.
                        exerciseReady = true;
                        renderEpisodes();
                    }
                } else {
                    // A null extra info leaves nothing to wait for, so both flags open at once.
                    episodesReady = true;
                    exerciseReady = true;
                    renderEpisodes();
                }
            }
        }.enqueue(getSelf());
    }

    public final void fetchExerciseSummary() {
        // Queries with the lectureId field taken from the route path, not lecture.getId().
        ApiFactory.getService().getLectureExerciseSummary(kePrefix, lectureId)
                .subscribe(new ApiObserverNew<BaseRsp<ExerciseSummary>>() {
                    @Override
                    public void handleError(Throwable e) {
                        // A failure only shows a toast. onFinish still opens the gate, and the
                        // render then skips the summary header if no data came back.
                        ToastUtils.showText("获取课程练习失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        exerciseReady = true;
                        renderEpisodes();
                    }

                    @Override
                    public void onData(BaseRsp<ExerciseSummary> rsp) {
                        // Keeps the previous summary only if no data arrives. A response with null
                        // data clears it.
                        exerciseSummary = rsp.getData();
                    }
                });
    }

    // The parameter does not render the list when true. True rebuilds only the extra cells, after
    // the user returns from the form page. False opens the episodesReady gate and calls
    // renderEpisodes.
    public final void fetchFormStatus(final boolean renderEpisodes) {
        new BooleanRequest(kePrefix, lecture.getId(), 2) {
            @Override
            public void onFinished() {
                super.onFinished();
                if (renderEpisodes) {
                    buildLectureExtraCells();
                } else {
                    episodesReady = true;
                    renderEpisodes();
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
                super.onFailed(errCode, msg);
                // On failure formFilled keeps its previous value, and onFinished still rebuilds or
                // renders.
                ToastUtils.showText(msg);
            }

            @Override
            public void deliverSuccess(Boolean data) {
                super.deliverSuccess(data);
                formFilled = data;
            }
        }.enqueue(getSelf());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, once kePrefix is available. buildLectureExtraCells
        // dereferences it when an agreement is needed.
        agreementHelper = new AgreementHelper(this, kePrefix, lectureId);
    }

    // Holds the agreement state for one lecture. agreementInfo caches the last fetched status, and
    // signDialog is the currently open sign prompt, if any.
    public static class AgreementHelper {
        public final BaseActivity activity;
        public final String kePrefix;
        public final long lectureId;
        public AgreementInfo agreementInfo;
        public Dialog signDialog;

        public AgreementHelper(BaseActivity activity, String kePrefix, long lectureId) {
            this.activity = activity;
            this.kePrefix = kePrefix;
            this.lectureId = lectureId;
        }

        /**
         * With force false and cached info, the cell is rebound without a request. With force
         * true, or with nothing cached, the info is fetched and the same consumer runs when it
         * arrives.
         */
        public void bindAgreementItem(ProfileItem agreementCell, boolean force) {
            Consumer<AgreementInfo> consumer = new Consumer<AgreementInfo>() {
                @Override
                public void accept(AgreementInfo info) {
                    agreementInfo = info;
                    // Status 1 prompts to sign at once, on every bind, and not only when the cell
                    // is tapped. showSignDialog stops a second dialog from opening while one is
                    // already showing.
                    if (info.getSignStatus() == 1) {
                        onAgreementClicked(info);
                    }
                    // Status 2 closes any sign dialog still open, for example after returning from
                    // the signing page with a forced rebind.
                    if (info.getSignStatus() == 2 && signDialog != null) {
                        signDialog.dismiss();
                        signDialog = null;
                    }
                    agreementCell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            onAgreementClicked(info);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                    // Only status 1 shows the "sign now" text. Any other status clears the
                    // description.
                    agreementCell.setDesc(agreementInfo.getSignStatus() == 1 ? "立即签约" : null);
                }
            };

            if (agreementInfo != null && !force) {
                consumer.accept(agreementInfo);
            } else {
                ApiFactory.getService().getAgreementInfo(kePrefix, lectureId).subscribe(new RspObserver<AgreementInfo>() {
                    @Override
                    public void onRspData(@NonNull AgreementInfo data) {
                        consumer.accept(data);
                    }
                });
            }

        }

        public final void onAgreementClicked(AgreementInfo info) {
            // Status 1 asks for confirmation first. Any other status opens the agreement document
            // directly.
            if (info.getSignStatus() == 1) {
                showSignDialog(info);
            } else {
                openAgreement(info);
            }
        }

        public final void openAgreement(final AgreementInfo agreement) {
            // The loading dialog stays up until a callback dismisses it, or until downloadPdf
            // replaces it with its own message.
            activity.getDialogManager().showDialog(activity, activity.getString(R.string.loading));
            ApiFactory.getService().getUserAgreementSignInfo(kePrefix, agreement.getAgreementId(), agreement.getUserAgreementId())
                    .subscribe(new RspObserver<UserAgreementInfo>() {
                        @Override
                        public void onRspData(@NonNull UserAgreementInfo data) {
                            // Unsigned agreements open with request code 1235, which makes
                            // onActivityResult force a fresh bind and so pick up the new status.
                            if (agreement.getSignStatus() == 1) {
                                activity.getDialogManager().dismissDialog();
                                RouteLauncher.openPayAgreement(activity, data.getRedirectUrl(), data.getFormat(), 1235);
                            } else {
                                // A signed PDF is downloaded and opened locally. Any other format
                                // opens through the same route with request code 0, so no refresh
                                // follows.
                                if ("pdf".equalsIgnoreCase(data.getFormat())) {
                                    downloadPdf(data.getRedirectUrl());
                                } else {
                                    activity.getDialogManager().dismissDialog();
                                    RouteLauncher.openPayAgreement(activity, data.getRedirectUrl(), data.getFormat(), 0);
                                }
                            }
                        }

                        @Override
                        public void onFailure(BaseRsp<UserAgreementInfo> rsp) {
                            super.onFailure(rsp);
                            activity.getDialogManager().dismissDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            activity.getDialogManager().dismissDialog();
                        }
                    });
        }

        public final void downloadPdf(final String url) {
            activity.getDialogManager().showDialog(activity, "正在下载协议");
            // Files live under an "agreement" folder in the external cache directory, which is
            // created if needed.
            File pdfCacheDir = new File(AppContext.get().getExternalCacheDir(), "agreement");
            FileUtils3.createOrExistsDir(pdfCacheDir);
            // The name is the MD5 of the URL, so the same URL always maps to the same file path.
            final File pdfFile = new File(pdfCacheDir, Md5Utils.md5HexOfString(url) + ".pdf");
            // The download runs on the io scheduler and its callbacks on the main thread, where
            // dialogs and toasts are touched.
            FileDownloadRequest.download(url, pdfFile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(new ApiSubscriber<Integer>() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            activity.getDialogManager().dismissDialog();
                            // Completion alone does not prove a file was written, so the file is
                            // checked before it is opened.
                            if (FileUtils3.isFileExists(pdfFile)) {
                                PdfOpener.open(activity, pdfFile.getPath());
                            } else {
                                ToastUtils.showRes(R.string.network_error);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            activity.getDialogManager().dismissDialog();
                            ToastUtils.showRes(R.string.network_error);
                        }
                    });

        }

        public final void showSignDialog(AgreementInfo info) {
            // Returns early while a dialog is showing, so repeated binds with status 1 do not
            // stack dialogs.
            if (signDialog != null && signDialog.isShowing()) {
                return;
            }
            // The cast requires the helper's activity to be an FbActivity. Any other BaseActivity
            // throws ClassCastException here.
            signDialog = new BaseDialog((FbActivity) activity, activity.getDialogManager(), null) {
                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    View view = getLayoutInflater().inflate(R.layout.ke_sign_dialog, null);
                    ViewHelper2 viewHelper = new ViewHelper2(view);
                    // A tap on the outer container dismisses the dialog without signing.
                    viewHelper.setClickListener(R.id.container, new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    viewHelper.setClickListener(R.id.sign, new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // Opens the agreement with the captured info, whose status 1 leads
                            // openAgreement to the signing page.
                            openAgreement(info);
                            dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    setContentView(view);
                }
            };
            signDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1235 returns from the signing page. The agreement cell is rebound with force so the sign
        // status is fetched again, and the superclass never sees this code.
        if (requestCode == 1235) {
            if (lectureExtraView != null) {
                ProfileItem agreementCell = lectureExtraView.findViewById(R.id.cell_agreement);
                agreementHelper.bindAgreementItem(agreementCell, true);
            }
            return;
        }

        if (requestCode == 10001) { //刷新课程练习结果
            fetchExerciseSummary();
            return;
        }

        // Only codes not handled above reach the superclass.
        super.onActivityResult(requestCode, resultCode, data);

        // A successful return from the service page is treated as enrollment. The status is set
        // locally to 1 and the cells are rebuilt without a new request.
        if (resultCode == Activity.RESULT_OK && requestCode == 15) {
            if (extraInfo != null) {
                extraInfo.setEnrollStatus(1);
                buildLectureExtraCells();
            }
        }

        // Any result from the form page, even a cancel, refetches the form status and rebuilds
        // only the extra cells.
        if (requestCode == 16) {
            fetchFormStatus(true);
        }
    }
}
