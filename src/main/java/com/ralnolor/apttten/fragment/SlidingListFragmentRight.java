/*
 * Fills the right sliding panel layout with thirty placeholder text rows through the platform
 * ListFragment, and keeps the fragment instance when the activity is re-created.
 */
package com.ralnolor.apttten.fragment;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnolor.apttten.R;

public class SlidingListFragmentRight extends ListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With the instance retained, a configuration change such as rotation keeps this fragment
        // object and only creates its view again.
        setRetainInstance(true);
        return inflater.inflate(R.layout.sliding_fragment_layout_right, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListAdapter(new MyListAdapter());
    }

    /**
     * Serves a fixed 30 rows with no backing data: getItem returns null and every id is 0.
     */
    private class MyListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return 30;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused or a new one is inflated; the casts assume the row layout's
            // root is a TextView, and row 7 reads "My custom element #7".
            TextView txt_name = (TextView) convertView;

            if (txt_name == null)
            {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                txt_name = (TextView) inflater.inflate(R.layout.list_view_item, parent, false);
            }

            txt_name.setText("My custom element #" + position);

            return txt_name;
        }
    }
}
