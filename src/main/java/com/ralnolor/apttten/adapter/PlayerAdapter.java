/*
 * Shows players as single-text rows with each player's name. getView reuses a recycled row's
 * tag-stored ViewHolder when one is offered. Otherwise it inflates list_item_spinner and caches
 * the text view. BaseAdapter's default drop-down view comes from getView, so a spinner's opened
 * list uses the same row.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.Player;

import java.util.List;

public class PlayerAdapter extends BaseAdapter {

    Context context;

    List<Player> Player;

    public PlayerAdapter(Context context,
                         List<Player> season) {
        this.context = context;
        this.Player = season;


    }

    @Override
    public int getCount() {
        return Player.size();
    }

    @Override
    public Object getItem(int position) {
        return Player.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so a selected player is found by position, not by id.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.list_item_spinner, parent, false);

            holder = new ViewHolder();

            holder.txtname = (TextView) convertView.findViewById(R.id.txtspinner);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Player season = (Player) getItem(position);

        // Only the name is rewritten per row, which is all a recycled row needs to show the new
        // player.
        holder.txtname.setText(season.getPlayerName());


        return convertView;
    }

    private class ViewHolder {


        TextView txtname;
    }

}
