/*
 * Checkout screen for the selected cart items. It needs product_ids and total_price extras, shows
 * the total, and asks the server for the default delivery address. Every server call goes through
 * the shared Volley queue, and a listener class receives this activity and calls back into its
 * package-private methods and fields. On the WeChat path, createOrderXml builds the signed order
 * XML, payWeixin fills payReq from prepayResult, and sendPayRequest sends it and schedules a poll
 * that ends in checkPayNotify. On the Alipay path, an RSA-signed order string is built and passed
 * to a background thread. onActivityResult records the pay type and address and finishes after a
 * balance payment.
 */
package com.apps.pay.shopcart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.pay.demo.SignUtils;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.zs.volley.zs_VolleySingleton;
import com.apps.myindex.index_c_shopcart;
import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;
import com.app.util.RemoteLogger;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.security.SecureRandom;

import net.sourceforge.simcpux.MD5;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

/**
 * 支付，统一下单
 */
public class pay_shopcart extends AsCommonActivity {

	/**
	 * These request codes only choose a log line in the first switch of onActivityResult. The
	 * second switch acts on the result codes 12, 13, 1012 and REQUEST_BALANCE_PAY + 199, which is
	 * 1200.
	 */
	final int REQUEST_PAY_TYPE = 10;
	private final int REQUEST_ADDRESS = 15;
	private final int REQUEST_BALANCE_PAY = 1001; // 余额支付

	/**
	 * Set only from the my_pay_type extra when a result arrives with code 12.
	 */
	String payType = "";
	/**
	 * 拼接在一起的收货地址
	 */
	String address = null;
	/**
	 * 所有选定要支付的商品ID
	 */
	 String productIds = "";
	/**
	 * 所有选定要支付的商品的总金额
	 */
	 String totalPrice = "";

	// 微信支付 =====================

	String outTradeNo = null;
	/**
	 * Created while the field initializers run, before onCreate, with this activity as the
	 * context.
	 */
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);

	PayReq payReq; // 微信的支付请求对象
	TextView prepayIdText;
	/**
	 * Collects the signing strings from signWithLog and the final sign from payWeixin, and is
	 * shown in prepayIdText. It is never cleared, so each payWeixin call appends to the earlier
	 * text.
	 */
	StringBuffer signLog;
	/**
	 * It must hold a prepay_id entry before payWeixin runs; while it is null, payWeixin throws on
	 * its first read.
	 */
	Map<String, String> prepayResult;
	private String productBody = "";// 商品描述
	/**
	 * createOrderXml sends this text unchanged as total_fee.
	 */
	String totalFee = "0";// 总金额
	Handler handler = new PayStatusHandler(this);
	/**
	 * Set in onCreate; listeners such as AppPayResponseListener read it through the activity.
	 */
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_shopcart);
		context = this;
		check_user_login_IsOk(context);

		// getExtras is null when the launching Intent has no extras, so callers must always pass
		// product_ids and total_price.
		Bundle bundle = this.getIntent().getExtras();
		productIds = bundle.getString("product_ids");
		totalPrice = bundle.getString("total_price");

		RemoteLogger.logRemote("我的购物车产品ids合集：" + "product_ids=" + productIds);
		RemoteLogger.logRemote("我的购物车产品总价格：" + "total_price=" + totalPrice);

		TextView totalPriceText = (TextView) findViewById(R.id.pay_shopcart_total_price);
		// String concatenation turns a null total_price into the text null instead of throwing.
		totalPriceText.setText("" + totalPrice + "");

		// 查询第一个收货地址，如果有的话
		requestShouhuoAddress();

		// Must be set before createOrderXml runs, because it becomes the body value of the order.
		productBody = "示例商城(结算购物车)";

		// 微信支付
		prepayIdText = (TextView) findViewById(R.id.editText_prepay_id);
		// A single PayReq is created here; payWeixin overwrites every field it sends each time it
		// runs.
		payReq = new PayReq();
		signLog = new StringBuffer();
		wxApi.registerApp("");
		MD5.getMessageDigest(signLog.toString().getBytes()).toUpperCase();

		// One listener object serves all three clickable views.
		PayActionListener listener = new PayActionListener(this);
		findViewById(R.id.pay_shopcart_select_pay_type).setOnClickListener(listener);
		findViewById(R.id.start_pay_shopcart).setOnClickListener(listener);
		findViewById(R.id.select_shouhuo_address).setOnClickListener(listener);
	}

	/**
	 * 请求我的收货地址 列表
	 */
	private void requestShouhuoAddress() {
		// The token travels in the query string, while the POST body holds ShouhuoAddressRequest's
		// fixed pairs.
		String url = "http://app.example/index.php/User_shouhuo_address/getDefault_shouhuo?uname_token="
				+ application.unameToken;

		ShouhuoAddressRequest jsonObjectRequest = new ShouhuoAddressRequest(
				this,
				Request.Method.POST, url,
				new ShouhuoAddressListener(
						this),
				new PayErrorListener(this));
		// The queue comes from the singleton through the application context, and every request in
		// this class is added to it.
		RequestQueue mQueue = zs_VolleySingleton.getVolleySingleton(getApplicationContext()).getRequestQueue();
		mQueue.add(jsonObjectRequest);
	}

	/**
	 * Starts order creation. AppPayRequest sends the joined address as the body, and
	 * AppPayResponseListener then stores out_trade_no and starts SaveOrderTask.
	 */
	final void requestAppPay() {
		String uname_token = application.unameToken;
		String url = "http://app.example/index.php/UserAppPay/appPay?uname_token="
				+ uname_token
				+ "&type=payshopcart"
				+ "&product_ids=" + productIds
				+ "&os=android";

		AppPayRequest jsonObjectRequest = new AppPayRequest(
				this,
				Request.Method.POST, url,
				new AppPayResponseListener(
						this),
				new PayErrorListener(this));
		RequestQueue mQueue = zs_VolleySingleton.getVolleySingleton(getApplicationContext()).getRequestQueue();
		mQueue.add(jsonObjectRequest);
	}

	/**
	 * 对购物车中所有自选产品进行再次检察验证
	 */
	final void checkCartProducts() {
		// Same endpoint and query as checkCartProductsForPay; only the result listener differs
		// (CartVerifyListener here).
		String url = "http://app.example/index.php/User_ShopCart_Jiesuan/app_check_product_is_ok?uname_token="
				+ application.unameToken
				+ "&select_product_ids=" + productIds;

		ShouhuoAddressRequest jsonObjectRequest = new ShouhuoAddressRequest(
				this,
				Request.Method.POST, url,
				new CartVerifyListener(
						this),
				new PayErrorListener(this));
		RequestQueue mQueue = zs_VolleySingleton.getVolleySingleton(getApplicationContext()).getRequestQueue();
		mQueue.add(jsonObjectRequest);
	}

	/**
	 * 供微信支付的生成签名用，对参数做处理
	 *
	 * @param params
	 * @return
	 */
	private String sign( List<NameValuePair> params) {
		// Joins the pairs as name=value& in list order, with no sorting, then appends key= and the
		// key and takes the uppercased MD5 digest. For example, appid=a and body=b give
		// appid=a&body=b&key= followed by the key, so callers must add the pairs in the order the
		// signature has to cover.
		StringBuilder sb = new StringBuilder();
		int i = 0;
		for (i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append("");
		String signSource = sb.toString();
		// getBytes uses the platform default charset, which is UTF-8 on Android, so non-ASCII
		// bodies are hashed as UTF-8 bytes.
		String appSign = MD5.getMessageDigest(signSource.getBytes()).toUpperCase();
		Log.e("wxpay", appSign);
		return appSign;
	}

	/**
	 * 供微信支付的生成签名用，对参数做处理
	 *
	 * @param params
	 * @return
	 */
	private String signWithLog(List<NameValuePair> params) {
		// Builds the same string as sign, and also records it in signLog so payWeixin can show it.
		StringBuilder sb = new StringBuilder();
		int i = 0;
		for (i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append("");

		signLog.append("sign str\n" + sb.toString() + "\n\n");
		String appSign = MD5.getMessageDigest(sb.toString().getBytes())
				.toUpperCase();
		Log.e("wxpay", appSign);
		return appSign;
	}

	/**
	 * Wraps each pair in a tag named after it, in list order. For example, appid=x gives
	 * <xml><appid>x</appid></xml>. Values are inserted unchanged, so they must not contain markup
	 * characters.
	 */
	private String toXmlString(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();
		sb.append("<xml>");
		for (int i = 0; i < params.size(); i++) {
			sb.append("<" + params.get(i).getName() + ">");
			sb.append(params.get(i).getValue());
			sb.append("</" + params.get(i).getName() + ">");
		}
		sb.append("</xml>");

		Log.e("wxpay", sb.toString());
		return sb.toString();
	}

	/**
	 * 将微信app返回的 xml 数据，解析成 map
	 *
	 * @param content
	 * @return
	 */
	public Map<String, String> parseXml(String content) {

		try {
			// The map is flat: the root xml tag is skipped and each child tag maps to its text. A
			// repeated tag keeps the last value. A child with nested elements makes nextText
			// throw, and any such error returns null instead of a partial map.
			Map<String, String> xml = new HashMap<String, String>();

			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(content));

			int event = parser.getEventType(); // 产生第一个事件

			while (event != XmlPullParser.END_DOCUMENT) {
				String nodeName = parser.getName(); // 得到当前节点的名称,
													// 如果前一个事件是开始元素事件的话
				switch (event) {
				case XmlPullParser.START_DOCUMENT:

					break;
				case XmlPullParser.START_TAG:

					if ("xml".equals(nodeName) == false) {
						// nextText leaves the parser on this element's END_TAG, so the following
						// next() continues with the next sibling.
						xml.put(nodeName, parser.nextText());
					}
					break;
				case XmlPullParser.END_TAG:

					break;
				}
				event = parser.next(); // 进入下一个元素并触发相应事件
			}
			return xml;
		} catch (Exception e) {
			Log.e("wxpay", e.toString());
		}
		return null;

	}

	private String createNonce() {
		// Each call digests 16 fresh SecureRandom bytes, so every order and every payReq gets its
		// own nonce.
		SecureRandom r = new SecureRandom();
		byte[] temp = new byte[16];
		r.nextBytes(temp);
		String md5Str = MD5.getMessageDigest(temp);
		return md5Str;
	}

	private long currentTimeSeconds() {
		// Integer division drops the milliseconds; for example 12345678 ms gives 12345.
		return System.currentTimeMillis() / 1000;
	}

	/**
	 * 生成订单并返回xml信息，供微信支付需要
	 *
	 * @return
	 */
	final String createOrderXml() {
		// Any exception returns entity as it stands at that point; it is null unless the final
		// conversion has already finished.
		StringBuffer xml = new StringBuffer();

		String entity = null;
		try {
			String nonce = createNonce();
			xml.append("</xml>");
			List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
			packageParams.add(new BasicNameValuePair("appid", ""));
			packageParams.add(new BasicNameValuePair("body", productBody));
			packageParams.add(new BasicNameValuePair("",
					""));
			packageParams.add(new BasicNameValuePair("nonce_str", nonce));
			packageParams
					.add(new BasicNameValuePair("notify_url",
							"http://app.example/ab_app_weixin_pay/example/notify.php"));
			packageParams.add(new BasicNameValuePair("out_trade_no", outTradeNo));
			packageParams.add(new BasicNameValuePair("spbill_create_ip", "")); // 终端的ip
			packageParams.add(new BasicNameValuePair("total_fee", totalFee)); // 总金额
			packageParams
					.add(new BasicNameValuePair("trade_type", "APP"));

			// The signature is computed before the sign pair is appended, so it covers every other
			// pair but not itself.
			String sign = sign(packageParams);
			packageParams.add(new BasicNameValuePair("sign", sign));
			String xmlstring = toXmlString(packageParams);

			// Each UTF-8 byte is turned into one ISO-8859-1 char, so encoding the result back as
			// ISO-8859-1 gives the exact UTF-8 bytes. A three-byte Chinese character becomes three
			// chars.
			entity = new String(xmlstring.getBytes("UTF-8"), "ISO-8859-1");

		} catch (Exception e) {
			return entity;
		}

		return entity;
	}

	/**
	 * Must run after prepayResult is set and on the UI thread, because it ends by updating
	 * prepayIdText.
	 */
	final void payWeixin() {
		payReq.appId = "";
		payReq.partnerId = "";
		payReq.prepayId = prepayResult.get("prepay_id");

		payReq.packageValue = "Sign=WXPay";
		payReq.nonceStr = createNonce();
		payReq.timeStamp = String.valueOf(currentTimeSeconds());

		// Six pairs are signed, in the name order appid, noncestr, package, partnerid, prepayid,
		// timestamp, using the nonce and timestamp generated just above.
		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", payReq.appId));
		signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
		signParams.add(new BasicNameValuePair("package", payReq.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));

		// signWithLog writes the signing string into signLog first, and the sign itself is
		// appended on the next line.
		payReq.sign = signWithLog(signParams);
		signLog.append("sign\n" + payReq.sign + "\n\n");

		prepayIdText.setText(signLog.toString());
		Log.e("wxpay", signParams.toString());
	}

	/**
	 * payReq must already be filled by payWeixin; after the request is sent, a poll for the result
	 * is scheduled.
	 */
	final void sendPayRequest() {
		wxApi.registerApp("");

		wxApi.sendReq(payReq);

		// 定时查询支付结果
		schedulePoll();
	}

	public void schedulePoll() {
		// Posts pollRunnable once to run on the main thread after 5000 ms.
		mainHandler.postDelayed(pollRunnable, 1000 * 5);
	}

	// 定时确认微信支付结果
	final Handler mainHandler = new Handler();
	/**
	 * mainHandler was created during construction on the main thread and posts this runnable.
	 */
	Runnable pollRunnable = new PollRunnable(this);

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes any poll still waiting, so it cannot run against a destroyed activity.
		mainHandler.removeCallbacks(pollRunnable);
	}

	/**
	 * 检察订单状态是否生效
	 */
	final void checkPayNotify() {
		// A null outTradeNo is concatenated as the text null.
		String url = "http://app.example/index.php/zwelcome/is_nitify_pay?"
				+ "out_trade_no=" + outTradeNo;

		ShouhuoAddressRequest jsonObjectRequest = new ShouhuoAddressRequest(
				this,
				Request.Method.POST, url,
				new NotifyListener(
						this),
				new PayErrorListener(this));
		RequestQueue mQueue = zs_VolleySingleton.getVolleySingleton(getApplicationContext()).getRequestQueue();
		mQueue.add(jsonObjectRequest);
	}

	// 结束微信支付 ===========================

	// 支付宝支付
	/**
	 * 对购物车中所有自选产品进行再次检察验证
	 */
	final void checkCartProductsForPay() {
		// Same cart check as checkCartProducts, but CartCheckListener handles the result on the
		// Alipay path.
		String url = "http://app.example/index.php/User_ShopCart_Jiesuan/app_check_product_is_ok?uname_token="
				+ application.unameToken
				+ "&select_product_ids=" + productIds;

		ShouhuoAddressRequest jsonObjectRequest = new ShouhuoAddressRequest(
				this,
				Request.Method.POST, url,
				new CartCheckListener(
						this),
				new PayErrorListener(this));
		RequestQueue mQueue = zs_VolleySingleton.getVolleySingleton(getApplicationContext()).getRequestQueue();
		mQueue.add(jsonObjectRequest);
	}

	/**
	 * Same URL and body as requestAppPay, but AppPayListener handles the response.
	 */
	final void requestAppPayForCart() {
		String uname_token = application.unameToken;
		String url = "http://app.example/index.php/UserAppPay/appPay?uname_token=" + uname_token
				+ "&type=payshopcart&product_ids=" + productIds
				+ "&os=android";

		AppPayRequest jsonObjectRequest = new AppPayRequest(
				this,
				Request.Method.POST, url,
				new AppPayListener(this),
				new PayErrorListener(this));
		RequestQueue mQueue = zs_VolleySingleton.getVolleySingleton(getApplicationContext()).getRequestQueue();
		mQueue.add(jsonObjectRequest);
	}

	public void payAlipay() {
		// 检查是否可以支付宝支付
		String info = "";
		if (TextUtils.isEmpty(info)
				|| TextUtils.isEmpty("")
				|| (TextUtils.isEmpty(""))) {
			return;
		}
		// 产生一个真实产品名称，price
		String productName = "示例商城-结算购物车";
		String productDescription = "示例商城-结算购物车";
		// The Alipay amount is the total_price extra passed through unchanged.
		String price = totalPrice;
		// 构造订单支付信息
		String orderInfo = buildAlipayOrder(productName, productDescription, price);
		// 签名后的字符串信息
		String sign = signAlipay(orderInfo);
		try {
			// If encoding fails, the stack trace is printed and the signature is used without
			// encoding.
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// For example, the result is orderInfo&sign="<encoded sign>"&sign_type="RSA".
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ alipaySignType();
		Runnable payRunnable = new AlipayOrderRunnable(this, payInfo);
		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	public void check(View v) {
		Runnable checkRunnable = new AlipayCheckRunnable(this);

		Thread checkThread = new Thread(checkRunnable);
		checkThread.start();

	}

	public String buildAlipayOrder(String productName, String productDescription,
			String price) {
		// 签约合作者身份ID
		String orderInfo = "";
		// Builds key="value" pairs joined with &, each value wrapped in double quotes and not
		// escaped. outTradeNo must be set first, or the text null is sent as the order number.
		orderInfo = "partner=" + "\"" + "YOUR_PARTNER_ID" + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + outTradeNo + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + productName + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + productDescription + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + price + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\""
				+"http://app.example/index.php/UserAppPayAlipayNotify/pay" + "\"";

		// 服务接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间
		orderInfo += "&it_b_pay=\"30m\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
		orderInfo += "&return_url=\"m.alipay.com\"";

		return orderInfo;
	}

	/**
	 * get the sign type we use.
	 *
	 */
	public String alipaySignType() {
		// Appended after the sign pair by payAlipay.
		return "sign_type=\"RSA\"";
	}

	public String signAlipay(String content) {
		return SignUtils.sign(content, "");
	}

	// 结束支付宝支付

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The two switches run independently: the first only logs by request code, and the second
		// acts on the result code.
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case REQUEST_PAY_TYPE:
			RemoteLogger.logRemote("去的时候：你点的是选择支付方式");
			break;
		case REQUEST_ADDRESS:
			RemoteLogger.logRemote("去的时候：你点的是选择（收货地址）");
			break;
		case REQUEST_BALANCE_PAY:
			RemoteLogger.logRemote("去的时候：你点的是账号余额支付");
			break;
		default:
			break;

		}

		// Every handled result code reads extras from data, so those results must come with an
		// Intent.
		switch (resultCode) { // resultCode为回传的标记

		// 支付方式
		case 12:
			payType = data.getStringExtra("my_pay_type");
			RemoteLogger.logRemote("回来时候，你点的是某个支付方式  my_pay_type="
					+ payType);

			if (payType.equals("")) {
				TextView pay_type_text = (TextView) findViewById(R.id.my_selecteda_type);

				pay_type_text.setText("");
			} else if (payType.equals("")) {
				TextView pay_type_text = (TextView) findViewById(R.id.my_selecteda_type);
				pay_type_text.setText("");
			} else if (payType.equals("weixin")) {
				TextView pay_type_text = (TextView) findViewById(R.id.my_selecteda_type);
				pay_type_text.setText("");
			}

			break;

		// 取消支付
		case 13:

			RemoteLogger.logRemote("回来时候，你点的是取消  my_pay_type="
					+ data.getStringExtra("my_pay_type"));

			break;

		// 完成收货地址
		case 1012:
			String shouhuo_address_total = data.getStringExtra("");
			String s_xingming = data.getStringExtra("xingming");
			String s_tel = data.getStringExtra("");
			String s_dizhi = data.getStringExtra("shengshixian"); // 城市
			String s_details = data.getStringExtra("details"); // 详细地址

			TextView xingming_text = (TextView) findViewById(R.id.s_xingming);
			TextView tel_text = (TextView) findViewById(R.id.s_tel);
			TextView address_text = (TextView) findViewById(R.id.s_address);

			xingming_text.setText(s_xingming);
			tel_text.setText(s_tel);
			address_text.setText(s_dizhi + s_details);

			// The address is updated only when name and phone are non-empty, by joining name,
			// phone, region and details with @mydot@; for example A, 1, B, C gives
			// A@mydot@1@mydot@B@mydot@C.
			if (!(s_xingming.equals("") ) &&
					!( s_tel.equals(""))) {
				shouhuo_address_total = s_xingming
						+ "@mydot@"
						+ s_tel
						+ "@mydot@" + s_dizhi + "@mydot@"
						+ s_details;

				address = (String) shouhuo_address_total;
				RemoteLogger.logRemote("回来时候，你选择了某个收货地址  shouhuo_address_total="
						+ shouhuo_address_total);
			}

			break;
		// 1001 + 199 = 1200 is the result code for a finished balance payment. This screen then
		// returns 200022 with user_pay_type=zhanghu_yue and closes.
		case REQUEST_BALANCE_PAY + 199:

			final String pay_ok = data.getStringExtra("pay_ok");
			RemoteLogger.logRemote("回来时候，你完成了账户余额支付 pay_ok="
					+ pay_ok);
			Intent mIntent = new Intent(pay_shopcart.this,
					index_c_shopcart.class);
			/* 将Intent对象传递给目标Activity */
			mIntent.putExtra("user_pay_type", "zhanghu_yue");
			// The code 200022 and the user_pay_type extra are what the previous screen receives.
			setResult(200022, mIntent);

			finish();

			break;

		}

	}

}
