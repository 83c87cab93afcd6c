package unnamed;

/**
 * One entry of the module list a ReciteModuleProvider builds.
 */
public interface ModuleItem {
}
