/*
 * Shows a dialog listing a teacher group's teachers and loads them page by page while the list
 * scrolls. show opens the dialog at once with no fetch beforehand. In onCreate, ArrayListAdapter
 * binds a TeacherViewModel and a TeacherAdapter to the owner. TeacherViewModel pages by item
 * offset through getProductTeachers. TeacherAdapter asks for the next page through
 * viewModel.loadMore. Each row is filled by TeacherViewHolder, and tapping a row opens that
 * teacher's home page.
 */
package com.vallenix.android.business.sales_view.group.subpage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.sales_view.SalesElement;
import com.vallenix.android.business.sales_view.group.SalesGroupView;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ActivityUtils;
import unnamed.ArrayListAdapter;
import unnamed.BaseDialog;
import unnamed.DensityUtils;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LoadMoreAdapter;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.UserServiceFactory;
import unnamed.ViewHelper2;

public class TeachersDetailDialog {
    public static void show(@NonNull Context context, LifecycleOwner owner, long teacherGroupId) {
        Activity activity = ActivityUtils.getActivityFromContext(context);
        // Contexts that are not an FbActivity get no dialog, because the dialog needs that
        // activity's dialog manager.
        if (!(activity instanceof FbActivity)) {
            return;
        }
        FbActivity fbActivity = (FbActivity) activity;
        BaseDialog dialog = new BaseDialog(context, fbActivity.getDialogManager(), null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.sales_group_detail_all_teacher_dialog);
                findViewById(R.id.dialog_container).setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                findViewById(R.id.close).setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                ArrayListAdapter adapter = new ArrayListAdapter();
                TeacherViewModel viewModel = new TeacherViewModel(teacherGroupId);
                // The method reference makes the adapter's load-more request call
                // viewModel.loadMore, which asks for the next page at the current offset.
                TeacherAdapter teacherAdapter = new TeacherAdapter(viewModel::loadMore);
                adapter.initView(findViewById(R.id.dialog_container));
                adapter.bind(owner, viewModel, teacherAdapter);
                ((RecyclerView)findViewById(R.id.list_view)).addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Every row gets 15 dp of left and right inset and 23 dp above it,
                        // converted to pixels by DensityUtils.dpToPx.
                        outRect.left = outRect.right = DensityUtils.dpToPx(15);
                        outRect.top = DensityUtils.dpToPx(23);
                    }
                });
            }
        };
        dialog.show();
    }

    /**
     * Pages are keyed by the number of teachers already loaded, not by page number.
     */
    public static class TeacherViewModel extends PagedViewModel<SalesElement.TeacherWithTag, Integer> {
        public final long teacherGroupId;

        public TeacherViewModel(long teacherGroupId) {
            this.teacherGroupId = teacherGroupId;
        }

        @Override
        public Integer getInitialPage() {
            // Loading starts at offset 0, the first teacher.
            return 0;
        }

        @Override
        public Integer getNextKey(Integer offset, List<SalesElement.TeacherWithTag> salesElements) {
            // The next offset is the current one plus the rows just received. For example, 0 with
            // 20 rows gives 20, then 20 with 20 rows gives 40. An empty page leaves the offset
            // where it was.
            return offset + salesElements.size();
        }

        @Override
        public void loadPage(Integer offset, int size, PageCallback<SalesElement.TeacherWithTag> pageCallback) {
            // Requests size teachers for this group starting at offset and passes either the data
            // or the error to pageCallback. This observer is built without a lifecycle owner.
            UserServiceFactory.getUserService().getProductTeachers(teacherGroupId, offset, size).subscribe(new ApiObserverNew<BaseRsp<List<SalesElement.TeacherWithTag>>>() {
                @Override
                public void handleError(Throwable throwable) {
                    pageCallback.onError(throwable);
                }

                @Override
                public void onData(BaseRsp<List<SalesElement.TeacherWithTag>> baseRsp) {
                    pageCallback.onSuccess(baseRsp.getData());
                }
            });
        }
    }

    /**
     * Connects the paging adapter to TeacherViewHolder: creation inflates a row and binding fills
     * it from the item at that position.
     */
    public static class TeacherAdapter extends LoadMoreAdapter<SalesElement.TeacherWithTag, TeacherViewHolder> {

        public TeacherAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener) {
            super(loadMoreListener);
        }


        @Override
        public void bindItemView(@NonNull TeacherViewHolder holder, int position) {
            holder.bind(getItem(position));
        }

        @Override
        public TeacherViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
            return new TeacherViewHolder(parent);
        }
    }

    public static class TeacherViewHolder extends RecyclerView.ViewHolder {

        public TeacherViewHolder(@NonNull ViewGroup parent) {
            // The row is inflated against the parent with attachToRoot false, so it takes the
            // parent's layout params and RecyclerView attaches it itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_group_detail_teacher_item, parent, false));
        }

        /**
         * The tag is always set; name, brief, avatar and the click handler are set only when the
         * teacher is present, and are cleared for a row with no teacher.
         */
        public void bind(SalesElement.TeacherWithTag teacherWithTag) {
            // A fresh ViewHelper2 wraps the row on each bind, so it holds nothing from earlier
            // binds.
            ViewHelper2 viewHelper = new ViewHelper2(itemView);
            viewHelper.setText(R.id.teacher_tag, teacherWithTag.tag);
            Teacher teacher = teacherWithTag.teacher;
            if (teacher != null) {
                String avatar = teacher.getAvatar();
                // An avatar is used as it is only when it starts with "http". A null avatar, or
                // any other value, is swapped for getAvatarUrl sized from 60 dp and 86 dp in
                // pixels.
                if (avatar == null || !avatar.startsWith("http")) {
                    avatar = teacherWithTag.teacher.getAvatarUrl(DensityUtils.dpToPx(60), DensityUtils.dpToPx(86));
                }
                viewHelper.setText(R.id.teacher_name, teacherWithTag.teacher.getName());
                viewHelper.setText(R.id.teacher_brief, teacherWithTag.teacher.getBrief());
                viewHelper.setImageUrl(R.id.teacher_avatar, avatar);
                // The click handler captures this row's teacher, so tapping opens the home page of
                // the teacher bound last.
                itemView.setOnClickListener(v -> {
                    SalesGroupView.openTeacherHome(v.getContext(), teacherWithTag.teacher);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                // Holders are recycled, so without these resets a row with no teacher would keep
                // the previous teacher's name, brief, avatar and click handler.
                viewHelper.setText(R.id.teacher_name, "");
                viewHelper.setText(R.id.teacher_brief, "");
                // A null url also cancels a load still running for the previous teacher.
                viewHelper.setImageUrl(R.id.teacher_avatar, null);
                itemView.setOnClickListener(null);
            }
        }
    }
}
