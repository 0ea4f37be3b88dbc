/*
 * Shows "Version " followed by the versionName the package manager reports for this app's own
 * package in the About screen's version text.
 */
package app.tallano.padangtravelguide.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import app.tallano.padangtravelguide.R;

/**
 * Shows the app's name, its version and what it is.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView version = findViewById(R.id.version_about_txt);
        try {
            // Flags 0 ask for no optional package data, and versionName needs none; a versionName
            // of 1.2 shows as "Version 1.2".
            version.setText(String.format("Version %s",
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version text is left unchanged.
            e.printStackTrace();
        }
    }
}
