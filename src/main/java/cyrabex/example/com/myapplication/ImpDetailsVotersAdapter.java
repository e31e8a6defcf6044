/*
 * Turns each ImpVotersList entry into one list row. getView reuses a recycled row through its
 * ViewHolder, fills the text fields from the entry, picks a text color from the entry's status,
 * and starts a DownloadImageTask that fetches the voter's picture off the main thread. The row's
 * tag holds the ViewHolder, while the ImageView's own tag marks which download may still write to
 * it. The list given to the constructor is the same one the ArrayAdapter superclass reads, so
 * positions passed to getView index straight into it.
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

public class ImpDetailsVotersAdapter extends ArrayAdapter<ImpVotersList> {
    /**
     * The same list the superclass holds; getView reads entries from it by position, so a position
     * must stay below its size.
     */
    ArrayList<ImpVotersList> ArrayListVoters;
    /**
     * Layout inflated for every new row; it must contain every id looked up in getView, or the
     * matching holder field stays null.
     */
    int Resource;
    Context context;
    LayoutInflater layoutInflater;

    public ImpDetailsVotersAdapter(Context context, int resource, ArrayList<ImpVotersList> voterList) {
        super(context, resource, voterList);
        this.ArrayListVoters = voterList;
        this.Resource = resource;
        this.context = context;
        // Fetched once here so getView does not look up the service for every row.
        layoutInflater = (LayoutInflater)context. getSystemService(Context. LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is on hand, so one is inflated and its child
        // views are cached in a new holder; findViewById then runs once per row instead of on
        // every scroll.
        if (convertView == null){
            // Inflated without a parent, so the root's layout parameters from the XML are not
            // applied against the list.
            convertView = layoutInflater.inflate(Resource,null);
            holder = new ViewHolder();

            holder.voter_id = (TextView)convertView.findViewById(R.id.voterid);
            holder.name = (TextView)convertView.findViewById(R.id.voterName);
            holder.gender = (TextView)convertView.findViewById(R.id.votergender);
            holder.age = (TextView) convertView.findViewById(R.id.voterage);
            holder.house_no =(TextView) convertView.findViewById(R.id.voterhouseno);
            holder.voterimage = (ImageView)convertView.findViewById(R.id.voter_sl_no);
            holder.voterarea =(TextView) convertView.findViewById(R.id.area);
            holder.voterStatus = (TextView) convertView.findViewById(R.id.astatus);

            convertView.setTag(holder);
        }
        else {
            // A recycled row already carries the holder set when it was inflated; every text field
            // below is written again, so no text from the previous voter remains.
            holder =(ViewHolder)convertView.getTag();
        }

        // Status "0" draws id, name, gender, age and house number in a separate color; any other
        // value, for example "1", takes the black branch. getStatus must not return null here, or
        // equals throws.
        if(ArrayListVoters.get(position).getStatus().equals("0")){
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
            holder.voterarea.setText(ArrayListVoters.get(position).getArea());
            holder.voterStatus.setText(ArrayListVoters.get(position).getStatus());
            // The placeholder goes in before the download starts, so a recycled row does not keep
            // showing the previous voter's picture while the new one loads.
            holder.voterimage.setImageResource(R.drawable.background);
            // Every call to getView starts a new download, even for a row only scrolled back into
            // view.
            new DownloadImageTask(holder.voterimage).execute(ArrayListVoters.get(position).getImage());
        }

        else{
            // Same fields as the branch above, with only the text color changed; area and status
            // text get no color in either branch and keep the layout's own.
            holder.voter_id.setText(ArrayListVoters.get(position).getVoter_id());
            holder.voter_id.setTextColor(Color.parseColor("#000000"));
            holder.name.setText(ArrayListVoters.get(position).getName());
            holder.name.setTextColor(Color.parseColor("#000000"));
            holder.gender.setText(ArrayListVoters.get(position).getGender());
            holder.gender.setTextColor(Color.parseColor("#000000"));
            holder.age.setText(ArrayListVoters.get(position).getAge());
            holder.age.setTextColor(Color.parseColor("#000000"));
            holder.house_no.setText(ArrayListVoters.get(position).getHouse_no());
            holder.house_no.setTextColor(Color.parseColor("#000000"));
            holder.voterarea.setText(ArrayListVoters.get(position).getArea());
            holder.voterStatus.setText(ArrayListVoters.get(position).getStatus());
            holder.voterimage.setImageResource(R.drawable.background);
            new DownloadImageTask(holder.voterimage).execute(ArrayListVoters.get(position).getImage());
        }

        return convertView;
    }

    /**
     * Caches a row's child views; it is stored as the row's tag and read back when the row is
     * recycled.
     */
    static class ViewHolder{
        public TextView voter_id,name,gender,age,voterarea, house_no,voterStatus;
        public ImageView voterimage;
        public String status;
    }
    /**
     * Fetches one bitmap from a URL on a background thread and hands it to its ImageView on the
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
         * Only the first URL argument is read. Any failure, from a malformed URL to a broken
         * stream, is logged and gives null; decodeStream also gives null for data it cannot
         * decode.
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
         * Runs on the main thread; a null result leaves the placeholder image as it was.
         */
        protected void onPostExecute(Bitmap result)  {
            if (result != null && bmImage.getTag() == this) {
                bmImage.setImageBitmap(result);
            }
        }

    }

}
