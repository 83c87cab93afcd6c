package unnamed;

import com.vallenix.android.module.notification_center.list.NoticeCat;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

/**
 * Each call emits a fresh, empty BaseRsp and makes no request, so callers always get a response
 * with no data.
 */
public class EmptyNoticeCenterApi implements NoticeApi {

    @Override
    public Observable2<BaseRsp<List<NoticeCat>>> listNoticeCats(int appId) {
        return Observable2.X(new BaseRsp<>());
    }

    @Override
    public Observable2<BaseRsp<String>> getAttachmentDownloadUrl(long forumId, String fileKey) {
        return Observable2.X(new BaseRsp<>());
    }

    @Override
    public Observable2<BaseRsp<Boolean>> forwardNotice(long id) {
        return Observable2.X(new BaseRsp<>());
    }

    @Override
    public Observable2<BaseRsp<Boolean>> feedbackNotice(long id) {
        return Observable2.X(new BaseRsp<>());

    }
}
