/*
 * Acts as the start screen. On first launch it records the device language in the "idioma"
 * preferences, then sets localized screen text and builds a localized no-connection dialog. If a
 * network is connected or connecting, a background thread fills the progress bar from 0 to 100
 * over about 40 seconds, then opens Menu and finishes this activity, unless onDestroy has cleared
 * control. Without a network, only the dialog appears, and its OK button closes the activity.
 * Carga later reads the stored language code to localize its own text.
 */
package com.elsatia.speed.auto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

import java.util.Locale;

public class MainActivity extends Activity {

	private ProgressBar progreso;
	/**
	 * Progress percentage from 0 to 100; the worker thread writes it and the runnables posted on
	 * the UI thread read it.
	 */
	private int progresoEstado;
	/**
	 * Built during construction on the main thread, so its posted runnables run there and may
	 * touch the ProgressBar.
	 */
	private Handler progresoHandler = new Handler();
	private Intent ventana;
	/**
	 * True from onCreate until onDestroy; the worker reads it after its loop to decide whether to
	 * open Menu.
	 */
	private boolean control;
	private AdView anuncio, anuncio2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, hence this order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		//Anuncios por banner
		MobileAds.initialize(this, getString(R.string.app));
        anuncio = (AdView)this.findViewById(R.id.anuncio);
        anuncio2 = (AdView)this.findViewById(R.id.anuncio2);
        // Each AdView gets its own request, so the two banners load separately.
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
		ConnectivityManager conectividad = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when there is no active network at all.
		NetworkInfo informacion = conectividad.getActiveNetworkInfo();
        boolean conexion;
        // A network that is still connecting counts as available, so the loading run starts
        // without waiting for it to finish connecting.
        if (informacion != null && informacion.isConnectedOrConnecting()){	
	     //Si hay conexión a Internet en este momento
		 conexion = true;
			}else {
		 conexion = false;
		}	
		// Carga reads this same "idioma" file to localize its text.
		SharedPreferences preferencias = getSharedPreferences("idioma", Context.MODE_PRIVATE);	
		// The "control" preference is separate from the control field. It is false only until the
		// first launch writes it true, so later launches keep the first stored language even if
		// the system language changes.
		if (!preferencias.getBoolean("control", false)) {
	    //Guarda el idioma del sistema	
		String idioma = Locale.getDefault().getLanguage();
		// Locale.getLanguage gives a lowercase code such as "es" or "ja", the form compared in the
		// switch below and in Carga.
		SharedPreferences.Editor edicion = preferencias.edit();
		//Guarda el valor que se mandó
		edicion.putString("idiomaSiglas", idioma);
		//Se indica que se ha iniciado la aplicación
		edicion.putBoolean("control", true);
		// apply writes to disk in the background but updates the in-memory preferences at once, so
		// the getString just below already sees the new code.
		edicion.apply();
		}

		progresoEstado = 0;
		control = true;
		// Normally finds the code stored above; "en" applies only when nothing is stored.
		String idioma = preferencias.getString("idiomaSiglas", "en");
		// Only configured in the switch; it is shown later, and only when there is no connection.
		AlertDialog.Builder alerta = new AlertDialog.Builder(this);
		progreso = (ProgressBar) findViewById(R.id.progreso);
		// Menu is the screen opened once the progress run completes.
		ventana = new Intent(this,Menu.class);
		TextView cargaTexto = (TextView) findViewById(R.id.main_text);	
		// Each case sets the screen text and the dialog's title, message and OK button in the same
		// language, so all the visible strings match.
		switch (idioma) {
		case "es":
		cargaTexto.setText(R.string.main_text_espanol);
        alerta.setTitle(R.string.conexion_titulo_espanol);
        alerta.setMessage(R.string.conexion_text_espanol);
        // Pressing OK finishes this activity; nothing else is started on this path.
        alerta.setPositiveButton(R.string.ok_boton_espanol, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			finish();
			}
            });
		break;
		case "ja":
		cargaTexto.setText(R.string.main_text_japones);
        alerta.setTitle(R.string.conexion_titulo_japones);
        alerta.setMessage(R.string.conexion_text_japones);
        alerta.setPositiveButton(R.string.ok_boton_japones, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			finish();
			}
			});
		break;
		case "pt":
		cargaTexto.setText(R.string.main_text_portugues);
        alerta.setTitle(R.string.conexion_titulo_portugues);
        alerta.setMessage(R.string.conexion_text_portugues);
        alerta.setPositiveButton(R.string.ok_boton_portugues, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			finish();
			}
			});
		break;
		case "cs":
		cargaTexto.setText(R.string.main_text_checo);
        alerta.setTitle(R.string.conexion_titulo_checo);
        alerta.setMessage(R.string.conexion_text_checo);
        alerta.setPositiveButton(R.string.ok_boton_checo, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			finish();
			}
			});
		break;
		case "ko":
		cargaTexto.setText(R.string.main_text_coreano);
        alerta.setTitle(R.string.conexion_titulo_coreano);
        alerta.setMessage(R.string.conexion_text_coreano);
        alerta.setPositiveButton(R.string.ok_boton_coreano, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			finish();
			}
			});
		break;
		case "hi":
		cargaTexto.setText(R.string.main_text_hindi);
        alerta.setTitle(R.string.conexion_titulo_hindi);
        alerta.setMessage(R.string.conexion_text_hindi);
        alerta.setPositiveButton(R.string.ok_boton_hindi, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			finish();
			}
			});
		break;
		case "fr":
		cargaTexto.setText(R.string.main_text_frances);
        alerta.setTitle(R.string.conexion_titulo_frances);
        alerta.setMessage(R.string.conexion_text_frances);
        alerta.setPositiveButton(R.string.ok_boton_frances, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			finish();
			}
			});
		break;
		case "de":
		cargaTexto.setText(R.string.main_text_aleman);
        alerta.setTitle(R.string.conexion_titulo_aleman);
        alerta.setMessage(R.string.conexion_text_aleman);
        alerta.setPositiveButton(R.string.ok_boton_aleman, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			finish();
			}
			});
		break;
		case "id":
		cargaTexto.setText(R.string.main_text_indonesio);
        alerta.setTitle(R.string.conexion_titulo_indonesio);
        alerta.setMessage(R.string.conexion_text_indonesio);
        alerta.setPositiveButton(R.string.ok_boton_indonesio, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			finish();
			}
			});
		break;
		case "it":
		cargaTexto.setText(R.string.main_text_italiano);
        alerta.setTitle(R.string.conexion_titulo_italiano);
        alerta.setMessage(R.string.conexion_text_italiano);
        alerta.setPositiveButton(R.string.ok_boton_italiano, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			finish();
			}
			});
		break;
		case "pl":
		cargaTexto.setText(R.string.main_text_polaco);
        alerta.setTitle(R.string.conexion_titulo_polaco);
        alerta.setMessage(R.string.conexion_text_polaco);
        alerta.setPositiveButton(R.string.ok_boton_polaco, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			finish();
			}
			});
		break;
		case "ro":
		cargaTexto.setText(R.string.main_text_rumano);
        alerta.setTitle(R.string.conexion_titulo_rumano);
        alerta.setMessage(R.string.conexion_text_rumano);
        alerta.setPositiveButton(R.string.ok_boton_rumano, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			finish();
			}
			});
		break;
		case "ru":
		cargaTexto.setText(R.string.main_text_ruso);
        alerta.setTitle(R.string.conexion_titulo_ruso);
        alerta.setMessage(R.string.conexion_text_ruso);
        alerta.setPositiveButton(R.string.ok_boton_ruso, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			finish();
			}
			});
		break;
		case "th":
		cargaTexto.setText(R.string.main_text_tailandes);
        alerta.setTitle(R.string.conexion_titulo_tailandes);
        alerta.setMessage(R.string.conexion_text_tailandes);
        alerta.setPositiveButton(R.string.ok_boton_tailandes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			finish();
			}
			});
		break;
		case "vi":
		cargaTexto.setText(R.string.main_text_vietnamita);
        alerta.setTitle(R.string.conexion_titulo_vietnamita);
        alerta.setMessage(R.string.conexion_text_vietnamita);
        alerta.setPositiveButton(R.string.ok_boton_vietnamita, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			finish();
			}
			});
		break;
		case "uk":
		cargaTexto.setText(R.string.main_text_ucraniano);
        alerta.setTitle(R.string.conexion_titulo_ucraniano);
        alerta.setMessage(R.string.conexion_text_ucraniano);
        alerta.setPositiveButton(R.string.ok_boton_ucraniano, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			finish();
			}
			});
		break;
		case "hu":
		cargaTexto.setText(R.string.main_text_hungaro);
        alerta.setTitle(R.string.conexion_titulo_hungaro);
        alerta.setMessage(R.string.conexion_text_hungaro);
        alerta.setPositiveButton(R.string.ok_boton_hungaro, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			finish();
			}
			});
		break;
		case "el":
		cargaTexto.setText(R.string.main_text_griego);
        alerta.setTitle(R.string.conexion_titulo_griego);
        alerta.setMessage(R.string.conexion_text_griego);
        alerta.setPositiveButton(R.string.ok_boton_griego, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			finish();
			}
			});
		break;
		case "be":
		cargaTexto.setText(R.string.main_text_bielorruso);
        alerta.setTitle(R.string.conexion_titulo_bielorruso);
        alerta.setMessage(R.string.conexion_text_bielorruso);
        alerta.setPositiveButton(R.string.ok_boton_bielorruso, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			finish();
			}
			});
		break;
		// A code outside the list, "en" included, gets the English dialog but keeps main_text as
		// defined in the layout.
		default:
        alerta.setTitle(R.string.conexion_titulo_ingles);
        alerta.setMessage(R.string.conexion_text_ingles);
        alerta.setPositiveButton(R.string.ok_boton_ingles, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			finish();
			}
			});		
		}

	    // Only with a network does the progress run start and lead to Menu: 100 steps of 400 ms,
	    // about 40 seconds.
	    if(conexion){
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The counter goes up before each sleep, so the bar shows 1 after 400 ms and 100
				// after roughly 40 s.
				while (progresoEstado < 100) {
					progresoEstado += 1;
					try {
						Thread.sleep(400);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// The posted runnable reads progresoEstado when it runs, so it may show a
					// later value than this step's.
					progresoHandler.post(new Runnable() {
						@Override
						public void run() {
							progreso.setProgress(progresoEstado);
						}
					});
				}
				// Skipped if onDestroy ran first, so a screen that was already closed does not
				// open Menu; the loop itself still runs to 100.
				if(control){
				startActivity(ventana);
				finish();
				}
			}
		}).start();
		} else {
        //Si no hay conexión a Internet en este momento
        alerta.create();
        // Without a network this dialog is the only way forward, and its button closes the
        // activity.
        alerta.show();
        }
	
	}

	@Override 
	public void onDestroy() {
	// Cleared before the ads are destroyed so the worker's final check skips the launch.
	control = false;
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
	// The banners pause before the activity's own onPause runs.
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
	// The banners resume only after super.onResume has run.
	if (anuncio != null) {
	anuncio.resume();
	}
	if (anuncio2 != null) {
	anuncio2.resume();
	}
	}
	
}
