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
    public static String newVideoFilePath(long roomId) {
        File roomDir = getRoomDir(roomId);
        FileUtils3.createOrExistsDir(roomDir);
        return String.format(Locale.CHINESE, "/%s/%d_%d.mp4", roomDir.getAbsolutePath(), roomId, System.currentTimeMillis());
    }

    /**
     * The name is index_timestamp.jpg, e.g. index=3, timestamp=1500 gives "3_1500.jpg", which parseIndex and
     * parseTimestamp read back.
     */
    public static String newImageFilePath(long roomId, long timestamp, int index) {
        File roomDir = getRoomDir(roomId);
        FileUtils3.createOrExistsDir(roomDir);
        return String.format(Locale.CHINESE, "%s/%d_%d.jpg", roomDir.getAbsolutePath(), index, timestamp);
    }

    public static File buildRoomVideo(long roomId) {
        List<File> images = getRoomImages(roomId);
        // Above 105 frames, random ones are dropped until exactly 100 remain, e.g. 130 loses 30.
        // Removal keeps the time order and works because the chosen group is a LinkedList.
        if (images.size() > 105) {
            int size = images.size() - 100;
            Random random = new Random();
            for (int i = 0; i < size; i++) {
                images.remove(random.nextInt(images.size()));
            }
        }
        File file = new File(newVideoFilePath(roomId));
        FileUtils3.delete(file);
        ImageVideoEncoder.encode(images, file, 10);
        return file;
    }

    public static File getExportFile(String str) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        String fileName = FileNameUtils.toFileName(str) + ".mp4";
        // Prefers DCIM/Camera when that folder exists, otherwise falls back to Downloads.
        return FileUtils3.isFileExists(file) ? new File(file, fileName) : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
    }

    public static File getRoomDir(long roomId) {
        return new File(AppContext.getContext().getExternalCacheDir(), "zixiRoom/" + roomId);
    }

    public static List<File> getRoomImages(long roomId) {
        return loadRoomImages(roomId, true);
    }

    /**
     * With commonSizeOnly true, only frames of the most common pixel size are kept, so every frame shares one
     * resolution. A tie goes to whichever group the HashMap yields first. With commonSizeOnly false, all .jpg
     * files are returned.
     */
    public static List<File> loadRoomImages(long roomId, boolean commonSizeOnly) {
        List<File> list;
        File roomDir = getRoomDir(roomId);
        if (!FileUtils3.isFileExists(roomDir)) {
            return Collections.emptyList();
        }
        List<File> asList = Arrays.asList(roomDir.listFiles((file, str) -> str.endsWith(".jpg")));
        if (!commonSizeOnly) {
            list = asList;
        } else {
            Map<String, List<File>> hashMap = new HashMap<>();
            for (File file2 : asList) {
                int[] size = ImageUtils.getSize(file2);
                String format = String.format(Locale.CHINESE, "%dX%d", size[0], size[1]);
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
     * Expects a list sorted by time. It keeps about one file per step of (last - first) / targetCount ms,
     * removes the rest from the list and deletes them. Returns 0 when the list has targetCount or fewer
     * files, else targetCount.
     */
    public static int thinOutImages(List<File> list, int targetCount) {
        if (CollectionUtils2.isEmpty(list) || list.size() <= targetCount) {
            return 0;
        }
        LinkedList<File> linkedList = new LinkedList<>();
        long timestamp = getTimestamp(list.get(0));
        // If the span is under targetCount ms, the step is 0 and nothing is dropped.
        long step = (getTimestamp(list.get(list.size() - 1)) - timestamp) / targetCount;
        Iterator<File> it2 = list.iterator();
        long mark = timestamp;
        while (it2.hasNext()) {
            File next = it2.next();
            long timestamp3 = getTimestamp(next);
            // A newer file is kept and moves the mark one step. An older file is dropped. A file
            // at the mark is kept without moving it.
            if (timestamp3 > mark) {
                mark += step;
            } else if (timestamp3 < mark) {
                linkedList.add(next);
                it2.remove();
            }
        }
        // If too few were kept, random dropped files are spared from deletion. They stay out of
        // the list. At least enough were dropped, since kept plus dropped exceeds targetCount.
        if (list.size() < targetCount) {
            int size = targetCount - list.size();
            Random random = new Random();
            for (int i = 0; i < size; i++) {
                linkedList.remove(random.nextInt(linkedList.size()));
            }
        }
        for (File file : linkedList) {
            FileUtils3.delete(file);
        }
        return targetCount;
    }
}
