/*
 * Shows the skills of the stored job function as a list and a radar chart, lets the user add,
 * rename or delete custom skills, and submits the chosen ones. onCreate reads personFunction and
 * calls getJB, whose response is parsed into basicInfo and handed to setDate, which fills the
 * parallel lists roots and data and builds the adapter. The add, edit and delete dialogs each post
 * to the server and, on success, change basicInfo's content, roots and data at the same index
 * before refreshing the radar chart and the adapter. The submit button reads the adapter's
 * Getbasic, requires at least three selected entries and posts their chosen skill ids, split by
 * skill type.
 */
package com.ixleno.rulh.publicinterface.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolemy.ui.BoleUpImaActivity;
import com.ixleno.rulh.publicinterface.adapter.DetilsListViewAdapter;
import com.ixleno.rulh.publicinterface.bean.Getbasic;
import com.ixleno.rulh.publicinterface.bean.Personskillput;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.ContainsEmojiEditText;
import com.ixleno.rulh.widget.MyListView;
import com.ixleno.rulh.widget.RadarView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 技能详情：按职能加载技能列表与雷达图，并提交所选技能
 */
@ContentView(value = R.layout.skill_activity_skill_detils)
public class SkillDetilsActivity extends BaseActivity {

    /**
     * Looked up with findViewById inside the request callbacks rather than injected, so it stays
     * null until getJB succeeds or the first manual addition succeeds; setDate needs it set.
     */
    private MyListView detils_listview;

    private LinearLayout rig_view;

    private RadarView radarview;

    /**
     * Parsed server response; its content list is indexed in step with roots and data, so every
     * add or remove must touch all three at the same position.
     */
    Getbasic basicInfo;

    DetilsListViewAdapter detilsListViewAdapter;

    /**
     * Radar titles, one per content entry in the same order; passed to the radar view and the
     * adapter, which are refreshed after each edit of this list.
     */
    private ArrayList<String> roots = new ArrayList<>();
    /**
     * Radar values parallel to roots; each new entry starts at 0.0, so a freshly loaded or added
     * skill plots at zero.
     */
    private ArrayList<Double> data = new ArrayList<>();

    @ViewInject(R.id.text)
    TextView text;

    /**
     * Job function id read from userSettings; when empty, getJB sends nothing and the screen stays
     * without list data.
     */
    String personFunction = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        // Optional title text passed by the caller; an empty or missing value leaves the layout's
        // text unchanged.
        String name=getIntent().getStringExtra("name");
        if (StringUtils.isNotEmpty(name)){
            text.setText(name);
        }
        personFunction = userSettings.getString("personFunction","");
        getJB();
    }
    /**
     * Posts the function id with type "1" and the human id, and on success replaces basicInfo and
     * rebuilds the list through setDate; a progress dialog is shown first and closed in onFinished
     * whether the call succeeds or fails.
     */
    public void getJB(){
        Log.e("personFunction", personFunction);
        if (StringUtils.isNotEmpty(personFunction)){
            showDialog("");
            RequestParams params = new RequestParams("https://backend.example/funbasic/sikll/getbasic");
            params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
            params.addBodyParameter("id", personFunction);
            params.addBodyParameter("type", "1");
            params.addBodyParameter("humanId", SharedPrefer.getHumanId());
            x.http().post(params, new Callback.CacheCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // The views must be resolved before setDate, which dereferences all three.
                    detils_listview = findViewById(R.id.detils_listview);
                    rig_view = findViewById(R.id.rig_view);
                    radarview = findViewById(R.id.radarview);
                    Log.e("getbasic", result);
                    // Cleared before setDate appends, so reloading after a new job selection does
                    // not stack titles from the previous function.
                    roots.clear();
                    data.clear();

                    basicInfo = new Gson().fromJson(result, Getbasic.class);
                    setDate();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.e("getbasic", String.valueOf(ex.getMessage()));
                    ConnectFailed(ex.getMessage());
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    dismissDialog();
                }

                @Override
                public boolean onCache(String result) {
                    return false;
                }
            });
        }
    }
    /**
     * Turns basicInfo into list and chart state: a missing data block is replaced by an empty one
     * so the size check below cannot hit null, and an empty content list hides the list, submit
     * button and chart while still creating an adapter over the empty lists.
     */
    public void setDate() {
        if (basicInfo.getData() == null) {
            basicInfo.setData(new Getbasic.DataEntity());
            basicInfo.getData().setContent(new ArrayList<Getbasic.DataEntity.ContentEntity>());
        }
        if (basicInfo.getData().getContent().size() == 0) {

            // Tells the user this function has no skill data and suggests choosing again or adding
            // skills manually.
            toastOnUi("此职业暂无技能数据 ,请重新选择或手动添加");
            detils_listview.setVisibility(View.GONE);
            rig_view.setVisibility(View.GONE);
            radarview.setVisibility(View.GONE);
        } else {
            detils_listview.setVisibility(View.VISIBLE);
            rig_view.setVisibility(View.VISIBLE);
            radarview.setVisibility(View.VISIBLE);
            // Appends one title and one zero value per content entry, e.g. three entries give
            // roots of size 3 and data [0.0, 0.0, 0.0].
            for (int i = 0; i < basicInfo.getData().getContent().size(); i++) {
                roots.add(basicInfo.getData().getContent().get(i).getName());
                data.add(Double.valueOf(0));
            }
        }
        radarview.setTitles(roots);
        radarview.setData(data);
        // Count follows roots, so the chart has one axis per skill; it is 0 when the content is
        // empty.
        radarview.setCount(roots.size());

        // The adapter receives this activity, the shared roots and data lists and the radar view;
        // later edits mutate these lists and then call notifyDataSetChanged.
        detilsListViewAdapter = new DetilsListViewAdapter(this,this, roots, data, radarview);
        detilsListViewAdapter.setGG(basicInfo);
        detilsListViewAdapter.setitems(roots);
        detilsListViewAdapter.setdata(data);
        detils_listview.setAdapter(detilsListViewAdapter);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 is handled; any other code, including a plain back from the selection
        // screen, leaves the title and list untouched.
        if (resultCode==2){
            String name=data.getStringExtra("name");
            if (StringUtils.isEmpty(name)){
                // An empty returned name resets the title to the "please choose" prompt without
                // reloading skills.
                text.setText("请选择");
            }else {
                text.setText(name);
                // personFunction is re-read from userSettings so that the reload uses the value
                // currently stored there.
                personFunction = userSettings.getString("personFunction","");
                getJB();
            }
        }
    }

    /**
     * Every action runs only when Check.isFastClick returns true; otherwise the click is ignored.
     */
    @Event(value = {R.id.left_view, R.id.changejn, R.id.addjn, R.id.rig_view})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_view:
                if (Check.isFastClick()) {
                    finish();
                } else {
                    return;
                }
                break;
            case R.id.changejn:
                if (Check.isFastClick()) {
                    // Request code 123 is sent, but onActivityResult checks only the result code.
                    startActivityForResult(new Intent(context, JobSelectionActivity.class).putExtra("expectedWork", "BoleChoseWorkActivity"),123);
                } else {
                    return;
                }
                break;
            case R.id.addjn:
                if (Check.isFastClick()) {
                    manualAddition();
                } else {
                    return;
                }
                break;
            // Submit: the adapter must exist, its Getbasic must hold at least three entries, and
            // at least three of those must have a non-empty getCbcbcb value; each failure shows
            // the same "add at least 3 skills" toast and stops.
            case R.id.rig_view:
                if (Check.isFastClick()) {
                    if (detilsListViewAdapter == null) {
                        toastOnUi("请至少添加3项技能") ;
                        return;
                    }
                    Getbasic cb =detilsListViewAdapter.getCb();

                    if (cb.getData().getContent().size()<3){
                        toastOnUi("请至少添加3项技能") ;
                        return;
                    }else {
                        // Counts entries whose getCbcbcb is non-empty; e.g. five entries with
                        // codes "1", "", "3", "2", "" give q = 3, which passes.
                        int q =0;
                        for (int i = 0; i < cb.getData().getContent().size(); i++) {
                            if (!StringUtils.isEmpty(cb.getData().getContent().get(i).getCbcbcb())){
                                q++;
                            }
                        }
                        if (q<3){
                            toastOnUi("请至少添加3项技能") ;
                            return;
                        }else {
                            List<String> TV =new ArrayList<>();
                            List<String> TF =new ArrayList<>();

                            // For each selected entry the code "1", "2" or "3" picks the SkillVO
                            // at index 0, 1 or 2, and its id goes to TV when skillType is "0" and
                            // to TF otherwise; any other non-empty code adds no id.
                            for (int i = 0; i < cb.getData().getContent().size(); i++) {
                                String skillCode=cb.getData().getContent().get(i).getCbcbcb();
                                if (StringUtils.isNotEmpty(skillCode)){
                                    if (cb.getData().getContent().get(i).getSkillType().equals("0")){
                                        if (skillCode.equals("1")){
                                            TV.add(cb.getData().getContent().get(i).getSkillVO().get(0).getSId());
                                        }else if (skillCode.equals("2")){
                                            TV.add(cb.getData().getContent().get(i).getSkillVO().get(1).getSId());
                                        }else if (skillCode.equals("3")){
                                            TV.add(cb.getData().getContent().get(i).getSkillVO().get(2).getSId());
                                        }
                                    }else {
                                        if (skillCode.equals("1")){
                                            TF.add(cb.getData().getContent().get(i).getSkillVO().get(0).getSId());
                                        }else if (skillCode.equals("2")){
                                            TF.add(cb.getData().getContent().get(i).getSkillVO().get(1).getSId());
                                        }else if (skillCode.equals("3")){
                                            TF.add(cb.getData().getContent().get(i).getSkillVO().get(2).getSId());
                                        }
                                    }
                                }
                            }
                            Log.e("ss", TV.toString());

                            // List.toString gives "[a, b]"; dropping the first and last characters
                            // leaves a comma-separated string, e.g. ["7", "9"] becomes "7, 9" and
                            // an empty list becomes "".
                            String tvString = TV.toString();
                            tvString = tvString.substring(1, tvString.length()-1).trim();

                            Log.e("sslistdiy", TF.toString());
                            String dyString = TF.toString();
                            dyString = dyString.substring(1, dyString.length()-1).trim();


                            showDialog("");
                            RequestParams params =new RequestParams("https://backend.example/person/skillbasic/skill/put");
                            params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                            // Job id, industry and function are read when the request is built, so
                            // the values currently stored in userSettings are the ones sent.
                            params.addBodyParameter("personJobId", userSettings.getString("PersonJobId",""));
                            Log.e("personJobId", userSettings.getString("PersonJobId",""));
                            params.addBodyParameter("personIndustry", userSettings.getString("personIndustry",""));
                            Log.e("personIndustry", userSettings.getString("personIndustry",""));
                            params.addBodyParameter("personFunction", personFunction);
                            Log.e("personFunction", personFunction);
                            params.addBodyParameter("skillList", tvString);
                            Log.e("skillList", tvString);
                            params.addBodyParameter("personSkill", dyString);
                            Log.e("personSkill", dyString);
                            x.http().post(params, new Callback.CacheCallback<String>() {
                                @Override
                                public void onSuccess(String result) {
                                    Log.e("skillput", result);
                                    AllMoudel allMoudel = new Gson().fromJson(result, AllMoudel.class);
                                    // Any state other than "0" is passed to Error with the server
                                    // message and the screen stays open; only state "0" closes it.
                                    if (!allMoudel.getState().equals("0")) {
                                        Error(allMoudel.getState(), allMoudel.getMsg());
                                        return;
                                    }
                                    finish();
                                }

                                @Override
                                public void onError(Throwable ex, boolean isOnCallback) {
                                    Log.e("skillput", String.valueOf(ex.getMessage()));
                                    ConnectFailed(ex.getMessage());
                                }

                                @Override
                                public void onCancelled(CancelledException cex) {

                                }

                                @Override
                                public void onFinished() {
                                    dismissDialog();
                                }

                                @Override
                                public boolean onCache(String result) {
                                    return false;
                                }
                            });
                        }
                    }

                } else {
                    return;
                }
                break;
        }
    }

    /**
     * 手动添加
     */
    private void manualAddition() {
        // Bottom sheet for adding a custom skill: the name is limited by the input filter, posted
        // with the function and job id, and on success appended as a new list entry.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.manual_addition, null);
        bottomDialog.setContentView(contentView);
        ContainsEmojiEditText ed = (ContainsEmojiEditText) contentView.findViewById(R.id.ed);
        contentView.findViewById(R.id.gznxguanbi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        // Caps the combined getTextLength of the existing text and the insertion at 12; returning
        // null accepts the insertion unchanged, and "" rejects it.
        ed.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (BoleUpImaActivity.getTextLength(dest.toString()) + BoleUpImaActivity.getTextLength(source.toString()) > 12) {
                    if (BoleUpImaActivity.getTextLength(dest.toString()) >= 12) {
                        return "";
                    }
                    // With an empty field, keep grows while the prefix of keep + 1 characters
                    // stays within 12, so the longest such prefix is kept; since source alone
                    // exceeds 12 here, the loop stops at the first prefix over the limit.
                    if (BoleUpImaActivity.getTextLength(dest.toString()) == 0) {
                        int keep = 0;
                        while (BoleUpImaActivity.getTextLength(source.toString().substring(0, keep + 1)) <= 12) {
                            keep++;
                        }
                        return source.toString().substring(0, keep);
                    } else {
                        // With existing text, the kept prefix is 6 minus half the existing length,
                        // rounded up for odd lengths: existing length 4 keeps 4 characters,
                        // existing length 5 keeps 6 - 3 = 3.
                        if (BoleUpImaActivity.getTextLength(dest.toString()) % 2 == 0) {
                            return source.toString().substring(0, 6 - BoleUpImaActivity.getTextLength(dest.toString()) / 2);
                        } else {
                            return source.toString().substring(0, 6 - (BoleUpImaActivity.getTextLength(dest.toString()) / 2+1));
                        }
                    }
                }
                return null;
            }
        }});
        contentView.findViewById(R.id.gznxxuanze).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name shows a toast and keeps the sheet open without sending anything.
                if (StringUtils.isEmpty(ed.getText().toString())){
                    toastOnUi("请输入技能名称");
                }else {

                    showDialog("");
                    RequestParams params = new RequestParams("https://backend.example/person/skillbasic/personskill/put");
                    params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                    params.addBodyParameter("personFunction", personFunction);
                    params.addBodyParameter("personJobId", userSettings.getString("PersonJobId",""));
                    params.addBodyParameter("name", ed.getText().toString());
                    x.http().post(params, new Callback.CacheCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Log.e("personskillput", result);
                            AllMoudel allMoudel = new Gson().fromJson(result, AllMoudel.class);
                            if (!allMoudel.getState().equals("0")) {
                                Error(allMoudel.getState(), allMoudel.getMsg());
                                return;
                            }
                            // When no list has been loaded yet, the views are resolved and an
                            // empty Getbasic is run through setDate, which creates the empty
                            // content list and the adapter the code below appends to and
                            // refreshes.
                            if (basicInfo == null) {
                                detils_listview = findViewById(R.id.detils_listview);
                                rig_view = findViewById(R.id.rig_view);
                                radarview = findViewById(R.id.radarview);
                                basicInfo = new Getbasic();
                                setDate();
                            }
                            Personskillput personskillput = new Gson().fromJson(result, Personskillput.class);
                            // Reads entries 0 to 2 of the response's skillVO list and copies each
                            // into the list's own SkillVOEntity type, keeping their order, since
                            // the submit step maps codes "1" to "3" onto these positions.
                            Getbasic.DataEntity.ContentEntity.SkillVOEntity skillVOEntity =new Getbasic.DataEntity.ContentEntity.SkillVOEntity(personskillput.getData().getSkillVO().get(0).getSName(),personskillput.getData().getSkillVO().get(0).getSValue(),personskillput.getData().getSkillVO().get(0).getSId());
                            Getbasic.DataEntity.ContentEntity.SkillVOEntity skillVOEntity1 =new Getbasic.DataEntity.ContentEntity.SkillVOEntity(personskillput.getData().getSkillVO().get(1).getSName(),personskillput.getData().getSkillVO().get(1).getSValue(),personskillput.getData().getSkillVO().get(1).getSId());
                            Getbasic.DataEntity.ContentEntity.SkillVOEntity skillVOEntity2 =new Getbasic.DataEntity.ContentEntity.SkillVOEntity(personskillput.getData().getSkillVO().get(2).getSName(),personskillput.getData().getSkillVO().get(2).getSValue(),personskillput.getData().getSkillVO().get(2).getSId());


                            List<Getbasic.DataEntity.ContentEntity.SkillVOEntity> skillVO =new ArrayList<>();
                            skillVO.add(skillVOEntity);
                            skillVO.add(skillVOEntity1);
                            skillVO.add(skillVOEntity2);
                            // The new entry, its title and a 0.0 value are appended together so
                            // that content, roots and data stay index-aligned.
                            basicInfo.getData().getContent().add(new Getbasic.DataEntity.ContentEntity(skillVO,personskillput.getData().getName(),personskillput.getData().getId(),personskillput.getData().getSkillType(),""));
                            roots.add(personskillput.getData().getName());
                            data.add(Double.valueOf(0));
                            radarview.setTitles(roots);
                            radarview.setData(data);
                            radarview.setCount(roots.size());

                            // Shown explicitly because setDate hides these views when the loaded
                            // list was empty.
                            detils_listview.setVisibility(View.VISIBLE);
                            rig_view.setVisibility(View.VISIBLE);
                            radarview.setVisibility(View.VISIBLE);

                            detilsListViewAdapter.notifyDataSetChanged();
                            // The sheet closes only on a successful response; on error it stays
                            // open with the typed name.
                            bottomDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Log.e("personskillput", String.valueOf(ex.getMessage()));
                            ConnectFailed(ex.getMessage());
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            dismissDialog();
                        }

                        @Override
                        public boolean onCache(String result) {
                            return false;
                        }
                    });
                }
            }
        });

        // Widens the content to the full screen width and pins the window to the bottom, so the
        // dialog shows as a bottom sheet.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * 编辑或删除技能的弹框
     */
    public void manualEdit(String  str,final int pisition) {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.manual_delete, null);
        bottomDialog.setContentView(contentView);
        ContainsEmojiEditText ed = (ContainsEmojiEditText) contentView.findViewById(R.id.ed);
        ed.setText(str);
        contentView.findViewById(R.id.gznxguanbi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("");
                RequestParams params = new RequestParams("https://backend.example/funbasic/personsikll/del");
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                // The entry id is read when the delete button is tapped, from the current content
                // at pisition.
                params.addBodyParameter("id", basicInfo.getData().getContent().get(pisition).getId());
                x.http().post(params, new Callback.CacheCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("personsiklldel", result);
                        // Removing from content, roots and data at the same index keeps the three
                        // lists aligned; the chart count is reset because one axis is gone.
                        basicInfo.getData().getContent().remove(pisition);
                        roots.remove(pisition);
                        data.remove(pisition);
                        radarview.setTitles(roots);
                        radarview.setData(data);
                        radarview.setCount(roots.size());
                        detilsListViewAdapter.notifyDataSetChanged();
                        bottomDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.e("personsiklldel", String.valueOf(ex.getMessage()));
                        ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        dismissDialog();
                    }

                    @Override
                    public boolean onCache(String result) {
                        return false;
                    }
                });
            }
        });
        contentView.findViewById(R.id.gznxxuanze).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rename follows the add rule: an empty name is refused with a toast and nothing
                // is posted.
                if (StringUtils.isEmpty(ed.getText().toString())){
                    toastOnUi("请输入技能名称");
                }else {

                    showDialog("");
                    RequestParams params = new RequestParams("https://backend.example/funbasic/personsikll/put");
                    params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                    params.addBodyParameter("id", basicInfo.getData().getContent().get(pisition).getId());
                    params.addBodyParameter("name", ed.getText().toString());
                    x.http().post(params, new Callback.CacheCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Log.e("changeskillput", result);
                            // Only the name changes, so content and roots are updated at pisition
                            // while data and the chart count stay the same.
                            basicInfo.getData().getContent().get(pisition).setName(ed.getText().toString());
                            roots.set(pisition,ed.getText().toString());
                            radarview.setTitles(roots);
                            radarview.setData(data);
                            detilsListViewAdapter.notifyDataSetChanged();
                            bottomDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Log.e("changeskillput", String.valueOf(ex.getMessage()));
                            ConnectFailed(ex.getMessage());
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            dismissDialog();
                        }

                        @Override
                        public boolean onCache(String result) {
                            return false;
                        }
                    });
                }
            }
        });

        // Same bottom-sheet sizing as the add dialog.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }
}
