/*
 * Maps file extensions, written with a leading dot, to drawable resource ids for file-type icons.
 * getFileExtension cuts the extension off a file name and getFileIcon looks it up, falling back to
 * the generic icon for anything not in the table. The table is a public static HashMap filled once
 * in the static initializer when the class loads.
 */
package unnamed;

import com.vallenix.android.im.R;

import java.util.HashMap;

public class FileTypeIcons {
    /**
     * Keys are lowercase and lookups are case-sensitive, so ".JPG" is not found and gets the
     * fallback icon. The map is public and mutable, so any entry put here later changes every
     * later lookup.
     */
    public static final HashMap<String, Integer> ICONS = new HashMap<>();

    static {
        // 图片
        ICONS.put(".jpg", R.drawable.im_file_type_image);
        ICONS.put(".png", R.drawable.im_file_type_image);
        ICONS.put(".jpeg", R.drawable.im_file_type_image);
        ICONS.put(".bmp", R.drawable.im_file_type_image);
        ICONS.put(".gif", R.drawable.im_file_type_image);
        ICONS.put(".exif", R.drawable.im_file_type_image);
        ICONS.put(".svg", R.drawable.im_file_type_image);
        ICONS.put(".psd", R.drawable.im_file_type_image);
        ICONS.put(".tiff", R.drawable.im_file_type_image);
        ICONS.put(".pcx", R.drawable.im_file_type_image);
        ICONS.put(".cdr", R.drawable.im_file_type_image);
        ICONS.put(".raw", R.drawable.im_file_type_image);
        ICONS.put(".eps", R.drawable.im_file_type_image);
        ICONS.put(".tga", R.drawable.im_file_type_image);
        // 视频
        ICONS.put(".avi", R.drawable.im_file_type_video);
        ICONS.put(".mpeg", R.drawable.im_file_type_video);
        ICONS.put(".mpg", R.drawable.im_file_type_video);
        ICONS.put(".mpe", R.drawable.im_file_type_video);
        ICONS.put(".mov", R.drawable.im_file_type_video);
        ICONS.put(".rm", R.drawable.im_file_type_video);
        ICONS.put(".rmvb", R.drawable.im_file_type_video);
        ICONS.put(".wmv", R.drawable.im_file_type_video);
        ICONS.put(".mp4", R.drawable.im_file_type_video);
        ICONS.put(".3gp", R.drawable.im_file_type_video);
        ICONS.put(".mkv", R.drawable.im_file_type_video);
        ICONS.put(".flv", R.drawable.im_file_type_video);
        ICONS.put(".flash", R.drawable.im_file_type_video);
        ICONS.put(".f4v", R.drawable.im_file_type_video);
        ICONS.put(".m4v", R.drawable.im_file_type_video);
        // ".dat" and ".ts" are treated as video containers here, so any file with those endings
        // gets the video icon.
        ICONS.put(".dat", R.drawable.im_file_type_video);
        ICONS.put(".ts", R.drawable.im_file_type_video);
        ICONS.put(".mts", R.drawable.im_file_type_video);
        ICONS.put(".vob", R.drawable.im_file_type_video);
        ICONS.put(".asf", R.drawable.im_file_type_video);
        ICONS.put(".asx", R.drawable.im_file_type_video);
        //音频
        ICONS.put(".mp3", R.drawable.im_file_type_music);
        ICONS.put(".wav", R.drawable.im_file_type_music);
        ICONS.put(".wma", R.drawable.im_file_type_music);
        ICONS.put(".ogg", R.drawable.im_file_type_music);
        ICONS.put(".real", R.drawable.im_file_type_music);
        ICONS.put(".ape", R.drawable.im_file_type_music);
        ICONS.put(".mid", R.drawable.im_file_type_music);
        ICONS.put(".au", R.drawable.im_file_type_music);
        ICONS.put(".aif", R.drawable.im_file_type_music);
        ICONS.put(".voc", R.drawable.im_file_type_music);
        ICONS.put(".svx", R.drawable.im_file_type_music);
        // word
        ICONS.put(".doc", R.drawable.im_file_type_word);
        ICONS.put(".docm", R.drawable.im_file_type_word);
        ICONS.put(".docx", R.drawable.im_file_type_word);
        ICONS.put(".dotx", R.drawable.im_file_type_word);
        ICONS.put(".dotm", R.drawable.im_file_type_word);
        // ".pages" and the two entries after it share the word-processor icon.
        ICONS.put(".pages", R.drawable.im_file_type_word);
        ICONS.put(".wps", R.drawable.im_file_type_word);
        ICONS.put(".wpt", R.drawable.im_file_type_word);
        //ppt
        ICONS.put(".dps", R.drawable.im_file_type_ppt);
        ICONS.put(".dpt", R.drawable.im_file_type_ppt);
        // ".key" gets the presentation icon, so any file ending in .key, whatever its content,
        // shows it.
        ICONS.put(".key", R.drawable.im_file_type_ppt);
        ICONS.put(".ppt", R.drawable.im_file_type_ppt);
        ICONS.put(".pptx", R.drawable.im_file_type_ppt);
        ICONS.put(".pptm", R.drawable.im_file_type_ppt);
        ICONS.put(".ppsx", R.drawable.im_file_type_ppt);
        ICONS.put(".potx", R.drawable.im_file_type_ppt);
        ICONS.put(".potm", R.drawable.im_file_type_ppt);
        ICONS.put(".ppam", R.drawable.im_file_type_ppt);
        ICONS.put(".ppsm", R.drawable.im_file_type_ppt);
        //excel
        ICONS.put(".xls", R.drawable.im_file_type_excel);
        ICONS.put(".xlsx", R.drawable.im_file_type_excel);
        ICONS.put(".xlsm", R.drawable.im_file_type_excel);
        ICONS.put(".xltx", R.drawable.im_file_type_excel);
        ICONS.put(".xltm", R.drawable.im_file_type_excel);
        ICONS.put(".xlsb", R.drawable.im_file_type_excel);
        ICONS.put(".xlam", R.drawable.im_file_type_excel);
        // ".numbers" shares the spreadsheet icon.
        ICONS.put(".numbers", R.drawable.im_file_type_excel);
        // pdf
        ICONS.put(".pdf", R.drawable.im_file_type_pdf);
        // 压缩
        ICONS.put(".zip", R.drawable.im_file_type_rar);
        ICONS.put(".7z", R.drawable.im_file_type_rar);
        ICONS.put(".gzip", R.drawable.im_file_type_rar);
        ICONS.put(".rar", R.drawable.im_file_type_rar);
        ICONS.put(".arj", R.drawable.im_file_type_rar);
        ICONS.put(".tar", R.drawable.im_file_type_rar);
        // ".jar" is grouped with archives and shows the compressed-file icon.
        ICONS.put(".jar", R.drawable.im_file_type_rar);
        // txt
        ICONS.put(".txt", R.drawable.im_file_type_txt);
        // other
        ICONS.put(".unknown", R.drawable.im_file_type_other);
    }

    /**
     * 获取文件扩展名
     */
    public static String getFileExtension(String fileName) {
        // fileName must be non-null. Without any dot this returns "unknown" with no leading dot,
        // which is not a key, so getFileIcon still falls back to the generic icon.
        if (!fileName.contains(".")) {
            return "unknown";
        }
        // Takes everything from the last dot on, dot included. For example, "report.final.pdf"
        // gives ".pdf", and "data.tar.gz" gives ".gz", which is not in the table. A name ending in
        // a dot gives just ".".
        return fileName.substring(fileName.lastIndexOf("."));
    }

    /**
     * 获取一个ICON资源id
     */
    public static int getFileIcon(String expandName) {
        // Any key not in the table, including null, yields the generic other icon; HashMap accepts
        // a null key in containsKey.
        int iconId = 0;
        // Checking containsKey before get avoids unboxing a null Integer for a missing key.
        if (ICONS.containsKey(expandName)) {
            iconId = ICONS.get(expandName);
        } else {
            iconId = R.drawable.im_file_type_other;
        }
        return iconId;
    }
}
