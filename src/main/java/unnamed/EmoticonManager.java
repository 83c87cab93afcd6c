/*
 * Process-wide holder for chat sticker data. loadGroups replaces the group list from the server,
 * getEmoticons serves each group's stickers from a per-group cache and fetches them on a miss, and
 * the static helpers load images with Glide or read the built-in faces from the assets.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.vallenix.android.im.chat.input.emoticon.Emoticon;
import com.vallenix.android.im.chat.input.emoticon.EmoticonResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The chat stickers: the face groups of the server's face home, the stickers of each group (kept
 * once loaded) and the built-in default faces from the assets.
 */
public class EmoticonManager {
    /**
     * Created lazily by getInstance, whose synchronized check makes a single instance.
     */
    public static EmoticonManager instance;

    /**
     * Empty until loadGroups succeeds; each load swaps in a new list rather than changing the old
     * one.
     */
    public List<EmoticonResult.EmoticonGroup> groups = new ArrayList<>();
    public final Map<Long, List<Emoticon>> emoticons = new HashMap<>();

    public static synchronized EmoticonManager getInstance() {
        if (instance == null) {
            instance = new EmoticonManager();
        }
        return instance;
    }

    /**
     * Returns the last loaded list as it stands, with no request made.
     */
    public List<EmoticonResult.EmoticonGroup> getGroups() {
        return groups;
    }

    public Observable<List<EmoticonResult.EmoticonGroup>> loadGroups() {
        return ImApiFactory.getApi().getFaceHome().map(rsp -> {
            // A response without data or without groups yields an empty list, so subscribers never
            // receive null.
            List<EmoticonResult.EmoticonGroup> list = rsp.getData() == null || rsp.getData().getFaceGroups() == null
                    ? Collections.emptyList() : rsp.getData().getFaceGroups();
            groups = new ArrayList<>(list);
            return groups;
        });
    }

    /**
     * A group's stickers are fetched at most once while the entry stays in the map; later calls
     * return the same list object at once.
     */
    public Observable<List<Emoticon>> getEmoticons(long faceGroupId) {
        List<Emoticon> cached = emoticons.get(faceGroupId);
        if (cached != null) {
            return Observable.just(cached);
        }
        return ImApiFactory.getApi().getFaceHomeByGroup(faceGroupId).map(rsp -> {
            List<Emoticon> list = rsp.getData() == null || rsp.getData().getFaces() == null
                    ? new ArrayList<>() : rsp.getData().getFaces();
            emoticons.put(faceGroupId, list);
            return list;
        });
    }

    public static void loadImage(ImageView imageView, String cacheKey, String url) {
        Glide.with(imageView)
                .load(url)
                .signature(new ObjectKey(cacheKey == null ? String.valueOf(url) : cacheKey))
                .into(imageView);
    }

    /**
     * The built-in face at the given index (0 to 20), from assets/emoticon/&lt;index&gt;.png; null when
     * the asset is missing.
     */
    public static Bitmap getDefaultEmoticon(Context context, int index) {
        // Try-with-resources closes the asset stream after decoding, and also when open or decode
        // throws.
        try (InputStream in = context.getAssets().open("emoticon/" + index + ".png")) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
