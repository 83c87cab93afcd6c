/*
 * Sale-center screen that always loads the "interviewtourship" center, whatever course is passed
 * in. Each guide is pointed at the /msfd/pay route, carrying the inherited tiCourse.
 */
package com.vallenix.android.module.msfd.buy;

import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

@Route("/sale/guide/center/interviewtourship")
public class MsfdBuyActivity extends SaleCentersActivity {
    @Override
	public void loadCenter(String keCourse, long saleCenterId, RspObserver<GuideCenter> rspObserver) {
        super.loadCenter("interviewtourship", saleCenterId, rspObserver);
    }

    @Override
    public void showGuides(List<GuideCenter.SaleGuide> guides, String prefix) {
        // The prefix passed by the caller is ignored. For example, a tiCourse of "abc" gives
        // guides the prefix "/msfd/pay?tiCourse=abc".
        super.showGuides(guides, String.format("/msfd/pay?tiCourse=%s", tiCourse));
    }
}
