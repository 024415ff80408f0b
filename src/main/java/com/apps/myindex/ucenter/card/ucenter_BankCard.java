/*
 * Lists the user's bank cards in a pull-to-refresh XListView with load-more turned off. List and
 * page data are fetched on new threads through FetchListRunnable and FetchPageInfoRunnable, and
 * the handler field holds a RefreshHandler for incoming messages. Each onStart shows a fresh
 * loading dialog and reloads page 1. Deleting goes through DeleteCardClickListener's dialog, which
 * calls deleteCard and then removes the row from cardList.
 */
package com.apps.myindex.ucenter.card;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.zs.volley.zs_VolleySingleton;
import com.app.ascommon.LoadingDialog;
import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;
import com.as.myexception.UnameTokenRequest;
import com.app.util.RemoteLogger;
import com.listview.refresh.loadmore.XListView;
import com.listview.refresh.loadmore.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ucenter_BankCard extends AsCommonActivity  implements XListViewListener
{
	Context context;
	XListView listView;
	BankCardAdapter adapter;
	Animation itemAnimation;//Item动画效果
	Map<Integer,Boolean> animated;
	
	LoadingDialog loadingDialog;
	/**
	 * ConfirmDeleteListener reads the card id from this list by row position and removes that
	 * entry.
	 */
	ArrayList<HashMap<String, Object>> cardList=new ArrayList<HashMap<String,Object>>();
	
	//分页用参数
	private int currentPage=1;          //当前页号
	/**
	 * Compared in onLoadMore; while it stays at 1, any load-more past page 1 only schedules the
	 * stop runnable.
	 */
	int maxPage=1;         //最大页号
	int pageSize=10;       //每页个数
	
	public   String refreshTimeKey = "log_refresh_time_bankcard_5";
	ImageView noNetView = null;
	ImageView noDataView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ucenter_bank_card);
		context=this;
		check_user_login_IsOk(context);
		
		
		//加载动画
		itemAnimation = AnimationUtils.loadAnimation(context, R.anim.woniu_list_item);
		animated = new HashMap<Integer,Boolean>();
		int getPageTime=3;
		// Page info is requested on its own thread before the list view is set up.
		fetchPageInfo(getPageTime);

		
		//自定义XListView
		listView=(XListView) findViewById(R.id.listview);
		listView.setPullLoadEnable(false);   //设置是否开启加载更多
		listView.setPullRefreshEnable(true);//设置是否开启刷新
		adapter=new BankCardAdapter(this, this);
		listView.setAdapter(adapter);//添加adapter
		listView.setXListViewListener(this);//添加刷新监听器
		listView.set_log_refresh(refreshTimeKey);//设置最近刷新时间
		listView.setOnItemClickListener(new BankCardItemClickListener(this));
		
		//添加银行卡
		AddBankCardClickListener addBankListener=new AddBankCardClickListener(this);
		findViewById(R.id.add_bank_card).setOnClickListener(addBankListener);
		
		
		//加载错误缺省图
		noNetView =(ImageView)findViewById(R.id.no_net);
		noDataView=(ImageView)findViewById(R.id.no_data);

		noNetView.setOnClickListener(new NoNetClickListener(this));
		noDataView.setOnClickListener(new NoDataClickListener(this));	
		

	}
	
	@Override 
	protected void onStart() 
	{ 
		super.onStart(); 
		String log_string="执行了我 onStart"; 
		RemoteLogger.logRemote(log_string); 
 
		// A new dialog is created on every start, including a return from another screen, and page
		// 1 is reloaded each time.
		loadingDialog=new LoadingDialog(this); 
		loadingDialog.show(); 
 
		refresh(); 
	} 
	   
	   
	@Override 
	protected void onResume() 
	{ 
		super.onResume();
		String log_string="执行了我 onResume";
		RemoteLogger.logRemote(log_string);
	}
	   	
	
	//刷新操作
	final void refresh()
	{
		// Resets paging; op 0 tells this call apart from onRefresh (1) and onLoadMore (2).
		currentPage=1;
		fetchList(0,currentPage);
	}
	//刷新一下的回调函数，由第三方的loadmore-XListView里面的重载进来的
	@Override
	public void onRefresh() 
	{
		currentPage=1;
		fetchList(1,currentPage);
	}
	//继续加载一下的回调函数，由第三方的loadmore-XListView里面的重载进来的
	@Override
	public void onLoadMore() 
	{
		// The page is advanced before the check. With maxPage 1, currentPage goes from 1 to 2 and
		// exceeds the limit, so only StopLoadingRunnable runs after 2000 ms. currentPage stays at
		// 2, so the next call reaches 3.
		currentPage+=1;
		if(currentPage > maxPage)
		{
			Handler mhHandler=new Handler();
			mhHandler.postDelayed(new StopLoadingRunnable(this), 2000);		
			
			String log="===>page_now="+currentPage;
			RemoteLogger.logRemote(log);
			
			log="===>maxpage="+maxPage;
			RemoteLogger.logRemote(log);
		}
		else 
		{
			String log="===>page_now="+currentPage;
			RemoteLogger.logRemote(log);
		
			log="===>maxpage="+maxPage;
			RemoteLogger.logRemote(log);
			
			fetchList(2,currentPage);
		}
	}
	//获取数据的操作
	private void fetchList(int op,int currentPage)
	{
		new Thread(new FetchListRunnable(this, op, currentPage)).start();
	}
	//获取页码
	private void fetchPageInfo(int getPageTime)
	{
		new Thread(new FetchPageInfoRunnable(this, getPageTime)).start();
	}
	   	
	//handler对象，用来接收消息、
	Handler handler = new RefreshHandler(this);
	
	void deleteCard(String cardId)
	{
		// Deletes the card by id through the shared Volley queue. The result goes to
		// DeleteCardResponseListener or DeleteCardErrorListener, while the caller has already
		// removed the row.
		String urlString="http://api.service.example/index.php/User_myCard/delete?uname_token="+application.unameToken+"&card_id="+cardId;
		//取得全应用共用的一个请求队列，内部管理它的工作线程组
		RequestQueue mQueue = zs_VolleySingleton.getVolleySingleton(getApplicationContext()).getRequestQueue();
		//发送POST请求
		UnameTokenRequest stringRequest=new UnameTokenRequest(this,Request.Method.POST, urlString,new DeleteCardResponseListener(this),new DeleteCardErrorListener(this));
		mQueue.add(stringRequest);	
	}
	   
}
