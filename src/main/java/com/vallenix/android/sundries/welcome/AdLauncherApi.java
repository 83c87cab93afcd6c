/*
 * Retrofit interface that asks the server for launch images for one course set, sized to the given
 * width and height. The response wraps a list of entries, each holding an id, a status, start, end
 * and created times, text content and an image URL. The caller also passes a Cache-Control header.
 */
package com.vallenix.android.sundries.welcome;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import io.reactivex.Observable;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 处理广告图片启动
 *
 */
public interface AdLauncherApi {

    /**
     * The course set fills the path segment, and width and height become query parameters. The
     * Cache-Control value is sent as a request header on each call. Retrofit's RxJava adapter
     * sends nothing until the Observable is subscribed.
     */
    @GET("/android/{tiCourseSet}/launcher/v2")
    Observable<ApiResult> fetchLaunchImages(@Path("tiCourseSet") String ticourseSet,
                                     @Query("width") int width,
                                     @Query("height") int height,
                                     @Header("Cache-Control") String cacheControl);


    /**
     * total is read from the response separately, so it need not match the size of datas.
     */
    class ApiResult extends BaseData{

        public List<DatasEntity> datas;
        public int total;

        public List<DatasEntity> getDatas() {
            return datas;
        }

        public int getTotal() {
            return total;
        }

        public void setDatas(List<DatasEntity> datas) {
            this.datas = datas;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * A non-static inner class, so creating one in code needs an enclosing ApiResult instance.
         */
        public class DatasEntity extends BaseData {

            public int id;
            public int courseSetId;
            public int status;
            /**
             * startTime, endTime and createdTime are stored exactly as the server sends them, and
             * no check here keeps start before end.
             */
            public long startTime;
            public long endTime;
            public long createdTime;
            public String content;
            public String imageUrl;

            public String getContent() {
                return content;
            }

            public int getCourseSetId() {
                return courseSetId;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public int getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public long getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCourseSetId(int courseSetId) {
                this.courseSetId = courseSetId;
            }

            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
