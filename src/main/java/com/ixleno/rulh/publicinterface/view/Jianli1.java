/*
 * Fragment that fills the shared fragment_1 layout with one resume-section prompt, chosen by the
 * "Type" argument from "1" to "6". Each case sets the picture, the headline, the hint text and the
 * button label. It then wires the button either to start an editing screen or to call into the
 * host NewResumeActivity. A type outside that range leaves the layout as inflated, and no click
 * listener is set here.
 */
package com.ixleno.rulh.publicinterface.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseFragment;
import com.ixleno.rulh.gerenziliao.ui.EssentialInformationActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_1)
public class Jianli1 extends BaseFragment {


    /**
     * Replaced from the arguments in onViewCreated, where it must not be null, because switching
     * on a null String throws NullPointerException.
     */
    String type = "";

    @ViewInject(R.id.img1)
    ImageView img1;
    @ViewInject(R.id.bt1)
    Button bt1;
    @ViewInject(R.id.text1)
    TextView text1;

    @ViewInject(R.id.text2)
    TextView text2;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with arguments that carry a "Type" string before its view
        // is built.
        type = getArguments().getString("Type");
        Log.e("Type", type);
        // The host is cast to NewResumeActivity, so attaching this fragment to any other activity
        // throws ClassCastException. The variable is final so the click listeners below can
        // capture it.
        final NewResumeActivity activity = (NewResumeActivity) getActivity();

        switch (type) {
            case "1":

                img1.setImageResource(R.mipmap.jljichuxinxi);
                text1.setText("完善您的简历基本信息");
                text2.setText("您的基础信息越完善越容易被HR发现哦~");
                bt1.setText("添加基本信息");
                // Each case replaces the button's listener, so only the action for the current
                // type is active.
                bt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(context, EssentialInformationActivity.class));
                    }
                });

                break;
            case "2":

                img1.setImageResource(R.mipmap.jlxiangmujingyan);
                text1.setText("完善您的简历项目经验");
                text2.setText("你的项目经验越完善越容易被HR青睐哦~");
                bt1.setText("添加项目经验");
                bt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(context, ProjectExperienceActivity.class));
                    }
                });


                break;
            case "3":

                img1.setImageResource(R.mipmap.jljiaoyujingli);
                text1.setText("完善您的简历教育经历");
                text2.setText("完善你的教育经历可以给简历加分哦~");
                bt1.setText("添加教育经历");
                bt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(context, EducationExperience.class));
                    }
                });

                break;
            case"4":

                img1.setImageResource(R.mipmap.jlyongyoujineng);
                text1.setText("完善您的简历拥有技能");
                text2.setText("完善你的技能可以更好地展现自己的能力哦~");
                bt1.setText("添加拥有技能");
                bt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Skills are picked through a method on the host rather than through a
                        // separate screen.
                        activity.openSkillsOrJobSelection();
                    }
                });

                break;
            case "5":

                img1.setImageResource(R.mipmap.jlqiwanggongzuo);
                text1.setText("完善您的简历期望工作");
                text2.setText("完善期望工作容易匹配到适合自己的职位哦~");
                bt1.setText("添加期望工作");
                bt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Expands the host's mExpandLayout1 in place instead of starting a new
                        // screen.
                        activity.mExpandLayout1.expand();
                    }
                });

                break;
            case "6":

                img1.setImageResource(R.mipmap.jlgongzuojingli);
                text1.setText("完善您的简历工作经历");
                text2.setText("您的工作经历越完善越容易找到职位哦~");
                bt1.setText("添加工作经历");
                bt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(context, HandsOnBackgroundActivity.class));
                    }
                });

                break;
        }
    }

}
