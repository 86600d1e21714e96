/*
 * Looks up TimeLineViewHolder's three views by id, assigns them to its fields, and clears them
 * again on unbind.
 */
package com.veltatec.getfix.all;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;

public class TimeLineViewHolder_ViewBinding implements Unbinder {
  private TimeLineViewHolder holder;

  public TimeLineViewHolder_ViewBinding(TimeLineViewHolder holder, View view) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is missing or of another type, naming the field in
    // the message.
    holder.mDate = Utils.findRequiredViewAsType(view, R.id.text_timeline_date, "field 'mDate'", TextView.class);
    holder.mMessage = Utils.findRequiredViewAsType(view, R.id.text_timeline_title, "field 'mMessage'", TextView.class);
    holder.mTimelineView = Utils.findRequiredViewAsType(view, R.id.time_marker, "field 'mTimelineView'", TimelineView.class);
  }

  @Override
  public void unbind() {
    holder.mDate = null;
    holder.mMessage = null;
    holder.mTimelineView = null;
    holder = null;
  }
}
