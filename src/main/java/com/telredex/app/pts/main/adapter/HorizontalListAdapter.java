/*
 * Binds names from a fixed array in this class into rows of adapter_horizontal_layout, with the
 * launcher icon drawn as each name's background. getCount returns 1, so only position 0 is bound
 * and only the first name is read. getItem and getItemId return the constant 1 for any position.
 * Inflated rows keep a ViewHolder in their tag so a recycled view is reused without a new lookup.
 */
package com.telredex.app.pts.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telredex.app.pts.a.R;

public class HorizontalListAdapter extends BaseAdapter {
    Context mContext;
    LayoutInflater inflater;

    public HorizontalListAdapter(Context context){
        mContext = context;
        inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Fixed name list; with a count of 1, only index 0 is read.
     */
    private String[] listview_names ={"India","Bangladesh","China","Indonesia","Finland", "England","Iceland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland","Ireland"};



    @Override
    public int getCount() {
        // The list shows a single row.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // A new row is inflated and its name view looked up only when no recycled view is passed
        // in.
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_horizontal_layout, parent, false);

            viewHolder.txtCrewName = (TextView) convertView.findViewById(R.id.listview_names);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }

        // Set the reuslts to textviews
        viewHolder.txtCrewName.setText(listview_names[position]);
        // Set on each bind, so a recycled row gets the same background again.
        viewHolder.txtCrewName.setBackgroundResource(R.drawable.ic_launcher);

        return convertView;
    }


    /**
     * Caches the name TextView of one inflated row.
     */
    public class ViewHolder{
        TextView txtCrewName;

        ImageView imgCrewMember;


    }

}
