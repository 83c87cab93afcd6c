package com.vallenix.android.home.ti.secondfloor;

import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.sundries.browser.WebBrowseActivity;

/**
 * The web page opened by pulling the home page down to its second floor; it fades out when closed,
 * back onto the first floor.
 */
@Route("/browser/second/floor")
public class SecondFloorWebActivity extends WebBrowseActivity {

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }
}
