/*
 * Loads e-book pages for one product using offset keys. getInitialPage starts at 0 and getNextKey
 * advances by the size of each loaded page. loadPage fetches one page from that offset and reports
 * data or errors through the callback. Factory supplies the product id.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import androidx.annotation.NonNull;

import com.vallenix.android.module.vip.ebook.data.EBookItemBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

public class EBookListLoader extends PagedViewModel<EBookItemBean, Long> {

  public final long productId;

  public EBookListLoader(long productId) {
    this.productId = productId;
  }

  @Override
  public Long getInitialPage() {
    return 0L;
  }

  @Override
  public Long getNextKey(Long aLong, List<EBookItemBean> items) {
    // Example: a first page of 20 items gives key 20, and a next page of 15 gives 35. A null
    // previous key throws when unboxed.
    return aLong + items.size();
  }

  /**
   * skipped is the offset key, passed to the API after pageSize and before productId.
   */
  @Override
  public void loadPage(Long skipped, int pageSize, final PageCallback<EBookItemBean> callback) {
    ApiServiceProvider.getApi()
        .getEbooksByCategory(pageSize, skipped, productId)
        .subscribe(new ApiSubscriber<BaseRsp<List<EBookItemBean>>>() {
          @Override
          public void onNext(BaseRsp<List<EBookItemBean>> rsp) {
            // The base subscriber's handling runs before the data is passed on.
            super.onNext(rsp);
            callback.onSuccess(rsp.getData());
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            callback.onError(e);
          }
        });
  }

  public static final class Factory implements ViewModelProvider.Factory {

    public final long productId;

    public Factory(long productId) {
      this.productId = productId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      // modelClass is not checked; every request gets an EBookListLoader cast to T.
      return (T) new EBookListLoader(this.productId);
    }
  }
}
