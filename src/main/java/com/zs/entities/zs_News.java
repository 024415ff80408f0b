/*
 * A plain mutable data holder whose fields fall into loose groups: order details, auction state,
 * private messages, product listing, ratings and shop info. Each constructor fills one group
 * (sometimes with id, title, time or info) and leaves every other field at its Java default, null
 * for Strings and 0 for ints. Getters and setters only read and store, with no checks or
 * conversions, so a caller gets back exactly what it put in. Code reading an instance must know
 * which constructor or setters filled it, because unfilled fields give null or 0 rather than an
 * error.
 */
package com.zs.entities;

public class zs_News {
	
	/**
	 * No constructor assigns product_price; it becomes non-null only after setProduct_price is
	 * called.
	 */
	private String product_price;
	private String pic;
    /**
     * These order fields, through buy_time, are filled together by the thirteen-argument
     * constructor; the fourteen-argument constructor fills most of them but not product_chicun or
     * product_zhongliang.
     */
    private String who_sell_uid;
    private String who_buy_uid;
    private int is_jingpai;
    private int order_state;
    private String return_product_price;
    private int is_pingfen;
    private String product_id;
    private String product_title;
    private String product_thumbnail;
    private String product_chicun;
    private String product_zhongliang;
    private String buy_time;
	
    /**
     * face is set only by the five-String constructor, and dianpu_info and dianpu_user_face only
     * by the four-String constructor.
     */
    private String face;
	private String dianpu_info;
	private String dianpu_user_face;
	
	/**
	 * nav is set only by the two constructors whose first parameter is an int; every other path
	 * leaves it 0.
	 */
	private int nav;
	
	/**
	 * id, title and time are shared by many constructors, so their meaning depends on which
	 * constructor built the instance.
	 */
	private String id;
	private String title;
	private String time;
	
	/**
	 * This group, through add_time, is filled only by the seventeen-argument constructor;
	 * is_shenhe and the other int flags stay 0 otherwise.
	 */
	private String uid;
	private int is_shenhe;
	private int is_shouchu;
	private int is_xiajia;
	private int is_delete;
	private String add_product_shenhe_fail_why;
	private String chicun;
	private String zhongliang;
	private String yanse;
	private String add_time;

	
	/**
	 * paimai_state is written by both the twelve-argument and the seventeen-argument constructors,
	 * whichever built the object.
	 */
	private String paimai_price;
	private int paimai_state;
	
	/**
	 * Filled only by the twelve-argument constructor; jingpai_money is kept as text, not a number.
	 */
	private int jingpai_is_bei_pz;
	private String jingpai_who_buy_uid;
	private String jingpai_who_buy_uname;
	private String jingpai_money;
	private int jingpai_is_pay;
	private int is_paimai;
	private String shenqing_product_paimai_fail_why;
	
	/**
	 * Filled only by the eight-argument constructor whose ints are its sixth and seventh
	 * parameters.
	 */
	private String fasong_uid;
	private String fasong_uname;
	private String jieshou_uid;
	private int is_read;
	private int sixin_type;
	
	/**
	 * thumbnail is also set by the twelve- and seventeen-argument constructors, and price by the
	 * seventeen-argument one.
	 */
	private String thumbnail;
	private String price;
	private String shichang_price;
	private int is_product_shoucang;
	
	/**
	 * Filled by the eight-argument constructor whose int is its fifth parameter; info is also
	 * written by two other constructors.
	 */
	private String who_buy_uname;
	private String who_buy_face;
	private int pingfen;
	private String info;
	private String info_res;
	
	/**
	 * dianpu_title and dianpu_id are set by both the fourteen-argument and four-String
	 * constructors; fangqi_order_ok only by the fourteen-argument one.
	 */
	private String dianpu_title;
	private String dianpu_id;
	private int fangqi_order_ok;
	
	/**
	 * Returns null unless setPic or the three-argument int-first constructor stored a value.
	 */
	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getFace() {
		return face;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public String getDianpu_info() {
		return dianpu_info;
	}

	public void setDianpu_info(String dianpu_info) {
		this.dianpu_info = dianpu_info;
	}

	public String getDianpu_user_face() {
		return dianpu_user_face;
	}

	public void setDianpu_user_face(String dianpu_user_face) {
		this.dianpu_user_face = dianpu_user_face;
	}



	/**
	 * Prices are held as Strings, so nothing here parses or validates them; callers must convert,
	 * and a non-numeric value passes through unchanged.
	 */
	public String getProduct_price() {
		return product_price;
	}

	public void setProduct_price(String product_price) {
		this.product_price = product_price;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * The int flags accept any value; an unset flag and an explicit 0 are indistinguishable.
	 */
	public int getIs_shenhe() {
		return is_shenhe;
	}

	public void setIs_shenhe(int is_shenhe) {
		this.is_shenhe = is_shenhe;
	}

	public int getIs_shouchu() {
		return is_shouchu;
	}

	public void setIs_shouchu(int is_shouchu) {
		this.is_shouchu = is_shouchu;
	}

	public int getIs_xiajia() {
		return is_xiajia;
	}

	public void setIs_xiajia(int is_xiajia) {
		this.is_xiajia = is_xiajia;
	}

	public int getIs_delete() {
		return is_delete;
	}

	public void setIs_delete(int is_delete) {
		this.is_delete = is_delete;
	}

	/**
	 * Filled by the seventeen-argument constructor or this class's setter; otherwise null.
	 */
	public String getAdd_product_shenhe_fail_why() {
		return add_product_shenhe_fail_why;
	}

	public void setAdd_product_shenhe_fail_why(String add_product_shenhe_fail_why) {
		this.add_product_shenhe_fail_why = add_product_shenhe_fail_why;
	}

	public String getChicun() {
		return chicun;
	}

	public void setChicun(String chicun) {
		this.chicun = chicun;
	}

	public String getZhongliang() {
		return zhongliang;
	}

	public void setZhongliang(String zhongliang) {
		this.zhongliang = zhongliang;
	}

	public String getYanse() {
		return yanse;
	}

	public void setYanse(String yanse) {
		this.yanse = yanse;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	/**
	 * Stored as text with no numeric check.
	 */
	public String getPaimai_price() {
		return paimai_price;
	}

	public void setPaimai_price(String paimai_price) {
		this.paimai_price = paimai_price;
	}

	public int getPaimai_state() {
		return paimai_state;
	}

	public void setPaimai_state(int paimai_state) {
		this.paimai_state = paimai_state;
	}

	public int getJingpai_is_bei_pz() {
		return jingpai_is_bei_pz;
	}

	public void setJingpai_is_bei_pz(int jingpai_is_bei_pz) {
		this.jingpai_is_bei_pz = jingpai_is_bei_pz;
	}

	public String getJingpai_who_buy_uid() {
		return jingpai_who_buy_uid;
	}

	public void setJingpai_who_buy_uid(String jingpai_who_buy_uid) {
		this.jingpai_who_buy_uid = jingpai_who_buy_uid;
	}

	public String getJingpai_who_buy_uname() {
		return jingpai_who_buy_uname;
	}

	public void setJingpai_who_buy_uname(String jingpai_who_buy_uname) {
		this.jingpai_who_buy_uname = jingpai_who_buy_uname;
	}

	public String getJingpai_money() {
		return jingpai_money;
	}

	public void setJingpai_money(String jingpai_money) {
		this.jingpai_money = jingpai_money;
	}

	public int getJingpai_is_pay() {
		return jingpai_is_pay;
	}

	public void setJingpai_is_pay(int jingpai_is_pay) {
		this.jingpai_is_pay = jingpai_is_pay;
	}

	/**
	 * is_paimai is written by the twelve- and seventeen-argument constructors.
	 */
	public int getIs_paimai() {
		return is_paimai;
	}

	public void setIs_paimai(int is_paimai) {
		this.is_paimai = is_paimai;
	}

	public String getShenqing_product_paimai_fail_why() {
		return shenqing_product_paimai_fail_why;
	}

	public void setShenqing_product_paimai_fail_why(
			String shenqing_product_paimai_fail_why) {
		this.shenqing_product_paimai_fail_why = shenqing_product_paimai_fail_why;
	}

	/**
	 * Leaves all Strings null and all ints 0, so the object is built entirely through setters.
	 */
	public zs_News() {
		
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

	public String getJieshou_uid() {
		return jieshou_uid;
	}

	public void setJieshou_uid(String jieshou_uid) {
		this.jieshou_uid = jieshou_uid;
	}

	/**
	 * is_read holds whatever int was passed; nothing here limits it to 0 or 1.
	 */
	public int getIs_read() {
		return is_read;
	}

	public void setIs_read(int is_read) {
		this.is_read = is_read;
	}

	public int getSixin_type() {
		return sixin_type;
	}

	public void setSixin_type(int sixin_type) {
		this.sixin_type = sixin_type;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	/**
	 * A price of "" and a price never set (null) are kept distinct; no default is substituted.
	 */
	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getShichang_price() {
		return shichang_price;
	}

	public void setShichang_price(String shichang_price) {
		this.shichang_price = shichang_price;
	}

	public int getIs_product_shoucang() {
		return is_product_shoucang;
	}

	public void setIs_product_shoucang(int is_product_shoucang) {
		this.is_product_shoucang = is_product_shoucang;
	}

	public String getWho_buy_uname() {
		return who_buy_uname;
	}

	public void setWho_buy_uname(String who_buy_uname) {
		this.who_buy_uname = who_buy_uname;
	}

	public String getWho_buy_face() {
		return who_buy_face;
	}

	public void setWho_buy_face(String who_buy_face) {
		this.who_buy_face = who_buy_face;
	}

	public int getPingfen() {
		return pingfen;
	}

	public void setPingfen(int pingfen) {
		this.pingfen = pingfen;
	}

	/**
	 * info is written by three different constructors, so its content depends on which one built
	 * the instance.
	 */
	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getInfo_res() {
		return info_res;
	}

	public void setInfo_res(String info_res) {
		this.info_res = info_res;
	}

	public String getDianpu_title() {
		return dianpu_title;
	}

	public void setDianpu_title(String dianpu_title) {
		this.dianpu_title = dianpu_title;
	}

	public String getDianpu_id() {
		return dianpu_id;
	}

	public void setDianpu_id(String dianpu_id) {
		this.dianpu_id = dianpu_id;
	}

	/**
	 * Set only by the fourteen-argument constructor or this class's setter; defaults to 0.
	 */
	public int getFangqi_order_ok() {
		return fangqi_order_ok;
	}

	public void setFangqi_order_ok(int fangqi_order_ok) {
		this.fangqi_order_ok = fangqi_order_ok;
	}

	/**
	 * Going through setNav gives the same result as direct assignment, since setNav only stores
	 * the value; pic stays null here.
	 */
	public zs_News(int nav,String title){
		setNav(nav);
		this.title = title;
	}
	
	/**
	 * Selected over the three-String constructor because the first argument is an int; for example
	 * (1, "t", "p") fills nav, title and pic.
	 */
	public zs_News(int nav,String title,String pic) {
		this.nav = nav;
		this.title = title;
		this.pic = pic;
	}

	public String getWho_sell_uid() {
		return who_sell_uid;
	}

	public void setWho_sell_uid(String who_sell_uid) {
		this.who_sell_uid = who_sell_uid;
	}

	public String getWho_buy_uid() {
		return who_buy_uid;
	}

	public void setWho_buy_uid(String who_buy_uid) {
		this.who_buy_uid = who_buy_uid;
	}

	public int getIs_jingpai() {
		return is_jingpai;
	}

	public void setIs_jingpai(int is_jingpai) {
		this.is_jingpai = is_jingpai;
	}

	public int getOrder_state() {
		return order_state;
	}

	public void setOrder_state(int order_state) {
		this.order_state = order_state;
	}

	public String getReturn_product_price() {
		return return_product_price;
	}

	public void setReturn_product_price(String return_product_price) {
		this.return_product_price = return_product_price;
	}

	public int getIs_pingfen() {
		return is_pingfen;
	}

	public void setIs_pingfen(int is_pingfen) {
		this.is_pingfen = is_pingfen;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getProduct_title() {
		return product_title;
	}

	public void setProduct_title(String product_title) {
		this.product_title = product_title;
	}

	public String getProduct_thumbnail() {
		return product_thumbnail;
	}

	public void setProduct_thumbnail(String product_thumbnail) {
		this.product_thumbnail = product_thumbnail;
	}

	public String getProduct_chicun() {
		return product_chicun;
	}

	public void setProduct_chicun(String product_chicun) {
		this.product_chicun = product_chicun;
	}

	public String getProduct_zhongliang() {
		return product_zhongliang;
	}

	public void setProduct_zhongliang(String product_zhongliang) {
		this.product_zhongliang = product_zhongliang;
	}



	public String getBuy_time() {
		return buy_time;
	}

	public void setBuy_time(String buy_time) {
		this.buy_time = buy_time;
	}

	/**
	 * id is the last parameter here but the first in the fourteen-argument constructor, so
	 * argument order must match the chosen overload.
	 */
	public zs_News(String who_sell_uid, String who_buy_uid, int is_jingpai,
			int order_state, String return_product_price, int is_pingfen,
			String product_id, String product_title,
			String product_thumbnail, String product_chicun,
			String product_zhongliang, String buy_time,String id) {
		super();
		this.who_sell_uid = who_sell_uid;
		this.who_buy_uid = who_buy_uid;
		this.is_jingpai = is_jingpai;
		this.order_state = order_state;
		this.return_product_price = return_product_price;
		this.is_pingfen = is_pingfen;
		this.product_id = product_id;
		this.product_title = product_title;
		this.product_thumbnail = product_thumbnail;
		this.product_chicun = product_chicun;
		this.product_zhongliang = product_zhongliang;
		this.buy_time = buy_time;
		this.id = id;
	}
	

	/**
	 * Leaves product_chicun, product_zhongliang and return values outside this list at their
	 * defaults.
	 */
	public zs_News(String id, String who_sell_uid, String who_buy_uid,
			int is_jingpai, int order_state, String return_product_price,
			int is_pingfen, String product_id, String product_title,
			String product_thumbnail, String dianpu_title, String dianpu_id,
			int fangqi_order_ok, String buy_time) {
		super();
		this.id = id;
		this.who_sell_uid = who_sell_uid;
		this.who_buy_uid = who_buy_uid;
		this.is_jingpai = is_jingpai;
		this.order_state = order_state;
		this.return_product_price = return_product_price;
		this.is_pingfen = is_pingfen;
		this.product_id = product_id;
		this.product_title = product_title;
		this.product_thumbnail = product_thumbnail;
		this.dianpu_title = dianpu_title;
		this.dianpu_id = dianpu_id;
		this.fangqi_order_ok = fangqi_order_ok;
		this.buy_time = buy_time;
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

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * Three Strings select this overload; for example ("7", "t", "now") fills id, title and time,
	 * leaving nav at 0 and pic null.
	 */
	public zs_News(String id, String title, String time) {
		super();
		this.id = id;
		this.title = title;
		this.time = time;
	}

	public int getNav() {
		return nav;
	}

	public void setNav(int nav) {
		this.nav = nav;
	}

	/**
	 * Both this constructor and the seventeen-argument one write thumbnail, paimai_state and
	 * is_paimai, so those fields mean the same thing across both.
	 */
	public zs_News(String id, String title, String thumbnail,
			String paimai_price, int paimai_state, int jingpai_is_bei_pz,
			String jingpai_who_buy_uid, String jingpai_who_buy_uname,
			String jingpai_money, int jingpai_is_pay, int is_paimai,
			String shenqing_product_paimai_fail_why) {
		super();
		this.id = id;
		this.title = title;
		this.thumbnail = thumbnail;
		this.paimai_price = paimai_price;
		this.paimai_state = paimai_state;
		this.jingpai_is_bei_pz = jingpai_is_bei_pz;
		this.jingpai_who_buy_uid = jingpai_who_buy_uid;
		this.jingpai_who_buy_uname = jingpai_who_buy_uname;
		this.jingpai_money = jingpai_money;
		this.jingpai_is_pay = jingpai_is_pay;
		this.is_paimai = is_paimai;
		this.shenqing_product_paimai_fail_why = shenqing_product_paimai_fail_why;
	}

	/**
	 * Told apart from the other eight-argument constructor only by where its ints sit: here they
	 * are the sixth and seventh arguments. For example ("1","u","n","j","hi",0,2,"t") lands here.
	 */
	public zs_News(String id, String fasong_uid, String fasong_uname,
			String jieshou_uid, String info, int is_read, int sixin_type,
			String time) {
		super();
		this.id = id;
		this.fasong_uid = fasong_uid;
		this.fasong_uname = fasong_uname;
		this.jieshou_uid = jieshou_uid;
		this.info = info;
		this.is_read = is_read;
		this.sixin_type = sixin_type;
		this.time = time;
	}

	/**
	 * Six arguments with a single trailing int select this overload, which fills only the listing
	 * fields plus id and title.
	 */
	public zs_News(String id, String title, String thumbnail, String price,
			String shichang_price, int is_product_shoucang) {
		super();
		this.id = id;
		this.title = title;
		this.thumbnail = thumbnail;
		this.price = price;
		this.shichang_price = shichang_price;
		this.is_product_shoucang = is_product_shoucang;
	}

	/**
	 * The int here is the fifth argument; swapping positions with the message overload would not
	 * compile or would pick the other constructor.
	 */
	public zs_News(String id, String who_buy_uid, String who_buy_uname,
			String who_buy_face, int pingfen, String info, String info_res,
			String time) {
		super();
		this.id = id;
		this.who_buy_uid = who_buy_uid;
		this.who_buy_uname = who_buy_uname;
		this.who_buy_face = who_buy_face;
		this.pingfen = pingfen;
		this.info = info;
		this.info_res = info_res;
		this.time = time;
	}

	/**
	 * Five Strings select this overload; face is set nowhere else except setFace.
	 */
	public zs_News(String id, String uid, String face, String title,
			String info) {
		super();
		this.id = id;
		this.uid = uid;
		this.face = face;
		this.title = title;
		this.info = info;
	}

	/**
	 * Fills dianpu_id but not id, so getId returns null for objects built this way.
	 */
	public zs_News(String dianpu_id, String dianpu_title, String dianpu_info,
			String dianpu_user_face) {
		super();
		this.dianpu_id = dianpu_id;
		this.dianpu_title = dianpu_title;
		this.dianpu_info = dianpu_info;
		this.dianpu_user_face = dianpu_user_face;
	}

	/**
	 * The only constructor that fills uid, chicun, zhongliang, yanse, add_time and the is_shenhe,
	 * is_shouchu, is_xiajia and is_delete flags.
	 */
	public zs_News(String id, String uid, String title, String thumbnail,
			String price, int is_shenhe, int is_paimai, int is_shouchu,
			int is_xiajia, int is_delete, int paimai_state,
			String add_product_shenhe_fail_why,
			String shenqing_product_paimai_fail_why, String chicun,
			String zhongliang, String yanse, String add_time) {
		super();
		this.id = id;
		this.uid = uid;
		this.title = title;
		this.thumbnail = thumbnail;
		this.price = price;
		this.is_shenhe = is_shenhe;
		this.is_paimai = is_paimai;
		this.is_shouchu = is_shouchu;
		this.is_xiajia = is_xiajia;
		this.is_delete = is_delete;
		this.paimai_state = paimai_state;
		this.add_product_shenhe_fail_why = add_product_shenhe_fail_why;
		this.shenqing_product_paimai_fail_why = shenqing_product_paimai_fail_why;
		this.chicun = chicun;
		this.zhongliang = zhongliang;
		this.yanse = yanse;
		this.add_time = add_time;
	}
	
	
}
