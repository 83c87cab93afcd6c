/*
 * Transforms an upstream Observable into a source of another element type.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public interface StreamOperator<Upstream, Downstream> {

    ObservableSource<Downstream> apply(final Observable<Upstream> upstream);

}
