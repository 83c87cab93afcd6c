/*
 * Maps file names to their chat icons through the extension.
 */
package unnamed;

import com.vallenix.android.im.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * A chat file's icon follows the extension after its last dot; unlisted or missing extensions get the generic icon.
 */
public class FileTypeIconsTest {

    /**
     * Gets the extension first and then the icon, the same two steps a caller takes.
     */
    static int icon(String fileName) {
        return FileTypeIcons.getFileIcon(FileTypeIcons.getFileExtension(fileName));
    }

    @Test
    public void iconFollowsTheLastExtension() {
        // The extension includes the dot and covers only what follows the last dot.
        assertEquals(".gz", FileTypeIcons.getFileExtension("notes.tar.gz"));
        // Dots earlier in the name do not matter; only the last one counts.
        assertEquals(R.drawable.im_file_type_pdf, icon("申论.真题.pdf"));
        assertEquals(R.drawable.im_file_type_video, icon("lesson.mp4"));
        assertEquals(R.drawable.im_file_type_word, icon("plan.docx"));
        // A name with no dot gets the generic icon.
        assertEquals(R.drawable.im_file_type_other, icon("README"));
        assertEquals(R.drawable.im_file_type_other, icon("data.xyz"));
    }
}
