/*
 * Shows the details of one recruitment record, identified by the "centreId" intent extra, and lets
 * the user phone a number or pick a map app for navigation. Each time the screen resumes, init
 * posts that id, with the stored token header, to the news-list endpoint. It parses the JSON into
 * Newslistget and fills the company header, the status label and the process list. Calling goes
 * through tocall, which holds the number in num until the CALL_PHONE permission check or its
 * result lets CallPhone dial.
 */
package com.ixleno.rulh.news.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.news.adapter.CentreListAdapter;
import com.ixleno.rulh.news.bean.Newslistget;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.ActionSheetDialog;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_details_recruitment_information_new)
public class DetailsRecruitmentInformationActivity extends BaseActivity {
	/**
	 * 信息详情
	 */
	@ViewInject(R.id.news_details2_position_salary)
	TextView news_details2_position_salary;//工资
	@ViewInject(R.id.news_details2_year_education)
	TextView news_details2_year_education;//性质人数工作
	@ViewInject(R.id.news_details_head_portrait)
	ImageView news_details_head_portrait;//头像
	@ViewInject(R.id.qzxxxqgongsi2)
	TextView qzxxxqgongsi2;//公司名称
	@ViewInject(R.id.news_details2_interview_label)
	TextView news_details2_interview_label;//面试结果
	@ViewInject(R.id.news_details2_sex)
	TextView news_details2_sex;//符合性务实
	@ViewInject(R.id.messageList)
	public ListView messageList;
	private String centreId="";
	private String CenterAudition="";//面试状态码，决定标签显示的文字
	/**
	 * Phone number kept between tocall and CallPhone, because the permission-result callback that
	 * may dial later carries no number of its own.
	 */
	private String num="";
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PublicWay.activityList.add(this);
		imgBar = true;
		super.transparencyBar(this);
		super.setLightStatusBar(this, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The extra is read in onResume rather than onCreate, so the record is fetched again every
		// time the screen comes back to the foreground; a missing or empty id skips the request.
		centreId = getIntent().getStringExtra("centreId");
		if (StringUtils.isNotEmpty(centreId)) {
			init(centreId);
		}
	}
	//刷新
	public void onRef(){
		centreId = getIntent().getStringExtra("centreId");
		if (StringUtils.isNotEmpty(centreId)) {
			init(centreId);
		}
	}
	//导航
	@Override
	public void todaohang(String lon, String lat, String place) {
		currentLongitude = lat;
		currentLatitude = lon;
		// The inherited destination fields are set before the sheet is built; the sheet items call
		// the open methods with no arguments.
		ardessDe = place;
		new ActionSheetDialog(context).builder().setCancelable(true).setCanceledOnTouchOutside(true).setTitle("选择地图")
				.addSheetItem("百度地图", ActionSheetDialog.SheetItemColor.Blue,
						new ActionSheetDialog.OnSheetItemClickListener() {
							@Override
							public void onClick(int which) {
								openBaidu();
							}
						})
				.addSheetItem("高德地图", ActionSheetDialog.SheetItemColor.Blue,
						new ActionSheetDialog.OnSheetItemClickListener() {
							@Override
							public void onClick(int which) {
								openGaode();
							}
						})
				.addSheetItem("腾讯地图", ActionSheetDialog.SheetItemColor.Blue,
						new ActionSheetDialog.OnSheetItemClickListener() {
							@Override
							public void onClick(int which) {
								openTencent();
							}
						})
				.addSheetItem("取消", ActionSheetDialog.SheetItemColor.Red,
						new ActionSheetDialog.OnSheetItemClickListener() {
							@Override
							public void onClick(int which) {
							}
						})
				.show();
	}
	//打电话
	public void tocall(String tell) {
		// Stored before the permission check so that both the direct path and
		// onRequestPermissionsResult dial the same number.
		num=tell;
		if (ContextCompat.checkSelfPermission(context,
				Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
			// When a rationale is due, the user is sent to this app's system settings page with a
			// toast instead of being asked again.
			if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
					Manifest.permission.CALL_PHONE)) {
				Toast.makeText(context, "请授权！", Toast.LENGTH_LONG).show();
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);Uri uri = Uri.fromParts("package", getPackageName(), null);intent.setData(uri);startActivity(intent);
			} else {
				//申请授权
				ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE},MY_PERMISSIONS_REQUEST_CALL_PHONE);

			}
		}else {
			CallPhone();
		}
	}
	private void CallPhone(){
		//拨打电话
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_CALL); //设置意图动作为打电话
		// ACTION_CALL with a tel: URI places the call directly, which is why CALL_PHONE must be
		// granted first.
		intent.setData(Uri.parse("tel:"+num));
		//Android6.0之后 CALL_PHONE需要动态申请权限
		startActivity(intent);
	}
	private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case MY_PERMISSIONS_REQUEST_CALL_PHONE:
				// An empty result array means the request was interrupted, so only an explicit
				// grant of the first permission dials.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					CallPhone();
				}
				break;
			default:
				break;
		}
	}
	/**
	 * 信息列表
	 * @param centreId
	 */
	private void init(String centreId) {
		// The dialog opened here is closed in onFinished, which runs once the request has ended.
		showDialog("");
		RequestParams params = new RequestParams("https://api.example/job/basic/newslist/get/v2");
		params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
		params.addBodyParameter("centreId", centreId);//中心招聘流程ID
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String results) {
				Log.e("newslistget",results);
				Gson gson=new Gson();
				final Newslistget newslistget=gson.fromJson(results,Newslistget.class);
				// State "0" is success; any other state goes to the inherited Error handler with
				// the server's state and message.
				if (newslistget.getState().equals("0")) {
					x.image().bind(news_details_head_portrait,newslistget.getData().getEnterLogo(),imageOptions);//图片资源
					qzxxxqgongsi2.setText(newslistget.getData().getEnterName());//公司名称
					news_details2_position_salary.setText(newslistget.getData().getJobPosition()+" | "+newslistget.getData().getFullPayStartName()+"-"+newslistget.getData().getFullPayEndName());
					news_details2_year_education.setText(newslistget.getData().getEnterNatureName()+" | "+newslistget.getData().getEnterNumberName()+"人 | "+newslistget.getData().getEnterIndustryName());
					news_details2_sex.setText(newslistget.getData().getEnterSincerity());
					// With an empty centre list the ListView is left untouched, so any adapter set
					// by an earlier load stays in place.
					if (newslistget.getData().getCentreList().size()!=0){
						messageList.setAdapter(new CentreListAdapter(newslistget.getData().getCenterAudition(),newslistget.getData().getJobAttribute(),DetailsRecruitmentInformationActivity.this, newslistget.getData().getCentreId(),newslistget.getData().getIsNotScore(),
								context, newslistget.getData().getCentreList(), newslistget.getData().getHumanImage()));
					}
					CenterAudition = newslistget.getData().getCenterAudition();
					// Codes 0–4 and 7–11 map to fixed labels, and codes 5 and 6 depend on the job
					// attribute; for example, code "6" with attribute "1" gives "已成功". Any other
					// code leaves the label text as it was.
					if (CenterAudition.equals("0")) {
						news_details2_interview_label.setText("已投递");
					} else if (CenterAudition.equals("1")) {
						news_details2_interview_label.setText("已查看");
					} else if (CenterAudition.equals("2")) {
						news_details2_interview_label.setText("邀请面试");
					} else if (CenterAudition.equals("3")) {
						news_details2_interview_label.setText("同意面试");
					} else if (CenterAudition.equals("4")) {
						news_details2_interview_label.setText("拒绝面试");
					}
					// This check runs after the 0–4 chain and only changes the label for codes 5
					// and 6.
					if (newslistget.getData().getJobAttribute().equals("0")) {//0,正常招聘信息;1,自主应聘信息
						if (CenterAudition.equals("5")) {
							news_details2_interview_label.setText("简历筛选未通过");
						} else if (CenterAudition.equals("6")) {
							news_details2_interview_label.setText("简历筛选通过");
						}
					}else {
						if (CenterAudition.equals("5")) {
							news_details2_interview_label.setText("不合适");
						} else if (CenterAudition.equals("6")) {
							news_details2_interview_label.setText("已成功");
						}
					}
					if (CenterAudition.equals("7")) {
						news_details2_interview_label.setText("面试中");
					} else if (CenterAudition.equals("8")) {
						news_details2_interview_label.setText("未到场");
					} else if (CenterAudition.equals("9")) {
						news_details2_interview_label.setText("面试未通过");
					} else if (CenterAudition.equals("10")) {
						news_details2_interview_label.setText("企业未操作");
					} else if (CenterAudition.equals("11")) {
						news_details2_interview_label.setText("个人未操作");
					}
				} else {
					Error(newslistget.getState(),newslistget.getMsg());
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// String.valueOf turns a null exception message into "null" for the log line.
				Log.e("newslistget", String.valueOf(ex.getMessage()));
				ConnectFailed(ex.getMessage());
			}

			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onFinished() {
				dismissDialog();
			}
		});

	}
	@Event(value = {R.id.news_details2_return})
	private void onClick(View view) {
		switch (view.getId()) {
			case R.id.news_details2_return:
				// The screen closes only when Check.isFastClick() returns true; otherwise the
				// click is ignored.
				if (!Check.isFastClick()) {
					return;
				}
				finish();
				break;
		}
	}
}
