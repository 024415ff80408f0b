/*
 * Loads the list of auction halls through FeedApi.fetchHalls when online, sending an empty
 * parameter map and no token. Offline it returns an empty list. Each row is a string-keyed map as
 * produced by FeedApi.
 */
package com.app.repository;

import android.content.Context;

import com.as.c.a.FeedApi;
import com.app.network.status.NetworkUtil;
import com.app.util.RemoteLogger;

import java.util.ArrayList;
import java.util.HashMap;

public class HuichangRepository {
    public static ArrayList<HashMap<String, Object>> getList(Context context)
    {
        RemoteLogger.logMemory();
        ArrayList<HashMap<String, Object>> result = null;
        String      url = "http://backend.example/index.php/paimai_product/huichang";

        if( NetworkUtil.isNetworkAvailable(context) )
        {
            RemoteLogger.logRemote("网络很给力！！");

            result = new ArrayList<HashMap<String, Object>>();
            HashMap<String, Object> ds;
            ds = new HashMap<String, Object>();

            result = FeedApi.fetchHalls(url, ds);
        }
        else
        {
            // The offline result is empty, not null.
            result = new ArrayList<HashMap<String, Object>>();
        }

        return result;
    }
}
