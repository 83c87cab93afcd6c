/*
 * Builds order, coupon, nation and lecture form addresses as plain strings. Most are the service
 * key from ApiFactory followed by "/android/", the business prefix and "v3". The lecture info page
 * uses the mobile web host instead. Nothing is encoded here, so prefixes and ids go in as they
 * are.
 */
package unnamed;

/**
 * Addresses of the order and payment services, by business (e.g. "gwy").
 */
public class OrderApiUrls {

    public static String getPayOrderUrl(String biz, String source) {
        // For biz "gwy" this gives serviceKey + "/android/gwy/v3/orders/uni", and fb_source is
        // then appended as a query parameter.
        String url = String.format("%s/android/%s/v3/orders/uni", ApiFactory.getServiceKey(), biz);
        return UrlParamAppender.appendParam(url, "fb_source", source);
    }

    public static String getOrderKeyUrl(String biz, long orderId) {
        // For biz "gwy", order id 7 gives serviceKey + "/android/gwy/v3/orders/7/key".
        return String.format("%s/android/%s/v3/orders/%s/key", ApiFactory.getServiceKey(), biz, orderId);
    }

    /**
     * Prices an order (coupon, invitation code) before it is placed.
     */
    public static String getDiscountUrl(String biz) {
        return String.format("%s/android/%s/v3/orders/pre", ApiFactory.getServiceKey(), biz);
    }

    /**
     * The user's coupons (status/start/len parameters).
     */
    public static String userCouponsUrl() {
        return ApiFactory.getServiceKey() + "/android/v3/user_coupons";
    }

    /**
     * Coupons usable for an order of the given business (available/start/len parameters, order
     * JSON body).
     */
    public static String orderCouponsUrl(String kePrefix) {
        return String.format("%s/android/%s/v3/orders/coupons", ApiFactory.getServiceKey(), kePrefix);
    }

    /**
     * Web page where a buyer fills in the information a lecture needs after paying; from tells the
     * page where it was opened from.
     */
    public static String getLectureInfoUrl(String kePrefix, long lectureId, int from) {
        // The environment host is prefixed to the web site name, and the lecture route with its
        // query follows "#/" in the URL fragment.
        return String.format("%s/#/lectureuserinfo/%s/%s?from=%s", ApiEnvironment.getHost() + "m.online-site.example", kePrefix, lectureId, from);
    }

    public static String getNationListUrl() {
        // Not tied to a business: the path has no prefix segment.
        return ApiFactory.getServiceKey() + "/android/v3/nations";
    }

    /**
     * Signs the user up for an offline lecture with the personal info form.
     */
    public static String lectureSignUp(String kePrefix) {
        return String.format("%s/android/%s/v3/user_lectures/sign_up", ApiFactory.getServiceKey(), kePrefix);
    }

    /**
     * The form page (opened in the browser) a lecture asks the buyer to fill in.
     */
    public static String getUserFormUrl(String kePrefix, long lectureId, int formType) {
        // Unlike the status URL below, this page path has no "/android" or "v3" segment.
        return String.format("%s/%s/user_forms?lecture_id=%s&form_type=%s", ApiFactory.getServiceKey(), kePrefix, lectureId, formType);
    }

    public static String getUserFormStatusUrl(String kePrefix, long lectureId, int formType) {
        // Takes the same lecture id and form type as the form page, so both refer to the same
        // form.
        return String.format("%s/android/%s/v3/user_forms/status?lecture_id=%s&form_type=%s", ApiFactory.getServiceKey(), kePrefix, lectureId, formType);
    }
}
