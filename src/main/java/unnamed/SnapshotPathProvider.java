package unnamed;

import android.os.Environment;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class SnapshotPathProvider {
    public static String newVideoFilePath(long j) {
        File roomDir = getRoomDir(j);
        FileUtils3.createOrExistsDir(roomDir);
        return String.format(Locale.CHINESE, "/%s/%d_%d.mp4", roomDir.getAbsolutePath(), j, System.currentTimeMillis());
    }

    /**
     * The name is index_timestamp.jpg, e.g. i=3, j2=1500 gives "3_1500.jpg", which parseIndex and
     * parseTimestamp read back.
     */
    public static String newImageFilePath(long j, long j2, int i) {
        File roomDir = getRoomDir(j);
        FileUtils3.createOrExistsDir(roomDir);
        return String.format(Locale.CHINESE, "%s/%d_%d.jpg", roomDir.getAbsolutePath(), i, j2);
    }

    public static File buildRoomVideo(long j) {
        List<File> images = getRoomImages(j);
        // Above 105 frames, random ones are dropped until exactly 100 remain, e.g. 130 loses 30.
        // Removal keeps the time order and works because the chosen group is a LinkedList.
        if (images.size() > 105) {
            int size = images.size() - 100;
            Random random = new Random();
            for (int i = 0; i < size; i++) {
                images.remove(random.nextInt(images.size()));
            }
        }
        File file = new File(newVideoFilePath(j));
        FileUtils3.delete(file);
        ImageVideoEncoder.encode(images, file, 10);
        return file;
    }

    public static File getExportFile(String str) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        String str2 = FileNameUtils.toFileName(str) + ".mp4";
        // Prefers DCIM/Camera when that folder exists, otherwise falls back to Downloads.
        return FileUtils3.isFileExists(file) ? new File(file, str2) : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), str2);
    }

    public static File getRoomDir(long j) {
        return new File(AppContext.getContext().getExternalCacheDir(), "zixiRoom/" + j);
    }

    public static List<File> getRoomImages(long j) {
        return loadRoomImages(j, true);
    }

    /**
     * With z true, only frames of the most common pixel size are kept, so every frame shares one
     * resolution. A tie goes to whichever group the HashMap yields first. With z false, all .jpg
     * files are returned.
     */
    public static List<File> loadRoomImages(long j, boolean z) {
        List<File> list;
        File roomDir = getRoomDir(j);
        if (!FileUtils3.isFileExists(roomDir)) {
            return Collections.emptyList();
        }
        List<File> asList = Arrays.asList(roomDir.listFiles((file, str) -> str.endsWith(".jpg")));
        if (!z) {
            list = asList;
        } else {
            Map<String, List<File>> hashMap = new HashMap<>();
            for (File file2 : asList) {
                int[] size = ImageUtils.getSize(file2);
                String format = String.format(Locale.CHINESE, "%dX%d", Integer.valueOf(size[0]), Integer.valueOf(size[1]));
                List<File> list2 = hashMap.get(format);
                if (list2 == null) {
                    list2 = new LinkedList<>();
                    hashMap.put(format, list2);
                }
                list2.add(file2);
            }
            list = null;
            for (List<File> arrayList : hashMap.values()) {
                if (list == null || list.size() < arrayList.size()) {
                    list = arrayList;
                }
            }
            // no images found, so there is no size group to pick
            if (list == null) {
                return Collections.emptyList();
            }
        }
        // Sorts by the time in the name. Names that cannot be parsed count as 0 and sort first.
        Collections.sort(list, (file3, file4) -> Long.compare(getTimestamp(file3), getTimestamp(file4)));
        return list;
    }

    public static long getTimestamp(File file) {
        return parseTimestamp(file.getName());
    }

    public static long parseTimestamp(String str) {
        try {
            // "3_1500.jpg" gives 1500. A missing part or a non-number gives 0.
            return Long.parseLong(str.split("_")[1].replace(".jpg", ""));
        } catch (Exception e) {
            return 0L;
        }
    }

    public static int parseIndex(String str) {
        try {
            // "3_1500.jpg" gives 3. A name that cannot be parsed gives 0.
            return Integer.parseInt(str.split("_")[0]);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Expects a list sorted by time. It keeps about one file per step of (last - first) / i ms,
     * removes the rest from the list and deletes them. Returns 0 when the list has i or fewer
     * files, else i.
     */
    public static int thinOutImages(List<File> list, int i) {
        if (CollectionUtils2.isEmpty(list) || list.size() <= i) {
            return 0;
        }
        LinkedList<File> linkedList = new LinkedList<>();
        long timestamp = getTimestamp(list.get(0));
        // If the span is under i ms, the step is 0 and nothing is dropped.
        long timestamp2 = (getTimestamp(list.get(list.size() - 1)) - timestamp) / i;
        Iterator<File> it2 = list.iterator();
        long j = timestamp;
        while (it2.hasNext()) {
            File next = it2.next();
            long timestamp3 = getTimestamp(next);
            // A newer file is kept and moves the mark one step. An older file is dropped. A file
            // at the mark is kept without moving it.
            if (timestamp3 > j) {
                j += timestamp2;
            } else if (timestamp3 < j) {
                linkedList.add(next);
                it2.remove();
            }
        }
        // If too few were kept, random dropped files are spared from deletion. They stay out of
        // the list. At least enough were dropped, since kept plus dropped exceeds i.
        if (list.size() < i) {
            int size = i - list.size();
            Random random = new Random();
            for (int i2 = 0; i2 < size; i2++) {
                linkedList.remove(random.nextInt(linkedList.size()));
            }
        }
        for (File file : linkedList) {
            FileUtils3.delete(file);
        }
        return i;
    }
}
