/*
 * Entry point for address, district and logistics requests, built on Retrofit services that use
 * the same base URL. The district list comes in two steps: getDistrictVersion returns the address
 * of the current list, and listDistricts fetches that address.
 */
package unnamed;

import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.address.data.District;
import com.vallenix.android.module.address.logistics.data.LogisticsDetailKuaidi100;
import com.vallenix.android.module.address.logistics.data.ProductExpress;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Address requests. The district list is versioned by its pull address: a new address means a new
 * list.
 */
public class AddressApi {
    public static AddressApi instance;

    /**
     * Created once in the constructor, while getApi looks up its service again on every call.
     */
    public final DistrictService districtService;

    public AddressApi() {
        // Both services use the base URL followed by /android/, so their relative paths resolve
        // under it.
        districtService = RetrofitServiceCache.getDefault().getService(KeApiConfig.getBaseUrl() + "/android/", DistrictService.class);
    }

    public static AddressApi getInstance() {
        if (instance == null) {
            synchronized (AddressApi.class) {
                if (instance == null) {
                    instance = new AddressApi();
                }
            }
        }
        return instance;
    }

    public static AddressService getApi() {
        return RetrofitServiceCache.getDefault().getService(KeApiConfig.getBaseUrl() + "/android/", AddressService.class);
    }

    /**
     * The fields an address is saved with; a level the address lacks (no county) is left out, as
     * a form field can't carry null.
     */
    public static Map<String, Object> toRequestBody(Address address) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("name", address.getName());
        fields.put("phone", address.getPhone());
        fields.put("province", address.getProvince());
        fields.put("city", address.getCity());
        fields.put("county", address.getCounty());
        fields.put("address", address.getAddress());
        fields.put("defaultAddress", address.isDefaultAddress());
        // Removing through values() removes the whole entry from the map, so a null county sends
        // no county field at all.
        fields.values().removeIf(value -> value == null);
        return fields;
    }

    public Observable<BaseRsp<List<Address>>> listAddresses() {
        return getApi().getAddresses();
    }

    public Observable<BaseRsp<List<LogisticsDetailKuaidi100.DataEntity>>> getLogisticsDetail(String url) {
        return getApi().getLogisticsDetail(url);
    }

    public Observable<BaseRsp<List<ProductExpress>>> listProductExpress(String productSetId) {
        return getApi().getProductExpress(productSetId);
    }

    public Observable<BaseRsp<String>> getDistrictVersion() {
        return districtService.getDistrictUrl();
    }

    public Observable<BaseRsp<List<District>>> listDistricts(String version) {
        // The version argument is used as the full request URL, so it must be the address from
        // getDistrictVersion.
        return districtService.getDistricts(version);
    }

    public interface DistrictService {
        @GET("district/pullurl")
        Observable<BaseRsp<String>> getDistrictUrl();

        @GET
        Observable<BaseRsp<List<District>>> getDistricts(@Url String url);
    }
}
