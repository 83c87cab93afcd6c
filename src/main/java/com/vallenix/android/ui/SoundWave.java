/*
 * Draws an animated sine wave whose height follows an input level. Callers set the level through
 * setVolume or setAmplitudeLevel. On each frame onDraw advances the phase, turns the level into a
 * pixel amplitude, fills the points array and strokes it as a curve, then invalidates itself so
 * the next frame follows.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import unnamed.DensityUtils2;

public class SoundWave extends View {

    public float amplitude;
    public float xScale;
    public float phase;
    public float angularStep;
    public float screenWidth;
    public float wavelength;
    /**
     * At density 3 the two bounds come to 15 and 105 pixels; the lower bound applies only while
     * minAmplitudeEnabled is true.
     */
    public final float minAmplitude = dpToPx(5);

    public boolean minAmplitudeEnabled;

    public final float maxAmplitude = dpToPx(35);
    public int amplitudeLevel = 0;

    public int waveColor = Color.parseColor("#3C7CFC");
    public int strokeWidth = DensityUtils2.dp2px(0.5F);

    public float[] points;
    public Path path;
    public Paint paint;
    public DisplayMetrics displayMetrics;

    public SoundWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取系统分辨率衡量绘制范围
        displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // 参数初始化
        xScale = 1;
        phase = 0;

        minAmplitudeEnabled = true;
        amplitude = minAmplitude;
        // One and a half cycles span the screen width. At 1080 pixels the wavelength is 720 and
        // each point advances the angle by 2π/720 radians, with one point per pixel when xScale is
        // 1.
        wavelength = screenWidth / 1.5F;
        angularStep = (float) (2 * Math.PI) / wavelength * xScale;
        //float[] points在updateWave（）方法中用于装载绘制的数据点
        points = new float[(int) (screenWidth / xScale)];

        path = new Path();

        //paint.setAntiAlias(true)抗锯齿
        //paint.setStyle(Paint.Style.STROKE)设置样式为只有描边
        //paint.setStrokeJoin(Paint.Join.ROUND)设置描边转角处的样式为圆角
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(waveColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * 更新波点
     */
    public void updateWave() {
        double phaseStep = 0.2;
        // Moving the start angle by 0.2 radians per frame shifts the wave sideways from frame to
        // frame.
        phase += phaseStep;

        getAmplitudeValue();

        // 从当前相位开始，逐点累加角度步长
        float angle = phase;
        for (int i = 0; i < points.length; i++) {
            points[i] = (float) Math.sin(angle) * amplitude;
            angle += angularStep;
        }
    }

    //用来取消波最小振幅
    public void disableMinAmplitude(){
        minAmplitudeEnabled = false;
    }

    public final int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 5dp at density
        // 2.75 is 13.75 and becomes 14.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 绘制声波
     * @param canvas 画板
     */
    public void drawWave(Canvas canvas) {
        int centerY = getHeight() / 2;

        // Points are offsets from the vertical center. Each quadratic segment uses an odd-indexed
        // point as its control and the next even-indexed point as its end.
        path.moveTo(0, centerY + points[0]);

        for (int i = 1; i < points.length - 1; i += 2) {
            path.quadTo(i * xScale, centerY + points[i], (i + 1) * xScale, centerY + points[i + 1]);
        }

        //画板绘制声波Path
        canvas.drawPath(path, paint);

        //清除Path轨迹
        path.reset();
    }

    /**
     * 设置音量
     * @param normalizedVolume 归一化音量值（0~1）
     */
    public void setVolume(float normalizedVolume) {
        // Maps a 0-to-1 volume onto levels 0 to 30; for example, 0.5 becomes 15.
        setAmplitudeLevel((int) (normalizedVolume * 30.0F));
    }

    /**
     * 设置声音级别
     * @param audioSourceLevel 音频源级别
     */
    public void setAmplitudeLevel(int audioSourceLevel) {
        amplitudeLevel = audioSourceLevel;
    }

    /**
     * 声音级别（面板级别）转成振幅（像素）
     */
    public void getAmplitudeValue() {
        int displaySoundAmplitudeLevel = 30;
        float amplitudeConversionValue = (maxAmplitude / displaySoundAmplitudeLevel);
        // The level is capped at 30 and written back. At density 3 each level adds 3.5 pixels, so
        // level 15 gives 52.5 and level 1 is raised to the 15-pixel floor.
        if(amplitudeLevel > displaySoundAmplitudeLevel){
            amplitudeLevel = displaySoundAmplitudeLevel;
        }
        amplitude = amplitudeConversionValue * amplitudeLevel;
        if(amplitude < minAmplitude && minAmplitudeEnabled){
            amplitude = minAmplitude;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 1.声波更新
        updateWave();
        // 2.声波绘制
        drawWave(canvas);
        // 3.绘制区域刷新
        invalidate();
    }

    /**
     * 设置声波的颜色
     * @param color 颜色值，例如 Color.RED
     */
    public void setSoundWaveColor(int color){
        waveColor = color;
        paint.setColor(waveColor);
    }

    /**
     * 设置画笔宽度
     * @param strokeWidth 像素值
     */
    public void setSoundWaveStrokeWidth(int strokeWidth){
        this.strokeWidth = strokeWidth;
        paint.setStrokeWidth(this.strokeWidth);
    }
}
