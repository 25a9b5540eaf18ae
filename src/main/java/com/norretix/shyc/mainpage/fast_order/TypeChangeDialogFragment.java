/*
 * Shows a list of strings in a dialog and, when a row is tapped, passes that row's position to a
 * listener and closes. newInstance puts the listener and list into fields and a copy of the list
 * into the arguments. onCreateView builds the list from the field, or from the arguments when the
 * field is empty. Only the list can come back from the arguments; the listener is never stored
 * there.
 */
package com.norretix.shyc.mainpage.fast_order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norretix.shyc.R;
import com.norretix.shyc.adapter.mainpage.fastorder.TypeChangeAdapter;
import com.norretix.shyc.base.BaseDialogFragment;
import com.norretix.shyc.base.MainApplication;
import com.norretix.shyc.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TypeChangeDialogFragment extends BaseDialogFragment{
    public static final String TAG = "TypeChangeDialogFragment";
    /**
     * Key shared by newInstance, which writes the list copy, and onCreateView, which reads it
     * back.
     */
    private static final String ARG_TYPES = "types";
    private OnItemClickListener onItemClickListener;
    private List<String> types;
    private long date;

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The Bundle holds a copy of the list; the listener is held only in a field of this instance.
     */
    public static TypeChangeDialogFragment newInstance(OnItemClickListener onItemClickListener,List<String> list){
        Bundle args = new Bundle();
        TypeChangeDialogFragment fragment= new TypeChangeDialogFragment();
        fragment.setOnItemClickListener(onItemClickListener);
        fragment.setTypes(list);
        // A null list is stored as null rather than as an empty list, so onCreateView then hands
        // null on to the adapter.
        args.putStringArrayList(ARG_TYPES, list == null ? null : new ArrayList<String>(list));
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // No parent is given, so the root layout params from the XML are not applied here; the
        // returned view is hosted by the dialog.
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.type_choose_dialog_fragment, null);
        ListView list_view = (ListView) view.findViewById(R.id.list_view);
        // The field set by newInstance wins. The argument copy is read only when the field is
        // null, as on a fragment rebuilt by the system, which restores arguments but leaves fields
        // at their defaults, the listener included.
        if (types == null && getArguments() != null) {
            types = getArguments().getStringArrayList(ARG_TYPES);
        }
        TypeChangeAdapter dateChangeAdapter = new TypeChangeAdapter(types);
        list_view.setAdapter(dateChangeAdapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The listener, if still set, gets the tapped row position before the dismiss, so
                // every pick ends the dialog after at most one callback.
                if (onItemClickListener != null) {
                    onItemClickListener.click(i);
                }
                TypeChangeDialogFragment.this.dismiss();
            }
        });
        return view;
    }
}
