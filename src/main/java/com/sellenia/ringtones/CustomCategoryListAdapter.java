/*
 * Binds a list of ONLINEMP3 items to rows of the list_item layout, showing a 1-based number, the
 * item's title and a "By: " artist line. The row whose index equals myPosition, fixed at
 * construction, gets the resume icon and other rows get toplay. Each bind also builds a file name
 * from the item's URL and checks whether that file exists under the folder_name directory on
 * external storage, choosing the downloaded or download icon. Taps on the download icon are passed
 * back to the hosting ListView as an item click for that row.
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

import com.sellenia.Model.CategoryListResponse.ONLINEMP3;

import java.io.File;
import java.util.ArrayList;

public class CustomCategoryListAdapter extends BaseAdapter {
    ProgressDialog mProgressDialog;
    /**
     * Starts empty and is only read here, where it is compared with each item's space-encoded URL.
     */
    String Downloaded_FileName = "";
    String title = "";
    private ArrayList<ONLINEMP3> naatDetailList;
    private Context context;
    /**
     * Row index drawn with the resume icon; a value outside 0..getCount()-1 marks no row.
     */
    private int myPosition;

    public CustomCategoryListAdapter(Context context, ArrayList<ONLINEMP3> naatDetailList, int myPosition, String title) {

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
        // The position doubles as the id, so ids follow list order, not item identity.
        return position;

    }

    @Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder holder = null;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // A new row caches its child views in a ViewHolder tag, and a recycled row reuses them, so
        // every text and icon below must be set on each call or stale values from another row
        // would show.
        if (convertView == null) {
            // Inflating with a null parent means the row's root layout params are not resolved
            // against the list.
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


        // Position 0 becomes "1.", position 9 becomes "10.".
        String num = String.valueOf(position + 1) + ".";

        holder.txtSuraNum.setText(num);
        int sdk = Build.VERSION.SDK_INT;
        // Only on API 13 (HONEYCOMB_MR2) or lower is the asset font loaded, and it is loaded again
        // on every bind.
        if (sdk <= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/me_quran_volt_newmet.ttf");
            holder.txtSuraName.setTypeface(myTypeface);
            holder.txtTranslatedSuraName.setTypeface(myTypeface);
            holder.txtSuraNum.setTypeface(myTypeface);
        }


        // Prefixing "" turns a null title into the text "null" instead of throwing.
        holder.txtSuraName.setText("" + naatDetailList.get(position).getMp3Title());

        String byLine = "By: " + naatDetailList.get(position).getMp3Artist();

        holder.txtTranslatedSuraName.setText(byLine);

        if (position == myPosition) {

            holder.play.setImageResource(R.drawable.resume);

        } else {

            // Both branches set toplay, so only myPosition changes the play icon.
            if (Downloaded_FileName.equals(naatDetailList.get(position).getMp3Url().replaceAll(" ", "%20"))) {
                holder.play.setImageResource(R.drawable.toplay);

            } else {
                holder.play.setImageResource(R.drawable.toplay);


            }
        }

        // A new listener is set on each bind, replacing the one a recycled row had, so the
        // captured position always matches the row shown.
        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap is reported to the ListView's item click listener with id 0; if the
                // parent is not a ListView the cast throws and the exception is ignored.
                try {
                    ((ListView) parent).performItemClick(v, position, 0);
                } catch (Exception e) {
                    e.toString();
                }
            }
        });

        // Any exception in this block, for example a null URL, skips both branches and leaves the
        // icon a recycled row already had.
        try {
            String root = context.getString(R.string.folder_name);
            // Spaces become %20, then every h, t, colon, slash, plus and comma is removed; "my
            // song/a,b.mp3" becomes "my%20song/a,b.mp3" and then "my%20songab.mp3".
            String fileName = naatDetailList.get(position).getMp3Url().replaceAll(" ", "%20").replaceAll("[htt://+/,]", "");

            File file = new File(Environment.getExternalStorageDirectory() + "/" + root, fileName);

            // Downloaded files get a black tint and others white; both branches set a tint because
            // the view may be recycled.
            if (file.exists()) {
                holder.download.setImageResource(R.drawable.downloaded);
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
