/*
 * Fills an AdapterView with single-text rows, one per FixturesNew entry, each showing the
 * getAssoTeam value. Rows come from list_item_spinner and are reused through convertView, with the
 * TextView kept in a ViewHolder stored as the view's tag.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.FixturesNew;

import java.util.List;

public class TeamFixtureAdapter extends BaseAdapter{
    List<FixturesNew> teamLst;
    Context context;

    /**
     * The list is held by reference, so changes to it appear after notifyDataSetChanged.
     */
    public TeamFixtureAdapter(Context context, List<FixturesNew> teamLst)
    {
        this.context = context;
        this.teamLst=teamLst;
    }

    @Override
    public int getCount() {
        return teamLst.size();
    }

    @Override
    public Object getItem(int position) {
        return teamLst.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // The layout is inflated and the TextView found only when no row is passed in for reuse.
        if (convertView == null) {
            LayoutInflater selectInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = selectInflater.inflate(
                   R.layout.list_item_spinner, parent,
                    false);
            viewHolder = new ViewHolder();

            viewHolder.txtTeamName = (TextView) convertView.findViewById(R.id.txtspinner);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FixturesNew fixtureslst = (FixturesNew) getItem(position);

        // Set on every call, since a reused row still shows its previous text.
        viewHolder.txtTeamName.setText(fixtureslst.getAssoTeam());


        return convertView;
    }
    private class ViewHolder {
        TextView txtTeamName;

    }
}
