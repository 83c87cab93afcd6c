/*
 * Builds two network entry points: a StudyRoomBookingApi service from RetrofitServiceCache rooted
 * at the qrcode-login path under the configured base URL, and an appointment page URL whose host
 * depends on whether the app targets the development server.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class ApiHelper {
    public static StudyRoomBookingApi getQrCodeLoginApi() {
        return RetrofitServiceCache.getDefault().getService(String.format("%s/qrcode-login/android/", KeApiConfig.getBaseUrl()), StudyRoomBookingApi.class);
    }

    public static String buildAppointmentUrl(long planStudyRoomId, long startTime, long endTime, String order) {
        // The four values fill placeId, startTimeMs, endTimeMs and ownId in that order; the longs
        // print as plain decimals and order is inserted as given.
        return (FbAppConfig.getInstance().getServerType() == FbAppConfig.ServerType.DEV ? "http://dev.studyroom.example/fpr/h5-studyroom/appoint" : "https://studyroom.example/fpr/h5-studyroom/appoint") + String.format("?placeId=%d&startTimeMs=%d&endTimeMs=%d&ownId=%s", planStudyRoomId, startTime, endTime, order);
    }
}
