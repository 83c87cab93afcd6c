/*
 * Builds a map holding the OCR type and its outcome, then hands it to StatLogger with the detail
 * under the tag.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs the outcome of an OCR request under the "ocr" tag.
 */
public class OcrResultLogger {

    public static void logSuccess(String type, String detail) {
        log(type, "success", detail);
    }

    public static void logFailure(String type, String detail) {
        log(type, "failure", detail);
    }

    public static void log(String type, String result, String detail) {
        Map<String, String> map = new HashMap<>();
        map.put("ocr_type", type);
        map.put("ocr_result", result);
        // String.valueOf turns a null detail into the text "null".
        StatLogger.getInstance().log("ocr", map, String.valueOf(detail));
    }
}
