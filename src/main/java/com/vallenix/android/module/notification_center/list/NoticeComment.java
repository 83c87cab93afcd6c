/*
 * Static helpers that subscribe to notice requests and hand each payload to a consumer.
 */
package com.vallenix.android.module.notification_center.list;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.Consumer;
import unnamed.NoticeService;
import io.reactivex.Observable;

public class NoticeComment {

    /**
     * 订阅请求，将返回的数量交给消费者。
     *
     * @param request 请求
     * @param consumer 消费者
     */
    public static void observeCount(@NonNull Observable<BaseRsp<Integer>> request, @NonNull Consumer<Integer> consumer) {
        request.subscribe(new ApiObserverNew<BaseRsp<Integer>>() {
            @Override
            public void onData(BaseRsp<Integer> data) {
                // The payload is passed on unchanged, so a null payload reaches the consumer as
                // null.
                consumer.accept(data.getData());
            }
        });
    }

    /**
     * 标记已读标记
     *
     * 已读状态的消息，重复标记同一个消息为已读无效。
     *
     * @param service 通知服务
     * @param notice 消息
     * @param consumer 请求结果
     */
    public static void markRead(NoticeService service, @NonNull Notice notice, @NonNull Consumer<Boolean> consumer) {
        // For a notice that is not UNREAD no request is made and the consumer is never called;
        // this method never changes the notice's own status.
        if (notice.getStatus() != Notice.UNREAD) {
            return;
        }
        service.markRead(notice.getId()).subscribe(new ApiObserver<BaseRsp<Boolean>>() {
            @Override
            public void onData(BaseRsp<Boolean> data) {
                consumer.accept(data.getData());
            }
        });
    }
}
