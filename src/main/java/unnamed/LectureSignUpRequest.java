/*
 * Builds a lecture sign-up request whose URL comes from the category and whose form fields come
 * from the content id and the user's details.
 */
package unnamed;

import com.vallenix.android.module.pay.data.LectureUserInfo;

public class LectureSignUpRequest extends BaseDecodeRequest<LectureSignUpRequest.LectureUserParams, Void> {

    public LectureSignUpRequest(String category, long id, LectureUserInfo userInfo) {
        super(OrderApiUrls.lectureSignUp(category), new LectureSignUpRequest.LectureUserParams(id, userInfo));
    }

    public static class LectureUserParams extends RequestParams {
        public LectureUserParams(long id, LectureUserInfo userInfo) {
            addParam("content_id", id);
            addParam("name", userInfo.getName());
            addParam("phone", userInfo.getPhone());
            addParam("id_number", userInfo.getIdNumber());
            // ticket_number is sent only when non-blank; every other field is always added.
            if (!StringUtils.isBlank(userInfo.getTicketNumber())) {
                addParam("ticket_number", userInfo.getTicketNumber());
            }
            addParam("gender", userInfo.getGender());
            addParam("nation", userInfo.getNation());
        }
    }
}
