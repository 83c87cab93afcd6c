/*
 * Declares what a lecture detail screen provides to its helpers: the shared view model narrowed to
 * LectureDetailViewModel, the page source, a customer request, routing after a customer check, and
 * event tracking.
 */
package unnamed;

import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;

public interface LectureViewModelOwner extends LectureDetailHost {
    @Override
    LectureDetailViewModel get();

    String getSource();

    Observable<BaseRsp<Customer>> requestCustomers(int contentType, long contentId);

    void routeAfterCustomerCheck(LectureSPUDetail lectureSPUDetail, PayProvider provider, boolean fromHistory, boolean checkCustomer);

    void trackEvent(int eventId);
}
