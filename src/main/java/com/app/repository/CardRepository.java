/*
 * Fetches one page of the user's cards, with page_now and per_num chosen by the caller, and parses
 * the reply through FeedApi.fetchCardEntries. getPageCount is fixed at 1, so callers driven by it
 * request only the first page. Offline, getList returns an empty list.
 */
package com.app.repository;

import android.content.Context;

import com.as.c.a.FeedApi;
import com.app.network.status.NetworkUtil;
import com.app.util.RemoteLogger;

import java.util.ArrayList;
import java.util.HashMap;

public class CardRepository {
    /**
     * Returns 1 without asking the backend, whatever per_num or token is given.
     */
    public static int getPageCount(Context context, int per_num, String unameToken)
    {
        int pageCount = 1;
        return pageCount;
    }

    public static ArrayList<HashMap<String, Object>> getList(Context context, int page_now, int per_num, String unameToken, String arg)
    {
        RemoteLogger.logMemory();
        ArrayList<HashMap<String, Object>> result = null;
        String      url = "http://backend.example/index.php/User_myCard";

        if( NetworkUtil.isNetworkAvailable(context) )
        {
            RemoteLogger.logRemote("网络很给力！！");

            result = new ArrayList<HashMap<String, Object>>();
            HashMap<String, Object> ds;
            ds = new HashMap<String, Object>();
            ds.put("page_now", page_now);
            ds.put("per_num", per_num);

            RemoteLogger.logObjectRemote(ds);
            // The token goes in after logging, so the map passed to the logger carries only paging
            // values.
            ds.put("uname_token", unameToken);

            result = FeedApi.fetchCardEntries(url, ds);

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
