/*
 * Binds Event items to rows with an image, the event name and a start-to-end date line. The mode
 * passed to the constructor picks one of two row layouts, MODE_MAIN or any other value, while
 * binding is the same for both, so both layouts need every id the ViewHolder looks up. Row taps go
 * through setViewOnClick to clickEventListener with the row view and current adapter position.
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
import app.tallano.padangtravelguide.helper.DateFormatParser;
import app.tallano.padangtravelguide.pojo.Event;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {
    private Context context;
    private List<Event> events;
    private int mode;
    private clickEventListener listener;

    /**
     * These values are only compared in onCreateViewHolder; any mode other than MODE_MAIN,
     * MODE_SUBMAIN included, gets content_recycler_event.
     */
    public static final int MODE_MAIN = 19;
    public static final int MODE_SUBMAIN = 29;

    /**
     * Position is taken at click time, not bind time, so it follows inserts and removals made
     * after binding.
     */
    private void setViewOnClick(ViewHolder holder) {
        listener.onClickEvent(holder.itemView, holder.getAdapterPosition());
    }

    public EventAdapter(List<Event> events, Context context, int mode, clickEventListener listener) {
        this.context = context;
        this.events = events;
        this.mode = mode;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // getItemViewType is not overridden, so every row uses the one layout picked by mode.
        if (mode == MODE_MAIN){
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.content_recycler_main_event, viewGroup, false));
        }else {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.content_recycler_event, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        Event event = events.get(i);
        // No centerCrop is applied here, so scaling is left to the ImageView's own settings;
        // rumah_gadang covers loading and failure.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.rumah_gadang).error(R.drawable.rumah_gadang);
        Glide.with(context).setDefaultRequestOptions(options).load(event.getUrlGambar()).into(viewHolder.imageView);
        viewHolder.title.setText(event.getNamaEvent());
        // Each bound is formatted by DateFormatParser.parseDate, then both are joined as "<start>
        // to <end>".
        String waktuAwal= DateFormatParser.parseDate(event.getMulai());
        String waktuSelesai = DateFormatParser.parseDate(event.getSelesai());
        viewHolder.date.setText(String.format("%s to %s",waktuAwal,waktuSelesai));
        // Set on every bind so a recycled holder reports its current item.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewOnClick(viewHolder);
            }
        });
    }

    @Override
    public int getItemCount() {
        // events must be non-null; there is no null guard.
        return events.size();
    }

    public interface clickEventListener {
        void onClickEvent(View v, int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, imageLove;
        TextView title, date;
        View view;

        ViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.image_event);
            title = v.findViewById(R.id.title_event_main_txt);
            date = v.findViewById(R.id.date_event_main_txt);
            view = v;
        }
    }

}
