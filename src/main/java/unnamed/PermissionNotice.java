/*
 * Immutable record pairing a permission string with its display name and description. create
 * builds exactly what the constructor builds.
 */
package unnamed;

/**
 * What stops working when a permission is turned off.
 */
public class PermissionNotice {

    public final String permission;
    public final String name;
    public final String desc;

    public PermissionNotice(String permission, String name, String desc) {
        this.permission = permission;
        this.name = name;
        this.desc = desc;
    }

    public static PermissionNotice create(String permission, String name, String desc) {
        return new PermissionNotice(permission, name, desc);
    }
}
