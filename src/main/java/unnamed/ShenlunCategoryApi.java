package unnamed;

import com.vallenix.android.module.shenlun.questions.ShenlunCategory;
import com.vallenix.android.network.exception.DecodeResponseException;

import org.json.JSONObject;

public class ShenlunCategoryApi extends JsonApi<RequestParams, ShenlunCategory> {

    public static String buildUrl() {
        // Appends /categories to the Android path built for shenlun.
        return String.format("%s/categories", ApiConfig.buildAndroidPath("shenlun"));
    }

    public ShenlunCategoryApi() {
        super(buildUrl(), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public ShenlunCategory decodeJson(JSONObject jsonObject) throws DecodeResponseException {
        // Decodes by turning the JSON object back into a string and mapping that onto
        // ShenlunCategory.
        return JsonUtil2.fromJson2(jsonObject.toString(), ShenlunCategory.class);
    }
}
