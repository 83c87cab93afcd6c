/*
 * Runs the quick-ask entry on a question page: a draggable floating PopupWindow at the
 * bottom-right of anchorView, one-time guide popups, and the flow from a tap to a teacher.
 * showEntry builds the popup once, asks the Ke API for teachers to choose the normal or live look,
 * and shows it after a 300 ms delay. A tap calls requestTeacherList. With one teacher it opens a
 * chat or the before-live dialog directly; with several it opens TeacherListDialog, backed by
 * TeacherAdapter. Prefs flags keep each guide to one showing, and createQuizStat builds the
 * analytics events used throughout.
 */
package com.vallenix.android.question.common.extra_service.quick_ask;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.extra_service.QuestionCard;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BaseDialog;
import unnamed.KeApiProvider;
import unnamed.NavigationBarUtils;
import unnamed.StatisticsLogger;
import unnamed.RouteRequest;
import unnamed.ViewContextUtils;
import unnamed.Router;
import unnamed.SharedPrefs;
import unnamed.EventBuilder;
import unnamed.ViewHelper2;
import androidx.core.content.res.ResourcesCompat;
import unnamed.Consumer;
import unnamed.ScreenUtils;
import unnamed.DensityUtils;

public class QuickAskHelper {
    public View anchorView;
    public FbActivity activity;
    /**
     * This field is static, so across all helper instances the most recently created list dialog
     * is the one the title row's close button dismisses.
     */
    public static TeacherListDialog teacherListDialog;
    /**
     * Holds whichever guide popup was shown last; each show replaces the reference.
     */
    public PopupWindow guidePopup;
    /**
     * Created on the first showEntry call that passes the display check, and kept after dismiss,
     * so later calls reuse it without fetching teachers again.
     */
    public PopupWindow entryPopup;
    public ImageView entryImage;
    public String tiCourse;
    public long tikuId;
    public int tikuIdType;
    /**
     * Raw Y of the last ACTION_DOWN. It is compared on ACTION_UP to tell a tap from a drag.
     */
    public float touchDownY;
    /**
     * Makes the exposure event fire only once per helper.
     */
    public boolean exposureLogged = false;
    /**
     * Stays true until the teacher fetch in showEntry sees type "2". It picks the 68 dp or 55 dp
     * height used while dragging.
     */
    public boolean normalEntry = true;

    public QuickAskHelper(FbActivity activity, View anchorView, String tiCourse, long tikuId, int tikuIdType) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.tiCourse = tiCourse;
        this.tikuId = tikuId;
        this.tikuIdType = tikuIdType;
        // After a configuration change, the entry popup is shown again at its default spot once
        // 300 ms have passed, and only if the anchor is still attached. The default spot is 35 dp
        // plus any navigation bar above the bottom.
        activity.addConfigurationChangedListener(newConfig -> {
            anchorView.postDelayed(() -> {
                        if (!ViewContextUtils.isAttached(anchorView)) {
                            return;
                        }
                        if (entryPopup != null) {
                            entryPopup.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.END, 0, DensityUtils.dp2px(35) +
                                    getNavBarOffset(activity));
                        }
                    }
                    , 300);
        });
    }

    /**
     * The flags live in the "question.common" prefs and default to false. Callers save the flag
     * just before showing a guide, so each guide appears at most once.
     */
    public final boolean readGuideShown() {
        return SharedPrefs.get("question.common", "quick_ask_guide_showed", false);
    }

    public final boolean readBeforeLiveGuideShown() {
        return SharedPrefs.get("question.common", "quick_ask_before_live_guide_showed", false);
    }


    public final void saveGuideShown() {
        SharedPrefs.put("question.common", "quick_ask_guide_showed", true);
    }

    public final void saveBeforeLiveGuideShown() {
        SharedPrefs.put("question.common", "quick_ask_before_live_guide_showed", true);
    }

    /**
     * The guide is a sized drawable on an empty view, placed 71 dp plus the navigation bar above
     * the bottom, which puts it above the entry at 35 dp. Touches outside the guide close it.
     */
    public final void showGuidePopup() {
        guidePopup = new PopupWindow(anchorView.getContext());
        guidePopup.setOutsideTouchable(true);

        guidePopup.setBackgroundDrawable(ResourcesCompat.getDrawable(
                anchorView.getResources(), R.drawable.question_quick_ask_guide, null));

        guidePopup.setWidth(DensityUtils.dp2px(169));
        guidePopup.setHeight(DensityUtils.dp2px(57));
        guidePopup.setContentView(new View(anchorView.getContext()));
        guidePopup.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.END, 0, DensityUtils.dp2px(71) +
                getNavBarOffset(activity));
    }

    /**
     * Same as showGuidePopup, but with the before-live drawable at 260 by 70 dp.
     */
    public final void showBeforeLiveGuidePopup() {
        guidePopup = new PopupWindow(anchorView.getContext());
        guidePopup.setOutsideTouchable(true);

        guidePopup.setBackgroundDrawable(ResourcesCompat.getDrawable(
                anchorView.getResources(), R.drawable.question_ask_before_live_guide, null));

        guidePopup.setWidth(DensityUtils.dp2px(260));
        guidePopup.setHeight(DensityUtils.dp2px(70));
        guidePopup.setContentView(new View(anchorView.getContext()));
        guidePopup.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.END, 0, DensityUtils.dp2px(71) +
                getNavBarOffset(activity));
    }

    /**
     * Fetches teachers for this question behind the loading dialog; a null or empty list just
     * closes the loader. The first teacher's ids go into the click event even when a list follows.
     * A single teacher goes straight to chat (type "1") or to the before-live dialog. Several
     * teachers open TeacherListDialog, whose selection follows the same split.
     */
    public final void requestTeacherList(long questionId) {
        StatisticsLogger.trackWithId(10060015L, "quick_ask_tiku_id", tikuId);
        activity.getDialogManager().showDialog(activity, "");
        KeApiProvider.getKeApi().getQaTeachers(tiCourse, tikuId, tikuIdType, questionId).subscribe(new BaseRspObserver<List<JpbTeacher>>(activity) {
            @Override
            public void onRspData(@NonNull List<JpbTeacher> data) {
                activity.getDialogManager().dismissDialog();
                if (data == null || data.size() == 0) {
                    return;
                }
                JpbTeacher teacher = data.get(0);
                createQuizStat(teacher.getUserPrimeLectureId(), teacher.getQuickType()).sendAndRecycleLocal("fb_primelecture_quiz_click");
                if (data.size() == 1) {
                    if (teacher.getQuickType().equals(JpbTeacher.QUICK_ASK_NORMAL_TEACHER)) {
                        openChat(teacher, questionId);
                    } else {
                        openBeforeLiveDialog(teacher, questionId);
                    }
                } else {
                    teacherListDialog = new TeacherListDialog(activity,
                            activity.getDialogManager(), null, data
                    );
                    // This listener must be set before show, because the list dialog hands it to
                    // its adapter in onCreate.
                    teacherListDialog.setTeacherSelectListener(te -> {
                        teacherListDialog.dismiss();
                        if (te.getQuickType().equals(JpbTeacher.QUICK_ASK_NORMAL_TEACHER)) {
                            openChat(te, questionId);
                        } else {
                            openBeforeLiveDialog(te, questionId);
                        }
                    });
                    teacherListDialog.show();
                    createQuizStat(teacher.getUserPrimeLectureId(), teacher.getQuickType()).sendAndRecycleLocal("fb_primelecture_quizwindow_show");
                }

            }

            @Override
            public void onErrorResult(int errorCode, Throwable throwable) {
                super.onErrorResult(errorCode, throwable);
                // Closes the loader after the base observer has handled the error.
                activity.getDialogManager().dismissDialog();
            }
        });
    }

    /**
     * Builds the payload from the teacher's ids plus this helper's course, tiku and question; the
     * dialog later fills in the text and sends it.
     */
    public final void openBeforeLiveDialog(JpbTeacher teacher, long questionId) {
        QuickAskBeforeLiveDialog beforeLiveDialog =
                new QuickAskBeforeLiveDialog(activity, activity.getDialogManager(), null,
                        new QuickAskData(teacher.getTeacher().getId(), tiCourse, tikuId, tikuIdType, questionId,
                                teacher.getUserPrimeLectureId(), teacher.getQuickType()));
        beforeLiveDialog.show();
    }

    /**
     * Opens the chat route with the teacher's user id in the path; the rest of the context travels
     * as route params.
     */
    public final void openChat(JpbTeacher teacher, long questionId) {
        Router.getInstance().open(activity,
                new RouteRequest.Builder().uri(String.format("/im/quickAsk/chat/%s", teacher.getTeacher().getUserId()))
                        .param("teacherId", teacher.getTeacher().getId())
                        .param("tiCourse", tiCourse)
                        .param("tikuId", tikuId)
                        .param("tikuIdType", tikuIdType)
                        .param("questionId", questionId)
                        .param("userPrimeLectureId", teacher.getUserPrimeLectureId())
                        .param("quickType", teacher.getQuickType()).build());
    }

    /**
     * Returns an unsent event, and each caller sends it under its own event name. tiCourse fills
     * tiku_prefix, and quiz_type gets one label for type "1" and the other label for any other
     * type.
     */
    public EventBuilder createQuizStat(long id, String type) {
        EventBuilder event = EventBuilder.obtain();
        event.putNumber("primeleture_id", id);
        event.putString("tiku_prefix", tiCourse);
        event.putString("quiz_type", type.equals(JpbTeacher.QUICK_ASK_NORMAL_TEACHER) ? "辅导老师" : "直播名师");
        return event;
    }

    /**
     * Returns the navigation bar height when the bar is visible, else 0. It is added to bottom
     * offsets so popups clear the bar.
     */
    public final int getNavBarOffset(Activity activity) {
        return NavigationBarUtils.isNavBarVisible(activity) ? NavigationBarUtils.getNavBarHeight() : 0;
    }

    /**
     * Shows the entry only when data is present and card type 2 is set to display; otherwise it
     * hides an existing popup. The touch listener is set again on every call, so a tap always asks
     * about the latest questionId.
     */
    public void showEntry(long questionId, QuestionCard data) {
        if (data != null && data.isTypeDisplay(2)) {
            if (entryPopup == null) {
                entryPopup = new PopupWindow(anchorView.getContext());
                entryPopup.setFocusable(false);
                entryPopup.setBackgroundDrawable(null);
                entryImage = new ImageView(anchorView.getContext());
                // This fetch is asynchronous: the content view is set right after the call, while
                // size and drawable arrive in the callback. Type "2" gets the 55 by 55 before-live
                // icon and its guide; any other type gets the 55 by 68 icon and the normal guide.
                KeApiProvider.getKeApi().getQaTeachers(tiCourse, tikuId, tikuIdType, questionId).subscribe(new BaseRspObserver<List<JpbTeacher>>() {
                    @Override
                    public void onRspData(@NonNull List<JpbTeacher> data) {
                        if (data == null || data.size() == 0) {
                            return;
                        }
                        JpbTeacher teacher = data.get(0);
                        if (teacher.getQuickType().equals(JpbTeacher.QUICK_ASK_FAMOUS_TEACHER)) {
                            normalEntry = false;
                            createQuizStat(teacher.getUserPrimeLectureId(), teacher.getQuickType())
                                    .sendAndRecycleLocal("fb_primelecture_quiz_show");

                            entryPopup.setWidth(DensityUtils.dp2px(55));
                            entryPopup.setHeight(DensityUtils.dp2px(55));
                            entryImage.setBackgroundResource(R.drawable.question_quick_ask_before_live_entry);
                            if (!readBeforeLiveGuideShown() && ViewContextUtils.isAttached(anchorView)) {
                                saveBeforeLiveGuideShown();
                                showBeforeLiveGuidePopup();
                            }
                        } else {
                            createQuizStat(teacher.getUserPrimeLectureId(), teacher.getQuickType())
                                    .sendAndRecycleLocal("fb_primelecture_quiz_show");
                            entryPopup.setWidth(DensityUtils.dp2px(55));
                            entryPopup.setHeight(DensityUtils.dp2px(68));
                            entryImage.setBackgroundResource(R.drawable.question_quick_ask_entry);
                            if (!readGuideShown() && ViewContextUtils.isAttached(anchorView)) {
                                saveGuideShown();
                                showGuidePopup();
                            }
                        }
                    }

                    @Override
                    public void onErrorResult(int errorCode, Throwable throwable) {
                        super.onErrorResult(errorCode, throwable);
                    }
                });
                entryPopup.setContentView(entryImage);
            }

            // Dragging moves the entry vertically; a touch released at its start height counts as a tap
            entryImage.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // update's y is counted up from the bottom set by Gravity.BOTTOM, so the
                        // popup's bottom edge follows 30 dp below the finger. For example, a
                        // screen height of 2000 px, a finger at raw Y 1500 and 30 dp = 90 px give
                        // y = 410.
                        entryPopup.update(0, ScreenUtils.getScreenHeight() - (int) event.getRawY() - DensityUtils.dp2px(30),
                                DensityUtils.dp2px(55), DensityUtils.dp2px(normalEntry ? 68 : 55));
                        break;
                    case MotionEvent.ACTION_UP:
                        // The positions are compared as exact floats; for example, a down at
                        // 1500.0 and an up at 1500.5 count as a drag and request nothing.
                        if (event.getRawY() == touchDownY) {
                            requestTeacherList(questionId);
                        }
                        break;
                    default:
                        break;
                }
                // Returning true consumes the whole gesture, so the image does no separate click
                // handling.
                return true;
            });
            // Delayed by 300 ms, and skipped if the anchor has been detached by then.
            anchorView.postDelayed(
                    () -> {
                        if (!ViewContextUtils.isAttached(anchorView)) {
                            return;
                        }
                        entryPopup.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.END, 0, DensityUtils.dp2px(35) + getNavBarOffset(activity));
                    }
                    , 300);
            if (!exposureLogged) {
                exposureLogged = true;
                StatisticsLogger.trackWithId(10060014L, "quick_ask_tiku_id", tikuId);
            }
        } else {
            // The popup is only hidden, not cleared, so a later visible card shows the same
            // instance.
            if (entryPopup != null) {
                entryPopup.dismiss();
            }
        }
    }


    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.queation_quick_ask_title_view_item,
                    parent, false));
        }
    }

    public static class TeacherLiveViewHolder extends RecyclerView.ViewHolder {
        public TeacherLiveViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.question_quick_ask_live_teacher_item,
                    parent, false));
        }

        /**
         * Live-teacher rows also show the detailed description; the avatar is requested at 35 dp
         * square, with a default image as fallback.
         */
        public void bindTeacher(Teacher teacher) {
            ViewHelper2 helper = new ViewHelper2(itemView);
            helper.setText(R.id.teacher_name, teacher.getName());
            helper.setText(R.id.teacher_brief_desc, teacher.getBrief());
            helper.setText(R.id.teacher_detail_desc, teacher.getDesc());
            helper.setImage(R.id.teacher_avatar, teacher.getAvatarUrl(DensityUtils.dp2px(35), DensityUtils.dp2px(35))
                    , R.drawable.user_avatar_default, true);
        }
    }


    public static class TeacherViewHolder extends RecyclerView.ViewHolder {
        public TeacherViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.question_quick_ask_teacher_item, parent,
                    false));
        }

        /**
         * Normal-teacher rows show only the name, brief and avatar.
         */
        public void bindTeacher(Teacher teacher) {
            ViewHelper2 helper = new ViewHelper2(itemView);
            helper.setText(R.id.teacher_name, teacher.getName());
            helper.setText(R.id.teacher_brief_desc, teacher.getBrief());
            helper.setImage(R.id.teacher_avatar, teacher.getAvatarUrl(DensityUtils.dp2px(35), DensityUtils.dp2px(35)),
                    R.drawable.user_avatar_default, true);
        }
    }

    /**
     * Inner class so it can call createQuizStat. Row 0 is the title and row n shows teachers.get(n
     * - 1), so two teachers give three rows.
     */
    public class TeacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<JpbTeacher> teachers;
        public final Consumer<JpbTeacher> teacherSelectListener;

        public TeacherAdapter(List<JpbTeacher> teachers, Consumer<JpbTeacher> teacherSelectListener) {
            this.teachers = teachers;
            this.teacherSelectListener = teacherSelectListener;
        }

        // Position 0 is the title row; the teacher rows follow it
        @Override
        public int getItemViewType(int position) {
            // Type 1 is the title and type 2 a normal teacher. Any other quickType falls to the
            // default type 0, which onCreateViewHolder turns into a live-teacher row.
            if (position == 0) {
                return 1;
            } else if (teachers.get(position - 1).getQuickType().equals(JpbTeacher.QUICK_ASK_NORMAL_TEACHER)) {
                return 2;
            } else {
                return super.getItemViewType(position);
            }
        }

        @Override
        public int getItemCount() {
            return teachers.size() + 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return new TitleViewHolder(parent);
            } else if (viewType == 2) {
                return new TeacherViewHolder(parent);
            } else {
                return new TeacherLiveViewHolder(parent);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The title's close button dismisses the static teacherListDialog.
            if (holder instanceof TitleViewHolder) {
                holder.itemView.findViewById(R.id.close_ask_dialog).setOnClickListener(v -> {
                    teacherListDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else if (holder instanceof TeacherViewHolder) {
                ((TeacherViewHolder) holder).bindTeacher(teachers.get(position - 1).getTeacher());
                // A tap hands the teacher to the select listener, then logs the window-click event
                // for that teacher.
                holder.itemView.setOnClickListener(v -> {
                    teacherSelectListener.accept(teachers.get(position - 1));
                    createQuizStat(teachers.get(position - 1).getUserPrimeLectureId(),
                            teachers.get(position - 1).getQuickType())
                            .sendAndRecycleLocal("fb_primelecture_quizwindow_click");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                ((TeacherLiveViewHolder) holder).bindTeacher(teachers.get(position - 1).getTeacher());
                // Same handling as the normal row, for a live-teacher row.
                holder.itemView.setOnClickListener(v -> {
                    teacherSelectListener.accept(teachers.get(position - 1));
                    createQuizStat(teachers.get(position - 1).getUserPrimeLectureId(),
                            teachers.get(position - 1).getQuickType())
                            .sendAndRecycleLocal("fb_primelecture_quizwindow_click");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
    }

    /**
     * Lists teachers vertically with a title row on top. setTeacherSelectListener must be called
     * before show, because onCreate passes the listener's current value into the adapter.
     */
    public class TeacherListDialog extends BaseDialog {
        public final List<JpbTeacher> teachers;
        public Consumer<JpbTeacher> teacherSelectListener;

        public TeacherListDialog(@NonNull Context context, DialogManager dialogManager,
                                 BaseDialog.DialogListener listener, List<JpbTeacher> teachers) {
            super(context, dialogManager, listener);
            this.teachers = teachers;
        }

        public void setTeacherSelectListener(Consumer<JpbTeacher> teacherSelectListener) {
            this.teacherSelectListener = teacherSelectListener;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.question_quick_ask_teacher_list_dialog);
            RecyclerView recyclerView = findViewById(R.id.teacher_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(new TeacherAdapter(teachers, teacherSelectListener));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                           @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Adapter positions run from 0 to teachers.size(), so every row except the
                    // last gets a 15 dp gap below it. With 3 teachers, rows 0 to 2 get the gap and
                    // row 3 does not.
                    if (recyclerView.getChildAdapterPosition(view) < teachers.size()) {
                        outRect.bottom = DensityUtils.dp2px(15);
                    }
                }
            });
            // Taps on the outer container close the dialog.
            findViewById(R.id.container).setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

}
