/*
 * Wraps another LayoutInflater. Both inflate overrides push this wrapper's private factory and
 * Factory2 into the delegate by reflection, inflate through the delegate, and pass the result to
 * InflatedViewHooks. Factory, Factory2 and Filter setters apply to both inflaters, while
 * getContext and getFilter read from the delegate. cloneInContext clones the delegate too, keeping
 * the pair linked, and wrap avoids wrapping a wrapper again.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

import org.xmlpull.v1.XmlPullParser;

public class FactoryAwareLayoutInflater extends LayoutInflater {

  /**
   * Reflected field handles, looked up once and then shared by all instances.
   */
  public static Field factory2Field;
  public static Field privateFactoryField;
  public final LayoutInflater delegate;

  public FactoryAwareLayoutInflater(final LayoutInflater original, Context newContext,
      final LayoutInflater delegate) {
    super(original, newContext);
    this.delegate = delegate;
  }

  public FactoryAwareLayoutInflater(final LayoutInflater delegate) {
    super(delegate.getContext());
    this.delegate = delegate;
  }

  public static LayoutInflater wrap(final LayoutInflater delegate) {

    if (delegate instanceof FactoryAwareLayoutInflater) {
      return delegate;
    }

    return new FactoryAwareLayoutInflater(delegate);
  }

  public static Object wrapIfInflater(Object object) {

    if (object instanceof LayoutInflater) {
      return FactoryAwareLayoutInflater.wrap((LayoutInflater) object);
    }

    return object;
  }

  public final View postProcess(final View view) {

    InflatedViewHooks.onViewInflated(view);

    return view;
  }

  public final void replaceFactories() {

    try {
      if (privateFactoryField == null) {
        privateFactoryField = LayoutInflater.class.getDeclaredField("mPrivateFactory");
      }

      if (factory2Field == null) {
        factory2Field = LayoutInflater.class.getDeclaredField("mFactory2");
      }

      this.copyFactoryField(privateFactoryField);
      this.copyFactoryField(factory2Field);

    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }

  @NonNull
  public final void copyFactoryField(final Field factoryField) throws IllegalAccessException {

    factoryField.setAccessible(true);
    LayoutInflater.Factory2 ourFactory = (LayoutInflater.Factory2) factoryField.get(this);
    LayoutInflater.Factory2 delegateFactory = (LayoutInflater.Factory2) factoryField.get(this.delegate);

    // Copies only a non-null factory that differs from the delegate's, so a null here never clears
    // the delegate's. Both values are cast to Factory2, so a field holding another type throws
    // ClassCastException.
    if (ourFactory != null && ourFactory != delegateFactory) {
      factoryField.set(this.delegate, ourFactory);
    }
  }

  @Override
  public LayoutInflater cloneInContext(Context newContext) {

    Filter filter = this.getFilter();
    // The super constructor copies this wrapper's state into the clone, and the delegate is cloned
    // separately in the same new context.
    FactoryAwareLayoutInflater layoutInflater = new FactoryAwareLayoutInflater(this, newContext, this.delegate.cloneInContext(newContext));
    // Reapplied through setFilter so the new delegate gets the filter too.
    layoutInflater.setFilter(filter);

    return layoutInflater;
  }

  @Override
  public Context getContext() {
    return this.delegate.getContext();
  }

  @Override
  public Filter getFilter() {
    return this.delegate.getFilter();
  }

  @Override
  public View inflate(int resource, @Nullable ViewGroup root, boolean attachToRoot) {
    // Done before each inflate so factories set on this wrapper after creation still reach the
    // delegate.
    this.replaceFactories();
    View view = this.delegate.inflate(resource, root, attachToRoot);
    return this.postProcess(view);
  }

  @Override
  public View inflate(XmlPullParser parser, @Nullable ViewGroup root, boolean attachToRoot) {
    this.replaceFactories();
    View view = this.delegate.inflate(parser, root, attachToRoot);
    return this.postProcess(view);
  }

  @Override
  public void setFactory(final Factory factory) {
    super.setFactory(factory);
    this.delegate.setFactory(factory);
  }

  @Override
  public void setFactory2(final Factory2 factory) {
    super.setFactory2(factory);
    this.delegate.setFactory2(factory);
  }

  @Override
  public void setFilter(final Filter filter) {
    super.setFilter(filter);

    // A call made before delegate is assigned updates only this inflater's own filter.
    if (this.delegate != null) {
      this.delegate.setFilter(filter);
    }
  }
}
