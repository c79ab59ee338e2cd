/*
 * Shows a bole team's order summary for one month type above a single-page ViewPager.
 * onViewCreated reads the "data" argument as the month type and passes it, with type "0", to a
 * BoleT_one_Fragment page. It then posts the month type with the stored boleId to the ordersum
 * endpoint and fills the clinch amount, forecast amount and induction count from the reply.
 * setPager keeps the view_p, view_j and view_l indicators in step with the selected page, and both
 * the lin_p click and the page-change listener go through it.
 */
package com.ixleno.rulh.bolemy.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseFragment;
import com.ixleno.rulh.bolemy.bean.Ordersum;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.ChildViewPager;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_s)
public class BoleFragmentB extends BaseFragment {
    /**
     * Indicator under the first tab; setPager(0) makes it the only visible one of the three.
     */
    @ViewInject(R.id.view_p)
    private View view_p;

    @ViewInject(R.id.view_j)
    private View view_j;

    @ViewInject(R.id.view_l)
    private View view_l;

    @ViewInject(R.id.inductionNum)
    private TextView inductionNum;

    @ViewInject(R.id.forecastAmount)
    private TextView forecastAmount;

    @ViewInject(R.id.clinchAmount)
    private TextView clinchAmount;

    @ViewInject(R.id.viewpager)
    private ChildViewPager viewpager;
    /**
     * Pages handed to FragmentAdapter; it holds just the one BoleT_one_Fragment, so 0 is the only
     * valid page index.
     */
    List<Fragment> fragmentList;
    BoleT_one_Fragment boleRecomFinish;
    /**
     * Month type taken from the "data" argument; it stays null when the fragment has no arguments.
     */
    String mess=null;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
       Bundle arguments= getArguments();
        if (arguments != null ) {
            mess = arguments.getString("data");
        }
        Log.e("data",mess);

        fragmentList = new ArrayList<>();


        boleRecomFinish = new BoleT_one_Fragment();

        Bundle bundle_new = new Bundle();
        // The child page gets the same month type as the summary request, plus a fixed type "0".
        bundle_new.putString("monthType", mess);
        bundle_new.putString("type", "0");
        boleRecomFinish.setArguments(bundle_new);

        fragmentList.add(boleRecomFinish);

        // Using the child fragment manager ties the page fragments to this fragment's lifecycle
        // rather than the activity's.
        viewpager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragmentList));
        viewpager.setPageTransformer(true, new DefaultTransformer());
        viewpager.addOnPageChangeListener(new mViewPagerListener());



        showDialog("");
        RequestParams params = new RequestParams("https://app.example-service.example/person/bole/boleteam/ordersum");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        // boleId comes from userSettings, with "" when it is missing; both values are sent as form
        // body parameters, not JSON.
        params.addBodyParameter("boleId", userSettings.getString("boleId", ""));
        params.addBodyParameter("monthType", mess);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                Log.e("ordersum", result);

                Ordersum ordersum = new Gson().fromJson(result, Ordersum.class);
                // An empty amount string is shown as "0.00", while the induction count is shown
                // exactly as returned.
                clinchAmount.setText(ordersum.getData().getClinchAmount().isEmpty() ? "0.00" : ordersum.getData().getClinchAmount());
                forecastAmount.setText(ordersum.getData().getForecastAmount().isEmpty() ? "0.00" : ordersum.getData().getForecastAmount());
                inductionNum.setText(ordersum.getData().getInductionNum());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("ordersum", String.valueOf(ex.getMessage()));
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismissDialog();
            }
        });


    }

    /**
     * A FragmentStatePagerAdapter over a fixed list: getItem returns the prepared instance at that
     * position and getCount returns the list size.
     */
    class FragmentAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragments;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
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

    @Event(value = {R.id.lin_p
            ,R.id.lin_j, R.id.lin_l})
    private void onClick(View v){
        // Only lin_p has a case, which moves to page 0; lin_j and lin_l are bound but match no
        // case.
        switch (v.getId()){
            case R.id.lin_p:
               setPager(0);
                break;
        }
    }

    /**
     * The null check covers calls made before injection sets viewpager; the indicator state for
     * index 0 is updated either way.
     */
    public void setPager(int index) {
        if (viewpager != null) {
            viewpager.setCurrentItem(index);

        }
        if (index==0){
            view_p.setVisibility(View.VISIBLE);
            view_j.setVisibility(View.INVISIBLE);
            view_l.setVisibility(View.INVISIBLE);

        }

    }

    private class mViewPagerListener implements ViewPager.OnPageChangeListener {


        public void onPageScrollStateChanged(int arg0) {

        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        public void onPageSelected(int arg0) {

                // Landing on page 0 reapplies the indicator state through setPager.
                if (arg0 == 0) {
                    setPager(0);
                }


        }
    }

}
