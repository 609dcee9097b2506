/*
 * Binds a list of Naat items to list_item rows, showing a 1-based number, the item's title and one
 * "By: " line built from the title passed to the constructor, so every row shows the same by-line.
 * The row at myPosition gets the resume icon and the rest get toplay. Each bind derives a file
 * name from the item's URL, looks for it under the folder_name directory on external storage and
 * picks the downloaded icon with a red tint or the download icon with a white one. Taps on the
 * download icon are forwarded to the hosting ListView as an item click at that row.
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

import com.sellenia.Model.NaatsListResponse.Naat;

import java.io.File;
import java.util.ArrayList;

class CustomNaatListAdapter extends BaseAdapter {
    ProgressDialog mProgressDialog;
    String Downloaded_FileName = "";

    /**
     * Adapter-wide text used in every row's by-line.
     */
    String title = "";
    private ArrayList<Naat> naatDetailList;
    private Context context;
    /**
     * Index of the row drawn with the resume icon; no row matches if it lies outside the list.
     */
    private int myPosition;

    public CustomNaatListAdapter(Context context, ArrayList<Naat> naatDetailList, int myPosition, String title) {

        this.context = context;
        this.myPosition = myPosition;
        this.naatDetailList = naatDetailList;
        this.title = title;
    }

    @Override
    public int getCount() {
        return naatDetailList.size();

    }

    @Override
    public Object getItem(int position) {
        return naatDetailList.get(position);

    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when items move.
        return position;

    }

    @Override
	  public View getView(final int position, View convertView, final ViewGroup parent) {

        // Built from the shared title, not from the item, so it is the same for all rows.
        String byLine = "By: " + title;

        ViewHolder holder = null;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // New rows cache their child views in the tag; recycled rows reuse the cache, which is why
        // every field below is set on each bind.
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


        // Position 0 is shown as "1.".
        String num = String.valueOf(position + 1) + ".";

        holder.txtSuraNum.setText(num);
        int sdk = Build.VERSION.SDK_INT;
        // The asset font is applied only on API 13 (HONEYCOMB_MR2) and lower, and is loaded again
        // for each row bound.
        if (sdk <= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/me_quran_volt_newmet.ttf");
            holder.txtSuraName.setTypeface(myTypeface);
            holder.txtTranslatedSuraName.setTypeface(myTypeface);
            holder.txtSuraNum.setTypeface(myTypeface);
        }


        // The "" prefix renders a null title as "null" rather than throwing.
        holder.txtSuraName.setText("" + naatDetailList.get(position).getTitle());
        holder.txtTranslatedSuraName.setText("" + byLine);

        if (position == myPosition) {

            holder.play.setImageResource(R.drawable.resume);

        } else {

            // Either branch sets toplay, so this comparison does not change the icon.
            if (Downloaded_FileName.equals(naatDetailList.get(position).getUrl().replaceAll(" ", "%20"))) {
                holder.play.setImageResource(R.drawable.toplay);

            } else {
                holder.play.setImageResource(R.drawable.toplay);


            }
        }

        // Set on each bind so a recycled row's listener carries the current position.
        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Forwards the tap as an item click with id 0; a non-ListView parent makes the
                // cast throw, and that exception is dropped.
                try {
                    ((ListView) parent).performItemClick(v, position, 0);
                } catch (Exception e) {
                    e.toString();
                }
            }
        });

        // If anything here throws, such as a null URL, the download icon keeps whatever state the
        // recycled row had.
        try {
            String root = context.getString(R.string.folder_name);
            // Spaces become %20, then all h, t, colon, slash, plus and comma characters are
            // stripped; "a b/c,d" gives "a%20b/c,d" and then "a%20bcd".
            String fileName = naatDetailList.get(position).getUrl().replaceAll(" ", "%20").replaceAll("[htt://+/,]", "");

            // Looks for the file directly inside external storage root / folder_name.
            File file = new File(Environment.getExternalStorageDirectory() + "/" + root, fileName);

            if (file.exists()) {
                holder.download.setImageResource(R.drawable.downloaded);
                // Red marks a downloaded file here; the else branch resets to white so recycled
                // rows do not keep red.
                holder.download.setColorFilter(ContextCompat.getColor(context, R.color.red));


            } else {
                holder.download.setImageResource(R.drawable.download);
                holder.download.setColorFilter(ContextCompat.getColor(context, R.color.white));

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
