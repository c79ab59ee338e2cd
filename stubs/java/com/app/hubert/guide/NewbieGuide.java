// Stand-in for NewbieGuide (com.app.hubert.guide, not served by any registry): shows a series of guide pages
// over an activity, one after another, once per label (remembered in the "NewbieGuide" preferences).
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;
        private boolean alwaysShow;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder alwaysShow(boolean b) {
            this.alwaysShow = b;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public void show() {
            SharedPreferences prefs = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
            if ((!alwaysShow && prefs.getBoolean(label, false)) || pages.isEmpty()) {
                return;
            }
            prefs.edit().putBoolean(label, true).apply();
            final ViewGroup content = activity.findViewById(android.R.id.content);
            content.post(new Runnable() {
                @Override
                public void run() {
                    showPage(content, 0);
                }
            });
        }

        private void showPage(final ViewGroup content, final int index) {
            final View[] overlay = new View[1];
            overlay[0] = pages.get(index).createOverlay(activity, new Runnable() {
                @Override
                public void run() {
                    content.removeView(overlay[0]);
                    if (index + 1 < pages.size()) {
                        showPage(content, index + 1);
                    }
                }
            });
            content.addView(overlay[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
