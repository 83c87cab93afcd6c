/*
 * Retrofit declarations for the user's addresses, districts and logistics details; AddressApi
 * builds the service and calls it.
 */
package unnamed;

import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.address.data.District;
import com.vallenix.android.module.address.logistics.data.LogisticsDetailKuaidi100;
import com.vallenix.android.module.address.logistics.data.ProductExpress;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AddressService {
    /**
     * Every response is wrapped in BaseRsp.
     */
    @GET("my/addresses")
    Observable<BaseRsp<List<Address>>> getAddresses();

    /**
     * convert=0 is fixed in the path for both add and update.
     */
    @FormUrlEncoded
    @POST("my/addresses/add?convert=0")
    Observable<BaseRsp<Address>> addAddress(@FieldMap Map<String, Object> fields);

    /**
     * The id goes into the path, and the fields are form-encoded in the same shape toRequestBody
     * produces.
     */
    @FormUrlEncoded
    @POST("my/addresses/{addressId}/update?convert=0")
    Observable<BaseRsp<Boolean>> updateAddress(@Path("addressId") long id,
                                                @FieldMap Map<String, Object> fields);

    /**
     * Sends no body; the id in the path alone selects the address.
     */
    @POST("my/addresses/{addressId}/delete")
    Observable<BaseRsp<Boolean>> deleteAddress(@Path("addressId") long id);

    @GET("district/pullurl")
    Observable<BaseRsp<String>> getDistrictUrl();

    /**
     * The whole request address comes from the url argument instead of a relative path.
     */
    @GET
    Observable<BaseRsp<List<District>>> getDistricts(@Url String url);

    /**
     * Returns the user's default address.
     */
    @GET("my/addresses/default")
    Observable<BaseRsp<Address>> getDefaultAddress();

    /**
     * Marks the address with this id as the default.
     */
    @POST("my/addresses/{addressId}/setdefault")
    Observable<BaseRsp<String>> setDefaultAddress(@Path("addressId") long id);

    /**
     * Same as getDistricts: the key argument is used as the full URL.
     */
    @GET
    Observable<BaseRsp<List<LogisticsDetailKuaidi100.DataEntity>>> getLogisticsDetail(@Url String key);

    /**
     * The argument named startIndex is sent as express_product_set_id.
     */
    @GET("orders/logistics/detail?")
    Observable<BaseRsp<List<ProductExpress>>> getProductExpress(
            @Query("express_product_set_id") String startIndex);

}
