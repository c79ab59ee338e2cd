/*
 * Shows a four-tab job-search message screen in which a row of RelativeLayout tabs swaps one
 * fragment into the fl_content container. The "page" intent extra picks the starting tab in
 * onCreate, and later tab clicks run the same steps in onClick. Those steps are: show only the
 * chosen tab's marker TextView, queue removal of every fragment created so far through
 * hideFragment, then create a new fragment and replace it in, all in one transaction. Badge data
 * is loaded at start through the inherited initDataBadge for keys "2", "3" and "4", and refresh()
 * repeats those calls.
 */
package com.ixleno.rulh.news.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.news.ui.fragment.BeViewedFragment;
import com.ixleno.rulh.news.ui.fragment.CompletedFragment;
import com.ixleno.rulh.news.ui.fragment.DeliveredFragment;
import com.ixleno.rulh.news.ui.fragment.ToBeEvaluatedFragment;
import com.ixleno.rulh.utils.PublicWay;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_job_search_news)
public class JobSearchNewsActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.fl_content)
    FrameLayout flContent;

    /**
     * Each tab is a RelativeLayout paired with a TextView whose id ends in 1; that TextView marks
     * the selected tab, and every switch leaves exactly one of the four visible.
     */
    @ViewInject(R.id.qzxxlbytd)
    RelativeLayout qzxxlbytd;
    @ViewInject(R.id.qzxxlbytd1)
    TextView qzxxlbytd1;

    @ViewInject(R.id.qzxxlbbck)
    RelativeLayout qzxxlbbck;
    @ViewInject(R.id.qzxxlbbck1)
    TextView qzxxlbbck1;

    @ViewInject(R.id.qzxxlbmsz)
    RelativeLayout qzxxlbmsz;
    @ViewInject(R.id.qzxxlbmsz1)
    TextView qzxxlbmsz1;

    @ViewInject(R.id.qzxxlbywc)
    RelativeLayout qzxxlbywc;
    @ViewInject(R.id.qzxxlbywc1)
    TextView qzxxlbywc1;

    @ViewInject(R.id.back)
    ImageView backImage;
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;

    @ViewInject(R.id.chakan_img)
    ImageView chakan_img;
    //面试邀请
    @ViewInject(R.id.mianshi_img)
    ImageView mianshi_img;
    //完成状态
    @ViewInject(R.id.wancheng_img)
    ImageView wancheng_img;

    /**
     * manager and transaction are reassigned on every tab switch, so transaction always holds the
     * most recently begun transaction, already committed once a switch finishes.
     */
    private FragmentManager manager;
    private FragmentTransaction transaction;
    /**
     * These four fields keep the latest instance of each tab fragment, or null until that tab is
     * first opened; hideFragment relies on the nulls to skip tabs never shown.
     */
    private DeliveredFragment deliveredFragment; //已经投递
    private BeViewedFragment beViewedFragment; //被查看
    private ToBeEvaluatedFragment toBeEvaluatedFragment;//待面试
    private CompletedFragment completedFragment; //已完成

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity in the shared static PublicWay.activityList.
        PublicWay.activityList.add(this);
        titleBiaoti.setText("求职消息");
        // The back icon gets its own listener here because onClick below has no case for
        // R.id.back.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //获取fragment管理者
        manager = getSupportFragmentManager();
        //事务
        transaction = manager.beginTransaction();
        initDataBadge("2", JobSearchNewsActivity.this);
        initDataBadge("3", JobSearchNewsActivity.this);
        initDataBadge("4", JobSearchNewsActivity.this);

        qzxxlbytd.setOnClickListener(this);
        qzxxlbbck.setOnClickListener(this);
        qzxxlbmsz.setOnClickListener(this);
        qzxxlbywc.setOnClickListener(this);
        // Page numbers map to tabs as follows: 1 opens qzxxlbytd with BeViewedFragment, 2
        // qzxxlbbck with CompletedFragment, 3 qzxxlbmsz with DeliveredFragment, 4 qzxxlbywc with
        // ToBeEvaluatedFragment; without the extra the default is 1.
        int page = getIntent().getIntExtra("page", 1);
        switch (page) {
            case 1:
                qzxxlbytd1.setVisibility(View.VISIBLE);
                qzxxlbbck1.setVisibility(View.GONE);
                qzxxlbmsz1.setVisibility(View.GONE);
                qzxxlbywc1.setVisibility(View.GONE);
                // Removal is queued before replace in the same transaction, so both take effect in
                // one commit.
                hideFragment(transaction);
                beViewedFragment = new BeViewedFragment();
                transaction.replace(R.id.fl_content, beViewedFragment);
                transaction.commit();
                break;
            case 2:
                qzxxlbytd1.setVisibility(View.GONE);
                qzxxlbbck1.setVisibility(View.VISIBLE);
                qzxxlbmsz1.setVisibility(View.GONE);
                qzxxlbywc1.setVisibility(View.GONE);
                hideFragment(transaction);
                completedFragment = new CompletedFragment();
                transaction.replace(R.id.fl_content, completedFragment);
                transaction.commit();
                break;
            case 3:
                qzxxlbytd1.setVisibility(View.GONE);
                qzxxlbbck1.setVisibility(View.GONE);
                qzxxlbmsz1.setVisibility(View.VISIBLE);
                qzxxlbywc1.setVisibility(View.GONE);
                hideFragment(transaction);
                deliveredFragment = new DeliveredFragment();
                transaction.replace(R.id.fl_content, deliveredFragment);
                transaction.commit();
                break;
            case 4:
                qzxxlbytd1.setVisibility(View.GONE);
                qzxxlbbck1.setVisibility(View.GONE);
                qzxxlbmsz1.setVisibility(View.GONE);
                qzxxlbywc1.setVisibility(View.VISIBLE);
                hideFragment(transaction);
                toBeEvaluatedFragment = new ToBeEvaluatedFragment();
                transaction.replace(R.id.fl_content, toBeEvaluatedFragment);
                transaction.commit();
                break;
        }
    }

    /**
     * Public entry point that repeats the three badge loads from onCreate, with the same keys,
     * without rebuilding the screen.
     */
    public void refresh() {
        initDataBadge("2", JobSearchNewsActivity.this);
        initDataBadge("3", JobSearchNewsActivity.this);
        initDataBadge("4", JobSearchNewsActivity.this);
    }

    @Override
    public void onClick(View v) {
        // A FragmentTransaction can be committed only once, so each click begins a new one instead
        // of reusing the one committed in onCreate.
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        // Tab ids map to the same fragments as the page numbers in onCreate; clicking the tab
        // already shown still builds a new fragment instance and replaces the old one.
        switch (v.getId()) {
            case R.id.qzxxlbytd:
                qzxxlbytd1.setVisibility(View.VISIBLE);
                qzxxlbbck1.setVisibility(View.GONE);
                qzxxlbmsz1.setVisibility(View.GONE);
                qzxxlbywc1.setVisibility(View.GONE);
                hideFragment(transaction);

                beViewedFragment = new BeViewedFragment();
                transaction.replace(R.id.fl_content, beViewedFragment);
                transaction.commit();
                break;
            case R.id.qzxxlbbck:
                qzxxlbytd1.setVisibility(View.GONE);
                qzxxlbbck1.setVisibility(View.VISIBLE);
                qzxxlbmsz1.setVisibility(View.GONE);
                qzxxlbywc1.setVisibility(View.GONE);
                hideFragment(transaction);

                completedFragment = new CompletedFragment();
                transaction.replace(R.id.fl_content, completedFragment);
                transaction.commit();
                break;
            case R.id.qzxxlbmsz:
                qzxxlbytd1.setVisibility(View.GONE);
                qzxxlbbck1.setVisibility(View.GONE);
                qzxxlbmsz1.setVisibility(View.VISIBLE);
                qzxxlbywc1.setVisibility(View.GONE);
                hideFragment(transaction);

                deliveredFragment = new DeliveredFragment();
                transaction.replace(R.id.fl_content, deliveredFragment);
                transaction.commit();
                break;
            case R.id.qzxxlbywc:
                qzxxlbytd1.setVisibility(View.GONE);
                qzxxlbbck1.setVisibility(View.GONE);
                qzxxlbmsz1.setVisibility(View.GONE);
                qzxxlbywc1.setVisibility(View.VISIBLE);
                hideFragment(transaction);

                toBeEvaluatedFragment = new ToBeEvaluatedFragment();
                transaction.replace(R.id.fl_content, toBeEvaluatedFragment);
                transaction.commit();
                break;

        }
    }

    /**
     * Despite its name, this removes rather than hides: it queues a remove for each non-null tab
     * fragment in the caller's transaction, which the caller must commit. The fields are not set
     * back to null, so an earlier instance is passed to remove again on later switches.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (deliveredFragment != null) {
            transaction.remove(deliveredFragment);
        }
        if (beViewedFragment != null) {
            transaction.remove(beViewedFragment);
        }
        if (toBeEvaluatedFragment != null) {
            transaction.remove(toBeEvaluatedFragment);
        }
        if (completedFragment != null) {
            transaction.remove(completedFragment);
        }

    }
}
