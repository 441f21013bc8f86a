package com.pelnemex.wolfmankiller.voice;

import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.pelnemex.wolfmankiller.GlobalApplication;

import java.util.Locale;

/**
 * Speaks the game's prompts through Android's TextToSpeech, one after another. When an utterance
 * finishes, the handler set last gets a message with what 0 whose text holds
 * "播放结束回调, 序列号:" and the utterance id.
 */
public class SynthVoiceHelper {
    private static SynthVoiceHelper sInstance;

    private final TextToSpeech mTextToSpeech;
    private Handler mHandler;

    public static synchronized SynthVoiceHelper getInstance() {
        if (sInstance == null) {
            sInstance = new SynthVoiceHelper();
        }
        return sInstance;
    }

    private SynthVoiceHelper() {
        mTextToSpeech = new TextToSpeech(GlobalApplication.getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    mTextToSpeech.setLanguage(Locale.CHINA);
                }
            }
        });
        mTextToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                Handler handler = mHandler;
                if (handler != null) {
                    handler.obtainMessage(0, "播放结束回调, 序列号:" + utteranceId).sendToTarget();
                }
            }

            @Override
            public void onError(String utteranceId) {
            }
        });
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void speak(String text) {
        speak(text, null);
    }

    /**
     * Queues text after what is being spoken; utteranceId comes back in the finished message.
     */
    public void speak(String text, String utteranceId) {
        mTextToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId);
    }

    /**
     * Stops speaking and drops everything queued.
     */
    public void stop() {
        mTextToSpeech.stop();
    }
}
