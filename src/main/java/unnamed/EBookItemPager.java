/*
 * Pages through e-book items from getPaidEbooks, using an item offset as the page key. Each page
 * is requested with its count and offset. The first non-empty page gets a local item at its head
 * carrying the response total. getNextKey subtracts that item, so the offset counts only fetched
 * entries.
 */
package unnamed;

import com.vallenix.android.module.vip.ebook.data.EBookItemBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

public class EBookItemPager extends PagedViewModel<EBookItemBean, Long> {

    @Override
    public Long getInitialPage() {
        // Offset zero is also how loadPage and getNextKey recognize the first page.
        return 0L;
    }

    @Override
    public Long getNextKey(Long oldKey, List<EBookItemBean> newData) {
        // The count excludes the local item added to the first page; e.g. 20 fetched plus 1 local
        // gives a next key of 20.
        if (oldKey == 0 && CollectionUtils2.isNotEmpty(newData)) {
            return oldKey + newData.size() - 1;
        }
        // On later pages the key advances by the list size; for example, key 40 with 20 items
        // gives 60.
        return oldKey + newData.size();
    }

    @Override
    public void loadPage(final Long key, int count, final PageCallback<EBookItemBean> callback) {
        ApiServiceProvider.getApi().getPaidEbooks(count, key)
                .subscribe(new ApiSubscriber<BaseRsp<List<EBookItemBean>>>() {
                    @Override
                    public void onNext(BaseRsp<List<EBookItemBean>> data) {
                        super.onNext(data);

                        List<EBookItemBean> itemList = data.getData();
                        if (key == 0 && CollectionUtils2.isNotEmpty(itemList)) {
                            // Local item on top of the first page carrying the total count
                            EBookItemBean addBuyBtn = new EBookItemBean();
                            addBuyBtn.setLocalCategory(10001);
                            addBuyBtn.setLocalBuyCount(data.getTotal());
                            // The local item is inserted into the response list itself, so that
                            // list must be mutable.
                            itemList.add(0, addBuyBtn);
                        }

                        callback.onSuccess(itemList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }
}
