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

import java.util.List;

public interface StudyRoomApi2 {

	/**
	 * Cancels one consumable order by its id and returns a list of orders.
	 */
	@ApiPost("studyroom/cancel/order/{id}")
	Observable2<BaseRsp<List<ConsumableOrder>>> cancelConsumableOrder(
			@PathParam("id") long consumableOrderId);

	/**
	 * Checks for booked sites whose times overlap the range, with both ends given in epoch
	 * milliseconds.
	 */
	@ApiGet("studyroom/check/conflict")
	Observable2<BaseRsp<List<ConflictSite>>> checkConflict(
			@QueryParam("beg_time_ms") long startTimeMs,
			@QueryParam("end_time_ms") long endTimeMs,
			@QueryParam("place_id") long gaoduSiteId);

	@ApiGet("studyroom/consumable_order")
	Observable2<BaseRsp<ConsumableOrder>> queryConsumableOrder();

	@ApiGet("card/query/period/list")
	Observable2<BaseRsp<List<GoodsData.PurchaseCard>>> queryPeriodCards(@QueryParam("place_id") long gaoduSiteId);

	@ApiGet("card/query/time/list")
	Observable2<BaseRsp<List<GoodsData.PurchaseTimesCard>>> queryTimesCards(@QueryParam("place_id") long gaoduSiteId);

	/**
	 * Returns the user's usage at a site as a single Long.
	 */
	@ApiGet("usertime/query_by_minute")
	Observable2<BaseRsp<Long>> queryUsageByMinute(@QueryParam("place_id") long gaoduSiteId);

	@ApiGet("usertime/goods/list")
	Observable2<BaseRsp<List<GoodsData.DurationCard>>> queryDurationCards(@QueryParam("place_id") long gaoduSiteId);

	@ApiGet("studyroom/places_with_items")
	Observable2<BaseRsp<MySiteInfo>> getPlacesWithItems();

	/**
	 * Paged order list: start is the offset and len the page size.
	 */
	@ApiGet("studyroom/query/orders")
	Observable2<BaseRsp<List<ConsumableOrder>>> queryOrders(@QueryParam("start") int start,
	                                                        @QueryParam("len") int len);

	@ApiGet("card/period/goods/list")
	Observable2<BaseRsp<List<GoodsData.PeriodCard>>> queryPeriodGoods(@QueryParam("place_id") long gaoduSiteId);

	@ApiPost("studyroom/entrance_guard/control")
	Observable2<BaseRsp<Boolean>> controlEntranceGuard(@BodyParam EntranceGuard entranceGuard);

	@ApiPost("studyroom/power_supplier/control")
	Observable2<BaseRsp<Boolean>> controlPowerSupplier(@BodyParam PowerSupplier powerSupplier);

	@ApiGet("place/recommend")
	Observable2<BaseRsp<Integer>> getRecommendedPlace();

	/**
	 * Posts a recommendation for the site id and returns a String.
	 */
	@ApiPost("place/recommend/{id}")
	Observable2<BaseRsp<String>> recommendPlace(@PathParam("id") long siteId);

	/**
	 * Binds an order described by the request body; no data comes back.
	 */
	@ApiPost("studyroom/bind/order")
	Observable2<BaseRsp<Void>> bindOrder(@BodyParam BindOrderRequest request);

	@ApiGet("studyroom/sorted/list_with_goods")
	Observable2<BaseRsp<SiteList>> getSortedSiteList();

	@ApiGet("card/time/goods/list")
	Observable2<BaseRsp<List<GoodsData.TimesCard>>> queryTimesGoods(@QueryParam("place_id") long gaoduSiteId);

	@ApiGet("place/detail/{id}")
	Observable2<BaseRsp<SiteDetail>> getSiteDetail(@PathParam("id") long gaoduSiteId);

	@ApiGet("card/recommended/goods/list")
	Observable2<BaseRsp<List<GoodsData.DurationCard>>> getRecommendedGoods(@QueryParam("place_id") long gaoduSiteId);

	@ApiGet("studyroom/suggest_place")
	Observable2<BaseRsp<SiteDetail>> suggestSite();

	/**
	 * The strategy depends on the site, so the site id goes in the path.
	 */
	@ApiGet("studyroom/user_strategy/{id}")
	Observable2<BaseRsp<UserStrategy>> getUserStrategy(@PathParam("id") long siteId);

}
