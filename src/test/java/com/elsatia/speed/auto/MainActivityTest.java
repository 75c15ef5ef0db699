/*
 * Checks the first screen. The launcher opens it, and its text follows the language saved on first
 * launch. With a network it fills a progress bar in real time and opens Menu after forty seconds,
 * while without one a dialog's button closes it. Most tests save a language first, but the
 * first-launch test leaves it unset so the screen saves the system one.
 */
package com.elsatia.speed.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.ProgressBar;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends Pantallas {

	/** The README's start command: the launcher entry opens MainActivity with its text and banners. */
	@Test
	public void opensFromLauncher() throws Exception {
		ShadowLog.stream = System.out;
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Resolves the activity class from the launcher intent's component instead of naming it,
		// so the test follows what the manifest declares as launcher.
		Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = abrir(main, launcher).get();
		assertEquals("Loading...", texto(activity, R.id.main_text));
		for (String banner : new String[] {"loadAd anuncio", "loadAd anuncio2", "Banner.load bannerView", "Banner.load bannerView2"}) {
			assertEquals(banner, 1, registros(banner));
		}
	}

	@Test
	public void firstLaunchSavesSystemLanguageOnce() {
		Locale.setDefault(new Locale("es"));
		assertEquals(texto(R.string.main_text_espanol), texto(abrir(MainActivity.class), R.id.main_text));
		// A later system language must not change the text, because the first launch already saved
		// "es".
		Locale.setDefault(Locale.FRENCH);
		assertEquals(texto(R.string.main_text_espanol), texto(abrir(MainActivity.class), R.id.main_text));
		SharedPreferences guardadas = app.getSharedPreferences("idioma", Context.MODE_PRIVATE);
		assertEquals("es", guardadas.getString("idiomaSiglas", null));
		assertTrue(guardadas.getBoolean("control", false));
	}

	@Test
	public void withConnectionOpensMenuAfterFortySeconds() throws Exception {
		long inicio = System.currentTimeMillis();
		// This first instance is destroyed at once; the end of the test checks that it never
		// starts Menu.
		MainActivity destruida = abrir(MainActivity.class, new Intent(app, MainActivity.class)).pause().stop().destroy().get();
		MainActivity main = abrir(MainActivity.class);
		ProgressBar barra = main.findViewById(R.id.progreso);
		esperar(() -> barra.getProgress() > 0, 2000);
		// Progress may not run ahead of the clock. At one step per 400 ms plus one of slack, after
		// 2000 ms it is at most 6, and 100 steps take the forty seconds checked next.
		assertTrue(barra.getProgress() <= (System.currentTimeMillis() - inicio) / 400 + 1);
		assertTrue(siguiente(main, Menu.class, inicio) >= 40000);
		// the screen destroyed at once opens no second Menu
		esperar(() -> false, 1000);
		assertNull(shadowOf(main).getNextStartedActivity());
		assertNull(shadowOf(destruida).getNextStartedActivity());
	}

	@Test
	public void withoutConnectionTheDialogClosesTheScreen() {
		ConnectivityManager red = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the active network info is how the screen sees no connection.
		shadowOf(red).setActiveNetworkInfo(null);
		idioma("de");
		MainActivity main = abrir(MainActivity.class);
		AlertDialog dialogo = dialogo(R.string.conexion_titulo_aleman, R.string.conexion_text_aleman);
		dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the main looper so the button's posted work finishes before isFinishing is read.
		avanzar(0);
		assertTrue(main.isFinishing());
		assertNull(shadowOf(main).getNextStartedActivity());

		// a language with no case keeps the layout's text and gets the English dialog
		idioma("sv");
		main = abrir(MainActivity.class);
		dialogo = dialogo(R.string.conexion_titulo_ingles, R.string.conexion_text_ingles);
		assertEquals("Loading...", texto(main, R.id.main_text));
		assertEquals(texto(R.string.ok_boton_ingles), dialogo.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
	}
}
