/*
 * Declares only a nested Listener, which adds nothing to VideoPage.Host.
 */
package unnamed;

/**
 * The action panel of the live page: extra actions are placed into its host's function container.
 */
public interface ActionPanel {

    interface Listener extends VideoPage.Host {
    }
}
