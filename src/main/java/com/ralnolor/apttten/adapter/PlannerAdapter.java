/*
 * Lists planner events with their name, start time and end time. getView reuses a recycled row
 * when one is offered, or else inflates the planner row and sets the Montserrat typeface on its
 * three texts. It then parses the stored start and end date-time strings and shows only their time
 * of day. When either parse fails, both raw strings are shown instead.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.Planner;
import com.ralnolor.apttten.utilities.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PlannerAdapter extends BaseAdapter {
    private Context context;
    private List<Planner> planners;

    public PlannerAdapter(Context context, List<Planner> planners) {
        this.context = context;
        this.planners = planners;
    }

    @Override
    public int getCount() {
        return planners.size();
    }

    @Override
    public Object getItem(int position) {
        return planners.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.list_item_planner, parent, false);

            holder = new ViewHolder();
            holder.txtEventName = convertView.findViewById(R.id.txt_event_name);
            holder.txtStartTime = convertView.findViewById(R.id.txt_start_time);
            holder.txtEndTime = convertView.findViewById(R.id.txt_end_time);

            // The typeface is set only at inflation. A recycled row keeps it, so binding does not
            // repeat the font lookup.
            Utility.setTextViewTypeFace(context, holder.txtEventName, "Montserrat-Regular.otf");
            Utility.setTextViewTypeFace(context, holder.txtStartTime, "Montserrat-Regular.otf");
            Utility.setTextViewTypeFace(context, holder.txtEndTime, "Montserrat-Regular.otf");

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Planner planner = (Planner) getItem(position);

        holder.txtEventName.setText(planner.getEventName());

        // The input pattern is a day/month/year date with 12-hour time and a marker. The output
        // keeps only hh:mm a, so a start at 14:30 shows 02:30 PM whatever its day. Both formats
        // use the device locale, so the marker in the stored strings is matched against that
        // locale's AM/PM symbols.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault());
        SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        try {
            // Both values are parsed before either text is set, so if either parse fails, both
            // time texts show this event's unparsed values instead.
            Date date1 = sdf.parse(planner.getStartDateTime());
            Date date2 = sdf.parse(planner.getEndDateTime());
            holder.txtStartTime.setText(sdf1.format(date1));
            holder.txtEndTime.setText(sdf1.format(date2));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.txtStartTime.setText(planner.getStartDateTime());
            holder.txtEndTime.setText(planner.getEndDateTime());
        }
        return convertView;
    }

    private class ViewHolder {
        TextView txtEventName;
        TextView txtStartTime;
        TextView txtEndTime;
    }

}
