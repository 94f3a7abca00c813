/*
 * Fills an AdapterView with VideoGrid entries, each row showing the folder name and an icon picked
 * from the extension of the entry's file name. getView reuses rows through convertView and a
 * tagged ViewHolder, then loads a bundled drawable for the extension through Picasso, or cancels
 * any pending request and clears the icon when the file name is empty. The file and fileExten
 * fields are overwritten on every getView call, so they only ever hold the last bound row's
 * values.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.VideoGrid;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

public class SharedGridAdapter extends BaseAdapter {
    List<VideoGrid> TeamMemberLst;
    Context context;
    /**
     * Scratch values shared by all rows; read them only inside the getView call that set them.
     */
    String file="",fileExten="";

    public SharedGridAdapter(Context context, List<VideoGrid> TeamMemberLst)
    {
        this.context = context;
        this.TeamMemberLst=TeamMemberLst;
    }
    @Override
    public int getCount() {
        return TeamMemberLst.size();
    }

    @Override
    public Object getItem(int position) {
        return TeamMemberLst.get(position);
    }



    @Override
    public long getItemId(int position) {
        return 0;
    }
    /**
     * Decodes the video at filePath on the calling thread through ThumbnailUtils and returns a
     * micro-size frame, or null when the file cannot be decoded.
     */
    public Bitmap createVideoThumbNail(String filePath) {
        return ThumbnailUtils.createVideoThumbnail(filePath,
                MediaStore.Video.Thumbnails.MICRO_KIND);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater selectInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = selectInflater.inflate(R.layout.list_item_document_grid, parent,
                    false);
            viewHolder = new ViewHolder();
            viewHolder.txtFolderName = (TextView) convertView.findViewById(R.id.txt_folder_name);
            viewHolder.imgFolder = (ImageView) convertView.findViewById(R.id.img_folder);
            viewHolder.Linearlay = convertView.findViewById(R.id.lay);
            viewHolder.rellay = (RelativeLayout) convertView.findViewById(R.id.rel);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getItem returns Object, so the entry is cast back to VideoGrid.
        VideoGrid teamLst = (VideoGrid) getItem(position);
        viewHolder.txtFolderName.setText(teamLst.getVideoFolderName());
        // Example: "notes.final.PDF" yields "pdf" from the last dot; a name with no dot, such as
        // "notes", gives lastIndexOf of -1, so substring starts at 0 and the whole lowercased name
        // becomes the extension.
        file = teamLst.getVideoFile();
        // An empty file name clears the icon. A null file name throws on equals.
        if(!file.equals(""))
        {
            // pick an icon by file extension
            fileExten = file.substring(file.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT);
            // The extension is lowercased, so the comparisons ignore case.
            if(fileExten.equals("jpg"))
            {
                // jpg files show no_image_team and png files show team; each branch uses one
                // drawable as load target, placeholder and error image.
                Picasso.with(context).load(R.drawable.no_image_team)
                        .placeholder(R.drawable.no_image_team)
                        .error(R.drawable.no_image_team).into(viewHolder.imgFolder);
            }
            else if (fileExten.equals("pdf"))
            {
                Picasso.with(context).load(R.drawable.pdf)
                        .placeholder(R.drawable.pdf)
                        .error(R.drawable.pdf).into(viewHolder.imgFolder);
            }else if (fileExten.equals("docx"))
            {
                Picasso.with(context).load(R.drawable.word)
                        .placeholder(R.drawable.word)
                        .error(R.drawable.word).into(viewHolder.imgFolder);
            }else if (fileExten.equals("xlsx"))
            {
                Picasso.with(context).load(R.drawable.excel)
                        .placeholder(R.drawable.excel)
                        .error(R.drawable.excel).into(viewHolder.imgFolder);
            }else if (fileExten.equals("ppt"))
            {
                Picasso.with(context).load(R.drawable.ppt)
                        .placeholder(R.drawable.ppt)
                        .error(R.drawable.ppt).into(viewHolder.imgFolder);
            }else if (fileExten.equals("mp4") || fileExten.equals("3gp") || fileExten.equals("mov"))
            {
                // Three video extensions share the video icon.
                Picasso.with(context).load(R.drawable.video)
                        .placeholder(R.drawable.video)
                        .error(R.drawable.video).into(viewHolder.imgFolder);
            }else if (fileExten.equals("png"))
            {
                Picasso.with(context).load(R.drawable.team)
                        .placeholder(R.drawable.team)
                        .error(R.drawable.team).into(viewHolder.imgFolder);
            }else {
                // Any extension not matched above, such as pptx, doc, jpeg, a whole dotless name,
                // or an empty one from a trailing dot, gets the document icon.
                Picasso.with(context).load(R.drawable.document)
                        .placeholder(R.drawable.document)
                        .error(R.drawable.document).into(viewHolder.imgFolder);
            }
        }
        else
        {
            // Cancelling first keeps an earlier Picasso request for this reused view from setting
            // an icon after it has been cleared.
            Picasso.with(context).cancelRequest(viewHolder.imgFolder);
            viewHolder.imgFolder.setImageDrawable(null);
        }

        return convertView;
    }

    private class ViewHolder {
        ImageView imgFolder;
        TextView txtFolderName;
        Button btnName;
        LinearLayout Linearlay;
        RelativeLayout rellay;
    }
}
