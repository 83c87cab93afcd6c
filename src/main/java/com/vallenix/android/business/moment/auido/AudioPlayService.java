/*
 * Runs audio playback as a foreground service driven by start intents whose integer "type" extra
 * selects play, pause, resume, previous or next. onStartCommand forwards each command to the
 * shared player managers, then rebuilds a media-style notification whose buttons send the same
 * service intents back, so notification taps loop through onStartCommand again. A partial wake
 * lock is held from onCreate until onDestroy. The route table loaded in onCreate lets a tap on the
 * notification body open the current article's detail page.
 */
package com.vallenix.android.business.moment.auido;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ImageUtils;
import com.vallenix.android.business.moment.R;
import com.vallenix.android.router.model.RouteMeta;
import com.google.gson.Gson;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import unnamed.AudioPlayItem;
import unnamed.AudioPlayerManager;
import unnamed.MediaNotificationStyle;
import unnamed.RouteIntentBuilder;
import unnamed.RouteProvider;
import unnamed.RouteScanner;
import unnamed.Router;

public class AudioPlayService extends Service {
    public NotificationManager notificationManager;

    public PowerManager.WakeLock wakeLock = null;

    /**
     * Fixed nonzero id, so each startForeground call replaces the same notification instead of
     * adding another.
     */
    public int notificationId = -1000;
    /**
     * Kept across commands, so previous, next and unknown types re-post the last built
     * notification unchanged.
     */
    public Notification notification;
    /**
     * Filled once in onCreate and read whenever a notification is built.
     */
    public List<RouteMeta> routeList;

    /**
     * Creates at most one lock per service life; it is acquired without a timeout and held until
     * releaseWakeLock runs in onDestroy.
     */
    public final void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "vallenix::play_audio_lock_tag");
            wakeLock.acquire();
        }
    }

    /**
     * isStart picks the middle button: true shows Pause, false shows Play. With no current item
     * the notification gets only its icon and flags, with no title or buttons.
     */
    public final Notification buildNotification(boolean isStart) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(this, "fb_play_audio");
        }

        // NotificationCompat ignores the channel id on versions before O, so one builder call
        // serves all versions.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "fb_play_audio");
        builder.setVisibility(1);
        builder.setSmallIcon(R.drawable.moment_notify_icon);
        builder.setPriority(1);
        builder.setOngoing(true);

        AudioPlayItem audio = AudioPlayerManager.getInstance().getCurrentItem();
        if (audio != null) {
            Intent jumpIntent = createArticleIntent(audio.articleId, routeList);
            if (jumpIntent != null) {
                PendingIntent piJump = PendingIntent.getActivity(this, 0, jumpIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(piJump);
            }

            // Each service PendingIntent gets its own request code because extras are not part of
            // intent matching; with one shared code, FLAG_UPDATE_CURRENT would make every button
            // carry the last extra.
            PendingIntent piNext;
            Intent next = new Intent(this, AudioPlayService.class);
            next.putExtra("type", 5);
            piNext = PendingIntent.getService(this, 1, next, PendingIntent.FLAG_UPDATE_CURRENT);

            PendingIntent piPrevious;
            Intent preview = new Intent(this, AudioPlayService.class);
            preview.putExtra("type", 4);
            piPrevious = PendingIntent.getService(this, 2, preview, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent piPause;
            Intent pause = new Intent(this, AudioPlayService.class);
            pause.putExtra("type", 2);
            piPause = PendingIntent.getService(this, 3, pause, PendingIntent.FLAG_UPDATE_CURRENT);
            Intent resume = new Intent(this, AudioPlayService.class);
            resume.putExtra("type", 3);
            PendingIntent piPlay = PendingIntent.getService(this, 4, resume, PendingIntent.FLAG_UPDATE_CURRENT);
            // The order of addAction fixes the indexes used below: 0 previous, 1 pause or play, 2
            // next.
            builder.addAction(R.drawable.moment_notify_pre, "Previous", piPrevious);
            if (isStart) {
                builder.addAction(R.drawable.moment_notify_pause, "Pause", piPause);
            } else {
                builder.addAction(R.drawable.moment_notify_play, "Play", piPlay);
            }
            builder.addAction(R.drawable.moment_notify_next, "Next", piNext);
            MediaNotificationStyle mediaStyle = new MediaNotificationStyle();
            // Shows all three actions when the notification is collapsed.
            mediaStyle.setShowActionsInCompactView(0,1,2);
            Bitmap bg = ImageUtils.getBitmap(R.drawable.moment_notify_bg);
            builder.setStyle(mediaStyle);
            builder.setContentTitle(audio.audio.getName());
            builder.setColor(getResources().getColor(R.color.moment_636E92));
            builder.setLargeIcon(bg);
        }
        return builder.build();
    }

    /**
     * Returns null when no loaded route matches the path, and the notification then gets no tap
     * action. Example: articleId 42 gives "/moment/article/detail/42".
     */
    public final Intent createArticleIntent(long articleId, List<RouteMeta> routeList) {
        String path = String.format("/moment/article/detail/%s", articleId);
        RouteMeta routeMeta = Router.findRouteMeta(path, routeList);
        if (routeMeta == null) {
            return null;
        }
        return RouteIntentBuilder.buildIntent(this, URI.create(path), routeMeta);
    }

    /**
     * Instantiates each class found in the route package through its public no-arg constructor and
     * keeps routes only from RouteProvider instances. Any exception ends the whole scan, returning
     * just the routes gathered before it.
     */
    public final List<RouteMeta> loadRouteList() {
        List<RouteMeta> list = new ArrayList<>();
        try {
            for (String name : RouteScanner.scanClassNames(this, "com.vallenix.android.router.route")) {
                Object routeProvider = Class.forName(name).getConstructor().newInstance();
                if (!(routeProvider instanceof RouteProvider)) {
                    continue;
                }
                List<RouteMeta> routes = ((RouteProvider) routeProvider).routeList();
                list.addAll(routes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        acquireWakeLock();
        // Route scanning runs once per service instance, on the main thread during creation.
        routeList = loadRouteList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // true removes the notification together with the foreground state.
        stopForeground(true);
        releaseWakeLock();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing extra gives -1, which matches no case; the existing notification, if any, is
        // simply re-posted.
        int type = intent.getIntExtra("type", -1);
        switch (type) {
            case 1:
                // Type 1 carries the item as JSON in "audioWrapper" and a start position in
                // "breakPoint", which defaults to 0.
                Gson gson = new Gson();
                String audioWrapperJson = intent.getStringExtra("audioWrapper");
                AudioPlayItem audio = gson.fromJson(audioWrapperJson, AudioPlayItem.class);
                int breakPoint = intent.getIntExtra("breakPoint", 0);
                AudioPlayerManager.getInstance().play(this, audio, breakPoint);
                break;
            case 2:
                AudioPlayerManager.getInstance().pause();
                break;
            case 3:
                AudioPlayerManager.getInstance().resume();
                break;
            case 4:
                // The callback leaves foreground state but keeps the notification, and runs only
                // when the neighbor load fails or finds nothing to play.
                AudioRepeatPlayManager.getInstance().playPreviousWithCallback(AudioPlayerManager.getInstance().getCurrentItem(), () -> stopForeground(false));
                break;
            case 5:
                AudioRepeatPlayManager.getInstance().playNextWithCallback(AudioPlayerManager.getInstance().getCurrentItem(), () -> stopForeground(false));
                break;
        }
        // Play and resume show a Pause button and pause shows Play; previous and next reuse the
        // last notification.
        if (type == 1 || type == 3) {
            notification = buildNotification(true);
        } else if (type == 2) {
            notification = buildNotification(false);
        }
        // Calling startForeground again both keeps the service in the foreground and updates the
        // visible notification.
        if (notification != null) {
            startForeground(notificationId, notification);
        }
        // After pause the service stops being foreground, while false keeps the Play notification
        // on screen.
        if (type == 2) {
            stopForeground(false);
        }
        // The system does not recreate the service after killing it unless new start intents are
        // pending.
        return START_NOT_STICKY;
    }

    @TargetApi(26)
    public void createNotificationChannel(Context context, String channelId) {
        notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only by start intents.
        return null;
    }

    public final void releaseWakeLock() {
        // Nulling the field lets a later acquireWakeLock create a fresh lock.
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }
}
