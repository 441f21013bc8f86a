/*
 * Speaks a countdown aloud. startTimeDown stores the starting number and the callback, then
 * restarts a java.util.Timer. Each tick stops any current speech and speaks the current number
 * through SynthVoiceHelper, then counts down by one. After it speaks 1, the timer cancels itself
 * and calls timeOver on the timer's thread.
 */
package com.pelnemex.wolfmankiller.voice.util;

import com.pelnemex.wolfmankiller.voice.SynthVoiceHelper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 播放时间的工具类
 */
public class SpeakTime {
    private Timer mSpeakTimer;
    /**
     * nowTime is volatile because startTimeDown writes it on the caller's thread, while the Timer
     * thread reads and decrements it.
     */
    private volatile int nowTime;
    TimerOverCallback mCallback;

    public interface TimerOverCallback {
        void timeOver();
    }

    /**
     * 开始TTS
     */
    private void startSpeakTimer() {
        if (mSpeakTimer == null) {
            mSpeakTimer = new Timer();
            // The first tick runs at once and later ticks follow every 1000 ms. With time 3 it
            // speaks "3", "2" and "1" at 0 s, 1 s and 2 s, then calls timeOver.
            mSpeakTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    SynthVoiceHelper.getInstance().stop();
                    SynthVoiceHelper.getInstance().speak(nowTime + "");
                    if (nowTime == 1) {
                        stopSpeakTimer();
                        if (mCallback != null) {
                            mCallback.timeOver();
                        }
                        return;
                    }
                    nowTime--;
                }
            }, 0, 1000);
        }
    }

    /**
     * 取消TTS
     */
    public synchronized void stopSpeakTimer() {
        if (mSpeakTimer != null) {
            mSpeakTimer.cancel();
            mSpeakTimer = null;
        }
    }

    public synchronized void startTimeDown(int time, TimerOverCallback callback) {
        nowTime = time;
        mCallback = callback;
        // Stopping first cancels any countdown in progress, so a restart counts from the new time
        // and does not run two timers at once. startSpeakTimer creates a timer only when the field
        // is null.
        stopSpeakTimer();
        startSpeakTimer();
    }
}
