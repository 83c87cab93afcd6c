/*
 * Presents a sheet that slides up over a transparent window and lists teachers for one piece of
 * content, fetched page by page by offset through SelectTeacherViewModel. TeacherAdapter tracks
 * the selection, first as a preset teacher id from the caller, then as a tapped row position. It
 * reports each change to a callback from onCreate, which stores it in selectedTeacher. submit
 * reads that field: the EMPTY default cancels, null returns OK without data, and a teacher is sent
 * to the user service and the result goes back to the caller as JSON.
 */
package com.vallenix.android.business.sales_view.group.subpage.select_teacher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.sales_view.group.SalesGroupView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.RatingBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Locale;

import unnamed.AnimationInterpolator;
import unnamed.ArrayListAdapter;
import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.LoadMoreAdapter;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.SelectTeacherTracker;
import unnamed.StatusBarUtils;
import unnamed.UserManager;
import unnamed.UserServiceFactory;
import unnamed.ViewHelper2;
import unnamed.JsonUtils2;

@Route("/sales/group/selectTeacher")
public class SelectTeacherActivity extends BaseActivity {

    @RequestParam
    public long contentId;

    @RequestParam
    public String kePrefix;

    @RequestParam
    public int contentType;

    @RequestParam
    public String contentTitle;

    @RequestParam
    public String from;

    /**
     * Teacher id already chosen, shown as selected until the first toggle; TeacherAdapter treats 0
     * or below as no preset.
     */
    @RequestParam
    public int currSelectTeacherId;

    public SelectTeacherTracker tracker;

    public SelectTeacherViewModel viewModel;

    /**
     * Three states, compared by reference in submit: EMPTY means the selection was never changed,
     * null means it was cleared, and any other value is the chosen teacher.
     */
    public SelectTeacher selectedTeacher = SelectTeacher.EMPTY;

    public static class SelectTeacherViewModel extends PagedViewModel<SelectTeacher, Integer>{

        public final long contentId;

        public final int contentType;

        public SelectTeacherViewModel(long contentId, int contentType) {
            this.contentId = contentId;
            this.contentType = contentType;
        }

        @Nullable
        @Override
        public Integer getInitialPage() {
            return 0;
        }

        @Override
        public Integer getNextKey(@NonNull Integer prevKey, @NonNull List<SelectTeacher> prevItems) {
            // Keys are item offsets: 0 first, then 0 + 20 = 20 after a page of 20, then 20 + 15 =
            // 35 after a page of 15.
            return prevKey + prevItems.size();
        }

        @Override
        public void loadPage(@NonNull Integer nextPageKey, int limit, @NonNull PageCallback<SelectTeacher> callback) {

            UserServiceFactory.getUserService().getPreAssignTeachers(contentId, contentType, nextPageKey, limit)
                    .subscribe(new ApiObserverNew<BaseRsp<List<SelectTeacher>>>() {
                        @Override
                        public void handleError(Throwable error) {
                            // Lets the base observer handle the error first, then reports it to
                            // the pager for this page.
                            super.handleError(error);
                            callback.onError(error);
                        }

                        @Override
                        public void onData(@NonNull BaseRsp<List<SelectTeacher>> baseRsp) {
                            callback.onSuccess(baseRsp.getData());
                        }
                    });
        }
    }

    public static class TeacherViewHolder extends RecyclerView.ViewHolder {

        private TeacherViewHolder(@NonNull ViewGroup viewGroup) {
            // Inflated against the parent for its layout params but not attached, as RecyclerView
            // requires of item views.
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sales_group_detail_select_teacher_item, viewGroup, false));
        }

        public final void renderTeacher(SelectTeacher teacher, boolean selected, Consumer<SelectTeacher> choose, Consumer<SelectTeacher> detail){
            // A null item leaves the view, and any listeners from an earlier bind, as they were.
            if(teacher == null) {
                return;
            }

            ViewHelper2 viewHelper2 = new ViewHelper2(itemView);
            viewHelper2.setText(R.id.teacher_name, teacher.getName());
            viewHelper2.setText(R.id.rest_count, String.valueOf(teacher.getRestCount()));
            // One decimal in the default locale: a score of 4.25 shows as 4.3, or 4,3 where the
            // decimal mark is a comma.
            viewHelper2.setText(R.id.teacher_score, String.format(Locale.getDefault(), "%.1f", teacher.getScore()));
            viewHelper2.setText(R.id.teacher_desc, teacher.getDesc());
            // Requests the avatar sized for 40dp, with the default avatar drawable as fallback.
            viewHelper2.setImage(R.id.teacher_avatar, teacher.getAvatar(DensityUtils.dpToPx(40f)), R.drawable.user_avatar_default, true);
            RatingBar ratingBar = (RatingBar) viewHelper2.getView(R.id.teacher_rating_bar);
            ratingBar.setScore(teacher.getScore());
            ImageView selectedView = (ImageView) viewHelper2.getView(R.id.selected_icon);
            // The icon's selected state is what marks the chosen teacher in the row.
            selectedView.setSelected(selected);

            // Tapping the icon toggles selection; the null argument is unused, since
            // TeacherAdapter's lambda ignores its parameter and reads the item by the bound
            // position.
            selectedView.setOnClickListener(v ->{
                choose.accept(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Tapping anywhere else in the row opens the teacher's details and leaves the
            // selection unchanged.
            itemView.setOnClickListener(v ->{
                detail.accept(teacher);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public static class TeacherAdapter extends LoadMoreAdapter<SelectTeacher, TeacherViewHolder> {

        /**
         * Row picked by tapping, or -1 when none is.
         */
        public int selectedPosition = -1;

        /**
         * Preset teacher id from the caller; set to -1 after the first toggle, after which only
         * selectedPosition decides selection.
         */
        public int selectedTeacherId;

        public final Consumer<SelectTeacher> onSelect;

        public final Consumer<SelectTeacher> onDetail;

        public TeacherAdapter(LoadMoreListener loadMoreListener, int selectedTeacherId,
                              Consumer<SelectTeacher> onSelect, Consumer<SelectTeacher> onDetail) {
            super(loadMoreListener);
            this.selectedTeacherId = selectedTeacherId;
            this.onSelect = onSelect;
            this.onDetail = onDetail;
        }

        @Override
        public void bindItemView(@NonNull TeacherViewHolder teacherViewHolder, int i) {
            // A row shows as selected if it holds the preset teacher or sits at selectedPosition;
            // the toggle lambda below captures this bind's position i.
            teacherViewHolder.renderTeacher(
                    getItem(i),
                    getItem(i).getTeacherId() == selectedTeacherId || i == selectedPosition,
                    teacher -> {
                        // First tap while a preset is active. Example: preset id 7 sits at row 2
                        // and row 5 is tapped, so row 5 is reported and becomes selectedPosition,
                        // and row 2 is refreshed. Once the preset drops to -1, the rebind shows
                        // row 2 unselected. Tapping row 2 itself reports null instead and leaves
                        // nothing selected.
                        if (selectedTeacherId > 0) {
                            if (getItem(i).getTeacherId() != selectedTeacherId) {
                                onSelect.accept(getItem(i));
                                selectedPosition = i;
                                // Finds the preset teacher's row among loaded items so its icon is
                                // cleared; if that row is not loaded, only the tapped row is
                                // refreshed.
                                for (int j = 0; j < getDataSize(); j++) {
                                    if (getItem(j).getTeacherId() == selectedTeacherId) {
                                        notifyItemChanged(j);
                                        break;
                                    }
                                }
                            } else {
                                onSelect.accept(null);
                            }

                            notifyItemChanged(i);
                            // Cleared after the notifies: RecyclerView rebinds the changed rows on
                            // a later layout pass, so those binds already see -1.
                            selectedTeacherId = -1;
                            return;
                        }

                        // Plain toggle: tapping the selected row clears it. Tapping another, e.g.
                        // row 6 while row 3 is selected, moves selectedPosition to 6 and refreshes
                        // rows 6 and 3.
                        int previousPosition = selectedPosition;
                        if (i == previousPosition) {
                            selectedPosition = -1;
                            notifyItemChanged(i);
                        } else {
                            selectedPosition = i;
                            notifyItemChanged(selectedPosition);
                            if (previousPosition >= 0) {
                                notifyItemChanged(previousPosition);
                            }
                        }

                        // Reports null after a deselect, otherwise the tapped item.
                        onSelect.accept(selectedPosition < 0 ? null : getItem(i));
                    },
                    onDetail
            );
        }

        @Override
        public TeacherViewHolder createItemView(@NonNull ViewGroup viewGroup, int i) {
            return new TeacherViewHolder(viewGroup);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.sales_group_detail_select_teacher_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracker = new SelectTeacherTracker(contentId, contentTitle, from);
        tracker.trackPageView();
        // Clicks on the window's content root dismiss the sheet with the slide-down.
        View contentView = findViewById(android.R.id.content);
        slideToUp(findViewById(R.id.content_container));
        contentView.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

       findViewById(R.id.close).setOnClickListener(v -> {
           dismiss();
           SensorsDataAutoTrackHelper.trackViewOnClick(v);
       });

        findViewById(R.id.submit_btn).setOnClickListener(v -> {
            submit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ArrayListAdapter<SelectTeacher, Integer, TeacherViewHolder> adapter = new ArrayListAdapter<>();

        RecyclerView listView = findViewById(R.id.list_view);
        // A zero change duration makes the selection icon switch at once when a row is refreshed,
        // instead of cross-fading.
        if (listView.getItemAnimator() != null) {
            listView.getItemAnimator().setChangeDuration(0);
        }

        adapter.initView(findViewById(R.id.paging_view_container));
        viewModel = new SelectTeacherViewModel(contentId, contentType);
        // Both callbacks log a tracker event; the first keeps the reported teacher, or null for a
        // cleared selection, for submit to read.
        adapter.bind(this, viewModel, new TeacherAdapter(viewModel::loadMore, currSelectTeacherId,
                selectTeacher -> {
                    tracker.trackEvent(selectTeacher == null ? "老师取消选择" : "老师选择");
                    selectedTeacher = selectTeacher;
                },
                selectTeacher -> {
                    tracker.trackEvent("查看老师详情");
                    // Details open only when the item carries teacher data for the home page.
                    if (selectTeacher.getTeacher() != null) {
                        SalesGroupView.openTeacherHome(this, selectTeacher.getTeacher());
                    }
                }));
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Makes the status bar translucent and transparent, matching the transparent window
        // background.
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setColor(getWindow(), Color.TRANSPARENT);
    }

    public final void submit() {
        tracker.trackEvent("确定");
        // Selection never changed: return RESULT_CANCELED without any request.
        if (selectedTeacher == SelectTeacher.EMPTY) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        // Selection cleared: return RESULT_OK with no data and no request.
        if (selectedTeacher == null) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }

        // Shows a progress dialog, which onFinish dismisses.
        dialogManager.showDialog(this, "");
        // Sends the current user's id, or zero, along with the content and the chosen teacher id.
        SelectRequest request = new SelectRequest(contentId, contentType, selectedTeacher.getTeacherId(), UserManager.getInstance().getUserIdOrZero());
        UserServiceFactory.getUserService().chooseTeacher(request)
                .subscribe(new ApiObserverNew<BaseRsp<SelectTeacherResult>>() {
                    @Override
                    public void handleError(Throwable error) {
                        super.handleError(error);
                        // On failure the activity stays open and the view model is asked to
                        // refresh the teacher list.
                        viewModel.refresh();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogManager.dismissDialog();
                    }

                    @Override
                    public void onData(@NonNull BaseRsp<SelectTeacherResult> selectTeacherResultBaseRsp) {
                        Intent intent = new Intent();
                        // The result body goes back as JSON under result_teacher with RESULT_OK.
                        intent.putExtra("result_teacher", JsonUtils2.toJson(selectTeacherResultBaseRsp.getData()));
                        SelectTeacherActivity.this.setResult(Activity.RESULT_OK, intent);
                        SelectTeacherActivity.this.finish();
                    }
                });
    }

    public final void dismiss() {
        slideToDown(findViewById(R.id.content_container), new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The root container's background is cleared as the slide begins, so only the
                // sheet is seen moving.
                findViewById(R.id.root_container).setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The activity finishes only after the sheet has slid fully down.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public static void slideToUp(View view) {
        // Y runs from 1.0 to 0.0 of the view's own height, so a 300 px sheet starts 300 px lower
        // and ends in place.
        Animation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slide.setInterpolator(new AnimationInterpolator());
        slide.setDuration(200);
        // Fill-after, with fill enabled, keeps the view at the end position once the 200 ms run
        // ends.
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        view.startAnimation(slide);

    }

    public static void slideToDown(View view, Animation.AnimationListener animationListener) {
        // Mirror of slideToUp: Y runs from 0.0 to 1.0 of the view's height, so the sheet ends one
        // full height below its place and stays there until the listener finishes the activity.
        Animation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        slide.setAnimationListener(animationListener);
        slide.setInterpolator(new AnimationInterpolator());
        slide.setDuration(200);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        view.startAnimation(slide);
    }

    @Override
    public int getWindowBackgroundColor() {
        // Returns the transparent color's resource id rather than a color value.
        return android.R.color.transparent;
    }
}
