/*
 * Wraps a view's click listener in an RxJava Observable that emits the clicked view on each click.
 */
package unnamed;

import android.view.View;

import io.reactivex.Observable;

/**
 * A view's clicks as an observable (the click listener is set on subscribe and removed on
 * dispose).
 */
public class ClickObservables {

    public static Observable<Object> clicks(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(v -> {
                // Clicks that arrive after dispose are dropped, even while the listener is still
                // set.
                if (!emitter.isDisposed()) {
                    emitter.onNext(v);
                }
            });
            // A view holds one click listener. A second subscription replaces the first one's
            // listener, and disposing either subscription clears it.
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
