package com.vallenix.android.ti.search.picClip;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The picture search's clip page, opened with the picked picture, hands its path back on confirm. */
@RunWith(RobolectricTestRunner.class)
public class PicSearchClipActivityTest {

    @Test
    public void confirmHandsThePictureBack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/ti/picSearch/clip?originImagePath=/sdcard/a.jpg"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        PicSearchClipActivity page = Robolectric.buildActivity(PicSearchClipActivity.class, intent).setup().get();
        TitleBar titleBar = (TitleBar) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        titleBar.listener.onRightClick();

        assertTrue(page.isFinishing());
        ShadowActivity shadow = shadowOf(page);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("/sdcard/a.jpg", shadow.getResultIntent().getStringExtra("pic_path"));
    }
}
