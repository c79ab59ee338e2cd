/*
 * Shows a scrollable screen of five help rows, each of which opens H5webview with a fixed page
 * address and title. onCreate sets the layout, binds the views in initView, pins the scroll
 * position to the top, and then attaches the click handlers in initListener. Fields must be bound
 * before the listeners are added, so that order matters.
 */
package com.ixleno.rulh.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixleno.rulh.H5webview;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;

/**
 * Each help row links to one web page. The back control in the layout closes the screen.
 */
public class BoleHandbookActivity extends BaseActivity {

    LinearLayout quick_understanding_bole;
    LinearLayout how_become_bole;
    LinearLayout how_recommend_bole;
    LinearLayout how_manage_recommended_Bole;
    LinearLayout how_check_earn_Bole;
    TextView wancheng1, wancheng2, wancheng3, wancheng4, wancheng5;
    ScrollView scrollview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bole_handbook);
        // Runs before the listener setup below, which uses the fields initView fills; called
        // earlier, those fields would still be null.
        initView();

        // The listener is never removed, so it fires on every global layout pass and sends the
        // scroll view back to the top each time the layout changes.
        scrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                scrollview.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        initData();
        initListener();
    }

    private void initListener() {
        // The back control only finishes this activity, returning to whatever screen opened it.
        findViewById(R.id.gsxqreturn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each row starts H5webview with two extras, "url" for the page to load and "title" for
        // its heading. The other four rows follow the same pattern with different values.
        quick_understanding_bole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, H5webview.class)
                        .putExtra("url", "http://www.recruit.example/Xieyi/bolejieshao.html")
                        .putExtra("title", "伯乐介绍"));
            }
        });
        how_become_bole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, H5webview.class)
                        .putExtra("url", "http://www.recruit.example/Xieyi/chengweibole.html")
                        .putExtra("title", "怎么成为伯乐"));
            }
        });
        how_recommend_bole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, H5webview.class)
                        .putExtra("url", "http://www.recruit.example/Xieyi/guanlizhiwei.html")
                        .putExtra("title", "怎么推荐职位"));
            }
        });
        how_manage_recommended_Bole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, H5webview.class)
                        .putExtra("url", "http://www.recruit.example/Xieyi/tuijianzhiwei.html")
                        .putExtra("title", "管理已推荐职位"));
            }
        });
        how_check_earn_Bole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, H5webview.class)
                        .putExtra("url", "http://www.recruit.example/Xieyi/chakanyongjin.html")
                        .putExtra("title", "查看已赚取佣金"));
            }
        });
    }


    /**
     * Casts each view found by id to the type the fields expect. If the layout used another view
     * type for any of these ids, a ClassCastException would be thrown here.
     */
    private void initView() {
        quick_understanding_bole = (LinearLayout) findViewById(R.id.quick_understanding_bole);
        how_become_bole = (LinearLayout) findViewById(R.id.how_become_bole);
        how_recommend_bole = (LinearLayout) findViewById(R.id.how_recommend_bole);
        how_manage_recommended_Bole = (LinearLayout) findViewById(R.id.how_manage_recommended_Bole);
        how_check_earn_Bole = (LinearLayout) findViewById(R.id.how_check_earn_Bole);
        wancheng1 = (TextView) findViewById(R.id.wancheng1);
        wancheng2 = (TextView) findViewById(R.id.wancheng2);
        wancheng3 = (TextView) findViewById(R.id.wancheng3);
        wancheng4 = (TextView) findViewById(R.id.wancheng4);
        wancheng5 = (TextView) findViewById(R.id.wancheng5);
        scrollview = (ScrollView) findViewById(R.id.scrollview);

    }


    private void initData() {
    }

}
