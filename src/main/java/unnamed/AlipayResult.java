/*
 * Parses Alipay's raw result string into its status, memo and result fields; a field that is
 * missing stays null.
 */
package unnamed;

import android.text.TextUtils;

/**
 * The result string of an Alipay payment, "resultStatus={9000};memo={...};result={...}", split
 * into its fields.
 */
public class AlipayResult {
    public String resultStatus;
    public String memo;
    public String result;

    public AlipayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // "resultStatus" is tested before "result" because it also starts with "result"; if the
        // order were reversed, it would be stored as result.
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    /**
     * The value runs from just after "key={" to the last "}" in the part. Example: "memo={ok}"
     * gives start 0, prefix length 6 and end 8, so the value is "ok".
     */
    public static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        int end = part.lastIndexOf("}");
        // A part without a closing brace gives end -1 and so null; "memo={}" gives the empty
        // string.
        if (start < 0 || end < start + prefix.length()) {
            return null;
        }
        return part.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
