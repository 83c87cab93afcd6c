/*
 * Keeps a comment change in step with the server: onSubscribe applies the operation to the comment
 * through the presenter before any reply arrives, and handleError applies it once more when the
 * request fails or the server answers false.
 */
package com.vallenix.android.ke.comment.list;

import com.vallenix.android.ke.data.EpisodeComment;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.CommentPresenter;
import io.reactivex.disposables.Disposable;

public class EpisodeCommentItemViewHolder$1 extends ApiObserverNew<BaseRsp<Boolean>> {
    /**
     * All three fields must be set before subscribing, because onSubscribe reads them at once.
     */
    public String operation;
    public EpisodeComment comment;
    public CommentPresenter presenter;

    @Override
    public void handleError(Throwable th) {
        super.handleError(th);
        // Undo the change applied when the request was sent
        CommentPresenter.applyOperation(this.presenter, this.operation, this.comment);
    }

    @Override
    public void onData(BaseRsp<Boolean> baseRsp) {
        // A false answer goes through handleError so it rolls back the same way a failed request
        // does; a true answer needs nothing more, since the change is already applied.
        if (!baseRsp.getData().booleanValue()) {
            handleError(new ApiRspContentException(-1, "操作失败"));
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Apply the change right away, before the server answers
        CommentPresenter.applyOperation(this.presenter, this.operation, this.comment);
    }
}
