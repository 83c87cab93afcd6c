package unnamed;

import com.vallenix.android.module.address.data.District;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Address requests. The district list is versioned by its pull address: a new address means a new
 * list.
 */
public class AddressApi {
    public static AddressApi instance;

    public final DistrictService districtService;

    public AddressApi() {
        districtService = RetrofitServiceCache.getDefault().getService(AppConfig3.getBaseUrl() + "/android/", DistrictService.class);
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

    public Observable<BaseRsp<String>> getDistrictVersion() {
        return districtService.getDistrictUrl();
    }

    public Observable<BaseRsp<List<District>>> listDistricts(String version) {
        return districtService.getDistricts(version);
    }

    public interface DistrictService {
        @GET("district/pullurl")
        Observable<BaseRsp<String>> getDistrictUrl();

        @GET
        Observable<BaseRsp<List<District>>> getDistricts(@Url String url);
    }
}
