/*
 * Binds a list of About items to RecyclerView rows, each showing an image loaded with Glide and a
 * title. Row taps are not handled here: the click handler set in onBindViewHolder forwards the row
 * view and its current adapter position to the clickStepListener given at construction, and the
 * caller uses that position to find the item. The adapter keeps the caller's list reference rather
 * than a copy, so after the caller changes that list it must call a notify method for the rows to
 * update.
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
import app.tallano.padangtravelguide.pojo.About;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AboutAdapter extends RecyclerView.Adapter<AboutAdapter.ViewHolder> {
    private Context context;
    private List<About> abouts;
    private clickStepListener listener;

    /**
     * Reads getAdapterPosition at click time rather than using the bind index, so the reported
     * position follows later inserts or removals; it can be RecyclerView.NO_POSITION (-1) if the
     * row is tapped while being removed.
     */
    private void setViewOnClick(ViewHolder holder) {
        listener.onClickAbout(holder.itemView, holder.getAdapterPosition());
    }

    public AboutAdapter(Context context, List<About> abouts, clickStepListener listener) {
        this.context = context;
        this.abouts = abouts;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.content_recycler_main_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        About about = abouts.get(i);
        // Placeholder and error both use rumah_gadang, so a row still shows an image while loading
        // or when the URL fails; centerCrop fills the view.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.rumah_gadang).error(R.drawable.rumah_gadang);
        Glide.with(context).setDefaultRequestOptions(options).load(about.getUrlImage()).into(viewHolder.imageView);
        viewHolder.title.setText(about.getNama());
        // A new listener is set on every bind, replacing the one left from the previous item when
        // the holder is recycled.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewOnClick(viewHolder);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return abouts == null ? 0 : abouts.size();
    }

    public interface clickStepListener {
        void onClickAbout(View v, int pos);
    }

    /**
     * Looks up the row's views once per inflated layout so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;
        View view;

        ViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.image_list_main);
            title = v.findViewById(R.id.title_list_txt);
            view = v;
        }
    }
}
