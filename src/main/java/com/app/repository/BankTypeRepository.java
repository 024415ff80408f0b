/*
 * Loads the list of bank card types through FeedApi.fetchCardTypes when the device is online, and
 * returns an empty list otherwise. The request map is sent empty, so the result depends only on
 * the endpoint.
 */
package com.app.repository;

import android.content.Context;

import com.as.c.a.FeedApi;
import com.app.network.status.NetworkUtil;
import com.app.util.RemoteLogger;

import java.util.ArrayList;
import java.util.HashMap;

public class BankTypeRepository {
    public static ArrayList<HashMap<String, Object>> getBankTypes(Context context, String arg)    {
        RemoteLogger.logMemory();
        ArrayList<HashMap<String, Object>> result = null;
        String      url = "http://backend.example/index.php/ZWelcome/get_bank_type";

        if( NetworkUtil.isNetworkAvailable(context) )
        {
            RemoteLogger.logRemote("网络很给力！！");

            result = new ArrayList<HashMap<String, Object>>();
            HashMap<String, Object> ds;
            ds = new HashMap<String, Object>();

            // The caller receives whatever fetchCardTypes returns for an empty parameter map.
            result = FeedApi.fetchCardTypes(url, ds);
        }
        else
        {
            // The offline result is an empty list rather than null.
            result = new ArrayList<HashMap<String, Object>>();
        }

        return result;
    }
}
