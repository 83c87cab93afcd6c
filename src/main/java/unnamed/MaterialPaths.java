/*
 * Builds one course's handout download folder by passing "material_download" and the course prefix
 * to StoragePaths.
 */
package unnamed;

public class MaterialPaths {

    /**
     * Downloaded handouts of one course, one folder per handout (the file and its json
     * description), beside the notes' "note_download" folders.
     */
    public static String getDownloadDir(String coursePrefix) {
        return StoragePaths.buildBasePath("material_download", coursePrefix);
    }
}
