/*
 * Main menu screen that plays looping menu music, loads two Google Mobile Ads banners and two
 * AdinCube banners, and sets three button labels and a dialog from a language code kept in shared
 * preferences. The button handlers show that dialog, open a store page, or start the Carga
 * activity with a "tipo" extra. The player field and the control flag are shared by the handlers
 * and the lifecycle callbacks. online() swaps in a second track and clears control so that onPause
 * lets it keep playing. onResume later swaps the menu track back and resumes it from the saved
 * posicion.
 */
package com.elsatia.speed.auto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.BannerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Menu extends Activity{



    /**
     * Current music player. It holds the menu track, except after online(), when it holds the
     * online track until onResume swaps it back.
     */
    private MediaPlayer player;
    /**
     * Offset of the menu track in milliseconds, as returned by getCurrentPosition. It is saved
     * before pausing or before leaving for the online screen, and onResume seeks to it.
     */
    private int posicion;
    /**
     * True while player holds the menu track. onPause only saves the offset and pauses when this
     * is true, so the online track started by online() keeps playing while Carga is shown.
     */
    private Boolean control;

    /**
     * A single Intent to Carga that online() and tutorial() reuse. Each of them overwrites the
     * "tipo" extra before starting it.
     */
    private Intent ventana;

    /**
     * Banner views that are loaded in onCreate and then paused, resumed and destroyed along with
     * the activity's lifecycle callbacks.
     */
    private AdView anuncio;
    private AdView anuncio2;

    /**
     * Dialog builder that onCreate configures once with a localized title, message and button, and
     * that campaign() shows.
     */
    AlertDialog.Builder mensaje;
    private Intent url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The window feature is requested before setContentView, because requestWindowFeature must
        // run before content is added. The screen is full screen and stays on while this activity
        // is visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);

        // Each AdView gets its own AdRequest built with default settings.
        MobileAds.initialize(this,getString(R.string.app));
        anuncio = (AdView)findViewById(R.id.anuncio);
        anuncio2 = (AdView)findViewById(R.id.anuncio2);
        AdRequest solicitud = new AdRequest.Builder().build();
        AdRequest solicitud2 = new AdRequest.Builder().build();
        anuncio.loadAd(solicitud);
        anuncio2.loadAd(solicitud2);


        // The AdinCube banners get an app key and a load call only; unlike the AdViews, nothing in
        // this class pauses or destroys them.
        AdinCube.setAppKey("YOUR_ADINCUBE_APP_KEY");
        BannerView bannerView = (BannerView) findViewById(R.id.bannerView);
        BannerView bannerView2 = (BannerView) findViewById(R.id.bannerView2);
        AdinCube.Banner.load(bannerView);
        AdinCube.Banner.load(bannerView2);


        // The code is read from the private "idioma" preferences. When no code is stored, it falls
        // back to "en", which has no case below and so lands in the default branch.
        SharedPreferences preferences = getSharedPreferences("idioma", Context.MODE_PRIVATE);
        String idiomaSiglas = preferences.getString("idiomaSiglas","en");

        control = true;

        ventana = new Intent(this, Carga.class);

        TextView boton1 = (TextView)findViewById(R.id.boton1_text);
        TextView boton2 = (TextView)findViewById(R.id.boton2_text);
        TextView boton3 = (TextView)findViewById(R.id.boton3_text);



        mensaje = new AlertDialog.Builder(this);
        // ACTION_VIEW on a web URI lets the system pick an app that can open it when game() fires.
        url = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.pokecraft.go"));






        // Each named case sets the three button labels and the dialog's title, message and OK
        // label from the matching string resources. The positive button has a null listener, so
        // tapping it only dismisses the dialog.
        switch (idiomaSiglas){

            case "be":
                boton1.setText(R.string.boton1_bielorruso);
                boton2.setText(R.string.boton2_bielorruso);
                boton3.setText(R.string.boton3_bielorruso);
                mensaje.setTitle(R.string.mensaje_titulo_bielorruso);
                mensaje.setMessage(R.string.mensaje_text_bielorruso);
                mensaje.setPositiveButton(R.string.ok_boton_bielorruso,null);
                break;

            case "cs":
                boton1.setText(R.string.boton1_checo);
                boton2.setText(R.string.boton2_checo);
                boton3.setText(R.string.boton3_checo);
                mensaje.setTitle(R.string.mensaje_titulo_checo);
                mensaje.setMessage(R.string.mensaje_text_checo);
                mensaje.setPositiveButton(R.string.ok_boton_checo,null);
                break;

            case "fr":
                boton1.setText(R.string.boton1_frances);
                boton2.setText(R.string.boton2_frances);
                boton3.setText(R.string.boton3_frances);
                mensaje.setTitle(R.string.mensaje_titulo_frances);
                mensaje.setMessage(R.string.mensaje_text_frances);
                mensaje.setPositiveButton(R.string.ok_boton_frances,null);
                break;

            case "de":
                boton1.setText(R.string.boton1_aleman);
                boton2.setText(R.string.boton2_aleman);
                boton3.setText(R.string.boton3_aleman);
                mensaje.setTitle(R.string.mensaje_titulo_aleman);
                mensaje.setMessage(R.string.mensaje_text_aleman);
                mensaje.setPositiveButton(R.string.ok_boton_aleman,null);
                break;

            case "el":
                boton1.setText(R.string.boton1_griego);
                boton2.setText(R.string.boton2_griego);
                boton3.setText(R.string.boton3_griego);
                mensaje.setTitle(R.string.mensaje_titulo_griego);
                mensaje.setMessage(R.string.mensaje_text_griego);
                mensaje.setPositiveButton(R.string.ok_boton_griego,null);
                break;

            case "hu":
                boton1.setText(R.string.boton1_hungaro);
                boton2.setText(R.string.boton2_hungaro);
                boton3.setText(R.string.boton3_hungaro);
                mensaje.setTitle(R.string.mensaje_titulo_hungaro);
                mensaje.setMessage(R.string.mensaje_text_hungaro);
                mensaje.setPositiveButton(R.string.ok_boton_hungaro,null);
                break;

            case "id":

                boton1.setText(R.string.boton1_indonesio);
                boton2.setText(R.string.boton2_indonesio);
                boton3.setText(R.string.boton3_indonesio);
                mensaje.setTitle(R.string.mensaje_titulo_indonesio);
                mensaje.setMessage(R.string.mensaje_text_indonesio);
                mensaje.setPositiveButton(R.string.ok_boton_indonesio,null);
                break;

            case "it":

                boton1.setText(R.string.boton1_italiano);
                boton2.setText(R.string.boton2_italiano);
                boton3.setText(R.string.boton3_italiano);
                mensaje.setTitle(R.string.mensaje_titulo_italiano);
                mensaje.setMessage(R.string.mensaje_text_italiano);
                mensaje.setPositiveButton(R.string.ok_boton_italiano,null);
                break;

            case "ja":

                boton1.setText(R.string.boton1_japones);
                boton2.setText(R.string.boton2_japones);
                boton3.setText(R.string.boton3_japones);
                mensaje.setTitle(R.string.mensaje_titulo_japones);
                mensaje.setMessage(R.string.mensaje_text_japones);
                mensaje.setPositiveButton(R.string.ok_boton_japones,null);
                break;

            case "ko":
                boton1.setText(R.string.boton1_coreano);
                boton2.setText(R.string.boton2_coreano);
                boton3.setText(R.string.boton3_coreano);
                mensaje.setTitle(R.string.mensaje_titulo_coreano);
                mensaje.setMessage(R.string.mensaje_text_coreano);
                mensaje.setPositiveButton(R.string.ok_boton_coreano,null);
                break;

            case "hi":

                boton1.setText(R.string.boton1_hindi);
                boton2.setText(R.string.boton2_hindi);
                boton3.setText(R.string.boton3_hindi);
                mensaje.setTitle(R.string.mensaje_titulo_hindi);
                mensaje.setMessage(R.string.mensaje_text_hindi);
                mensaje.setPositiveButton(R.string.ok_boton_hindi,null);
                break;

            case "pl":

                boton1.setText(R.string.boton1_polaco);
                boton2.setText(R.string.boton2_polaco);
                boton3.setText(R.string.boton3_polaco);
                mensaje.setTitle(R.string.mensaje_titulo_polaco);
                mensaje.setMessage(R.string.mensaje_text_polaco);
                mensaje.setPositiveButton(R.string.ok_boton_polaco,null);
                break;

            case "pt":
                boton1.setText(R.string.boton1_portugues);
                boton2.setText(R.string.boton2_portugues);
                boton3.setText(R.string.boton3_portugues);
                mensaje.setTitle(R.string.mensaje_titulo_portugues);
                mensaje.setMessage(R.string.mensaje_text_portugues);
                mensaje.setPositiveButton(R.string.ok_boton_portugues,null);
                break;

            case "ro":
                boton1.setText(R.string.boton1_rumano);
                boton2.setText(R.string.boton2_rumano);
                boton3.setText(R.string.boton3_rumano);
                mensaje.setTitle(R.string.mensaje_titulo_rumano);
                mensaje.setMessage(R.string.mensaje_text_rumano);
                mensaje.setPositiveButton(R.string.ok_boton_rumano,null);
                break;

            case "ru":
                boton1.setText(R.string.boton1_ruso);
                boton2.setText(R.string.boton2_ruso);
                boton3.setText(R.string.boton3_ruso);
                mensaje.setTitle(R.string.mensaje_titulo_ruso);
                mensaje.setMessage(R.string.mensaje_text_ruso);
                mensaje.setPositiveButton(R.string.ok_boton_ruso,null);
                break;

            case "es":
                boton1.setText(R.string.boton1_espanol);
                boton2.setText(R.string.boton2_espanol);
                boton3.setText(R.string.boton3_espanol);
                mensaje.setTitle(R.string.mensaje_titulo_espanol);
                mensaje.setMessage(R.string.mensaje_text_espanol);
                mensaje.setPositiveButton(R.string.ok_boton_espanol,null);
                break;

            case "th":
                boton1.setText(R.string.boton1_tailandes);
                boton2.setText(R.string.boton2_tailandes);
                boton3.setText(R.string.boton3_tailandes);
                mensaje.setTitle(R.string.mensaje_titulo_tailandes);
                mensaje.setMessage(R.string.mensaje_text_tailandes);
                mensaje.setPositiveButton(R.string.ok_boton_tailandes,null);
                break;

            case "uk":
                boton1.setText(R.string.boton1_ucraniano);
                boton2.setText(R.string.boton2_ucraniano);
                boton3.setText(R.string.boton3_ucraniano);
                mensaje.setTitle(R.string.mensaje_titulo_ucraniano);
                mensaje.setMessage(R.string.mensaje_text_ucraniano);
                mensaje.setPositiveButton(R.string.ok_boton_ucraniano,null);
                break;

            case "vi":
                boton1.setText(R.string.boton1_vietnamita);
                boton2.setText(R.string.boton2_vietnamita);
                boton3.setText(R.string.boton3_vietnamita);
                mensaje.setTitle(R.string.mensaje_titulo_vietnamita);
                mensaje.setMessage(R.string.mensaje_text_vietnamita);
                mensaje.setPositiveButton(R.string.ok_boton_vietnamita,null);
                break;

            // Covers "en" and any code without a case. Only the dialog gets the English resources;
            // the buttons keep whatever text the layout gives them.
            default:

                mensaje.setTitle(R.string.mensaje_titulo_ingles);
                mensaje.setMessage(R.string.mensaje_text_ingles);
                mensaje.setPositiveButton(R.string.ok_boton_ingles,null);
                break;
        }



        // The menu track starts from offset 0 and loops, so posicion is reset to match.
        player = MediaPlayer.create(this, R.raw.bso_menu);
        posicion = 0;
        player.start();
        player.setLooping(true);
    }

    @Override
    public void onDestroy(){

        // The player and the ad views are released before super.onDestroy. Each is null-checked
        // because a field may never have been assigned.
        if(player != null)
            player.release();

        if(anuncio != null)
            anuncio.destroy();

        if(anuncio2 != null)
            anuncio2.destroy();

        super.onDestroy();
    }

    @Override
    public void onPause(){

        // Only the menu track is saved and paused here. When control is false, the online track
        // from online() keeps playing through the switch to Carga. Example: the menu is at 42000
        // ms and the user opens the tutorial, so posicion becomes 42000 and onResume later seeks
        // back there.
        if(player != null && player.isPlaying() && control){
            posicion = player.getCurrentPosition();
            player.pause();
        }

        if(anuncio != null)
           anuncio.pause();

        if(anuncio2 != null)
          anuncio2.pause();

        super.onPause();
    }

    @Override
    public void onResume(){

        super.onResume();

        // Coming back from the online screen: swap the online music for the menu music
        if(player != null && player.isPlaying() && !control){

            // The online player is paused and released, and a fresh menu player replaces it in the
            // field. control goes back to true so that later pauses save the menu position again.
            player.pause();
            player.release();
            control = true;
            player = MediaPlayer.create(this, R.raw.bso_menu);
            player.setLooping(true);
        }


        // Resumes whatever player now holds, starting from posicion. After the swap above, the
        // fresh menu player is not yet playing, so it seeks to the offset that online() saved (for
        // example 42000 ms) rather than starting at 0. After an ordinary pause, it continues where
        // onPause stopped it.
        if(player != null && !player.isPlaying()){

            player.seekTo(posicion);
            player.start();
        }

        if(anuncio != null)
            anuncio.resume();

        if(anuncio2 != null)
            anuncio2.resume();
    }


    /**
     * Shows the localized dialog that onCreate built. The same builder is shown again on each tap.
     */
    public void campaign(View view){

        mensaje.create();
        mensaje.show();

    }

    public void online(View view){




        // control is cleared first so that the upcoming onPause leaves the new online track
        // playing. The menu offset is saved here because onPause will then skip saving it.
        control = false;
        if(player != null && player.isPlaying()){
            posicion = player.getCurrentPosition();
            player.pause();
            player.release();
        }

        // The online track replaces the menu track in player. On return, onResume detects it
        // because control is false and swaps the menu track back in.
        player = MediaPlayer.create(this, R.raw.bso_online);
        player.start();
        player.setLooping(true);
        // This value stays on the shared Intent until tutorial() overwrites it.
        ventana.putExtra("tipo", "online");
        startActivity(ventana);
    }

    /**
     * Leaves the menu music as it is, so onPause saves its offset and pauses it while Carga runs
     * with tipo set to tutorial.
     */
    public void tutorial(View view){

        ventana.putExtra("tipo", "tutorial");
        startActivity(ventana);

    }

    /**
     * Opens the URI held in url. The menu music is paused by onPause, as with any other departure
     * from this screen.
     */
    public void game(View view){

        startActivity(url);
    }

}
