/*
 * Loads the products a user can buy to ask one replier a question. requestProducts is the hook the
 * parent MomentProductViewModel calls, and here it fetches the question products for replierId.
 * The parent publishes the result through its product LiveData, and getProductList exposes that
 * LiveData under its own name. Factory holds replierId and bizContext, so ViewModelProvider can
 * build the model with those constructor arguments.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.moment.question.pay.MomentProductInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;

/**
 * Products for asking one replier a question, selected as the focus products are.
 */
public class QuestionPayViewModel extends MomentProductViewModel {
    public final long replierId;

    public QuestionPayViewModel(long replierId, String bizContext) {
        super(bizContext);
        this.replierId = replierId;
    }

    @Override
    public Observable<BaseRsp<List<MomentProductInfo>>> requestProducts() {
        return MomentProductApi.getInstance().getQuestionProducts(replierId);
    }

    public LiveData<List<MomentProductInfo>> getProductList() {
        return getProductLiveData();
    }

    public static class Factory implements ViewModelProvider.Factory {
        public final long replierId;
        public final String bizContext;

        public Factory(long replierId, String bizContext) {
            this.replierId = replierId;
            this.bizContext = bizContext;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The cast is unchecked and modelClass is ignored, so every request gets a
            // QuestionPayViewModel. Asking for another class fails only where the result is used.
            return (T) new QuestionPayViewModel(replierId, bizContext);
        }
    }
}
