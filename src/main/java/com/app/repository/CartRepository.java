/*
 * Loads the user's shopping cart as product rows via FeedApi.fetchProductList. The token travels
 * in the URL query, and the parameter map is sent empty. Offline it returns an empty list.
 */
package com.app.repository;

import android.content.Context;

import com.as.c.a.FeedApi;
import com.app.network.status.NetworkUtil;
import com.app.util.RemoteLogger;

import java.util.ArrayList;
import java.util.HashMap;

public class CartRepository {
    public static ArrayList<HashMap<String, Object>> getList(Context context, String productID, String unameToken)
    {
        RemoteLogger.logMemory();
        ArrayList<HashMap<String, Object>> result = null;
        // A null or empty token becomes an empty value, so the URL ends in uname_token= rather
        // than uname_token=null.
        String      url = "http://backend.example/index.php/User_ShopCart?uname_token="+(unameToken==null||unameToken.equals("")?"":unameToken);

        if( NetworkUtil.isNetworkAvailable(context) )
        {
            RemoteLogger.logRemote("网络很给力！！");

            result = new ArrayList<HashMap<String, Object>>();
            HashMap<String, Object> ds;
            ds = new HashMap<String, Object>();

            result = FeedApi.fetchProductList(url, ds);
        }
        else
        {
            // Offline callers get an empty, non-null list.
            result = new ArrayList<HashMap<String, Object>>();
        }

        return result;
    }
}
