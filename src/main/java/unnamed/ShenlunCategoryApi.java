/*
 * Request for the category list at the shenlun Android path with the empty form params, decoding
 * the JSON body into a list of ShenlunCategory.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.module.shenlun.questions.ShenlunCategory;
import com.vallenix.android.network.exception.DecodeResponseException;

import java.util.List;

/**
 * The shenlun question categories, as a list of category trees.
 */
public class ShenlunCategoryApi extends JsonApi<RequestParams, List<ShenlunCategory>> {

    public static String buildUrl() {
        return String.format("%s/categories", ApiConfig.buildAndroidPath("shenlun"));
    }

    public ShenlunCategoryApi() {
        super(buildUrl(), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public List<ShenlunCategory> decodeResponse(String content) throws DecodeResponseException {
        try {
            // The anonymous TypeToken keeps the generic List type at runtime for Gson.
            return JsonUtils2.fromJsonWithType(content, new TypeToken<List<ShenlunCategory>>() {
            }.getType());
        } catch (RuntimeException e) {
            // Parse failures thrown as runtime exceptions become one checked
            // DecodeResponseException labelled with this endpoint.
            throw new DecodeResponseException("shenlun categories", e);
        }
    }
}
