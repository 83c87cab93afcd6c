/*
 * Runnable that passes the wrapped task to a static method when the task's collection is
 * non-empty; otherwise, if a static lookup on the task returns an object, it cancels that object
 * and clears it.
 */
package unnamed;

import com.xiaomi.mipush.sdk.MiTinyDataClient;

public class UploadTaskRunnable implements Runnable {

    public final MiTinyDataClient.a.a_2 uploadTask;

    public UploadTaskRunnable(MiTinyDataClient.a.a_2 uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public void run() {
        if (uploadTask.a_6.size() != 0) {
            MiTinyDataClient.a.a_2.b(uploadTask);
        } else if (MiTinyDataClient.a.a_2.a(uploadTask) != null) {
            // Nothing pending: cancel and clear the scheduled task
            MiTinyDataClient.a.a_2.a(uploadTask).cancel(false);
            MiTinyDataClient.a.a_2.a(uploadTask, null);
        }
    }
}
