package com.ixleno.rulh.bolemy.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolemy.adapter.BoleEducationAdapter;
import com.ixleno.rulh.bolemy.adapter.BoleHandsOnBackAdapter;
import com.ixleno.rulh.bolemy.adapter.BoleProjectExperienceAdapter;
import com.ixleno.rulh.bolemy.bean.Bolemandetails;
import com.ixleno.rulh.bolemy.ui.fragment.BoleRecomActivity;
import com.ixleno.rulh.publicinterface.adapter.HdzstwoAdapter;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.AlertDialog;
import com.ixleno.rulh.widget.CircleImageView;
import com.ixleno.rulh.widget.MyListView;
import com.ixleno.rulh.widget.RadarView;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_personnel)
public class PersonnelActivity extends BaseActivity {

    @ViewInject(R.id.grjlcsnancc ) ImageView grjlcsnan;
    @ViewInject(R.id.grjlcstouxiang) CircleImageView grjlcstouxiang;
    @ViewInject(R.id.grjlcsname) TextView grjlcsname;
    @ViewInject(R.id.grjlcsbiaoqian) TextView grjlcsbiaoqian;
    @ViewInject(R.id.grjlcsshoujiicon) TextView grjlcsshoujiicon;
    @ViewInject(R.id.grjlcsyouxiangicon) TextView grjlcsyouxiangicon;
    @ViewInject(R.id.grjlcsweixinicon) TextView grjlcsweixinicon;
    @ViewInject(R.id.grjlcsjinru) ImageView grjlcsjinru;

    RelativeLayout grjlcsjyjl;
    RelativeLayout buju_zs;
    RelativeLayout buju_grjlcsjyjl;
    RelativeLayout grjlcsgzjl ;
    RelativeLayout buju_grjlwsbg3 ;
    RelativeLayout buju_grjlwsbg4bg3 ;
    RelativeLayout grjlcsxmjy ;
    RelativeLayout resume_yongyoujineng ;
    RelativeLayout grjlcsbg4 ;

    ImageView blfxweixin;
    ImageView blfxpengyouquan;
    ImageView blfxduanxin;
    Button blfxquxiao;

    @ViewInject(R.id.jiaoyujingliList) MyListView jiaoyujingliList; //教育经历
    @ViewInject(R.id.xiangmuitemListView) MyListView xiangmuitemListView;
    @ViewInject(R.id.handsonback) MyListView handsonback;
    @ViewInject(R.id.xiangmuitemListView_zs) MyListView xiangmuitemListView_zs;

    @ViewInject(R.id.resume_qiuzhi) TextView resume_qiuzhi ;

    @ViewInject(R.id.title_biaoti) private TextView title_biaoti;
    @ViewInject(R.id.tongyi) private Button tongyi;
    @ViewInject(R.id.jujue) private Button jujue;
    @ViewInject(R.id.layout)private LinearLayout layout;//底部按钮布局
    @ViewInject(R.id.rig_view) LinearLayout rig_view;

    @ViewInject(R.id.scrollView) private ScrollView scrollView;



    String type="";
    ArrayList<String> list = new ArrayList<>();
    Dialog bottomDialog;

    private String boleHelpId = "";
private String personJobId="";
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        PublicWay.activityList.add(this);
        initView();

        boleHelpId=getIntent().getStringExtra("boleHelpId");
        if(StringUtils.isNotEmpty(boleHelpId)){
            initData(boleHelpId);
        }

        editor.putBoolean("RESUME",false);
        editor.commit();
    }

    /*详情明细列表*/
    private void initData(String boleHelpId) {
        if (checkNetwork()) {
            showDialog("");
            RequestParams params = new RequestParams("https://api.example/person/bole/mandetails");
            params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
            params.addBodyParameter("boleHelpId", boleHelpId);
            x.http().post(params, new Callback.CacheCallback<String>() {
                @Override
                public boolean onCache(String s) {
                    return false;
                }

                @Override
                public void onSuccess(String s) {
                    Gson gson = new Gson();
                    Bolemandetails bolemandetails = gson.fromJson(s,Bolemandetails.class);
                    if(bolemandetails.getState().equals("0")){
                        Bolemandetails.DataEntity.HumanBasicVOEntity humanBasicVOEntity=bolemandetails.getData().getHumanBasicVO();
                        x.image().bind(grjlcstouxiang,humanBasicVOEntity.getHumanImage(),imageOptions);
                        grjlcsname.setText(humanBasicVOEntity.getHumanName());
                        if (humanBasicVOEntity.getHumanSex().equals("0")){
                            grjlcsnan.setImageDrawable(getResources().getDrawable(R.mipmap.grjlcsnan));
                        }
                        if (humanBasicVOEntity.getHumanSex().equals("1")){
                            grjlcsnan.setImageDrawable(getResources().getDrawable(R.mipmap.grjlcsnv));
                        }

                        grjlcsbiaoqian.setText(humanBasicVOEntity.getHumanAge()+"岁" +" | "+humanBasicVOEntity.getDiplomaName()+" | "+humanBasicVOEntity.getPersonJobFullVO().getJobWorkYear()+"年");
                        grjlcsshoujiicon.setText(humanBasicVOEntity.getHumanPhone());
                        grjlcsyouxiangicon.setText(StringUtils.isEmpty(humanBasicVOEntity.getHumanEmail())?"暂无":humanBasicVOEntity.getHumanEmail());
                        grjlcsweixinicon.setText(StringUtils.isEmpty(humanBasicVOEntity.getHumanWechat())?"暂无":humanBasicVOEntity.getHumanWechat());
                        if(!humanBasicVOEntity.getPersonJobFullVO().getPersonToggle().isEmpty()){
                            if(humanBasicVOEntity.getPersonJobFullVO().getPersonToggle().equals("0")){
                                resume_qiuzhi.setText("积极找工作");
                            }else if(humanBasicVOEntity.getPersonJobFullVO().getPersonToggle().equals("1")){
                                resume_qiuzhi.setText("暂不找工作");
                            }else if(humanBasicVOEntity.getPersonJobFullVO().getPersonToggle().equals("2")){
                                resume_qiuzhi.setText("先随便看看");
                            }
                        }
                       personJobId= bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getPersonJobId();
                        /*技能特征*/
                        if(bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getSkillList()==null||bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getSkillList().size()==0){
                            resume_yongyoujineng. setVisibility(View.GONE);
                        }else{
                            ArrayList<String> titles = new ArrayList<>();
                            //预设数值
                            ArrayList<Double> data = new ArrayList<>();
                            for (int i=0;i<bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getSkillList().size();i++) {
                                titles.add(bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getSkillList().get(i).getSkillsName());
                                if(bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getSkillList().get(i).getSkillsValue().equals("1")){
                                    data.add(33.3);
                                }else if(bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getSkillList().get(i).getSkillsValue().equals("2")){
                                    data.add(66.6);
                                }else if(bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getSkillList().get(i).getSkillsValue().equals("3")){
                                    data.add(99.9);
                                }else if(bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getSkillList().get(i).getSkillsValue().equals("0")){
                                    data.add(0.0);
                                }
                            }

                            RadarView sj = (RadarView) findViewById(R.id.radarview);
                            sj.setTitles(titles);
                            sj.setData(data);
                            sj.setCount(titles.size());

                        }
                        /*项目经验*/
                        if(bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getProjiectList()==null||bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getProjiectList().size()==0){
                            buju_grjlwsbg4bg3.setVisibility(View.GONE);

                        }else{
                            BoleProjectExperienceAdapter boleProjectExperienceAdapter = new BoleProjectExperienceAdapter(context,bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getProjiectList(),PersonnelActivity.this);
                            xiangmuitemListView.setAdapter(boleProjectExperienceAdapter);
                        }
                        /*工作履历*/
                        if(bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getResumeList()==null||bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getResumeList().size()==0){
                            buju_grjlwsbg3.setVisibility(View.GONE);

                        }else{
                            BoleHandsOnBackAdapter boleHandsOnBackAdapter = new BoleHandsOnBackAdapter(context,bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getResumeList(),PersonnelActivity.this);
                            handsonback.setAdapter(boleHandsOnBackAdapter);
                        }
                        /*教育经历*/
                        if(bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getTrainList()==null||bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getTrainList().size()==0){
                            buju_grjlcsjyjl.setVisibility(View.GONE);

                        }else{
                            BoleEducationAdapter boleEducationAdapter = new BoleEducationAdapter(context,bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getTrainList(),PersonnelActivity.this);
                            jiaoyujingliList.setAdapter(boleEducationAdapter);
                        }
                        /*职业技能证书*/
                        if(bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getCertificateList()==null||bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getCertificateList().size()==0){
                            buju_zs.setVisibility(View.GONE);

                        }else{
                            HdzstwoAdapter boleEducationAdapter = new HdzstwoAdapter(context,bolemandetails.getData().getHumanBasicVO().getPersonJobFullVO().getCertificateList());
                            xiangmuitemListView_zs.setAdapter(boleEducationAdapter);
                        }
                    }else {
                        Error(bolemandetails.getState(), bolemandetails.getMsg());
                    }
                }
                @Override
                public void onError(Throwable throwable, boolean b) {
                    Log.e("bolemandetails",String.valueOf(throwable.getMessage()));
                    ConnectFailed(throwable.getMessage());
                }
                @Override
                public void onCancelled(CancelledException e) { }
                @Override
                public void onFinished() { dismissDialog();
                }
            });
        }
    }

    private void initView() {
        grjlcsjyjl = (RelativeLayout)findViewById(R.id.grjlcsjyjl);
        buju_zs = (RelativeLayout)findViewById(R.id.buju_zs);
        buju_grjlcsjyjl = (RelativeLayout)findViewById(R.id.buju_grjlcsjyjl);
        grjlcsgzjl = (RelativeLayout)findViewById(R.id.grjlcsgzjl);
        buju_grjlwsbg3 = (RelativeLayout)findViewById(R.id.buju_grjlwsbg3);
        buju_grjlwsbg4bg3 = (RelativeLayout)findViewById(R.id.buju_grjlwsbg4bg3);
        grjlcsxmjy = (RelativeLayout)findViewById(R.id.grjlcsxmjy);
        resume_yongyoujineng = (RelativeLayout)findViewById(R.id.resume_yongyoujineng);
        grjlcsbg4 = (RelativeLayout)findViewById(R.id.grjlcsbg4);

        int h = this.getResources().getDisplayMetrics().heightPixels;

        title_biaoti.setText("简历信息");
        type = getSP("Bole_Jianli");


        switch (type) {
            case "帮我请求":
                break;
            case "人才宝库":
                jujue.setVisibility(View.GONE);
                tongyi.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                rig_view.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                params.height = h;
                params.bottomMargin = 0;
                scrollView.setLayoutParams(params);

                break;
            case "立即推荐":
                jujue.setVisibility(View.GONE);
                tongyi.setText("立即推荐");
                break;


        }
    }
    @Event(value={R.id.back, R.id.jujue, R.id.tongyi, R.id.rig_view})
    private void onClick(View v) {
        switch(v.getId()) {
            case R.id.back:
                if (!Check.isFastClick()) return;
                finish();
                break;
            case R.id.tongyi:
                //同意
                if (!Check.isFastClick()) return;
                switch (type) {
                    case "立即推荐":
                        //投递简历
                        showDialog("");
                        RequestParams params = new RequestParams("https://api.example/person/wanfed/boleanswer/put");
                        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                        params.addBodyParameter("jobWanfedId",userSettings.getString("jobWanfedId",""));
                        params.addBodyParameter("boleId",userSettings.getString("boleId",""));
                        params.addBodyParameter("personJobId",personJobId);//简历id
                        x.http().post(params, new Callback.CacheCallback<String>() {
                            @Override
                            public boolean onCache(String s) {
                                return false;
                            }

                            @Override
                            public void onSuccess(String s) {
                                Log.e("boleanswerput",s);
                                Gson gson = new Gson();
                                AllMoudel allMoudel = gson.fromJson(s,AllMoudel.class);
                                if(allMoudel.getState().equals("0")){
                                    showTouDiChenggongs();
                                }else {
                                    Error(allMoudel.getState(), allMoudel.getMsg());
                                }
                            }
                            @Override
                            public void onError(Throwable throwable, boolean b) {
                                Log.e("boleanswerput",String.valueOf(throwable.getMessage()));
                                ConnectFailed(throwable.getMessage());
                            }
                            @Override
                            public void onCancelled(CancelledException e) { }
                            @Override
                            public void onFinished() { dismissDialog();
                            }
                        });
                        break;

                    case "帮我请求":
                        isnothelp("1");
                        break;
                    case "人才宝库":
                        finish();
                        break;
                }
                break;
            case R.id.jujue:
                if (!Check.isFastClick()) return;
                switch (type) {
                    case "帮我请求":
                        isnothelp("0");
                        break;
                    default:
                        finish();
                        break;
                }

                break;
            case R.id.rig_view:
                if (!Check.isFastClick()) return;
                delete();
                break;
        }
    }

    private void delete() {
        showDialog("");
        RequestParams params = new RequestParams("https://api.example/person/bole/treasurynum/del");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("boleHelpId",boleHelpId);

        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                Log.e("treasurynumDel",s);
                Gson gson = new Gson();
                AllMoudel allMoudel = gson.fromJson(s,AllMoudel.class);
                if(allMoudel.getState().equals("0")){
                    new AlertDialog(context).builder().setTitle("提示").setMsg("已从人才宝库中移除")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }).show();
                }else {
                    toastOnUi(allMoudel.getMsg());
                }
            }
            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("treasurynumDel",String.valueOf(throwable.getMessage()));
                ConnectFailed(throwable.getMessage());
            }
            @Override
            public void onCancelled(CancelledException e) { }
            @Override
            public void onFinished() { dismissDialog();
            }
        });
    }

    /*简历投递成功*/
    private void showTouDiChenggongs() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.helpme_success_window, null);
        bottomDialog.setContentView(contentView);
        TextView chenggong_quexiao = (TextView)contentView.findViewById(R.id.chenggong_quexiao);

        Button tonext = (Button)contentView.findViewById(R.id.tonext);

        tonext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        tonext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                startActivity(new Intent(context, BoleRecomActivity.class));
                finish();
            }
        });

        chenggong_quexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              bottomDialog.dismiss();

            }
        });
        Window w = bottomDialog.getWindow();
        w.setGravity(Gravity.CENTER);
        w.setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }
    private void isnothelp(final String boleAccept){
        RequestParams params = new RequestParams("https://api.example/person/bole/isnothelp");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("boleHelpId",boleHelpId);
        params.addBodyParameter("boleAccept",boleAccept);//是否接受帮助 0:拒绝  1:接受
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                Log.e("isnothelp",s);
                Gson gson = new Gson();
                AllMoudel allMoudel = gson.fromJson(s,AllMoudel.class);
                if(allMoudel.getState().equals("0")){
                    if(boleAccept.equals("0")) {
                        new AlertDialog(context).builder().setTitle("提示").setMsg("已拒绝")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                }).show();
                    }else{
                        new AlertDialog(context).builder().setTitle("提示").setMsg("已添加到人才宝库")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                }).show();
                    }

                }else {
                    toastOnUi(allMoudel.getMsg());
                }
            }
            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("isnothelp",String.valueOf(throwable.getMessage()));
                ConnectFailed(throwable.getMessage());
            }
            @Override
            public void onCancelled(CancelledException e) {

            }
            @Override
            public void onFinished() {

            }
        });
    }

}
