package unnamed;

/**
 * Key type of a wrapped binder; BinderWrapper gives it equals/hashCode.
 */
public interface BinderKey {
}
