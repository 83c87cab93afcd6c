/*
 * Builds and opens a route request to a quiet moment post page for the comment just submitted. The
 * text, the lecture name as topic, the local picture paths and a JSON-encoded ClientExtra are
 * added as parameters. The page is opened for the caller's request code, so the caller's activity
 * result listener learns when posting ends.
 */
package com.vallenix.android.module.jingpinban.comment;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.JsonUtils2;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils2;

/**
 * 同步到朋友圈服务类
 */
public class SyncMomentUtils {

    /**
     *  同步到朋友圈时附带的额外信息
     */
    public static class ClientExtra extends BaseData{
        public String type;//jingpinban
        public String jumpUrl;//对应详情的sale_router
        public ServicePayload payload;

        public static class ServicePayload extends BaseData{
            public String shareId;
            public String classTitle;//班级名称 lecture_name
            public int score;// 满意度星级评分
            public String desc;// 文本描述  "内容发自%s"
            public String icon;
            public List<String> tags; // 选择评价的标签
        }
    }

    /**
     * 发起朋友圈内容推送
     */
    public static void publishMoment(FbActivity activity, int requestCode, JpbComment comment, SubmitHelper.CommentModuleResult result) {
        // With no activity nothing is opened, so the caller's result listener never fires.
        if(activity == null){
            return;
        }
        ClientExtra clientExtra = new ClientExtra();
        clientExtra.type = "jingpinban";
        clientExtra.jumpUrl = comment.getSaleRouter();
        clientExtra.payload = new ClientExtra.ServicePayload();
        clientExtra.payload.classTitle = comment.getLectureName();
        clientExtra.payload.desc = String.format("内容发自%s", comment.getLectureName());
        clientExtra.payload.tags = new ArrayList<>();

        // The post text is the module's text, or the first item's star note when that text is
        // empty. Score and tags always come from the first item only. An empty text with the first
        // item at 5 stars and note "good" posts "good" with score 5.
        String text = result.getTextComment();
        if(!CollectionUtils.isEmpty(result.getServiceCommentItems())) {
            SubmitHelper.ServiceCommentItemResult itemResult = result.getServiceCommentItems().get(0);
            text = StringUtils2.isEmpty(text) ? itemResult.getStarNote() : text;
            clientExtra.payload.score = itemResult.getStar();
            clientExtra.payload.tags.addAll(itemResult.getSelectedTagNames());
        }
        // Device paths are sent, not the uploaded resource ids.
        List<String> pictures  = result.getLocalPicPath();

        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.path("/moment/post/create/quiet");
        builder.addParam("text", text);
        builder.addParam("topic", comment.getLectureName());
        builder.addParam("inputChannel", 415);
        builder.addParam("images", pictures);
        builder.addParam("extraInfo", JsonUtils2.toJson(clientExtra));
        builder.requestCode(requestCode);
        router.open(activity, builder.build());
    }
}
