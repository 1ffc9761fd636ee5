/*
 * Shows a list of response options in a RecyclerView, giving each row a click listener that
 * carries the adapter and its option.
 */
package ui.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.p0_2;

import java.util.List;

import zm.ResponseOption;

public final class MessageAdapter extends androidx.recyclerview.widget.I_2 {
    public OptionHandler differ;
    public boolean showTyping = true;
    public ResponseOption typingItem = null;

    public MessageAdapter() {
        super(new ItemDiffCallback(1));
    }

    @Override
    public final void b(List list) {
        // Every new list clears the typing marker, so no row uses the typing layout until
        // typingItem is set again.
        super.b(list);
        this.showTyping = true;
        this.typingItem = null;
    }

    @Override
    public final int getItemViewType(int i2) {
        // The item is matched to typingItem by identity, and the returned view type is itself the
        // layout resource that onCreateViewHolder inflates.
        if (e.f.get(i2) == this.typingItem) {
            return 2131558748;
        }
        return 2131558747;
    }

    @Override
    public final void onBindViewHolder(p0_2 holder, int i2) {
        TextView textView = (TextView) holder.itemView.findViewById(2131363027);
        ResponseOption responseOption = (ResponseOption) e.f.get(i2);
        textView.setText(responseOption.label);
        // A new listener is attached on each bind so it carries the option now at this position.
        holder.itemView.setOnClickListener(new OptionClickListener(this, holder, responseOption));
    }

    @Override
    public final p0_2 onCreateViewHolder(ViewGroup viewGroup, int i2) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(i2, viewGroup, false);
        return new OptionViewHolder(view);
    }
}
