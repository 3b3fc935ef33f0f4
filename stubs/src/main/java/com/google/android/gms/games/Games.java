// Stand-in for Play Games services: a local player record in memory; no network.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Games {
    public static final Api API = new Api();
    public static final Scope SCOPE_GAMES = new Scope();

    /** The local player's record; it outlives clients. Tests read it and clear() it. */
    public static final class Record {
        public static final Set<String> unlocked = new LinkedHashSet<>();
        public static final Map<String, Integer> steps = new LinkedHashMap<>();
        public static final Map<String, Long> bestScores = new LinkedHashMap<>();

        public static void clear() {
            unlocked.clear();
            steps.clear();
            bestScores.clear();
        }
    }

    public static final Achievements Achievements = new Achievements() {
        @Override
        public void unlock(GoogleApiClient client, String id) {
            requireConnected(client);
            Record.unlocked.add(id);
        }

        @Override
        public void increment(GoogleApiClient client, String id, int numSteps) {
            requireConnected(client);
            // Steps add up without limit and never unlock the achievement, unlike Play Games,
            // which caps them at the total and unlocks there.
            Record.steps.merge(id, numSteps, Integer::sum);
        }

        @Override
        public PendingResult<LoadAchievementsResult> load(GoogleApiClient client, boolean forceReload) {
            requireConnected(client);
            // The service lists every achievement of the game: the achievement_* ids of
            // games-ids.xml (achievement_error is the app's message in strings.xml).
            List<Achievement> list = new ArrayList<>();
            Context context = client.getContext();
            try {
                // Unlike the service, which loads from its server, the ids come from the app's
                // R.string fields by reflection, and the state and steps come from Record.
                for (Field f : Class.forName(context.getPackageName() + ".R$string").getFields()) {
                    if (f.getName().startsWith("achievement_") && !f.getName().equals("achievement_error")) {
                        String id = context.getString(f.getInt(null));
                        list.add(new Loaded(id, Record.unlocked.contains(id) ? Achievement.STATE_UNLOCKED
                                : Achievement.STATE_REVEALED, Record.steps.getOrDefault(id, 0)));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            AchievementBuffer buffer = new AchievementBuffer(list);
            return new PendingResult<>(() -> buffer);
        }

        @Override
        public Intent getAchievementsIntent(GoogleApiClient client) {
            requireConnected(client);
            // The intent names a made-up games URI, not the Play Games screen.
            return new Intent(Intent.ACTION_VIEW, Uri.parse("games://achievements"));
        }
    };

    public static final Leaderboards Leaderboards = new Leaderboards() {
        @Override
        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            requireConnected(client);
            Record.bestScores.merge(leaderboardId, score, Math::max);
        }

        @Override
        public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            requireConnected(client);
            return new Intent(Intent.ACTION_VIEW, Uri.parse("games://leaderboards"));
        }
    };

    public static void signOut(GoogleApiClient client) {
        requireConnected(client);
        client.disconnect();
    }

    private static void requireConnected(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }

    private record Loaded(String getAchievementId, int getState, int getCurrentSteps)
            implements Achievement {
    }
}
