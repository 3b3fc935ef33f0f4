// Stand-in for the BaseGameUtils sample helper: sign-in resolution and simple error dialogs.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class BaseGameUtils {
    public static Dialog makeSimpleDialog(Activity activity, String text) {
        return new AlertDialog.Builder(activity).setMessage(text)
                .setNeutralButton(android.R.string.ok, null).create();
    }

    public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client,
            ConnectionResult result, int requestCode, String fallbackErrorMessage) {
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(activity, requestCode);
                return true;
            } catch (IntentSender.SendIntentException e) {
                client.connect(); // the resolution is gone; try again
                return false;
            }
        }
        makeSimpleDialog(activity, fallbackErrorMessage).show();
        return false;
    }

    public static void showActivityResultError(Activity activity, int requestCode, int actResp,
            int errorDescriptionResId) {
        // Ignores requestCode and actResp and always shows the given message, unlike the sample,
        // which picks its message by actResp.
        makeSimpleDialog(activity, activity.getString(errorDescriptionResId)).show();
    }
}
