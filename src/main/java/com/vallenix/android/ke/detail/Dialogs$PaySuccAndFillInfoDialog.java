/*
 * Alert dialog that reads a lecture and a prefix from its arguments. Its title and button texts
 * come from string resources. The positive button routes to the in-app "/browser" path with the
 * lecture's info URL.
 */
package com.vallenix.android.ke.detail;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.ke.R;
import unnamed.OrderApiUrls;
import unnamed.RouteRequest;
import unnamed.Router;

public class Dialogs$PaySuccAndFillInfoDialog extends FbAlertDialogFragment {

    @Override
    public String getTitle() {
        return getString(R.string.pay_succ_to_fill_info_tip);
    }

    @Override
    public void onPositiveClick() {
        super.onPositiveClick();
        // Both the "lecture" and "KE_PREFIX" arguments must be present, because lecture.getId() is
        // called without a null check.
        Lecture lecture = getArguments().getParcelable("lecture");
        String kePrefix = getArguments().getString("KE_PREFIX");
        // The URL helper receives the prefix, the lecture id and a fixed 2, and the result is
        // passed as the "url" route parameter.
        RouteRequest request = new RouteRequest.RouteRequestBuilder().path("/browser").addParam("url", OrderApiUrls.getLectureInfoUrl(kePrefix, lecture.getId(), 2)).build();
        Router.getInstance().route(getActivity(), request);
    }

    @Override
    public String getNegativeText() {
        return getString(R.string.pay_succ_to_lecture_btn);
    }

    @Override
    public String getPositiveText() {
        return getString(R.string.pay_succ_to_fill_info);
    }
}
