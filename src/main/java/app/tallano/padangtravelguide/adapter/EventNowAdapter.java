/*
 * Binds Event items to content_recycler_eventnow rows showing the event name, the getIkhtisar text
 * and a Glide-loaded image. Taps on a row go through setViewOnClick to clickNowListener with the
 * row view and current adapter position; the adapter never starts activities itself, so navigation
 * is up to the caller.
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
import app.tallano.padangtravelguide.pojo.Event;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class EventNowAdapter extends RecyclerView.Adapter<EventNowAdapter.ViewHolder> {
    private Context context;
    private List<Event> events;
    private clickNowListener listener;

    /**
     * getAdapterPosition is read at click time, so the position stays correct after the list
     * shifts, and is RecyclerView.NO_POSITION (-1) if the row is being removed.
     */
    private void setViewOnClick(ViewHolder holder) {
        listener.onClickNow(holder.itemView, holder.getAdapterPosition());
    }

    public EventNowAdapter(Context context, List<Event> events, clickNowListener listener) {
        this.context = context;
        this.events = events;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.content_recycler_eventnow, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        Event event = events.get(i);
        viewHolder.titleTxt.setText(event.getNamaEvent());
        viewHolder.subtitleTxt.setText(event.getIkhtisar());
        // rumah_gadang is used both while loading and on failure; centerCrop fills the image view.
        RequestOptions options = new RequestOptions().error(R.drawable.rumah_gadang).placeholder(R.drawable
                .rumah_gadang).centerCrop();
        Glide.with(context).setDefaultRequestOptions(options).load(event.getUrlGambar()).into(viewHolder.imageView);
        // Replaced on every bind so a recycled holder does not report the item it showed before.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewOnClick(viewHolder);
            }
        });
    }

    @Override
    public int getItemCount() {
        // events must be non-null; the size is read again on each layout pass, so caller changes
        // show after a notify call.
        return events.size();
    }

    public interface clickNowListener {
        void onClickNow(View v, int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleTxt, subtitleTxt;
        View view;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.eventnow_img);
            titleTxt = itemView.findViewById(R.id.title_eventnow_txt);
            subtitleTxt = itemView.findViewById(R.id.subtitle_eventnow_txt);
            view = itemView;
        }
    }
}
