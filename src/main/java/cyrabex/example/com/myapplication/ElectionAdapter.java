/*
 * Turns ElectionList items into list rows showing voter id, name, part number, serial number,
 * father-or-husband name, the voted flag, status, single influence and a photo loaded from the
 * item's image URL. Rows are inflated once and reused through a ViewHolder kept in the row's tag.
 * Each getView call colors the text by the voted flag, resets the photo to a placeholder, and
 * starts a DownloadImageTask. That task fetches the bitmap off the main thread and applies it only
 * if the ImageView still belongs to it.
 */
package cyrabex.example.com.myapplication;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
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

public class ElectionAdapter extends ArrayAdapter<ElectionList> {

    Context context;
    LayoutInflater layoutInflater;
    ArrayList<ElectionList> ArrayListVoters;
    int Resource;


    public ElectionAdapter(Context context, int listitem, ArrayList<ElectionList> ArrayListVoters) {
        super(context, listitem, ArrayListVoters);
        this.ArrayListVoters=ArrayListVoters;
        this.Resource=listitem;
        this.context=context;
        layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows look up all their views once and recycled rows reuse the holder. Because of
        // this, every field below is set again on each call to replace the previous item's data.
        if (convertView == null) {
            convertView =layoutInflater.inflate(Resource,null);
            holder = new ViewHolder();
            holder.voterId = (TextView)convertView.findViewById(R.id.election_voterId);
            holder.voterName = (TextView)convertView.findViewById(R.id.election_voterName);
            holder.voted = (TextView)convertView.findViewById(R.id.election_voted);
            holder.partNo = (TextView)convertView.findViewById(R.id.election_boothNo);
            holder.voterimage = (ImageView)convertView.findViewById(R.id.voter_sl_no);
            holder.slNo = (TextView)convertView.findViewById(R.id.election_slNo);
            holder.fhName = (TextView)convertView.findViewById(R.id.election_fhName);
            holder.singleInfluence = (TextView)convertView.findViewById(R.id.singleInfluence);
            holder.voterStatus = (TextView)convertView.findViewById(R.id.astatus);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The voted value must be non-null because equals is called on it. Example: voted "0" sets
        // five fields to the first color, and any other value, such as "1", sets them to the
        // alternate color. The last three fields keep whatever color they already had in both
        // branches.
        if(ArrayListVoters.get(position).getVoted().equals("0"))
        {
            holder.voterId.setText(ArrayListVoters.get(position).getVoterId());
            holder.voterId.setTextColor(Color.parseColor("#9b2001"));
            holder.voterName.setText(ArrayListVoters.get(position).getName());
            holder.voterName.setTextColor(Color.parseColor("#9b2001"));
            holder.partNo.setText(ArrayListVoters.get(position).getPartNo());
            holder.partNo.setTextColor(Color.parseColor("#9b2001"));
            holder.slNo.setText(ArrayListVoters.get(position).getSlNo());
            holder.slNo.setTextColor(Color.parseColor("#9b2001"));
            holder.fhName.setText(ArrayListVoters.get(position).getFatherOrHusband());
            holder.fhName.setTextColor(Color.parseColor("#9b2001"));
            holder.voted.setText(ArrayListVoters.get(position).getVoted());
            holder.voterStatus.setText(ArrayListVoters.get(position).getVoterStatus());
            holder.singleInfluence.setText(ArrayListVoters.get(position).getSingleInfluence());

            // The placeholder is set before the download starts, so a recycled row does not show
            // the previous voter's photo while the new one loads.
            holder.voterimage.setImageResource(R.drawable.background);
            // A task starts on every getView call, even when a row is bound again to the same item
            // while scrolling. The constructor tags the ImageView, so only the newest task's
            // bitmap is applied.
            new DownloadImageTask(holder.voterimage).execute(ArrayListVoters.get(position).getImage());

        }
        else

        {
            holder.voterId.setText(ArrayListVoters.get(position).getVoterId());
            holder.voterId.setTextColor(Color.parseColor("#000000"));
            holder.voterName.setText(ArrayListVoters.get(position).getName());
            holder.voterName.setTextColor(Color.parseColor("#000000"));
            holder.partNo.setText(ArrayListVoters.get(position).getPartNo());
            holder.partNo.setTextColor(Color.parseColor("#000000"));
            holder.slNo.setText(ArrayListVoters.get(position).getSlNo());
            holder.slNo.setTextColor(Color.parseColor("#000000"));
            holder.fhName.setText(ArrayListVoters.get(position).getFatherOrHusband());
            holder.fhName.setTextColor(Color.parseColor("#000000"));
            holder.voted.setText(ArrayListVoters.get(position).getVoted());
            holder.voterStatus.setText(ArrayListVoters.get(position).getVoterStatus());
            holder.singleInfluence.setText(ArrayListVoters.get(position).getSingleInfluence());

            holder.voterimage.setImageResource(R.drawable.background);
            new DownloadImageTask(holder.voterimage).execute(ArrayListVoters.get(position).getImage());

        }
     return convertView;
    }

    /**
     * Caches one row's views so rebinding does not repeat the findViewById calls.
     */
    static class ViewHolder {
        public TextView slNo;
        public String status;
        public TextView voterId;
        public TextView voted;
        public TextView voterName;
        public TextView partNo;
        public TextView fhName;
        public TextView house_no;
        public TextView singleInfluence;
        public TextView voterStatus;
        public ImageView voterimage;

    }
    /**
     * Fetches one image URL in the background and applies the decoded bitmap on the main thread in
     * onPostExecute.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
            // The view remembers its latest task, so an older one for a recycled row sets nothing.
            bmImage.setTag(this);
        }

        protected Bitmap doInBackground(String... urls) {
            // Only the first URL is used. Any failure while opening or decoding is logged and
            // leaves the result null, and try-with-resources closes the stream in every case.
            String urldisplay = urls[0];
            Bitmap mIcon = null;
            try (InputStream in = new URL(urldisplay).openStream()) {
                // decodeStream returns null when the data cannot be decoded as an image, and
                // onPostExecute treats that the same as a failed download.
                mIcon = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return mIcon;
        }

        protected void onPostExecute(Bitmap result) {
            // A null result keeps the placeholder. The tag comparison drops bitmaps from tasks
            // that a later getView call has replaced on this view.
            if (result != null && bmImage.getTag() == this) {
                bmImage.setImageBitmap(result);
            }
        }
    }
}
