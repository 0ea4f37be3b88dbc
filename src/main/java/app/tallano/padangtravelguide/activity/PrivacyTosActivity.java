/*
 * Uses one layout for two documents and picks the privacy or terms strings by whether the intent
 * carries the privacy extra.
 */
package app.tallano.padangtravelguide.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import app.tallano.padangtravelguide.R;
import app.tallano.padangtravelguide.helper.StaticValue;

/**
 * Shows the privacy policy when started with the privacy extra, otherwise the terms of service.
 */
public class PrivacyTosActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_tos);
        TextView title = findViewById(R.id.title_privacy_tos_txt);
        TextView body = findViewById(R.id.body_privacy_tos_txt);
        // Only the key's presence counts, not its value, so even false or null stored under it
        // selects the privacy text; without the key the terms are shown.
        if (getIntent().hasExtra(StaticValue.DATA_PRIVACY)) {
            title.setText(R.string.privacy_title);
            body.setText(R.string.privacy_text);
        } else {
            title.setText(R.string.tos_title);
            body.setText(R.string.tos_text);
        }
    }
}
