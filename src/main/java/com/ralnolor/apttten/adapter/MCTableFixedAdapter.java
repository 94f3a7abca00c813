package com.ralnolor.apttten.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.celerysoft.tablefixheaders.adapter.BaseTableAdapter;

/**
 * Match-centre table (toss results): row 0 of the table holds the column titles and column 0 the
 * first column (opponent or player), both fixed while the rest scrolls. Table row r + 1, column
 * c + 1 is shown at adapter row r, column c, so row -1 is the title row and column -1 the first
 * column. Each cell is a TextView; a selected row is highlighted.
 */
public class MCTableFixedAdapter<T> extends BaseTableAdapter {
    private final Context context;
    private final T[][] table;

    public MCTableFixedAdapter(Context context, T[][] table) {
        this.context = context;
        this.table = table;
    }

    @Override
    public int getRowCount() {
        return table.length - 1;
    }

    @Override
    public int getColumnCount() {
        return table[0].length - 1;
    }

    @Override
    public View getView(int row, int column, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        T value = table[row + 1][column + 1];
        textView.setText(value == null ? "" : value.toString());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(column == -1 ? Gravity.CENTER_VERTICAL | Gravity.START : Gravity.CENTER);
        textView.setPadding(dp(6), 0, dp(6), 0);
        if (row == -1) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextColor(Color.WHITE);
            textView.setBackground(cellBackground(Color.rgb(38, 50, 56)));
        } else {
            textView.setTypeface(column == -1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textView.setTextColor(Color.BLACK);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, cellBackground(Color.rgb(187, 222, 251)));
            background.addState(new int[0], cellBackground(row % 2 == 0 ? Color.WHITE : Color.rgb(245, 245, 245)));
            textView.setBackground(background);
        }
        return textView;
    }

    private GradientDrawable cellBackground(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setStroke(1, Color.rgb(207, 216, 220));
        return drawable;
    }

    protected int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getWidth(int column) {
        return column == -1 ? dp(130) : dp(100);
    }

    @Override
    public int getHeight(int row) {
        return dp(44);
    }
}
