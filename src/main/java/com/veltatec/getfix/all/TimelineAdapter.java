/*
 * Feeds ServiceItem entries to a RecyclerView as timeline rows. TimelineView gives each position a
 * view type based on where it sits in the list, and the holder uses that type to set up its line.
 * Binding then picks a marker by the item's status and formats its date. The linePadding flag
 * chosen at construction selects between two row layouts.
 */
package com.veltatec.getfix.all;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.vipulasri.timelineview.TimelineView;
import com.veltatec.getfix.all.Model.ServiceItem;
import com.veltatec.getfix.all.Model.ServiceStatus;
import com.veltatec.getfix.all.utils.DateFormatter;
import com.veltatec.getfix.all.utils.MarkerDrawableHelper;

import java.util.List;

public class TimelineAdapter extends RecyclerView.Adapter<TimeLineViewHolder> {

    private List<ServiceItem> items;
    private Context context;
    private LayoutInflater inflater;
    private boolean linePadding;

    public TimelineAdapter(List<ServiceItem> items, boolean linePadding) {
        this.items = items;
        this.linePadding = linePadding;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, and this count also feeds getItemViewType.
        return items!=null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the total count, so adding or removing items can change the type of
        // the rows at the ends.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is captured here and used in onBindViewHolder, which RecyclerView calls only
        // after a holder has been created.
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        View view;
        if (linePadding) {
            view = inflater.inflate(R.layout.item_timeline_line_padding, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_timeline, parent, false);
        }
        return new TimeLineViewHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, int position) {
        ServiceItem seviceStatusItem = items.get(position);
        //set different marker according to ServiceItem status
        if (seviceStatusItem.getStatus() == ServiceStatus.INACTIVE) {
            holder.mTimelineView.setMarker(MarkerDrawableHelper.createMarker(context, R.drawable.ic_marker_inactive, R.color.colorPrimary));
        } else if (seviceStatusItem.getStatus() == ServiceStatus.ACTIVE) {
            holder.mTimelineView.setMarker(MarkerDrawableHelper.createMarker(context, R.drawable.ic_marker_active, R.color.colorPrimary));
        } else {
            // Any status other than INACTIVE and ACTIVE, null included, gets the plain marker with
            // the color passed directly.
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_marker), ContextCompat.getColor(context, R.color.colorPrimary));
        }

        // An empty date hides the date view, which also hides text left over from a recycled row.
        if (!seviceStatusItem.getDate().isEmpty()) {
            holder.mDate.setVisibility(View.VISIBLE);
            holder.mDate.setText(DateFormatter.format(seviceStatusItem.getDate(), "yyyy-MM-dd HH:mm", "hh:mm a, dd-MMM-yyyy"));
        } else {
            holder.mDate.setVisibility(View.GONE);
        }
        holder.mMessage.setText(seviceStatusItem.getMessage());
    }

}
