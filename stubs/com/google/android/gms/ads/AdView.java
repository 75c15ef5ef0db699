// Stand-in for the AdMob SDK (com.google.android.gms.ads), which no registry here serves. It shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		log("loadAd");
	}

	public void pause() {
		log("pause");
	}

	public void resume() {
		log("resume");
	}

	public void destroy() {
		log("destroy");
	}

	private void log(String call) {
		Log.i("AdMob", call + " " + getResources().getResourceEntryName(getId()));
	}
}
