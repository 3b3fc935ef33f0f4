// Stand-in for a Play Games achievement as loaded for the player.
package com.google.android.gms.games.achievement;

public interface Achievement {
    int STATE_UNLOCKED = 0;
    int STATE_REVEALED = 1;

    String getAchievementId();

    int getState();

    int getCurrentSteps();
}
