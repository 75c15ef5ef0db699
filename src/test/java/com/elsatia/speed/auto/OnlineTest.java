/*
 * Checks the online lobby: its random counts stay in range and agree with each other, and its
 * labels follow the saved language. It also checks that its progress bar cycles until the screen
 * is destroyed, and that its tap button shows interstitials on set taps.
 */
package com.elsatia.speed.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class OnlineTest extends Pantallas {

	@Test
	public void lobbyCountsLabelsAndACyclingBar() throws Exception {
		idioma("hu");
		ActivityController<Online> c = abrir(Online.class, new Intent(app, Online.class));
		Online online = c.get();
		int salas = Integer.parseInt(texto(online, R.id.numero_salas));
		int esperando = Integer.parseInt(texto(online, R.id.numero_jugadores_esperando));
		assertTrue(salas >= 50 && salas <= 1049);
		// Players must equal twelve per room, so for example 50 rooms show 600.
		assertEquals(salas * 12, Integer.parseInt(texto(online, R.id.numero_jugadores)));
		assertTrue(esperando >= 1 && esperando <= 4);
		assertEquals(texto(R.string.numero_salas_hungaro), texto(online, R.id.numero_salas_text));
		assertEquals(texto(R.string.numero_jugadores_hungaro), texto(online, R.id.numero_jugadores_text));
		assertEquals(texto(R.string.numero_salas_vacias_hungaro), texto(online, R.id.numero_salas_vacias_text));
		assertEquals(texto(R.string.numero_jugadores_esperando_hungaro), texto(online, R.id.numero_jugadores_esperando_text));
		assertEquals(texto(R.string.mensaje_sala_hungaro), texto(online, R.id.mensaje_salas));

		// one cycle of 90 steps of 200 ms: the bar climbs to 90 at most, then starts again
		ProgressBar barra = online.findViewById(R.id.progreso);
		int[] maximo = {0};
		esperar(() -> {
			maximo[0] = Math.max(maximo[0], barra.getProgress());
			// Ends once the bar has reached 80 and then fallen below 20, which means it wrapped
			// round; 25 s covers the 18 s cycle of 90 times 200 ms.
			return maximo[0] >= 80 && barra.getProgress() < 20;
		}, 25000);
		assertTrue(maximo[0] >= 80 && maximo[0] <= 90 && barra.getProgress() < 20);

		// destroyed, it stops
		c.pause().stop().destroy();
		// The first wait lets any step already posted run. After it, the bar must stay unchanged
		// over the next 600 ms, which would be three 200 ms steps.
		esperar(() -> false, 500);
		int parada = barra.getProgress();
		esperar(() -> false, 600);
		assertEquals(parada, barra.getProgress());
	}

	@Test
	public void labelsStayInEnglishForALanguageWithNoCase() {
		idioma("en");
		Online online = abrir(Online.class);
		assertEquals("Rooms:", texto(online, R.id.numero_salas_text));
		assertEquals("Searching for a room...", texto(online, R.id.mensaje_salas));
	}

	@Test
	public void tapsOneFourAndSevenShowAnInterstitial() {
		// Each digit is the running count after a tap, so shows on taps 1, 4 and 7 give 1112223
		// for seven taps.
		assertEquals("1112223", interstitiales(abrir(Online.class), R.id.pulsar, 7));
	}
}
