/*
 * Holds fields for several features in one flat record: refund flow, private-message outbox,
 * reviews, shops, favourites, merchant info, push data, a result code and a news list. Each field
 * is private and has a plain getter and setter, with no checks or logic. Any subset may therefore
 * be filled. Int fields that are never set read as 0, and String and List fields read as null.
 */
package com.zs.entities;

import java.util.List;

public class zs_Data {
	/**退款流程**/
	private int df;//退款价格（订单最终价格）
	private int yf;//应付价格
	/**
	 * The flag is stored as an int with no fixed range. An unset record reads 0, so a missing
	 * value cannot be told apart from a sent 0.
	 */
	private int dp;//商品有没有评论标识
	private int tk;//退款申请
	private String tel;//电话
	private String tui_address;//退货地址
	/**私信发件箱**/
	private String fasong_uid;//发送人Uid
	private String fasong_uname;//发送人用户名
	private String fasong_dianpu_title;//发送人店铺名称
	/**
	 * This id is an int while fasong_uid is a String, so comparing sender and receiver needs a
	 * conversion first.
	 */
	private int jieshou_uid;//接收人Uid
	private String time;//私信时间
	//sixin_type=1时显示fasong_uname
	//sixin_type=0时显示fasong_dianpu_title;
	private int sixin_type;//私信类型（1、用户私信。0、商家私信）
	private String info;//私信内容
	/**评论记录第二版**/
	private int star_num;//（商品1、快递2、服务3、物流4）评价分数（几个星）
	/**商铺**/
	private String id;//商铺Id
	private String title;//商铺标签
	
	private String uid;// 收藏人Uid
	private String face;//收藏人图像
	private String xingming;//边上跟的名字
	/**商家信息**/
	private String dianpu_title;//店铺名
	private String dianpu_time;//开店的时间
	private String dianpu_info;//店铺介绍
	private String dianpu_tel;//店铺电话
	private String dianpu_tui_address;//店铺退货地址
	/**
	 * Kept as an int flag, so an unset value reads 0.
	 */
	private int dianpu_is_shoucang;//该店铺是否收藏
	/**推送**/
	private String ts_uid ;
	private String ts_uname ;
	private String ts_uname_S ;
	private String ts_dianpu_id ;
	private String ts_dianpu_title;
	
	/**返回**/
	private int res_code;//返回的的参数
	private String res_info;//返回的参数错误
	
	/**消息**/
	private List<zs_News> newslist;
	public int getDf() {
		return df;
	}

	public void setDf(int df) {
		this.df = df;
	}

	public int getYf() {
		return yf;
	}

	public void setYf(int yf) {
		this.yf = yf;
	}
	public int getDp() {
		return dp;
	}

	public void setDp(int dp) {
		this.dp = dp;
	}

	public int getTk() {
		return tk;
	}

	public void setTk(int tk) {
		this.tk = tk;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getTui_address() {
		return tui_address;
	}

	public void setTui_address(String tui_address) {
		this.tui_address = tui_address;
	}

	public String getFasong_uid() {
		return fasong_uid;
	}

	public void setFasong_uid(String fasong_uid) {
		this.fasong_uid = fasong_uid;
	}

	public String getFasong_uname() {
		return fasong_uname;
	}

	public void setFasong_uname(String fasong_uname) {
		this.fasong_uname = fasong_uname;
	}

	public String getFasong_dianpu_title() {
		return fasong_dianpu_title;
	}

	public void setFasong_dianpu_title(String fasong_dianpu_title) {
		this.fasong_dianpu_title = fasong_dianpu_title;
	}

	public int getJieshou_uid() {
		return jieshou_uid;
	}

	public void setJieshou_uid(int jieshou_uid) {
		this.jieshou_uid = jieshou_uid;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getSixin_type() {
		return sixin_type;
	}

	public void setSixin_type(int sixin_type) {
		this.sixin_type = sixin_type;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public int getStar_num() {
		return star_num;
	}

	public void setStar_num(int star_num) {
		this.star_num = star_num;
	}
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getFace() {
		return face;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public String getXingming() {
		return xingming;
	}

	public void setXingming(String xingming) {
		this.xingming = xingming;
	}

	public String getDianpu_title() {
		return dianpu_title;
	}

	public void setDianpu_title(String dianpu_title) {
		this.dianpu_title = dianpu_title;
	}

	public String getDianpu_time() {
		return dianpu_time;
	}

	public void setDianpu_time(String dianpu_time) {
		this.dianpu_time = dianpu_time;
	}

	public String getDianpu_info() {
		return dianpu_info;
	}

	public void setDianpu_info(String dianpu_info) {
		this.dianpu_info = dianpu_info;
	}

	public String getDianpu_tel() {
		return dianpu_tel;
	}

	public void setDianpu_tel(String dianpu_tel) {
		this.dianpu_tel = dianpu_tel;
	}

	public String getDianpu_tui_address() {
		return dianpu_tui_address;
	}

	public void setDianpu_tui_address(String dianpu_tui_address) {
		this.dianpu_tui_address = dianpu_tui_address;
	}

	public int getDianpu_is_shoucang() {
		return dianpu_is_shoucang;
	}

	public void setDianpu_is_shoucang(int dianpu_is_shoucang) {
		this.dianpu_is_shoucang = dianpu_is_shoucang;
	}

	public String getTs_uid() {
		return ts_uid;
	}

	public void setTs_uid(String ts_uid) {
		this.ts_uid = ts_uid;
	}

	public String getTs_uname() {
		return ts_uname;
	}

	public void setTs_uname(String ts_uname) {
		this.ts_uname = ts_uname;
	}

	public String getTs_uname_S() {
		return ts_uname_S;
	}

	public void setTs_uname_S(String ts_uname_S) {
		this.ts_uname_S = ts_uname_S;
	}

	public String getTs_dianpu_id() {
		return ts_dianpu_id;
	}

	public void setTs_dianpu_id(String ts_dianpu_id) {
		this.ts_dianpu_id = ts_dianpu_id;
	}

	public String getTs_dianpu_title() {
		return ts_dianpu_title;
	}

	public void setTs_dianpu_title(String ts_dianpu_title) {
		this.ts_dianpu_title = ts_dianpu_title;
	}

	public int getRes_code() {
		return res_code;
	}

	public void setRes_code(int res_code) {
		this.res_code = res_code;
	}

	public String getRes_info() {
		return res_info;
	}

	public void setRes_info(String res_info) {
		this.res_info = res_info;
	}

	/**
	 * Returns the stored list itself, so changes made through the returned reference alter this
	 * object's list.
	 */
	public List<zs_News> getNewslist() {
		return newslist;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, and accepts null.
	 */
	public void setNewslist(List<zs_News> newslist) {
		this.newslist = newslist;
	}

}
