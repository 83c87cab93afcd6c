/*
 * Loads a product list into LiveData, tags each product with the bizContext given to the factory,
 * and preselects one product. loadProducts fetches on the IO scheduler and delivers on the main
 * thread. Views observe getProductLiveData for either the list or null.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.NonNull;

import com.vallenix.android.moment.question.pay.MomentProductInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

public class MomentProductViewModel extends ViewModel {


    public String bizContext;

    public MomentProductViewModel(String bizContext) {
        this.bizContext = bizContext;
    }

    public MutableLiveData<List<MomentProductInfo>> productLiveData = new MutableLiveData<>();

    public MutableLiveData<List<MomentProductInfo>> getProductLiveData() {
        return productLiveData;
    }

    /**
     * The product list request; the focus products here.
     */
    public Observable<BaseRsp<List<MomentProductInfo>>> requestProducts() {
        return MomentProductApi.getInstance().getProducts();
    }

    public void loadProducts() {
        // Delivering on the main thread matters because MutableLiveData.setValue must be called
        // there.
        requestProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<BaseRsp<List<MomentProductInfo>>>() {
                    @Override
                    public void onNext(BaseRsp<List<MomentProductInfo>> rsp) {
                        super.onNext(rsp);
                        // A null, failed or empty response publishes null, the same as onError, so
                        // observers can treat both as having no products.
                        if (rsp == null || !rsp.isSuccess() || CollectionUtils.isEmpty(rsp.getData())) {
                            productLiveData.setValue(null);
                            return;
                        }
                        //默认选中第一个推荐商品，没有推荐商品时选中第一个
                        boolean hasSelected = false;
                        // Every product gets bizContext, and only the first recommended product is
                        // selected. For example, [A, B recommended, C recommended] selects B
                        // alone. With no recommended product, A, the first item, is selected.
                        for (MomentProductInfo productInfo : rsp.getData()) {
                            productInfo.setBizContext(bizContext);
                            if (productInfo.isRecommend() && !hasSelected) {
                                productInfo.setSelected(true);
                                hasSelected = true;
                            }
                        }
                        if (!hasSelected) {
                            rsp.getData().get(0).setSelected(true);
                        }
                        productLiveData.setValue(rsp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        productLiveData.setValue(null);
                    }
                });
    }

    public static class ViewModelFactory implements ViewModelProvider.Factory {
        public final String bizContext;

        public ViewModelFactory(String bizContext) {
            this.bizContext = bizContext;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // ViewModelProvider cannot pass constructor arguments on its own, so the factory
            // builds the view model with its bizContext and casts it to the requested type.
            return (T) new MomentProductViewModel(bizContext);
        }
    }
}
