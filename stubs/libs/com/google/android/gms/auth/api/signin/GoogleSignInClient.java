/* Stand-in for Google Sign-In (no Play services here): asks for the sign-in and forgets the account. */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /** Its answer carries the account as the GoogleSignIn extras. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public Task<Void> signOut() {
        GoogleSignIn.prefs(context).edit().clear().commit();
        // Returns an already finished task, whereas the library's signOut finishes asynchronously.
        return new Task<>(true, null);
    }
}
