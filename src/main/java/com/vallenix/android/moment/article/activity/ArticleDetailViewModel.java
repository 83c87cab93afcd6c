/*
 * Fetches one article by id through HeraApi and reports the outcome through two LiveData fields
 * that callers read through the getters. It is a plain class, not an androidx ViewModel, and each
 * loadArticle call starts a new request.
 */
package com.vallenix.android.moment.article.activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiSubscriber;
import unnamed.HeraApi;

/**
 * Loads one article for the detail page; a failed load posts a message to the error data.
 */
public class ArticleDetailViewModel {
    public final long articleId;
    public final MutableLiveData<Article> articleData = new MutableLiveData<>();
    public final MutableLiveData<String> errorData = new MutableLiveData<>();

    public ArticleDetailViewModel(long articleId) {
        this.articleId = articleId;
    }

    public LiveData<Article> getArticleData() {
        return articleData;
    }

    public LiveData<String> getErrorData() {
        return errorData;
    }

    public void loadArticle() {
        HeraApi.createService().getArticleSummary(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseRsp<Article>>() {
                    @Override
                    public void onNext(BaseRsp<Article> rsp) {
                        super.onNext(rsp);
                        // Data is set only for a non-null, successful response that carries data;
                        // anything else becomes an error message, using the server's own message
                        // when it sent one.
                        if (rsp != null && rsp.isSuccess() && rsp.getData() != null) {
                            articleData.setValue(rsp.getData());
                        } else {
                            errorData.setValue(rsp != null && rsp.getMsg() != null ? rsp.getMsg() : "文章加载失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error in the request gets the same fixed message as a failed response
                        // that carried no message.
                        errorData.setValue("文章加载失败");
                    }
                });
    }
}
