/*
 * Backs a spinner with the caller's VideoGrid list: the constructor keeps that list itself, not a
 * copy, so getCount and getView read its current state on each call.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.VideoGrid;

import java.util.List;

/**
 * Spinner adapter that lists videos by their child name, one row per list entry in list order,
 * using the list_item_spinner layout.
 */
public class VideoDropDownAdapter extends BaseAdapter {

    Context context;

    List<VideoGrid> videos;

    public VideoDropDownAdapter(Context context, List<VideoGrid> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the video.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is reset, so any other change made to a row
        // would carry over to the next item shown in it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_spinner, parent, false);
        }
        TextView txtname = (TextView) convertView.findViewById(R.id.txtspinner);
        txtname.setText(videos.get(position).getChildName());
        return convertView;
    }
}
