/*
 * Checks the menu screen: its labels and campaign dialog in the saved language, and its looping
 * music pausing and resuming at its position. It also checks that the online and tutorial buttons
 * open the loading screen with a "tipo" extra, and that the game button opens a store page.
 * Players are found by creation order through ultimo, so each check of a new player must follow
 * the action that creates it.
 */
package com.elsatia.speed.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class MenuTest extends Pantallas {

	@Test
	public void labelsInSavedLanguageAndMusicPausesAtItsPosition() {
		idioma("ru");
		ActivityController<Menu> c = abrir(Menu.class, new Intent(app, Menu.class));
		assertEquals(texto(R.string.boton1_ruso), texto(c.get(), R.id.boton1_text));
		assertEquals(texto(R.string.boton2_ruso), texto(c.get(), R.id.boton2_text));
		assertEquals(texto(R.string.boton3_ruso), texto(c.get(), R.id.boton3_text));
		// The menu music is the last player created so far, because setup starts it.
		MediaPlayer musica = ultimo();
		assertEquals(R.raw.bso_menu, shadowOf(musica).getSourceResId());
		assertTrue(musica.isPlaying() && musica.isLooping());
		ocultar(c, musica);
	}

	@Test
	public void campaignShowsTheDialogInSavedLanguage() {
		idioma("ja");
		abrir(Menu.class).findViewById(R.id.boton1_text).performClick();
		AlertDialog dialogo = dialogo(R.string.mensaje_titulo_japones, R.string.mensaje_text_japones);
		dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the main looper so the dismissal takes effect before isShowing is read.
		avanzar(0);
		assertFalse(dialogo.isShowing());

		// English by default, where the buttons keep the layout's labels
		idioma("en");
		Menu menu = abrir(Menu.class);
		menu.findViewById(R.id.boton1_text).performClick();
		dialogo = dialogo(R.string.mensaje_titulo_ingles, R.string.mensaje_text_ingles);
		assertEquals("Campaign", texto(menu, R.id.boton1_text));
		assertEquals(texto(R.string.ok_boton_ingles), dialogo.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void onlineMusicPlaysBehindCargaAndMenuMusicReturnsAtItsOffset() {
		ActivityController<Menu> c = abrir(Menu.class, new Intent(app, Menu.class));
		MediaPlayer menu = ultimo();
		// Lets the menu music run 300 ms so its paused position is nonzero and can be matched on
		// return.
		avanzar(300);
		int enPausa = menu.getCurrentPosition();
		c.get().findViewById(R.id.boton2_text).performClick();
		Intent carga = shadowOf(c.get()).getNextStartedActivity();
		assertEquals(Carga.class.getName(), carga.getComponent().getClassName());
		assertEquals("online", carga.getStringExtra("tipo"));
		MediaPlayer online = ultimo();
		assertEquals(R.raw.bso_online, shadowOf(online).getSourceResId());
		assertTrue(enPausa >= 300);
		// The menu player is released, not just paused (state END), so returning must create a new
		// player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(menu).getState());
		c.pause().stop();
		assertTrue(online.isPlaying() && online.isLooping());

		// The two seconds spent hidden must not move the saved offset, as checked at the end.
		avanzar(2000);
		c.restart().resume();
		// Runs posted work so the new player from the restart is created and started.
		avanzar(0);
		MediaPlayer vuelta = ultimo();
		assertNotSame(online, vuelta);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(online).getState());
		assertEquals(R.raw.bso_menu, shadowOf(vuelta).getSourceResId());
		assertTrue(vuelta.isPlaying() && vuelta.isLooping());
		// The new player starts from the offset saved before leaving, not from zero.
		assertEquals(enPausa, vuelta.getCurrentPosition());
	}

	@Test
	public void tutorialOpensCargaForTheTutorial() {
		Menu menu = abrir(Menu.class);
		menu.findViewById(R.id.boton3_text).performClick();
		Intent carga = shadowOf(menu).getNextStartedActivity();
		assertEquals(Carga.class.getName(), carga.getComponent().getClassName());
		assertEquals("tutorial", carga.getStringExtra("tipo"));
	}

	@Test
	public void gameOpensTheStorePage() {
		Menu menu = abrir(Menu.class);
		menu.findViewById(R.id.juego).performClick();
		Intent tienda = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, tienda.getAction());
		assertEquals("com.pokecraft.go", tienda.getData().getQueryParameter("id"));
	}
}
