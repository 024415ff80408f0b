/*
 * Binds the cart rows held in the activity's items list to list items with title, price,
 * thumbnail, a checkbox and a delete button. Selection lives in the activity's q_seleted map keyed
 * by position, and the chosen product ids live in q_seleted_num. The total price TextView is the
 * running sum: each toggle or delete parses its text and rewrites it. toggle and delete change
 * this shared state and then call notifyDataSetChanged so every row is bound again.
 */
package com.apps.myindex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zs.volley.zs_VolleySingleton;
import com.app.web.WebUtils;
import com.zalravo.qc_yutonghang.R;

import java.util.HashMap;

/**
 * 购物车列表：勾选（q_seleted: "" 选中, "off" 未选中）、合计、删除
 */
class ShopCartAdapter extends BaseAdapter {
    final index_c_shopcart shopCart;
    private final LayoutInflater inflater;
    private final ImageLoader imageLoader;

    ShopCartAdapter(index_c_shopcart shopCart, Context context) {
        this.shopCart = shopCart;
        inflater = LayoutInflater.from(context);
        imageLoader = zs_VolleySingleton.getVolleySingleton(context.getApplicationContext()).getImageLoader();
    }

    @Override
    public int getCount() {
        return shopCart.items.size();
    }

    @Override
    public Object getItem(int position) {
        return shopCart.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one; every text, image, icon and listener is set
        // again below, so nothing from a previous position carries over.
        View v = convertView != null ? convertView : inflater.inflate(R.layout.index_shopcart_item, parent, false);
        HashMap<String, Object> row = shopCart.items.get(position);
        ((TextView) v.findViewById(R.id.shopcart_item_title)).setText(row.get("product_title").toString());
        ((TextView) v.findViewById(R.id.shopcart_item_price)).setText(row.get("product_price").toString());
        NetworkImageView thumbnail = (NetworkImageView) v.findViewById(R.id.shopcart_item_thumbnail);
        thumbnail.setDefaultImageResId(R.drawable.image_error);
        thumbnail.setErrorImageResId(R.drawable.image_error);
        // Loads through the shared Volley ImageLoader and shows image_error while loading or on
        // failure.
        thumbnail.setImageUrl(row.get("product_thumbnail").toString(), imageLoader);
        ImageView check = (ImageView) v.findViewById(R.id.shopcart_item_check);
        check.setImageResource(isSelected(position) ? R.drawable.check_box_on : R.drawable.check_box_off);
        // Both listeners capture this position; they are rebound on every getView, so after a
        // delete shifts rows the new position is used.
        check.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                toggle(position);
            }
        });
        v.findViewById(R.id.shopcart_item_delete).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                delete(position);
            }
        });
        return v;
    }

    /**
     * Any value other than "off", including a missing entry, counts as selected, so rows with no
     * entry yet start checked.
     */
    private boolean isSelected(int position) {
        return !"off".equals(shopCart.q_seleted.get(position));
    }

    /** 勾选状态取反，合计随之加减 */
    void toggle(int position) {
        // A selected row becomes "off"; an unselected row gets the selected marker.
        String state = isSelected(position) ? "off" : "";
        shopCart.q_seleted.put(position, state);
        String productId = shopCart.items.get(position).get("product_id").toString();
        // q_seleted_num is keyed and valued by product id, so two rows with the same product id
        // share one entry.
        if (state.equals("")) {
            shopCart.q_seleted_num.put(productId, productId);
        } else {
            shopCart.q_seleted_num.remove(productId);
        }
        // Passes the new state, the current total and the row price to WebUtils.calculatePrice.
        adjustTotal(state, shopCart.items.get(position));
        // The select-all icon is on only when the count of chosen product ids equals the row
        // count.
        shopCart.selectAllIcon.setImageResource(shopCart.q_seleted_num.size() == shopCart.items.size() ? R.drawable.check_box_on : R.drawable.check_box_off);
        notifyDataSetChanged();
    }

    /** 删除：通知服务器，并从列表与合计中去掉 */
    void delete(int position) {
        HashMap<String, Object> row = shopCart.items.get(position);
        // The activity's delShopCart gets the row's id field, not its product_id.
        shopCart.delShopCart(row.get("id").toString());
        // Only a selected row is counted in the total, so only then is its price taken off and its
        // product id dropped.
        if (isSelected(position)) {
            shopCart.q_seleted_num.remove(row.get("product_id").toString());
            adjustTotal("off", row);
        }
        // Removing a row moves later rows down one position, so the position-keyed selection map
        // is shifted too: with 4 rows, deleting position 1 copies state 2 to 1 and 3 to 2, then
        // drops key 3.
        shopCart.items.remove(position);
        for (int i = position; i < shopCart.items.size(); i++) {
            // A missing entry is copied as null, which isSelected still reads as selected.
            shopCart.q_seleted.put(i, shopCart.q_seleted.get(i + 1));
        }
        shopCart.q_seleted.remove(shopCart.items.size());
        notifyDataSetChanged();
    }

    /**
     * Reads the running total back from the ShopCart_total_price TextView, so its text must parse
     * as a double or NumberFormatException is thrown.
     */
    private void adjustTotal(String addsubtract, HashMap<String, Object> row) {
        TextView total = (TextView) shopCart.findViewById(R.id.ShopCart_total_price);
        total.setText(WebUtils.calculatePrice(addsubtract, Double.parseDouble(total.getText().toString()),
                Double.parseDouble(row.get("product_price").toString())));
    }
}
