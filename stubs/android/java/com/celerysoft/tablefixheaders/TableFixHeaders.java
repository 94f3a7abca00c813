// Stand-in for TableFixHeaders' TableFixHeaders view (library not served): lays out an adapter's cells with the header row and first column fixed, scrolls by dragging and marks a tapped row selected.
package com.celerysoft.tablefixheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.celerysoft.tablefixheaders.adapter.TableAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out an adapter's cells with the header row and first column fixed, and scrolls by dragging.
 * Unlike the library view, which adds views only for the cells on screen, recycles them as they
 * scroll out and keeps moving after a fling, this stub asks the adapter for a view for every cell
 * in setAdapter and moves only while the finger drags.
 */
public class TableFixHeaders extends ViewGroup {
    private TableAdapter adapter;
    private boolean rowSelectable;
    private final List<Cell> cells = new ArrayList<>();
    private int offsetX;
    private int offsetY;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private final int touchSlop;

    private static class Cell {
        final int row;
        final int column;
        final int type;
        final View view;

        Cell(int row, int column, int type, View view) {
            this.row = row;
            this.column = column;
            this.type = type;
            this.view = view;
        }
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Whether a tap on a row marks it selected (its cells' views get setSelected(true)). */
    public void setRowSelectable(boolean rowSelectable) {
        this.rowSelectable = rowSelectable;
        if (!rowSelectable) {
            selectRow(-1);
        }
    }

    /**
     * Makes a view for every cell. The body cells are added first, then the header row, the first column
     * and the corner, so that the fixed cells are drawn over the body scrolled under them. A new adapter of
     * the same class gets the old cells' views back as convertView, by item view type.
     */
    public void setAdapter(TableAdapter adapter) {
        List<List<View>> recycled = new ArrayList<>();
        if (this.adapter != null && adapter != null && this.adapter.getClass() == adapter.getClass()) {
            for (int type = 0; type < this.adapter.getViewTypeCount(); type++) {
                recycled.add(new ArrayList<View>());
            }
            for (Cell cell : cells) {
                recycled.get(cell.type).add(cell.view);
            }
        }
        cells.clear();
        removeAllViews();
        offsetX = 0;
        offsetY = 0;
        this.adapter = adapter;
        if (adapter != null) {
            for (int row = 0; row < adapter.getRowCount(); row++) {
                for (int column = 0; column < adapter.getColumnCount(); column++) {
                    addCell(row, column, recycled);
                }
            }
            for (int column = 0; column < adapter.getColumnCount(); column++) {
                addCell(-1, column, recycled);
            }
            for (int row = 0; row < adapter.getRowCount(); row++) {
                addCell(row, -1, recycled);
            }
            addCell(-1, -1, recycled);
        }
        requestLayout();
        invalidate();
    }

    private void addCell(int row, int column, List<List<View>> recycled) {
        int type = adapter.getItemViewType(row, column);
        View convertView = null;
        if (type < recycled.size() && !recycled.get(type).isEmpty()) {
            convertView = recycled.get(type).remove(recycled.get(type).size() - 1);
        }
        View view = adapter.getView(row, column, convertView, this);
        view.setSelected(false);
        cells.add(new Cell(row, column, type, view));
        addView(view);
    }

    private int tableWidth() {
        int width = 0;
        for (int column = -1; column < adapter.getColumnCount(); column++) {
            width += adapter.getWidth(column);
        }
        return width;
    }

    private int tableHeight() {
        int height = 0;
        for (int row = -1; row < adapter.getRowCount(); row++) {
            height += adapter.getHeight(row);
        }
        return height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (adapter != null) {
            width = tableWidth();
            height = tableHeight();
            for (Cell cell : cells) {
                cell.view.measure(MeasureSpec.makeMeasureSpec(adapter.getWidth(cell.column), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(adapter.getHeight(cell.row), MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        positionCells();
    }

    /** Places every cell; the body, the header row (sideways) and the first column (up and down) move with the offsets. */
    private void positionCells() {
        if (adapter == null) {
            return;
        }
        offsetX = Math.max(0, Math.min(offsetX, tableWidth() - getWidth()));
        offsetY = Math.max(0, Math.min(offsetY, tableHeight() - getHeight()));
        int[] lefts = new int[adapter.getColumnCount() + 1];
        for (int column = 0; column < adapter.getColumnCount(); column++) {
            lefts[column + 1] = lefts[column] + adapter.getWidth(column - 1);
        }
        int[] tops = new int[adapter.getRowCount() + 1];
        for (int row = 0; row < adapter.getRowCount(); row++) {
            tops[row + 1] = tops[row] + adapter.getHeight(row - 1);
        }
        for (Cell cell : cells) {
            int x = lefts[cell.column + 1] - (cell.column >= 0 ? offsetX : 0);
            int y = tops[cell.row + 1] - (cell.row >= 0 ? offsetY : 0);
            cell.view.layout(x, y, x + adapter.getWidth(cell.column), y + adapter.getHeight(cell.row));
        }
    }

    /** The body row at this height in the view, or -1 on the header row. */
    private int rowAt(float y) {
        int top = adapter.getHeight(-1);
        if (y < top) {
            return -1;
        }
        top -= offsetY;
        for (int row = 0; row < adapter.getRowCount(); row++) {
            top += adapter.getHeight(row);
            if (y < top) {
                return row;
            }
        }
        return -1;
    }

    /** Row -1 unselects every row (the header row is never selected). */
    private void selectRow(int row) {
        for (Cell cell : cells) {
            cell.view.setSelected(row >= 0 && cell.row == row);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastX = downX;
                lastY = downY;
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (lastX - event.getX());
                int dy = (int) (lastY - event.getY());
                offsetX += dx;
                offsetY += dy;
                lastX -= dx;
                lastY -= dy;
                positionCells();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (rowSelectable && Math.abs(event.getX() - downX) < touchSlop
                        && Math.abs(event.getY() - downY) < touchSlop) {
                    int row = rowAt(event.getY());
                    if (row >= 0) {
                        selectRow(row);
                    }
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
