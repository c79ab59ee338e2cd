package com.ixleno.rulh.news;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.news.ui.JobSearchNewsActivity;
import com.ixleno.rulh.news.ui.MessageCenterActivity;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Steps the message tests share: the way in from the home screen, list rows, the server as another user. */
final class News {
    private News() {
    }

    /** The home screen's message icon, as the logged-in user taps it. */
    static MessageCenterActivity centre(MainActivity main) {
        AppRun.pause();
        main.findViewById(R.id.shouyeqzxiaoxi).performClick();
        return AppRun.next(main, MessageCenterActivity.class);
    }

    /** The seeded account's job-search messages, from the home screen. */
    static JobSearchNewsActivity jobNews() {
        MessageCenterActivity centre = centre(LogIn.asSeeded());
        AppRun.pause();
        centre.findViewById(R.id.qiuzhixiaoxi).performClick();
        return AppRun.next(centre, JobSearchNewsActivity.class);
    }

    /** Taps a tab of the job-search messages and returns its list once the tab's fragment is in. */
    static ListView tab(JobSearchNewsActivity news, int tabId) {
        news.findViewById(tabId).performClick();
        AppRun.idle(10);
        return shown(news);
    }

    /** The list of the tab showing now. */
    static ListView shown(JobSearchNewsActivity news) {
        AppRun.waitUntil("the tab", () -> news.getSupportFragmentManager().findFragmentById(R.id.fl_content) != null
                && news.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView() != null);
        return news.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView().findViewById(R.id.be_viewed);
    }

    /** Waits until a row of the list shows this text; returns that row's view (made by the list's adapter). */
    static View row(ListView list, String text) {
        AppRun.waitUntil("a row with " + text, () -> find(list, text) >= 0);
        return view(list, find(list, text));
    }

    /** The position of the first row showing this text, or -1. */
    static int find(ListView list, String text) {
        ListAdapter a = list.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            if (has(a.getView(i, null, list), text)) {
                return i;
            }
        }
        return -1;
    }

    static View view(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Whether a TextView under the view shows this text (as part of its text). */
    static boolean has(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lets the app place phone calls (the user allowed it). */
    static void allowCalls() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /**
     * This user asks bole 李伯乐 (boleId 1) for help; he accepts, and recommends the user to the job, all through
     * the server as the two users' screens do it.
     */
    static void helpedAndRecommended(String phone, String jobWanfedId) {
        String me = LogIn.token(phone, LogIn.PASSWORD);
        String humanId = data(LogIn.post("/human/basic/personal/get", me, "")).get("humanId").getAsString();
        String resume = data(LogIn.post("/person/skillbasic/skill/get", me, "")).get("personJobId").getAsString();
        data(LogIn.post("/person/job/bole/help", me, "boleId=1"));
        String bole = LogIn.token("13900000000", "inviter2024");
        String helpId = "";
        for (JsonElement h : data(LogIn.post("/person/bole/helpnum", bole, "pageNumber=1")).getAsJsonArray("content")) {
            if (humanId.equals(h.getAsJsonObject().get("humanId").getAsString())) {
                helpId = h.getAsJsonObject().get("boleHelpId").getAsString();
            }
        }
        data(LogIn.post("/person/bole/isnothelp", bole, "boleHelpId=" + helpId + "&boleAccept=1"));
        data(LogIn.post("/person/wanfed/boleanswer/put", bole, "jobWanfedId=" + jobWanfedId + "&personJobId=" + resume));
    }

    /** A reply's data, checking that its state is "0". */
    static JsonObject data(String reply) {
        JsonObject o = new JsonParser().parse(reply).getAsJsonObject();
        if (!"0".equals(o.get("state").getAsString())) {
            throw new AssertionError(reply);
        }
        return o.get("data").isJsonObject() ? o.getAsJsonObject("data") : new JsonObject();
    }
}
