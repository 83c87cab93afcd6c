/*
 * Callback contract that adds setup, teardown and result-delivery steps for a result of type D.
 */
package unnamed;

public interface Preparable<D> extends BaseCallback<D> {

    public void prepare();

    public void finish();

    public void deliver(D result);
}
