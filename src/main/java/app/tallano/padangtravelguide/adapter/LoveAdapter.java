/*
 * Shows the users in a Love list as rows with an avatar and full name. It has no listener or click
 * handling, so the rows are display-only.
 */
package app.tallano.padangtravelguide.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.tallano.padangtravelguide.R;
import app.tallano.padangtravelguide.pojo.Love;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class LoveAdapter extends RecyclerView.Adapter<LoveAdapter.ViewHolder> {
    private Context context;
    private List<Love> loves;

    public LoveAdapter(Context context, List<Love> loves) {
        this.context = context;
        this.loves = loves;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.content_loves, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Love love = loves.get(i);
        // pp_ex stands in while loading and when the image URL fails; centerCrop fills the view.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.pp_ex).error(R.drawable.pp_ex).centerCrop();
        Glide.with(context).setDefaultRequestOptions(options).load(love.getUrlImage()).into(viewHolder.imageView);
        // First and last name are joined by one space; for example "A" and "B" give "A B".
        viewHolder.nameTxt.setText(String.format("%s %s", love.getName(), love.getLastName()));
        // An empty first name replaces the whole text with "Anonim", whatever the last name holds.
        if (love.getName().equals("")){
            viewHolder.nameTxt.setText("Anonim");
        }
    }

    @Override
    public int getItemCount() {
        // loves must be non-null; there is no null guard.
        return loves.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameTxt;

        ViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.love_user_img);
            nameTxt = v.findViewById(R.id.love_user_txt);
        }
    }
}
