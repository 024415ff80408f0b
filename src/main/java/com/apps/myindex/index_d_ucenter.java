/*
 * User-center tab activity. onCreate makes sure the app directory exists and queues Volley
 * requests for the unread-message count and the order counts. onStart queues the user-info request
 * and draws the cached face image each time the screen becomes visible. Responses go to listeners
 * constructed with this activity. downloadFace fetches the face on a background thread when there
 * is no local copy, or when the last recorded download is more than an hour old; the time of that
 * download is kept in KeyValueStore. showLocalFace reads the local copy from the app directory.
 */
package com.apps.myindex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.zs.volley.zs_VolleySingleton;
import com.app.as.db.KeyValueStore;
import com.as.myexception.AsExceptionApplication;
import de.hdodenhof.circleimageview.CircleImageView;
import com.app.web.AppUtils;
import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;
import com.as.myexception.UnameTokenRequest;
import com.app.util.RemoteLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class index_d_ucenter extends AsCommonActivity implements OnRefreshListener
{
	Context context;
	SwipeRefreshLayout refreshLayout;
	private long lastBackTime;
	private CircleImageView faceView = null;
	/**
	 * Minimum age of the local face before a new download: 3,600,000 ms = 60 × 60 × 1000, one
	 * hour.
	 */
	private static int load_facefile_time = 3600000;

	String call_phone = null;
	String user_email = null;
	String user_sex = null;// 性别
	String user_address = null;
	String user_real_name = null;

	/**
	 * Face image file name, appended straight to str_appdir to form the local path; while it is
	 * null, showLocalFace does nothing.
	 */
	String user_header_face = null;
	String res_code_status = null;
	/**
	 * The local path is str_appdir plus the file name with no separator added, so any separator
	 * has to come from appDirectory itself.
	 */
	private String str_appdir = AppUtils.appDirectory;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.index_ucenter);
		context = this;

		AsExceptionApplication.getInstance().addActivity(this);

		check_user_login_IsOk(context);

		// Created before any face download writes its file into this directory.
		File destDir = new File(str_appdir);
		if (!destDir.exists())
		{
			destDir.mkdirs();
		}

		// The unread count is requested only here, once per create; setLoading does not repeat it.
		load_sixin_count();

		// Logs only whether a token exists and masks its value.
		RemoteLogger.logRemote("uname_token=" + (application.unameToken != null ? "***" : "null"));

		faceView = (CircleImageView) findViewById(R.id.circlea_user_face);

		// 下拉效果
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorScheme(R.color.my_colors_a, R.color.my_colors_b, R.color.my_colors_c, R.color.my_colors_d);
		load_order_nums();

		((TextView) findViewById(R.id.bottom_text_d)).setTextColor(this.getResources().getColor(R.color.bottom_text_onme_color));
		((ImageView) findViewById(R.id.bottom_img_d)).setImageDrawable(this.getResources().getDrawable(R.drawable.foot_d_on));
		UcenterClickListener icl = new UcenterClickListener(this);
		this.findViewById(R.id.index_a).setOnClickListener(icl);
		this.findViewById(R.id.index_b).setOnClickListener(icl);
		this.findViewById(R.id.index_c).setOnClickListener(icl);
		this.findViewById(R.id.index_e).setOnClickListener(icl);

		this.findViewById(R.id.us_set).setOnClickListener(icl);
		this.findViewById(R.id.goto_userinfo).setOnClickListener(icl);

		this.findViewById(R.id.my_jiaoyijilu).setOnClickListener(icl);
		this.findViewById(R.id.my_baozhengjin).setOnClickListener(icl);
		this.findViewById(R.id.my_canpai).setOnClickListener(icl);
		this.findViewById(R.id.my_zhongbiao).setOnClickListener(icl);

		this.findViewById(R.id.ucenter_my_money).setOnClickListener(icl);
		this.findViewById(R.id.my_u_dianpu).setOnClickListener(icl);

		this.findViewById(R.id.cc_myshoucang).setOnClickListener(icl);
		this.findViewById(R.id.ucenter_sixin).setOnClickListener(icl);
		this.findViewById(R.id.cc_buy_order).setOnClickListener(icl);

		this.findViewById(R.id.cc_buy_order_1).setOnClickListener(icl);
		this.findViewById(R.id.cc_buy_order_2).setOnClickListener(icl);
		this.findViewById(R.id.cc_buy_order_3).setOnClickListener(icl);
		this.findViewById(R.id.cc_buy_order_4).setOnClickListener(icl);
		this.findViewById(R.id.cc_buy_order_5).setOnClickListener(icl);

		KeyValueStore kvs = new KeyValueStore(context);
		kvs.saveOrUpdate("", "", "");
		// 保证金和投标 状态
		kvs.saveOrUpdate("my_baozhengjin_ty", "", "");

	}
	
	private void load_order_nums(){
		
		// The token is concatenated into the URL unencoded; the response goes to the order-count
		// listener.
		final String url = "http://api.example/index.php/User_MyBuyProduct/get_order_num?uname_token=" + application.unameToken;

		Request request = new UnameTokenRequest(this,Request.Method.POST, url, new ucenterOrdersNumsListener(this), new UcenterErrorListener(this));
		zs_VolleySingleton.getVolleySingleton(getApplicationContext()).getRequestQueue().add(request);
	}
	
	/**
	 * onStart runs after onCreate and again each time the screen becomes visible. showLocalFace
	 * runs right after the info request is only queued, so it uses user_header_face from an
	 * earlier response; on the first start that field is still null and nothing is drawn.
	 */
	@Override
	protected void onStart()
	{
		super.onStart();
		RemoteLogger.logRemote("");

		// 用户基本信息
		load_user_base_data();
		// 头像显示
		showLocalFace();
	}

	private void load_sixin_count()
	{
		final String url = "http://api.example/index.php/User_sixin/get_nread_SixinNnum?uname_token=" + application.unameToken;

		Request request = new UnameTokenRequest(this,Request.Method.POST, url, new ucenterNReadTalkCountListener(this), new UcenterErrorListener(this));
		zs_VolleySingleton.getVolleySingleton(getApplicationContext()).getRequestQueue().add(request);
	}

	private void load_user_base_data()
	{
		final String url = "http://api.example/index.php/index_ucenter/getUserInfo?uname_token=" + application.unameToken;
		Request request = new UnameTokenRequest(this,Request.Method.POST, url, new ucenterUserBaseInfoListener(this), new UcenterErrorListener(this));
		zs_VolleySingleton.getVolleySingleton(getApplicationContext()).getRequestQueue().add(request);

	}

	final void showLocalFace()
	{
		// Null until user info has been stored; the view keeps whatever it showed before.
		if (user_header_face == null)
		{
			return;
		}

		String user_header_face_local_url = str_appdir + user_header_face;

		RemoteLogger.logRemote("开始设置头像 （如果本地有就设置用户头像，如果本地没有就用默认头像）");
		RemoteLogger.logRemote("本地头像地址：" + user_header_face_local_url);

		File userFaceImage = new File(user_header_face_local_url);

		// If the file is missing, the bundled default image is shown instead.
		if (userFaceImage.exists())
		{
			InputStream a_in = null;
			try
			{
				a_in = new FileInputStream(userFaceImage);
				// decodeStream returns null for data it cannot decode, and setImageBitmap(null)
				// then leaves the view empty.
				Bitmap myBitmap = BitmapFactory.decodeStream(a_in);
				a_in.close();
				faceView.setImageBitmap(myBitmap);

			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			
			faceView.setImageDrawable(this.getResources().getDrawable(R.drawable.facet));
		}

	}

	/**
	 * The parameter is the remote address, but the local path is built from the field
	 * this.user_header_face, so the field must already hold the file name when this is called.
	 */
	public void downloadFace(String user_header_face)
	{

		// A blank remote address is logged and skipped.
		if (user_header_face.equals(""))
		{
			RemoteLogger.logRemote("头像网络地址为空，无法下载 （本用户未设头像）");
			return;
		}
		// 本地路径取自当前的头像文件名
		String user_header_face_local_url = str_appdir + this.user_header_face;

		File userFaceImage = new File(user_header_face_local_url);

		if (!userFaceImage.exists())
		{
			RemoteLogger.logRemote("本地没有头像，必须从服务端下载!");
			// No local file: download whatever the stored age, and write no timestamp in this
			// branch.
			downloadFace(user_header_face, user_header_face_local_url);

		}
		else
		{

			KeyValueStore kvs = new KeyValueStore(context);

			HashMap<String, String> hsmp_load = kvs.load("load_face_save_timetamp");

			RemoteLogger.logObjectRemote(hsmp_load);

			// The loaded map must hold a non-null "value". An empty stored value is read as 0, so
			// the first check with a local file always finds the hour elapsed.
			String str_faceload = hsmp_load.get("value");

			str_faceload = str_faceload.equals("") ? "0" : str_faceload;

			final long load_facetime = Long.parseLong(str_faceload);

			// Example: stored 1,000,000 and now 4,700,000 gives 3,700,000 > 3,600,000, so the face
			// is fetched again; at 4,500,000 the difference of 3,500,000 keeps the local copy.
			long cha_shi = System.currentTimeMillis() - load_facetime;

			if (cha_shi > load_facefile_time)
			{
				RemoteLogger.logRemote("到时间了，开始下载头像!");
				// The timestamp is saved as soon as the thread is started, not when it finishes,
				// so even a download that fails waits another hour.
				downloadFace(user_header_face, user_header_face_local_url);

				kvs.saveOrUpdate("load_face_save_timetamp", System.currentTimeMillis() + "", "每隔一段时间，从服务器下载一次头像");

			}
			else
			{
				RemoteLogger.logRemote("没到时间，不能下载头像!");
			}

		}
	}

	public void downloadFace(String user_header_face, final String user_header_face_local_url)
	{
		RemoteLogger.logRemote("网络头像地址：" + user_header_face);
		RemoteLogger.logRemote("本地头像地址：" + user_header_face_local_url);

		// Network and file I/O run in FaceDownloadTask on a new thread, off the UI thread, and the
		// task is given this activity.
		new Thread(new FaceDownloadTask(this, user_header_face, user_header_face_local_url)).start();

	}

	@Override
	public void onRefresh()
	{
		// Waits 3000 ms on a new Handler; the spinner is not reset here.
		new Handler().postDelayed(new UcenterRefreshTask(this), 3000);
	}

	/**
	 * Repeats the user-info and order-count requests but not the unread count.
	 */
	public void setLoading()
	{
		load_user_base_data();
		load_order_nums();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Same double-Back exit as the other tabs: two presses less than 2000 ms apart finish all
		// activities, and Menu is consumed without action.
		boolean FLAG = true;

		if (keyCode == KeyEvent.KEYCODE_BACK)
		{

			if (System.currentTimeMillis() - lastBackTime < 2000)
			{
				AsExceptionApplication.getInstance().finishAllActivities();
			}
			else
			{
				Toast.makeText(this, "在按一次退出", Toast.LENGTH_SHORT).show();
				lastBackTime = System.currentTimeMillis();
			}

		}
		else if (keyCode == KeyEvent.KEYCODE_MENU)
		{

		}
		else
		{
			FLAG = super.onKeyDown(keyCode, event);
		}
		return FLAG;
	}
}
