/*
 * Payment screen for one product: it takes the product's id, price and title from the launch
 * extras, shows the price, loads the default shipping address, and drives payment through server
 * calls and the WeChat or Alipay SDKs. Every server call goes through the shared Volley queue and
 * reports to small listener classes that call back into this activity, so fields such as
 * outTradeNo, prepayData and shippingAddress are the state they share. For WeChat, calls depend on
 * order: outTradeNo must be set before buildUnifiedOrderXml and the notify poll, prepayData must
 * hold prepay_id before buildPayReq, and sendPayReq sends the signed payReq and starts polling
 * every five seconds. Polling ends when the server answers "1" or the activity is destroyed.
 * Alipay builds a quoted key=value order string, RSA-signs it and runs the payment on a background
 * thread.
 */
package com.apps.pay.zhongbiao;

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
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.zs.volley.zs_VolleySingleton;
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
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

public class pay_zhongbiao extends AsCommonActivity {
	/**
	 * Displays the accumulated logBuffer text once buildPayReq runs.
	 */
	TextView prepayIdText;
	PayReq payReq;
	/**
	 * Debug text that collects the client sign string and signature; buildPayReq writes it into
	 * prepayIdText.
	 */
	StringBuffer logBuffer;
	/**
	 * Prepay reply as a tag-to-text map, as parseXmlToMap returns; buildPayReq reads prepay_id
	 * from it, so it must be set first or that call throws NullPointerException.
	 */
	Map<String, String> prepayData;

	/**
	 * Set to this in onCreate; the listener classes use it for toasts and for the response check.
	 */
	Context context;

	/**
	 * Request codes are compared in onActivityResult only to log which screen was opened; the
	 * result code decides what actually happens.
	 */
	final int REQUEST_PAY_TYPE = 10;
	private final int REQUEST_SHIPPING_ADDRESS = 15;
	private final int REQUEST_BALANCE_PAY = 1001;

	/**
	 * Set from the pay-type screen's result under result code 12.
	 */
	String payType = "";
	/**
	 * Stays null until an address arrives under result code 1012; AppPayRequest reads it when
	 * building its body.
	 */
	String shippingAddress = null;

	Handler uiHandler = new PayHandler(this);

	/**
	 * Trade number from the app-pay reply, set by PrepayResponseListener; until then string
	 * concatenation would embed the text null wherever it is used.
	 */
	String outTradeNo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_zhongbiao);
		context = this;
		check_user_login_IsOk(context);

		// The launch Intent must carry extras: getExtras() returns null without them and the
		// getString calls would throw.
		final Intent mIntent = this.getIntent();
		final Bundle mBundle = mIntent.getExtras();
		productId = mBundle.getString("product_id");
		productPrice = mBundle.getString("product_price");
		productTitle = mBundle.getString("product_title");
		// product_id product_price
		// product_title
		RemoteLogger.logRemote("所购中标产品 product_id=" + productId);
		RemoteLogger.logRemote("所购中标产品价格：product_price=" + productPrice);
		RemoteLogger.logRemote("所购中标产品标题：product_title=" + productTitle);

		TextView my_product_price = (TextView) this
				.findViewById(R.id.pay_zhongbiao_c_price);
		my_product_price.setText("" + productPrice + "");

		// Asynchronous; DefaultAddressListener receives the reply after onCreate returns.
		loadDefaultAddress();

		body = "示例商城(支付竞拍)";

		prepayIdText = (TextView) findViewById(R.id.editText_prepay_id);

		// A single PayReq that buildPayReq fills and sendPayReq sends.
		payReq = new PayReq();
		logBuffer = new StringBuffer();
		wxApi.registerApp("");

		// 弄个唯一值出去
		net.sourceforge.simcpux.MD5.getMessageDigest(logBuffer.toString().getBytes())
				.toUpperCase();

		// One PayClickListener instance is shared by the pay-type, start-pay and address buttons.
		PayClickListener myclickLIstener = new PayClickListener(this);
		this.findViewById(R.id.pay_zhongbiao_select_pay_type).setOnClickListener(
				myclickLIstener);
		this.findViewById(R.id.start_pay_zhongbiao).setOnClickListener(
				myclickLIstener);
		this.findViewById(R.id.select_shouhuo_address).setOnClickListener(
				myclickLIstener);
	}

	/**
	 * Created by the field initializer during construction, before onCreate, with this activity as
	 * context and a null app id.
	 */
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
	private String body = "";
	/**
	 * Sent as total_fee in the WeChat unified order; it starts at 0 and is separate from
	 * productPrice, which the Alipay order uses.
	 */
	String totalFee = "0";
	String productId = "";
	String productPrice = "";
	private String productTitle = "";

	/**
	 * 进行支付之前，需要先检查商品是否可用
	 */
	final void checkProductIsOk() {
		// All inputs travel in the query string, since CheckProductRequest's body is only its two
		// fixed pairs; CheckProductListener handles the reply.
		String url = "http://shop.example/index.php/UserOrder/app_jingPai_check_product_is_ok?uname_token="
				+ application.unameToken + "&product_id=" + productId;
		RequestQueue mRequestQueue = zs_VolleySingleton
				.getVolleySingleton(getApplicationContext()).getRequestQueue();
		CheckProductRequest mCheckProductRequest = new CheckProductRequest(
				this, Method.POST, url, new CheckProductListener(this),
				new PayErrorListener(this));
		mRequestQueue.add(mCheckProductRequest);

	}

	/**
	 * Asks the server to open an app payment; PrepayResponseListener takes the reply, stores
	 * outTradeNo and starts PrepayTask, while the shipping address goes in the POST body.
	 */
	final void requestAppPay() {
		String url = "http://shop.example/index.php/UserAppPay/appPay?uname_token="
				+ application.unameToken + "" + productId + "&os=android";
		RequestQueue mRequestQueue = zs_VolleySingleton
				.getVolleySingleton(getApplicationContext()).getRequestQueue();
		AppPayRequest post = new AppPayRequest(this, Method.POST, url,
				new PrepayResponseListener(this), new PayErrorListener(this));
		mRequestQueue.add(post);

	}

	private String signRequest(List<NameValuePair> params) {
		// Joins each pair as name=value& in list order, then appends key= and the key, and
		// upper-cases the MD5.getMessageDigest result; for example [(a,1),(b,2)] hashes
		// "a=1&b=2&key=" plus the key. Callers must add pairs in the order the signature scheme
		// expects, and getBytes uses the platform default charset, which is UTF-8 on Android.
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append("");

		String sign = net.sourceforge.simcpux.MD5.getMessageDigest(
				sb.toString().getBytes()).toUpperCase();

		Log.e("orion", sign);
		return sign;
	}

	/**
	 * signAndLog:(Sign the request according to WeChat's sign spec&log to
	 * the log buffer). <br/>
	 */
	private String signAndLog(List<NameValuePair> params) {
		// Builds and hashes the same string as signRequest, but also appends the unhashed sign
		// string to logBuffer so buildPayReq can display it.
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append("");
		this.logBuffer.append("sign str\n" + sb.toString() + "\n\n");
		String appSign = net.sourceforge.simcpux.MD5.getMessageDigest(
				sb.toString().getBytes()).toUpperCase();
		Log.e("orion", appSign);
		return appSign;
	}

	private String buildXmlBody(List<NameValuePair> params) {
		// Wraps each pair as <name>value</name> in list order inside a root <xml> element,
		// inserting values as they are; for example (body, Shop) gives
		// <xml><body>Shop</body></xml>.
		StringBuilder sb = new StringBuilder();
		sb.append("<xml>");
		for (int i = 0; i < params.size(); i++) {
			sb.append("<" + params.get(i).getName() + ">");
			sb.append(params.get(i).getValue());
			sb.append("</" + params.get(i).getName() + ">");
		}
		sb.append("</xml>");
		Log.e("orion", sb.toString());
		return sb.toString();
	}

	/**
	 * parseXmlToMap:(Fetch the pre-pay info to Map and return). <br/>
	 * 
	 * @param xmlStr
	 * @return map contains pre-pays info, or null on a parse error
	 */
	public Map<String, String> parseXmlToMap(String xmlStr) {
		Map<String, String> xmlMap = null;
		try {

			xmlMap = new HashMap<String, String>();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xmlStr));
			int evtType = parser.getEventType();

			// Every start tag except the root xml maps its name to its text content, so a repeated
			// tag overwrites the earlier value; a tag with child elements makes nextText throw,
			// which ends in the null result.
			while (evtType != XmlPullParser.END_DOCUMENT) {
				String nodeName = parser.getName();
				switch (evtType) {
				case XmlPullParser.START_TAG:
					if (!"xml".equals(nodeName)) {
						xmlMap.put(nodeName, parser.nextText());
					}
					break;
				}
				// After nextText the parser sits on the end tag, so next() moves on to the
				// following element.
				evtType = parser.next();
			}

		} catch (Exception e) {
			String tt = "";
			Log.e("orion", tt + e.toString());
			xmlMap = null;
		}

		return xmlMap;
	}

	private String randomNonce() {
		// The nonce is the digest of a decimal number from 0 to 9999, so at most 10000 distinct
		// values exist; unlike the signs, it is not upper-cased.
		Random random = new Random();
		return net.sourceforge.simcpux.MD5.getMessageDigest(String.valueOf(random.nextInt(10000))
				.getBytes());

	}

	private long currentTimestamp() {
		// Converts to whole Unix seconds, as the pay request's timeStamp takes them; for example
		// 1234567 ms gives 1234.
		return System.currentTimeMillis() / 1000;
	}

	/**
	 * buildUnifiedOrderXml:(unifiedorder). <br/>
	 * 
	 */
	final String buildUnifiedOrderXml() {
		// Stays null if anything in the try throws, because the catch is empty, so callers get
		// null rather than an exception.
		String xmlstring = null;
		try {
			String nonceStr = randomNonce();
			StringBuffer url = new StringBuffer();
			url.append("</xml>");

			List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
			packageParams
					.add(new BasicNameValuePair("appid", ""));
			packageParams.add(new BasicNameValuePair("body", body));
			packageParams
					.add(new BasicNameValuePair("", ""));
			packageParams.add(new BasicNameValuePair("nonce_str", nonceStr));

			packageParams
			.add(new BasicNameValuePair("notify_url", "http://shop.example/ab_app_weixin_pay/example/notify.php"));
				packageParams.add(new BasicNameValuePair("out_trade_no", outTradeNo));

			packageParams.add(new BasicNameValuePair("spbill_create_ip",
					""));
			packageParams.add(new BasicNameValuePair("total_fee", totalFee));
			packageParams.add(new BasicNameValuePair("trade_type", "APP"));

			// The signature covers the pairs in their current order; sign is appended afterwards
			// so it is not part of its own input.
			String sign = signRequest(packageParams);
			packageParams.add(new BasicNameValuePair("sign", sign));

			String data = buildXmlBody(packageParams);
			// Re-reads the UTF-8 bytes as ISO-8859-1 so each char holds exactly one byte; encoding
			// the result as ISO-8859-1 gives back the original UTF-8 bytes, so a three-byte
			// Chinese character becomes three chars.
			xmlstring = new String(data.getBytes("UTF-8"), "ISO-8859-1");

		} catch (Exception e) {
		}

		return xmlstring;
	}

	final void buildPayReq() {
		this.payReq.appId = "";
		this.payReq.partnerId = "";
		// Throws NullPointerException if prepayData was never set, and leaves prepayId null if the
		// reply had no prepay_id.
		this.payReq.prepayId = this.prepayData.get("prepay_id");
		this.payReq.packageValue = "Sign=WXPay";
		// A fresh nonce, independent of the one used in the unified order.
		this.payReq.nonceStr = randomNonce();
		this.payReq.timeStamp = String.valueOf(currentTimestamp());

		// Pairs are added in alphabetical order of name, and the sign covers exactly these six
		// fields.
		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", payReq.appId));
		signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
		signParams.add(new BasicNameValuePair("package", payReq.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));

		payReq.sign = signAndLog(signParams);
		logBuffer.append("sign\n" + payReq.sign + "\n\n");
		// Shows the whole accumulated log, which grows with each call because logBuffer is not
		// cleared here.
		prepayIdText.setText(logBuffer.toString());
		Log.e("orion", signParams.toString());
	}

	final void sendPayReq() {
		 wxApi.registerApp("");
		// sendReq only hands the request to WeChat; this screen learns the outcome from the server
		// poll started next.
		wxApi.sendReq(payReq);
		
		// 轮询服务端的支付通知
		schedulePoll();
	}
	
	
	
	/**
	 * Created while the activity is constructed on the main thread, so the poll runnable and the
	 * Volley request it enqueues start there.
	 */
	final Handler pollHandler = new Handler();
	/**
	 * A single shared instance, so one removeCallbacks call with it cancels every pending poll.
	 */
	Runnable pollRunnable = new NotifyPollRunnable(this);
	
	/**
	 * 根据outTradeNo是否已经登記到服务器；
	 */
	public void schedulePoll() {

		// The first check runs after 5000 ms; each call posts the same runnable again and every
		// run reposts itself, so repeated calls stack, though removeCallbacks still clears them
		// all.
		pollHandler.postDelayed(pollRunnable, 5000);
		
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();

	    // Stops polling so the runnable no longer calls into a destroyed activity; requests
	    // already in the Volley queue are not cancelled here.
	    pollHandler.removeCallbacks(pollRunnable);	    
	}

	final void checkNotifyPayment() {
		// CheckProductRequest serves only as the POST transport here; the trade number travels in
		// the URL, and PayResultListener closes the screen when the reply is 1.
		String url = "http://shop.example/index.php/zwelcome/is_nitify_pay?out_trade_no="
				+ outTradeNo;
		RequestQueue mRequestQueue = zs_VolleySingleton
				.getVolleySingleton(getApplicationContext()).getRequestQueue();
		CheckProductRequest post = new CheckProductRequest(this, Method.POST, url,
				new PayResultListener(this), new PayErrorListener(
				this));
		mRequestQueue.add(post);
	}

	private void loadDefaultAddress() {
		// The reply goes to DefaultAddressListener; a failure only shows the shared error toast.
		String pathUrl = "http://shop.example/index.php/User_shouhuo_address/getDefault_shouhuo?uname_token="
				+ application.unameToken;
		zs_VolleySingleton.getVolleySingleton(getApplicationContext()).getRequestQueue().add(
				new CheckProductRequest(this, Method.POST, pathUrl,
						new DefaultAddressListener(this),
						new PayErrorListener(this)));

	}

	final void checkProductIsOkAgain() {
		// Same request as checkProductIsOk, but CheckProductAgainListener handles the reply, so
		// the method a caller picks decides the follow-up.
		String url = "http://shop.example/index.php/UserOrder/app_jingPai_check_product_is_ok?uname_token="
				+ application.unameToken + "&product_id=" + productId;
		RequestQueue mRequestQueue = zs_VolleySingleton
				.getVolleySingleton(getApplicationContext()).getRequestQueue();
		CheckProductRequest post = new CheckProductRequest(this,
				Method.POST, url, new CheckProductAgainListener(
				this), new PayErrorListener(this));
		mRequestQueue.add(post);

	}

	final void requestAppPayAgain() {
		// Same URL and AppPayRequest body as requestAppPay; only the reply handler differs, namely
		// AppPayAgainListener.
		String url = "http://shop.example/index.php/UserAppPay/appPay?uname_token="
				+ application.unameToken + "" + productId + "&os=android";
		RequestQueue mRequestQueue = zs_VolleySingleton
				.getVolleySingleton(getApplicationContext()).getRequestQueue();
		AppPayRequest post = new AppPayRequest(this, Method.POST,
				url, new AppPayAgainListener(this),
				new PayErrorListener(this));
		mRequestQueue.add(post);
	}

	/**
	 * Alipay
	 */
	public void startAlipayPay() {
		if (TextUtils.isEmpty("") || TextUtils.isEmpty("") || TextUtils.isEmpty("")) {
			return;
		}
		// 订单
		String orderInfo = buildAlipayOrderInfo("示例商城-支付中标产品",
				this.productTitle, this.productPrice);

		// 对订单做RSA 签名
		String sign = signAlipayOrder(orderInfo);
		try {
			// 仅需对sign 做URL编码
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// If encoding fails, the unencoded signature is still used in payInfo.
			e.printStackTrace();
		}
		// 完整的符合支付宝参数规范的订单信息
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ getSignTypeParam();

		// AlipayRunnable receives the complete signed string: order info, quoted sign and
		// sign_type.
		Runnable payRunnable = new AlipayRunnable(this, payInfo);

		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	public void check(View v) {
		// Each click starts a new thread that runs CheckRunnable.
		Runnable checkRunnable = new CheckRunnable(this);
		Thread checkThread = new Thread(checkRunnable);
		checkThread.start();
	}


	/**
	 * create the order info. 创建订单信息
	 * 
	 */
	public String buildAlipayOrderInfo(String subject, String body,
			String price) {
		// Each value is wrapped in double quotes and pairs are joined with &, without escaping;
		// for example price 9.90 adds &total_fee="9.90", and a null outTradeNo would embed the
		// text null.
		String orderInfo = "";

		orderInfo += "partner=" + "\"" + "YOUR_PARTNER_ID" + "\"";
		// 商家网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + this.outTradeNo + "\"";
		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";
		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";
		// 商品金额
		orderInfo += "&total_fee=" + "\"" + price + "\"";
		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\"" + "http://shop.example/index.php/UserAppPayAlipayNotify/pay" + "\"";
		// 接口名称， 固定值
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
	 * sign the order info. 对订单信息进行签名
	 * 
	 * @param content
	 *            待签名订单信息
	 */
	public String signAlipayOrder(String content) {
		String sign = SignUtils.sign(content, "");
		return sign;
	}

	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	public String getSignTypeParam() {
		// Appended after the sign pair in startAlipayPay to complete the pay string.
		return "sign_type=\"RSA\"";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This first switch only logs which request returned; the second switch, on resultCode,
		// does all the work.
		switch (requestCode) {

		case REQUEST_PAY_TYPE:
			RemoteLogger.logRemote("去的时候：你点的是选择支付方式");
			break;
		case REQUEST_SHIPPING_ADDRESS:
			RemoteLogger.logRemote("去的时候：你点的是选择（收货地址）");
			break;
		case REQUEST_BALANCE_PAY:
			RemoteLogger.logRemote("去的时候：你点的是账号余额支付");

			break;

		default:
			break;
		}

		// Result codes 12, 13, 1200 and 1012 assume a non-null data Intent, since getStringExtra
		// on null would throw.
		switch (resultCode) {
		case 12: {// for pay type
			// If the extra is missing, payType becomes null and the equals calls below throw.
			payType = data.getStringExtra("my_pay_type");
			RemoteLogger.logRemote("回来时候，你点的是某个支付方式  my_pay_type=" + payType);
			if (payType.equals("")) {
				TextView my_selecteda_type = (TextView) this
						.findViewById(R.id.my_selecteda_type);
				my_selecteda_type.setText("");
			} else if (payType.equals("")) {
				TextView my_selecteda_type = (TextView) this
						.findViewById(R.id.my_selecteda_type);
				my_selecteda_type.setText("");
			} else if (payType.equals("weixin")) {
				TextView my_selecteda_type = (TextView) this
						.findViewById(R.id.my_selecteda_type);
				my_selecteda_type.setText("");
			}

			break;
		}
		case 13: {
			String my_pay_type = data.getStringExtra("my_pay_type");
			RemoteLogger.logRemote("回来时候，你点的是取消  my_pay_type=" + my_pay_type);
			break;
		}
		// The balance payment finished on another screen, so this one closes.
		case 1200: {// 余额支付成功
			String pay_ok = data.getStringExtra("pay_ok");
			RemoteLogger.logRemote("回来时候，你完成了账户余额支付 pay_ok=" + pay_ok);
			finish();
			break;
		}

		// Name, phone and address are shown on screen, and shippingAddress joins the four parts
		// with @mydot@; for example name, phone, region and details give
		// "name@mydot@phone@mydot@region@mydot@details".
		case 1012:
			data.getStringExtra("");
			String xingmin = data.getStringExtra("xingming");
			String tel = data.getStringExtra("");
			String shengshixian = data.getStringExtra("shengshixian");
			String details = data.getStringExtra("details");
			TextView s_xingming = (TextView) this.findViewById(R.id.s_xingming);
			TextView s_tel = (TextView) this.findViewById(R.id.s_tel);
			TextView s_address = (TextView) this.findViewById(R.id.s_address);
			s_xingming.setText(xingmin);
			s_tel.setText(tel);
			// Region and details are concatenated with no separator for display.
			s_address.setText(shengshixian + details);
			// shippingAddress is replaced only when both checks pass; otherwise the earlier value
			// is kept.
			if (!xingmin.equals("")) {
				if (!tel.equals("")) {
					shippingAddress = xingmin + "@mydot@" + tel + "@mydot@"
							+ shengshixian + "@mydot@" + details;
					RemoteLogger.logRemote("回来时候，你选择了某个收货地址  shouhuo_address_total="
							+ shippingAddress);
				}
			}

			break;
		default:
			break;
		}

	}
}
