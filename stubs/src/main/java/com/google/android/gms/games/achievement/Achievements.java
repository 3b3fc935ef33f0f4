// Stand-in for the Play Games achievements API.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface Achievements {
    /**
     * Unlike Play Games, whose load result also carries a status and can be released, this stub's
     * result only gives the achievement buffer.
     */
    interface LoadAchievementsResult {
        AchievementBuffer getAchievements();
    }

    void unlock(GoogleApiClient client, String id);

    void increment(GoogleApiClient client, String id, int numSteps);

    PendingResult<LoadAchievementsResult> load(GoogleApiClient client, boolean forceReload);

    Intent getAchievementsIntent(GoogleApiClient client);
}
