/*
 * Forwards activity lifecycle events to two Umeng agents and maps game actions onto Umeng game
 * statistics. onInit does nothing, and onDestroy passes the inherited m_Activity to both agents.
 */
package com.rennonix.sdk.base;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

public class YiUAuxSDKUmeng extends YiUAuxSDKBase {

	@Override
	public void onInit(Activity activity,Context context,String strAppId,String strAppKey,String strChannel) {}
	
	@Override
	public void onResume(Activity activity) {
		// Each lifecycle hook calls UMGameAgent first and then MobclickAgent with the same
		// activity.
		UMGameAgent.onResume(activity);
		MobclickAgent.onResume(activity);
	}
	
	@Override
	public void onPause(Activity activity) {
		UMGameAgent.onPause(activity);
		MobclickAgent.onPause(activity);
	}
	
	@Override
	public void onDestroy() {
		UMGameAgent.onKillProcess(m_Activity);
		MobclickAgent.onKillProcess(m_Activity);
	}
	
	
	/**
	 * strLevel holds a different value per action: a level name, a level number ("12" gives player
	 * level 12), the cash amount for "charge" with strCoin as the coin amount, an event id or an
	 * item name. Unknown actions are ignored, and the numeric parses throw on bad text.
	 */
	public static void UMengRecord(String strAct,String strLevel,String strCoin,String other){
		if(strAct.equals("start_level")){
			UMGameAgent.startLevel(strLevel);
		}else if(strAct.equals("finish_level")){
			UMGameAgent.finishLevel(strLevel);
		}else if(strAct.equals("failed_level")){
			UMGameAgent.failLevel(strLevel);
		}else if(strAct.equals("set_level")){
			int sLevel = Integer.parseInt(strLevel);
			UMGameAgent.setPlayerLevel(sLevel);
		}else if(strAct.equals("charge")){
			UMGameAgent.pay(Double.parseDouble(strLevel),Double.parseDouble(strCoin),1);
		}else if(strAct.equals("game_event")){
			UMGameAgent.onEvent(m_Activity.getApplicationContext(),strLevel);
		}else if(strAct.equals("use_item")){
			UMGameAgent.use(strLevel, 1, 1.0);
		}
	}




}
