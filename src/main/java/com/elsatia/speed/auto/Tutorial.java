/*
 * Shows a full-screen tutorial in two pages of text chosen by the saved language code, plays a
 * looping soundtrack, and loads two AdMob and two AdinCube banners. onPause saves the player
 * position and onResume restores it, while onDestroy releases the player and the AdMob views. The
 * next click handler moves a counter that switches to the second page on the first press and later
 * shows an AdinCube interstitial on a repeating cycle.
 */
package com.elsatia.speed.auto;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.BannerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Tutorial extends Activity {

	private MediaPlayer player;
	/**
	 * posicion holds the playback position in milliseconds saved at pause. contador counts presses
	 * for next and starts at 1.
	 */
	private int posicion, contador;
	private TextView tutorialText;
	/**
	 * Kept as a field so next can show the second page in the same language as the first.
	 */
	private String idiomaDetectado;
	private AdView anuncio, anuncio2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Must be requested before setContentView, because window features cannot be added once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Pantalla siempre encendida
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.tutorial);
		
		// Same AdMob setup as the other screens: both AdViews get their own request and stay in
		// fields for the lifecycle methods.
		MobileAds.initialize(this, getString(R.string.app));
       	anuncio = (AdView) findViewById(R.id.anuncio);
       	anuncio2 = (AdView) findViewById(R.id.anuncio2);
       	AdRequest adRequest = new AdRequest.Builder().build();
       	AdRequest adRequest2 = new AdRequest.Builder().build();
       	anuncio.loadAd(adRequest);
       	anuncio2.loadAd(adRequest2);	

		AdinCube.setAppKey("YOUR_ADINCUBE_APP_KEY");
		BannerView bannerView = (BannerView) findViewById(R.id.bannerView);
		BannerView bannerView2 = (BannerView) findViewById(R.id.bannerView2);
		AdinCube.Banner.load(bannerView);
		AdinCube.Banner.load(bannerView2);

		SharedPreferences idiomaGuardado = getSharedPreferences("idioma",
				Context.MODE_PRIVATE);

		// Defaults to en when nothing is saved. en has no case below, so the first page keeps the
		// text set in the layout.
		idiomaDetectado = idiomaGuardado.getString("idiomaSiglas", "en");
		contador = 1;

		tutorialText = (TextView) findViewById(R.id.tutorial_text);

		switch (idiomaDetectado) {

			case "de":
				tutorialText.setText(R.string.tutorial_aleman);
	
				break;
	
			case "be":
				tutorialText.setText(R.string.tutorial_bielorruso);
	
				break;
	
			case "cs":
				tutorialText.setText(R.string.tutorial_checo);
	
				break;
	
			case "ko":
				tutorialText.setText(R.string.tutorial_coreano);
	
				break;
	
			case "es":
				tutorialText.setText(R.string.tutorial_espanol);
	
				break;
	
			case "fr":
				tutorialText.setText(R.string.tutorial_frances);
	
				break;
	
			case "el":
				tutorialText.setText(R.string.tutorial_griego);
	
				break;
	
			case "hi":
				tutorialText.setText(R.string.tutorial_hindi);
	
				break;
	
			case "hu":
				tutorialText.setText(R.string.tutorial_hungaro);
	
				break;
	
			case "id":
				tutorialText.setText(R.string.tutorial_indonesio);
	
				break;
	
			case "it":
				tutorialText.setText(R.string.tutorial_italiano);
	
				break;
	
			case "ja":
				tutorialText.setText(R.string.tutorial_japones);
	
				break;
	
			case "pl":
				tutorialText.setText(R.string.tutorial_polaco);
	
				break;
	
			case "pt":
				tutorialText.setText(R.string.tutorial_portugues);
	
				break;
	
			case "ro":
				tutorialText.setText(R.string.tutorial_rumano);
	
				break;
	
			case "ru":
				tutorialText.setText(R.string.tutorial_ruso);
	
				break;
	
			case "th":
				tutorialText.setText(R.string.tutorial_tailandes);
	
				break;
	
			case "uk":
				tutorialText.setText(R.string.tutorial_ucraniano);
	
				break;
	
			case "vi":
				tutorialText.setText(R.string.tutorial_vietnamita);
		}

		// Playback starts at position 0 and loops. posicion starts at 0 so a resume before any
		// pause seeks to the start.
		player = MediaPlayer.create(this, R.raw.bso_tutorial);
		posicion = 0;
		player.start();
		player.setLooping(true);

	}

	@Override
	public void onDestroy() {
		// Releasing the player frees its resources, and the AdMob views are destroyed after it.
		if (player != null) {
			player.release();
		}
		if (anuncio != null) {
			anuncio.destroy();
		}
		if (anuncio2 != null) {
			anuncio2.destroy();
		}
		
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The position is saved only while the player is playing, so a later pause while stopped
		// does not overwrite it.
		if (player != null && player.isPlaying()) {
			posicion = player.getCurrentPosition();
			player.pause();
		}
		if (anuncio != null) {
			anuncio.pause();
		}
		if (anuncio2 != null) {
			anuncio2.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Seeks back to the position saved in onPause before starting again.
		if (player != null && !player.isPlaying()) {
			player.seekTo(posicion);
			player.start();
		}
		if (anuncio != null) {
			anuncio.resume();
		}
		if (anuncio2 != null) {
			anuncio2.resume();
		}
	}

	/**
	 * Click handler that takes the clicked view. The first press moves contador from 1 to 2 and
	 * shows the second page. Presses 2 and 3 do nothing, and press 4 reaches 5 and shows an
	 * interstitial.
	 */
	public void next(View v) {
		contador++;

		if (contador == 2) {

			switch (idiomaDetectado) {

				case "de":
					tutorialText.setText(R.string.tutorial2_aleman);
		
					break;
		
				case "be":
					tutorialText.setText(R.string.tutorial2_bielorruso);
		
					break;
		
				case "cs":
					tutorialText.setText(R.string.tutorial2_checo);
		
					break;
		
				case "ko":
					tutorialText.setText(R.string.tutorial2_coreano);
		
					break;
		
				case "es":
					tutorialText.setText(R.string.tutorial2_espanol);
		
					break;
		
				case "fr":
					tutorialText.setText(R.string.tutorial2_frances);
		
					break;
		
				case "el":
					tutorialText.setText(R.string.tutorial2_griego);
		
					break;
		
				case "hi":
					tutorialText.setText(R.string.tutorial2_hindi);
		
					break;
		
				case "hu":
					tutorialText.setText(R.string.tutorial2_hungaro);
		
					break;
		
				case "id":
					tutorialText.setText(R.string.tutorial2_indonesio);
		
					break;
		
				case "it":
					tutorialText.setText(R.string.tutorial2_italiano);
		
					break;
		
				case "ja":
					tutorialText.setText(R.string.tutorial2_japones);
		
					break;
		
				case "pl":
					tutorialText.setText(R.string.tutorial2_polaco);
		
					break;
		
				case "pt":
					tutorialText.setText(R.string.tutorial2_portugues);
		
					break;
		
				case "ro":
					tutorialText.setText(R.string.tutorial2_rumano);
		
					break;
		
				case "ru":
					tutorialText.setText(R.string.tutorial2_ruso);
		
					break;
		
				case "th":
					tutorialText.setText(R.string.tutorial2_tailandes);
		
					break;
		
				case "uk":
					tutorialText.setText(R.string.tutorial2_ucraniano);
		
					break;
		
				case "vi":
					tutorialText.setText(R.string.tutorial2_vietnamita);
					break;
					
				// Unlike the first-page switch, any code without a case, en included, falls back
				// to the English second page.
				default:
					tutorialText.setText(R.string.tutorial2_ingles);
			}
			
		} else if (contador == 5) {
			AdinCube.Interstitial.show(this);
		} else if (contador == 8){
			contador = 4;
		}
	}

}
