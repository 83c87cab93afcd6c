/*
 * Builds an animation sprite, made of an image key, a matte key and its frames, from either a JSON
 * object or a protobuf SpriteEntity. Both constructors apply the same rule: a frame whose first
 * shape is marked keep takes the shape list of the frame before it. As a result, consecutive keep
 * frames all share the shapes of the nearest earlier frame without the mark, or of the first
 * frame.
 */
package unnamed;

import com.opensource.svgaplayer.proto.FrameEntity;
import com.opensource.svgaplayer.proto.SpriteEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 动效精灵
 * 一个image对应一组图片帧
 */
public final class SvgaSprite {
    public final String imageKey;
    public final String matteKey;
    public final List<SvgaFrame> frames;

    public SvgaSprite(JSONObject obj) {
        // optString gives an empty string, not null, when a key is absent.
        imageKey = obj.optString("imageKey");
        matteKey = obj.optString("matteKey");
        List<SvgaFrame> frames = new ArrayList<>();
        JSONArray jArr = obj.optJSONArray("frames");
        if (jArr != null) {
            int length = jArr.length();
            for (int i = 0; i < length; i++) {
                JSONObject jFrame = jArr.optJSONObject(i);
                // Non-object entries are skipped, so "previous frame" below means the last frame
                // actually added.
                if (jFrame == null) {
                    continue;
                }

                SvgaFrame frame = new SvgaFrame(jFrame);
                if (!frame.getShapes().isEmpty()
                        && CollectionUtils4.first(frame.getShapes()).isKeep()) {
                    // A keep frame at index 0 has nothing to inherit, so it keeps its own shapes.
                    if (frames.size() > 0) {
                        frame.setShapes(CollectionUtils4.last(frames).getShapes());
                    }
                }
                frames.add(frame);
            }
        }
        this.frames = CollectionUtils4.toList(frames);
    }

    public final List<SvgaFrame> getFrames() {
        return frames;
    }

    public final String getImageKey() {
        return imageKey;
    }

    public final String getMatteKey() {
        return matteKey;
    }

    public SvgaSprite(SpriteEntity obj) {
        this.imageKey = obj.imageKey;
        this.matteKey = obj.matteKey;
        List<FrameEntity> frameEntities = obj.frames;
        List<SvgaFrame> frameList;
        if (frameEntities != null) {
            frameList = new ArrayList<>(IterableUtils.collectionSizeOrDefault(frameEntities, 10));
            Iterator<FrameEntity> iterator = frameEntities.iterator();
            SvgaFrame frame = null;

            while (iterator.hasNext()) {
                FrameEntity entity = iterator.next();
                // previousFrame is read before frame is reassigned, so it still points at the last
                // frame added.
                SvgaFrame previousFrame = frame;
                frame = new SvgaFrame(entity);
                if (!frame.getShapes().isEmpty()
                        && CollectionUtils4.first(frame.getShapes()).isKeep()) {
                    if (previousFrame != null) {
                        frame.setShapes(previousFrame.getShapes());
                    }
                }

                frameList.add(frame);
            }
        } else {
            // A missing frame list yields an empty list instead of null.
            frameList = CollectionsKt.emptyList();
        }

        this.frames = frameList;
    }

}
