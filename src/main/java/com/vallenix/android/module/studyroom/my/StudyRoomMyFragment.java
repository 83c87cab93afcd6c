/*
 * Shows the user's study sites, remaining minutes and cards. After the view is created, initViews
 * wires up the clicks and the two-tab card pager. loadMySiteInfo then fetches the sites: with at
 * least one site it shows the content and calls loadSiteData for the first one, otherwise it shows
 * the no-data group. loadSiteData requests the remaining minutes, times cards and period cards for
 * one site together and passes the combined result to the pager. Picking another site in the site
 * dialog calls loadSiteData again, and reload repeats the whole fetch.
 */
package com.vallenix.android.module.studyroom.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.module.studyroom.home.data.GoodsData;
import com.vallenix.android.module.studyroom.home.data.MySiteInfo;
import com.vallenix.android.module.studyroom.home.data.SiteDetail;
import com.vallenix.android.module.studyroom.home.sitelist.SiteListDialog;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiHelper;
import unnamed.CollectionUtils2;
import unnamed.MyCardAdapter;
import unnamed.Router;
import unnamed.StudyRoomBookingApi;
import io.reactivex.Observable;
import com.google.android.material.tabs.TabLayoutMediator;

public class StudyRoomMyFragment extends FbFragment {

    @BindView(R.id.place)
    public TextView place;

    @BindView(R.id.remain_time)
    public TextView remainTime;

    @BindView(R.id.reserve)
    public TextView reserve;

    @BindView(R.id.my_card_tab)
    public TabLayout myCardTab;

    @BindView(R.id.my_card_pager)
    public ViewPager2 myCardPager;

    @BindView(R.id.more_data)
    public View moreData;

    @BindView(R.id.no_data)
    public TextView noData;

    @BindView(R.id.content_group)
    public Group contentGroup;

    @BindView(R.id.no_date_group)
    public Group noDataGroup;

    /**
     * Set by loadMySiteInfo from the server's place list; null until the first successful
     * response.
     */
    public List<SiteDetail> sites;
    /**
     * Created on the first tap with the sites list held at that moment, then reused.
     */
    public SiteListDialog siteDialog;
    public MyCardAdapter cardAdapter;



    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.studyroom_my_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();

        loadMySiteInfo();
    }

    public final void initViews() {
        place.setOnClickListener(view -> {
            // With no sites yet, the tap is only tracked and no dialog opens.
            if (CollectionUtils2.isEmpty(sites)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (siteDialog == null) {
                // this::loadSiteData is the site click callback, so choosing a site reloads the
                // minutes and cards for that site.
                siteDialog = new SiteListDialog(requireContext(), getDialogManager(), null, sites, this::loadSiteData);
            }
            siteDialog.show();

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        cardAdapter = new MyCardAdapter();
        myCardPager.setAdapter(cardAdapter);
        // Page 0 holds times cards, page 1 period cards
        new TabLayoutMediator(myCardTab, myCardPager, true, (tab, position) -> {
            if (position == 0) {
                tab.setText("次卡");
            } else {
                tab.setText("期卡");
            }
        }).attach();

        // The reserve button and the more-data view both open the same fixed router page.
        reserve.setOnClickListener(view -> {
            openReservePage();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        moreData.setOnClickListener(view -> {
            openReservePage();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public final void openReservePage() {
        Router.getInstance().open(this, "/wechat/miniapp?originId=MINIAPP_ORIGIN_ID&href=pages%2fnew-index%2fnew-index");
    }

    public void loadMySiteInfo() {
        StudyRoomBookingApi studyRoomApi = ApiHelper.getQrCodeLoginApi();
        studyRoomApi.getPlacesWithItems().subscribe(new ApiObserverNew<BaseRsp<MySiteInfo>>() {
            @Override
            public void onData(BaseRsp<MySiteInfo> rsp) {
                // Null data and an empty place list both count as no data.
                if (rsp.getData() == null || !CollectionUtils2.isNotEmpty(rsp.getData().getPlaces())) {
                    contentGroup.setVisibility(View.GONE);
                    noDataGroup.setVisibility(View.VISIBLE);
                    return;
                }

                sites = rsp.getData().getPlaces();
                contentGroup.setVisibility(View.VISIBLE);
                noDataGroup.setVisibility(View.GONE);
                // The first place is the default selection, and its data is loaded straight away.
                SiteDetail site = sites.get(0);

                loadSiteData(site);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                contentGroup.setVisibility(View.GONE);
                noDataGroup.setVisibility(View.VISIBLE);
                // The no-data group also serves as the error view and shows the exception's
                // message.
                noData.setText(e.getMessage());
            }
        });
    }

    public void loadSiteData(@NonNull SiteDetail site) {
        place.setText(site.getPlaceName());
        StudyRoomBookingApi api = ApiHelper.getQrCodeLoginApi();

        // zip emits only after all three requests have emitted, pairing their results. If any
        // request fails, onError runs instead and the minutes and cards keep their previous
        // values.
        Observable.zip(
                api.queryUsageByMinute(site.getPlaceId()),
                api.queryTimesCards(site.getPlaceId()),
                api.queryPeriodCards(site.getPlaceId()),
                (remainRsp, timesRsp, periodRsp) -> {
                    // The order must match the tabs: index 0 holds times cards and index 1 holds
                    // period cards.
                    List<List<? extends GoodsData>> cards = new ArrayList<>();
                    cards.add(timesRsp.getData());
                    cards.add(periodRsp.getData());
                    return new MyCardData2(remainRsp.getData(), cards);
                }

        ).subscribe(new ApiObserverNew<MyCardData2>() {
            @Override
            public void onData(MyCardData2 data) {
                // For example, 90 remaining minutes shows as 90分钟.
                remainTime.setText(data.remainMinutes + "分钟");
                cardAdapter.setCardLists(data.cardLists);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void reload() {
        loadMySiteInfo();
    }

    /**
     * Carries the zipped result of loadSiteData: the remaining minutes and the card list for each
     * tab.
     */
    public static class MyCardData2 {

        public long remainMinutes;

        public List<List<? extends GoodsData>> cardLists;

        public MyCardData2(long remainMinutes, List<List<? extends GoodsData>> cardLists) {
            this.remainMinutes = remainMinutes;
            this.cardLists = cardLists;
        }
    }
}
