/*
 * Shows a two-tab team orders screen, with each tab holding its own BoleFragmentB. The fragments
 * differ only in their "data" argument, "0" or "1", and a FragmentStatePagerAdapter serves them to
 * the ViewPager. Tapping a tab header and swiping both go through setPager, which moves the pager
 * and shows the matching indicator view, so the indicator always follows the current page.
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
import com.ixleno.rulh.bolemy.ui.fragment.BoleFragmentB;
import com.ixleno.rulh.utils.PublicWay;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_team_order_activity)
public class TeamOrderActivity extends BaseActivity {


    @ViewInject(R.id.viewpager)
    private ViewPager viewpager;

    @ViewInject(R.id.view_p)
    private View view_p;
    @ViewInject(R.id.view_j)
    private View view_j;


    /**
     * Both tabs use the same fragment class; boleFragmentB is page 0 and boleFragmentS is page 1.
     */
    BoleFragmentB boleFragmentB;
    BoleFragmentB boleFragmentS;
    List<Fragment> fragmentList;

    @ViewInject(R.id.title_biaoti)
    TextView title_biaoti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this activity to the shared PublicWay.activityList, so code elsewhere can reach it
        // through that list.
        PublicWay.activityList.add(this);
        title_biaoti.setText("团队订单");
        fragmentList = new ArrayList<>();
        boleFragmentB = new BoleFragmentB();
        Bundle b = new Bundle();
        // The "data" argument is all that tells the two fragments apart.
        b.putString("data", "0");
        boleFragmentB.setArguments(b);
        boleFragmentS = new BoleFragmentB();
        Bundle bb = new Bundle();
        bb.putString("data", "1");
        boleFragmentS.setArguments(bb);

        fragmentList.add(boleFragmentB);
        fragmentList.add(boleFragmentS);
        // 设置适配器
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));

        // 设置过渡动画
        viewpager.setPageTransformer(true, new DefaultTransformer());
        // 设置监听
        viewpager.addOnPageChangeListener(new mViewPagerListener());

    }


    /**
     * Tab header taps pick a page by index, and back closes the screen; ids with no case here are
     * ignored.
     */
    @Event({R.id.lin_p, R.id.lin_j, R.id.back, 2131296484})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_p: {
                setPager(0);
                break;
            }
            case R.id.lin_j: {
                setPager(1);
                break;
            }
            case R.id.back: {
                finish();
                break;
            }
        }
    }


    /**
     * The index must be 0 or 1; any other value moves the pager but leaves both indicators
     * unchanged.
     */
    public void setPager(int parent) {
        // A tap changes the page, which triggers onPageSelected and a second setPager call; that
        // call sets the same item again, so the two calls do not keep repeating each other.
        if (viewpager != null) {
            viewpager.setCurrentItem(parent);
        }
        switch (parent) {
            case 0: {
                view_p.setVisibility(View.VISIBLE);
                view_j.setVisibility(View.INVISIBLE);

                break;
            }
            case 1: {
                view_p.setVisibility(View.INVISIBLE);
                view_j.setVisibility(View.VISIBLE);

                break;
            }
        }
    }


    /**
     * ViewPager的监听器
     * 当ViewPager中页面的状态发生改变时调用
     */
    private class mViewPagerListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
            //viewpager滚动状态的回调
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            //viewpager滚动回调
        }

        /**
         * Swiping changes the page without a tap, so this call is what keeps the indicator in step
         * with the page.
         */
        @Override
        public void onPageSelected(int arg0) {
            //viewpager页选回调
            switch (arg0) {
                case 0: {
                    setPager(0);
                    break;
                }
                case 1: {
                    setPager(1);
                    break;
                }
            }

        }
    }

    /**
     * Backed by the fragment list passed in, so the order of that list fixes which page each
     * fragment appears on.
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
}
