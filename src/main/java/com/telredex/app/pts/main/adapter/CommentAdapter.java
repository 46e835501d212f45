/*
 * Shows one flat list of comments from a CommentItem, where each entry's type marks it as a header
 * or a child. A header can collapse and expand the run of children that directly follows it.
 * Collapsing moves those children out of the shared searchComment list into the header's
 * invisibleChildren. Expanding puts them back in the same order. Because the adapter's own list is
 * edited in place, the item count and view types always follow the current state.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.packet.pts.CommentItem;

import java.util.ArrayList;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int HEADER = 0;
    public static final int CHILD  = 1;

    CommentItem mCommentItem;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Converts dp to pixels using the screen density. At density 2.0, a child row gets a 70px
        // left indent and 10px top and bottom padding.
        final float scale = parent.getContext().getResources().getDisplayMetrics().density;
        int pixelIndentation = (int) (35 * scale);
        int pixelPadding = (int) (5 * scale);

        switch (viewType) {
            case HEADER:
                View v1 = inflater.inflate(R.layout.comment_item_header, parent, false);
                return new ListHeaderViewHolder(v1);
            case CHILD:
                View v2 = inflater.inflate(R.layout.comment_item_child, parent, false);
                v2.setPadding(pixelIndentation, pixelPadding, 0, pixelPadding);
                return new ListCommentViewHolder(v2);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ArrayList<CommentItem.searchComment> data = mCommentItem.data.comments.searchComment;
        final CommentItem.searchComment item = mCommentItem.data.comments.searchComment.get(position);
        if(item.type == HEADER) {
            final ListHeaderViewHolder itemController = (ListHeaderViewHolder) holder;
            itemController.refferalItem = item;
            itemController.name.setText(item.mention);
            itemController.btn_expand_toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null invisibleChildren means the header is expanded, so the first tap
                    // collapses it.
                    if (item.invisibleChildren == null) {
                        item.invisibleChildren = new ArrayList<CommentItem.searchComment>();
                        int count = 0;
                        // The header's position is looked up again at click time, because
                        // collapsing or expanding earlier headers may have moved it since it was
                        // bound.
                        int pos = data.indexOf(itemController.refferalItem);
                        // Removes entries after the header for as long as they are CHILD, stopping
                        // at the next header or the end of the list. For example, a header at 2
                        // followed by children at 3 and 4 removes both and reports range 3, count
                        // 2.
                        while (data.size() > pos+1 && data.get(pos + 1).type == CHILD) {
                            item.invisibleChildren.add(data.remove(pos + 1));
                            count++;
                        }
                        notifyItemRangeRemoved(pos + 1, count);
                    }
                    else
                    {
                        // Reinserts the saved children right after the header. index - pos - 1 is
                        // the number reinserted, and resetting invisibleChildren to null marks the
                        // header as expanded again.
                        int pos = data.indexOf(itemController.refferalItem);
                        int index = pos + 1;
                        for (CommentItem.searchComment i : item.invisibleChildren) {
                            data.add(index, i);
                            index++;
                        }
                        notifyItemRangeInserted(pos + 1, index - pos - 1);
                        item.invisibleChildren = null;
                    }
                }
            });
        }
        else if(item.type == CHILD) {
            final ListCommentViewHolder itemController = (ListCommentViewHolder) holder;
            itemController.name.setText(data.get(position).mention);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each entry's type must equal HEADER or CHILD, because onCreateViewHolder only builds
        // holders for those two values.
        return mCommentItem.data.comments.searchComment.get(position).type;
    }

    @Override
    public int getItemCount() {
        // Only data is null-checked, so comments and searchComment must be non-null whenever data
        // is present.
        return mCommentItem.data == null ? 0 : mCommentItem.data.comments.searchComment.size();
    }

    public CommentAdapter(CommentItem commentItem) {
        mCommentItem = commentItem;
    }

    private static class ListCommentViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ListCommentViewHolder(View convertView) {
            super(convertView);
            name = (TextView) convertView.findViewById(R.id.name);
        }
    }

    private static class ListHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        /**
         * Holds the entry this header holder currently shows, so the click handler can find that
         * entry's current position.
         */
        public CommentItem.searchComment refferalItem;
        public LinearLayout btn_expand_toggle;

        public ListHeaderViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            btn_expand_toggle = (LinearLayout) itemView.findViewById(R.id.btn_expand_toggle);
        }
    }

}
