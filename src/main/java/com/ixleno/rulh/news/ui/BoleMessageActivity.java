/*
 * Hosts two message fragments in a ViewPager with a two-tab header whose indicator views are
 * view_p and view_j. Tab taps, swipes and the optional "page" Intent extra all go through
 * setPager, which moves the pager and shows the indicator under the chosen tab. The activity also
 * registers itself in PublicWay.activityList on creation.
 */
package com.ixleno.rulh.news.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.news.ui.fragment.BoleMessageOneFragment;
import com.ixleno.rulh.news.ui.fragment.BoleMessageTwoFragment;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_bole_message)
public class BoleMessageActivity extends BaseActivity {

    @ViewInject(R.id.title_biaoti)
    private TextView title_biaoti;

    @ViewInject(R.id.viewpager)
    private ViewPager viewpager;

    /**
     * Order in this list fixes the page indexes: BoleMessageOneFragment is page 0 and
     * BoleMessageTwoFragment is page 1, matching lin_p and lin_j.
     */
    List<Fragment> fragmentList;
    BoleMessageOneFragment boleMessageOneFragment;
    BoleMessageTwoFragment boleMessageTwoFragment;

    @ViewInject(R.id.view_p)
    private View view_p;
    @ViewInject(R.id.view_j)
    private View view_j;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);

        title_biaoti.setText("伯乐消息");

        fragmentList = new ArrayList<>();
        boleMessageOneFragment = new BoleMessageOneFragment();
        boleMessageTwoFragment = new BoleMessageTwoFragment();
        fragmentList.add(boleMessageOneFragment);
        fragmentList.add(boleMessageTwoFragment);
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
        viewpager.setPageTransformer(true, new DefaultTransformer());
        viewpager.addOnPageChangeListener(new mViewPagerListener());
        // The "page" extra defaults to 0, and a value other than 0 or 1 leaves both indicators as
        // the layout sets them.
        setPager(getIntent().getIntExtra("page",0));

    }


    @Event(value = {R.id.back, R.id.lin_p, R.id.lin_j})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (!Check.isFastClick()) {
                    return;
                }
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
     * Moves the pager and updates the indicators, with the indicator under the selected tab
     * visible and the other INVISIBLE so the header keeps its layout.
     */
    public void setPager(int i) {
        if (viewpager != null) {
            viewpager.setCurrentItem(i);
        }
        switch (i) {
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

    /**
     * getItem hands back the same prebuilt instances from the list, and the page count is the list
     * size, two here.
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
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the indicators in step after a swipe. setPager then sets the item that is
            // already current, which raises no further selection event, so this does not loop.
            switch (position) {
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
