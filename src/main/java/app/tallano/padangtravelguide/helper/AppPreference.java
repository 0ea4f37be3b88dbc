/*
 * Persists a first-run flag and three ints in the context's default SharedPreferences. Each key is
 * read from a string resource on every call, so a setter and its getter match only through the
 * same resource id. Setters use apply(), which updates the in-memory values at once and writes to
 * disk in the background.
 */
package app.tallano.padangtravelguide.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.tallano.padangtravelguide.R;

public class AppPreference {
    private SharedPreferences mSharedPreferences;
    private Context mContext;
    public AppPreference(Context context){
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mContext = context;
    }

    public void setFirstRun(final Boolean isFirstRun) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(mContext.getResources().getString(R.string.is_first), isFirstRun);
        editor.apply();
    }

    public Boolean getFirstRun() {
        // Returns true when the key was never written, so a fresh install reports a first run
        // until setFirstRun(false) is called.
        return mSharedPreferences.getBoolean(mContext.getResources().getString(R.string.is_first), true);
    }

    public void setDataSize(final int size) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(mContext.getResources().getString(R.string.data_size), size);
        editor.apply();
    }

    public int getDataSize() {
        // Returns 0 when nothing is stored; the two id getters below use the same default.
        return mSharedPreferences.getInt(mContext.getResources().getString(R.string.data_size), 0);
    }

    public void setIdProfile(final int id) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(mContext.getResources().getString(R.string.data_id), id);
        editor.apply();
    }

    public int getIdProfile() {
        return mSharedPreferences.getInt(mContext.getResources().getString(R.string.data_id), 0);
    }

    public void setIdPlace(final int id) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(mContext.getResources().getString(R.string.data_place), id);
        editor.apply();
    }

    public int getIdPlace() {
        return mSharedPreferences.getInt(mContext.getResources().getString(R.string.data_place), 0);
    }
}
