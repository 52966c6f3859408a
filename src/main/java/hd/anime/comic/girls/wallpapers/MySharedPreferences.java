package hd.anime.comic.girls.wallpapers;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {
	private String fistTimeUseApp = "fistTimeUseApp";
	private String showWPSs4Check = "showWPSs4Check";
	private String showWPSs4Check4USCountry = "showWPSs4Check4USCountry";
	private String showAD4Check = "showAD4Check";
	private String currentTime = "currentTime";
	private String premium = "premium";
	private String mainServer = "mainServer";
	private String hasShowedRatingDialog = "hasShowedRatingDialog";
	private String ratingBonus = "ratingBonus";
	Context mContext;
	SharedPreferences mPreferences;

	public MySharedPreferences(Context aContext) {
		mContext = aContext;
		mPreferences = mContext.getSharedPreferences("shared",
				Context.MODE_PRIVATE);
	}

	public void setShowWPSs4Check(boolean aShowWPSs4Check) {
		Debug.v("OLD:" + isShowWPSs4Check() + ",NEW:" + aShowWPSs4Check);
		if ((isShowWPSs4Check() || aShowWPSs4Check)
				&& (!isShowWPSs4Check() || !aShowWPSs4Check)) {
			Debug.v("***NEED UPDATE:setShowWPSs4Check");
			MyDatas.needUpdateAllViews = true;
			MyDatas.isShowWPS4Check = aShowWPSs4Check;
		}
		mPreferences.edit().putBoolean(showWPSs4Check, aShowWPSs4Check).commit();
	}

	public boolean isShowWPSs4Check() {
		return mPreferences.getBoolean(showWPSs4Check, MyDatas.isShow4CheckDefault);
	}

	public void setShowWPSs4Check4USCountry(boolean aShowWPSs4Check4USCountry) {
		Debug.v("OLD 4US:" + isShowWPSs4Check4USCountry() + ",NEW 4US:"
				+ aShowWPSs4Check4USCountry);
		if ((isShowWPSs4Check4USCountry() || aShowWPSs4Check4USCountry)
				&& (!isShowWPSs4Check4USCountry() || !aShowWPSs4Check4USCountry)) {
			Debug.v("***NEED UPDATE:setShowWPSs4Check4USCountry");
			MyDatas.needUpdateAllViews = true;
			MyDatas.isShowWPS4USCheck = aShowWPSs4Check4USCountry;
		}
		mPreferences.edit()
				.putBoolean(showWPSs4Check4USCountry, aShowWPSs4Check4USCountry).commit();
	}

	public boolean isShowWPSs4Check4USCountry() {
		return mPreferences.getBoolean(showWPSs4Check4USCountry, MyDatas.isShow4CheckDefault);
	}

	public void setShowAD4Check(boolean aShowAD4Check) {
		if ((isShowAD4Check() || aShowAD4Check)
				&& (!isShowAD4Check() || !aShowAD4Check)) {
			MyDatas.isShowAD4Check = aShowAD4Check;
		}
		mPreferences.edit()
				.putBoolean(showAD4Check, aShowAD4Check).commit();
	}

	public boolean isShowAD4Check() {
		return mPreferences.getBoolean(showAD4Check, MyDatas.isShow4CheckDefault);
	}

	public void saveFirstTimeOpenThisApp(long currentTimeLong) {
		try {
			SharedPreferences.Editor editor = mPreferences.edit();
			editor.putLong(currentTime, currentTimeLong);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public long getFirstTimeOpenThisApp() {
		return mPreferences.getLong(currentTime, 0);
	}

	public void setIsPremium(boolean aIsPremium) {
		try {
			SharedPreferences.Editor editor = mPreferences.edit();
			editor.putBoolean(premium, aIsPremium);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean getIsPremium() {
		return mPreferences.getBoolean(premium, false);
	}

	public void setMainServer(int aMainServerID) {
		try {
			SharedPreferences.Editor editor = mPreferences.edit();
			editor.putInt(mainServer, aMainServerID);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getMainServerID() {
		return mPreferences.getInt(mainServer, MyDatas.DEFAULT);
	}

	public void setHasShowedRatingDialog(boolean aHasShowedRatingDialog) {
		try {
			SharedPreferences.Editor editor = mPreferences.edit();
			editor.putBoolean(hasShowedRatingDialog, aHasShowedRatingDialog);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean getHasShowedRatingDialog() {
		return mPreferences.getBoolean(hasShowedRatingDialog, false);
	}

	public void setIsRatingBonus(boolean aIsRatingBonus) {
		try {
			SharedPreferences.Editor editor = mPreferences.edit();
			editor.putBoolean(ratingBonus, aIsRatingBonus);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean getIsRatingBonus() {
		return mPreferences.getBoolean(ratingBonus, false);
	}
}
