/*
 * Shows LatestVoterBankList entries as list rows with a photo. getView reuses a recycled row
 * through its ViewHolder, fills ten views from the entry, chooses a text color from the voter
 * status and starts a DownloadImageTask for the picture. The row's tag holds the ViewHolder, while
 * the ImageView's tag holds the latest download task for that view, and only that task may set the
 * bitmap. The list passed in is the one the ArrayAdapter superclass reads, so getView positions
 * index into it directly.
 */
package cyrabex.example.com.myapplication;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class LatestVoterBankAdapter extends ArrayAdapter<LatestVoterBankList> {
    /**
     * The same list the superclass holds; positions given to getView must be below its size.
     */
    ArrayList<LatestVoterBankList> voterBankLists;
    /**
     * Row layout; it must hold every id looked up below, or the matching holder field stays null.
     */
    int Resource;
    Context context;
    LayoutInflater layoutInflater;

    public LatestVoterBankAdapter(Context context, int resource, ArrayList<LatestVoterBankList> voterBankList) {
        super(context, resource, voterBankList);
        this.voterBankLists = voterBankList;
        this.Resource = resource;
        this.context = context;
        layoutInflater = (LayoutInflater)context. getSystemService(Context. LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A view is always returned, because a null convertView is replaced by a freshly inflated row
     * first.
     */
    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // No recycled row, so one is inflated and its child views are cached once in a new holder
        // stored as the row's tag.
        if (convertView == null){
            convertView = layoutInflater.inflate(Resource,null);
            holder = new ViewHolder();

            holder.voter_id = (TextView)convertView.findViewById(R.id.txt_latest_voterBank_voterId);
            holder.name = (TextView)convertView.findViewById(R.id.txt_latest_voterBank_voterName);
            holder.booth_no = (TextView)convertView.findViewById(R.id.txt_latest_voterBank_boothNo);
            holder.sl_no = (TextView) convertView.findViewById(R.id.txt_latest_voterBank_slNo);
            holder.fhName =(TextView) convertView.findViewById(R.id.txt_latest_voterBank_fhName);
            holder.voterimage = (ImageView)convertView.findViewById(R.id.latest_image_voterBank);
            holder.voterarea =(TextView) convertView.findViewById(R.id.txt_latest_voterBank_area);
            holder.voterStatus = (TextView) convertView.findViewById(R.id.txt_latest_voterBank_status);
            holder.singleInfluence = (TextView) convertView.findViewById(R.id.txt_latest_voterBank_singleInfluence);
            holder.address = (TextView) convertView.findViewById(R.id.txt_latest_voterBank_address);

            convertView.setTag(holder);
        }
        else {
            // A recycled row hands back its cached holder; every text field is written again
            // below, so nothing from the earlier entry stays.
            holder =(ViewHolder)convertView.getTag();
        }

        // Voter status "0" colors id, name, booth, serial number, house number and address with a
        // separate color; any other value, such as "1", uses black. getVoter_status must not
        // return null, or equals throws.
        if(voterBankLists.get(position).getVoter_status().equals("0")){

            holder.voter_id.setText(voterBankLists.get(position).getVoter_id());
            holder.voter_id.setTextColor(Color.parseColor("#9b2001"));
            holder.name.setText(voterBankLists.get(position).getName());
            holder.name.setTextColor(Color.parseColor("#9b2001"));
            // The booth_no view is filled from getPart_no and the fhName view from getHouse_no;
            // the holder names and getters differ, so a change to either side must keep this
            // pairing.
            holder.booth_no.setText(voterBankLists.get(position).getPart_no());
            holder.booth_no.setTextColor(Color.parseColor("#9b2001"));
            holder.sl_no.setText(voterBankLists.get(position).getSl_no());
            holder.sl_no.setTextColor(Color.parseColor("#9b2001"));
            holder.fhName.setText(voterBankLists.get(position).getHouse_no());
            holder.fhName.setTextColor(Color.parseColor("#9b2001"));
            holder.voterarea.setText(voterBankLists.get(position).getArea());
            holder.voterStatus.setText(voterBankLists.get(position).getVoter_status());
            // Area, status and single-influence text get no color in either branch, so they keep
            // the color given by the layout.
            holder.singleInfluence.setText(voterBankLists.get(position).getSingleInfluence());
            holder.address.setText(voterBankLists.get(position).getAddress());
            holder.address.setTextColor(Color.parseColor("#9b2001"));
            // The placeholder goes in first, so a recycled row does not show the previous voter's
            // picture while the new one downloads.
            holder.voterimage.setImageResource(R.drawable.background);
            // Each call starts its own download, even when the same row is shown again after
            // scrolling.
            new DownloadImageTask(holder.voterimage).execute(voterBankLists.get(position).getImage());
        }

        else{
            // Mirrors the branch above field for field; only the text color is black.
            holder.voter_id.setText(voterBankLists.get(position).getVoter_id());
            holder.voter_id.setTextColor(Color.parseColor("#000000"));
            holder.name.setText(voterBankLists.get(position).getName());
            holder.name.setTextColor(Color.parseColor("#000000"));
            holder.booth_no.setText(voterBankLists.get(position).getPart_no());
            holder.booth_no.setTextColor(Color.parseColor("#000000"));
            holder.sl_no.setText(voterBankLists.get(position).getSl_no());
            holder.sl_no.setTextColor(Color.parseColor("#000000"));
            holder.fhName.setText(voterBankLists.get(position).getHouse_no());
            holder.fhName.setTextColor(Color.parseColor("#000000"));
            holder.voterarea.setText(voterBankLists.get(position).getArea());
            holder.voterStatus.setText(voterBankLists.get(position).getVoter_status());
            holder.singleInfluence.setText(voterBankLists.get(position).getSingleInfluence());
            holder.address.setText(voterBankLists.get(position).getAddress());
            holder.address.setTextColor(Color.parseColor("#000000"));
            holder.voterimage.setImageResource(R.drawable.background);
            new DownloadImageTask(holder.voterimage).execute(voterBankLists.get(position).getImage());
        }
        return convertView;
    }

    /**
     * Caches one row's child views; kept as the row's tag and read back on recycling.
     */
    static class ViewHolder{
        public TextView voter_id,name,booth_no,sl_no,voterarea, fhName,voterStatus,singleInfluence,address;
        public ImageView voterimage;
        public String status;
    }

    /**
     * Downloads one bitmap from a URL on a background thread and passes it to its ImageView on the
     * main thread.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;
        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
            // The view remembers its latest task, so an older one for a recycled row sets nothing.
            bmImage.setTag(this);
        }

        /**
         * Only the first URL argument is used. Any exception, such as a bad URL or a dropped
         * connection, is logged and leaves the result null; decodeStream also returns null for
         * data it cannot decode.
         */
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon = null;
            try (InputStream in = new URL(urldisplay).openStream()) {
                mIcon = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return mIcon;
        }

        /**
         * Runs on the main thread; a null result leaves the placeholder showing.
         */
        protected void onPostExecute(Bitmap result)  {
            if (result != null && bmImage.getTag() == this) {
                bmImage.setImageBitmap(result);
            }
        }

    }
}
