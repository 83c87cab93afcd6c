/*
 * Declares the study room HTTP endpoints as Retrofit methods, each returning an RxJava Observable
 * of a BaseRsp wrapper around its data. Paths are relative to the base URL the service is built
 * with. Ids go either in the path or as place_id query values, and POST bodies are serialized from
 * the given request objects. No request is sent until the caller subscribes.
 */
package unnamed;

import com.vallenix.android.module.studyroom.home.data.GoodsData;
import com.vallenix.android.module.studyroom.home.data.MySiteInfo;
import com.vallenix.android.module.studyroom.home.data.SiteDetail;
import com.vallenix.android.module.studyroom.home.data.UserStrategy;
import com.vallenix.android.module.studyroom.home.service.ConsumableOrder;
import com.vallenix.android.module.studyroom.home.service.EntranceGuard;
import com.vallenix.android.module.studyroom.home.service.PowerSupplier;
import com.vallenix.android.module.studyroom.home.site.conflict.ConflictSite;
import com.vallenix.android.module.studyroom.sitelist.data.SiteList;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StudyRoomBookingApi {

	/**
	 * Cancels one consumable order by its id and returns a list of orders.
	 */
	@POST("studyroom/cancel/order/{id}")
	Observable<BaseRsp<List<ConsumableOrder>>> cancelConsumableOrder(
			@Path("id") long consumableOrderId);

	/**
	 * Checks for booked sites whose times overlap the range, with both ends given in epoch
	 * milliseconds.
	 */
	@GET("studyroom/check/conflict")
	Observable<BaseRsp<List<ConflictSite>>> checkConflict(
			@Query("beg_time_ms") long startTimeMs,
			@Query("end_time_ms") long endTimeMs,
			@Query("place_id") long gaoduSiteId);

	/**
	 * Takes no parameters and returns one consumable order, not a list.
	 */
	@GET("studyroom/consumable_order")
	Observable<BaseRsp<ConsumableOrder>> queryConsumableOrder();

	/**
	 * Returns the user's period cards for a site. queryPeriodGoods uses a different path and
	 * returns PeriodCard goods instead.
	 */
	@GET("card/query/period/list")
	Observable<BaseRsp<List<GoodsData.PurchaseCard>>> queryPeriodCards(@Query("place_id") long gaoduSiteId);

	/**
	 * Returns the user's times cards for a site, as PurchaseTimesCard. queryTimesGoods lists
	 * TimesCard goods from its own path.
	 */
	@GET("card/query/time/list")
	Observable<BaseRsp<List<GoodsData.PurchaseTimesCard>>> queryTimesCards(@Query("place_id") long gaoduSiteId);

	/**
	 * Returns the user's usage at a site as a single Long.
	 */
	@GET("usertime/query_by_minute")
	Observable<BaseRsp<Long>> queryUsageByMinute(@Query("place_id") long gaoduSiteId);

	/**
	 * Returns DurationCard goods from the usertime path. getRecommendedGoods returns the same
	 * element type from a card path.
	 */
	@GET("usertime/goods/list")
	Observable<BaseRsp<List<GoodsData.DurationCard>>> queryDurationCards(@Query("place_id") long gaoduSiteId);

	/**
	 * Takes no site id and returns a single MySiteInfo.
	 */
	@GET("studyroom/places_with_items")
	Observable<BaseRsp<MySiteInfo>> getPlacesWithItems();

	/**
	 * Paged order list: start is the offset and len the page size.
	 */
	@GET("studyroom/query/orders")
	Observable<BaseRsp<List<ConsumableOrder>>> queryOrders(@Query("start") int start,
	                                                        @Query("len") int len);

	@GET("card/period/goods/list")
	Observable<BaseRsp<List<GoodsData.PeriodCard>>> queryPeriodGoods(@Query("place_id") long gaoduSiteId);

	/**
	 * The EntranceGuard body is serialized as the request, and the outcome comes back as a Boolean
	 * inside the wrapper.
	 */
	@POST("studyroom/entrance_guard/control")
	Observable<BaseRsp<Boolean>> controlEntranceGuard(@Body EntranceGuard entranceGuard);

	/**
	 * Works the same way as the entrance guard call, but sends a PowerSupplier body.
	 */
	@POST("studyroom/power_supplier/control")
	Observable<BaseRsp<Boolean>> controlPowerSupplier(@Body PowerSupplier powerSupplier);

	/**
	 * Takes no parameters and returns a single Integer.
	 */
	@GET("place/recommend")
	Observable<BaseRsp<Integer>> getRecommendedPlace();

	/**
	 * Posts a recommendation for the site id and returns a String.
	 */
	@POST("place/recommend/{id}")
	Observable<BaseRsp<String>> recommendPlace(@Path("id") long siteId);

	/**
	 * Binds an order described by the request body; no data comes back.
	 */
	@POST("studyroom/bind/order")
	Observable<BaseRsp<Void>> bindOrder(@Body BindOrderRequest request);

	/**
	 * Returns the whole sorted site list in one SiteList, with no paging parameters.
	 */
	@GET("studyroom/sorted/list_with_goods")
	Observable<BaseRsp<SiteList>> getSortedSiteList();

	@GET("card/time/goods/list")
	Observable<BaseRsp<List<GoodsData.TimesCard>>> queryTimesGoods(@Query("place_id") long gaoduSiteId);

	/**
	 * Takes the site id as a path segment. suggestSite returns the same SiteDetail type without
	 * any id.
	 */
	@GET("place/detail/{id}")
	Observable<BaseRsp<SiteDetail>> getSiteDetail(@Path("id") long gaoduSiteId);

	@GET("card/recommended/goods/list")
	Observable<BaseRsp<List<GoodsData.DurationCard>>> getRecommendedGoods(@Query("place_id") long gaoduSiteId);

	@GET("studyroom/suggest_place")
	Observable<BaseRsp<SiteDetail>> suggestSite();

	/**
	 * The strategy depends on the site, so the site id goes in the path.
	 */
	@GET("studyroom/user_strategy/{id}")
	Observable<BaseRsp<UserStrategy>> getUserStrategy(@Path("id") long siteId);

}
