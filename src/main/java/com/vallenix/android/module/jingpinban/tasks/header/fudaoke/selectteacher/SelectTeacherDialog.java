/*
 * Shows a dialog listing tutors the user can pick in order to start a chat. It is built either
 * with a ready list of teacher entries or with a course id. On each show() until data has arrived,
 * loadTeachers either wraps the given list in an adapter, or fetches the course's time description
 * behind a loading dialog and uses its teachers. The inner adapter and holder show each entry's
 * avatar, name and subject. Tapping a row opens a chat with that teacher and closes the dialog,
 * and tapping the content area also closes it.
 */
package com.vallenix.android.module.jingpinban.tasks.header.fudaoke.selectteacher;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.tasks.header.fudaoke.descrip.FudaokeTimeDes;
import com.vallenix.android.module.jingpinban.utils.RouterUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BaseDialog;
import unnamed.DimenUtils;
import unnamed.FudaokeApi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.StatisticsLogger;

public class SelectTeacherDialog extends BaseDialog {
    /**
     * Read only when teachers is null, which is the case when the course-id constructor was used.
     */
    public long courseId;
    public List<FudaokeTimeDes.Teachers> teachers;
    public FbActivity activity;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Set only after an adapter has been attached, so a failed fetch leaves it false and the next
     * show() tries again.
     */
    public boolean dataLoaded;

    public SelectTeacherDialog(FbActivity activity, DialogManager dialogManager, long courseId) {
        super(activity, dialogManager, null);
        this.activity = activity;
        this.courseId = courseId;
    }

    public SelectTeacherDialog(FbActivity activity, DialogManager dialogManager, List<FudaokeTimeDes.Teachers> teachers) {
        super(activity, dialogManager, null);
        this.activity = activity;
        this.teachers = teachers;
    }

    /**
     * Must run after ButterKnife.bind in onCreate, because it uses recyclerView.
     */
    public final void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // For the first row this gives 30dp above and 15dp below, for the last row 30dp
                // below, and 15dp below for the others. A single-row list matches position 0
                // first, so its one row gets 30dp top and 15dp bottom.
                int allPosition = parent.getAdapter().getItemCount();
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == 0) {
                    outRect.top = DimenUtils.dp(30);
                    outRect.bottom = DimenUtils.dp(15);
                } else if (itemPosition == allPosition - 1) {
                    outRect.bottom = DimenUtils.dp(30);
                } else {
                    outRect.bottom = DimenUtils.dp(15);
                }
            }
        });
    }

    public final void loadTeachers() {
        if (teachers != null) {
            dataLoaded = true;
            recyclerView.setAdapter(new TeacherAdapter(teachers));
            return;
        }
        // This separate DialogManager, tied to the activity's lifecycle, owns only the loading
        // indicator, not the dialog passed to the constructor.
        DialogManager dialogManager = new DialogManager(activity.getLifecycle());
        dialogManager.showDialog(activity, "");
        FudaokeApi.getApi().getFudaokeTime(courseId).subscribe(new ApiObserverNew<BaseRsp<FudaokeTimeDes>>(activity) {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                dialogManager.dismissDialog();
            }

            @Override
            public void onData(BaseRsp<FudaokeTimeDes> baseRsp) {
                // The fetched list goes straight into the adapter and is not kept in teachers;
                // dataLoaded alone stops repeat fetches.
                dataLoaded = true;
                dialogManager.dismissDialog();
                recyclerView.setAdapter(new TeacherAdapter(baseRsp.getData().teachers));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog inflates its content without a parent and binds it before setupRecyclerView
        // runs; all of this happens during the first show().
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.jpb_fudaoke_select_teacher_dialog, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        setupRecyclerView();
        // Only taps that reach the content view itself close the dialog this way; row taps are
        // handled by each row's own listener.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // super.show() creates the dialog first, so recyclerView is already bound when
        // loadTeachers uses it.
        if (!dataLoaded) {
            loadTeachers();
        }
    }

    /**
     * Non-static so that each holder it creates, also an inner class, can reach activity and
     * dismiss() of this dialog.
     */
    public class TeacherAdapter extends RecyclerView.Adapter<ViewHolder> {

        public List<FudaokeTimeDes.Teachers> items;

        public TeacherAdapter(List<FudaokeTimeDes.Teachers> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(parent);
        }
    }

    /**
     * Inner class, because its click handler needs the dialog's activity and dismiss().
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        public ImageView avatar;

        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.subject)
        public TextView subject;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_fudaoke_select_teacher_item, parent, false));
            ButterKnife.bind(this, itemView);
        }

        /**
         * The parameter is one list entry, which pairs a Teacher with a subject.
         */
        public void bind(FudaokeTimeDes.Teachers teachers) {
            Teacher teacher = teachers.teacher;
            // The avatar URL is requested at 55dp square, and Glide crops the image to a circle.
            Glide
                    .with(itemView)
                    .load(teacher.getAvatarUrl(DimenUtils.dp(55), DimenUtils.dp(55)))
                    .apply(new RequestOptions()
                            .circleCrop())
                    .into(avatar);
            name.setText(teacher.getName());
            // Shows the subject title followed by 老师.
            subject.setText(teachers.subject.title + "老师");
            // The listener is replaced on every bind, so a recycled row always chats with the
            // teacher currently bound to it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chat opens before the dialog closes; the click is then logged under a
                    // fixed event id.
                    RouterUtils.openChat(activity, teacher.getUserId());
                    dismiss();
                    StatisticsLogger.trackWithId(60010103L);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
