package com.rennonix.sdk.base;

/**
 * Callbacks from the SDK layer back to the game; each iRet is a result code whose meaning is set
 * by the implementation that reports it.
 */
public interface IYiUSDKCallback {
	
	//////////////////////////////////////////////
	
	/**
	 * 退出接口
	 * @param iRet 退出结果
	 */
	void onExitGameResult(int iRet);
	
	/**
	 * SDK初始化结果回调
	 * @param iRet 初始化结果
	 */
	void onInitResult(int iRet);
	
	/**
	 * 社区登陆后回调
	 * @param strPayload, 登陆信息
	 * @param iRet, 登陆结果
	 */
	void onFacebookResult(String strPayload,int iRet);
	
	//////////////////////////////////////////////
	
	/**
	 * 支付结果回调
	 * @param iRet, 支付结果
	 * @param strPayload, 透传cp信息
	 */
	void onPayResult(int iRet,String strPayload);
	
	/**
	 * 支付失败后回调
	 */
	void onPayFailed();
	
	/**
	 * 恢复购买结果回调
	 */
	void onPayRecoveryResult(int iRet,String strPayload);
	
	//////////////////////////////////////////////
	
	/**
	 * 网络状态变化后回调
	 * @param bConnected
	 */
	void onNetStateChanged(boolean bConnected);
	
	/**
	 * Reports the outcome of a video ad requested through doShowVideo.
	 */
	void onViewVideoResult(int iRet);
	
	void onViewInterstitialsAdsResult(int iRet);
	void onViewNativeAdsResult(int iRet);
	

	/**
	 * Reports an owned item by its id, with a count and pass-through payload.
	 */
	void onGetPermanentItemResult(String strIAPID,int iCount, String strPayload);

	/**
	 * @param strIAPID	CP对应物品Id
	 * @param receipt		购买凭据
	 */
	void onGetStoreItemResult(String strIAPID, String receipt);
	
}
