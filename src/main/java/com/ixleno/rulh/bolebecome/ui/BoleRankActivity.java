/*
 * Shows a ranking screen that swaps a weekly fragment and an overall fragment in one container,
 * and routes a third button to either a recommendation screen or login. initView commits the
 * weekly fragment first. Each tab tap builds a fresh fragment, removes the held ones and replaces
 * the container in a new transaction. getW and getA expose the current instances, and getA returns
 * null until the overall tab has been opened once.
 */
package com.ixleno.rulh.bolebecome.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolebecome.ui.fragment.RankAllFragment;
import com.ixleno.rulh.bolebecome.ui.fragment.RankWeekFragment;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_bolerank)
public class BoleRankActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.fr_rank)
    FrameLayout fr_rank;
    @ViewInject(R.id.text_week)
    TextView text_week;
    @ViewInject(R.id.text_all)
    TextView text_all;
    @ViewInject(R.id.text_dui)
    TextView text_dui;
    @ViewInject(R.id.title_biaoti)
    TextView title_biaoti;
    /**
     * Each commit uses up its transaction, so onClick begins a new one on every tap instead of
     * reusing the one from initView.
     */
    private FragmentTransaction transaction;
    private FragmentManager manager;
    private RankWeekFragment rankWeekFragment;
    private RankAllFragment rankAllFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        initView();
    }

    private void initView() {
        title_biaoti.setText("伯乐排行榜");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        text_week.setOnClickListener(this);
        text_all.setOnClickListener(this);
        text_dui.setOnClickListener(this);
        rankWeekFragment = new RankWeekFragment();
        transaction.replace(R.id.fr_rank, rankWeekFragment);
        transaction.commit();
    }

    public RankWeekFragment getW() {
        return rankWeekFragment;
    }

    public RankAllFragment getA() {
        return rankAllFragment;
    }

    @Override
    public void onClick(View v) {
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        switch (v.getId()) {
            case R.id.text_week:
                // A tap is ignored whenever Check.isFastClick() returns false, so a burst of taps
                // does not stack transactions or screens.
                if (!Check.isFastClick()) {
                    return;
                }
                // The selected tab's text gets the lanlv color and the other tab's text gets the
                // heise color.
                text_week.setTextColor(getResources().getColor(R.color.lanlv));
                text_all.setTextColor(getResources().getColor(R.color.heise));
                // Removing the held fragments in the same transaction as replace leaves only the
                // new fragment attached. The old reference is then overwritten.
                hideFragment(transaction);
                rankWeekFragment = new RankWeekFragment();
                transaction.replace(R.id.fr_rank, rankWeekFragment);
                transaction.commit();
                break;
            case R.id.text_all:
                if (!Check.isFastClick()) {
                    return;
                }
                text_week.setTextColor(getResources().getColor(R.color.heise));
                text_all.setTextColor(getResources().getColor(R.color.lanlv));
                hideFragment(transaction);
                rankAllFragment = new RankAllFragment();
                transaction.replace(R.id.fr_rank, rankAllFragment);
                transaction.commit();
                break;
            case R.id.text_dui:
                if (!Check.isFastClick()) {
                    return;
                }
                // The "Login" flag defaults to false, so a user with no stored flag sees the toast
                // and is sent to login.
                if (userSettings.getBoolean("Login",false)){
                    startActivity(new Intent(context,BoleRecommendActivity.class));
                }else{
                    toastOnUi("请登录");
                    startActivity(new Intent(context, LoginPasswordActivity.class));
                }
                break;
        }
    }

    /**
     * 移除已有的Fragment
     *
     * @param transaction
     */

    private void hideFragment(FragmentTransaction transaction) {
        // The null checks matter because rankAllFragment stays null until the overall tab has been
        // chosen.
        if (rankWeekFragment != null) {
            transaction.remove(rankWeekFragment);
        }
        if (rankAllFragment != null) {
            transaction.remove(rankAllFragment);
        }
    }
}
