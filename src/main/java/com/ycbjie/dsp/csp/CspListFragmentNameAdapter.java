/*
 * Supplies one row per sub-type name in DspCC.getCspSubTypeNameList(). Each name turns orange once
 * CspListFragment has stored a value under that sub-type's local-data key; otherwise it stays
 * white. A red point is shown only on the row whose position equals DspCC.curTypeSS. The fragment
 * refreshes this adapter after a tap to update both.
 */
package com.ycbjie.dsp.csp;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.ycbjie.dsp.DspCC;
import com.ycbjie.dsp.R;
import com.ycbjie.dsp.list.TestListActivity;

import java.util.List;

public class CspListFragmentNameAdapter extends ArrayAdapter {

    private int resourceId;

    public CspListFragmentNameAdapter(Context context, int textViewResourceId,
            List<Integer> objects) {
        // The objects list is not forwarded; getCount and getView read DspCC directly.
        super(context, textViewResourceId);
        resourceId = textViewResourceId;
    }

    @Override
    public int getCount() {
        // Sized from the same array getView indexes, keeping every position in range.
        return DspCC.getCspSubTypeNameList().length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;
        // Caches both the name text and the red-point image in the tag so recycled rows reuse
        // them.
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            holder = new ViewHolder();
            holder.name = view.findViewById(R.id.csp_name);
            holder.redPoint = view.findViewById(R.id.csp_redpoint);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        holder.name.setText(DspCC.getCspSubTypeNameList()[position]);
        // Key without an episode suffix, matching the one the fragment writes when a name is
        // tapped.
        String key = "csp_" + DspCC.resType() + "_" + DspCC.resTypes() + "_" + DspCC.resTypess(position);
        if (DWUtil.readLocalData(TestListActivity.activity, key).equals(""))
            holder.name.setTextColor(Color.rgb(255, 255, 255)); //设置字体白色 255 255 255
        else
            holder.name.setTextColor(Color.rgb(255, 165, 0)); //设置字体橘色 255 165 0

        // Recycled rows must have their visibility reset both ways, or a stale red point would
        // remain on a row that is no longer selected.
        holder.redPoint.setVisibility(DspCC.curTypeSS == position ? View.VISIBLE : View.GONE);
        return view;
    }

    class ViewHolder {
        TextView name;
        ImageView redPoint;
    }
}
