/*
 * Drives the rate prompt fragment inside a real AboutActivity and checks what each button does.
 * show attaches a fresh fragment to the host's content view. Each case then clicks a button and
 * idles the main looper so posted work runs. It then reads the started intent, the
 * RatePromptManager state and whether the fragment is still added. The first case registers a
 * market activity with the shadow package manager so the rate button is offered; the second
 * registers none and goes through sharing instead.
 */
package com.vallenix.android.module.rateapp.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.common.model.CourseSet;
import com.vallenix.android.module.rateapp.R;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.setting.about.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppMarketHelper;
import unnamed.TikuCourseSetManager;
import unnamed.RatePromptManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rate-app prompt: rating opens the app's page in an installed market and counts as answered; with no market
 * the rate button is hidden; sharing opens the share sheet (a platform the stand-ins answer as not installed says
 * so); postponing starts the count again; each answer but sharing closes the prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class RateGuideFragmentTest {

    /**
     * Uses commitNow, not commit, so the fragment's view exists as soon as this returns; with a
     * queued commit getView would still be null until the looper ran.
     */
    static RateGuideFragment show(AboutActivity host) {
        RateGuideFragment prompt = new RateGuideFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, prompt).commitNow();
        return prompt;
    }

    @Test
    public void rateOpensTheMarketAndPostponeResetsTheCount() {
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new ActivityInfo();
        market.activityInfo.packageName = "com.market";
        market.activityInfo.name = "Market";
        // Registers a resolver for the exact intent AppMarketHelper builds, which is what makes
        // the prompt find an installed market; it is done before the host is built and the prompt
        // shown, so the prompt's check sees it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(AppMarketHelper.marketIntent(RuntimeEnvironment.getApplication()), market);
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();

        RateGuideFragment prompt = show(host);
        View rate = prompt.getView().findViewById(R.id.rate);
        assertEquals(View.VISIBLE, rate.getVisibility());
        rate.performClick();
        // Click handlers may post their work, so the looper is idled before reading the started
        // activity or whether the fragment was removed.
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(host).getNextStartedActivity();
        // The market intent carries the host's own package name, so the expected data string is
        // the market details URI with that package as its id.
        assertEquals("market://details?id=" + host.getPackageName(), opened.getDataString());
        assertTrue(RatePromptManager.isRated());
        assertFalse(prompt.isAdded());

        // Re-initialising the manager makes the count positive again after rating, so the later
        // check that postponing sets it to 0 is a real change and not a zero left over.
        RatePromptManager.getInstance().init();
        assertTrue(RatePromptManager.getCount() > 0);
        RateGuideFragment again = show(host);
        again.getView().findViewById(R.id.cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, RatePromptManager.getCount());
        assertFalse(again.isAdded());
    }

    @Test
    public void withoutAMarketOnlyShareAndPostponeAreOffered() {
        CourseSet course = new CourseSet();
        course.id = 1;
        course.setName("公务员");
        // Stores a current course set in the shared TikuCourseSetManager singleton before the host
        // is built, so the share flow runs with a course set present.
        TikuCourseSetManager.getInstance().setCourseSet(course);
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();

        RateGuideFragment prompt = show(host);
        // No resolver is registered in this case, so the market lookup finds nothing and the rate
        // button is GONE, taking no space, rather than INVISIBLE.
        assertEquals(View.GONE, prompt.getView().findViewById(R.id.rate).getVisibility());
        prompt.getView().findViewById(R.id.share).performClick();
        ShadowLooper.idleMainLooper();
        ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
        ViewGroup apps = sheet.appContainerView;
        // Five share targets are expected; the one at index 2 is clicked, and its handler answers
        // with the not-installed toast checked below.
        assertEquals(5, apps.getChildCount());
        apps.getChildAt(2).findViewById(com.vallenix.android.module.share.R.id.share_app_icon).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("QQ未安装或版本太低", ShadowToast.getTextOfLatestToast());
        // Sharing leaves the prompt added and starts no activity, while rating and postponing both
        // remove it.
        assertTrue(prompt.isAdded());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
