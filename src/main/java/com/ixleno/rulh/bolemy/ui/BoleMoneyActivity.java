/*
 * Shows two commission lists as swipeable pages in a ViewPager, with an indicator view under each
 * tab header. onCreate builds both fragments and attaches the adapter, a page transformer and a
 * page listener. It then opens the page named by the "page" intent extra, which defaults to 0.
 * setPager is the one place that moves the pager and switches the indicators, and it is reached
 * from tab taps, from swipes through the listener and from start-up, so the lit tab and the
 * visible page stay in step.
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
import com.ixleno.rulh.bolemy.ui.fragment.BoleMoneyFinishFragment;
import com.ixleno.rulh.bolemy.ui.fragment.BoleMoneyIngFragment;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_bole_money)
public class BoleMoneyActivity extends BaseActivity {
    @ViewInject(R.id.view_p)
    private View view_p;
    @ViewInject(R.id.view_j)
    private View view_j;
    @ViewInject(R.id.viewpager)
    private ViewPager viewpager;
    BoleMoneyIngFragment boleMoneyIngFragment;
    BoleMoneyFinishFragment boleMoneyFinishFragment;
    List<Fragment> fragmentList;
    @ViewInject(R.id.title_biaoti)
    private TextView title_biaoti;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        title_biaoti.setText("我的佣金");
        fragmentList = new ArrayList<>();
        boleMoneyIngFragment = new BoleMoneyIngFragment();
        boleMoneyFinishFragment = new BoleMoneyFinishFragment();
        fragmentList.add(boleMoneyIngFragment);
        fragmentList.add(boleMoneyFinishFragment);
        // The adapter holds this same list, so the order above fixes the page indices that
        // setPager uses: 0 is BoleMoneyIngFragment and 1 is BoleMoneyFinishFragment.
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),fragmentList));
        viewpager.setPageTransformer(true, new DefaultTransformer());
        viewpager.addOnPageChangeListener(new mViewPagerListener());
        // This runs after the adapter is set so that setCurrentItem has pages to move to; an extra
        // of 1 opens the second page and shows view_j.
        setPager(getIntent().getIntExtra("page",0));
    }

    /**
     * Hands out the pre-built fragments by position, and getCount follows the list size, here 2.
     * getItem always returns the instance stored in the list.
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
    @Event({R.id.back,R.id.lin_j,R.id.lin_p})
    private void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                // Back and both tabs act only when Check.isFastClick() returns true; otherwise the
                // tap is dropped.
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.lin_p:
                if (!Check.isFastClick()) {
                    return;
                }
                setPager(0);
                break;
            case R.id.lin_j:
                if (!Check.isFastClick()) {
                    return;
                }
                setPager(1);
                break;
        }
    }
    /**
     * flag is a page index. A value other than 0 or 1 still goes to setCurrentItem but leaves both
     * indicators as they were. The null check covers only the pager, not the indicator views.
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
         * Feeds swipes back into setPager so the indicators follow the page the user lands on; the
         * setCurrentItem call inside then targets the page that is already selected.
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
