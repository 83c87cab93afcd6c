/*
 * Records one voice clip from the microphone and returns it to the calling screen. A single button
 * toggles: with no recorder it asks for the microphone permission and then starts recording into a
 * new .m4a file under the cache directory; with a recorder it stops, releases it and finishes with
 * RESULT_OK carrying the path and the duration in milliseconds. The recorder field is the shared
 * state that decides which branch a tap takes. A main-thread handler refreshes the elapsed mm:ss
 * label once a second while recording, and onDestroy releases a recorder still running when the
 * screen closes without a second tap.
 */
package com.vallenix.android.module.interview_qa.teacher.audiorecord;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.interview_qa.databinding.AudioRecordActivityBinding;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.io.File;

import unnamed.PermissionRequest;
import unnamed.SecondsFormatUtils;
import unnamed.ToastUtils;

/**
 * Records one voice comment for a correction. The first tap starts recording, the second stops
 * it and hands the file and its length (ms) back as "audio.record.file.path" and
 * "audio.record.time".
 */
@Route({"/mnms/audio/record"})
public class AudioRecordActivity extends BaseActivity {

    @RequestParam
    public String title;

    public AudioRecordActivityBinding binding;
    public MediaRecorder recorder;
    public String filePath;
    public long startTime;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Computes whole seconds since startTime, so 2,999 ms shows as 2 seconds, then reposts itself
    // every 1000 ms until removeCallbacks stops the loop.
    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long seconds = (System.currentTimeMillis() - startTime) / 1000;
            binding.time.setText(SecondsFormatUtils.formatMmSs((int) seconds));
            handler.postDelayed(this, 1000L);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AudioRecordActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(title);
        binding.time.setText(SecondsFormatUtils.formatMmSs(0));
        binding.tip.setText("点击开始录音");
        binding.playBtn.setOnClickListener(v -> {
            // The recorder stays non-null only while a recording runs: the failure path in
            // startRecord, stopRecord and onDestroy all reset it to null.
            if (recorder == null) {
                PermissionRequest request = PermissionRequest.with(this);
                request.permissions(Manifest.permission.RECORD_AUDIO);
                request.request(granted -> {
                    if (granted) {
                        startRecord();
                    } else {
                        ToastUtils.show("录音需要麦克风权限，请在设置中开启");
                    }
                });
            } else {
                stopRecord();
            }
        });
    }

    public final void startRecord() {
        File dir = new File(getCacheDir(), "audio_record");
        dir.mkdirs();
        // The current time in milliseconds names the file, so each recording gets its own file in
        // the audio_record cache folder.
        filePath = new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            ToastUtils.show("录音失败");
            return;
        }
        // startTime is taken only after start succeeds, so the label and the returned duration
        // count from the moment recording began.
        startTime = System.currentTimeMillis();
        binding.tip.setText("点击结束录音");
        handler.post(ticker);
    }

    public final void stopRecord() {
        handler.removeCallbacks(ticker);
        // Measured before stop is called; for example, a start at 10,000 ms and a tap at 13,500 ms
        // give 3,500 ms.
        long duration = System.currentTimeMillis() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any sound was taken; the caller rejects the short recording.
            duration = 0;
        }
        recorder.release();
        recorder = null;
        Intent data = new Intent();
        data.putExtra("audio.record.file.path", filePath);
        data.putExtra("audio.record.time", duration);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onDestroy() {
        // Removing the ticker keeps it from writing to the binding after the screen is gone.
        handler.removeCallbacks(ticker);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
