/*
 * Shows three pager pages (indices 0, 1, 2), each with its own indicator view, and labels the
 * screen with an area and job choice read from user settings. The starting page comes from the
 * "page" intent extra. Tapping the three headers and swiping both go through setPager, which moves
 * the pager and shows only the matching indicator. On create, if the network check passes, it
 * posts the user's id with the stored token and saves the returned boleId through the shared
 * editor. The chose button opens a job selection screen, and onResume rebuilds the label each time
 * the screen comes back to the front.
 */
package com.ixleno.rulh.bolebecome.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolebecome.ui.fragment.BoleFragmentJ;
import com.ixleno.rulh.bolebecome.ui.fragment.BoleFragmentL;
import com.ixleno.rulh.bolebecome.ui.fragment.BoleFragmentP;
import com.ixleno.rulh.bolemy.bean.GetBole;
import com.ixleno.rulh.publicinterface.view.JobSelectionActivity;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_bole_list)
public class BoleListActivity extends BaseActivity {
    @ViewInject(R.id.viewpager)
    private ViewPager viewpager;
    @ViewInject(R.id.view_p)
    private View view_p;
    @ViewInject(R.id.view_j)
    private View view_j;
    @ViewInject(R.id.view_l)
    private View view_l;
    /**
     * Pages in display order: index 0 is the P fragment, 1 the J fragment and 2 the L fragment.
     * setPager, the header click cases and the page listener all rely on this order.
     */
    List<Fragment> fragmentList;
    BoleFragmentP boleFragmentP;
    BoleFragmentJ boleFragmentJ;
    BoleFragmentL boleFragmentL;
    @ViewInject(R.id.name)
    private TextView name;
    private String names = "";
    private String page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        fragmentList = new ArrayList<Fragment>();
        boleFragmentP = new BoleFragmentP();
        boleFragmentJ = new BoleFragmentJ();
        boleFragmentL = new BoleFragmentL();
        fragmentList.add(boleFragmentP);
        fragmentList.add(boleFragmentJ);
        fragmentList.add(boleFragmentL);
        // The adapter and the listener are attached before setPager, so the starting index from
        // the intent is applied to a populated pager and the indicators match it.
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
        viewpager.setPageTransformer(true, new DefaultTransformer());
        viewpager.addOnPageChangeListener(new mViewPagerListener());
        // If the intent has no "page" extra, the value is 0, which opens the first page.
        setPager(getIntent().getIntExtra("page", 0));
        if (checkNetwork()) {
            String url = "https://ru.app.example/person/bole/getbole";
            RequestParams params = new RequestParams(url);
            params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
            params.addBodyParameter("humanId", SharedPrefer.getHumanId());
            x.http().post(params, new Callback.CacheCallback<String>() {
                @Override
                public boolean onCache(String result) {
                    // Returning false tells xUtils not to accept a cached body, so onSuccess
                    // receives the network response.
                    return false;
                }

                @Override
                public void onSuccess(String result) {
                    Log.e("getbole", result);
                    GetBole getBole = new Gson().fromJson(result, GetBole.class);
                    // State "0" means success, and only then is boleId written. commit writes it
                    // synchronously before the callback returns. Any other state is passed with
                    // its message to the shared error handler.
                    if (getBole.getState().equals("0")) {
                        editor.putString("boleId", getBole.getData().getBoleId());
                        editor.commit();
                    } else {
                        Error(getBole.getState(), getBole.getMsg());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.e("getbole", String.valueOf(ex.getMessage()));
                    ConnectFailed(ex.getMessage());
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    @Event({R.id.back, R.id.lin_l, R.id.lin_j, R.id.lin_p, R.id.chose})
    private void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lin_l:
                setPager(2);

                break;
            case R.id.lin_j:
                setPager(1);
                break;
            case R.id.lin_p:
                setPager(0);
                break;
            case R.id.chose:
                // The extra tells the selection screen which caller opened it. The screen is
                // started with request code 1.
                intent.setClass(context, JobSelectionActivity.class).putExtra("expectedWork", "BoleListActivity");
                startActivityForResult(intent, 1);

                break;

        }
    }

    /**
     * Moves the pager to the given index and makes exactly one of the three indicator views
     * visible. An index outside 0 to 2 still reaches setCurrentItem but leaves the indicators as
     * they were. Calling it again with the current index produces the same state, so the repeat
     * call that onPageSelected can make after setCurrentItem changes nothing.
     */
    public void setPager(int page) {
        if (viewpager != null) {
            viewpager.setCurrentItem(page);
        }
        switch (page) {
            case 0:
                view_p.setVisibility(View.VISIBLE);
                view_j.setVisibility(View.INVISIBLE);
                view_l.setVisibility(View.INVISIBLE);
                break;
            case 1:
                view_p.setVisibility(View.INVISIBLE);
                view_j.setVisibility(View.VISIBLE);
                view_l.setVisibility(View.INVISIBLE);
                break;
            case 2:
                view_p.setVisibility(View.INVISIBLE);
                view_j.setVisibility(View.INVISIBLE);
                view_l.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Serves the prebuilt fragment list by position. The page count is the list size, which is
     * three here.
     */
    class FragmentAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragments;

        public FragmentAdapter(FragmentManager fm, List<Fragment> mFragments) {
            super(fm);
            this.mFragments = mFragments;
        }

        @Override
        public Fragment getItem(int position) {

            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    private class mViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        /**
         * Keeps the indicators in step when the user swipes by routing the selected position
         * through setPager.
         */
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    setPager(0);
                    break;
                case 1:
                    setPager(1);
                    break;
                case 2:
                    setPager(2);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * The label is rebuilt in onResume so it shows any choice stored while the job selection
     * screen was in front. With no stored area, the fixed default area is used. With no
     * second-level name, the label is the area plus a fixed "all" suffix. Otherwise it joins all
     * three values, so area A with names B and C gives "A-B-C".
     */
    @Override
    protected void onResume() {
        super.onResume();
        String days2 = userSettings.getString("twoName2", "");
        String days3 = userSettings.getString("threeName2", "");
        String area = userSettings.getString("WorkAreaActivity", "");
        if (StringUtils.isEmpty(area)) {
            area = "西安";
        }
        if (StringUtils.isEmpty(days2)) {
            name.setText(area + "-全部");
        } else {
            name.setText(area + "-" + days2 + "-" + days3);
        }
    }
}
