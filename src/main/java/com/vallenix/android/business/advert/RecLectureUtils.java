/*
 * Builds recommendation requests for lectures tied to an exercise report, an MKDS report, an
 * article or a mini banner, and sends them through RecLectureService. Each builder fills a
 * RequestParams with uid, serviceName, count 1, objectType, objectId and coursePrefix, then hands
 * it to requestRecLectures, which flattens it into a map and maps the response to its data.
 * getRecLecture picks the builder by Type.
 */
package com.vallenix.android.business.advert;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import unnamed.RecLectureService;
import unnamed.FormParam;
import unnamed.RequestParams;
import unnamed.UserManager;

public class RecLectureUtils {
    public enum Type {
        EXERCISE, //试题报告
        MKDS,    //模考大赛报告
        ARTICLE,//文章
    }

    public static Observable<RecLectureWrapper> getArticleRecLecture(long articleId, String coursePrefix) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("uid", UserManager.getInstance().getUserIdOrZero());
        requestParams.addParam("serviceName", "article-detail-lecturerec");
        requestParams.addParam("count", 1);
        // Article requests use objectType 1 under the article-detail service; the exercise and
        // MKDS builders share one service name and differ only in objectType, 100 versus 101.
        requestParams.addParam("objectType", 1);
        requestParams.addParam("objectId", articleId);
        requestParams.addParam("coursePrefix", coursePrefix);

        return requestRecLectures(requestParams);
    }

    public static Observable<RecLectureWrapper> getExerciseRecLecture(long userTestId, String coursePrefix) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("uid", UserManager.getInstance().getUserIdOrZero());
        requestParams.addParam("serviceName", "exercise-report-lecturerec");
        requestParams.addParam("count", 1);
        requestParams.addParam("objectType", 100);
        requestParams.addParam("objectId", userTestId);
        requestParams.addParam("coursePrefix", coursePrefix);

        return requestRecLectures(requestParams);
    }

    public static Observable<RecLectureWrapper> getMkdsRecLecture(long userTestId, String coursePrefix) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("uid", UserManager.getInstance().getUserIdOrZero());
        requestParams.addParam("serviceName", "exercise-report-lecturerec");
        requestParams.addParam("count", 1);
        requestParams.addParam("objectType", 101);
        requestParams.addParam("objectId", userTestId);
        requestParams.addParam("coursePrefix", coursePrefix);

        return requestRecLectures(requestParams);
    }


    public static Observable<RecLectureWrapper> getRecLecture(Type type, String coursePrefix, long objectId) {
        Observable<RecLectureWrapper> result = null;
        // Every Type value has a case, so the result is non-null for any non-null type; a null
        // type throws NullPointerException from the switch.
        switch (type) {
            case EXERCISE:
                result = getExerciseRecLecture(objectId, coursePrefix);
                break;
            case ARTICLE:
                result = getArticleRecLecture(objectId, coursePrefix);
                break;
            case MKDS:
                result = getMkdsRecLecture(objectId, coursePrefix);
                break;
        }
        return result;
    }

    public static Observable<RecLectureWrapper> requestRecLectures(RequestParams requestParams) {
        Map<String, Object> params = new HashMap<>();
        for (FormParam param : requestParams.listParams()) {
            // A name added twice keeps its last value in the map.
            params.put(param.getName(), param.getValue());
        }
        return RecLectureService.getInstance().getRecLectures(params).flatMap(rsp -> {
            // A response without data becomes an empty RecLectureWrapper, so subscribers always
            // receive one item instead of a null, which RxJava would reject.
            if (rsp.getData() == null) {
                return Observable.<RecLectureWrapper>just(new RecLectureWrapper());
            } else {
                return Observable.<RecLectureWrapper>just(rsp.getData());
            }
        });
    }

    public static RecLectureWrapper getMiniBannerRecLecture(
            int objectId,
            String coursePrefix
    ) throws Exception {
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("uid", UserManager.getInstance().getUserIdOrZero());
        requestParams.addParam("serviceName", "minibanner-lecturerec");
        requestParams.addParam("count", 1);
        // Mini-banner requests use objectType 200 and add a referer of launch, the only builder
        // with that extra parameter.
        requestParams.addParam("objectType", 200);
        requestParams.addParam("objectId", objectId);
        requestParams.addParam("coursePrefix", coursePrefix);
        requestParams.addParam("referer", "launch");
        // blockingFirst holds the calling thread until the first item arrives and rethrows a
        // stream error, wrapping checked exceptions in RuntimeException.
        return requestRecLectures(requestParams).blockingFirst();
    }

}
