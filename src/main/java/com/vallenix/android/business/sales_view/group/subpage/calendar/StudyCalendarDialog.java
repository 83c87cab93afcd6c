/*
 * Loads a study calendar for a time span and shows it as a dialog with one tab per phase.
 * loadAndShow needs a hosting FbActivity; it shows that activity's progress dialog, fetches the
 * calendar id, then fetches the syllabus for that id and pairs the two. On success it dismisses
 * the progress dialog and hands off to showCalendarDialog, which builds a tabbed pager over the
 * syllabus phases. A missing or unsuccessful syllabus surfaces as NoStudyCalendarException and
 * ends in a toast instead of a dialog.
 */
package com.vallenix.android.business.sales_view.group.subpage.calendar;

import com.vallenix.android.module.jingpinban.home.data.Syllabus;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ActivityUtils;
import unnamed.BaseDialog;
import unnamed.JamAnalysisApi;
import unnamed.JamAnalysisApiFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ToastUtils;
import androidx.lifecycle.LifecycleOwner;

public class StudyCalendarDialog {
    /**
     * Marks the case where no calendar or syllabus is available, so handleError can tell it apart
     * from other failures and show a toast instead.
     */
    public static class NoStudyCalendarException extends Exception {}

    /**
     * 加载学习日历, showDialog
     */
    public static void loadAndShow(final Context context,
                                   LifecycleOwner owner,
                                   long startTime, long endTime) {
        Activity activity = ActivityUtils.getActivityFromContext(context);
        // Without an FbActivity there is no DialogManager, so the call returns without loading
        // anything.
        if (!(activity instanceof FbActivity)) {
            return;
        }
        final DialogManager dialogManager = ((FbActivity) activity).getDialogManager();
        dialogManager.showDialog(activity, "");

        JamAnalysisApi api = JamAnalysisApiFactory.createJamAnalysisApi();
        // The id request runs on the io scheduler and results arrive on the main thread; the
        // syllabus request chained in flatMap uses rsp.getData() as its calendar id.
        api.getStudyCalendarId(startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(rsp -> api.getSyllabus(rsp.getData())
                        .map(syllabusRsp -> {
                            // An unsuccessful response and null data both count as no calendar;
                            // throwing inside map turns this into an error that the observer
                            // receives.
                            if (!syllabusRsp.isSuccess() || syllabusRsp.getData() == null) {
                                throw new NoStudyCalendarException();
                            }
                            return new Pair<>(rsp.getData(), syllabusRsp.getData());
                        }))
                .subscribe(new ApiObserverNew<Pair<Long, Syllabus>>(owner) {
                    @Override
                    public void handleError(Throwable e) {
                        if (e instanceof NoStudyCalendarException) {
                            ToastUtils.show("课程表正在安排中");
                        } else  {
                            super.handleError(e);
                        }
                        // Both error branches dismiss the progress dialog, as onData does, so it
                        // does not stay open after either outcome.
                        dialogManager.dismissDialog();
                    }

                    @Override
                    public void onData(Pair<Long, Syllabus> longSyllabusPair) {
                        dialogManager.dismissDialog();
                        showStudyCalendar(context, longSyllabusPair.first, longSyllabusPair.second);
                    }
                });

    }

    /**
     * Treats an id of zero as no calendar by throwing NoStudyCalendarException; otherwise the
     * response passes through unchanged.
     */
    public static BaseRsp<Long> checkCalendarId(BaseRsp<Long> rsp) throws Exception{
        if (rsp.getData() == 0) {
            throw new NoStudyCalendarException();
        }
        return rsp;
    }

    public static void showStudyCalendar(Context context, long calendarId, Syllabus syllabus) {
        showCalendarDialog(context, calendarId, syllabus);
    }

    public static void showCalendarDialog(Context context, long calendarId, Syllabus syllabus) {
        Activity activity = ActivityUtils.getActivityFromContext(context);
        if (!(activity instanceof FbActivity)) {
            return;
        }

        new BaseDialog(context, ((FbActivity) activity).getDialogManager(),  null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.sales_study_calendar_dialog);
                // Tapping the outer container or the close button dismisses the dialog, and each
                // tap is then reported to SensorsData click tracking.
                findViewById(R.id.dialog_container).setOnClickListener(v -> {
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                findViewById(R.id.close).setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                TabLayout tabLayout = findViewById(R.id.tab);
                ViewPager viewPager = findViewById(R.id.view_pager);
                // getPhases must be non-null, because the pager adapter calls size on it to get
                // its page count.
                CalendarPagerAdapter adapter = new CalendarPagerAdapter(calendarId, syllabus.getPhases());

                viewPager.setAdapter(adapter);
                // Tabs are built from the pager adapter's page titles, one per phase.
                tabLayout.setupWithViewPager(viewPager);
            }
        }.show();
    }
}
