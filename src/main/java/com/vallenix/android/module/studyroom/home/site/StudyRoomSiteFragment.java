/*
 * Shows one study site's details and a booking form with start and end times. onViewCreated wires
 * click handlers in initViews, shows a loading state and fetches the recommended place.
 * loadSiteDetail zips the site detail with the user strategy's bookable days, and showSiteDetail
 * then fills the views. showSiteDetail also stores the place id, opening hours, bookable days,
 * phone and route pictures in fields. Those fields feed the time picker, the route and phone
 * buttons, and checkConflicts. checkConflicts either lists conflicting sites or opens the
 * appointment URL through the browser route. A site chosen from the list route returns through
 * onActivityResult and reloads the same way.
 */
package com.vallenix.android.module.studyroom.home.site;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.module.studyroom.home.data.SiteDetail;
import com.vallenix.android.module.studyroom.home.data.WayImage;
import com.vallenix.android.module.studyroom.home.site.conflict.ConflictSite;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiHelper;
import unnamed.CollectionUtils2;
import unnamed.ConflictSitesDialog;
import unnamed.DateTimePickerDialog;
import unnamed.EventBuilder;
import unnamed.IdNameViewModel;
import io.reactivex.Observable;
import unnamed.PdfOpener;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ServiceListAdapter;
import unnamed.TimeFormatUtils;
import unnamed.ToastUtils;
import androidx.lifecycle.ViewModelProviders;
import unnamed.ViewStateHelper;
import unnamed.ViewUtils;

public class StudyRoomSiteFragment extends FbFragment {

    @BindView(R.id.container) public ViewGroup container;
    @BindView(R.id.image_pager) public ViewPager2 imagePager;
    @BindView(R.id.image_indicator) public TextView imageIndicator;
    @BindView(R.id.switch_site) public View switchSite;
    @BindView(R.id.name) public TextView name;
    @BindView(R.id.service_time) public TextView serviceTime;
    @BindView(R.id.location) public TextView locationTv;
    @BindView(R.id.bus_stops) public TextView busStops;
    @BindView(R.id.surrounding) public TextView surrounding;
    @BindView(R.id.way) public TextView way;
    @BindView(R.id.phone) public TextView phone;
    @BindView(R.id.view_more) public TextView viewMore;

    @BindView(R.id.group_more) public Group groupMoreView;

    @BindView(R.id.start_date) public TextView startDate;
    @BindView(R.id.end_date) public TextView endDate;
    @BindView(R.id.book_seat) public TextView bookSeat;

    @BindView(R.id.announcement_wrapper) public View announcementWrapper;
    @BindView(R.id.announcement) public TextView announcement;

    @BindView(R.id.service_list) public RecyclerView serviceList;

    /**
     * True when the picker was opened from the start field and false from the end field. The click
     * handlers set it just before showTimePicker, and the picker's callback reads it again.
     */
    public boolean selectingStart;

    /**
     * Shared at activity scope and given the current place id and site name on every detail load.
     */
    public IdNameViewModel viewModel;

    public ImagePagerAdapter imageAdapter;

    public long placeId;

    /**
     * Epoch milliseconds, where 0 means not chosen. The book button checks for 0 before sending
     * anything.
     */
    public long startTime;
    public long endTime;

    public String contactPhone;

    /**
     * The open and close times are treated as milliseconds since midnight, since showTimePicker
     * divides them by 60000 to get minute-of-day bounds.
     */
    public int bookableDays;
    public long dayOpenTime;
    public long dayCloseTime;

    public List<WayImage> wayImages;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.studyroom_site_fragment, container, false);
    }

    public final void showTimePicker() {
        // For the start field, choices begin at the slot nextHalfHourSlot returns for one minute
        // from now. For the end field, the earliest choice is one hour after the chosen start, so
        // a start at 10:00 gives an end picker beginning at 11:00.
        long requestStartTime = TimeFormatUtils.nextHalfHourSlot(System.currentTimeMillis() + 60000L, dayOpenTime, dayCloseTime);
        if (!selectingStart) {
            requestStartTime = this.startTime + 3600000L;
        }
        DateTimePickerDialog picker = new DateTimePickerDialog(requireContext(), getDialogManager(), time -> {
            if (selectingStart) {
                startTime = time;
                // A new start that leaves less than an hour before the current end clears the end
                // and resets its label and color. For example, with end 11:30 and new start 11:00,
                // 12:00 > 11:30, so the end must be picked again.
                if (time + 3600000L > endTime) {
                    endTime = 0;
                    endDate.setText("请选择");
                    endDate.setTextColor(-2170134);
                }
                startDate.setText(TimeFormatUtils.formatDateTime(time));
            } else {
                endTime = time;
                endDate.setText(TimeFormatUtils.formatDateTime(time));
                endDate.setTextColor(-12827057);
            }
        });
        // The last selectable instant is today's start plus bookableDays days, minus 1 ms. For
        // example, bookableDays 3 allows today and the next two days up to 23:59:59.999.
        long endLimit = TimeFormatUtils.todayStartMillis() + 86400000L * bookableDays - 1;
        picker.setTimeRange(requestStartTime, endLimit);
        // Converts to minute-of-day bounds. For example, a dayOpenTime of 28,800,000 ms gives 480.
        picker.setDailyMinuteRange((int) (dayOpenTime / 60000L), (int) (dayCloseTime / 60000L));
        String title = selectingStart ? "选择开始时间" : "选择结束时间";
        picker.setTitle(title);
        picker.show();
    }

    public final void showConflictDialog(List<ConflictSite> sites) {
        ConflictSitesDialog dialog = new ConflictSitesDialog(requireContext(), getDialogManager(), sites);
        dialog.show();

    }

    /**
     * Sends the chosen range and place. A non-empty conflict list shows the dialog; otherwise the
     * appointment URL for the same place and times opens through the browser route.
     */
    public final void checkConflicts() {
        ApiHelper.getQrCodeLoginApi().checkConflict(startTime, endTime, placeId)
                .subscribe(new ApiObserverNew<BaseRsp<List<ConflictSite>>>() {
                    @Override
                    public void onData(BaseRsp<List<ConflictSite>> response) {
                        if (CollectionUtils2.isNotEmpty(response.getData())) {
                            showConflictDialog(response.getData());
                        } else {
                            Router router = Router.getInstance();
                            RouteRequest.RouteRequestBuilder request = new RouteRequest.RouteRequestBuilder();
                            request.path("/browser");
                            request.param("url", ApiHelper.buildAppointmentUrl(placeId, startTime, endTime, ""));
                            router.open(requireContext(), request.build());
                        }
                    }
                });
    }

    public final void toggleMoreView(boolean expand) {
        groupMoreView.setVisibility(expand ? View.VISIBLE : View.GONE);
        Drawable drawable;
        if (expand) {
            drawable = getResources().getDrawable(R.drawable.studyroom_blue_up_arrow);
            viewMore.setText("收起详情");
        } else {
            drawable = getResources().getDrawable(R.drawable.studyroom_blue_down_arrow);
            viewMore.setText("查看详情");
        }
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to
        // its minimum size first, or the arrow would have zero-size bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        viewMore.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public String getPageId() {
        return "studyroom.index";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // A zero placeId returns without reloading. Otherwise the new site's details replace
            // the current ones, and recommendPlace is sent with the same id and its reply is
            // ignored.
            long placeId = data.getLongExtra("placeId", 0);
            if (placeId == 0) {
                return;
            }
            loadSiteDetail(placeId)
                    .subscribe(new ApiObserverNew<BaseRsp<SiteDetail>>() {
                        @Override
                        public void onData(BaseRsp<SiteDetail> response) {
                            showSiteDetail(response.getData());
                        }
                    });

            ApiHelper.getQrCodeLoginApi().recommendPlace(placeId)
                    .subscribe(new ApiObserverNew<BaseRsp<String>>() {
                        @Override
                        public void onData(BaseRsp<String> response) {

                        }
                    });
        }
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        // Scoped to the activity rather than this fragment.
        viewModel = ViewModelProviders.of(requireActivity()).get(IdNameViewModel.class);
        ViewUtils.setupSystemWindowInsets(root);
        initViews();
        // The recommended place id is passed into loadSiteDetail. The loading state is shown after
        // subscribing and removed only in onData.
        ApiHelper.getQrCodeLoginApi().getRecommendedPlace()
                .flatMap(response -> loadSiteDetail(response.getData()))
                .subscribe(new ApiObserverNew<BaseRsp<SiteDetail>>() {
                    @Override
                    public void onData(BaseRsp<SiteDetail> response) {
                        ViewStateHelper.removeProgress(container);
                        showSiteDetail(response.getData());
                    }
                });
        ViewStateHelper.showLoading(container);
    }

    public final Observable<BaseRsp<SiteDetail>> loadSiteDetail(long id) {
        // Both requests are combined once each has emitted, and an error from either fails the
        // zipped stream. Id 0 asks for a suggested site instead of a specific one. The strategy
        // reply's bookableDays is copied into the detail before the detail response is passed on.
        return Observable.zip(
                id == 0
                        ? ApiHelper.getQrCodeLoginApi().suggestSite()
                        : ApiHelper.getQrCodeLoginApi().getSiteDetail(id),
                ApiHelper.getQrCodeLoginApi().getUserStrategy(id),
                (detailRsp, mergeRsp) -> {
                    SiteDetail detail = detailRsp.getData();
                    detail.setBookableDays(mergeRsp.getData().getBookableDays());
                    return detailRsp;
                }
        );
    }

    public void showSiteDetail(SiteDetail detail) {
        // These fields are read later by the picker, the booking check and the route and phone
        // buttons. The view model gets the id and site name.
        placeId = detail.getPlaceId();
        wayImages = detail.getRoutePictures();
        viewModel.setId(placeId);
        viewModel.setName(detail.getSiteName());
        bookableDays = detail.getBookableDays();
        dayOpenTime = detail.getEveryDayOpenTime();
        dayCloseTime = detail.getEveryDayCloseTime();
        imageAdapter.setPictures(detail.getPlacePictures());

        name.setText(detail.getPlaceName());
        serviceTime.setText("营业时间：" + TimeFormatUtils.formatTimeRange(detail.getEveryDayOpenTime(), detail.getEveryDayCloseTime()));
        locationTv.setText(detail.getAddress());
        contactPhone = detail.getContactPhone();
        busStops.setText(detail.getBuses());
        surrounding.setText(detail.getAroundSetting());

        // 默认折叠
        groupMoreView.setVisibility(View.GONE);

        // Creates a new four-column layout manager and adapter on every load.
        serviceList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        ServiceListAdapter serviceListAdapter = new ServiceListAdapter();
        serviceListAdapter.setServices(detail.getServiceInfras());
        serviceList.setAdapter(serviceListAdapter);

        // Each load resets the start to the next slot. endTime keeps its current value.
        startTime = TimeFormatUtils.nextHalfHourSlot(
                System.currentTimeMillis() + 60000L, dayOpenTime, dayCloseTime);
        startDate.setText(TimeFormatUtils.formatDateTime(startTime));

        // A blank notice hides the whole announcement block.
        if (CollectionUtils2.isEmptyText(detail.getNotice())) {
            announcementWrapper.setVisibility(View.GONE);
        } else {
            // For example, the notice "a\nb\n\nc" is shown as "a\n\nb\n\nc".
            announcementWrapper.setVisibility(View.VISIBLE);
            // Single line breaks are doubled; existing blank lines are left as they are.
            announcement.setText(detail.getNotice().replaceAll("(?<!\n)\n(?!\n)", "\n\n"));
        }
    }

    public void initViews() {
        try {
            // Attaches an element-content property to the book button for the analytics SDK. A
            // JSON failure only prints the stack trace.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("$element_content", "studyroom.index.normalappoint");
            SensorsDataAPI.sharedInstance().setViewProperties(bookSeat, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        imageAdapter = new ImagePagerAdapter();
        imagePager.setAdapter(imageAdapter);
        imagePager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Fills the indicator with the one-based page and the total, then renders it as
                // HTML. For example, page 0 of 5 pictures gives 1 and 5.
                imageIndicator.setText(Html.fromHtml(String.format(getString(R.string.study_room_image_indicator), position + 1, imageAdapter.getItemCount())));
            }
        });

        viewMore.setOnClickListener(v -> {
            toggleMoreView(groupMoreView.getVisibility() != View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Keeps two pages on each side attached beyond the visible one.
        imagePager.setOffscreenPageLimit(2);

        switchSite.setOnClickListener(v -> {
            // Uses request code 1. The chosen site comes back through onActivityResult, which
            // checks only the result code.
            Router.getInstance().openForResult(StudyRoomSiteFragment.this, "/studysite/list", 1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        way.setOnClickListener(v -> {
            // With no route pictures, a toast is shown and no route opens.
            if (CollectionUtils2.isEmpty(wayImages)) {
                ToastUtils.show("没有配置路径指引，请联系管理员");
            } else {
                Router router = Router.getInstance();
                RouteRequest.RouteRequestBuilder request = new RouteRequest.RouteRequestBuilder();
                request.path("/studysite/way");
                request.param("images", this.wayImages);
                router.open(requireContext(), request.build());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        phone.setOnClickListener(v -> {
            if (CollectionUtils2.isEmptyText(contactPhone)) {
                ToastUtils.showMessage("没有设置电话");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            PdfOpener.callPhone(requireActivity(), contactPhone);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        startDate.setOnClickListener(v -> {
            selectingStart = true;
            showTimePicker();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        endDate.setOnClickListener(v -> {
            selectingStart = false;
            showTimePicker();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        bookSeat.setOnClickListener(v -> {

            // Sent before the checks below, so it fires even when booking stops for a missing
            // time.
            EventBuilder.obtain().sendAndRecycleLocal("");


            // showSiteDetail sets startTime, so this matters mainly before any detail has loaded.
            // endTime stays 0 until an end is picked, or after a later start clears it.
            if (startTime == 0) {
                ToastUtils.show("请选择开始时间");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (endTime == 0) {
                ToastUtils.show("请先选择结束时间");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            checkConflicts();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
