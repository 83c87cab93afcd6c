/*
 * A PageIndexHolder that also exposes its StateHolder.
 */
package unnamed;

public interface StateHolderOwner extends PageIndexHolder {

    StateHolder getStateHolder();
}
