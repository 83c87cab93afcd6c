/*
 * Starts a download whose URL comes from a subject, waits for the helper to subscribe to it, then
 * ends the host activity and waits for that subscription to go away. Both waits poll at most 200
 * times at 10 ms, about two seconds, so subscribing and disposing may happen off the test thread.
 */
package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.subjects.PublishSubject;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A download still running when its page is left is dropped with the page.
 */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadHelperTest {

    /**
     * An empty subclass gives the base activity a concrete type to build.
     */
    public static class Host extends BaseActivity {
    }

    @Test
    public void leavingThePageDropsTheDownload() throws InterruptedException {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        // The subject never emits, so the download stays pending and only its subscription is
        // observed.
        PublishSubject<BaseRsp<String>> urlApi = PublishSubject.create();
        FileDownloadHelper.downloadFile(controller.get(), urlApi, "a.pdf", null);
        for (int i = 0; i < 200 && !urlApi.hasObservers(); i++) {
            Thread.sleep(10);
        }
        assertTrue(urlApi.hasObservers());

        // Runs the activity through pause, stop and destroy; the pending request has to be
        // disposed by the end of this.
        controller.pause().stop().destroy();
        for (int i = 0; i < 200 && urlApi.hasObservers(); i++) {
            Thread.sleep(10);
        }

        assertFalse(urlApi.hasObservers());
    }
}
