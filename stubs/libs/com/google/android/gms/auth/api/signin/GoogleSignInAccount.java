/* Stand-in for Google Sign-In (no Play services here): the signed-in account. */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Holds only the email, names and photo link, whereas the library's account also carries an id,
 * tokens and granted scopes.
 */
public class GoogleSignInAccount {

    private final String email;
    private final String displayName;
    private final String givenName;
    private final String familyName;
    private final String photoUrl;

    GoogleSignInAccount(String email, String displayName, String givenName, String familyName,
                        String photoUrl) {
        this.email = email;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}
