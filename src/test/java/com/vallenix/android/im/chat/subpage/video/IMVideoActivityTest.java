/*
 * Gives the video screen a chat video element whose video and snapshot fetches only capture their
 * callbacks. Each test destroys the screen and then fires a captured callback. A late download
 * must leave no player attached, and a late cover must not throw. The element is assigned to the
 * activity field before setup, so creation already sees it.
 */
package com.vallenix.android.im.chat.subpage.video;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.uni.UniApplication;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMSnapshot;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMVideo;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.imsdk.conversation.ProgressInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** /im/video downloads a chat video that is not cached yet and plays it once the download is done. */
@RunWith(RobolectricTestRunner.class)
public class IMVideoActivityTest {

    @Test
    public void aDownloadFinishingAfterTheScreenIsClosedPlaysNothing() {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        // A one-slot array lets the anonymous class hand the callback back out.
        TIMCallBack[] done = new TIMCallBack[1];
        TIMVideoElem elem = new TIMVideoElem();
        // getVideo stores the completion callback and downloads nothing.
        elem.setVideo(new TIMVideo() {
            @Override
            public void getVideo(String path, TIMValueCallBack<ProgressInfo> progress, TIMCallBack callback) {
                done[0] = callback;
            }
        });
        // getImage does nothing, so no cover ever arrives in this test.
        elem.setSnapshot(new TIMSnapshot() {
            @Override
            public void getImage(String path, TIMCallBack callback) {
            }
        });
        ActivityController<IMVideoActivity> controller = Robolectric.buildActivity(IMVideoActivity.class);
        controller.get().timVideoElem = elem;
        IMVideoActivity page = controller.setup().get();
        // Setup must already have asked for the video.
        assertNotNull(done[0]);

        controller.pause().stop().destroy();
        // The download completes only after destroy, and the video view must still have no player.
        done[0].onSuccess();
        assertNull(page.videoView.getPlayer());
    }

    @Test
    public void aCoverArrivingAfterTheScreenIsClosedIsIgnored() {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        TIMCallBack[] cover = new TIMCallBack[1];
        TIMVideoElem elem = new TIMVideoElem();
        elem.setVideo(new TIMVideo() {
            @Override
            public String getUuid() {
                return "late-cover.mp4";
            }

            // getVideo does nothing here, so only the cover path runs.
            @Override
            public void getVideo(String path, TIMValueCallBack<ProgressInfo> progress, TIMCallBack callback) {
            }
        });
        // getImage stores the callback so the cover can be completed later.
        elem.setSnapshot(new TIMSnapshot() {
            @Override
            public String getUuid() {
                return "late-cover.jpg";
            }

            @Override
            public void getImage(String path, TIMCallBack callback) {
                cover[0] = callback;
            }
        });
        ActivityController<IMVideoActivity> controller = Robolectric.buildActivity(IMVideoActivity.class);
        controller.get().timVideoElem = elem;
        controller.setup();
        assertNotNull(cover[0]);

        controller.pause().stop().destroy();
        // There is no assert afterwards: the test passes when the late cover callback returns
        // without throwing.
        cover[0].onSuccess();
    }
}
