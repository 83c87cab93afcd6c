/*
 * Declares three string getters that a member list reads to show one person.
 */
package unnamed;

/**
 * A person in a member list: id, shown name and a line under it.
 */
public interface ProfileSummary {
    String getIdentify();

    String getName();

    String getDescription();
}
