/*
 * Shows two partner fragments as swipeable pages in a ViewPager, with an indicator view under each
 * tab. onCreate gives each fragment a "data" argument holding its own page index as a string, then
 * sets up the adapter, transformer and page listener. It opens the page from the "page" intent
 * extra, which defaults to 0. setPager keeps the pager position and the visible indicator
 * together, whether a tab is tapped, a page is swiped or the screen first opens.
 */
package com.ixleno.rulh.bolemy.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.news.ui.fragment.BoleMore1Fragment;
import com.ixleno.rulh.news.ui.fragment.BoleMore2Fragment;
import com.ixleno.rulh.utils.PublicWay;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_more)
public class BoleMoreActivity extends BaseActivity {
    @ViewInject(R.id.view_p)
    private View view_p;
    @ViewInject(R.id.view_j)
    private View view_j;
    @ViewInject(R.id.viewpager)
    private ViewPager viewpager;
    BoleMore1Fragment boleFragmentB;
    BoleMore2Fragment boleFragmentS;
    List<Fragment> fragmentList;
    @ViewInject(R.id.title_biaoti)
    TextView title_biaoti;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        title_biaoti.setText("伯乐合伙人");
        fragmentList = new ArrayList<>();
        boleFragmentB = new BoleMore1Fragment();
        // Each fragment's "data" string equals its index in fragmentList: "0" for this one and "1"
        // for the second.
        Bundle args1 = new Bundle();
        args1.putString("data","0");
        boleFragmentB.setArguments(args1);
        boleFragmentS = new BoleMore2Fragment();
        Bundle args2 = new Bundle();
        args2.putString("data","1");
        boleFragmentS.setArguments(args2);
        fragmentList.add(boleFragmentB);
        fragmentList.add(boleFragmentS);
        // The adapter uses this list as is, so index 0 is BoleMore1Fragment under lin_p and
        // view_p, and index 1 is BoleMore2Fragment under lin_j and view_j.
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),fragmentList));
        viewpager.setPageTransformer(true, new DefaultTransformer());
        viewpager.addOnPageChangeListener(new mViewPagerListener());
        setPager(getIntent().getIntExtra("page",0));
    }

    /**
     * Returns the fragments built in onCreate by position, with a count equal to the list size,
     * two here.
     */
    class FragmentAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> mFragments;

        public FragmentAdapter(FragmentManager fm,List<Fragment> fragments) {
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
    /**
     * lin_p opens page 0, lin_j opens page 1, and back closes the screen; none of them goes
     * through a fast-click check. The bangzhu id also reaches this method but matches no case, so
     * its tap does nothing here.
     */
    @Event({R.id.back,R.id.lin_j,R.id.lin_p,R.id.bangzhu})
    private void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.lin_p:
                setPager(0);
                break;
            case R.id.lin_j:
                setPager(1);
                break;
        }
    }
    /**
     * Moves the pager to flag and shows only the matching indicator for 0 or 1. Any other flag
     * leaves the indicators unchanged.
     */
    public void setPager(int flag) {
        if (viewpager != null) {
            viewpager.setCurrentItem(flag);
        }
        switch (flag) {
            case 0:
                view_p.setVisibility(View.VISIBLE);
                view_j.setVisibility(View.INVISIBLE);
                break;
            case 1:
                view_p.setVisibility(View.INVISIBLE);
                view_j.setVisibility(View.VISIBLE);
                break;
        }
    }
    private class mViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Routes swipes into setPager so the indicator follows the page the user lands on.
         */
        @Override
        public void onPageSelected(
                int arg0) {
            switch (arg0) {
                case 0:
                    setPager(0);
                    break;
                case 1:
                    setPager(1);
                    break;
            }

        }
    }
}
