package unnamed;

import io.reactivex.Observable;

public interface StreamOperator<Upstream, Downstream> {

    /**
     * Turns an upstream Observable2 into a new StreamSource of downstream items.
     */
    StreamSource<Downstream> apply(final Observable<Upstream> upstream);

}
