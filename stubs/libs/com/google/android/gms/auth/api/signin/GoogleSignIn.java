/* Stand-in for Google Sign-In (no Play services here): the account comes from the extras of the sign-in answer. */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {

    /** The extras of the sign-in answer, all Strings. */
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_DISPLAY_NAME = "display_name";
    public static final String EXTRA_GIVEN_NAME = "given_name";
    public static final String EXTRA_FAMILY_NAME = "family_name";
    public static final String EXTRA_PHOTO_URL = "photo_url";

    private static final String[] EXTRAS =
            {EXTRA_EMAIL, EXTRA_DISPLAY_NAME, EXTRA_GIVEN_NAME, EXTRA_FAMILY_NAME, EXTRA_PHOTO_URL};

    /** The context of the last client, whose preferences keep the signed-in account. */
    private static Context context;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        GoogleSignIn.context = context.getApplicationContext();
        return new GoogleSignInClient(GoogleSignIn.context);
    }

    /**
     * Here the account is read only from this class's own preferences, which
     * getSignedInAccountFromIntent fills.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains(EXTRA_EMAIL)) {
            return null;
        }
        return new GoogleSignInAccount(prefs.getString(EXTRA_EMAIL, null),
                prefs.getString(EXTRA_DISPLAY_NAME, null), prefs.getString(EXTRA_GIVEN_NAME, null),
                prefs.getString(EXTRA_FAMILY_NAME, null), prefs.getString(EXTRA_PHOTO_URL, null));
    }

    /** Keeps the account carried by the answer's extras as the last signed-in one. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // The account is built from the intent's extras. A null intent or a missing email gives an
        // unsuccessful Task with no result, where the real library reads the sign-in result Play
        // services put in the intent.
        if (data == null || data.getStringExtra(EXTRA_EMAIL) == null) {
            return new Task<>(false, null);
        }
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String extra : EXTRAS) {
            editor.putString(extra, data.getStringExtra(extra));
        }
        editor.commit();
        return new Task<>(true, getLastSignedInAccount(context));
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }
}
