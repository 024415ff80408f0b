/*
 * Binds a list of zs_News shop entries to rows that show a title, a description and a picture
 * loaded over the network, and lets the user remove an entry through a server request. The
 * constructor keeps the context, the user token, a Handler and one LoadingDialog that every row
 * shares. getView wires each row's second image to a Volley GET request on the zs_VolleySingleton
 * queue. On success the adapter does not change its own list; it posts a Message carrying the row
 * position to the Handler, and a new list can come back through onDateChange.
 */
package com.zs.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.app.ascommon.LoadingDialog;
import com.app.util.TipsToastHelper;
import com.zalravo.qc_yutonghang.R;
import com.google.gson.Gson;
import com.zs.entities.zs_News;
import com.zs.entities.zs_State;
import com.zs.volley.zs_VolleySingleton;

import org.json.JSONObject;

import java.util.List;

public class zs_CollectionShopListViewAdapter extends BaseAdapter{

    private List<zs_News> newslist;
    private LayoutInflater mInflater;

    Context mContext;
    //实体类转换工具
   Gson gson=new Gson();

    /**
     * One dialog serves the whole list: it is shown on each tap and dismissed in both the success
     * and error callbacks, so overlapping taps share it.
     */
    LoadingDialog dialog;
    /**
     * Sent as the uname_token query value of every removal request.
     */
    String uName_token;
    /**
     * Receives one Message per successful removal, posted from the Volley response callback.
     */
    Handler mHandler;
    public zs_CollectionShopListViewAdapter(List<zs_News> newslist, Context context,String uName_token,Handler handler) {
        mInflater = LayoutInflater.from(context);
        this.newslist=newslist;
        mContext=context;
        this.uName_token=uName_token;
        mHandler=handler;
        dialog=new LoadingDialog(mContext);

    }


    /**
     * Stores the new list reference without copying it and calls notifyDataSetChanged, so the
     * ListView rebinds visible rows from that list.
     */
    public void onDateChange(List<zs_News> temp) {
         newslist = temp;
    this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return newslist.size();
    }

    @Override
    public Object getItem(int arg0) {
        return newslist.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The id is only the position, so ids shift whenever onDateChange shortens or reorders the
        // list.
        return arg0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View v=view;
        ViewHolder holder;
        // A row is inflated and its children looked up only when the ListView offers no recycled
        // view; otherwise the ViewHolder kept in the tag is reused.
        if(v==null)
        {
            holder=new ViewHolder();

            v=mInflater.inflate(R.layout.zs_activity_collectionshop_listviewitem,null);
            holder.mTitleTextView= (TextView) v.findViewById(R.id.collection02_listview_title);
            holder.mContentTextView= (TextView) v.findViewById(R.id.collection02_listview_content);
            holder.mShopImageView= (NetworkImageView) v.findViewById(R.id.collection02_listview_img);
            holder.mCollectionImageView= (ImageView) v.findViewById(R.id.collection02_listview_img2);
            v.setTag(holder);
        }else
        {
          holder= (ViewHolder) v.getTag();
        }

      final zs_News news=newslist.get(i);
        holder.mTitleTextView.setText(news.getDianpu_title());
        holder.mContentTextView.setText(news.getDianpu_info());
        // A new listener replaces the old one on each bind, so a recycled row acts on the entry it
        // now shows, with i and news captured for that position.
        holder.mCollectionImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                String url="http://app.shop-api.example/index.php/User_dianpu_shoucang/quxiao_shoucang?uname_token="
                        +uName_token
                   +"&dianpu_id=" +news.getDianpu_id();

                // Passing null as the body makes JsonObjectRequest issue a GET.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject data) {
                        // The JSON is turned back into text and decoded by Gson into zs_State;
                        // res_code and res_info come from its nested data object.
                        zs_State dianpuShouCangState=gson.fromJson(data.toString(),zs_State.class);
                        int res_code=dianpuShouCangState.getData().getRes_code();
                        String res_info=dianpuShouCangState.getData().getRes_info();

                        // The server's message is shown whatever the code, and the dialog closes
                        // before the Handler hears anything.
                        TipsToastHelper.show(mContext,res_info);
                        dialog.dismiss();
                        // Only res_code 0 counts as success: a successful tap on row 3 sends a
                        // Message with obj 1 and arg1 3, while any other code leaves the list as
                        // it was.
                        if (res_code==0){
                            Message msg=new Message();
                            msg.obj=1;
                            msg.arg1=i;
                            mHandler.sendMessage(msg);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On a network or parse failure only the dialog is closed; there is no
                        // toast and no Message.
                        System.out.println("OnError");
                        dialog.dismiss();
                    }
                });
                // The tag lets the shared queue cancel all of these requests together under the
                // name Collection.
                jsonObjectRequest.setTag("Collection");
                zs_VolleySingleton.getVolleySingleton(mContext.getApplicationContext()).addToRequestQueue(jsonObjectRequest);
            }
        });
        //通过自定义ImageLoader来获取图片

        holder.mShopImageView.setImageUrl(news.getDianpu_user_face(), zs_VolleySingleton.getVolleySingleton(mContext.getApplicationContext()).getImageLoader());
        // NetworkImageView shows this resource while the picture loads or when no URL is set.
        holder.mShopImageView.setDefaultImageResId(R.drawable.image_error);
        return v;
    }

    /**
     * Keeps a row's child views in the row's tag so a rebind skips findViewById.
     */
    class ViewHolder{
        TextView mTitleTextView;
        TextView mContentTextView;
        ImageView mCollectionImageView;
        NetworkImageView mShopImageView;
    }
}
