/*
 * Loads the check-in status for a camp product and publishes it through checkInStatusLiveData,
 * dropping responses for a product that is no longer the current one. handleCheckIn delegates to
 * loadCheckInStatus, which records productId before the request and compares it when the response
 * arrives.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.vallenix.android.training_camp.checkin.CheckInStatus;
import com.vallenix.android.training_camp.home.CampHomeStatus;

public class CampEventViewModel extends ViewModel {

    public MutableLiveData<CheckInStatus> checkInStatusLiveData = new MutableLiveData<>();
    public int productId;

    public MutableLiveData<CheckInStatus> getCheckInStatusLiveData() {
        return checkInStatusLiveData;
    }

    public void loadCheckInStatus(final CampHomeStatus campHomeStatus) {
        // Recorded before the request so that a later call replaces it. If product 5 is requested
        // and then product 7, the response for 5 finds productId 7 and is not published.
        productId = campHomeStatus.getProductId();
        CampApi.getInstance()
            .getCheckInStatus(campHomeStatus.getCoursePrefix(), campHomeStatus.getProductId())
            .subscribe(new ApiSubscriber<CheckInStatus>() {
                @Override
                public void onNext(CheckInStatus checkInStatus) {
                    super.onNext(checkInStatus);
                    // Attaches the home status to the result before the product check decides
                    // whether to publish it.
                    checkInStatus.setInfo(campHomeStatus);
                    if (productIdOf(CampEventViewModel.this) == campHomeStatus.getProductId()) {
                        liveDataOf(CampEventViewModel.this).setValue(checkInStatus);
                    }
                }
            });
    }


    /**
     * Home page asks for today's check-in; the status arrives through getCheckInStatusLiveData.
     */
    public void handleCheckIn(CampHomeStatus campHomeStatus) {
        loadCheckInStatus(campHomeStatus);
    }

    public static int productIdOf(CampEventViewModel it) {
        return it.productId;
    }

    public static MutableLiveData liveDataOf(CampEventViewModel it) {
        return it.checkInStatusLiveData;
    }
}
