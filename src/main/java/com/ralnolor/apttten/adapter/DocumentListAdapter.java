/*
 * Shows VideoGrid entries in an AdapterView, each cell giving the folder name and an icon picked
 * from the file's extension. getView reuses recycled cells through a ViewHolder kept in the view
 * tag. It then maps the extension to one of the bundled drawables and loads it through Picasso, or
 * clears the icon when the file value is empty. No cell loads the file itself; only the extension
 * decides what is shown.
 */
package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.VideoGrid;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

public class DocumentListAdapter extends BaseAdapter {
    Context context;
    List<VideoGrid> TeamMemberLst;

    public DocumentListAdapter(Context context, List<VideoGrid> TeamMemberLst) {
        this.context = context;
        this.TeamMemberLst = TeamMemberLst;
    }

    @Override
    public int getCount() {
        return TeamMemberLst.size();
    }

    @Override
    public Object getItem(int arg0) {
        return TeamMemberLst.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    /**
     * Builds a micro-size thumbnail from the video at path through ThumbnailUtils, which returns
     * null when the file cannot be decoded.
     */
    public Bitmap createVideoThumbNail(String path) {
        return ThumbnailUtils.createVideoThumbnail(path,
                MediaStore.Video.Thumbnails.MICRO_KIND);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with attachToRoot false lets the parent's layout params apply while
            // leaving the attaching to the AdapterView.
            convertView = layoutInflater.inflate(R.layout.list_item_document_grid, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.txtFolderName = (TextView) convertView.findViewById(R.id.txt_folder_name);
            viewHolder.imgFolder = (ImageView) convertView.findViewById(R.id.img_folder);
            viewHolder.Linearlay = (LinearLayout) convertView.findViewById(R.id.lay);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        VideoGrid thisT = (VideoGrid) getItem(position);
        viewHolder.txtFolderName.setText(thisT.getVideoFolderName());

        String extension;

        // getVideoFile must not return null here, since equals is called on the value directly.
        String img = thisT.getVideoFile();

        // An empty file value clears the icon and cancels any pending load for that cell.
        if (!img.equals("")) {

            // The extension is everything after the last dot, so "Report.DOCX" gives "docx" and
            // the word icon. For a name with no dot, lastIndexOf returns -1 and the whole name is
            // taken; "readme" stays "readme" and ends in the document icon.
            extension = img.substring(img.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT);

            // The extension is lowercased, so the comparisons ignore case.
            if (extension.equals("jpg")) {
                // Each branch loads a bundled drawable through Picasso, with the same image as
                // placeholder and error, so the cell shows one icon throughout. Going through
                // Picasso rather than setting the image directly replaces any request still
                // pending on the recycled view.
                Picasso.with(context)
                        .load(R.drawable.no_image_team)
                        .placeholder(R.drawable.no_image_team)
                        .error(R.drawable.no_image_team)
                        .into(viewHolder.imgFolder);
            } else if (extension.equals("pdf")) {
                Picasso.with(context)
                        .load(R.drawable.pdf)
                        .placeholder(R.drawable.pdf)
                        .error(R.drawable.pdf)
                        .into(viewHolder.imgFolder);
            } else if (extension.equals("docx")) {
                Picasso.with(context)
                        .load(R.drawable.word)
                        .placeholder(R.drawable.word)
                        .error(R.drawable.word)
                        .into(viewHolder.imgFolder);
            } else if (extension.equals("xlsx")) {
                Picasso.with(context)
                        .load(R.drawable.excel)
                        .placeholder(R.drawable.excel)
                        .error(R.drawable.excel)
                        .into(viewHolder.imgFolder);
            } else if (extension.equals("ppt")) {
                Picasso.with(context)
                        .load(R.drawable.ppt)
                        .placeholder(R.drawable.ppt)
                        .error(R.drawable.ppt)
                        .into(viewHolder.imgFolder);

            } else if (extension.equals("mp4") || extension.equals("3gp") || extension.equals("mov")) {
                Picasso.with(context)
                        .load(R.drawable.video)
                        .placeholder(R.drawable.video)
                        .error(R.drawable.video)
                        .into(viewHolder.imgFolder);


            } else if (extension.equals("png")) {
                Picasso.with(context)
                        .load(R.drawable.team)
                        .placeholder(R.drawable.team)
                        .error(R.drawable.team)
                        .into(viewHolder.imgFolder);
            } else {
                // Extensions not matched above fall here and show the document icon, for example
                // "pptx", "doc", or "gz" from "a.tar.gz".
                Picasso.with(context)
                        .load(R.drawable.document)
                        .placeholder(R.drawable.document)
                        .error(R.drawable.document)
                        .into(viewHolder.imgFolder);
            }

        } else {
            // Cancelling first stops a load started for an earlier item from filling this reused
            // view after it is cleared.
            Picasso.with(context).cancelRequest(viewHolder.imgFolder);
            viewHolder.imgFolder.setImageDrawable(null);
        }

        return convertView;
    }

    private class ViewHolder {
        TextView txtFolderName;
        Button btnName;
        ImageView imgFolder;
        LinearLayout Linearlay;
    }
}
