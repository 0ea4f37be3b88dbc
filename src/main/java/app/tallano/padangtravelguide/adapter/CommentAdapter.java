/*
 * Binds Comment items to rows showing author, time, text and avatar, and shows a delete button
 * only on comments whose author id matches the signed-in profile. Ownership is decided by parsing
 * the comment's getIdUser as an int and comparing it with getIdProfile from the AppPreference
 * created once in the constructor. Delete taps go through onDelete to the OnDeleteComment callback
 * with the button and current adapter position; removing the item and notifying the adapter is
 * left to the caller.
 */
package app.tallano.padangtravelguide.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.tallano.padangtravelguide.R;
import app.tallano.padangtravelguide.helper.AppPreference;
import app.tallano.padangtravelguide.pojo.Comment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    private AppPreference appPreference;
    private Context context;
    private List<Comment> comments;
    private OnDeleteComment onDeleteComment;

    /**
     * Position is read at click time, so it stays right after earlier rows are removed; it can be
     * RecyclerView.NO_POSITION (-1) during a removal animation.
     */
    private void onDelete(ViewHolder holder) {
        onDeleteComment.onClickDelete(holder.deleteBtn, holder.getAdapterPosition());
    }

    public CommentAdapter(Context context, List<Comment> comments, OnDeleteComment listener) {
        this.context = context;
        this.comments = comments;
        this.onDeleteComment = listener;
        this.appPreference = new AppPreference(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.content_comment, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final Comment comment = comments.get(i);
        viewHolder.userTxt.setText(String.format("%s", comment.getName()));
        // This runs after the formatted text is set, so for an empty name the second setText wins
        // and "Anonim" is shown.
        if (comment.getName().equals("")){
            viewHolder.userTxt.setText("Anonim");
        }
        viewHolder.dateTxt.setText(comment.getWaktu());
        viewHolder.commentTxt.setText(comment.getKomentar());
        // The avatar falls back to pp_ex while loading or when the URL fails.
        RequestOptions options = new RequestOptions().error(R.drawable.pp_ex).placeholder(R.drawable.pp_ex).centerCrop();
        Glide.with(context).setDefaultRequestOptions(options).load(comment.getUrlImage()).into(viewHolder.imageView);
        // getIdUser must hold a decimal integer string, since parseInt throws
        // NumberFormatException otherwise.
        int id = Integer.parseInt(comment.getIdUser());
        // Example: with getIdProfile() returning 7, a comment with id "7" gets a VISIBLE button
        // and one with "12" gets GONE, which also removes the button's space from the layout. Both
        // branches are set so a recycled holder never keeps the previous row's state.
        viewHolder.deleteBtn.setVisibility(appPreference.getIdProfile() == id ? View.VISIBLE : View.GONE);
        viewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDelete(viewHolder);
            }
        });
    }

    @Override
    public int getItemCount() {
        // comments must be non-null here; there is no null guard.
        return comments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView userTxt;
        TextView dateTxt;
        TextView commentTxt;
        Button deleteBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            userTxt = itemView.findViewById(R.id.comment_user_txt);
            dateTxt = itemView.findViewById(R.id.comment_time_txt);
            commentTxt = itemView.findViewById(R.id.comment_txt);
            imageView = itemView.findViewById(R.id.comment_user_img);
            deleteBtn = itemView.findViewById(R.id.comment_delete_btn);
        }
    }

    public interface OnDeleteComment {
        void onClickDelete(View v, int pos);
    }
}
