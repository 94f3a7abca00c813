/*
 * Lists bowling-style figures for a ground: each Ground row fills seven text views with the style
 * name, wickets, economy, average, strike rate, dot-ball percentage and boundary percentage. Views
 * are looked up once per inflated row, cached in a ViewHolder tag, then rebound from the list on
 * every getView call.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.Ground;

import java.util.List;

public class MCGroundBowlTypeAdapter extends BaseAdapter {

    Context context;
    /**
     * The adapter reads this list directly, so edits to it show after notifyDataSetChanged.
     */
    List<Ground> bowlType;

    public MCGroundBowlTypeAdapter(Context context, List<Ground> bowlType) {
        this.context = context;
        this.bowlType = bowlType;
    }

    @Override
    public int getCount() {
        return bowlType.size();
    }

    @Override
    public Object getItem(int pos) {
        return bowlType.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Every row reports id 0, so the position is the only identifier.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.list_item_ground_bowl_type, parent, false);
            holder = new ViewHolder();

            // txtEmpty receives the bowling-style name below; the other six take one figure each.
            holder.txtEmpty = view.findViewById(R.id.txt_empty);
            holder.txtWkt = view.findViewById(R.id.txt_wkt);
            holder.txtEco = view.findViewById(R.id.txt_eco);
            holder.txtAvg = view.findViewById(R.id.txt_avg);
            holder.txtSR = view.findViewById(R.id.txt_strikeRate);
            holder.txtDB = view.findViewById(R.id.txt_db);
            holder.txtBDRY = view.findViewById(R.id.txt_bdry);


            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Ground rowItem = (Ground) getItem(position);

        // All seven fields are set on every call so a recycled row shows only this position's
        // figures.
        holder.txtEmpty.setText(rowItem.getBowlingStyle());
        holder.txtWkt.setText(rowItem.getWickets());
        holder.txtEco.setText(rowItem.getEcon());
        holder.txtAvg.setText(rowItem.getAverage());
        holder.txtSR.setText(rowItem.getStrikRate());
        holder.txtDB.setText(rowItem.getDotBallPercent());
        holder.txtBDRY.setText(rowItem.getBoundaryPercent());

        return view;
    } // end getView

    private class ViewHolder {
        TextView txtEmpty,txtWkt,txtEco,txtAvg,txtSR,txtDB,txtBDRY;
    }

}
