/*
 * Without parameters the base url is returned as it is; otherwise each named parameter is encoded
 * and appended to the url's existing query.
 */
package unnamed;

import android.net.Uri;

/**
 * Builds a request url from a base url and the form's parameters, sent as query parameters.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    public static String build(String baseUrl, FormType form) {
        if (form == null || form.listParams() == null || form.listParams().isEmpty()) {
            return baseUrl;
        }
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        for (FormParam param : form.listParams()) {
            if (param.getName() == null) {
                continue;
            }
            builder.appendQueryParameter(param.getName(), param.getValue() == null ? "" : param.getValue());
        }
        return builder.build().toString();
    }
}
