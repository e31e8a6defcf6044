/*
 * Binds each ImpVote entry to a row of plain text. getView inflates a row only when no recycled
 * one is given, caches its seven TextViews in a ViewHolder kept as the row's tag, then writes the
 * entry's fields into them. No colors or images are applied, so the only per-row state is the
 * text, and all of it is rewritten on each call.
 */
package cyrabex.example.com.myapplication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ImpVoterAdapter extends ArrayAdapter<ImpVote> {
    /**
     * The list shared with the superclass; getView reads the entry for each position from it.
     */
    ArrayList<ImpVote> ArrayListVoters;
    int Resource;
    Context context;
    LayoutInflater layoutInflater;


    public ImpVoterAdapter(Context context, int resource, ArrayList<ImpVote> objects) {

        super(context, resource, objects);
        this.ArrayListVoters = objects;
        this.Resource = resource;
        this.context = context;

        layoutInflater = (LayoutInflater)context. getSystemService(Context. LAYOUT_INFLATER_SERVICE);
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {



        ViewHolder holder;

        // Inflation and the findViewById lookups happen only for new rows; recycled rows reuse the
        // cached holder.
        if (convertView == null){
            convertView = layoutInflater.inflate(Resource,null);
            holder = new ViewHolder();

            holder.name = (TextView)convertView.findViewById(R.id.textView3);
            holder.mobile = (TextView)convertView.findViewById(R.id.textView23);
            holder.voterid = (TextView)convertView.findViewById(R.id.textView24);
            holder.email = (TextView)convertView.findViewById(R.id.textView25);
            holder.father = (TextView)convertView.findViewById(R.id.voterhouseno);
            holder.count = (TextView)convertView.findViewById(R.id.area);
            holder.parentid = (TextView)convertView.findViewById(R.id.astatus);

            convertView.setTag(holder);
        }
        else {
            holder =(ViewHolder)convertView.getTag();
        }


        // Every field is set on every call, which keeps recycled rows from showing stale text; a
        // null getter result shows as an empty field.
        holder.name.setText(ArrayListVoters.get(position).getName());
        holder.mobile.setText(ArrayListVoters.get(position).getMobile());
        holder.email.setText(ArrayListVoters.get(position).getEmail());
        holder.voterid.setText(ArrayListVoters.get(position).getVoterId());
        holder.father.setText(ArrayListVoters.get(position).getFather());
        holder.count.setText(ArrayListVoters.get(position).getCount());
        holder.parentid.setText(ArrayListVoters.get(position).getParentId());


        return convertView;

    }

    static class ViewHolder{
        public TextView name,mobile, email,voterid, father, count, parentid;

    }
}
