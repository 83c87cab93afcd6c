/*
 * Keeps the spec selection of one SPU page, together with the customer-service data for the chosen
 * lecture, in a single LiveData of LectureAndCustomer. loadCustomer sends the selected spec items
 * to chooseSpec, takes the chosen lecture from the answer, asks the sale-guide service for that
 * lecture's customer, and publishes the spu detail and customer together on the main thread.
 * initDetail can seed the LiveData with a detail before any request. getLectureAndCustomerData
 * starts a load only while the LiveData is still empty.
 */
package com.vallenix.android.ke.detail.spec;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.CustomerRequest;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ApiFactory;
import unnamed.ApiSubscriber;
import unnamed.CollectionUtils2;
import unnamed.MainThreadScheduler;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import unnamed.SaleGuideService;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class SpecAndServiceViewModel extends ViewModel {

    /**
     * Builds a SpecAndServiceViewModel for the given prefix and spu id, whatever modelClass is
     * asked for.
     */
    public static class Factory implements ViewModelProvider.Factory {
        public final String kePrefix;
        public final long spuId;

        public Factory(String kePrefix, long spuId) {
            this.kePrefix = kePrefix;
            this.spuId = spuId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) (new SpecAndServiceViewModel(kePrefix, spuId));
        }
    }

    public static class LectureAndCustomer extends BaseData {
        public Customer customer;
        public LectureSPUDetail lectureSPUDetail;

        public Customer getCustomer() {
            return customer;
        }

        public LectureSPUDetail getLectureSPUDetail() {
            return lectureSPUDetail;
        }

        public void setCustomer(Customer customer) {
            this.customer = customer;
        }

        public void setLectureSPUDetail(LectureSPUDetail lectureSPUDetail) {
            this.lectureSPUDetail = lectureSPUDetail;
        }
    }

    /**
     * Each value is one LectureAndCustomer object; loadCustomer updates it in place and sets it
     * again to notify observers.
     */
    public final String kePrefix;
    public final long spuId;
    public MutableLiveData<LectureAndCustomer> customerLiveData = new MutableLiveData<>();

    public SpecAndServiceViewModel(String kePrefix, long spuId) {
        this.kePrefix = kePrefix;
        this.spuId = spuId;
    }

    public final Observable<BaseRsp<Customer>> requestCustomer(int type, long selectedLectureId) {
        // Passes the lecture id and type together with the customer already held, or null when
        // nothing is held yet.
        CustomerRequest customerRequest = CustomerRequest.create(selectedLectureId, type, customerLiveData.getValue() == null ? null : customerLiveData.getValue().getCustomer());
        return SaleGuideService.getApi().getCustomer(customerRequest);
    }

    public final Observable<BaseRsp<LectureSPUDetail>> requestSpuDetail() {
        // Send the currently selected spec items so the server returns the matching lecture
        List<SpecItem> specItems = new LinkedList<>();
        // With no value, no detail or no labels yet, an empty list is sent. For example, labels A
        // {a1 selected, a2} and B {b1, b2 selected} send [a1, b2].
        if (customerLiveData.getValue() != null && customerLiveData.getValue().getLectureSPUDetail() != null &&
                CollectionUtils2.isNotEmpty(customerLiveData.getValue().getLectureSPUDetail().getLabels())) {
            List<Spec> specs = customerLiveData.getValue().getLectureSPUDetail().getLabels();
            for (Spec spec : specs) {
                for (SpecItem specItem : spec.getSpecItems()) {
                    if (specItem.isSelected()) {
                        specItems.add(specItem);
                    }
                }
            }
        }
        return ApiFactory.getService().chooseSpec(kePrefix, spuId, SpecRequest.make(specItems));
    }

    public MutableLiveData<LectureAndCustomer> getLectureAndCustomerData() {
        if (customerLiveData.getValue() == null) {
            loadCustomer();
        }
        return customerLiveData;
    }

    public void initDetail(LectureSPUDetail lectureSPUDetail) {
        // Seeds only an empty LiveData, so a detail that is already loaded is not replaced.
        // postValue sets the value later on the main thread, so getValue may still return null
        // right after this call.
        if (customerLiveData.getValue() == null) {
            LectureAndCustomer lectureAndCustomer = new LectureAndCustomer();
            lectureAndCustomer.setLectureSPUDetail(lectureSPUDetail);
            customerLiveData.postValue(lectureAndCustomer);
        }
    }

    public void loadCustomer() {
        // Carries the spu detail out of flatMap to the subscriber, which receives only the
        // customer response.
        AtomicReference<LectureSPUDetail> lectureSpuDetail = new AtomicReference<>();
        // Both requests run on the io scheduler and results arrive on the main thread, which
        // setValue in onNext requires.
        requestSpuDetail()
                .flatMap(baseRsp -> {
                    LectureSPUDetail spuDetail = baseRsp.getData();
                    Lecture selectedLecture = spuDetail.getChosenLecture();
                    lectureSpuDetail.set(spuDetail);
                    // When no lecture is chosen, an empty response still reaches onNext, so the
                    // detail is stored and the customer is cleared.
                    if (selectedLecture == null) {
                        return Observable.just(new BaseRsp<Customer>());
                    }
                    return requestCustomer(selectedLecture.getType(), selectedLecture.getId());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<BaseRsp<Customer>>() {
                    @Override
                    public void onNext(BaseRsp<Customer> customerBaseRsp) {
                        super.onNext(customerBaseRsp);
                        // Reuses the held object when there is one, so observers see the same
                        // instance updated.
                        LectureAndCustomer lectureAndCustomer = customerLiveData.getValue();
                        if (lectureAndCustomer == null) {
                            lectureAndCustomer = new LectureAndCustomer();
                        }
                        lectureAndCustomer.setLectureSPUDetail(lectureSpuDetail.get());
                        if (customerBaseRsp == null || customerBaseRsp.getData() == null) {
                            lectureAndCustomer.setCustomer(null);
                        } else {
                            lectureAndCustomer.setCustomer(customerBaseRsp.getData());
                        }
                        customerLiveData.setValue(lectureAndCustomer);
                    }
                });
    }
}
