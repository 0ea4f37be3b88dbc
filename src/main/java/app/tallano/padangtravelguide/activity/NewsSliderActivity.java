/*
 * Displays one news item entirely from intent extras: a Glide-loaded image and four texts for
 * title, author, description and full text. Nothing is fetched, so the caller has to supply every
 * value under the string keys read below.
 */
package app.tallano.padangtravelguide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import app.tallano.padangtravelguide.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Shows one slider news item from the extras HomeFragment puts in.
 */
public class NewsSliderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_slider);
        Intent intent = getIntent();
        ImageView imageView = findViewById(R.id.image_news);
        TextView title = findViewById(R.id.title_news_txt);
        TextView author = findViewById(R.id.author_news_txt);
        TextView desc = findViewById(R.id.desc_news_txt);
        TextView news = findViewById(R.id.detail_news_txt);

        // The same drawable is the placeholder while loading and the image shown on failure.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.rumah_gadang).error(R.drawable.rumah_gadang);
        Glide.with(this).setDefaultRequestOptions(options).load(intent.getStringExtra("newsImageData")).into(imageView);
        // A missing extra gives null, which leaves that text view empty.
        title.setText(intent.getStringExtra("newsTitleData"));
        author.setText(intent.getStringExtra("newsAuthorData"));
        desc.setText(intent.getStringExtra("newsDescData"));
        news.setText(intent.getStringExtra("detailNewsData"));
    }
}
