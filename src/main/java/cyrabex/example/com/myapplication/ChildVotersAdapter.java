/*
 * Turns a list of ChildVotersList items into list rows showing voter id, name, gender, age, house
 * number, a status and a single-influence value. Each row is inflated once from the layout
 * resource given to the constructor and then reused, with its view references cached in a
 * ViewHolder stored as the row's tag. The status string sets the text color of the first five
 * fields: "0" gets one color and any other value gets the alternate color.
 */
package cyrabex.example.com.myapplication;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

class ChildVotersAdapter extends ArrayAdapter<ChildVotersList> {

    Context context;
    LayoutInflater layoutInflater;
    ArrayList<ChildVotersList> ArrayListVoters;
    int Resource;




    /**
     * listitem is the layout resource id inflated for every new row. The list is shared with the
     * superclass, so the item count and the items read here stay in step.
     */
    public ChildVotersAdapter(Context context, int listitem, ArrayList<ChildVotersList> ArrayListVoters) {

        super(context, listitem, ArrayListVoters);
        this.ArrayListVoters=ArrayListVoters;
        this.Resource=listitem;
        this.context=context;
        layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Views are found by id only when a row is first inflated. Recycled rows reuse the cached
        // holder, so scrolling does not repeat the lookups.
        if (convertView == null) {
            convertView =layoutInflater.inflate(Resource,null);

            holder = new ViewHolder();
            holder.voter_id=(TextView)convertView.findViewById(R.id.voterid);
            holder.name=(TextView)convertView.findViewById(R.id.voterName);
            holder.gender=(TextView)convertView.findViewById(R.id.votergender);
            holder.age=(TextView)convertView.findViewById(R.id.voterage);
            holder.house_no=(TextView)convertView.findViewById(R.id.voterhouseno);
            holder.voterStatus = (TextView)convertView.findViewById(R.id.astatus);
            holder.singleInfluence = (TextView)convertView.findViewById(R.id.singleInfluence);

            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.voter_id.setText(ArrayListVoters.get(position).getVoter_id());
        holder.name.setText(ArrayListVoters.get(position).getName());
        holder.gender.setText(ArrayListVoters.get(position).getGender());
        holder.age.setText(ArrayListVoters.get(position).getAge());
        holder.house_no.setText(ArrayListVoters.get(position).getHouse_no());
        holder.voterStatus = (TextView)convertView.findViewById(R.id.astatus);
        holder.singleInfluence = (TextView)convertView.findViewById(R.id.singleInfluence);
        // equals is called on the status, so every item needs a non-null status or this line
        // throws. Example: status "0" takes this branch, and status "1" falls to the else branch.
        if(ArrayListVoters.get(position).getStatus().equals("0")) {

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
            holder.voterStatus.setText(ArrayListVoters.get(position).getStatus());
            holder.singleInfluence.setText(ArrayListVoters.get(position).getSingleInfluence());
        }

        else
        {

            // Colors are set in both branches because rows are recycled. A row that last showed a
            // status "0" item would otherwise keep that color when it is reused for an item with
            // another status.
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
            holder.voterStatus.setText(ArrayListVoters.get(position).getStatus());
            holder.singleInfluence.setText(ArrayListVoters.get(position).getSingleInfluence());
        }


        return convertView;
    }



    /**
     * Holds the seven text views of one row so getView can refill a recycled row without searching
     * the view tree again.
     */
    static class ViewHolder {
        public TextView voter_id;
        public TextView name;
        public TextView gender;
        public TextView age;
        public TextView house_no;
        public TextView voterStatus;
        public TextView singleInfluence;






    }

}
