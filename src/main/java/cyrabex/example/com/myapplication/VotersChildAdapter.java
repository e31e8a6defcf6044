/*
 * Binds voter records to list rows in the same way as VotersAdapter, except that every row is
 * drawn in dark red whatever its status, and no influence field is looked up or filled. getView
 * inflates a row only when none is recycled, caches the child views in a ViewHolder tag, writes
 * the record at the position into them, and starts a DownloadImageTask for the record's image. The
 * task marks the image view with itself, so a result that arrives after the row is rebound is
 * dropped.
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

public class VotersChildAdapter extends ArrayAdapter<VotersList> {
    Context context;
    int Resource;
    /**
     * This is the same list object the superclass holds, so the positions passed to getView index
     * into it directly.
     */
    ArrayList<VotersList> ArrayListVoters;
    /**
     * Created once in the constructor and used for each row that has to be inflated.
     */
    LayoutInflater layoutInflater;

    public VotersChildAdapter(Context applicationContext, int listitem, ArrayList<VotersList> voterList) {
        super(applicationContext, listitem, voterList);
        this.ArrayListVoters = voterList;
        this.Resource = listitem;
        this.context = applicationContext;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        // Reuse recycled view if we can.
        if(rowView==null)
        {
            rowView = layoutInflater.inflate(Resource, null);
            // Lookups happen once per inflated row; a recycled row brings its holder back through
            // the tag.
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.voter_id = (TextView) rowView.findViewById(R.id.voterid);
            viewHolder.name = (TextView) rowView.findViewById(R.id.voterName);
            viewHolder.gender = (TextView) rowView.findViewById(R.id.votergender);
            viewHolder.age = (TextView) rowView.findViewById(R.id.voterage);
            viewHolder.house_no = (TextView) rowView.findViewById(R.id.voterhouseno);
            viewHolder.voterimage = (ImageView) rowView.findViewById(R.id.voter_sl_no);
            viewHolder.voterarea = (TextView) rowView.findViewById(R.id.area);
            viewHolder.voterStatus = (TextView) rowView.findViewById(R.id.astatus);

            rowView.setTag(viewHolder);
        }

        // Safe to cast because every row this adapter inflates is tagged with a ViewHolder before
        // it is returned.
        ViewHolder holder = (ViewHolder) rowView.getTag();

        // No status check is made here, so every record uses the same red for id, name, gender,
        // age and house number.
        holder.voter_id.setText(ArrayListVoters.get(position).getVoter_id());
        holder.voter_id.setTextColor(Color.parseColor("#9b2001"));

        holder.name.setText(ArrayListVoters.get(position).getName());
        holder.name.setTextColor(Color.parseColor("#9b2001"));

        holder.gender.setText(ArrayListVoters.get(position).getGender());
        holder.gender.setTextColor(Color.parseColor("#9b2001"));

        holder.age.setText(ArrayListVoters.get(position).getAge());
        holder.age.setTextColor(Color.parseColor("#9b2001"));

        holder.house_no.setText(ArrayListVoters.get(position).getHouse_no());
        holder.house_no.setTextColor(Color.parseColor("#9b2001"));

        // Area and status get no color call, so they keep the layout's text color.
        holder.voterarea.setText(ArrayListVoters.get(position).getArea());

        holder.voterStatus.setText(ArrayListVoters.get(position).getStatus());

        // Replaces the previous record's bitmap on a recycled row until the download for this
        // record finishes.
        holder.voterimage.setImageResource(R.drawable.background);
        // A download starts on every bind, and fetched bitmaps are not kept, so scrolling back
        // downloads again.
        new DownloadImageTask(holder.voterimage).execute(ArrayListVoters.get(position).getImage());

        return rowView;
    }

    /**
     * Fetches one bitmap off the UI thread. The result is null on any URL, network or decode
     * failure, and then the placeholder stays.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
            // The view remembers its latest task, so an older one for a recycled row sets nothing.
            bmImage.setTag(this);
        }

        /**
         * Only the first URL from execute is read, and try-with-resources closes the stream on
         * both success and failure.
         */
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon = null;


            try (InputStream in = new java.net.URL(urldisplay).openStream()) {
                mIcon = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // Logs any exception, from a malformed URL to a failed read, and returns null.
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return mIcon;
        }

        /**
         * Runs on the UI thread. A bitmap is set only if it is non-null and the view's tag still
         * points to this task, not to a newer one.
         */
        protected void onPostExecute(Bitmap result) {
            if (result != null && bmImage.getTag() == this) {
                bmImage.setImageBitmap(result);
            }
        }
    }

    /**
     * Made once per inflated row and attached as its tag, so each bind avoids repeated
     * findViewById calls.
     */
    static class ViewHolder {
        public TextView voter_id;
        public TextView voterarea;
        public TextView name;
        public TextView gender;
        public TextView age;
        public String status;
        public TextView voterStatus;
        public TextView house_no;
        public ImageView voterimage;
    }

}
