package unnamed;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMImage;
import com.vallenix.android.im.utils.FileUtils;

/**
 * Saves the original of the chat image last opened in the viewer into the IM file cache (named by
 * the image's uuid).
 */
public class ImageDownloader {

    public static ImageDownloader instance;

    public TIMImage lastMessage;

    public static synchronized ImageDownloader getInstance() {
        if (instance == null) {
            instance = new ImageDownloader();
        }
        return instance;
    }

    public TIMImage getLastMessage() {
        return lastMessage;
    }

    public void download(TIMCallBack callback) {
        TIMImage image = lastMessage;
        if (image == null) {
            callback.onError(-1, "no image");
            return;
        }
        image.getImage(FileUtils.getCachePath(image.getUuid()), callback);
    }
}
