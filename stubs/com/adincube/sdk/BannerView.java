// Stand-in for the AdinCube SDK (com.adincube.sdk), which no registry here serves. It shows no ads.
package com.adincube.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerView extends View {

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
