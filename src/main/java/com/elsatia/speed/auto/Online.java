/*
 * Runs a full-screen screen that stays awake, loads two AdMob and two AdinCube banners, fills the
 * room and player counters with random numbers, and picks label text from a saved language code. A
 * background thread animates a progress bar by raising a shared counter and posting each value to
 * the main thread through a Handler. onDestroy clears the control flag so that loop stops. The
 * lifecycle callbacks pause, resume and destroy the AdMob views along with the activity. pulsar is
 * a click handler that shows an AdinCube interstitial on a three-press cycle.
 */
package com.elsatia.speed.auto;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.BannerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Online extends Activity {

	/**
	 * Progress value shared by the worker thread, which writes it, and the posted UI runnables,
	 * which read it. The reset in the loop keeps it between 0 and 90.
	 */
	private int progresoEstado;
	/**
	 * Built while the activity is constructed on the main thread, so runnables posted to it run on
	 * the main thread, where views may be touched.
	 */
	private Handler progresoHandler = new Handler();	
	private ProgressBar progreso;
	private AdView anuncio, anuncio2;
	/**
	 * Press counter for pulsar; it cycles through 0, 1 and 2.
	 */
	private int contador;
	/**
	 * Keeps the progress thread looping; onDestroy sets it to false to end the loop.
	 */
	private boolean control;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before content is added, so this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		//Pantalla siempre encendida
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.online);

		// The AdMob SDK is initialized with the string resource app before either banner requests
		// an ad.
		MobileAds.initialize(this, getString(R.string.app));
       	// Each AdView is looked up in the online layout and gets its own freshly built request.
       	// Both are kept in fields so onPause, onResume and onDestroy can manage them.
       	anuncio = (AdView) findViewById(R.id.anuncio);
       	anuncio2 = (AdView) findViewById(R.id.anuncio2);
       	AdRequest adRequest = new AdRequest.Builder().build();
       	AdRequest adRequest2 = new AdRequest.Builder().build();
       	anuncio.loadAd(adRequest);
       	anuncio2.loadAd(adRequest2);	
        
		AdinCube.setAppKey("YOUR_ADINCUBE_APP_KEY");
		// The two AdinCube banners are loaded once and kept only as locals, so the lifecycle
		// methods below handle just the AdMob views.
		BannerView bannerView = (BannerView) findViewById(R.id.bannerView);
		BannerView bannerView2 = (BannerView) findViewById(R.id.bannerView2);
		AdinCube.Banner.load(bannerView);
		AdinCube.Banner.load(bannerView2);
		
		// The language code comes from the private idioma preferences and defaults to en when none
		// is saved. en has no case in the switch below, so the labels keep the text set in the
		// layout.
		SharedPreferences idiomaGuardado = getSharedPreferences("idioma",
				Context.MODE_PRIVATE);
		progresoEstado = 0;
		control = true;
		String idiomaDetectado = idiomaGuardado.getString("idiomaSiglas", "en");
		contador = 0;
		progreso = (ProgressBar) findViewById(R.id.progreso);
		TextView numeroSalasText = (TextView) findViewById(R.id.numero_salas_text);
		TextView numeroSalas = (TextView) findViewById(R.id.numero_salas);
		TextView numeroJugadoresText = (TextView) findViewById(R.id.numero_jugadores_text);
		TextView numeroJugadores = (TextView) findViewById(R.id.numero_jugadores);
		TextView numeroSalasVaciasText = (TextView) findViewById(R.id.numero_salas_vacias_text);
		TextView numeroJugadoresEsperandoText = (TextView) findViewById(R.id.numero_jugadores_esperando_text);
		TextView numeroJugadoresEsperando = (TextView) findViewById(R.id.numero_jugadores_esperando);
		TextView mensajeSalas = (TextView) findViewById(R.id.mensaje_salas);
		// Math.random() is in [0,1), so the room count lies in [50,1050) and the cast truncates it
		// to 50..1049. The player count is always twelve per room, so 300 rooms give 3600 players.
		// The waiting count is 1 to 4.
		int numRandomSalas = (int) (Math.random() * 1000 + 50);
		int numJugadores = numRandomSalas * 12;
		int numRandomJugEsp = (int) (Math.random() * 4 + 1);

		numeroSalas.setText(String.valueOf(numRandomSalas));
		numeroJugadores.setText(String.valueOf(numJugadores));
		numeroJugadoresEsperando.setText(String.valueOf(numRandomJugEsp));

		// Each case sets the five labels from that language's string resources. Any code without a
		// case, en included, leaves the layout text unchanged.
		switch (idiomaDetectado) {

			case "de":
				numeroSalasText.setText(R.string.numero_salas_aleman);
				numeroJugadoresText.setText(R.string.numero_jugadores_aleman);
				numeroSalasVaciasText
						.setText(R.string.numero_salas_vacias_aleman);
				numeroJugadoresEsperandoText
						.setText(R.string.numero_jugadores_esperando_aleman);
				mensajeSalas.setText(R.string.mensaje_sala_aleman);

				break;

			case "be":
				numeroSalasText.setText(R.string.numero_salas_bielorruso);
				numeroJugadoresText
						.setText(R.string.numero_jugadores_bielorruso);
				numeroSalasVaciasText
						.setText(R.string.numero_salas_vacias_bielorruso);
				numeroJugadoresEsperandoText
						.setText(R.string.numero_jugadores_esperando_bielorruso);
				mensajeSalas.setText(R.string.mensaje_sala_bielorruso);

				break;

			case "cs":
				numeroSalasText.setText(R.string.numero_salas_checo);
				numeroJugadoresText.setText(R.string.numero_jugadores_checo);
				numeroSalasVaciasText
						.setText(R.string.numero_salas_vacias_checo);
				numeroJugadoresEsperandoText
						.setText(R.string.numero_jugadores_esperando_checo);
				mensajeSalas.setText(R.string.mensaje_sala_checo);

				break;

			case "ko":
				numeroSalasText.setText(R.string.numero_salas_coreano);
				numeroJugadoresText.setText(R.string.numero_jugadores_coreano);
				numeroSalasVaciasText
						.setText(R.string.numero_salas_vacias_coreano);
				numeroJugadoresEsperandoText
						.setText(R.string.numero_jugadores_esperando_coreano);
				mensajeSalas.setText(R.string.mensaje_sala_coreano);

				break;

			case "es":
				numeroSalasText.setText(R.string.numero_salas_espanol);
				numeroJugadoresText.setText(R.string.numero_jugadores_espanol);
				numeroSalasVaciasText
						.setText(R.string.numero_salas_vacias_espanol);
				numeroJugadoresEsperandoText
						.setText(R.string.numero_jugadores_esperando_espanol);
				mensajeSalas.setText(R.string.mensaje_sala_espanol);

				break;

			case "fr":
				numeroSalasText.setText(R.string.numero_salas_frances);
				numeroJugadoresText.setText(R.string.numero_jugadores_frances);
				numeroSalasVaciasText
						.setText(R.string.numero_salas_vacias_frances);
				numeroJugadoresEsperandoText
						.setText(R.string.numero_jugadores_esperando_frances);
				mensajeSalas.setText(R.string.mensaje_sala_frances);

				break;

			case "el":
				numeroSalasText.setText(R.string.numero_salas_griego);
				numeroJugadoresText.setText(R.string.numero_jugadores_griego);
				numeroSalasVaciasText
						.setText(R.string.numero_salas_vacias_griego);
				numeroJugadoresEsperandoText
						.setText(R.string.numero_jugadores_esperando_griego);
				mensajeSalas.setText(R.string.mensaje_sala_griego);

				break;

			case "hi":
				numeroSalasText.setText(R.string.numero_salas_hindi);
				numeroJugadoresText.setText(R.string.numero_jugadores_hindi);
				numeroSalasVaciasText
						.setText(R.string.numero_salas_vacias_hindi);
				numeroJugadoresEsperandoText
						.setText(R.string.numero_jugadores_esperando_hindi);
				mensajeSalas.setText(R.string.mensaje_sala_hindi);

				break;

			case "hu":
				numeroSalasText.setText(R.string.numero_salas_hungaro);
				numeroJugadoresText.setText(R.string.numero_jugadores_hungaro);
				numeroSalasVaciasText
						.setText(R.string.numero_salas_vacias_hungaro);
				numeroJugadoresEsperandoText
						.setText(R.string.numero_jugadores_esperando_hungaro);
				mensajeSalas.setText(R.string.mensaje_sala_hungaro);

				break;

			case "id":
				numeroSalasText.setText(R.string.numero_salas_indonesio);
				numeroJugadoresText.setText(R.string.numero_jugadores_indonesio);
				numeroSalasVaciasText
						.setText(R.string.numero_salas_vacias_indonesio);
				numeroJugadoresEsperandoText
						.setText(R.string.numero_jugadores_esperando_indonesio);
				mensajeSalas.setText(R.string.mensaje_sala_indonesio);

				break;

			case "it":
				numeroSalasText.setText(R.string.numero_salas_italiano);
				numeroJugadoresText.setText(R.string.numero_jugadores_italiano);
				numeroSalasVaciasText
						.setText(R.string.numero_salas_vacias_italiano);
				numeroJugadoresEsperandoText
						.setText(R.string.numero_jugadores_esperando_italiano);
				mensajeSalas.setText(R.string.mensaje_sala_italiano);

				break;

			case "ja":
				numeroSalasText.setText(R.string.numero_salas_japones);
				numeroJugadoresText.setText(R.string.numero_jugadores_japones);
				numeroSalasVaciasText
						.setText(R.string.numero_salas_vacias_japones);
				numeroJugadoresEsperandoText
						.setText(R.string.numero_jugadores_esperando_japones);
				mensajeSalas.setText(R.string.mensaje_sala_japones);

				break;

			case "pl":
				numeroSalasText.setText(R.string.numero_salas_polaco);
				numeroJugadoresText.setText(R.string.numero_jugadores_polaco);
				numeroSalasVaciasText
						.setText(R.string.numero_salas_vacias_polaco);
				numeroJugadoresEsperandoText
						.setText(R.string.numero_jugadores_esperando_polaco);
				mensajeSalas.setText(R.string.mensaje_sala_polaco);

				break;

			case "pt":
				numeroSalasText.setText(R.string.numero_salas_portugues);
				numeroJugadoresText
						.setText(R.string.numero_jugadores_portugues);
				numeroSalasVaciasText
						.setText(R.string.numero_salas_vacias_portugues);
				numeroJugadoresEsperandoText
						.setText(R.string.numero_jugadores_esperando_portugues);
				mensajeSalas.setText(R.string.mensaje_sala_portugues);

				break;

			case "ro":
				numeroSalasText.setText(R.string.numero_salas_rumano);
				numeroJugadoresText.setText(R.string.numero_jugadores_rumano);
				numeroSalasVaciasText
						.setText(R.string.numero_salas_vacias_rumano);
				numeroJugadoresEsperandoText
						.setText(R.string.numero_jugadores_esperando_rumano);
				mensajeSalas.setText(R.string.mensaje_sala_rumano);

				break;

			case "ru":
				numeroSalasText.setText(R.string.numero_salas_ruso);
				numeroJugadoresText.setText(R.string.numero_jugadores_ruso);
				numeroSalasVaciasText.setText(R.string.numero_salas_vacias_ruso);
				numeroJugadoresEsperandoText
						.setText(R.string.numero_jugadores_esperando_ruso);
				mensajeSalas.setText(R.string.mensaje_sala_ruso);

				break;

			case "th":
				numeroSalasText.setText(R.string.numero_salas_tailandes);
				numeroJugadoresText
						.setText(R.string.numero_jugadores_tailandes);
				numeroSalasVaciasText
						.setText(R.string.numero_salas_vacias_tailandes);
				numeroJugadoresEsperandoText
						.setText(R.string.numero_jugadores_esperando_tailandes);
				mensajeSalas.setText(R.string.mensaje_sala_tailandes);

				break;

			case "uk":
				numeroSalasText.setText(R.string.numero_salas_ucraniano);
				numeroJugadoresText.setText(R.string.numero_jugadores_ucraniano);
				numeroSalasVaciasText
						.setText(R.string.numero_salas_vacias_ucraniano);
				numeroJugadoresEsperandoText
						.setText(R.string.numero_jugadores_esperando_ucraniano);
				mensajeSalas.setText(R.string.mensaje_sala_ucraniano);

				break;

			case "vi":
				numeroSalasText.setText(R.string.numero_salas_vietnamita);
				numeroJugadoresText
						.setText(R.string.numero_jugadores_vietnamita);
				numeroSalasVaciasText
						.setText(R.string.numero_salas_vacias_vietnamita);
				numeroJugadoresEsperandoText
						.setText(R.string.numero_jugadores_esperando_vietnamita);
				// This is the last case, so no break is needed, and the switch has no default
				// branch.
				mensajeSalas.setText(R.string.mensaje_sala_vietnamita);
		}

		// Worker thread that drives the progress bar. Views may only be changed on the main
		// thread, so each new value is posted through progresoHandler instead of being set here.
		new Thread(new Runnable() {
			public void run() {
				// The reset below keeps progresoEstado from reaching 100, so the loop ends only
				// when control turns false. Each step sleeps 200 ms, so one sweep from 1 to 90
				// takes about 18 seconds.
				while (progresoEstado < 100 && control) {
					progresoEstado++;

					try {
						Thread.sleep(200);
					} catch (InterruptedException ex) {
						// An interrupt is only logged, and the loop carries on with its next step.
						ex.printStackTrace();
					}

					// Update the progress bar
					progresoHandler.post(new Runnable() {
						// Reads the shared field when it runs on the main thread, not the value it
						// had when the runnable was posted.
						public void run() {
							// Update the progress level
							progreso.setProgress(progresoEstado);
						}
					});

					// When the value reaches 90 it goes back to 0, so the next step starts a new
					// sweep at 1.
					if (progresoEstado >= 90) {
						progresoEstado = 0;
					}

				}
			}
		}).start();
	}

	@Override
	public void onDestroy() {
		// Once the flag is false, the worker leaves its loop when its current step ends.
		control = false;
		// Each AdView is null-checked and destroyed before the superclass finishes tearing down
		// the activity.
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
		// Both AdMob views are paused before super.onPause, mirroring the order in onResume.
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
		// The superclass resumes first, and then both AdMob views resume.
		super.onResume();
		if (anuncio != null) {
			anuncio.resume();
		}
		if (anuncio2 != null) {
			anuncio2.resume();
		}
	}
	
	/**
	 * Click handler that takes the clicked view. Trace: 0 to 1 shows the interstitial, 1 to 2 does
	 * nothing, and 2 to 3 resets to 0. So presses 1, 4, 7 and so on each show one.
	 */
	public void pulsar(View v) {
		contador++;
		
		if(contador == 1){
			AdinCube.Interstitial.show(this);
		} else if (contador == 3){
			contador = 0;
		}		
	}

}
