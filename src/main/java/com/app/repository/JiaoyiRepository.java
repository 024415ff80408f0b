/*
 * Pages through the user's transaction records filtered by type. getPageCount asks the backend how
 * many pages exist for per_num, type and token, and getList fetches one page through
 * FeedApi.fetchMoneyList. Both check connectivity first, and offline the count is 1 and the list
 * is empty. Pass the same per_num and type to both so the count matches what getList returns.
 */
package com.app.repository;

import android.content.Context;

import com.as.c.a.FeedApi;
import com.app.network.status.NetworkUtil;
import com.app.util.RemoteLogger;

import java.util.ArrayList;
import java.util.HashMap;

public class JiaoyiRepository {
    public static int getPageCount(Context context, String type, int per_num, String unameToken)
    {
        // The count stays 1 when offline, on a null reply, or on the token-error reply.
        int pageCount = 1;
        if( NetworkUtil.isNetworkAvailable(context) )
        {
            RemoteLogger.logRemote("网络很给力！！！");
            // Values are concatenated as given, for example per_num=10&type=1&uname_token=abc.
            String pageCountString = FeedApi.getRaw("http://backend.example/index.php/UserJiaoyi_jilu/getList_total", "per_num=" + per_num + "&type=" + type + "&uname_token=" + unameToken);
            // Other replies must be decimal integers or parseInt throws NumberFormatException. A
            // reply of "7" gives 7 pages.
            if( pageCountString != null && !pageCountString.equals("令牌错误!"))
            {
                pageCount = Integer.parseInt(pageCountString);
            }
            RemoteLogger.logRemote("总共有多少页数据：" + pageCount);
        }
        else
        {
            RemoteLogger.logRemote("没网。设为1个页面");
        }
        return pageCount;
    }

    public static ArrayList<HashMap<String, Object>> getList(Context context, int page_now, int per_num, String type, String unameToken, String arg)
    {
        RemoteLogger.logMemory();
        ArrayList<HashMap<String, Object>> result = null;
        String      url = "http://backend.example/index.php/UserJiaoyi_jilu/getList";

        if( NetworkUtil.isNetworkAvailable(context) )
        {
            RemoteLogger.logRemote("网络很给力！！");

            result = new ArrayList<HashMap<String, Object>>();
            HashMap<String, Object> ds;
            ds = new HashMap<String, Object>();
            ds.put("page_now", page_now);
            ds.put("per_num", per_num);
            ds.put("type", type);

            RemoteLogger.logObjectRemote(ds);
            // The token joins the map only after the map has been passed to the logger.
            ds.put("uname_token", unameToken);

            result = FeedApi.fetchMoneyList(url, ds);

            RemoteLogger.logObjectRemote(result);
        }
        else
        {
            // Offline callers get an empty list.
            result = new ArrayList<HashMap<String, Object>>();
        }

        return result;
    }
}
