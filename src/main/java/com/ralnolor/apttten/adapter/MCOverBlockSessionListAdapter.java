/*
 * Shows over-block summary rows in a list, one MCOverBlockSummary per row with team, overs, runs,
 * run rate, wickets and dot balls. getView inflates mc_list_item_overblock_team only when no
 * recycled view is offered, caches its six text views in a ViewHolder tag, and then rebinds all
 * six from the item at that position.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.MCOverBlockSummary;

import java.util.List;

public class MCOverBlockSessionListAdapter extends BaseAdapter {

        /**
         * Rows come straight from this list, so the caller must call notifyDataSetChanged after
         * editing it.
         */
        private List<MCOverBlockSummary> planners;
        private Context context;

        public MCOverBlockSessionListAdapter(Context context, List<MCOverBlockSummary> planners) {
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
                // All rows share id 0, so a row is identified by its position.
                return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
                MCOverBlockSessionListAdapter.ViewHolder holder = null;

                if (view == null) {
                        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        view = mInflater.inflate(R.layout.mc_list_item_overblock_team, parent, false);
                        holder = new MCOverBlockSessionListAdapter.ViewHolder();

                        holder.txtTeam = (TextView) view.findViewById(R.id.txt_team);
                        holder.txtOver = (TextView) view.findViewById(R.id.txt_over);
                        holder.txtRun = (TextView) view.findViewById(R.id.txt_run);
                        holder.txtRR = (TextView) view.findViewById(R.id.txt_rr);
                        holder.txtWkt = (TextView) view.findViewById(R.id.txt_wkts);
                        holder.txtDot = (TextView) view.findViewById(R.id.txt_dots);

                        view.setTag(holder);
                } else {
                        // A recycled view's tag must be this class's ViewHolder, which holds as
                        // long as only this adapter supplies views to the list.
                        holder = (MCOverBlockSessionListAdapter.ViewHolder) view.getTag();
                }

                MCOverBlockSummary rowItem = (MCOverBlockSummary) getItem(position);

                // Every field is set on each call so text from a previously shown row never
                // remains.
                holder.txtTeam.setText(rowItem.getTeamName());
                holder.txtOver.setText(rowItem.getOver());
                holder.txtRun.setText(rowItem.getRuns());
                holder.txtRR.setText(rowItem.getRr());
                holder.txtWkt.setText(rowItem.getWkts());
                holder.txtDot.setText(rowItem.getDots());

                return view;
        } // end getView

        private class ViewHolder {
                TextView txtTeam, txtOver, txtRun, txtRR, txtWkt, txtDot;
        }

}
