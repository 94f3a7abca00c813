// Stand-in for TableFixHeaders' BaseTableAdapter (library not served): a TableAdapter whose cells are all of one view type.
package com.celerysoft.tablefixheaders.adapter;

public abstract class BaseTableAdapter implements TableAdapter {
    @Override
    public int getItemViewType(int row, int column) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }
}
