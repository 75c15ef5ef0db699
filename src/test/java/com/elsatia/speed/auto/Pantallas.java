package com.elsatia.speed.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the tests of every screen share: media the shadow can play, the saved language, and the screens they opened. */
@RunWith(RobolectricTestRunner.class)
public abstract class Pantallas {

	protected final Context app = RuntimeEnvironment.getApplication();
	protected final List<MediaPlayer> reproductores = new ArrayList<>();
	private final List<ActivityController<?>> abiertas = new ArrayList<>();

	@Before
	public void media() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> reproductores.add(player));
	}

	@After
	public void cerrar() {
		ShadowLog.stream = null;
		for (ActivityController<?> c : abiertas) {
			if (!c.get().isDestroyed()) {
				c.pause().stop().destroy();
			}
		}
	}

	protected void idioma(String siglas) {
		app.getSharedPreferences("idioma", Context.MODE_PRIVATE).edit()
				.putString("idiomaSiglas", siglas).putBoolean("control", true).commit();
	}

	protected <T extends Activity> ActivityController<T> abrir(Class<T> pantalla, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(pantalla, intent).setup();
		abiertas.add(c);
		return c;
	}

	protected <T extends Activity> T abrir(Class<T> pantalla) {
		return abrir(pantalla, new Intent(app, pantalla)).get();
	}

	protected static String texto(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	protected String texto(int id) {
		return app.getString(id);
	}

	protected MediaPlayer ultimo() {
		return reproductores.get(reproductores.size() - 1);
	}

	protected static void avanzar(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Waits in real time, running what the timer threads post, until hecho holds or ms have passed. */
	protected static void esperar(BooleanSupplier hecho, long ms) throws InterruptedException {
		long fin = System.currentTimeMillis() + ms;
		while (!hecho.getAsBoolean() && System.currentTimeMillis() < fin) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Waits for the loading screen to open the next one and close with a full bar; returns how long it took since inicio. */
	protected static long siguiente(Activity carga, Class<?> pantalla, long inicio) throws InterruptedException {
		esperar(() -> shadowOf(carga).peekNextStartedActivity() != null, 70000);
		long tardado = System.currentTimeMillis() - inicio;
		assertEquals(pantalla.getName(), shadowOf(carga).getNextStartedActivity().getComponent().getClassName());
		assertTrue(carga.isFinishing());
		assertEquals(100, ((ProgressBar) carga.findViewById(R.id.progreso)).getProgress());
		return tardado;
	}

	protected static long registros(String mensaje) {
		return ShadowLog.getLogs().stream().filter(l -> l.msg.equals(mensaje)).count();
	}

	/** The dialog shown last, once its title and message are checked. */
	protected AlertDialog dialogo(int titulo, int mensaje) {
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(texto(titulo), shadowOf(dialogo).getTitle().toString());
		assertEquals(texto(mensaje), shadowOf(dialogo).getMessage().toString());
		return dialogo;
	}

	/** Hides the screen for a while: its music pauses at its position and resumes from there. */
	protected static void ocultar(ActivityController<?> c, MediaPlayer musica) {
		avanzar(300);
		c.pause();
		int enPausa = musica.getCurrentPosition();
		assertTrue(enPausa >= 300 && !musica.isPlaying());
		avanzar(500);
		c.resume();
		avanzar(0);
		assertTrue(musica.isPlaying());
		assertEquals(enPausa, musica.getCurrentPosition());
	}

	/** Taps the button n times; after each tap, how many interstitials the screen has shown. */
	protected static String interstitiales(Activity a, int boton, int n) {
		StringBuilder mostrados = new StringBuilder();
		for (int toque = 1; toque <= n; toque++) {
			a.findViewById(boton).performClick();
			mostrados.append(registros("Interstitial.show " + a.getLocalClassName()));
		}
		return mostrados.toString();
	}
}
