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

public interface StudyRoomApi2 {

	/**
	 * Cancels one consumable order by its id and returns a list of orders.
	 */
	@ApiPost("studyroom/cancel/order/{id}")
	Observable<BaseRsp<List<ConsumableOrder>>> cancelConsumableOrder(
			@PathParam("id") long consumableOrderId);

	/**
	 * Checks for booked sites whose times overlap the range, with both ends given in epoch
	 * milliseconds.
	 */
	@ApiGet("studyroom/check/conflict")
	Observable<BaseRsp<List<ConflictSite>>> checkConflict(
			@QueryParam("beg_time_ms") long startTimeMs,
			@QueryParam("end_time_ms") long endTimeMs,
			@QueryParam("place_id") long gaoduSiteId);

	@ApiGet("studyroom/consumable_order")
	Observable<BaseRsp<ConsumableOrder>> queryConsumableOrder();

	@ApiGet("card/query/period/list")
	Observable<BaseRsp<List<GoodsData.PurchaseCard>>> queryPeriodCards(@QueryParam("place_id") long gaoduSiteId);

	@ApiGet("card/query/time/list")
	Observable<BaseRsp<List<GoodsData.PurchaseTimesCard>>> queryTimesCards(@QueryParam("place_id") long gaoduSiteId);

	/**
	 * Returns the user's usage at a site as a single Long.
	 */
	@ApiGet("usertime/query_by_minute")
	Observable<BaseRsp<Long>> queryUsageByMinute(@QueryParam("place_id") long gaoduSiteId);

	@ApiGet("usertime/goods/list")
	Observable<BaseRsp<List<GoodsData.DurationCard>>> queryDurationCards(@QueryParam("place_id") long gaoduSiteId);

	@ApiGet("studyroom/places_with_items")
	Observable<BaseRsp<MySiteInfo>> getPlacesWithItems();

	/**
	 * Paged order list: start is the offset and len the page size.
	 */
	@ApiGet("studyroom/query/orders")
	Observable<BaseRsp<List<ConsumableOrder>>> queryOrders(@QueryParam("start") int start,
	                                                        @QueryParam("len") int len);

	@ApiGet("card/period/goods/list")
	Observable<BaseRsp<List<GoodsData.PeriodCard>>> queryPeriodGoods(@QueryParam("place_id") long gaoduSiteId);

	@ApiPost("studyroom/entrance_guard/control")
	Observable<BaseRsp<Boolean>> controlEntranceGuard(@BodyParam EntranceGuard entranceGuard);

	@ApiPost("studyroom/power_supplier/control")
	Observable<BaseRsp<Boolean>> controlPowerSupplier(@BodyParam PowerSupplier powerSupplier);

	@ApiGet("place/recommend")
	Observable<BaseRsp<Integer>> getRecommendedPlace();

	/**
	 * Posts a recommendation for the site id and returns a String.
	 */
	@ApiPost("place/recommend/{id}")
	Observable<BaseRsp<String>> recommendPlace(@PathParam("id") long siteId);

	/**
	 * Binds an order described by the request body; no data comes back.
	 */
	@ApiPost("studyroom/bind/order")
	Observable<BaseRsp<Void>> bindOrder(@BodyParam BindOrderRequest request);

	@ApiGet("studyroom/sorted/list_with_goods")
	Observable<BaseRsp<SiteList>> getSortedSiteList();

	@ApiGet("card/time/goods/list")
	Observable<BaseRsp<List<GoodsData.TimesCard>>> queryTimesGoods(@QueryParam("place_id") long gaoduSiteId);

	@ApiGet("place/detail/{id}")
	Observable<BaseRsp<SiteDetail>> getSiteDetail(@PathParam("id") long gaoduSiteId);

	@ApiGet("card/recommended/goods/list")
	Observable<BaseRsp<List<GoodsData.DurationCard>>> getRecommendedGoods(@QueryParam("place_id") long gaoduSiteId);

	@ApiGet("studyroom/suggest_place")
	Observable<BaseRsp<SiteDetail>> suggestSite();

	/**
	 * The strategy depends on the site, so the site id goes in the path.
	 */
	@ApiGet("studyroom/user_strategy/{id}")
	Observable<BaseRsp<UserStrategy>> getUserStrategy(@PathParam("id") long siteId);

}
