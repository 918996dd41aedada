/*
 * Bridges the host game SDK (HNMGSDK) to QuickSDK for initialisation, login, logout, account
 * switching, payment, role-data reporting and exit, all through one shared instance. Calls come in
 * from the host and are forwarded to QuickSDK. QuickSDK's results come back through the notifier
 * fields, which turn them into HNMGSDK.onResult codes and other host callbacks. The state field
 * links these steps: login proceeds only after init succeeds, and pay is refused until a login has
 * succeeded. initSDK(CHSYSParams) is the entry point, because it loads the product code and key
 * that QuickSDK's init needs.
 */
package com.cysalio.fuses.sdk;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.mgkj.hn.sdk.HNMGSDK;
import com.mgkj.hn.sdk.bean.CHPayParamsBean;
import com.mgkj.hn.sdk.bean.UserExtraBean;
import com.mgkj.hn.sdk.facilitators.ActivityCallbackAdapter;
import com.mgkj.hn.sdk.utils.LogUtils;
import com.mgkj.hn.sdk.verify.CHSYSParams;
import com.mgkj.hn.sdk.verify.CHSYSTools;
import com.mgkj.hn.sdk.view.GameExitDialog;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONObject;

public class HNMGXWSDK
{

	enum SDKState
	{
		/**
		 * Order matters here: login() and pay() compare ordinals, so a new state must be placed in
		 * lifecycle order, or those checks will let through or refuse the wrong calls.
		 */
		StateDefault, StateIniting, StateInited, StateLogin, StateLogined
	}

	// instance
	public static HNMGXWSDK getInstance()
	{
		return QuickChSDKInstance.instance;
	}

	/**
	 * The holder class is initialised only on the first getInstance() call, and JVM class
	 * initialisation creates exactly one instance even when several threads race to get it.
	 */
	public static class QuickChSDKInstance
	{
		private static final HNMGXWSDK instance = new HNMGXWSDK();
	}

	// SDK的状态
	public SDKState state = SDKState.StateDefault;
	// 初始化后是否直接登录
	private boolean loginAfterInit = false;
	/**
	 * Copied into LogUtils.DEBUG_MODES at the start of initSDK(), so it only takes effect if it
	 * was parsed before init runs.
	 */
	private boolean DEBUG_MODES=false;
	/**
	 * These are filled by parseSDKParams. productCode and productKey are passed to Sdk.init, so
	 * they stay null if init runs before any parameters were parsed.
	 */
	public String productCode;
	public String productKey;
	public String yinsiURL;
	public String userURL;
	/**
	 * 登陆回调
	 */
	public LoginNotifier mLoginNotifier = new LoginNotifier()
	{
		// 登录取消回调接口
		@Override
		public void onCancel()
		{
			// Cancel and failure both return to StateInited, so login() can be retried without
			// initialising again; code 5 tells the host that login did not complete.
			state = SDKState.StateInited;
			Log.i("mgtest","quick->login cancel");
			LogUtils.getInstance().i("Login onFailure...");
			HNMGSDK.getInstance().onResult(5, "Login onFailure...");
		}

		// 登录失败回调接口
		@Override
		public void onFailed(String code, String msg)
		{
			Log.i("mgtest","quick->login is failed/"+code+msg);
			state = SDKState.StateInited;
			LogUtils.getInstance().i("Login onCancel...");
			HNMGSDK.getInstance().onResult(5, "Login onCancel...");
		}

		// 登录成功回调接口
		@Override
		public void onSuccess(UserInfo info)
		{
			Log.i("mgtest","quick->login is ok");
			// The credentials are stored in fields so that callFunctionWith() can read them, so
			// they must be set before it is called. Setting StateLogined here is what lets pay()
			// go through.
			uid = info.getUID();
			username = info.getUserName();
			token = info.getToken();
			channeltoken = info.getChannelToken();
			formUserName = info.getPlatformUsername();
			state = SDKState.StateLogined;
			callFunctionWith();
		}
	};

	/**
	 * These stay empty until the first successful login. A later login overwrites them, and a
	 * logout does not clear them.
	 */
	private String uid = "";
	private String username = "";
	private String token = "";
	private String channeltoken = "";
	private String formUserName = "";

	/**
	 * 注销回调
	 */
	public LogoutNotifier mLogoutNotifier = new LogoutNotifier()
	{

		/**
		 * 注销失败回调接口
		 *
		 * @param code
		 *            错误码
		 * @param msg
		 *            错误信息
		 */
		@Override
		public void onFailed(String code, String msg)
		{
			// This is only logged: state stays as it was and the host is not told.
			LogUtils.getInstance().i("注销失败...code : " + code + "    msg : " + msg);
		}

		/**
		 * 注销成功回调接口
		 */
		@Override
		public void onSuccess()
		{
			// A completed logout is reported to the host as an account switch; switchLogin()
			// relies on this. pay() waits for the next login.
			state = SDKState.StateInited;
			HNMGSDK.getInstance().onSwitchAccount();
		}
	};

	/**
	 * 切换账号回调
	 */
	public SwitchAccountNotifier mSwitchAccountNotifier = new SwitchAccountNotifier()
	{

		/**
		 * 切换账号取消回调接口
		 */
		@Override
		public void onCancel()
		{

		}

		/**
		 * 切换账号失败回调接口
		 *
		 * @param code
		 *            错误码
		 * @param msg
		 *            错误信息
		 */
		@Override
		public void onFailed(String code, String msg)
		{

		}

		/**
		 * 切换账号成功回调接口
		 *
		 * @param info
		 *            用户信息
		 */
		@Override
		public void onSuccess(UserInfo info)
		{
			// The host is told of the switch, but state and the stored credentials are not updated
			// here.
			HNMGSDK.getInstance().onSwitchAccount();
		}
	};
	/**
	 * 支付回调
	 */
	public PayNotifier mPayNotifier = new PayNotifier()
	{
		@Override
		public void onCancel(String cpOrderID)
		{
			LogUtils.getInstance().e("支付取消 : " + cpOrderID);
			LogUtils.getInstance().i("========pay Cancel=========");
			// Cancel and failure both report code 11 and differ only in the message text; success
			// reports code 10.
			HNMGSDK.getInstance().onResult(11,"pay Cancel");
		}

		@Override
		public void onFailed(String cpOrderID, String message, String trace)
		{
			LogUtils.getInstance().e("支付失败 : " + "cpOrderID : " + cpOrderID + "    message: " + message + "     trace: " + trace);
			LogUtils.getInstance().i("========pay onPayFailure=========");
			HNMGSDK.getInstance().onResult(11,"pay onPayFailure");
		}

		@Override
		public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams)
		{
			LogUtils.getInstance().e("支付成功" + "  :  sdkOrderID : " + sdkOrderID);
			LogUtils.getInstance().e("支付成功" + "  :  cpOrderID  : " + cpOrderID);
			LogUtils.getInstance().e("支付成功" + "   :  extrasParams  : " + extrasParams);
			LogUtils.getInstance().i("========支付成功=========");
			// The order IDs and extras are only logged and are not passed to the host.
			HNMGSDK.getInstance().onResult(10,"pay success");
		}
	};
	/**
	 * 退出回调
	 */
	public ExitNotifier mExitNotifier = new ExitNotifier()
	{
		@Override
		public void onFailed(String code, String msg)
		{
			LogUtils.getInstance().d("onExitCancel()");
			// A failure from the platform's exit flow is treated as the user cancelling the quit.
			HNMGSDK.getInstance().onCancelQuit();
		}
		@Override
		public void onSuccess()
		{
			LogUtils.getInstance().d("onExitConfirm()");
			// The host is notified before the activity finishes and System.exit ends the process,
			// so nothing placed after System.exit(0) will run.
			HNMGSDK.getInstance().onAffirmQuit();
			HNMGSDK.getInstance().getActivity().finish();
			System.exit(0);
		}
	};

	/**
	 * Builds a JSON object from the fields stored by mLoginNotifier.onSuccess and hands it to the
	 * host, first as onResult(4, username) and then as onLoginResult with the JSON. Both branches
	 * build the same object, so the host gets the same data whether or not feature 105 is reported
	 * as supported. For example, uid "u1" with channel type 3 gives
	 * {"uid":"u1","userid":"u1",...,"channelID":3}.
	 */
	public void callFunctionWith()
	{
		// SDK是否有提供
		if (Extend.getInstance().isFunctionSupported(105))
		{
			try
			{
				int channelID = Extend.getInstance().getChannelType();
				JSONObject loginJson = new JSONObject();

				loginJson.put("uid", uid);
				loginJson.put("userid", uid);
				loginJson.put("username", username);
				loginJson.put("token", token);
				loginJson.put("channeltoken", channeltoken);
				loginJson.put("formUserName", formUserName);
				loginJson.put("channelID", channelID);

				// 不记录登录令牌
				LogUtils.getInstance().i("Login success...uid=" + uid + " channelID=" + channelID);
				HNMGSDK.getInstance().onResult(4,username);
				HNMGSDK.getInstance().onLoginResult(loginJson.toString());

			}
			catch (Exception e1)
			{
				// An exception is only printed, and any host callback not yet made is skipped.
				e1.printStackTrace();

			}

		}
		else
		{
			try
			{
				int channelID = Extend.getInstance().getChannelType();
				JSONObject loginJson = new JSONObject();

				loginJson.put("uid", uid);
				loginJson.put("userid", uid);
				loginJson.put("username", username);
				loginJson.put("token", token);
				loginJson.put("channeltoken", channeltoken);
				loginJson.put("formUserName", formUserName);
				loginJson.put("channelID", channelID);

				// 不记录登录令牌
				LogUtils.getInstance().i("Login success...uid=" + uid + " channelID=" + channelID);
				HNMGSDK.getInstance().onResult(4,username);
				HNMGSDK.getInstance().onLoginResult(loginJson.toString());

			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
	}

	public void exit()
	{
		try
		{
			/**
			 * 平台没有退出框的，使用自定义的退出框。有退出框的，调用sdk的退出功能
			 */
			if (QuickSDK.getInstance().isShowExitDialog())
			{
				// The platform's own dialog reports its outcome through mExitNotifier.
				Sdk.getInstance().exit(HNMGSDK.getInstance().getActivity());
			}
			else
			{
				// This fallback dialog does the same as mExitNotifier: confirming notifies the
				// host, then finishes the activity and exits; cancelling calls onCancelQuit. The
				// listeners can capture mGameExitDialog because it is effectively final.
				GameExitDialog mGameExitDialog=new GameExitDialog(HNMGSDK.getInstance().getActivity());
				mGameExitDialog.setPositiveOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						mGameExitDialog.dismiss();
						HNMGSDK.getInstance().onAffirmQuit();
						HNMGSDK.getInstance().getActivity().finish();
						System.exit(0);
					}
				});
				mGameExitDialog.setNegativeOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v)
					{
						mGameExitDialog.dismiss();
						HNMGSDK.getInstance().onCancelQuit();
					}
				});
				mGameExitDialog.show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void initSDK()
	{
		// The logging flag is set first so that the log lines that follow honour it.
		LogUtils.DEBUG_MODES=DEBUG_MODES;
		LogUtils.getInstance().d("--initSDK()--");
		// State stays StateIniting until the InitNotifier reports back, so a login() made in the
		// meantime still sees an ordinal below StateInited.
		state = SDKState.StateIniting;
		try
		{
			// 初始化
			QuickSDK.getInstance().setInitNotifier(new InitNotifier()
			{
				@Override
				public void onFailed(String code, String msg)
				{
					LogUtils.getInstance().e("======初始化失败======");
					// Failure returns to StateDefault, so a later login() starts init again; the
					// host gets code 2.
					state = SDKState.StateDefault;
					HNMGSDK.getInstance().onResult(2, "初始化失败");
				}

				@Override
				public void onSuccess()
				{
					LogUtils.getInstance().e("======初始化成功======");
					state = SDKState.StateInited;
					HNMGSDK.getInstance().onResult(1, "初始化成功");
					// 如果是初始化后直接登录，在初始化成功后调用登录
					if (loginAfterInit)
					{
						// The flag is cleared before login() so the deferred login runs only once.
						// Because state is now StateInited, login() goes straight on to QuickSDK's
						// login.
						loginAfterInit = false;
						login();
					}
				}
			});
			LogUtils.getInstance().i("chsys======初始化oncreate======");
			LogUtils.getInstance().i("chsys======初始化oncreate======>"+HNMGSDK.getInstance().getActivity());
			// The InitNotifier was registered above, before onCreate and init, so the outcome of
			// init reaches it.
			Sdk.getInstance().onCreate(HNMGSDK.getInstance().getActivity());
			LogUtils.getInstance().i("chsys======初始化oncreate====A1==>");
			Sdk.getInstance().init(HNMGSDK.getInstance().getActivity(), productCode, productKey);
			LogUtils.getInstance().i("chsys======初始化oncreate===A2===>");


			// Forwards the host activity's lifecycle events to QuickSDK. onCreate only logs,
			// because Sdk.onCreate was already called above.
			HNMGSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter()
			{
				@Override
				public void onResume()
				{
					Log.e("chsys", "调用quicksdk 的 onResume 方法");
					Sdk.getInstance().onResume(HNMGSDK.getInstance().getActivity());
				}

				@Override
				public void onPause()
				{
					Log.e("chsys", "调用quicksdk 的 onPause 方法");
					Sdk.getInstance().onPause(HNMGSDK.getInstance().getActivity());
				}

				@Override
				public void onStop()
				{
					Log.e("chsys", "调用quicksdk 的 onStop 方法");
					Sdk.getInstance().onStop(HNMGSDK.getInstance().getActivity());
				}

				@Override
				public void onDestroy()
				{
					Log.e("chsys", "调用quicksdk 的 onDestroy 方法");
					Sdk.getInstance().onDestroy(HNMGSDK.getInstance().getActivity());
				}

				@Override
				public void onCreate()
				{
					Log.e("chsys", "调用quicksdk 的 oncreate 方法");
				}

				@Override
				public void onActivityResult(int requestCode, int resultCode, Intent data)
				{
					Sdk.getInstance().onActivityResult(HNMGSDK.getInstance().getActivity(),requestCode, resultCode, data);
				}

				@Override
				public void onNewIntent(Intent intent)
				{
					Log.e("chsys", "调用quicksdk 的 onNewIntent 方法");
					Sdk.getInstance().onNewIntent(intent);
				}

				@Override
				public void onRestart()
				{
					Log.e("chsys", "调用quicksdk 的 onRestart 方法");
					Sdk.getInstance().onRestart(HNMGSDK.getInstance().getActivity());
				}

				@Override
				public void onStart()
				{
					Log.e("chsys", "调用quicksdk 的 onStart 方法");
					Sdk.getInstance().onStart(HNMGSDK.getInstance().getActivity());
				}
			});

			// 设置退出回调
			QuickSDK.getInstance().setExitNotifier(mExitNotifier);
			// 设置登录回调
			QuickSDK.getInstance().setLoginNotifier(mLoginNotifier);
			// 设置注销回调
			QuickSDK.getInstance().setLogoutNotifier(mLogoutNotifier);
			// 设置切换账号回调
			QuickSDK.getInstance().setSwitchAccountNotifier(mSwitchAccountNotifier);
			// 设置支付回调
			QuickSDK.getInstance().setPayNotifier(mPayNotifier);
		}
		catch (Exception e)
		{
			// An exception during setup reports the same code 2 as the notifier's failure and
			// resets state, so login() can retry init. Any notifiers after the call that threw
			// stay unregistered.
			LogUtils.getInstance().d("初始化失败=>" + e.getMessage());
			state = SDKState.StateDefault;
			HNMGSDK.getInstance().onResult(2, "初始化失败");
		}
	}

	private void parseSDKParams(CHSYSParams params)
	{
		try
		{
			// One try block covers every read, so if a lookup throws, the fields after it keep
			// their earlier values.
			DEBUG_MODES=params.getBoolean("DEBUG_MODES");
			productCode = params.getString("hnmg_qkproductCode");
			productKey = params.getString("hnmg_qkproductKey");
			yinsiURL = params.getString("hnmg_yinsizhengce");
			userURL = params.getString("hnmg_yonghuxieyi");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void initSDK(CHSYSParams params)
	{
		// The parameters must be parsed first, because initSDK() reads DEBUG_MODES, productCode
		// and productKey.
		parseSDKParams(params);
		initSDK();
	}

	// 登录
	public void login()
	{
		// StateDefault (0) and StateIniting (1) are below StateInited (2), so the login is
		// deferred: loginAfterInit makes the InitNotifier call login() again once init succeeds.
		// StateInited, StateLogin and StateLogined pass this check.
		if (state.ordinal() < SDKState.StateInited.ordinal())
		{
			loginAfterInit = true;
			initSDK();
			return;
		}
		// This runs after the init branch, so an offline device still starts initialisation; the
		// host gets code 0.
		if (!CHSYSTools.isNetworkAvailable(HNMGSDK.getInstance().getActivity()))
		{
			HNMGSDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}
		try
		{
			// State is set before the call, and the login notifier later moves it to StateLogined
			// or back to StateInited.
			state = SDKState.StateLogin;
			User.getInstance().login(HNMGSDK.getInstance().getActivity());
		}
		catch (Exception e)
		{
			// A synchronous exception rolls state back so the next login() is not blocked; the
			// host gets code 5.
			state = SDKState.StateInited;
			LogUtils.getInstance().i("Login Exception..." + e.getMessage());
			HNMGSDK.getInstance().onResult(5, e.getMessage() + "Login onError...");
		}
	}

	public void logout()
	{
		try
		{
			// The result arrives through mLogoutNotifier; an exception here is only printed.
			User.getInstance().logout(HNMGSDK.getInstance().getActivity());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void pay(CHPayParamsBean params)
	{
		// Only StateLogined (4) passes this check; for example, StateInited (2) or StateLogin (3)
		// is refused with code 2.
		if (state.ordinal() < SDKState.StateLogined.ordinal())
		{
			HNMGSDK.getInstance().onResult(2, "The sdk is not inited.");
			return;
		}
		if (!CHSYSTools.isNetworkAvailable(HNMGSDK.getInstance().getActivity()))
		{
			HNMGSDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}
		try
		{
			LogUtils.getInstance().e("CpOrderID=" + params.getOrderID());
			LogUtils.getInstance().e("Extension=" + params.getExtension());
			LogUtils.getInstance().e("Price=" + params.getPrice());
			LogUtils.getInstance().e("ProductName=" + params.getProductName());
			LogUtils.getInstance().e("ProductDesc=" + params.getProductDesc());

			LogUtils.getInstance().e("ServerId=" + params.getServerId());
			LogUtils.getInstance().e("ServerName=" + params.getServerName());
			LogUtils.getInstance().e("RoleId=" + params.getRoleId());
			LogUtils.getInstance().e("RoleName=" + params.getRoleName());
			LogUtils.getInstance().e("getProductId=" + params.getProductId());
			GameRoleInfo roleInfo = new GameRoleInfo();
			roleInfo.setServerID(params.getServerId());
			roleInfo.setServerName(params.getServerName());
			roleInfo.setGameRoleName(params.getRoleName());
			roleInfo.setGameRoleID(params.getRoleId());
			roleInfo.setGameUserLevel("" + params.getRoleLevel());
			if (TextUtils.isEmpty(params.getVip()))
			{
				// An empty or null VIP becomes "1", and the caller's params object is changed as
				// well.
				params.setVip("1");
			}
			roleInfo.setVipLevel(params.getVip());
			roleInfo.setGameBalance("" + params.getBuyNum());
			// Every order is sent with this fixed guild name and creation time.
			roleInfo.setPartyName("示例公会");
			roleInfo.setRoleCreateTime("2022");
			final OrderInfo orderInfo = new OrderInfo();
			orderInfo.setCpOrderID(params.getOrderID());
			orderInfo.setGoodsName(params.getProductName());
			orderInfo.setGoodsDesc(params.getProductDesc());
			// Each order is a single unit, with getPrice() as the amount for the whole payment.
			orderInfo.setCount(1);
			orderInfo.setAmount(params.getPrice()); //本次支付金额
			orderInfo.setGoodsID(params.getProductId());
			orderInfo.setExtrasParams(""+params.getExtension());
			// QuickSDK's pay is posted to the main thread. An exception thrown inside run() is not
			// caught by this method's catch, which only covers building the order.
			HNMGSDK.getInstance().runOnMainThread(new Runnable()
			{
				@Override
				public void run()
				{
					Payment.getInstance().pay(HNMGSDK.getInstance().getActivity(), orderInfo,roleInfo);
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
			HNMGSDK.getInstance().onResult(11,e.getMessage()+"--pay error");
		}

	}

	public void submitExtraData(UserExtraBean extraBean)
	{
		// A null bean does nothing and reports nothing.
		if (extraBean != null)
		{
			try
			{
				GameRoleInfo gameRoleInfo = new GameRoleInfo();
				// 游戏区服ID
				gameRoleInfo.setServerID(extraBean.getServerID() + "");
				// 游戏区服名称
				gameRoleInfo.setServerName(extraBean.getServerName());
				// 游戏角色名称
				gameRoleInfo.setGameRoleName(extraBean.getRoleName());
				// 游戏角色ID
				gameRoleInfo.setGameRoleID(extraBean.getRoleID());
				// 游戏货币
				gameRoleInfo.setGameBalance(extraBean.getMoneyNum() + "");
				// 角色VIP等级
				if (TextUtils.isEmpty(extraBean.getRoleVIP()))
				{
					extraBean.setRoleVIP("1");
				}
				gameRoleInfo.setVipLevel(extraBean.getRoleVIP());
				// 角色等级
				gameRoleInfo.setGameUserLevel(extraBean.getRoleLevel());  //传字符串
				// 帐号所属游戏工会
				gameRoleInfo.setPartyName("");
				// 角色创建时间，提交当前时间戳（秒）
				gameRoleInfo.setRoleCreateTime(System.currentTimeMillis()/1000+"");
				gameRoleInfo.setPartyId("1");
				// 性别
				gameRoleInfo.setGameRoleGender("");
				// 角色战力
				Log.i("hnmg","战力上报："+extraBean.getOthers());
				// getOthers() is sent as the power value; through string concatenation, null
				// becomes "null".
				gameRoleInfo.setGameRolePower(extraBean.getOthers()+"");
				// 帮派角色Id
				gameRoleInfo.setPartyRoleId(extraBean.getRoleID());
				// 帮派角色名称
				gameRoleInfo.setPartyRoleName(extraBean.getRoleName());
				// 职业Id
				gameRoleInfo.setProfessionId("");
				// 职业名称
				gameRoleInfo.setProfession("");
				// 好友关系列表
				gameRoleInfo.setFriendlist("");
				// Type 2 is submitted as role creation (true), while 3 and 4 submit the same data
				// with false. Any other type builds the data but submits nothing.
				if (extraBean.getDataType() == 2)
				{
					// 角色创建
					User.getInstance().setGameRoleInfo(HNMGSDK.getInstance().getActivity(), gameRoleInfo, true);
				}
				else if (extraBean.getDataType() == 3)
				{
					User.getInstance().setGameRoleInfo(HNMGSDK.getInstance().getActivity(), gameRoleInfo,false);
				}
				else if (extraBean.getDataType() == 4)
				{
					User.getInstance().setGameRoleInfo(HNMGSDK.getInstance().getActivity(), gameRoleInfo,false);
				}
			}
			catch (Exception e)
			{
				// Errors are only logged; the host is not told.
				LogUtils.getInstance().e("扩展参数提交失败" + e.getMessage());
			}
		}
	}



	public void switchLogin()
	{
		if (!CHSYSTools.isNetworkAvailable(HNMGSDK.getInstance().getActivity()))
		{
			// Offline is checked first and reported with code 0, and no logout is attempted.
			HNMGSDK.getInstance().onResult(0, "WARNING:The network now is unavailable");
			return;
		}
		try
		{
			// Only a logout is issued here; the switch reaches the host through the logout
			// notifier's success path.
			logout();
		}
		catch (Exception e)
		{
			LogUtils.getInstance().e("切换账号失败" + e.getMessage());
		}
	}

}
