/*
 * Drives the wallet home, the exchange-coupon page and the points page against one LocalApiServer
 * shared by the whole class. open() marks privacy as agreed, runs initAfterPrivacy and routes from
 * a plain host activity with a RouteRequest, then builds the screen from the intent that route
 * started. The server returns fixed JSON for the wallet summary and the coupon list, and NOT_FOUND
 * for the balance lookup. Tests that load data pump the main looper until a known value appears,
 * then read the rest of the screen.
 */
package com.vallenix.android.setting.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.setting.wallet.coupon.ExchangeCouponActivity;
import com.vallenix.android.setting.wallet.fbcoin.MyPointsActivity;
import com.vallenix.android.setting.wallet.fbcoin.PointsMoreMenuDialog;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DensityUtils;
import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet shows the balance, points and coupons the server counts, its points row opening the points page; the
 * points page loads the points mall, offers its more-menu and fades its title bar in as the page scrolls.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // The wallet summary gives balance 1234, 56 points and 3 coupons with a reminder; the
        // coupon list holds one exchangeable coupon, id 7. The balance path answers NOT_FOUND so
        // that the exchange page meets a failed balance. Every other path gets null from the
        // handler.
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/v3/user_home/wallet")
                ? "{\"code\":1,\"data\":{\"balanceEntry\":{\"balance\":1234},\"pointsEntry\":{\"points\":56},"
                + "\"redeemCodeEntry\":{\"redeemCodeCount\":3,\"reminder\":\"1 expiring\"}}}"
                : path.endsWith("/balance_content/list") ? "{\"code\":1,\"data\":[{\"id\":7,\"amount\":500,"
                + "\"canExchanged\":true,\"userCouponTemplate\":{\"type\":1,\"title\":\"Five off\",\"subTitle\":\"Any course\"}}]}"
                : path.endsWith("/user_balance/get") ? LocalApiServer.NOT_FOUND : null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Privacy agreement and initAfterPrivacy are repeated on every call, before routing, so the
     * order in which tests run does not matter.
     */
    private static <T extends Activity> T open(Class<T> screen, String path) {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path(path).build()));
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void walletShowsTheCountsAndOpensPoints() throws Exception {
        WalletActivity page = open(WalletActivity.class, "/wallet/home");
        // Polls up to 200 times, 25 ms apart, until the points count reads "56". The balance and
        // coupon counts come in the same wallet response, so they are read right after.
        for (int i = 0; i < 200 && !"56".contentEquals(page.pointsItem.countView.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // A balance of 1234 is shown as "12.34": the value divided by 100 and written with two
        // decimals.
        assertEquals("12.34", page.balanceItem.countView.getText().toString());
        assertEquals("56", page.pointsItem.countView.getText().toString());
        assertEquals("3", page.couponItem.countView.getText().toString());
        // The coupon label is visible and shows the reminder text from the response.
        assertEquals(View.VISIBLE, page.couponItem.labelView.getVisibility());
        assertEquals("1 expiring", page.couponItem.labelView.getText().toString());

        page.pointsItem.performClick();
        // Clicking the points row starts an activity whose router url extra is /my/points.
        assertEquals("/my/points", shadowOf(page).getNextStartedActivity().getStringExtra("com.vallenix.android.router.url"));
    }

    @Test
    public void aFailedBalanceStillListsTheExchangeCoupons() throws Exception {
        ExchangeCouponActivity page = open(ExchangeCouponActivity.class, "/coupon/exchange");
        // Waits until the balance label holds any text at all, because even the failed balance
        // request ends with text in it.
        for (int i = 0; i < 200 && page.balanceLabel.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // The coupon list still shows its one coupon, and the balance label shows a currency sign
        // followed by 0.00.
        assertEquals(1, page.couponAdapter.getItemCount());
        assertEquals("\uffe50.00", page.balanceLabel.getText().toString());
    }

    @Test
    public void pointsPageLoadsTheMallAndFadesItsTitleBar() {
        MyPointsActivity page = open(MyPointsActivity.class, "/my/points");
        // The message argument prints the loaded url if the check fails.
        assertTrue(shadowOf(page.webView).getLastLoadedUrl(), shadowOf(page.webView).getLastLoadedUrl().contains("/points?course="));

        page.titleBar.rightImgageView.performClick();
        // The idle lets the dialog's fragment transaction commit before the fragment list is
        // searched; on failure the message lists the fragments found.
        ShadowLooper.idleMainLooper();
        assertTrue(String.valueOf(page.getSupportFragmentManager().getFragments()),
                page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PointsMoreMenuDialog));

        page.updateTitleBarAlpha(0);
        assertEquals(0, ((ColorDrawable) page.titleBar.getBackground()).getAlpha());
        // The fade runs over the distance between 174 dp and 69 dp in pixels. At 0 the alpha is 0,
        // at the full distance it is 255, and at the midpoint it must be within 1 of 127, because
        // range / 2 is integer division and can fall just short of half.
        int range = DensityUtils.dpToPx(174f) - DensityUtils.dpToPx(69f);
        page.updateTitleBarAlpha(range / 2);
        assertEquals(127, ((ColorDrawable) page.titleBar.getBackground()).getAlpha(), 1);
        page.updateTitleBarAlpha(range);
        assertEquals(255, ((ColorDrawable) page.titleBar.getBackground()).getAlpha());
    }
}
