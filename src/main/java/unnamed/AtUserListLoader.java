/*
 * Loads pages of users for an at-mention list in two parts. Each request sends offset, num and
 * part. Each response's first-part and second-part users are merged into one list, and each part
 * is preceded by its marker item the first time that part appears. firstPartAdded, secondPartAdded
 * and part live on the loader and persist across pages, so once any page returns second-part
 * users, every later request asks for part 2. Page keys and page fullness count only the
 * UserMainPageInfo items in each loaded page.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.post.create.at.AtUserList;

import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

public class AtUserListLoader extends PagedViewModel<BaseData, Integer> {

    /**
     * Set once the first-part marker has been inserted, so later pages append first-part users
     * without repeating the marker.
     */
    public boolean firstPartAdded = false;
    public boolean secondPartAdded = false;
    /**
     * Part number sent with each request; it starts at 1, switches to 2 once second-part users
     * arrive and never goes back.
     */
    public int part = 1;

    /**
     * 每部分用户首次出现时先插入该部分的标记项；返回第二部分用户后，后续改为请求第二部分
     */
    @Override
    public void loadPage(Integer offset, int limit, PageCallback<BaseData> callback) {
        RequestParams params = new RequestParams();
        params.addParam("offset", offset.intValue());
        params.addParam("num", limit);
        params.addParam("part", part);

        BlockingApiClient.create(() -> BlockingApiClient.<AtUserList>request(ApiPaths.buildWebAppUrl("/user/at/list"),
                params, AtUserList.class, false))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<AtUserList>() {
                    @Override
                    public void onNext(AtUserList atUserList) {
                        if (atUserList == null) {
                            return;
                        }
                        List<BaseData> data = new ArrayList<>();

                        if (!CollectionUtils.isEmpty(atUserList.getFirstPartUsers())) {
                            if (!firstPartAdded) {
                                data.add(AtUsersAdapter.recentContactsMarker);
                                firstPartAdded = true;
                            }
                            data.addAll(atUserList.getFirstPartUsers());
                        }
                        if (!CollectionUtils.isEmpty(atUserList.getSecondPartUsers())) {
                            if (!secondPartAdded) {
                                data.add(AtUsersAdapter.friendsMarker);
                                secondPartAdded = true;
                            }
                            data.addAll(atUserList.getSecondPartUsers());
                            // From here on requests ask for part 2, with the offset still coming
                            // from getNextKey.
                            part = 2;
                        }
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer key, List<BaseData> loadedItems) {
        // Example: key 0 and a loaded page holding 20 UserMainPageInfo items plus one item of
        // another type gives 0 + 20 = 20 as the next key.
        int num = 0;
        for (BaseData rspModel : loadedItems) {
            if (rspModel instanceof UserMainPageInfo) {
                num++;
            }
        }
        return key + num;
    }

    @Override
    public boolean isFullPage(List<BaseData> allItems, List<BaseData> loadedItems, int limit) {
        int num = 0;
        for (BaseData rspModel : loadedItems) {
            if (rspModel instanceof UserMainPageInfo) {
                num++;
            }
        }
        // Only users count, so with limit 20 a page of 19 users plus one other item is not full.
        return num >= limit;
    }
}
