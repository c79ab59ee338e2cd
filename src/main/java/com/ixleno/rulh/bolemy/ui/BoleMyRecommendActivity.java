/*
 * Fragment that shows three recommendation lists as swipeable pages in a nested ViewPager, each
 * with an indicator under its tab. onViewCreated reads the starting page from the "outpage"
 * argument, builds the three child fragments in a fixed order and attaches them through the child
 * fragment manager, then calls setPager. setPager is the single method that moves the pager and
 * shows exactly one of view_d, view_p and view_j. Both tab taps and swipes route through it.
 */
package com.ixleno.rulh.bolemy.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseFragment;
import com.ixleno.rulh.bolemy.ui.fragment.BoleRecomDaiFragment;
import com.ixleno.rulh.bolemy.ui.fragment.BoleRecomFinishFragment;
import com.ixleno.rulh.bolemy.ui.fragment.BoleRecomIngFragment;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_bole_myrecommend)
public class BoleMyRecommendActivity extends BaseFragment {
    BoleRecomIngFragment boleRecomIng;
    BoleRecomFinishFragment boleRecomFinish;
    BoleRecomDaiFragment boleRecomDaiFragment;
    List<Fragment> fragmentList;
    @ViewInject(R.id.view_p)
    private View view_p;
    @ViewInject(R.id.view_d)
    private View view_d;
    @ViewInject(R.id.view_j)
    private View view_j;
    @ViewInject(R.id.viewpager)
    private ViewPager viewpager;
    /**
     * Starting page index. It stays 0 when no arguments were set, and Bundle.getInt also yields 0
     * when the "outpage" key is missing.
     */
    private int outpage = 0;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            outpage = bundle.getInt("outpage");
        }
        // Logs the starting page at error level on every view creation.
        Log.e("outpage",""+outpage);
        fragmentList = new ArrayList<>();
        boleRecomFinish = new BoleRecomFinishFragment();
        boleRecomIng = new BoleRecomIngFragment();
        boleRecomDaiFragment = new BoleRecomDaiFragment();
        // This order sets the indices: 0 is BoleRecomDaiFragment, 1 is BoleRecomIngFragment and 2
        // is BoleRecomFinishFragment. The tab mapping in onClick and the indicators in setPager
        // both depend on it.
        fragmentList.add(boleRecomDaiFragment);
        fragmentList.add(boleRecomIng);
        fragmentList.add(boleRecomFinish);
        // The child fragment manager is used because these pages live inside this fragment, so
        // their fragment transactions belong to it rather than to the hosting activity.
        viewpager.setAdapter(new FragmentAdapter(getChildFragmentManager(),fragmentList));
        viewpager.setPageTransformer(true, new DefaultTransformer());
        viewpager.addOnPageChangeListener(new mViewPagerListener());
        setPager(outpage);
    }

    /**
     * Returns the pre-built fragments by position; getCount is the list size, three here.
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
    /**
     * lin_d opens page 0, lin_p opens page 1 and lin_j opens page 2, matching the indicator each
     * case shows in setPager.
     */
    @Event({R.id.lin_p,R.id.lin_j,R.id.lin_d})
    private void onClick(View view){
        switch (view.getId()){
            case R.id.lin_p:
                setPager(1);
                break;
            case R.id.lin_j:
                setPager(2);
                break;
            case R.id.lin_d:
                setPager(0);
                break;
        }
    }
    /**
     * For 0, 1 or 2 exactly one indicator is visible; for example, flag 1 shows view_p and hides
     * view_d and view_j. Any other flag only reaches setCurrentItem and leaves the indicators
     * untouched.
     */
    public void setPager(int flag) {
        if (viewpager != null) {
            viewpager.setCurrentItem(flag);
        }
        switch (flag) {
            case 0:
                view_d.setVisibility(View.VISIBLE);
                view_p.setVisibility(View.INVISIBLE);
                view_j.setVisibility(View.INVISIBLE);
                break;
            case 1:
                view_d.setVisibility(View.INVISIBLE);
                view_p.setVisibility(View.VISIBLE);
                view_j.setVisibility(View.INVISIBLE);
                break;
            case 2:
                view_d.setVisibility(View.INVISIBLE);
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
         * Sends each selected page through setPager so swipes light the same indicator a tab tap
         * would.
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
                case 2:
                    setPager(2);
                    break;
            }

        }
    }
}
