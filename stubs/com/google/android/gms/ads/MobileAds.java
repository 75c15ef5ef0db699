// Stand-in for the AdMob SDK (com.google.android.gms.ads), which no registry here serves. It shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

	public static void initialize(Context context, String applicationId) {
		Log.i("AdMob", "initialize " + applicationId);
	}
}
