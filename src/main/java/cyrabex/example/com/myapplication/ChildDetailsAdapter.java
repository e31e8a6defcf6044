/*
 * Binds a list of ChildDetailsList items to list rows, showing each item's voter id and name in
 * two text views. Each row is inflated once from the layout passed to the constructor and then
 * reused, with a ViewHolder kept in the row's tag so the view lookups happen only at inflation.
 */
package cyrabex.example.com.myapplication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

class ChildDetailsAdapter extends ArrayAdapter<ChildDetailsList> {

    Context context;
    LayoutInflater layoutInflater;
    /**
     * This is the same list handed to the superclass, so the positions passed to getView index the
     * items the adapter counts.
     */
    ArrayList<ChildDetailsList> ArrayListVoters;
    int Resource;




    public ChildDetailsAdapter (Context context, int listitem, ArrayList<ChildDetailsList> ArrayListVoters) {

        super(context, listitem, ArrayListVoters);
        this.ArrayListVoters=ArrayListVoters;
        this.Resource=listitem;
        this.context=context;
        layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means there is no recycled row to reuse. Otherwise the tag set below
        // must hold a ViewHolder, or the cast fails.
        if (convertView == null) {
            convertView = layoutInflater.inflate(Resource, null);

            holder = new ViewHolder();
            holder.voter_id=(TextView)convertView.findViewById(R.id.textView31);
            holder.name=(TextView)convertView.findViewById(R.id.textView32);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.voter_id.setText(ArrayListVoters.get(position).getVoter_id());
        holder.name.setText((ArrayListVoters.get(position).getName()));

        return convertView;
    }



    static class ViewHolder {
        public TextView voter_id;
        public TextView name;



    }

}
