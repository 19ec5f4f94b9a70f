/*
 * Shows two linked lists: the sub-type names from DspCC and, for the selected sub-type, its
 * numbered episodes. Tapping a name stores its index in the shared static DspCC.curTypeSS, writes
 * "1" under a per-sub-type local-data key, and refreshes both adapters. If that sub-type has
 * exactly one episode, it opens CspListFragmentVideoActivity at position 0. Tapping an episode
 * writes "1" under a key that adds the episode index, then opens the video activity at that
 * position. Both adapters read their rows from DspCC and the same keys, so the key formats here
 * must match theirs for visited entries to turn orange.
 */
package com.ycbjie.dsp.csp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.ycbjie.dsp.DspCC;
import com.ycbjie.dsp.FragmentBase;
import com.ycbjie.dsp.R;
import com.ycbjie.dsp.list.TestListActivity;

import java.util.ArrayList;
import java.util.List;

public class CspListFragment extends FragmentBase {

    private Context context;

    CspListFragmentNameAdapter nameListAdapter;
    CspListFragmentCountAdapter countListAdapter;
    /**
     * Handed to the adapter constructors, but each adapter overrides getCount to size itself from
     * DspCC, so adding to these lists does not change what is shown.
     */
    private List<Integer> nameListData = new ArrayList<>();
    private List<Integer> countListData = new ArrayList<>();
    public ListView csp_name_list;
    public ListView csp_count_list;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.csp_list_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because initData calls notifyDataSetChanged on the adapters
        // that initView creates and would hit null fields otherwise.
        initView(view);
        initData();
    }

    protected void initView(View view) {

        csp_name_list = view.findViewById(R.id.csp_name_list);
        nameListAdapter = new CspListFragmentNameAdapter(view.getContext(), R.layout.csp_list_fragment_name_item, nameListData);
        csp_name_list.setAdapter(nameListAdapter);
        csp_name_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int curTypeSSNumber, long id) {
                // Set before refreshing the episode adapter, since its getCount and row keys read
                // curTypeSS and would otherwise show the previous sub-type.
                DspCC.curTypeSS = curTypeSSNumber;
                countListAdapter.notifyDataSetChanged();
                // Same format as CspListFragmentNameAdapter.getView builds for this row, so the
                // stored "1" makes that name render orange on the next refresh.
                String key = "csp_" + DspCC.resType() + "_" + DspCC.resTypes() + "_" + DspCC.resTypess(curTypeSSNumber);
                DWUtil.saveLocalData(TestListActivity.activity, key, "1");

                // The count is stored as a string and parsed. A sub-type whose count is "1" skips
                // episode selection and plays its only episode, index 0, right away.
                if (Integer.parseInt(DspCC.getCspSubTypeCountList()[DspCC.curTypeSS]) == 1)
                {
                    Intent intent = new Intent(getLifecycleActivity(), CspListFragmentVideoActivity.class);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
                // Redraws the names so the red point moves to the tapped row and its text turns
                // orange.
                nameListAdapter.notifyDataSetChanged();
            }
        });

        csp_count_list = view.findViewById(R.id.csp_count_list);
        countListAdapter = new CspListFragmentCountAdapter(view.getContext(), R.layout.csp_list_fragment_count_item, countListData);
        csp_count_list.setAdapter(countListAdapter);
        csp_count_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int curTypeSSCountNumber, long id) {
                // Adds "_" and the zero-based episode index to the sub-type key, matching
                // CspListFragmentCountAdapter; tapping the row labelled "第3集" stores the suffix
                // "_2".
                String key = "csp_" + DspCC.resType() + "_" + DspCC.resTypes() + "_" + DspCC.resTypess(DspCC.curTypeSS) + "_" + curTypeSSCountNumber;
                DWUtil.saveLocalData(TestListActivity.activity, key, "1");
                Intent intent = new Intent(getLifecycleActivity(), CspListFragmentVideoActivity.class);
                intent.putExtra("position", curTypeSSCountNumber);
                startActivity(intent);
                // Recolors the tapped episode orange once its key has been written.
                countListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        nameListAdapter.notifyDataSetChanged();
        countListAdapter.notifyDataSetChanged();
    }
}
