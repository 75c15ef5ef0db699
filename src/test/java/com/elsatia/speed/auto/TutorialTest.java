package com.elsatia.speed.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class TutorialTest extends Pantallas {

	@Test
	public void firstTapShowsPageTwoInSavedLanguage() {
		idioma("vi");
		Tutorial tutorial = abrir(Tutorial.class);
		assertEquals(texto(R.string.tutorial_vietnamita), texto(tutorial, R.id.tutorial_text));
		tutorial.findViewById(R.id.siguiente).performClick();
		assertEquals(texto(R.string.tutorial2_vietnamita), texto(tutorial, R.id.tutorial_text));

		// no case: the layout's page one, then the English page two
		idioma("en");
		tutorial = abrir(Tutorial.class);
		assertEquals("Tilt the phone to steer. Touch the screen to accelerate.", texto(tutorial, R.id.tutorial_text));
		tutorial.findViewById(R.id.siguiente).performClick();
		assertEquals(texto(R.string.tutorial2_ingles), texto(tutorial, R.id.tutorial_text));
	}

	@Test
	public void everyFourthTapShowsAnInterstitial() {
		idioma("es");
		Tutorial tutorial = abrir(Tutorial.class);
		StringBuilder mostrados = new StringBuilder();
		for (int toque = 1; toque <= 12; toque++) {
			tutorial.findViewById(R.id.siguiente).performClick();
			mostrados.append(registros("Interstitial.show Tutorial"));
		}
		assertEquals("000111122223", mostrados.toString());
		assertEquals(texto(R.string.tutorial2_espanol), texto(tutorial, R.id.tutorial_text));
	}

	@Test
	public void musicLoopsPausesAndResumesWithTheScreen() {
		ActivityController<Tutorial> c = abrir(Tutorial.class, new Intent(app, Tutorial.class));
		MediaPlayer musica = ultimo();
		assertEquals(R.raw.bso_tutorial, shadowOf(musica).getSourceResId());
		assertTrue(musica.isPlaying() && musica.isLooping());
		avanzar(300);
		c.pause();
		int enPausa = musica.getCurrentPosition();
		assertTrue(enPausa >= 300);
		assertFalse(musica.isPlaying());
		avanzar(500);
		c.resume();
		avanzar(0);
		assertTrue(musica.isPlaying());
		assertEquals(enPausa, musica.getCurrentPosition());
	}
}
