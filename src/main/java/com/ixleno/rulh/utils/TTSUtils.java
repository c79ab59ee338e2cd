/*
 * Keeps one app-wide TextToSpeech engine that is created lazily and set to Chinese. speak starts
 * the engine if needed. Startup finishes asynchronously in onInit, so text given before then is
 * held in pendingText and spoken once onInit succeeds. release shuts the engine down and clears
 * the state, so a later speak starts afresh.
 */
package com.ixleno.rulh.utils;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.ixleno.rulh.RulhApplication;

import java.util.Locale;

/**
 * Reads push messages aloud with Android's TextToSpeech.
 */
public class TTSUtils implements TextToSpeech.OnInitListener {

    private static TTSUtils instance;
    private TextToSpeech textToSpeech;
    private boolean ready;
    private String pendingText;

    private TTSUtils() {
    }

    public static synchronized TTSUtils getInstance() {
        if (instance == null) {
            instance = new TTSUtils();
        }
        return instance;
    }

    /**
     * Starts the speech engine.
     */
    public void inits() {
        if (textToSpeech == null) {
            // Built on the application instance, so the engine is not tied to any one screen.
            textToSpeech = new TextToSpeech(RulhApplication.getInstance(), this);
        }
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(Locale.CHINA);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTSUtils", "language not supported");
            }
            // ready is set even when the language check fails; that case is only logged.
            ready = true;
            if (pendingText != null) {
                textToSpeech.speak(pendingText, TextToSpeech.QUEUE_FLUSH, null);
                pendingText = null;
            }
        } else {
            Log.e("TTSUtils", "init failed " + status);
        }
    }

    public void speak(String text) {
        if (textToSpeech == null) {
            inits();
        }
        // A later call before startup finishes replaces the held text, so only the newest text
        // waits.
        if (!ready) {
            pendingText = text; // spoken again once onInit reports the engine ready
        }
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    public void release() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
            ready = false;
            pendingText = null;
        }
    }
}
