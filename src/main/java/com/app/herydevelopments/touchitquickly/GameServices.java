package com.app.herydevelopments.touchitquickly;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;

import java.util.Iterator;

/**
 * Esta clase es una clase que guarda las llamadas a los servicios de juegos de Google
 * como
 * registrar un jugador o mostrar puntajes o misiones, etc
 * esta clase tiene una clase interna especialmente para guardar estas acciones/valores
 * cuando no hay conexion a Internet
 */
public class GameServices{

    /**
     * Stays null until CreateGoogleApiClient runs. isSignedIn tolerates that, but connect,
     * isConnected, disconnect, gameSignOut and the intent getters use it directly.
     */
    private GoogleApiClient mGoogleApiClient;
    //variable que contiene la instancia a la clase padre
    private Activity mainActivity;

    public GoogleApiClient getmGoogleApiClient() {
        return mGoogleApiClient;
    }

    //objeto que contendra todas las acciones/valores cuando no
    //cuente con una conexión a Internet
    private AccomplishmentsOutbox mOutbox = new AccomplishmentsOutbox();

    /**
     * The client does not exist yet at this point, so isSignedIn is false and PushAccomplishments
     * only stores the outbox locally. Nothing reaches the server until a later push made while
     * connected.
     */
    public GameServices(Activity activity){
        mainActivity = activity;
        //al inicializar la clase, cargamos cualquier accion o puntaje guardado
        mOutbox.loadLocal(mainActivity);
        //si existe algo pendiente, vamos y ejecutamos las acciones u enviamos los puntajes
        if(!mOutbox.isEmpty()){
            PushAccomplishments();
        }
    }

    /**
     * Metodo que simplemente crea el GoogleApiClient
     * @param myActivity actividad contexto
     */
    public void CreateGoogleApiClient(Activity myActivity){
        // The activity is kept for getString and the toast, so every push and error message
        // requires this method to have run first. It must implement both ConnectionCallbacks and
        // OnConnectionFailedListener, or the casts below throw ClassCastException.
        mainActivity = myActivity;
        //creando el GoogleApiClient
        mGoogleApiClient = new GoogleApiClient.Builder(myActivity)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) myActivity)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) myActivity)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .build();
    }

    //apoyo method for playServices Code

    /**
     * Este metodo verifica si existe un inicio de sesión; para mostrar los puntajes
     * o Achievements primero debo verificar que haya iniciado sesion.
     * @return true cuando si hay iniciado sesion o false si no lo esta
     */
    public boolean isSignedIn(){
        // The null check lets callers ask before CreateGoogleApiClient has run; false then sends
        // pushes to local storage.
        return getmGoogleApiClient() != null && getmGoogleApiClient().isConnected();
    }

    public void connect(){
        getmGoogleApiClient().connect();
    }

    public boolean isConnected(){
        return getmGoogleApiClient().isConnected();
    }

    public void disconnect(){
        getmGoogleApiClient().disconnect();
    }

    public void gameSignOut(){
        Games.signOut(getmGoogleApiClient());
    }

    /**
     * Este metodo devuelve el intent para mostrar todos los leaderboards
     */
    public Intent getAllLeaderboardsIntent(){
        return Games.Leaderboards.getAllLeaderboardsIntent(getmGoogleApiClient());
    }

    /**
     * Este metodo devuelve el intent para mostrar todos los Achievements o
     * logros.
     */
    public Intent getAchievementsIntent(){
        return Games.Achievements.getAchievementsIntent(getmGoogleApiClient());
    }

    /**
     * Este metodo sólo muestra un mensaje de error de que el Achievement no pudo ser ejectuado
     * debido a que no se inicio sesion.
     */
    private void ShowToastError(){
        // Uses mainActivity, so it must not be reached before CreateGoogleApiClient has stored the
        // activity.
        Toast.makeText(mainActivity.getApplicationContext(),mainActivity.getString(R.string.achievement_error),Toast.LENGTH_LONG).show();
    }

    /**
     * Metodo que marca los Achievements para desbloquearlos y escala los incrementales
     */
    public void SetAllAchievement(){
        // Every flag set here is used by the next PushAccomplishments, which unlocks it and clears
        // it once signed in.
        mOutbox.achievement_goals_is_nothing = true;
        mOutbox.achievement_goals_too_easy = true;
        mOutbox.achievement_goals_youre_just_a_beginner = true;
        mOutbox.achievement_goals_you_can_say_that_you_are_advanced = true;
        mOutbox.achievement_goals_feel_all_an_expert = true;
        mOutbox.achievement_noob = true;
        mOutbox.achievement_played_times_welcome = true;
        mOutbox.achievement_combos_is_nothing = true;
        mOutbox.achievement_combos_too_easy = true;
        mOutbox.achievement_combos_youre_just_a_beginner = true;
        mOutbox.achievement_combos_you_can_say_that_you_are_advanced = true;
        mOutbox.achievement_combos_feel_all_an_expert = true;
        mOutbox.achievement_score_is_nothing = true;
        mOutbox.achievement_score_too_easy = true;
        mOutbox.achievement_score_youre_just_a_beginner = true;
        mOutbox.achievement_score_you_can_say_that_you_are_advanced = true;
        mOutbox.achievement_score_feel_all_an_expert = true;
        mOutbox.achievement_life_is_important = true;
        mOutbox.achievement_life_is_very_important = true;
        mOutbox.achievement_you_kill_for_your_life = true;
        mOutbox.achievement_youre_a_demigod = true;
        mOutbox.achievement_you_are_a_god = true;


        // These assignments replace any pending step count rather than adding to it. The push
        // sends each one as a single increment, e.g. 540 steps for the advanced played-times
        // achievement, and then zeroes it.
        mOutbox.mSteps_achievement_master_noob = 50;
        mOutbox.mSteps_achievement_played_times_is_nothing = 50;
        mOutbox.mSteps_achievement_played_times_too_easy = 60;
        mOutbox.mSteps_achievement_played_times_youre_just_a_beginner = 180;
        mOutbox.mSteps_achievement_played_times_you_can_say_that_you_are_advanced = 540;
        mOutbox.mSteps_achievement_played_times_feel_all_an_expert = 1550;

        // The toast only informs the player; the flags set above are kept, and the push below
        // stores them locally instead of sending them.
        if(!this.isSignedIn()){
            //si aun no se inician sesiones, se muestra el error
            ShowToastError();
        }
        // Runs whether or not the player is signed in; the push itself chooses between sending and
        // saving locally.
        PushAccomplishments();
    }

    /**
     * Metodo que valida que Achievement a completar
     * @param high_score el valor con el puntaje
     * @param max_combo el valor con el combo más grande hecho
     * @param max_destroyed_items el numero de elementos destruidos
     * @param achievement el numero del achievement a actualizar
     */
    public void ValidateAchievement(int high_score,int max_combo,int max_destroyed_items,int achievement){
        //se obtiene como parametro el achievement a completar
        switch (achievement){
            // Cases 1 to 11 only raise one flag. Any number outside 1 to 12 changes nothing, but
            // the push below still runs.
            case 1: //bienvenido
                mOutbox.achievement_played_times_welcome = true;
                break;
            case 2: //nada facil
                mOutbox.achievement_goals_is_nothing = true;
                break;
            case 3: //facil mundo facil
                mOutbox.achievement_goals_too_easy = true;
                break;
            case 4: //te falta mucho
                mOutbox.achievement_goals_youre_just_a_beginner = true;
                break;
            case 5: //Capaz
                mOutbox.achievement_goals_you_can_say_that_you_are_advanced = true;
                break;
            case 6: //completo
                mOutbox.achievement_goals_feel_all_an_expert = true;
                break;
            case 7: //vida es importante
                mOutbox.achievement_life_is_important = true;
                break;
            case 8: //Vida muy importante
                mOutbox.achievement_life_is_very_important = true;
                break;
            case 9: //Matas para vivir
                mOutbox.achievement_you_kill_for_your_life = true;
                break;
            case 10: //Demigod
                mOutbox.achievement_youre_a_demigod = true;
                break;
            case 11: //Eres un dios
                mOutbox.achievement_you_are_a_god = true;
                break;
            case 12: //fin de partida (actualiza puntajes, combos y partidas jugadas)
                // The pending leaderboard values keep the best of the games ended since the last
                // push, so a higher score from an earlier offline game is not lost.
                mOutbox.mHighScore = Math.max(mOutbox.mHighScore, high_score);
                mOutbox.mMaxCombo = Math.max(mOutbox.mMaxCombo, max_combo);
                mOutbox.mDeadElements = Math.max(mOutbox.mDeadElements, max_destroyed_items);

                //si el high score es 0 (Nada), desbloquea el achievement noob y escala master noob
                if(high_score == 0){
                    // A zero score both unlocks noob and adds one pending step to master noob.
                    mOutbox.achievement_noob = true;
                    mOutbox.mSteps_achievement_master_noob += 1; //+1
                }
                // Each ended game adds one step to all five played-times achievements at once, so
                // they advance together toward their own targets.
                mOutbox.mSteps_achievement_played_times_is_nothing += 1;
                mOutbox.mSteps_achievement_played_times_too_easy += 1;
                mOutbox.mSteps_achievement_played_times_youre_just_a_beginner += 1;
                mOutbox.mSteps_achievement_played_times_you_can_say_that_you_are_advanced += 1;
                mOutbox.mSteps_achievement_played_times_feel_all_an_expert += 1;
                //si el max combo es mayor a 5
                if(max_combo > 5){
                    // The thresholds are strict and independent: a max combo of exactly 5 unlocks
                    // nothing, while 12 unlocks both the 5 and 10 tiers.
                    mOutbox.achievement_combos_is_nothing = true;
                }
                //si el max combo es mayor a 10
                if(max_combo > 10){
                    mOutbox.achievement_combos_too_easy = true;
                }
                //si el max combo es mayor a 15
                if(max_combo > 15){
                    mOutbox.achievement_combos_youre_just_a_beginner = true;
                }
                //si el max combo es mayor a 25
                if(max_combo > 25){
                    mOutbox.achievement_combos_you_can_say_that_you_are_advanced = true;
                }
                //si el max combo es mayor a 35
                if(max_combo > 35){
                    mOutbox.achievement_combos_feel_all_an_expert = true;
                }

                //si el high score es mayor a 2500
                if(high_score > 2500){
                    // Same strict comparison: a score of 10000 unlocks the 2500 and 5000 tiers but
                    // not the 10000 one.
                    mOutbox.achievement_score_is_nothing = true;
                }
                //si el high score es mayor a 5000
                if(high_score > 5000){
                    mOutbox.achievement_score_too_easy = true;
                }
                //si el high score es mayor a 10000
                if(high_score > 10000){
                    mOutbox.achievement_score_youre_just_a_beginner = true;
                }
                //si el high score es mayor a 20000
                if(high_score > 20000){
                    mOutbox.achievement_score_you_can_say_that_you_are_advanced = true;
                }
                //si el high score es mayor a 30000
                if(high_score > 30000){
                    mOutbox.achievement_score_feel_all_an_expert = true;
                }
                break;
        }

        // Shown after every call while signed out, even though the state is kept for a later push.
        if(!this.isSignedIn()){
            //si aun no se inician sesiones, se muestra el error
            ShowToastError();
        }
        PushAccomplishments();
    }

    /**
     * Metodo PushAccomplishments que según las variables actualizadas del mOutbox
     * está encargado de actualizar los achivements o sube los nuevos puntajes
     */
    private void PushAccomplishments(){
        //si no se ha iniciado sesion (conexion a Internet), guarda todas las acciones ejecutadas
        //para despues sincronizarlas cuando lo este
        if(!this.isSignedIn()){
            //guardar todo
            mOutbox.saveLocal(mainActivity);
        }else {
            // Each flag is cleared right after its unlock call is issued, without waiting for a
            // result.
            if (mOutbox.achievement_goals_is_nothing) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_goals_is_nothing));
                mOutbox.achievement_goals_is_nothing = false;
            }
            if (mOutbox.achievement_goals_too_easy) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_goals_too_easy));
                mOutbox.achievement_goals_too_easy = false;
            }
            if (mOutbox.achievement_goals_youre_just_a_beginner) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_goals_youre_just_a_beginner));
                mOutbox.achievement_goals_youre_just_a_beginner = false;
            }
            if (mOutbox.achievement_goals_you_can_say_that_you_are_advanced) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_goals_you_can_say_that_you_are_advanced));
                mOutbox.achievement_goals_you_can_say_that_you_are_advanced = false;
            }
            if (mOutbox.achievement_goals_feel_all_an_expert) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_goals_feel_all_an_expert));
                // The top tier of each group also unlocks the matching master achievement in the
                // same step.
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_master_goals));
                mOutbox.achievement_goals_feel_all_an_expert = false;
            }
            //achievement de noob, es decir el puntaje obtenido fue 0
            if (mOutbox.achievement_noob) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_noob));
                mOutbox.achievement_noob = false;
            }
            if (mOutbox.achievement_played_times_welcome) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_played_times_welcome));
                mOutbox.achievement_played_times_welcome = false;
            }
            //combos
            if (mOutbox.achievement_combos_is_nothing) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_combos_is_nothing));
                mOutbox.achievement_combos_is_nothing = false;
            }
            if (mOutbox.achievement_combos_too_easy) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_combos_too_easy));
                mOutbox.achievement_combos_too_easy = false;
            }
            if (mOutbox.achievement_combos_youre_just_a_beginner) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_combos_youre_just_a_beginner));
                mOutbox.achievement_combos_youre_just_a_beginner = false;
            }
            if (mOutbox.achievement_combos_you_can_say_that_you_are_advanced) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_combos_you_can_say_that_you_are_advanced));
                mOutbox.achievement_combos_you_can_say_that_you_are_advanced = false;
            }
            if (mOutbox.achievement_combos_feel_all_an_expert) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_combos_feel_all_an_expert));
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_master_combos));
                mOutbox.achievement_combos_feel_all_an_expert = false;
            }
            //scores
            if (mOutbox.achievement_score_is_nothing) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_score_is_nothing));
                mOutbox.achievement_score_is_nothing = false;
            }
            if (mOutbox.achievement_score_too_easy) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_score_too_easy));
                mOutbox.achievement_score_too_easy = false;
            }
            if (mOutbox.achievement_score_youre_just_a_beginner) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_score_youre_just_a_beginner));
                mOutbox.achievement_score_youre_just_a_beginner = false;
            }
            if (mOutbox.achievement_score_you_can_say_that_you_are_advanced) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_score_you_can_say_that_you_are_advanced));
                mOutbox.achievement_score_you_can_say_that_you_are_advanced = false;
            }
            if (mOutbox.achievement_score_feel_all_an_expert) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_score_feel_all_an_expert));
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_master_scores));
                mOutbox.achievement_score_feel_all_an_expert = false;
            }
//Items
            if (mOutbox.achievement_life_is_important) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_life_is_important));
                mOutbox.achievement_life_is_important = false;
            }
            if (mOutbox.achievement_life_is_very_important) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_life_is_very_important));
                mOutbox.achievement_life_is_very_important = false;
            }
            if (mOutbox.achievement_you_kill_for_your_life) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_you_kill_for_your_life));
                mOutbox.achievement_you_kill_for_your_life = false;
            }
            if (mOutbox.achievement_youre_a_demigod) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_youre_a_demigod));
                mOutbox.achievement_youre_a_demigod = false;
            }
            if (mOutbox.achievement_you_are_a_god) {
                Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_you_are_a_god));
                mOutbox.achievement_you_are_a_god = false;
            }
//escalables
            if (mOutbox.mSteps_achievement_master_noob > 0) {
                // Pending steps go out as one increment and are then zeroed, so steps gathered
                // over several offline games arrive together.
                Games.Achievements.increment(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_master_noob), mOutbox.mSteps_achievement_master_noob);
                mOutbox.mSteps_achievement_master_noob = 0;
            }
            if (mOutbox.mSteps_achievement_played_times_is_nothing > 0) {
                Games.Achievements.increment(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_played_times_is_nothing), mOutbox.mSteps_achievement_played_times_is_nothing);
                mOutbox.mSteps_achievement_played_times_is_nothing = 0;
            }
            if (mOutbox.mSteps_achievement_played_times_too_easy > 0) {
                Games.Achievements.increment(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_played_times_too_easy), mOutbox.mSteps_achievement_played_times_too_easy);
                mOutbox.mSteps_achievement_played_times_too_easy = 0;
            }
            if (mOutbox.mSteps_achievement_played_times_youre_just_a_beginner > 0) {
                Games.Achievements.increment(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_played_times_youre_just_a_beginner), mOutbox.mSteps_achievement_played_times_youre_just_a_beginner);
                mOutbox.mSteps_achievement_played_times_youre_just_a_beginner = 0;
            }
            if (mOutbox.mSteps_achievement_played_times_you_can_say_that_you_are_advanced > 0) {
                Games.Achievements.increment(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_played_times_you_can_say_that_you_are_advanced), mOutbox.mSteps_achievement_played_times_you_can_say_that_you_are_advanced);
                mOutbox.mSteps_achievement_played_times_you_can_say_that_you_are_advanced = 0;
            }
            if (mOutbox.mSteps_achievement_played_times_feel_all_an_expert > 0) {
                Games.Achievements.increment(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_played_times_feel_all_an_expert), mOutbox.mSteps_achievement_played_times_feel_all_an_expert);
                mOutbox.mSteps_achievement_played_times_feel_all_an_expert = 0;
            }

            //actualizar leaderboards (los 3: HighScore, Combo y items destruidos)
            if (mOutbox.mHighScore >= 0) {
                // This is true unless a negative score was stored, so a score is submitted on
                // every signed-in push, including the 0 left by the reset below.
                Games.Leaderboards.submitScore(getmGoogleApiClient(), mainActivity.getString(R.string.leaderboard_high_score), mOutbox.mHighScore);
                mOutbox.mHighScore = 0;
            }
            if (mOutbox.mMaxCombo >= 1) {
                Games.Leaderboards.submitScore(getmGoogleApiClient(), mainActivity.getString(R.string.leaderboard_max_combo), mOutbox.mMaxCombo);
                // Reset to 1 rather than 0, which matches the field's initial value and the >= 1
                // check above.
                mOutbox.mMaxCombo = 1;
            }
            if (mOutbox.mDeadElements >= 0) {
                Games.Leaderboards.submitScore(getmGoogleApiClient(), mainActivity.getString(R.string.leaderboard_max_destroyed_items), mOutbox.mDeadElements);
                mOutbox.mDeadElements = 0;
            }

            //ademas de escalar la misión Touch it quickly en base a todas las demás misiones completas
            ValidateMasterAchievement();

            //despues de subir (Achievements o puntajes) a los servicios de Google
            //guarda el mOutbox actualizado
            mOutbox.saveLocal(mainActivity);
        }
    }

    /**
     * Metodo que veirifica que ciertos achievements esten completos para desbloquear la mision siempre es la
     * misma
     */
    private void ValidateMasterAchievement(){
        // Runs after the unlocks above are issued. Those calls are not awaited, so the loaded
        // states may not include them yet. The false argument allows cached data instead of
        // forcing a reload.
        Games.Achievements.load(getmGoogleApiClient(), false).setResultCallback(new AchievementClass());
    }

    /*Inner class for getAchives */
    class AchievementClass implements ResultCallback<Achievements.LoadAchievementsResult>{

        /**
         * Raises the master achievement's steps until they equal the number of other unlocked
         * achievements and never lowers them. For example, 9 unlocked with 6 current steps gives
         * an increment of 3.
         */
        @Override
        public void onResult(Achievements.LoadAchievementsResult result) {
            int counter=0;
            // Stays 0 if the master achievement is not in the buffer.
            int steps=0;
            AchievementBuffer aBuffer = result.getAchievements();
            // now, you can get an {@link Iterator} to go through the buffer as well
            Iterator<Achievement> aIterator = aBuffer.iterator();
            while (aIterator.hasNext()) {
                Achievement ach = aIterator.next();
                // The master achievement itself is left out of the count, so its own unlock cannot
                // feed its progress.
                if(!mainActivity.getString(R.string.achievement_master_touch_it_quickly).equals(ach.getAchievementId())) {
                    if (ach.getState() == Achievement.STATE_UNLOCKED) {
                        counter++;
                    }
                    // Master player is unlocked again on every load once this tier is unlocked.
                    if (mainActivity.getString(R.string.achievement_played_times_feel_all_an_expert).equals(ach.getAchievementId())){
                        if(ach.getState() == Achievement.STATE_UNLOCKED){
                            //si esta desbloqueado el feel_all_expert de partidas jugadas
                            //desbloquear el achievement que me dice que soy un Jugador master
                            Games.Achievements.unlock(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_master_player));
                        }
                    }
                }else{
                    //el propio logro "Touch it Quickly" no se cuenta, solo se leen sus pasos
                    steps = ach.getCurrentSteps();
                }
            }
            // The buffer holds the loaded data and must be closed once iteration ends; no
            // Achievement from it is used past this point.
            aBuffer.close();

            //si el numero de achievements desbloqueados es mayor a los escalados (por ende valdria más)
            if(counter > steps){
                //diferencia entre lo escalado y el total de desbloqueados
                int difference = counter-steps;
                //escalar Touch it quickly
                Games.Achievements.increment(getmGoogleApiClient(), mainActivity.getString(R.string.achievement_master_touch_it_quickly), difference);
            }
        }
    }

    /**
     * Clase interna que simula ser como un servicio de Google Game Services que actualizara
     * todos los puntajes o Achievements cuando el usuario no tenga una conexion a Internet
     * después cuando lo tenga, se ejecutaran estas acciones
     */
    static class AccomplishmentsOutbox{

        //All Achievments (booleans)
        //Te quedas cortadillo
        boolean achievement_goals_is_nothing = false;
        //mundo facil
        boolean achievement_goals_too_easy = false;
        //te falta mucho
        boolean achievement_goals_youre_just_a_beginner = false;
        //Capaz
        boolean achievement_goals_you_can_say_that_you_are_advanced = false;
        //Te completo
        boolean achievement_goals_feel_all_an_expert = false;
        //noob
        boolean achievement_noob = false;
        //PlayerFirstTime
        boolean achievement_played_times_welcome = false;
        //combos
        boolean achievement_combos_is_nothing = false;
        boolean achievement_combos_too_easy = false;
        boolean achievement_combos_youre_just_a_beginner = false;
        boolean achievement_combos_you_can_say_that_you_are_advanced = false;
        boolean achievement_combos_feel_all_an_expert = false;
        //scores
        boolean achievement_score_is_nothing = false;
        boolean achievement_score_too_easy = false;
        boolean achievement_score_youre_just_a_beginner = false;
        boolean achievement_score_you_can_say_that_you_are_advanced = false;
        boolean achievement_score_feel_all_an_expert = false;
        //items life
        boolean achievement_life_is_important = false;
        boolean achievement_life_is_very_important = false;
        boolean achievement_you_kill_for_your_life = false;
        boolean achievement_youre_a_demigod = false;
        boolean achievement_you_are_a_god = false;

        //Objetos que son para leaderboards
        int mHighScore = 0;
        /**
         * Starts at 1, not 0, and the push resets it to 1; the leaderboard push only submits
         * values of at least 1.
         */
        int mMaxCombo = 1;
        int mDeadElements=0;
        //pasos pendientes de los achievements escalables
        int mSteps_achievement_master_noob = 0;
        int mSteps_achievement_played_times_is_nothing = 0;
        int mSteps_achievement_played_times_too_easy = 0;
        int mSteps_achievement_played_times_youre_just_a_beginner = 0;
        int mSteps_achievement_played_times_you_can_say_that_you_are_advanced = 0;
        int mSteps_achievement_played_times_feel_all_an_expert = 0;

        /**
         * Reads back what saveLocal stored, keeping each field's initial value when nothing was
         * stored yet.
         */
        public void loadLocal(Context context){
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            achievement_goals_is_nothing = prefs.getBoolean("achievement_goals_is_nothing", achievement_goals_is_nothing);
            achievement_goals_too_easy = prefs.getBoolean("achievement_goals_too_easy", achievement_goals_too_easy);
            achievement_goals_youre_just_a_beginner = prefs.getBoolean("achievement_goals_youre_just_a_beginner", achievement_goals_youre_just_a_beginner);
            achievement_goals_you_can_say_that_you_are_advanced = prefs.getBoolean("achievement_goals_you_can_say_that_you_are_advanced", achievement_goals_you_can_say_that_you_are_advanced);
            achievement_goals_feel_all_an_expert = prefs.getBoolean("achievement_goals_feel_all_an_expert", achievement_goals_feel_all_an_expert);
            achievement_noob = prefs.getBoolean("achievement_noob", achievement_noob);
            achievement_played_times_welcome = prefs.getBoolean("achievement_played_times_welcome", achievement_played_times_welcome);
            achievement_combos_is_nothing = prefs.getBoolean("achievement_combos_is_nothing", achievement_combos_is_nothing);
            achievement_combos_too_easy = prefs.getBoolean("achievement_combos_too_easy", achievement_combos_too_easy);
            achievement_combos_youre_just_a_beginner = prefs.getBoolean("achievement_combos_youre_just_a_beginner", achievement_combos_youre_just_a_beginner);
            achievement_combos_you_can_say_that_you_are_advanced = prefs.getBoolean("achievement_combos_you_can_say_that_you_are_advanced", achievement_combos_you_can_say_that_you_are_advanced);
            achievement_combos_feel_all_an_expert = prefs.getBoolean("achievement_combos_feel_all_an_expert", achievement_combos_feel_all_an_expert);
            achievement_score_is_nothing = prefs.getBoolean("achievement_score_is_nothing", achievement_score_is_nothing);
            achievement_score_too_easy = prefs.getBoolean("achievement_score_too_easy", achievement_score_too_easy);
            achievement_score_youre_just_a_beginner = prefs.getBoolean("achievement_score_youre_just_a_beginner", achievement_score_youre_just_a_beginner);
            achievement_score_you_can_say_that_you_are_advanced = prefs.getBoolean("achievement_score_you_can_say_that_you_are_advanced", achievement_score_you_can_say_that_you_are_advanced);
            achievement_score_feel_all_an_expert = prefs.getBoolean("achievement_score_feel_all_an_expert", achievement_score_feel_all_an_expert);
            achievement_life_is_important = prefs.getBoolean("achievement_life_is_important", achievement_life_is_important);
            achievement_life_is_very_important = prefs.getBoolean("achievement_life_is_very_important", achievement_life_is_very_important);
            achievement_you_kill_for_your_life = prefs.getBoolean("achievement_you_kill_for_your_life", achievement_you_kill_for_your_life);
            achievement_youre_a_demigod = prefs.getBoolean("achievement_youre_a_demigod", achievement_youre_a_demigod);
            achievement_you_are_a_god = prefs.getBoolean("achievement_you_are_a_god", achievement_you_are_a_god);
            mHighScore = prefs.getInt("mHighScore", mHighScore);
            mMaxCombo = prefs.getInt("mMaxCombo", mMaxCombo);
            mDeadElements = prefs.getInt("mDeadElements", mDeadElements);
            mSteps_achievement_master_noob = prefs.getInt("mSteps_achievement_master_noob", mSteps_achievement_master_noob);
            mSteps_achievement_played_times_is_nothing = prefs.getInt("mSteps_achievement_played_times_is_nothing", mSteps_achievement_played_times_is_nothing);
            mSteps_achievement_played_times_too_easy = prefs.getInt("mSteps_achievement_played_times_too_easy", mSteps_achievement_played_times_too_easy);
            mSteps_achievement_played_times_youre_just_a_beginner = prefs.getInt("mSteps_achievement_played_times_youre_just_a_beginner", mSteps_achievement_played_times_youre_just_a_beginner);
            mSteps_achievement_played_times_you_can_say_that_you_are_advanced = prefs.getInt("mSteps_achievement_played_times_you_can_say_that_you_are_advanced", mSteps_achievement_played_times_you_can_say_that_you_are_advanced);
            mSteps_achievement_played_times_feel_all_an_expert = prefs.getInt("mSteps_achievement_played_times_feel_all_an_expert", mSteps_achievement_played_times_feel_all_an_expert);
        }

        /**
         * Stores every field in the app's default shared preferences, so a later GameServices
         * finds what is still pending.
         */
        public void saveLocal(Context context){
            SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(context).edit();
            ed.putBoolean("achievement_goals_is_nothing", achievement_goals_is_nothing);
            ed.putBoolean("achievement_goals_too_easy", achievement_goals_too_easy);
            ed.putBoolean("achievement_goals_youre_just_a_beginner", achievement_goals_youre_just_a_beginner);
            ed.putBoolean("achievement_goals_you_can_say_that_you_are_advanced", achievement_goals_you_can_say_that_you_are_advanced);
            ed.putBoolean("achievement_goals_feel_all_an_expert", achievement_goals_feel_all_an_expert);
            ed.putBoolean("achievement_noob", achievement_noob);
            ed.putBoolean("achievement_played_times_welcome", achievement_played_times_welcome);
            ed.putBoolean("achievement_combos_is_nothing", achievement_combos_is_nothing);
            ed.putBoolean("achievement_combos_too_easy", achievement_combos_too_easy);
            ed.putBoolean("achievement_combos_youre_just_a_beginner", achievement_combos_youre_just_a_beginner);
            ed.putBoolean("achievement_combos_you_can_say_that_you_are_advanced", achievement_combos_you_can_say_that_you_are_advanced);
            ed.putBoolean("achievement_combos_feel_all_an_expert", achievement_combos_feel_all_an_expert);
            ed.putBoolean("achievement_score_is_nothing", achievement_score_is_nothing);
            ed.putBoolean("achievement_score_too_easy", achievement_score_too_easy);
            ed.putBoolean("achievement_score_youre_just_a_beginner", achievement_score_youre_just_a_beginner);
            ed.putBoolean("achievement_score_you_can_say_that_you_are_advanced", achievement_score_you_can_say_that_you_are_advanced);
            ed.putBoolean("achievement_score_feel_all_an_expert", achievement_score_feel_all_an_expert);
            ed.putBoolean("achievement_life_is_important", achievement_life_is_important);
            ed.putBoolean("achievement_life_is_very_important", achievement_life_is_very_important);
            ed.putBoolean("achievement_you_kill_for_your_life", achievement_you_kill_for_your_life);
            ed.putBoolean("achievement_youre_a_demigod", achievement_youre_a_demigod);
            ed.putBoolean("achievement_you_are_a_god", achievement_you_are_a_god);
            ed.putInt("mHighScore", mHighScore);
            ed.putInt("mMaxCombo", mMaxCombo);
            ed.putInt("mDeadElements", mDeadElements);
            ed.putInt("mSteps_achievement_master_noob", mSteps_achievement_master_noob);
            ed.putInt("mSteps_achievement_played_times_is_nothing", mSteps_achievement_played_times_is_nothing);
            ed.putInt("mSteps_achievement_played_times_too_easy", mSteps_achievement_played_times_too_easy);
            ed.putInt("mSteps_achievement_played_times_youre_just_a_beginner", mSteps_achievement_played_times_youre_just_a_beginner);
            ed.putInt("mSteps_achievement_played_times_you_can_say_that_you_are_advanced", mSteps_achievement_played_times_you_can_say_that_you_are_advanced);
            ed.putInt("mSteps_achievement_played_times_feel_all_an_expert", mSteps_achievement_played_times_feel_all_an_expert);
            ed.commit();
        }

        /**
         * True only when no flag is raised, every step count and leaderboard value is zero and the
         * max combo is at its starting 1.
         */
        boolean isEmpty(){
            return !achievement_goals_is_nothing && !achievement_goals_too_easy && !achievement_goals_youre_just_a_beginner
                    && !achievement_goals_you_can_say_that_you_are_advanced && !achievement_goals_feel_all_an_expert
                    && !achievement_noob && !achievement_played_times_welcome && !achievement_combos_is_nothing
                    && !achievement_combos_too_easy && !achievement_combos_youre_just_a_beginner && !achievement_combos_you_can_say_that_you_are_advanced
                    && !achievement_combos_feel_all_an_expert && !achievement_score_is_nothing && !achievement_score_too_easy
                    && !achievement_score_youre_just_a_beginner && !achievement_score_you_can_say_that_you_are_advanced
                    && !achievement_score_feel_all_an_expert && !achievement_life_is_important && !achievement_life_is_very_important
                    && !achievement_you_kill_for_your_life && !achievement_youre_a_demigod && !achievement_you_are_a_god
                    && mSteps_achievement_master_noob == 0
                    && mSteps_achievement_played_times_is_nothing == 0 && mSteps_achievement_played_times_too_easy == 0
                    && mSteps_achievement_played_times_youre_just_a_beginner == 0
                    && mSteps_achievement_played_times_you_can_say_that_you_are_advanced == 0
                    && mSteps_achievement_played_times_feel_all_an_expert == 0 &&
                    mHighScore == 0 && mMaxCombo == 1 && mDeadElements == 0;
        }
    }

}
