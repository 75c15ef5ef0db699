/*
 * Reaches the loading screen through the intent that a Menu button actually starts. It then checks
 * the screen's text for the saved language, and checks that it opens the next screen only after
 * its wait, with a full bar. The wait is timed in real time from before Menu opens, so each lower
 * bound includes setup.
 */
package com.elsatia.speed.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class CargaTest extends Pantallas {

	/** Opens Carga from the intent that the Menu button starts. */
	private Carga desdeMenu(int boton) {
		Menu menu = abrir(Menu.class);
		menu.findViewById(boton).performClick();
		Intent carga = shadowOf(menu).getNextStartedActivity();
		return abrir(Carga.class, carga).get();
	}

	@Test
	public void tutorialOpensTutorialAfterFortyFiveSeconds() throws Exception {
		idioma("pl");
		long inicio = System.currentTimeMillis();
		Carga carga = desdeMenu(R.id.boton3_text);
		assertEquals(texto(R.string.cargando_text_polaco), texto(carga, R.id.carga_text));
		assertTrue(siguiente(carga, Tutorial.class, inicio) >= 45000);
	}

	@Test
	public void onlineOpensOnlineAfterFiftySeconds() throws Exception {
		long inicio = System.currentTimeMillis();
		Carga carga = desdeMenu(R.id.boton2_text);
		assertEquals(texto(R.string.cargando_text_online_ingles), texto(carga, R.id.carga_text));
		assertTrue(siguiente(carga, Online.class, inicio) >= 50000);
	}

	@Test
	public void textFollowsTheSavedLanguageOrTheLayout() {
		idioma("sv");
		// With "sv" saved, the text is the layout's literal English one rather than a translated
		// string.
		assertEquals("Loading tutorial...", texto(desdeMenu(R.id.boton3_text), R.id.carga_text));
		idioma("ko");
		assertEquals(texto(R.string.cargando_text_online_coreano), texto(desdeMenu(R.id.boton2_text), R.id.carga_text));
	}
}
