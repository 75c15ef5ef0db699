// Stand-in for the AdinCube SDK (com.adincube.sdk), which no registry here serves. It shows no ads.
package com.adincube.sdk;

import android.app.Activity;
import android.util.Log;

public class AdinCube {

	public static void setAppKey(String appKey) {
		Log.i("AdinCube", "setAppKey " + appKey);
	}

	public static class Banner {

		public static void load(BannerView banner) {
			Log.i("AdinCube", "Banner.load " + banner.getResources().getResourceEntryName(banner.getId()));
		}
	}

	public static class Interstitial {

		public static void show(Activity activity) {
			Log.i("AdinCube", "Interstitial.show " + activity.getLocalClassName());
		}
	}
}
