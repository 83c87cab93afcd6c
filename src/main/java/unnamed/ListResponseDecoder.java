/*
 * Decodes a list API response. Tasks that are not list tasks yield null, and a code other than 1
 * raises ApiFailException. Otherwise the total is passed to the task's progress callback, and each
 * data item is turned back into JSON and handed to the task's parseItem.
 */
package unnamed;

import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.api2.data.ArrResponse;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.network.exception.DecodeResponseException;

import java.util.ArrayList;
import java.util.List;

public class ListResponseDecoder<Result> implements ResponseDecoder<List<Result>> {

    @Override
    public List<Result> decode(String data, AbstractApi abstractApi) throws DecodeResponseException, ApiFailException {
        if (!(abstractApi instanceof BaseListTask)) {
            return null;
        }
        ArrResponse response = JsonMapper.getGson().fromJson(data, ArrResponse.class);

        if (response.getCode() != 1) {
            throw new ApiFailException(response);
        }

        BaseListTask baseListTask = (BaseListTask) abstractApi;

        baseListTask.onProgress(response.getTotal());

        // 数据列表解析
        List<Result> results = new ArrayList<>();

        if (response.getDatas() == null || response.getDatas().size() == 0) {
            // 没有数据，直接返回空列表
            return results;
        }

        for (Object item : response.getDatas()) {
            // Gson has already turned each item into a generic object, so it is written back to
            // JSON for the task's own item parser.
            String itemJson = JsonMapper.getGson().toJson(item);
            results.add((Result) baseListTask.parseItem(itemJson));
        }

        return results;
    }
}
