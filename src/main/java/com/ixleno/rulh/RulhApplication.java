/*
 * Initializes xUtils at process start and follows activity lifecycles to hold the activity most
 * recently resumed. Any code can read that activity through getInstance().getCurrentActivity().
 */
package com.ixleno.rulh;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.xutils.x;

/**
 * Starts xUtils and keeps the activity in front, on which push dialogs are shown.
 */
public class RulhApplication extends Application {

    private static RulhApplication instance;
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, so getInstance returns null only before the Application has been
        // created.
        instance = this;
        // xUtils has to be initialized before any x.http, x.image or x.view call made by the
        // screens.
        x.Ext.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The most recent resume wins: when B resumes over A, B becomes current.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The field is cleared only when the destroyed activity is the tracked one. If A
                // is destroyed after B resumed, B stays current.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public static RulhApplication getInstance() {
        return instance;
    }

    /**
     * @return the activity last resumed, or null once it is destroyed
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
