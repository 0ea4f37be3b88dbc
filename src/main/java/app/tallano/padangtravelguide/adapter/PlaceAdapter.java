/*
 * Binds Place items to cards with an image, name, a secondary line, like count and comment count.
 * The mode picks both the layout and the secondary line: MODE_MAIN lists the place's categories
 * joined by commas, and any other mode shows the description. Taps on the card and on the heart
 * icon go to clickStepListener and clickLoveListener with the current adapter position. Taps on
 * the like count or comment icon start LikeUserActivity or CommentActivity directly with getNo as
 * "idPlace". The adapter only reads getLike and getJumlahLike, so after a like the caller must
 * update the Place and notify the adapter.
 */
package app.tallano.padangtravelguide.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.tallano.padangtravelguide.R;
import app.tallano.padangtravelguide.activity.CommentActivity;
import app.tallano.padangtravelguide.activity.LikeUserActivity;
import app.tallano.padangtravelguide.pojo.Kategori;
import app.tallano.padangtravelguide.pojo.Place;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.ViewHolder> {
    /**
     * Only compared against mode; any value other than MODE_MAIN takes the submain layout and
     * description line.
     */
    public static final int MODE_MAIN = 1;
    public static final int MODE_SUBMAIN = 2;

    private Context context;
    private List<Place> list;
    private int mode;
    private ArrayList<Kategori> kategoriArrayList = null;
    private Kategori kategori;
    private clickStepListener listener;
    private clickLoveListener loveListener;

    /**
     * Both helpers read the position at click time, so it stays correct after inserts or removals;
     * it is NO_POSITION (-1) for a row being removed.
     */
    private void setViewOnClick(ViewHolder holder) {
        listener.onClickStep(holder.itemView, holder.getAdapterPosition());
    }

    private void setLoveOnClick(ViewHolder holder) {
        loveListener.onClickLovePlace(holder.imageLove, holder.getAdapterPosition());
    }

    public PlaceAdapter(Context context, int mode, List<Place> list, clickStepListener listener, clickLoveListener
            loveListener) {
        this.context = context;
        this.mode = mode;
        this.list = list;
        this.listener = listener;
        this.loveListener = loveListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // getItemViewType is not overridden, so all rows share the layout chosen by mode.
        if (mode == MODE_MAIN) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.content_recycler_main_place,
                    viewGroup, false));
        } else {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.content_recycler_place, viewGroup,
                    false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final Place place = list.get(i);
        // No centerCrop here, so scaling follows the ImageView's layout settings; rumah_gadang
        // covers loading and failure.
        RequestOptions options = new RequestOptions().error(R.drawable.rumah_gadang).placeholder(R.drawable.rumah_gadang);
        Glide.with(context).setDefaultRequestOptions(options).load(place.getLinkGambar()).into(viewHolder.imageView);
        viewHolder.textPlace.setText(place.getNamaTempat());
        if (mode == MODE_MAIN) {
            // Clearing first matters because a recycled holder still has the previous place's
            // categories and append would add to them. Example: categories A, B, C append "A", ",
            // B", ", C", giving "A, B, C"; an empty category list leaves the line blank.
            viewHolder.textCategory.setText("");
            for (int j = 0; j < place.getKategori().size(); j++) {
                viewHolder.textCategory.append(String.format(j == 0 ? "%s" : ", %s", place.getKategori().get(j).getNama()));
            }
        } else {
            viewHolder.textCategory.setText(place.getDeskripsi());
        }
        // The icon is set on both branches so a recycled holder never keeps the previous place's
        // heart.
        if (place.getLike()) {
            viewHolder.imageLove.setImageResource(R.drawable.ic_love);
        } else {
            viewHolder.imageLove.setImageResource(R.drawable.ic_favorites);
        }
        // String.valueOf is needed because setText with an int would treat it as a string resource
        // id.
        viewHolder.textLove.setText(String.valueOf(place.getJumlahLike()));
        viewHolder.textLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LikeUserActivity.class);
                intent.putExtra("idPlace", place.getNo());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity,
                // such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewOnClick(viewHolder);
            }
        });
        viewHolder.imageLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLoveOnClick(viewHolder);
            }
        });
        viewHolder.textComment.setText(String.valueOf(place.getJumlahKomentar()));
        // Only the icon opens comments; the count text next to it has no listener.
        viewHolder.imageComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommentActivity.class);
                // Uses the same "idPlace" key and flag as the like-count handler above.
                intent.putExtra("idPlace", place.getNo());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // list must be non-null; there is no null guard.
        return list.size();
    }

    public interface clickStepListener {
        void onClickStep(View v, int pos);
    }

    public interface clickLoveListener {
        void onClickLovePlace(View v, int pos);
    }

    /**
     * Holds the card's views, looked up once per inflated layout; both layouts must contain all
     * seven ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, imageLove, imageComment;
        TextView textPlace, textCategory, textComment, textLove;
        View view;

        ViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.image_place);
            imageLove = v.findViewById(R.id.image_love);
            imageComment = v.findViewById(R.id.image_comment);
            textLove = v.findViewById(R.id.text_love);
            textComment = v.findViewById(R.id.text_comment);
            textPlace = v.findViewById(R.id.place_name_txt);
            textCategory = v.findViewById(R.id.place_category_txt);
            view = v;
        }
    }
}
