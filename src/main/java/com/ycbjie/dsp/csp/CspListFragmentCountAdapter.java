/*
 * Supplies the episode rows for whichever sub-type DspCC.curTypeSS selects. Each row is labelled
 * with its one-based number and turns orange once CspListFragment has stored a value under that
 * episode's local-data key; otherwise it stays white. Its count and keys change whenever curTypeSS
 * changes, so the fragment calls notifyDataSetChanged after updating it.
 */
package com.ycbjie.dsp.csp;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.ycbjie.dsp.DspCC;
import com.ycbjie.dsp.R;
import com.ycbjie.dsp.list.TestListActivity;

import java.util.List;

public class CspListFragmentCountAdapter extends ArrayAdapter {

    private int resourceId;

    public CspListFragmentCountAdapter(Context context, int textViewResourceId,
            List<Integer> objects) {
        // The objects list is not passed to the superclass; row count and content come from DspCC
        // instead.
        super(context, textViewResourceId);
        resourceId = textViewResourceId;
    }

    @Override
    public int getCount() {
        // Parses the selected sub-type's count string, so "12" gives twelve rows; curTypeSS must
        // index into that array.
        return Integer.parseInt(DspCC.getCspSubTypeCountList()[DspCC.curTypeSS]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;
        // Inflates a row only when none can be recycled, caching its TextView in the tag so
        // recycled rows skip findViewById.
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            holder = new ViewHolder();
            holder.name = view.findViewById(R.id.csp_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Labels are one-based: position 0 becomes "第1集".
        holder.name.setText("第" + (position + 1) + "集");
        String key = "csp_" + DspCC.resType() + "_" + DspCC.resTypes() + "_" + DspCC.resTypess(DspCC.curTypeSS) + "_" + position;
        // An empty stored value counts as not yet watched.
        if (DWUtil.readLocalData(TestListActivity.activity, key).equals(""))
            holder.name.setTextColor(Color.rgb(255, 255, 255)); //设置字体白色 255 255 255
        else
            holder.name.setTextColor(Color.rgb(255, 165, 0)); //设置字体橘色 255 165 0
        return view;
    }

    class ViewHolder {
        TextView name;
    }
}
