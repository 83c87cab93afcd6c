/*
 * Builds the route list for fifteen video and device screens. Each call to routeList creates a new
 * list of ACTIVITY entries. Mp4Activity, the webrtc.offline OfflineActivity and the webrtc.live
 * LiveActivity each get two patterns. Two classes are named OfflineActivity and two are named
 * LiveActivity; one of each is imported, and the others are written with their full package names.
 * The complain-video entry passes 2, and every other entry passes Integer.MAX_VALUE.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.video.VideoRouter;
import com.vallenix.android.module.video.complain.ComplainCommentActivity;
import com.vallenix.android.module.video.complain.ComplainVideoActivity;
import com.vallenix.android.module.video.device.test.DeviceTestActivity;
import com.vallenix.android.module.video.dlna.DLNAControlActivity;
import com.vallenix.android.module.video.dlna.DLNASearchActivity;
import com.vallenix.android.module.video.refact.mp4.Mp4Activity;
import com.vallenix.android.module.video.refact.webrtc.explore.live.LiveActivity;
import com.vallenix.android.module.video.refact.webrtc.lottery.awrad.LotteryAwardActivity;
import com.vallenix.android.module.video.refact.webrtc.offline.OfflineActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_video implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> ret = new ArrayList<>();
        ret.add(new RouteMeta("/{keCourse}/episode/{episodeId}/play",
                Integer.MAX_VALUE, VideoRouter.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/ke/complain/comment",
                Integer.MAX_VALUE, ComplainCommentActivity.class, RouteMeta.Type.ACTIVITY));
        // This is the only entry in this file with 2 as the int argument.
        ret.add(new RouteMeta("/ke/complain/video",
                2, ComplainVideoActivity.class, RouteMeta.Type.ACTIVITY));
        // Mp4Activity is reached from two pattern shapes: this one under /mp4/player and the
        // replay pattern on the next entry. Both name keCourse and episodeId.
        ret.add(new RouteMeta("/mp4/player/{keCourse}/episode/{episodeId}",
                Integer.MAX_VALUE, Mp4Activity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/{keCourse}/video/replay/{episodeId}",
                Integer.MAX_VALUE, Mp4Activity.class, RouteMeta.Type.ACTIVITY));
        // The simple name OfflineActivity resolves to the imported refact.webrtc.offline class,
        // which this pattern and the lecture video pattern on the next entry both open.
        ret.add(new RouteMeta("/webrtc/offline/{kePrefix}/episode/{episodeId}",
                Integer.MAX_VALUE, OfflineActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/{kePrefix}/lecture/{bizId}/episode/{episodeId}/video",
                Integer.MAX_VALUE, OfflineActivity.class, RouteMeta.Type.ACTIVITY));
        // The explore OfflineActivity is written with its full package name because the simple
        // name is already bound to the webrtc.offline import.
        ret.add(new RouteMeta("/webrtc/offline/explore/{kePrefix}/episode/{episodeId}",
                Integer.MAX_VALUE, com.vallenix.android.module.video.refact.webrtc.explore.offline.OfflineActivity.class, RouteMeta.Type.ACTIVITY));
        // The simple name LiveActivity resolves to the imported explore.live class, not the
        // webrtc.live LiveActivity written out in full below. Changing the import would send this
        // path to the other class.
        ret.add(new RouteMeta("/webrtc/live/explore/{kePrefix}/episode/{episodeId}",
                Integer.MAX_VALUE, LiveActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/lottery/awards",
                Integer.MAX_VALUE, LotteryAwardActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/webrtc/live/{kePrefix}/episode/{episodeId}",
                Integer.MAX_VALUE, com.vallenix.android.module.video.refact.webrtc.live.LiveActivity.class, RouteMeta.Type.ACTIVITY));
        // The lecture live pattern and the webrtc live pattern above both open the fully qualified
        // webrtc.live LiveActivity, and both name kePrefix and episodeId.
        ret.add(new RouteMeta("/{kePrefix}/lecture/{bizId}/episode/{episodeId}/live",
                Integer.MAX_VALUE, com.vallenix.android.module.video.refact.webrtc.live.LiveActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/video/dlna/searching",
                Integer.MAX_VALUE, DLNASearchActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/video/dlna/control",
                Integer.MAX_VALUE, DLNAControlActivity.class, RouteMeta.Type.ACTIVITY));
        ret.add(new RouteMeta("/device/test",
                Integer.MAX_VALUE, DeviceTestActivity.class, RouteMeta.Type.ACTIVITY));
        return ret;
    }
}
