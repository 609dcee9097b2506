/*
 * Binds three parallel string lists to list_item rows: the Arabic name with a fixed Arabic prefix,
 * the English name below it, and a 1-based number. suraList sets the row count and supplies the
 * file name used to check for a downloaded copy. The row equal to myPosition, fixed at
 * construction, gets the resume icon, others toplay, and the download icon shows whether a
 * matching .mp3 exists in the folder_name directory on external storage. Download taps are
 * forwarded to the hosting ListView as an item click at that row.
 */
package com.sellenia.ringtones;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;

/**
 * Adapter for the sura list; suraList, engSuraList and surahListArabic are read at the same
 * index, so the last two must be at least as long as the first.
 */
class CustomSuraListAdapter extends BaseAdapter {
    ProgressDialog mProgressDialog;
    ArrayList<String> surahListArabic;
    /**
     * Compared with the raw suraList entry in getView; it starts empty and is not assigned here.
     */
    String Downloaded_FileName = "";
    ArrayList<String> engSuraList;
    private ArrayList<String> suraList;
    private Context context;
    /**
     * Row shown with the resume icon; an out-of-range value highlights nothing.
     */
    private int myPosition;

    public CustomSuraListAdapter(Context context, ArrayList<String> suraList, ArrayList<String> engSuraList, ArrayList<String> surahListArabic, int myPosition) {

        this.context = context;
        this.surahListArabic = surahListArabic;
        this.engSuraList = engSuraList;
        this.myPosition = myPosition;
        this.suraList = suraList;
    }

    @Override
    public int getCount() {
        // Only suraList decides the count, so the other two lists are read at every index below
        // this size.
        return suraList.size();

    }

    @Override
    public Object getItem(int position) {
        return suraList.get(position);

    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return position;

    }

    @Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder holder = null;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // Fresh rows cache their views in a ViewHolder tag; recycled rows reuse it, so each bind
        // must reset every text and icon.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item, null);
            holder = new ViewHolder();
            holder.txtSuraNum = (TextView) convertView.findViewById(R.id.num);
            holder.txtSuraName = (TextView) convertView.findViewById(R.id.suraname);
            holder.txtTranslatedSuraName = (TextView) convertView.findViewById(R.id.translatedsuraname);
            holder.play = (ImageView) convertView.findViewById(R.id.play);
            holder.download = (ImageView) convertView.findViewById(R.id.download);
            holder.ly_bg = (RelativeLayout) convertView.findViewById(R.id.ly_bg);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }


        // Position 4 shows "5.".
        String num = String.valueOf(position + 1) + ".";

        holder.txtSuraNum.setText(num);
        int sdk = Build.VERSION.SDK_INT;
        // On API 13 (HONEYCOMB_MR2) or lower only the Arabic name gets the asset font, loaded
        // again on every bind.
        if (sdk <= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/me_quran_volt_newmet.ttf");
            holder.txtSuraName.setTypeface(myTypeface);
        }


        // Reads surahListArabic at the same index as suraList; a shorter list throws
        // IndexOutOfBoundsException here.
        holder.txtSuraName.setText("سورة "+surahListArabic.get(position));
        holder.txtTranslatedSuraName.setText("" + engSuraList.get(position));

        if (position == myPosition) {

            holder.play.setImageResource(R.drawable.resume);

        } else {
            // Both branches set toplay, so only myPosition changes this icon.
            if (Downloaded_FileName.equals(suraList.get(position))) {
                holder.play.setImageResource(R.drawable.toplay);

            } else {
                holder.play.setImageResource(R.drawable.toplay);
            }
        }

        // Replaced on each bind so the captured position matches the row shown.
        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports the tap as an item click with id 0; if the parent is not a ListView the
                // cast fails and the exception is ignored.
                try {
                    ((ListView) parent).performItemClick(v, position, 0);
                } catch (Exception e) {
                    e.toString();
                }
            }
        });

        // An exception here leaves the download icon as the recycled row had it.
        try {
            String root = context.getString(R.string.folder_name);
            // Unlike the URL-based adapters, this also strips dots and does not encode spaces:
            // every h, t, colon, slash, plus, comma and dot is removed, so "a.b/c" becomes "abc".
            String fileName = suraList.get(position).replaceAll("[htt://+/,.]", "");

            // ".mp3" is appended after stripping, so "abc" is looked for as "abc.mp3".
            File file = new File(Environment.getExternalStorageDirectory() + "/" + root, fileName + ".mp3");

            if (file.exists()) {
                holder.download.setImageResource(R.drawable.downloaded);
                // Downloaded files get a black tint and others white; both are set because rows
                // are recycled.
                holder.download.setColorFilter(ContextCompat.getColor(context,R.color.black));

            } else {
                holder.download.setImageResource(R.drawable.download);
                holder.download.setColorFilter(ContextCompat.getColor(context,R.color.white));

            }
        } catch (Exception e) {

        }
        return convertView;

    }

    private class ViewHolder {
        RelativeLayout ly_bg;

        TextView txtSuraNum;
        TextView txtSuraName;
        TextView txtTranslatedSuraName;
        ImageView play, download;

    }


}
