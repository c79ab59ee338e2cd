/*
 * Shows the "my recommendations" screen as a two-page ViewPager, with one marker view per page
 * that shows which page is active. onCreate builds both page fragments up front and hands them to
 * a state-saving pager adapter, then opens the page named by the "page" intent extra. Swipes, taps
 * on the two tab rows and that first call all go through setPager, which moves the pager and flips
 * the markers, so the markers stay in step however the page was chosen.
 */
package com.ixleno.rulh.bolemy.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolemy.ui.BoleMyRecommendActivity;
import com.ixleno.rulh.news.ui.fragment.BoleMessageThreeFragment;
import com.ixleno.rulh.utils.PublicWay;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_bolerecomm)
public class BoleRecomActivity extends BaseActivity {

    BoleMessageThreeFragment boleFragmentS;
    BoleMyRecommendActivity boleFragmentB;
    List<Fragment> fragmentList;
    @ViewInject(R.id.view_j)
    private View view_j;
    @ViewInject(R.id.view_p)
    private View view_p;
    @ViewInject(R.id.viewpager)
    private ViewPager viewpager;
    @ViewInject(R.id.title_biaoti)
    TextView title_biaoti;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        title_biaoti.setText("我的推荐");
        fragmentList = new ArrayList<Fragment>();
        // The "outpage" extra defaults to 0 when absent and is passed unchanged to the first page
        // through its arguments bundle.
        int type=getIntent().getIntExtra("outpage",0);


        boleFragmentB = new BoleMyRecommendActivity();
        Bundle bundleb=new Bundle();
        bundleb.putInt("outpage",type);
        boleFragmentB.setArguments(bundleb);

        boleFragmentS = new BoleMessageThreeFragment();
        Bundle bundles=new Bundle();
        // The second page always gets the string "1" under the "data" key.
        bundles.putString("data","1");
        boleFragmentS.setArguments(bundles);

        // The order of this list sets the page index: index 0 is the first page (tab lin_p, marker
        // view_p) and index 1 is the second (tab lin_j, marker view_j).
        fragmentList.add(boleFragmentB);
        fragmentList.add(boleFragmentS);
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
        viewpager.setPageTransformer(true, new DefaultTransformer());
        viewpager.addOnPageChangeListener(new mViewPagerListener());
        // This runs after the adapter and listener are attached, so the requested page already
        // exists; a value other than 0 or 1 skips the marker switch in setPager.
        setPager(getIntent().getIntExtra("page",0));


    }



    /**
     * viewPager改变的监听
     */
    private class mViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageSelected(int page) {
            // Keeps the markers in step after a swipe; the adapter holds two pages, so only
            // indices 0 and 1 arrive here.
            switch (page) {
                case 0:
                    setPager(0);
                    break;
                case 1:
                    setPager(1);
                    break;
                default:
                    break;
            }
        }

    }
    /**
     * Of the ids bound here, back closes the screen, lin_j opens page 1 and lin_p opens page 0.
     */
    @Event(value = {R.id.back,R.id.lin_p,R.id.lin_j,2131296484},type = View.OnClickListener.class)
    private void onClick(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.lin_j:
                setPager(1);
                break;
            case R.id.lin_p:
                setPager(0);
                break;
        }
    }

    /**
     * getItem returns the prebuilt fragment instances from the supplied list instead of creating
     * new ones, so both getItem and getCount depend on that list.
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
     * 设置viewPager的状态
     *
     * @param page 位置
     */
    public void setPager(int page) {
        // When called from onPageSelected, the pager is already on this page.
        if (viewpager != null)
            viewpager.setCurrentItem(page);
        switch (page) {
            // Page 0 shows view_p and hides view_j, and page 1 does the reverse; INVISIBLE keeps
            // each marker's space, so the layout does not shift.
            case 0:
                view_p.setVisibility(View.VISIBLE);
                view_j.setVisibility(View.INVISIBLE);
                break;
            case 1:
                view_p.setVisibility(View.INVISIBLE);
                view_j.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

}
