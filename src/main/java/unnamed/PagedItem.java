/*
 * Abstract item with a duration and priority that subclasses can reset, plus a typed result
 * callback.
 */
package unnamed;

public abstract class PagedItem extends BaseItem {

  public long duration;
  public int priority;

  public abstract void reset();

  public interface Callback2<S extends PagedItem> {
    void onResult(S data);
  }

}
