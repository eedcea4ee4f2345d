// Stand-in for Google Play Games services v1 (com.google.android.gms.games.Games). The games
// service is Google's and is not rebuilt: calls need a connected client, scores and achievements
// are only logged, and the UIs are intents for the Play Games app.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
    static final String TAG = "Games";
    static final String PLAY_GAMES = "com.google.android.play.games";
    public static final Api API = new Api("Games.API");

    static void checkConnected(GoogleApiClient client) {
        if (client == null || !client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected");
        }
    }

    public static final class Leaderboards {
        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            checkConnected(client);
            return new Intent(PLAY_GAMES + ".SHOW_LEADERBOARD").setPackage(PLAY_GAMES).putExtra("leaderboardId", leaderboardId);
        }

        /**
         * Returns nothing here, where Play services returns a PendingResult for the submission.
         */
        public static void submitScoreImmediate(GoogleApiClient client, String leaderboardId, long score) {
            checkConnected(client);
            Log.i(TAG, "score " + score + " submitted to " + leaderboardId);
        }
    }

    public static final class Achievements {
        public static Intent getAchievementsIntent(GoogleApiClient client) {
            checkConnected(client);
            return new Intent(PLAY_GAMES + ".SHOW_ACHIEVEMENTS").setPackage(PLAY_GAMES);
        }

        public static void unlock(GoogleApiClient client, String achievementId) {
            checkConnected(client);
            Log.i(TAG, "achievement " + achievementId + " unlocked");
        }

        /**
         * Returns nothing here, where Play services returns a PendingResult for the update.
         */
        public static void incrementImmediate(GoogleApiClient client, String achievementId, int numSteps) {
            checkConnected(client);
            Log.i(TAG, "achievement " + achievementId + " incremented by " + numSteps);
        }
    }
}
