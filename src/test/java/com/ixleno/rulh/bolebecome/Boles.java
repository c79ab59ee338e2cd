/*
 * Test helpers for the bole-hall tests. `quick` posts a multipart quick recommendation straight to
 * the server under a given phone's login token, and fails the test unless the reply carries state
 * "0". The other helpers work on screens already shown: `rows` waits for a list to fill, `row`
 * builds one row view, `text` reads a text view, and `pull` feeds a refresh layout a drag gesture.
 */
package com.ixleno.rulh.bolebecome;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.login.LogIn;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Users for the bole-hall tests, made through the stand-in server, and small looks at list screens. */
final class Boles {

    /**
     * No instances are made; every member is a static helper.
     */
    private Boles() {
    }

    /** A quick recommendation made straight through the server (multipart, as BoleToHelpActivity sends it). */
    static void quick(String phone, String jobWanfedId, String name, String candidatePhone) {
        try {
            // The boundary ends in `nanoTime`, so each request gets its own separator, distinct
            // from the field values it wraps.
            String boundary = "----bolehall" + System.nanoTime();
            StringBuilder sb = new StringBuilder();
            // Fixed candidate details. Only the job, the name and the candidate phone vary between
            // calls.
            String[][] fields = {{"jobWanfedId", jobWanfedId}, {"name", name}, {"sex", "0"}, {"bornDate", "1996年05月01日"},
                {"ifNot", "0"}, {"diplomaId", "7"}, {"workYear", "2018年07月01日"}, {"resumeName", "简历.pdf"}, {"phone", candidatePhone}};
            // Each field becomes one part: a "--boundary" line, its Content-Disposition header, a
            // blank line, then the value and CRLF.
            for (String[] f : fields) {
                sb.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(f[0])
                        .append("\"\r\n\r\n").append(f[1]).append("\r\n");
            }
            // The small PDF body goes in as the `resumeFile` part. The boundary followed by "--"
            // closes the body, and without it the parts are not terminated.
            sb.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"resumeFile\"; filename=\"cv.pdf\"\r\n")
                    .append("Content-Type: application/pdf\r\n\r\n%PDF-1.4 cv\r\n--").append(boundary).append("--\r\n");
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://api.example/bolefast/fast/add/v4").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // The token of `phone` decides which bole the recommendation is credited to.
            c.setRequestProperty("baseTokenInfo", LogIn.token(phone));
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // The body is sent as UTF-8 bytes, so the Chinese values reach the server in UTF-8.
            c.getOutputStream().write(sb.toString().getBytes("UTF-8"));
            // With the "\A" delimiter the Scanner returns the whole response as one token. An
            // empty body yields "".
            try (java.util.Scanner s = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                String reply = s.hasNext() ? s.next() : "";
                // A reply counts as success only when it contains "state":"0". Any other reply
                // fails the test with its full text.
                if (!reply.contains("\"state\":\"0\"")) {
                    throw new AssertionError(reply);
                }
            }
        } catch (java.io.IOException e) {
            // `HttpURLConnection` throws `IOException` on error statuses when the response is
            // read. Those, and network failures, become test failures here.
            throw new AssertionError(e);
        }
    }

    /** Waits until the list shows at least n rows. */
    static void rows(ListView list, int n) {
        // The adapter may still be null before the data arrives, so the check tests for null
        // before counting. An adapter with more than n rows also passes.
        AppRun.waitUntil(n + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() >= n);
    }

    /** The row view at position (made by the list's adapter). */
    static View row(ListView list, int position) {
        // A null convertView makes the adapter inflate a fresh row that is not attached to the
        // list. The position must be below the adapter count.
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Throws if the id is absent under `root` or is not a `TextView`.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Pulls the refresh layout down (refresh) or up (load more), as a finger would. */
    static void pull(ViewGroup layout, boolean down) {
        // All three events share this down time, so the layout handles them as one gesture.
        long t = android.os.SystemClock.uptimeMillis();
        // The drag starts at y 500. Down ends at 900, 400 px lower; up ends at 100, 400 px higher.
        float to = down ? 900 : 100;
        // Events go straight to `onTouchEvent` in the order down, move at +50 ms, up at +100 ms,
        // which mimics a finger.
        layout.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 500, 0));
        layout.onTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, to, 0));
        layout.onTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, to, 0));
    }
}
