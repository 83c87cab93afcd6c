/*
 * Runs as a task that, while holding the lock on gu.a(), copies and clears the list from gu.a_7(),
 * then passes the copy with the context to gu.a outside the lock.
 */
package unnamed;

import android.content.Context;

import com.xiaomi.push.ao;
import com.xiaomi.push.gu;

import java.util.ArrayList;

public class PersistTask extends ao.b {
    public final Context context;

    public PersistTask(Context context) {
        super();

        this.context = context;
    }

    @Override
    public void b() {
        ArrayList list = new ArrayList<>();
        synchronized (gu.a()) {
            list.addAll(gu.a_7());
            gu.a_7().clear();
        }

        gu.a(context, list);
    }
}
