/*
 * Shows one remark product's home. onCreate sets up the back and history buttons and calls
 * loadDetail, which fetches the detail for tiCourse and remarkId off the main thread and passes a
 * successful, non-null result to showDetail. showDetail fills the tutor header, then builds a
 * DayTaskPagerAdapter from the remark's day times, registers it for activity results and turns the
 * pager to the selected day. A failed or empty response draws nothing.
 */
package com.vallenix.android.module.interview_qa.home;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.module.interview_qa.databinding.InterviewRemarkHomeActivityBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ImageUrlBuilder;
import unnamed.InterviewApi;
import unnamed.Router;

/**
 * Home of one interview remark product: the tutor at the top, then the remark tasks day by day.
 */
@Route({"/{tiCourse}/interviewRemark/home/{remarkId}"})
public class InterviewRemarkHomeActivity extends BaseActivity {

    @PathVariable
    public String tiCourse;
    @PathVariable
    public long remarkId;

    public InterviewRemarkHomeActivityBinding binding;
    public DayTaskPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InterviewRemarkHomeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(v -> finish());
        // The sale center lists the user's other remark products.
        binding.history.setOnClickListener(v -> Router.getInstance().open(this,
                "/sale/guide/center/primeinterviewremark"));
        loadDetail();
    }

    public final void loadDetail() {
        InterviewApi.get().getRemarkDetail(tiCourse, remarkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseRsp<InterviewRemarkDetail>>(this) {
                    @Override
                    public void onData(BaseRsp<InterviewRemarkDetail> rsp) {
                        if (rsp.isSuccess() && rsp.getData() != null) {
                            showDetail(rsp.getData());
                        }
                    }
                });
    }

    public final void showDetail(InterviewRemarkDetail detail) {
        // A missing teacher leaves the header as the layout defines it, and the remark part below
        // is still shown.
        Teacher teacher = detail.getTeacher();
        if (teacher != null) {
            Glide.with(binding.homeHeader.teacherAvatar).load(ImageUrlBuilder.buildImageUrl(teacher.getAvatar()))
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                    .into(binding.homeHeader.teacherAvatar);
            binding.homeHeader.teacherName.setText(teacher.getName());
            binding.homeHeader.teacherBrief.setText(teacher.getBrief());
        }
        InterviewRemarkDetail.UserInterviewRemarkDetail remark = detail.getUserRemarkDetail();
        // Without any day times there is no first or last day to build pages from, so the pager is
        // hidden and the calendar title is left unset.
        if (remark == null || remark.getDayTimes() == null || remark.getDayTimes().isEmpty()) {
            binding.taskPager.setVisibility(View.GONE);
            return;
        }
        binding.homeCalendar.calendarTitle.setText(remark.getTitle());
        List<Long> dayTimes = remark.getDayTimes();
        // The first and last list entries become the ends of the adapter's range, so the order of
        // dayTimes decides that range; the full list is passed as well.
        pagerAdapter = new DayTaskPagerAdapter(binding.taskPager, detail.getId(), dayTimes.get(0),
                dayTimes.get(dayTimes.size() - 1), dayTimes);
        addActivityResultListener(pagerAdapter);
        binding.taskPager.setAdapter(pagerAdapter);
        // Opens on the day the server marks as current; days are whole pages from the first one.
        long selected = remark.getSelectedTime() > 0 ? remark.getSelectedTime() : dayTimes.get(0);
        // Integer division by one day's milliseconds counts whole days from startDay, so a
        // selected time 2 days and 5 hours after it gives page 2. A selected time before startDay
        // gives zero or a negative page, and one beyond the last day gives a page past the end;
        // the next line clamps both into the range 0 to getCount() - 1.
        int page = (int) ((selected - pagerAdapter.startDay) / java.util.concurrent.TimeUnit.DAYS.toMillis(1));
        binding.taskPager.setCurrentItem(Math.max(0, Math.min(page, pagerAdapter.getCount() - 1)));
    }
}
