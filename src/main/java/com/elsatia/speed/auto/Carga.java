/*
 * Shows a full-screen loading screen with banner ads, then opens either the tutorial screen or the
 * online screen after a fixed delay. onCreate reads the language code stored in the "idioma"
 * preferences to choose the loading text, and the "tipo" extra to choose the target activity and
 * the delay per step. A background thread moves progresoEstado from 0 to 100 and posts each value
 * to the progress bar through the main-thread Handler. At the end it starts the target and
 * finishes this activity, unless onDestroy has already cleared control.
 */
package com.elsatia.speed.auto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.BannerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Carga extends Activity {

	private ProgressBar progreso;
	private int progresoEstado;
	/**
	 * Created while the activity is constructed on the main thread, so runnables posted here run
	 * on the UI thread, where the ProgressBar may be updated.
	 */
	private Handler progresoHandler = new Handler();
	private Intent ventana;
	/**
	 * Set true in onCreate and false in onDestroy; the worker checks it once, after its loop, to
	 * decide whether to launch ventana.
	 */
	private boolean control;
	/**
	 * Milliseconds the worker sleeps for each one-percent step; the tipo extra sets it.
	 */
	private int tiempo;
	private AdView anuncio, anuncio2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content, so these calls
		// come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.carga);
		//Anuncios por banner
		MobileAds.initialize(this, getString(R.string.app));
        anuncio = (AdView)this.findViewById(R.id.anuncio);
        anuncio2 = (AdView)this.findViewById(R.id.anuncio2);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdRequest adRequest2 = new AdRequest.Builder().build();
        anuncio.loadAd(adRequest);
        anuncio2.loadAd(adRequest2);
        //Anuncios por banner
        AdinCube.setAppKey("YOUR_ADINCUBE_APP_KEY");
        BannerView banner = (BannerView)this.findViewById(R.id.bannerView);
        BannerView banner2 = (BannerView)this.findViewById(R.id.bannerView2);
        AdinCube.Banner.load(banner);
		AdinCube.Banner.load(banner2);
		// MainActivity fills this same preferences file on first launch, storing the system
		// language under idiomaSiglas.
		SharedPreferences preferencias = getSharedPreferences("idioma", Context.MODE_PRIVATE);
		progresoEstado = 0;
		control = true;
		// Falls back to "en" when no language has been stored yet.
		String idioma = preferencias.getString("idiomaSiglas", "en");
		progreso = (ProgressBar) findViewById(R.id.progreso);
		
		TextView cargaTexto = (TextView) findViewById(R.id.carga_text);
        // The caller's "tipo" extra picks the branch below: "tutorial" or "online".
        String tipo = getIntent().getExtras().getString("tipo");		
		if("tutorial".equals(tipo)){
		ventana = new Intent(this, Tutorial.class);
		// 100 steps of 450 ms each make the tutorial load take about 45 seconds.
		tiempo = 450;
		// A code not listed here reaches the empty default, so the text from the carga layout
		// stays as it is.
		switch (idioma) {
		case "es":
	    cargaTexto.setText(R.string.cargando_text_espanol);
		break;
		case "ja":
		cargaTexto.setText(R.string.cargando_text_japones);
		break;
		case "pt":
		cargaTexto.setText(R.string.cargando_text_portugues);
		break;
		case "cs":
		cargaTexto.setText(R.string.cargando_text_checo);
		break;
		case "ko":
		cargaTexto.setText(R.string.cargando_text_coreano);
		break;
		case "hi":
		cargaTexto.setText(R.string.cargando_text_hindi);
		break;
		case "fr":
		cargaTexto.setText(R.string.cargando_text_frances);
		break;
		case "de":
		cargaTexto.setText(R.string.cargando_text_aleman);
		break;
		case "id":
		cargaTexto.setText(R.string.cargando_text_indonesio);
		break;
		case "it":
		cargaTexto.setText(R.string.cargando_text_italiano);
		break;
		case "pl":
		cargaTexto.setText(R.string.cargando_text_polaco);
		break;
		case "ro":
		cargaTexto.setText(R.string.cargando_text_rumano);
		break;
		case "ru":
		cargaTexto.setText(R.string.cargando_text_ruso);
		break;
		case "th":
		cargaTexto.setText(R.string.cargando_text_tailandes);
		break;
		case "vi":
		cargaTexto.setText(R.string.cargando_text_vietnamita);
		break;
		case "uk":
		cargaTexto.setText(R.string.cargando_text_ucraniano);
		break;
		case "hu":
		cargaTexto.setText(R.string.cargando_text_hungaro);
		break;
		case "el":
		cargaTexto.setText(R.string.cargando_text_griego);
		break;
		case "be":
		cargaTexto.setText(R.string.cargando_text_bielorruso);
		break;
		default:
		break;
		}
       		
		}else if("online".equals(tipo)){
		ventana = new Intent(this, Online.class);
		// 100 steps of 500 ms each, about 50 seconds before Online opens.
		tiempo = 500;
		switch (idioma) {
		case "es":
	    cargaTexto.setText(R.string.cargando_text_online_espanol);
		break;
		case "ja":
		cargaTexto.setText(R.string.cargando_text_online_japones);
		break;
		case "pt":
		cargaTexto.setText(R.string.cargando_text_online_portugues);
		break;
		case "cs":
		cargaTexto.setText(R.string.cargando_text_online_checo);
		break;
		case "ko":
		cargaTexto.setText(R.string.cargando_text_online_coreano);
		break;
		case "hi":
		cargaTexto.setText(R.string.cargando_text_online_hindi);
		break;
		case "fr":
		cargaTexto.setText(R.string.cargando_text_online_frances);
		break;
		case "de":
		cargaTexto.setText(R.string.cargando_text_online_aleman);
		break;
		case "id":
		cargaTexto.setText(R.string.cargando_text_online_indonesio);
		break;
		case "it":
		cargaTexto.setText(R.string.cargando_text_online_italiano);
		break;
		case "pl":
		cargaTexto.setText(R.string.cargando_text_online_polaco);
		break;
		case "ro":
		cargaTexto.setText(R.string.cargando_text_online_rumano);
		break;
		case "ru":
		cargaTexto.setText(R.string.cargando_text_online_ruso);
		break;
		case "th":
		cargaTexto.setText(R.string.cargando_text_online_tailandes);
		break;
		case "vi":
		cargaTexto.setText(R.string.cargando_text_online_vietnamita);
		break;
		case "uk":
		cargaTexto.setText(R.string.cargando_text_online_ucraniano);
		break;
		case "hu":
		cargaTexto.setText(R.string.cargando_text_online_hungaro);
		break;
		case "el":
		cargaTexto.setText(R.string.cargando_text_online_griego);
		break;
		case "be":
		cargaTexto.setText(R.string.cargando_text_online_bielorruso);
		break;
		// Unlike the tutorial branch, any other code here, "en" included, gets the English online
		// text set explicitly.
		default:
		cargaTexto.setText(R.string.cargando_text_online_ingles);
		}		
		
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The counter goes up before each sleep, so the bar shows 1 after the first delay
				// and 100 after the hundredth. With tiempo 450, the last post comes at about 45 s.
				while (progresoEstado < 100) {
					progresoEstado += 1;
					try {
						Thread.sleep(tiempo);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// The runnable reads progresoEstado when it runs, not when it is posted, so it
					// can show a value newer than this step.
					progresoHandler.post(new Runnable() {
						@Override
						public void run() {
							progreso.setProgress(progresoEstado);
						}
					});
				}
				// Skipped when onDestroy ran first, so a closed loading screen does not open the
				// next one; the loop itself still counts to 100.
				if(control){
				startActivity(ventana);
				finish();
				}
			}
		}).start();
	}

	@Override
	public void onDestroy() {
	control = false;
	// control is cleared first, so the worker skips its launch even while the ads are being torn
	// down.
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
	// The ad views pause before the activity's own pause and resume after super.onResume.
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
	if (anuncio != null) {
	anuncio.resume();
	}
	if (anuncio2 != null) {
	anuncio2.resume();
	}
	}
	
}
