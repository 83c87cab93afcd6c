/*
 * Lets a host switch a paged list's pull-to-refresh through one method, so every such page is
 * toggled the same way.
 */
package unnamed;

/**
 * A list page inside a pager whose pull-to-refresh the host turns on and off (off while the
 * header above it is not fully expanded).
 */
public interface PullRefreshable {
    void setRefreshEnabled(boolean enabled);
}
