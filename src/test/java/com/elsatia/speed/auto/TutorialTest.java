/*
 * Checks the tutorial screen: its two pages in the saved language, an interstitial on every fourth
 * tap of the next button, and looping music that pauses and resumes with the screen at its
 * position.
 */
package com.elsatia.speed.auto;

import static org.junit.Assert.assertEquals;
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
		// The running count after each of twelve taps rises on taps 4, 8 and 12, giving
		// 000111122223, and page two stays shown however often it is tapped.
		assertEquals("000111122223", interstitiales(tutorial, R.id.siguiente, 12));
		assertEquals(texto(R.string.tutorial2_espanol), texto(tutorial, R.id.tutorial_text));
	}

	@Test
	public void musicLoopsPausesAndResumesWithTheScreen() {
		ActivityController<Tutorial> c = abrir(Tutorial.class, new Intent(app, Tutorial.class));
		// The tutorial music is the last player created, because setup starts it.
		MediaPlayer musica = ultimo();
		assertEquals(R.raw.bso_tutorial, shadowOf(musica).getSourceResId());
		assertTrue(musica.isPlaying() && musica.isLooping());
		ocultar(c, musica);
	}
}
