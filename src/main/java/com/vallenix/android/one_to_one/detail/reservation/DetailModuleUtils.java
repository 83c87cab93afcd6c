/*
 * Builds the views for the modules of a one-to-one lesson detail page. createModuleView picks a
 * builder from the module's status and type. Each builder inflates a layout, fills it through
 * ViewHelper2 and wires clicks to routers and tracking calls. filterModules keeps only the types
 * that have a dedicated builder. A tap on a document material runs downloadDocument: it fetches
 * the document URL, streams the file through downloadFile while a loading dialog is shown, then
 * opens the file with PdfOpener.
 */
package com.vallenix.android.one_to_one.detail.reservation;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.one_to_one.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import unnamed.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ToastUtils;
import io.reactivex.disposables.Disposable;
import unnamed.DeviceInfo2;
import unnamed.RetrofitServiceCache;
import unnamed.PdfOpener;
import unnamed.StatisticsLogger;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.One2OneExerciseRouter;
import unnamed.FileUtils3;
import unnamed.PlanModuleViews;
import io.reactivex.Observable;
import unnamed.LoadingDialog;
import io.reactivex.schedulers.Schedulers;
import unnamed.ViewHelper2;
import unnamed.CollectionUtils2;
import io.reactivex.Observer;
import unnamed.Consumer;

public class DetailModuleUtils {
    /**
     * All field binding is left to PlanModuleViews.bindModuleModel, so this layout must hold the
     * ids that method expects.
     */
    public static View createTheoryView(ModuleModel module, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.o2o_step_base_theory_content, parent, false);
        PlanModuleViews.bindModuleModel(module, view);
        return view;
    }

    /**
     * Precondition: the module data must decode to Exercise, because content and its TikuExercise
     * are used without a check.
     */
    public static View createTestUnlockView(final ModuleModel module, final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.o2o_lesson_detail_test_unlock, parent, false);
        ViewHelper2 helper = new ViewHelper2(view);
        ModuleModel.Exercise content = module.getData(ModuleModel.Exercise.class);
        final ModuleModel.TikuExercise tikuExercise = content.getTikuExercise();
        // Status 10 shows the result group and report binding. Any other status shows the exercise
        // button instead. The subtitle text is still set in this branch but hidden, and the
        // keypoint hint appears only when it is non-empty.
        if (module.getStatus() == 10) {
            helper.setText(R.id.title, module.getName());
            helper.setText(R.id.subtitle, module.getBrief());
            helper.setVisibility(R.id.subtitle, View.GONE);
            helper.setText(R.id.keypoint_summary, content.getLessonContentHint());
            helper.setVisibility(R.id.keypoint_summary, TextUtils.isEmpty(content.getLessonContentHint()) ? View.GONE : View.VISIBLE);
            helper.setVisibility(R.id.test_result_group, View.VISIBLE);
            helper.setVisibility(R.id.exercise, View.GONE);
            bindExerciseReport(helper, tikuExercise, new Consumer<ModuleModel.TikuExercise>() {
                @Override
                public void accept(ModuleModel.TikuExercise exercise) {
                    One2OneExerciseRouter.openExerciseReport(parent.getContext(), exercise);
                    // Logs one of two tracking ids, picked by whether the module type is 10.
                    // Module types 30 and 60 share the second id.
                    StatisticsLogger.trackWithId(module.getModuleType() == 10 ? 20017047L : 20017048L);
                }
            });
        } else {
            helper.setText(R.id.title, module.getName());
            helper.setText(R.id.subtitle, module.getBrief());
            helper.setVisibility(R.id.subtitle, View.VISIBLE);
            helper.setVisibility(R.id.keypoint_summary, View.GONE);
            helper.setVisibility(R.id.test_result_group, View.GONE);
            helper.setVisibility(R.id.exercise, View.VISIBLE);
            // The listener captures the tikuExercise read at bind time, so rebinding is needed to
            // open a newer exercise.
            helper.setOnClickListener(R.id.exercise, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    One2OneExerciseRouter.openExercise(v.getContext(), tikuExercise);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        return view;
    }

    /**
     * Shows an interview comment module whose "more" action opens the student's exercise. That
     * action needs the episode prefix from the reservation's lesson and the exerciseId from the
     * module data.
     */
    public static View createInterviewCommentView(final ReservationDetail reservationDetail, final ModuleModel module, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.o2o_lesson_detail_interview_comment, parent, false);
        ViewHelper2 helper = new ViewHelper2(view);
        final ModuleModel.InterviewComment content = module.getData(ModuleModel.InterviewComment.class);
        helper.setText(R.id.title, module.getName());
        helper.setText(R.id.subtitle, module.getBrief());
        helper.setOnClickListener(R.id.more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any link in content → reservation → lesson → episode is missing, the tap only
                // records the click and opens nothing.
                if (content == null || reservationDetail.getReservation() == null || reservationDetail.getReservation().getLesson() == null || reservationDetail.getReservation().getLesson().getEpisode() == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                PrefixEpisode episode = reservationDetail.getReservation().getLesson().getEpisode();
                One2OneExerciseRouter.openStudentExercise(v.getContext(), episode.getKePrefix(), content.getExerciseId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // With no data, the detail block, the action and the hint are all hidden, though the click
        // listener above stays attached.
        if (content == null) {
            helper.setVisibility(R.id.detail_wrapper, View.GONE);
            helper.setVisibility(R.id.more, View.GONE);
            helper.setVisibility(R.id.hint, View.GONE);
        } else {
            helper.setVisibility(R.id.detail_wrapper, View.VISIBLE);
            helper.setVisibility(R.id.hint, !CollectionUtils2.isEmptyText(content.getHint()) ? View.VISIBLE : View.GONE);
            helper.setText(R.id.content_title, content.getTitle());
            helper.setText(R.id.content_subtitle, content.getHint());
            helper.setText(R.id.hint, content.getHint());
            TextView more = (TextView) helper.getView(R.id.more);
            Drawable start;
            // Status 1 gets the lock icon and every other status gets an arrow. setBounds is
            // required because setCompoundDrawables draws with the bounds already set on the
            // drawable.
            if (content.getInterviewStatus() == 1) {
                start = parent.getResources().getDrawable(R.drawable.o2o_step_locked);
            } else {
                start = parent.getResources().getDrawable(R.drawable.arrow_right);
            }
            start.setBounds(0, 0, start.getMinimumWidth(), start.getMinimumHeight());
            more.setCompoundDrawables(null, null, start, null);
            more.setClickable(true);
            more.setTextColor(0xff3c7cfc);
            // Statuses 5, 10, 20 and 30 each get a fixed label, and 30 also switches the text to a
            // second color. Any other status keeps the layout's text and turns clicks off. For
            // example, status 1 shows the lock icon with no label change and is not clickable,
            // because setClickable(false) runs after setOnClickListener made the view clickable.
            switch (content.getInterviewStatus()) {
                case 5: {
                    more.setText("去完成");
                    break;
                }
                case 10: {
                    more.setText("待点评");
                    break;
                }
                case 20: {
                    more.setText("查看点评");
                    more.setClickable(true);
                    break;
                }
                case 30: {
                    more.setText("已超时");
                    more.setTextColor(0xffff603b);
                    break;
                }
                default: {
                    more.setClickable(false);
                }
            }
        }
        return view;
    }

    public static View createLockedView(ModuleModel module, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.o2o_lesson_detail_locked, parent, false);
        ViewHelper2 helper = new ViewHelper2(view);
        helper.setText(R.id.title, module.getName());
        // Falls back to the progress hint when the brief is empty.
        helper.setText(R.id.subtitle, TextUtils.isEmpty(module.getBrief()) ? module.getProgressHint() : module.getBrief());
        return view;
    }

    public static View createMaterialView(ModuleModel module, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.o2o_lesson_detail_material, parent, false);
        bindMaterials(module, view);
        return view;
    }

    /**
     * Status 1 wins over type, so a type 50 module with status 1 gets the locked view. Types
     * without a case get an empty View, which keeps the caller's layout loop simple.
     */
    public static View createModuleView(ReservationDetail reservationDetail, ModuleModel module, ViewGroup parent) {
        if (module.getStatus() == 1) {
            return createLockedView(module, parent);
        }
        switch (module.getModuleType()) {
            case 50: {
                return createTheoryView(module, parent);
            }
            case 40: {
                return createMaterialView(module, parent);
            }
            case 80: {
                return createInterviewCommentView(reservationDetail, module, parent);
            }
            case 5: {
                return createQuestionView(reservationDetail, module, parent);
            }
            case 10:
            case 30:
            case 60: {
                return createTestUnlockView(module, parent);
            }
            default: {
                return new View(parent.getContext());
            }
        }
    }

    public static View createQuestionView(final ReservationDetail reservationDetail, final ModuleModel module, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.o2o_lesson_detail_question, parent, false);
        ViewHelper2 helper = new ViewHelper2(view);
        ModuleModel.Question content = module.getData(ModuleModel.Question.class);
        // The subtitle is shown only when the user's question has non-empty text. Otherwise it is
        // hidden and cleared.
        boolean hasContent = content.getUserQuestion() != null && !TextUtils.isEmpty(content.getUserQuestion().getTextContent());
        helper.setText(R.id.title, module.getName());
        helper.setVisibility(R.id.subtitle, hasContent ? View.VISIBLE : View.GONE);
        helper.setText(R.id.subtitle, hasContent ? content.getUserQuestion().getTextContent() : "");
        helper.setOnClickListener(R.id.more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reservation id goes both in the path and as a parameter. For id 42 this
                // yields path /one2one/lesson/detail/42 with reservationId=42.
                RouteRequest request = new RouteRequest.RouteRequestBuilder()
                        .setPath("/one2one/lesson/detail/" + reservationDetail.getReservation().getId())
                        .addParam("reservationId", reservationDetail.getReservation().getId())
                        .build();
                Router.getInstance().route(v.getContext(), request);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    /**
     * Works only with an Activity context that is not destroyed. For any other context the call
     * does nothing.
     */
    public static void downloadDocument(final Context c, final ModuleModel.DocumentMaterial material) {
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            if (activity.isDestroyed()) {
                return;
            }
            final LoadingDialog dialog = new LoadingDialog(activity, null);
            // The file name is the material id joined directly to the title with separators
            // replaced, so id 7 and title "a/b" give "7a_b". The same material always maps to the
            // same file.
            final File file = new File(DeviceInfo2.getInstance().getDataDir(), toFileName(material.getId() + material.getTitle()));
            // The response data is used as the download URL. Observer callbacks arrive on the main
            // thread because downloadFile ends with observeOn.
            ApiClient.getService().getDocumentUrl(material.getId())
                    .flatMap(rsp -> downloadFile(rsp.getData(), file))
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            dialog.show();
                        }

                        @Override
                        public void onNext(Integer progress) {
                            // The progress value is not shown; each update only re-shows the same
                            // message.
                            dialog.showMessage("正在下载");
                        }

                        @Override
                        public void onError(Throwable e) {
                            dialog.dismiss();
                            ToastUtils.show("下载失败");
                        }

                        @Override
                        public void onComplete() {
                            dialog.dismiss();
                            // The file is opened only if it exists after a completed stream.
                            if (FileUtils3.isFileExists(file)) {
                                PdfOpener.open(c, file.getAbsolutePath());
                            }
                        }
                    });
        }
    }

    /**
     * Turns the platform separator and '/' into '_' so the name cannot point into a subdirectory.
     */
    private static String toFileName(String name) {
        return name.replace(File.separatorChar, '_').replace('/', '_');
    }

    /**
     * Returns a cold Observable, so each subscription makes its own request. It emits whole-number
     * percentages while writing the body to file. throttleLast(1 s) passes at most the latest
     * percentage each second. The work runs on io and results arrive on the main thread.
     */
    public static Observable<Integer> downloadFile(@NonNull final String url, @NonNull final File file) {
        return Observable
                .<Integer>create(emitter -> {
                    Source source = null;
                    BufferedSink sink = null;
                    try {
                        Request request = new Request.Builder().url(url).build();
                        Response response = RetrofitServiceCache.getDefault().getOkHttpClient().newCall(request).execute();
                        // Integer division keeps only the status class: 206 / 100 = 2 passes,
                        // while 404 / 100 = 4 raises an error with the response message.
                        if (response.code() / 100 != 2) {
                            throw new RuntimeException(response.message());
                        }
                        ResponseBody body = response.body();
                        final long totalBytes = body.contentLength();
                        source = body.source();
                        sink = Okio.buffer(Okio.sink(file));
                        Buffer sinkBuffer = sink.buffer();
                        long totalRead = 0;
                        long read;
                        // Each read moves up to 8 KiB straight into the sink's buffer, and emit()
                        // pushes those bytes to the file. This keeps memory use to one chunk.
                        while ((read = source.read(sinkBuffer, 8 * 1024)) != -1) {
                            sink.emit();
                            totalRead += read;
                            // Computed in long before the cast. For example, 30,000 of 120,000
                            // bytes gives 30,000 * 100 / 120,000 = 25.
                            int progress = (int) (totalRead * 100 / totalBytes);
                            emitter.onNext(progress);
                        }
                        sink.flush();
                        emitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    } finally {
                        try {
                            sink.close();
                            source.close();
                        } catch (Exception e) {
                        }
                    }
                }).throttleLast(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * If CollectionUtils2.isEmpty reports the list empty, the same list is returned. Otherwise a
     * new list is built holding only allowed module types, in the original order.
     */
    public static List<ModuleModel> filterModules(List<ModuleModel> moduleModels) {
        if (CollectionUtils2.isEmpty(moduleModels)) {
            return moduleModels;
        }
        // These are the module types that createModuleView builds with a dedicated view. Any other
        // type would fall through to its empty View.
        final Set<Integer> includes = new HashSet<Integer>() {
            {
                add(5);
                add(30);
                add(10);
                add(60);
                add(40);
                add(50);
                add(80);
            }
        };
        // blockingGet is immediate here because fromIterable and filter run on the calling thread.
        return Observable.fromIterable(moduleModels).filter(module -> includes.contains(module.getModuleType())).toList().blockingGet();
    }

    /**
     * dataType 10 reads the shenlun info and shows score / qualified score. Any other value reads
     * the regular info and shows correct / total questions. Both show elapsed seconds as whole
     * minutes, so 150 seconds shows as "2 min".
     */
    public static void bindExerciseReport(ViewHelper2 helper, final ModuleModel.TikuExercise exercise, final Consumer<ModuleModel.TikuExercise> openReport) {
        if (exercise.getDataType() == 10) {
            ModuleModel.ExerciseInfo info = exercise.getShenlunExercise();
            helper.setOnClickListener(R.id.report, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openReport.accept(exercise);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            helper.setText(R.id.item_title1, "得分情况");
            helper.setText(R.id.item1, new SpanUtils()
                    .append(String.valueOf(info.getScore()))
                    .setBold()
                    .append(" /")
                    .setForegroundColor(0xff465b6e)
                    .setFontProportion(11f / 24)
                    .append(String.valueOf(info.getQualifiedScore()))
                    .setForegroundColor(0xff465b6e)
                    .setFontProportion(11f / 24)
                    .create());
            helper.setText(R.id.item_title2, "完成时间");
            helper.setText(R.id.item2, new SpanUtils()
                    .append(String.valueOf(TimeUnit.SECONDS.toMinutes(info.getElapsedTime())))
                    .setBold()
                    .append(" min")
                    .setForegroundColor(0xff465b6e)
                    .setFontProportion(11f / 24)
                    .create());

        } else {
            final ModuleModel.ExerciseInfo info = exercise.getExercise();
            helper.setOnClickListener(R.id.report, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openReport.accept(exercise);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            helper.setText(R.id.item_title1, "答对题数");
            helper.setText(R.id.item1, new SpanUtils()
                    .append(String.valueOf(info.getCorrectCount()))
                    .setBold()
                    .append(" /")
                    .setForegroundColor(0xff465b6e)
                    .setFontProportion(11f / 24)
                    .append(String.valueOf(info.getQuestionCount()))
                    .setForegroundColor(0xff465b6e)
                    .setFontProportion(11f / 24)
                    .create());
            helper.setText(R.id.item_title2, "完成时间");
            helper.setText(R.id.item2, new SpanUtils()
                    .append(String.valueOf(TimeUnit.SECONDS.toMinutes(info.getElapsedTime())))
                    .setBold()
                    .append(" min")
                    .setForegroundColor(0xff465b6e)
                    .setFontProportion(11f / 24)
                    .create());
        }
    }

    /**
     * Clears the container first so rebinding does not stack duplicate rows. The container is
     * hidden when both lists are empty. Episode rows come before document rows. Precondition: the
     * module data decodes to Materials.
     */
    public static void bindMaterials(ModuleModel module, View view) {
        ViewHelper2 helper = new ViewHelper2(view);
        helper.setText(R.id.title, module.getName());
        ViewGroup res = (ViewGroup) helper.getView(R.id.res);
        res.removeAllViews();
        ModuleModel.Materials materials = module.getData(ModuleModel.Materials.class);
        if (CollectionUtils2.isEmpty(materials.getEpisodeMaterials()) && CollectionUtils2.isEmpty(materials.getDocumentMaterials())) {
            res.setVisibility(View.GONE);
            return;
        }
        res.setVisibility(View.VISIBLE);
        if (CollectionUtils2.isNotEmpty(materials.getEpisodeMaterials())) {
            for (final ModuleModel.EpisodeMaterial material : materials.getEpisodeMaterials()) {
                View materialView = LayoutInflater.from(view.getContext()).inflate(R.layout.o2o_episode_material_item, res, false);
                ViewHelper2 materialHelper = new ViewHelper2(materialView);
                materialHelper.setText(R.id.name, material.getTitle());
                materialHelper.setOnClickListener(R.id.material, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        One2OneExerciseRouter.openEpisodePlay(v.getContext(), material.getEpisode());
                        StatisticsLogger.trackWithId(20017050L);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                res.addView(materialView);
            }
        }
        if (CollectionUtils2.isNotEmpty(materials.getDocumentMaterials())) {
            for (final ModuleModel.DocumentMaterial material : materials.getDocumentMaterials()) {
                View materialView = LayoutInflater.from(view.getContext()).inflate(R.layout.o2o_document_material_item, res, false);
                ViewHelper2 materialHelper = new ViewHelper2(materialView);
                materialHelper.setText(R.id.name, material.getTitle());
                // Shows "PDF" as the badge when the material has no format set.
                materialHelper.setText(R.id.icon, TextUtils.isEmpty(material.getFormat()) ? "PDF" : material.getFormat());
                materialHelper.setOnClickListener(R.id.material, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadDocument(v.getContext(), material);
                        StatisticsLogger.trackWithId(20017049L);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                res.addView(materialView);
            }
        }
    }
}
