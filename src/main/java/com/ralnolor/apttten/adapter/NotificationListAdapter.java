/*
 * Shows notifications as rows with a user photo, a title, a body and a background that marks
 * whether the notification has been viewed. getView reuses a recycled row's ViewHolder when one is
 * offered. Otherwise it inflates list_item_notification and caches four views. It then loads the
 * photo through Picasso and sets the texts and the background from the notification at that
 * position.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.Notification;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NotificationListAdapter extends BaseAdapter {

    Context context;
    private List<Notification> notifications;

    public NotificationListAdapter(Context context, List<Notification> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so entries are identified by position only.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.list_item_notification, parent, false);

            holder = new ViewHolder();
            holder.imgUser = convertView.findViewById(R.id.img_noti_user_img);
            holder.txtDesc = convertView.findViewById(R.id.tv_desc);
            holder.txtTitle = convertView.findViewById(R.id.tv_title);
            // Lay is the row container whose background shows the viewed state.
            holder.Lay = convertView.findViewById(R.id.lay);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Notification notification = (Notification) getItem(position);

        holder.txtDesc.setText(notification.getDescription());

        // The photo field decides whether the user photo is loaded; an empty photo path falls back
        // to the placeholder. Both branches call into(), so recycled rows drop an old image.
        if (!"".equals(notification.getUserPhoto())) {
            Picasso.with(context)
                    .load(notification.getUserPhoto())
                    .placeholder(R.drawable.no_player)
                    .error(R.drawable.no_player)
                    .into(holder.imgUser);
        } else {
            Picasso.with(context)
                    .load(R.drawable.no_player)
                    .placeholder(R.drawable.no_player)
                    .error(R.drawable.no_player)
                    .into(holder.imgUser);
        }

        holder.txtTitle.setText(notification.getTitle());
        holder.txtDesc.setText(notification.getBody());
        // viewStatus must be non-null. "1", in any letter case, gives gray1, and any other value
        // gives pm_wicket. Both branches set a color, so a recycled row never keeps the previous
        // notification's background.
        if (notification.getViewStatus().equalsIgnoreCase("1"))
            holder.Lay.setBackgroundColor(ContextCompat.getColor(context, R.color.gray1));
        else
            holder.Lay.setBackgroundColor(ContextCompat.getColor(context, R.color.pm_wicket));

        return convertView;
    }

    private class ViewHolder {
        LinearLayout Lay;
        ImageView imgUser;
        TextView txtDesc;
        TextView txtTitle;
    }
}
