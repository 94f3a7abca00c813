/*
 * Lists metadata entries by their sub-code description. When built with isPlanner true, each row
 * is also tinted by its sub-code. getView fills a recycled or freshly inflated row. In planner
 * mode it then gets a hex string from getColorCodeByEvent, which Color.parseColor turns into the
 * row background, and it switches the text to white.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.Metadata1;

import java.util.List;

public class MetaDataAdapter1 extends BaseAdapter {

    Context context;

    List<Metadata1> metadatas;

    /**
     * Stays false unless the three-argument constructor sets it, and never changes after that. So
     * either every row is tinted or none is, and recycled rows never need their color reset.
     */
    boolean isPlanner = false;

    public MetaDataAdapter1(Context context,
                            List<Metadata1> metadatas) {
        this.context = context;
        this.metadatas = metadatas;
    }

    public MetaDataAdapter1(Context context, List<Metadata1> metadatas, boolean isPlanner) {
        this.context = context;
        this.metadatas = metadatas;
        this.isPlanner = isPlanner;
    }

    @Override
    public int getCount() {
        return metadatas.size();
    }

    @Override
    public Object getItem(int position) {
        return metadatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.list_item_spinner, parent, false);

            holder = new ViewHolder();

            holder.txtDemo = convertView.findViewById(R.id.txtspinner);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Metadata1 metadata1 = (Metadata1) getItem(position);

        holder.txtDemo.setText(metadata1.getMetaSubcodeDescription());

        if (isPlanner) {
            // Planner mode needs a non-null sub-code for every entry, since getColorCodeByEvent
            // calls equals on it.
            convertView.setBackgroundColor(Color.parseColor(getColorCodeByEvent(metadata1.getMetaSubCode())));
            holder.txtDemo.setTextColor(Color.WHITE);
        }


        return convertView;
    }

    private class ViewHolder {
        TextView txtDemo;
    }

    /**
     * Maps sub-codes MSC032 through MSC040 to fixed hex colors by exact, case-sensitive match, and
     * gives any other code the default. For example, "MSC036" returns "#5cb85c".
     */
    private String getColorCodeByEvent(String eventCode) {
        // The default has eight hex digits, so parseColor reads its first pair as alpha, unlike
        // the six-digit colors below.
        String colorCode = "#88189821";
        if (eventCode.equals("MSC032")) {
            colorCode = "#039cfd";
        } else if (eventCode.equals("MSC033")) {
            colorCode = "#ff7aa3";
        } else if (eventCode.equals("MSC034")) {
            colorCode = "#f1b53d";
        } else if (eventCode.equals("MSC035")) {
            colorCode = "#aa6708";
        } else if (eventCode.equals("MSC036")) {
            colorCode = "#5cb85c";
        } else if (eventCode.equals("MSC037")) {
            colorCode = "#31b0d5";
        } else if (eventCode.equals("MSC038")) {
            colorCode = "#ec971f";
        } else if (eventCode.equals("MSC039")) {
            colorCode = "#4f2577";
        } else if (eventCode.equals("MSC040")) {
            colorCode = "#d9534f";
        }
        return colorCode;
    }
}
