/*
 * Pages goods by item offset. The initial key is 0 and each next key adds the size of the page
 * just received, so keys are start offsets for listGoods. Loading the first page also fetches the
 * course nav and publishes it to courseNav. from fills only the card text fields, taking them from
 * whichever summary matches the goods' content type. It returns null for a missing summary or an
 * unknown type. The province, when set, supplies province_id on both requests; with no province
 * the id is 0.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.business.ke.data.Highlight;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.ke.data.CourseNav;
import com.vallenix.android.ke.data.Goods;
import com.vallenix.android.ke.data.GuideContentSummary;
import com.vallenix.android.ke.data.LectureSPUSummary;
import com.vallenix.android.ke.data.LectureSet;
import com.vallenix.android.ke.home.location.Location;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Goods list of one course, paged by offset, with the course's banners (nav) loaded with the first
 * page. Built by {@link #from(Goods)}, it is instead the texts of one goods card.
 */
public class GoodsViewModel extends PagedViewModel<Goods, Integer> {

    /**
     * Retrofit endpoints under the course prefix, both filtered by province_id.
     */
    public interface Api {
        @GET("/android/{kePrefix}/v3/goods/nav")
        Observable<BaseRsp<CourseNav>> getCourseNav(@Path("kePrefix") String kePrefix,
                                                    @Query("province_id") long provinceId);

        @GET("/android/{kePrefix}/v3/goods")
        Observable<BaseRsp<List<Goods>>> listGoods(@Path("kePrefix") String kePrefix,
                                                   @Query("province_id") long provinceId,
                                                   @Query("start") int start,
                                                   @Query("len") int len);
    }

    /**
     * Lets a ViewModelProvider build the model with a course prefix. The requested class is not
     * checked, and a GoodsViewModel is always returned.
     */
    public static class Factory implements ViewModelProvider.Factory {
        public final String prefix;

        public Factory(String prefix) {
            this.prefix = prefix;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new GoodsViewModel(prefix);
        }
    }

    /**
     * Course prefix for the request paths; it is null for a model built by from.
     */
    public final String prefix;
    public Location province;
    public final MutableLiveData<CourseNav> courseNav = new MutableLiveData<>();

    /**
     * The card fields below are set only by from; a paged model leaves them null.
     */
    public String title;
    public String subtitle;
    public CharSequence priceInfo;
    public CharSequence saleInfo;
    public List<Teacher> teachers;
    public List<Highlight> highlights;

    public GoodsViewModel(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Taken from the shared service cache on each call.
     */
    public static Api getApi() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), Api.class);
    }

    /**
     * Builds a standalone model for one goods card; its paging side is never used.
     */
    public static GoodsViewModel from(Goods goods) {
        GoodsViewModel model = new GoodsViewModel(null);
        // One timestamp is shared by the sale text of whichever branch runs.
        long now = System.currentTimeMillis();
        switch (goods.getContentType()) {
            case Goods.KE: {
                Goods.ContentLecture lecture = goods.getLectureSummary();
                if (lecture == null) {
                    return null;
                }
                model.title = lecture.getTitle();
                model.subtitle = lecture.getBrief();
                model.teachers = lecture.getTeachers();
                model.highlights = lecture.getContentHighlights();
                // The price and sale texts come from SalePriceSpans helpers for the matching
                // summary type. The sale text also takes the sale status, the student limit and
                // count, the current time and the sale window.
                model.priceInfo = SalePriceSpans.buildLecturePrice(lecture);
                model.saleInfo = SalePriceSpans.buildSaleInfo(lecture.getSaleStatus(), lecture.getStudentLimit(),
                        lecture.getStudentCount(), now, lecture.getStartSaleTime(), lecture.getStopSaleTime());
                break;
            }
            case Goods.KE_SET: {
                LectureSet lectureSet = goods.getLectureSetSummary();
                if (lectureSet == null) {
                    return null;
                }
                model.title = lectureSet.getTitle();
                model.subtitle = lectureSet.getExplanation();
                model.teachers = lectureSet.getTeachers();
                model.highlights = lectureSet.getContentHighlights();
                model.priceInfo = SalePriceSpans.buildLectureSetPrice(lectureSet);
                model.saleInfo = SalePriceSpans.buildSaleInfo(lectureSet.getSaleStatus(), lectureSet.getStudentLimit(),
                        lectureSet.getStudentCount(), now, lectureSet.getStartSaleTime(), lectureSet.getStopSaleTime());
                break;
            }
            case Goods.NAV_CONTENT: {
                GuideContentSummary summary = goods.getGuideContentSummary();
                if (summary == null) {
                    return null;
                }
                model.title = summary.getTitle();
                model.subtitle = summary.getBrief();
                model.teachers = summary.getMockTeachers();
                model.highlights = summary.getContentHighlights();
                model.priceInfo = SalePriceSpans.buildGuideContentPrice(summary);
                // No sale status is read for guide content, so 0 is passed in that position.
                model.saleInfo = SalePriceSpans.buildSaleInfo(0, summary.getStudentLimit(),
                        summary.getStudentCount(), now, summary.getStartSaleTime(), summary.getStopSaleTime());
                break;
            }
            case Goods.KE_LECTURE_SPU: {
                LectureSPUSummary summary = goods.getLectureSPUSummary();
                if (summary == null) {
                    return null;
                }
                model.title = summary.getTitle();
                model.subtitle = summary.getExplanation();
                model.teachers = summary.getTeachers();
                model.highlights = summary.getContentHighlights();
                model.priceInfo = SalePriceSpans.buildSpuPrice(summary);
                model.saleInfo = SalePriceSpans.buildSaleInfo(summary.getSaleStatus(), summary.getStudentLimit(),
                        summary.getStudentCount(), now, summary.getStartSaleTime(), summary.getStopSaleTime());
                break;
            }
            default:
                // An unknown content type gives null, as a missing summary does above, so the
                // result must be checked.
                return null;
        }
        return model;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public CharSequence getPriceInfo() {
        return priceInfo;
    }

    public CharSequence getSaleInfo() {
        return saleInfo;
    }

    public List<Teacher> getTeachers() {
        return teachers;
    }

    public List<Highlight> getHighlights() {
        return highlights;
    }

    /**
     * Observers receive the nav again after each first-page load.
     */
    public MutableLiveData<CourseNav> getCourseNav() {
        return courseNav;
    }

    /**
     * Takes effect from the next request; pages already loaded are not fetched again.
     */
    public void setProvince(Location province) {
        this.province = province;
    }

    public long getProvinceId() {
        // With no province set, both requests send province id 0.
        return province != null ? province.getId() : 0;
    }

    /**
     * Reloads from the first page.
     */
    public void load() {
        invalidate();
    }

    /**
     * With retry true, PagedViewModel's retry runs instead of asking the pager for the next page.
     */
    public void loadMore(boolean retry) {
        if (retry) {
            retry();
        } else {
            pager.loadNext();
        }
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer currentPage, List<Goods> pageResult) {
        // Example: after a first page of 20 goods from key 0, the next key is 20. A null page
        // keeps the key, so the same offset would be requested again.
        return currentPage + (pageResult != null ? pageResult.size() : 0);
    }

    @Override
    public void loadPage(Integer start, int pageSize, PageCallback<Goods> callback) {
        // A null key is read as offset 0, which also triggers the nav load.
        final int offset = start != null ? start : 0;
        // Only the first page refreshes the banners; setValue runs on the main thread because of
        // observeOn.
        if (offset == 0) {
            // Runs alongside the goods request, and its failure is only printed, so the page still
            // loads.
            getApi().getCourseNav(prefix, getProvinceId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rsp -> courseNav.setValue(rsp.getData()), Throwable::printStackTrace);
        }
        getApi().listGoods(prefix, getProvinceId(), offset, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> callback.onSuccess(rsp.getData()), callback::onError);
    }
}
