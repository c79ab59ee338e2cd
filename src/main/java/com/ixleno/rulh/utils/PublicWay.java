package com.ixleno.rulh.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities that add themselves here can be finished together (exit, or closing a flow).
 */
public class PublicWay {
    public static List<Activity> activityList = new ArrayList<Activity>();
}
