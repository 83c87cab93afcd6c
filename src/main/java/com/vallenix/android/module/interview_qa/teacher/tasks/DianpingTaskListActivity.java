/*
 * Shows review tasks as a status switch, an optional count row and a paged list of student
 * submissions. onCreate requests the work status, and the first value that reaches the
 * workStatusState observer builds the list and adapter; later posts only redraw. The adapter reads
 * that same LiveData to decide how many header rows there are and what they show, so changes to
 * status or apportionCountLimit must be posted through workStatusState. Rows open other screens
 * with request codes 200 and 201, and onActivityResult reloads the list or updates the count limit
 * when those screens return OK.
 */
package com.vallenix.android.module.interview_qa.teacher.tasks;

import unnamed.CorrectionApiProvider;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.SwitchView;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.module.interview_qa.data.dianping.WorkStatusInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ActivityUtils;
import unnamed.ArrayListAdapter;
import unnamed.LoadStateViewHelper;
import unnamed.Consumer;
import unnamed.CorrectionApi;
import unnamed.DianpingUtils;
import unnamed.LoadMoreAdapter;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.RetrofitServiceCache;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ViewHolderUtils;
import unnamed.ViewUtils;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import io.reactivex.schedulers.Schedulers;

@Route("/mnms/teacher/dianping/task/list")
public class DianpingTaskListActivity extends BaseActivity {

    @BindView(R.id.main_container)
    public ViewGroup mainContainer;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    /**
     * The adapter reads this on every bind and header count, so it must hold a value before the
     * list exists. The observer makes sure of that by building the list only after the first post.
     */
    public MutableLiveData<WorkStatusInfo> workStatusState = new MutableLiveData<>();

    /**
     * Replaced by a fresh instance inside the observer before any init or refresh call.
     */
    public ArrayListAdapter<TaskInfo, Integer, RecyclerView.ViewHolder> listDelegate =
            new ArrayListAdapter<>();

    /**
     * Stays null until the first work status arrives; the observer treats null as the signal to
     * build the list once.
     */
    public TaskListAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.mnms_dianping_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 200 is the request code a task row passes when it opens the correction screen,
                // so returning from a correction reloads the list.
                case 200:
                    this.listDelegate.refresh();
                    break;
                // 201 is the code CountViewHolder uses to open the count picker; its "select"
                // extra carries the chosen limit.
                case 201:
                    int limit = data.getIntExtra("select", 0);
                    // A missing or zero extra defaults to 0 and leaves the limit unchanged. A
                    // positive value such as 3 is written into the current WorkStatusInfo and
                    // reposted, so the observer redraws the count row as "3次".
                    if (limit > 0) {
                        WorkStatusInfo workStatusInfo = workStatusState.getValue();
                        workStatusInfo.apportionCountLimit = limit;
                        workStatusState.postValue(workStatusInfo);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle("名师点评");
        titleBar.setRightText("点评历史");
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.uriString("/interview/qa/famous/teacher/remark/list");
                builder.addParam("dataType", 3);
                Router
                        .getInstance()
                        .open(DianpingTaskListActivity.this.getActivity(), builder.build());
            }
        });

        // Runs on every post of workStatusState. Only the first run builds the list; later runs
        // come from the switch, the count result or the confirm flows. They fall through to
        // notifyDataSetChanged, so the header rows re-read status and apportionCountLimit.
        workStatusState.observe(this, workStatusInfo -> {
            if (adapter == null) {
                listDelegate = new ArrayListAdapter<>();
                View contentView = listDelegate.inflate(getLayoutInflater(), mainContainer, R.layout.smartpen_load_list_view);

                ((RecyclerView)contentView.findViewById(R.id.list_view)).setClipToPadding(false);
                mainContainer.addView(contentView);

                listDelegate.setStateHelper(new LoadStateViewHelper(
                        contentView.findViewById(R.id.pull_refresh_container),
                        contentView.findViewById(R.id.loading),
                        contentView.findViewById(R.id.hint),
                        contentView.findViewById(R.id.hint)
                ));

                ListViewModel listViewModel = new ListViewModel();
                // Load-more requests from the adapter go to the view model's loadMore. The first
                // lambda handles the status switch and the second handles a task row's confirm
                // button.
                adapter = new TaskListAdapter(listViewModel::loadMore, workStatusState,
                        checked -> {
                            // Sends the switch's new state to the server. Only a true response
                            // writes it into WorkStatusInfo and reposts it, which can add or
                            // remove the count row; a false response leaves the stored status as
                            // it was.
                            CorrectionApiProvider.getApi().updateApportionStatus(checked)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new RspObserver<Boolean>() {
                                        @Override
                                        public void onRspData(@NonNull Boolean success) {
                                            if (!success) {
                                                return;
                                            }

                                            WorkStatusInfo workStatusInfo = workStatusState.getValue();
                                            workStatusInfo.setStatus(checked);
                                            workStatusState.postValue(workStatusInfo);
                                        }
                                    });
                        }, taskInfo -> {
                            // By the time this runs, bindInfo has already drawn the button as
                            // confirmed. On an API error the task is marked unconfirmed and the
                            // list is redrawn, so the button goes back to its unconfirmed look;
                            // otherwise the server's answer sets confirmed.
                            CorrectionApiProvider.getApi().confirmCorrection(taskInfo.getExerciseId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new RspObserver<Boolean>() {
                                        @Override
                                        public void onApiException(ApiException e) {
                                            super.onApiException(e);
                                            ToastUtils.show(R.string.load_data_fail);
                                            taskInfo.confirmed = false;
                                            adapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onRspData(@NonNull Boolean confirmed) {
                                            taskInfo.confirmed = confirmed;
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                        }
                );

                // refresh is called only after init has attached the view model and the adapter to
                // the delegate.
                listDelegate.init(DianpingTaskListActivity.this, listViewModel, adapter);
                listDelegate.refresh();
            }
            adapter.notifyDataSetChanged();
        });

        // The dialog stays up until the work status request settles; each of the three callbacks
        // below dismisses it.
        getDialogManager().showDialog(this, "");
        CorrectionApiProvider.getApi().getTeacherWorkStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RspObserver<WorkStatusInfo>(this) {
                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        getDialogManager().dismissDialog();
                        ToastUtils.show(R.string.load_data_fail);
                        finish();
                    }

                    @Override
                    public void onFailure(BaseRsp<WorkStatusInfo> rsp) {
                        getDialogManager().dismissDialog();
                        ToastUtils.show(rsp.getMsg());
                        finish();
                    }

                    @Override
                    public void onRspData(@NonNull WorkStatusInfo data) {
                        getDialogManager().dismissDialog();
                        workStatusState.postValue(data);
                    }
                });
    }

    /**
     * Pages the task list by item offset, not by page number.
     */
    public class ListViewModel extends PagedViewModel<TaskInfo, Integer> {

        @Override
        public Integer getInitialPage() {
            return 0;
        }

        @Override
        public Integer getNextKey(Integer params, List<TaskInfo> result) {
            return params + result.size();
        }

        @Override
        public void loadPage(Integer params, int count, PageCallback<TaskInfo> callback) {
            // Fetches count tasks starting at offset params and passes the list, or the error, to
            // the paging callback on the main thread.
            RetrofitServiceCache
                    .getDefault()
                    .getService(CorrectionApiProvider.getBaseUrl(), CorrectionApi.class)
                    .getMyRemarkCorrections(params, count)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseRsp<List<TaskInfo>>>() {
                        @Override
                        public void onData(BaseRsp<List<TaskInfo>> rsp) {
                            callback.onSuccess(rsp.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            callback.onError(e);
                        }
                    });
        }
    }

    /**
     * Places one or two header rows before the tasks and leaves the last position to
     * LoadMoreAdapter's own row type.
     */
    public static class TaskListAdapter extends LoadMoreAdapter<TaskInfo, RecyclerView.ViewHolder> {

        public MutableLiveData<WorkStatusInfo> workStatus;
        public SwitchView.SwitchListener switchListener;
        public Consumer<TaskInfo> taskConfirmListener;

        public TaskListAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener,
                MutableLiveData<WorkStatusInfo> workStatus,
                SwitchView.SwitchListener switchListener,
                Consumer<TaskInfo> taskConfirmListener) {
            super(loadMoreListener);
            this.workStatus = workStatus;
            this.switchListener = switchListener;
            this.taskConfirmListener = taskConfirmListener;
        }

        @Override
        public int getItemCount() {
            // Adds the header rows to the count LoadMoreAdapter reports.
            return super.getItemCount() + getHeaderCount();
        }

        /**
         * Type 1 is the status switch at position 0, and type 2 is the count row at position 1
         * when status equals 1. Type 3 is a task, and the last position uses the base type.
         * Example with status 1 and a base count of 4: there are 6 positions, 0 and 1 are headers,
         * 2 to 4 are tasks 0 to 2, and 5 takes the base type.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 1;
            }

            if (position == 1 && hasStatusRow()) {
                return 2;
            }

            if (position >= getItemCount() - 1) {
                return super.getItemViewType(position);
            }

            return 3;
        }

        @Override
        public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case 1:
                    ((StatusViewHolder)holder)
                            .bindStatus(workStatus.getValue().isStatusOn(), switchListener);
                    break;
                case 2:
                    ((CountViewHolder)holder)
                            .bindCount(workStatus.getValue().apportionCountLimit);
                    break;
                case 3:
                    ((TaskItemViewHolder)holder).bindInfo(
                            getItem(position - getHeaderCount()),
                            taskConfirmListener);
                    break;
            }
        }

        @Override
        public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
            // Any view type other than 1 to 3 gets an empty holder from ViewHolderUtils.
            switch (viewType) {
                case 1:
                    return new StatusViewHolder(parent);
                case 2:
                    return new CountViewHolder(parent);
                case 3:
                    return new TaskItemViewHolder(parent);
            }
            return ViewHolderUtils.emptyHolder(parent.getContext());
        }

        /**
         * Returns 1, or 2 when status equals 1. It reads workStatus, so a value must have been
         * posted first.
         */
        public final int getHeaderCount() {
            int headerCount = 1;
            if (workStatus.getValue().status == 1) {
                headerCount++;
            }
            return headerCount;
        }

        /**
         * True when status equals 1, which is the same test getHeaderCount uses, so both agree on
         * what sits at position 1.
         */
        public final boolean hasStatusRow() {
            return workStatus.getValue().status == 1;
        }
    }

    public static class StatusViewHolder extends RecyclerView.ViewHolder {

        public StatusViewHolder(ViewGroup container) {
            super(ViewUtils.inflateView(container, R.layout.mnms_dianping_work_status_view, false));
        }

        /**
         * The tip is shown only while the switch is on. The listener is set again on each bind
         * because holders are reused.
         */
        public void bindStatus(boolean status, SwitchView.SwitchListener switchListener) {
            SwitchView statusSwitch =
                    (SwitchView)itemView.findViewById(com.vallenix.android.module.interview_qa.R.id.status_switch);
            statusSwitch.setChecked(status);
            statusSwitch.setSwitchListener(switchListener);

            itemView.findViewById(com.vallenix.android.module.interview_qa.R.id.status_tip).setVisibility(
                    status ? View.VISIBLE : View.GONE);
        }
    }

    public static class CountViewHolder extends RecyclerView.ViewHolder {

        public CountViewHolder(ViewGroup container) {
            super(ViewUtils.inflateView(container, R.layout.mnms_dianping_task_count_view, false));
        }

        /**
         * A positive count is shown with the 次 suffix, so 5 becomes "5次"; zero or less shows the
         * not-set text.
         */
        public void bindCount(int count) {
            TextView countView = itemView.findViewById(com.vallenix.android.module.interview_qa.R.id.task_count);

            countView.setText(count > 0 ? String.format("%s次", count) : "未设置");

            // Opens the picker for result with code 201 and the current count in the query;
            // onActivityResult reads the chosen value back.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router
                            .getInstance()
                            .openForResult(ActivityUtils.getActivityFromView(itemView),
                                    "/mnms/teacher/dianping/count?currCount=" + count,
                                    201);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * DianpingTaskListActivity$TaskItemViewHolder_ViewBinding fills these fields when the
     * constructor calls ButterKnife.bind.
     */
    public static class TaskItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        public ImageView avatarView;

        @BindView(R.id.nickName)
        public TextView nickNameView;

        @BindView(R.id.homework_name)
        public TextView homeworkNameView;

        @BindView(R.id.question_number)
        public TextView questionNumberView;

        @BindView(R.id.remain_time)
        public TextView remainTimeView;

        @BindView(R.id.task_confirm)
        public TextView confirmStatusView;

        public TaskItemViewHolder(ViewGroup container) {
            super(ViewUtils.inflateView(container, R.layout.mnms_dianping_task_item_view, false));

            ButterKnife.bind(this, this.itemView);
        }

        public final void bindInfo(TaskInfo taskInfo, Consumer<TaskInfo> confirmListener) {
            Glide
                    .with(avatarView)
                    .load(taskInfo.getStudent().getAvatarUrl())
                    .apply(new RequestOptions().circleCrop().error(R.drawable.user_avatar_default))
                    .into(avatarView);
            nickNameView.setText(taskInfo.getStudent().getNickName());
            homeworkNameView.setText(taskInfo.getInterviewQuiz().getTitle());
            questionNumberView.setText(
                    String.valueOf(taskInfo.getInterviewQuiz().getTotalQuestionNum()));
            remainTimeView.setText(DianpingUtils.formatRemainTime(taskInfo.getRemainCorrectTime()));

            // A row click opens the correction screen with request code 200, and an OK result from
            // that screen reloads the list.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.uriString("/interview/qa/teacher/correction");
                    builder.addParam("exerciseId", taskInfo.getExerciseId());
                    builder.requestCode(200);
                    Router.getInstance().open(ActivityUtils.getActivityFromView(itemView),
                            builder.build());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Confirmed tasks get a disabled button. Otherwise a click draws the confirmed style
            // at once, before the server answers, and hands the task to confirmListener.
            if (taskInfo.confirmed) {
                confirmStatusView.setEnabled(false);
            } else {
                confirmStatusView.setEnabled(true);
                confirmStatusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateConfirmStyle(true);

                        if (confirmListener != null) {
                            confirmListener.accept(taskInfo);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            // Applies the style from the stored flag, so rebinding after a failed confirm restores
            // the unconfirmed background.
            updateConfirmStyle(taskInfo.confirmed);
        }

        public final void updateConfirmStyle(boolean confirmed) {
            confirmStatusView.setBackgroundResource(
                    confirmed ? R.drawable.mnms_dianping_task_confirmed_bg
                            : R.drawable.mnms_dianping_task_confirm_bg);
        }
    }
}
