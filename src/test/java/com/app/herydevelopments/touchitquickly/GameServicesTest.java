/*
 * Checks the achievement unlocks, incremental steps and leaderboard scores that SurvivalActivity
 * sends through its gameServices helper, read back from the static Games.Record after each call.
 * Tests start the activity with the "conexion" extra marking the player signed in or out, call
 * EnteredScore, ValidateAchievement or SetAllAchievement, then run only the main-looper tasks due
 * now. A signed-out round sends nothing and shows an error toast; what it earned is kept and sent
 * once a later signed-in activity validates. The master achievement's steps follow the count of
 * other unlocked achievements.
 */
package com.app.herydevelopments.touchitquickly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashSet;
import java.util.Set;

/** Achievements, steps and leaderboards sent by the survival game through GameServices. */
@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {

    /**
     * Played-times achievements from lowest to highest; the SetAllAchievement test pairs them in
     * order with 50, 60, 180, 540 and 1550 steps.
     */
    private static final String[] PLAYED_TIMES = {
            "achievement_played_times_is_nothing", "achievement_played_times_too_easy",
            "achievement_played_times_youre_just_a_beginner",
            "achievement_played_times_you_can_say_that_you_are_advanced",
            "achievement_played_times_feel_all_an_expert"};

    private SurvivalActivity activity;

    @Before
    public void reset() {
        // The records are static, so each test starts from empty ones and no connection failure.
        Games.Record.clear();
        GoogleApiClient.connectFailure = null;
        AdRequest.noFill = false;
    }

    /** Starts the game as MainActivity does ("OK" signed in, "NOK" signed out). */
    private SurvivalActivity start(String conexion) {
        Context ctx = RuntimeEnvironment.getApplication();
        // A second call in one test builds a new activity and a new GameServices, which is how
        // tests model a later session.
        activity = Robolectric.buildActivity(SurvivalActivity.class,
                new Intent(ctx, SurvivalActivity.class).putExtra("conexion", conexion)).setup().get();
        idle();
        return activity;
    }

    /** Runs only what is due now (the posted sign-in and achievement load), not engine ticks. */
    private static void idle() {
        // Only tasks already due run, so the game loop does not advance and only the posted
        // sign-in and service calls are seen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String id(String name) {
        // Ids are string resources found by name; a misspelt name fails the test rather than
        // resolving to id 0.
        int res = activity.getResources().getIdentifier(name, "string", activity.getPackageName());
        assertTrue("missing string resource " + name, res != 0);
        return activity.getString(res);
    }

    private Set<String> ids(String... names) {
        Set<String> out = new LinkedHashSet<>();
        for (String n : names) {
            out.add(id(n));
        }
        return out;
    }

    private Integer steps(String name) {
        // Null means no step was ever recorded for that achievement.
        return Games.Record.steps.get(id(name));
    }

    private Long best(int leaderboard) {
        return Games.Record.bestScores.get(activity.getString(leaderboard));
    }

    private int unlockedOtherThanMaster() {
        // Removes the master from a copy, so the shared record is left unchanged.
        Set<String> others = new LinkedHashSet<>(Games.Record.unlocked);
        others.remove(activity.getString(R.string.achievement_master_touch_it_quickly));
        return others.size();
    }

    private Integer masterSteps() {
        return steps("achievement_master_touch_it_quickly");
    }

    private GoogleApiClient client() {
        return activity.gameServices.getmGoogleApiClient();
    }

    // ---- S1: signed in ----

    @Test
    public void signedInScoreUnlocksTiersStepsLeaderboardsAndMaster() {
        start("OK");
        // The three values go to the high-score, max-combo and max-destroyed-items leaderboards;
        // 12000 passes the 2500, 5000 and 10000 score tiers and 12 passes the 5 and 10 combo
        // tiers.
        activity.EnteredScore(12000, 12, 40);
        idle();

        // 2500, 5000, 10000 score tiers and 5, 10 combo tiers; not 20000 nor 15; no noob.
        assertEquals(ids("achievement_score_is_nothing", "achievement_score_too_easy",
                "achievement_score_youre_just_a_beginner",
                "achievement_combos_is_nothing", "achievement_combos_too_easy"),
                Games.Record.unlocked);
        // A finished round adds one step to each played-times achievement.
        for (String p : PLAYED_TIMES) {
            assertEquals(p, Integer.valueOf(1), steps(p));
        }
        // A score above 0 adds no master-noob step.
        assertNull(steps("achievement_master_noob"));
        assertEquals(Long.valueOf(12000), best(R.string.leaderboard_high_score));
        assertEquals(Long.valueOf(12), best(R.string.leaderboard_max_combo));
        assertEquals(Long.valueOf(40), best(R.string.leaderboard_max_destroyed_items));
        // The master's steps equal the 5 other unlocks.
        assertEquals(Integer.valueOf(unlockedOtherThanMaster()), masterSteps());
        // Five other unlocks give the master 5 steps.
        assertEquals(Integer.valueOf(5), masterSteps());
    }

    // ---- S2: signed out, then a later signed-in game ----

    @Test
    public void signedOutShowsErrorThenNextSignedInPushSendsWhatWasEarned() {
        start("NOK");
        activity.EnteredScore(6000, 11, 25);
        idle();

        // Signed out, the latest toast is achievement_error and nothing is recorded.
        assertEquals(activity.getString(R.string.achievement_error), ShadowToast.getTextOfLatestToast());
        assertTrue(Games.Record.unlocked.isEmpty());
        assertTrue(Games.Record.steps.isEmpty());
        assertTrue(Games.Record.bestScores.isEmpty());

        start("OK"); // new GameServices: loads the outbox saved while signed out
        // Validating on the signed-in session also sends the saved round: 6000 unlocks the 2500
        // and 5000 score tiers but not 10000, and combo 11 unlocks both combo tiers.
        activity.ValidateAchievement(1);
        idle();

        assertTrue(Games.Record.unlocked.containsAll(ids("achievement_played_times_welcome",
                "achievement_score_is_nothing", "achievement_score_too_easy",
                "achievement_combos_is_nothing", "achievement_combos_too_easy")));
        assertFalse(Games.Record.unlocked.contains(id("achievement_score_youre_just_a_beginner")));
        for (String p : PLAYED_TIMES) {
            assertEquals(p, Integer.valueOf(1), steps(p));
        }
        assertEquals(Long.valueOf(6000), best(R.string.leaderboard_high_score));
        assertEquals(Long.valueOf(11), best(R.string.leaderboard_max_combo));
        assertEquals(Long.valueOf(25), best(R.string.leaderboard_max_destroyed_items));
        assertEquals(Integer.valueOf(unlockedOtherThanMaster()), masterSteps());
    }

    // ---- S3: SetAllAchievement ----

    @Test
    public void setAllAchievementUnlocksEveryAchievementAndSetsPlayedTimesSteps() {
        start("OK");
        // Besides unlocking every achievement in the list below, sets fixed step totals for
        // played-times and master noob, with no error toast while signed in.
        activity.SetAllAchievement();
        idle();

        String[] all = {
                "achievement_goals_is_nothing", "achievement_goals_too_easy",
                "achievement_goals_youre_just_a_beginner",
                "achievement_goals_you_can_say_that_you_are_advanced",
                "achievement_goals_feel_all_an_expert", "achievement_master_goals",
                "achievement_noob", "achievement_played_times_welcome",
                "achievement_combos_is_nothing", "achievement_combos_too_easy",
                "achievement_combos_youre_just_a_beginner",
                "achievement_combos_you_can_say_that_you_are_advanced",
                "achievement_combos_feel_all_an_expert", "achievement_master_combos",
                "achievement_score_is_nothing", "achievement_score_too_easy",
                "achievement_score_youre_just_a_beginner",
                "achievement_score_you_can_say_that_you_are_advanced",
                "achievement_score_feel_all_an_expert", "achievement_master_scores",
                "achievement_life_is_important", "achievement_life_is_very_important",
                "achievement_you_kill_for_your_life", "achievement_youre_a_demigod",
                "achievement_you_are_a_god"};
        for (String a : all) {
            assertTrue(a + " not unlocked", Games.Record.unlocked.contains(id(a)));
        }
        int[] expected = {50, 60, 180, 540, 1550};
        for (int i = 0; i < PLAYED_TIMES.length; i++) {
            assertEquals(PLAYED_TIMES[i], Integer.valueOf(expected[i]), steps(PLAYED_TIMES[i]));
        }
        assertEquals(Integer.valueOf(50), steps("achievement_master_noob"));
        assertNull("no error toast while signed in", ShadowToast.getTextOfLatestToast());
    }

    // ---- Rules: ValidateAchievement thresholds ----

    @Test
    public void thresholdsAreStrictSoExactlyFiveComboAnd2500ScoreUnlockNothing() {
        start("OK");
        // 2500 and combo 5 sit exactly on the first tiers, and the thresholds are strict, so
        // nothing unlocks, not even noob; the leaderboard still takes 2500.
        activity.EnteredScore(2500, 5, 3);
        idle();

        assertTrue("unlocked: " + Games.Record.unlocked, Games.Record.unlocked.isEmpty());
        assertEquals(Long.valueOf(2500), best(R.string.leaderboard_high_score));
    }

    @Test
    public void zeroScoreUnlocksNoobAndAddsOneMasterNoobStep() {
        start("OK");
        // Score 0 unlocks noob and adds one master-noob step.
        activity.EnteredScore(0, 2, 0);
        idle();

        assertEquals(ids("achievement_noob"), Games.Record.unlocked);
        assertEquals(Integer.valueOf(1), steps("achievement_master_noob"));
    }

    // ---- Rules: played-times steps gathered offline ----

    @Test
    public void playedTimesStepsAddUpOverOfflineRoundsThenGoOutTogether() {
        start("NOK");
        // Offline rounds add up across activities: the second offline start adds to what the first
        // one saved, and nothing is sent.
        activity.EnteredScore(100, 1, 4);
        activity.EnteredScore(300, 2, 7);
        start("NOK"); // a later offline game adds to what the first one saved
        activity.EnteredScore(200, 3, 5);
        idle();
        assertTrue(Games.Record.steps.isEmpty());

        start("OK");
        // One signed-in validation sends the 3 gathered steps to each played-times achievement.
        activity.ValidateAchievement(1);
        idle();

        for (String p : PLAYED_TIMES) {
            assertEquals(p, Integer.valueOf(3), steps(p));
        }
        // Leaderboards get the best offline round's values.
        assertEquals(Long.valueOf(300), best(R.string.leaderboard_high_score));
    }

    // ---- Rules: master achievement (AchievementClass) ----

    @Test
    public void masterNeverLowered() {
        start("OK");
        // Master at 10 steps before one more unlock: it stays at 10 rather than dropping to the
        // count of 1.
        Games.Achievements.increment(client(), id("achievement_master_touch_it_quickly"), 10);

        activity.ValidateAchievement(2);
        idle();

        assertTrue(Games.Record.unlocked.contains(id("achievement_goals_is_nothing")));
        assertEquals(Integer.valueOf(10), masterSteps());
    }

    @Test
    public void masterDoesNotCountItsOwnUnlock() {
        start("OK");
        Games.Achievements.unlock(client(), id("achievement_master_touch_it_quickly"));

        // With the master itself already unlocked, the master's steps after this validation are 1,
        // so its own unlock is not counted.
        activity.ValidateAchievement(3);
        idle();

        assertEquals(Integer.valueOf(1), masterSteps());
    }

    @Test
    public void masterPlayerUnlockedOnlyOncePlayedTimesExpertIsUnlocked() {
        start("OK");
        // In progress (steps) but not unlocked: no master player yet.
        Games.Achievements.increment(client(), id("achievement_played_times_feel_all_an_expert"), 1500);
        activity.ValidateAchievement(10);
        idle();
        assertFalse(Games.Record.unlocked.contains(id("achievement_master_player")));

        Games.Achievements.unlock(client(), id("achievement_played_times_feel_all_an_expert"));
        activity.ValidateAchievement(11);
        idle();

        assertTrue(Games.Record.unlocked.contains(id("achievement_master_player")));
    }
}
