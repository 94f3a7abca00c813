// Stand-in for TableFixHeaders' TableAdapter (library not served): the cells of a table with a fixed header row and first column.
package com.celerysoft.tablefixheaders.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface TableAdapter {
    /** Rows below the header row. */
    int getRowCount();

    /** Columns right of the first column. */
    int getColumnCount();

    /**
     * The cell's view; row -1 is the header row and column -1 the first column. convertView is a view this
     * adapter made before for a cell of the same item view type, or null.
     */
    View getView(int row, int column, View convertView, ViewGroup parent);

    /** In pixels; column -1 is the first column. */
    int getWidth(int column);

    /** In pixels; row -1 is the header row. */
    int getHeight(int row);

    int getItemViewType(int row, int column);

    int getViewTypeCount();
}
