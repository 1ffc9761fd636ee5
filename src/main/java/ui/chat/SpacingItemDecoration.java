/*
 * Adds a fixed horizontal gap beside every item except the first in a RecyclerView, on the right
 * for left-to-right layouts and on the left otherwise.
 */
package ui.chat;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

import views.ViewSupport;

public final class SpacingItemDecoration extends androidx.recyclerview.widget.W_2 {
    public int spacing;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        int absoluteAdapterPosition = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
        // With no holder or no position yet (-1), the offsets stay as the base class set them.
        if (absoluteAdapterPosition != -1) {
            boolean isFirst = absoluteAdapterPosition == 0;
            WeakHashMap weakHashMap = ViewSupport.viewMap;
            int layoutDirection = recyclerView.getLayoutDirection();
            int spacing = this.spacing;
            // The first item gets no spacing; the others get it on the leading side
            if (layoutDirection == 0) {
                if (!isFirst) {
                    rect.set(0, 0, spacing, 0);
                    return;
                }
            } else if (!isFirst) {
                rect.set(spacing, 0, 0, 0);
            }
        }
    }
}
