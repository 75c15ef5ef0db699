/*
 * Opens each of five screens in turn and counts the log lines the ad classes write for each call.
 * Per screen, initialization, both banner loads, both ad loads and both destroys must each happen
 * once, and pauses and resumes must follow its lifecycle.
 */
package com.elsatia.speed.auto;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class AnunciosTest extends Pantallas {

	@Test
	public void everyScreenLoadsFourBannersAndRunsTheAdMobOnesWithIt() {
		Class<?>[] pantallas = {MainActivity.class, Menu.class, Carga.class, Online.class, Tutorial.class};
		for (Class<?> pantalla : pantallas) {
			ShadowLog.clear();
			Intent intent = new Intent(app, pantalla).putExtra("tipo", "online");
			ActivityController<? extends Activity> c = abrir(pantalla.asSubclass(Activity.class), intent);
			// Setup already resumed once, so this adds one resume and two pauses, which gives the
			// count of 2 checked below.
			c.pause().resume().pause().stop().destroy();
			for (String llamada : new String[] {"initialize " + texto(R.string.app), "Banner.load bannerView",
					"Banner.load bannerView2", "loadAd anuncio", "loadAd anuncio2", "destroy anuncio", "destroy anuncio2"}) {
				assertEquals(pantalla + " " + llamada, 1, registros(llamada));
			}
			for (String llamada : new String[] {"pause anuncio", "pause anuncio2", "resume anuncio", "resume anuncio2"}) {
				assertEquals(pantalla + " " + llamada, 2, registros(llamada));
			}
		}
	}
}
