/*
 * An immutable pair of envelope and body strings. getBodyJson parses the body into a JSONObject on
 * every call and never caches the result. It returns null when the body is empty or is not valid
 * JSON, and logs only the second case.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 交互信息bean
 */
public final class Letter {
    public final String envelope;
    public final String body;

    public Letter(String envelope, String body) {
        this.envelope = envelope;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public String getEnvelope() {
        return envelope;
    }

    /**
     * Letter body的json数据结构
     */
    public JSONObject getBodyJson() {
        // A null or empty body returns null at once, with no log entry.
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(body);
        } catch (Exception e) {
            // Any parse failure is logged and swallowed, so callers see only a null result.
            LogUtils.e("Letter", String.valueOf(e));
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        // Null fields are printed as the text null.
        return String.format("<Letter envelop=%s body=%s>", envelope, body);
    }
}
