/*
 * Serves a paged feed of recommended entries for the exam in examId, filtered by the tag groups
 * held in selectedTags. loadPage turns the page offset, the page size and buildTagArgs into a
 * FilterRequest and calls the API. On a reply it records the raw entry count in serverCounts, adds
 * a status message and a counselor banner on the first page, drops type 1 entries that have no
 * article, and hands the rest to the callback. getNextKey then reads serverCounts, so the next
 * offset follows the server's count. Tags set through setSelectedTags apply from the next loadPage
 * on.
 */
package com.vallenix.android.moment.home.zhaokao;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.home.feed.data.RecommendBanner;
import com.vallenix.android.moment.home.feed.data.RecommendWrapper;
import com.vallenix.android.moment.home.zhaokao.data.ZhaokaoAddCounselorBanner;
import com.vallenix.android.moment.home.zhaokao.filter.FilterRequest;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ArticleNumApi;
import unnamed.CollectionUtils;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Pages are keyed by item offset: the first page starts at 0 and each next key adds the number
 * of entries the server returned for that page.
 */
public class ZhaokaoViewModel extends PagedViewModel<BaseData, Integer> {

    public String examId;

    public MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public MutableLiveData<List<List<ArticleTag>>> selectedTags = new MutableLiveData<>();

    /**
     * Raw entry count per page offset, stored before any entry is removed and before the banner is
     * added; getNextKey reads it back.
     */
    private final Map<Integer, Integer> serverCounts = new ConcurrentHashMap<>();

    public ZhaokaoViewModel(String examId) {
        super(10);
        this.examId = examId;
    }

    public static MutableLiveData messageLiveDataOf(ZhaokaoViewModel model) {
        return model.messageLiveData;
    }

    @Override
    public void loadPage(Integer key,
                         final int expectedCount,
                         final PageCallback<BaseData> pageCallback) {
        // The key is the offset into the server's list, and expectedCount is the number of entries
        // asked for.
        FilterRequest request = new FilterRequest();
        request.setNum(expectedCount);
        request.setOffset(key);
        request.setTags(buildTagArgs());
        ArticleNumApi.getApi().filterRecommend(request, examId)
                .subscribe(new BaseApiObserver<BaseRsp<RecommendWrapper>>() {
                    @Override
                    public void onErrorResult(int code, Throwable e) {
                        super.onErrorResult(code, e);
                        pageCallback.onError(e);
                    }

                    @Override
                    public void onResult(BaseRsp<RecommendWrapper> resp) {
                        // A reply without data gives an empty page and stores no count, so
                        // getNextKey falls back to the size of that empty list: from key 20 the
                        // next key stays 20. No message is posted in this case, even on the first
                        // page.
                        if (resp.getData() == null) {
                            pageCallback.onSuccess(new ArrayList<>());
                            return;
                        }
                        List<BaseData> items = new ArrayList<>();
                        List<RecommendInfo> hotList = resp.getData().getHotList();

                        if (CollectionUtils.isEmpty(hotList)) {
                            hotList = new ArrayList<>();
                        }
                        // The count is stored after a null or empty list has been replaced by an
                        // empty one, so such a page records 0.
                        serverCounts.put(key, hotList.size());

                        if (key == 0) {
                            // 首页
                            if (CollectionUtils.isEmpty(hotList)) {
                                // 没有数据，提示一下
                                messageLiveDataOf(ZhaokaoViewModel.this).postValue("新内容被外星人带走了，请稍后再试");
                            } else {
                                messageLiveDataOf(ZhaokaoViewModel.this).postValue(String.format("成功为你推荐%s条新内容", hotList.size()));
                            }
                            // 添加第一位导师的item
                            RecommendBanner recommendBanner = resp.getData().getRecommendBanner();
                            // The banner goes first in the first page's items, ahead of every
                            // entry.
                            if (recommendBanner != null) {
                                ZhaokaoAddCounselorBanner addCounselorBanner = new ZhaokaoAddCounselorBanner();
                                addCounselorBanner.setContent(recommendBanner.getContent());
                                addCounselorBanner.setContentHighlights(recommendBanner.getContentHighlights());
                                addCounselorBanner.setJumpUrl(recommendBanner.getJumpUrl());
                                addCounselorBanner.setPicUrl(recommendBanner.getPicUrl());
                                items.add(addCounselorBanner);
                            }
                        }
                        // 删除type = 1 的数据，并且article 为空的
                        Iterator<RecommendInfo> iterator = hotList.iterator();
                        while (iterator.hasNext()) {
                            RecommendInfo next = iterator.next();
                            if (next.getType() == 1 && next.getArticle() == null) {
                                iterator.remove();
                            }
                        }
                        // The next offset moves by the server's entry count, not by the items
                        // shown here.
                        items.addAll(hotList);
                        pageCallback.onSuccess(items);
                    }
                });
    }

    public void setSelectedTags(List<List<ArticleTag>> selectedTags) {
        // setValue needs the main thread; buildTagArgs reads this value each time a page is
        // requested.
        this.selectedTags.setValue(selectedTags);
    }

    public final List<FilterRequest.ArticleTagArg> buildTagArgs() {
        List<FilterRequest.ArticleTagArg> tagArgs = new ArrayList<>();
        // A null or empty selection yields an empty list, so the request carries no tag entries.
        if (CollectionUtils.isEmpty(selectedTags.getValue())) {
            return tagArgs;
        }
        List<List<ArticleTag>> tags = selectedTags.getValue();
        for (List<ArticleTag> articleTags : tags) {
            FilterRequest.ArticleTagArg tagArg = new FilterRequest.ArticleTagArg();

            // Each group must hold at least one tag, since the type is read from its first tag and
            // applied to the whole group.
            tagArg.setType(articleTags.get(0).getType());

            // Only positive ids are sent; groups left without ids are skipped
            List<Long> ids = new ArrayList<>();
            for (ArticleTag tag : articleTags) {
                if (tag.getId() > 0) {
                    ids.add(tag.getId());
                }
            }
            tagArg.setIds(ids);
            if (!CollectionUtils.isEmpty(tagArg.getIds())) {
                tagArgs.add(tagArg);
            }
        }
        return tagArgs;
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer currentKey, List<BaseData> dataList) {
        // Example: page 0 gets 10 entries, adds a banner and drops 2, so 9 items reach the list,
        // yet the next key is 0 + 10 = 10. The item count decides only when no count was stored.
        Integer count = serverCounts.get(currentKey);
        return currentKey + (count != null ? count : dataList.size());
    }

    public MutableLiveData<String> getMessageLiveData() {
        return messageLiveData;
    }
}
