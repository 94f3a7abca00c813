package com.ralnolor.apttten.adapter;

import android.content.Context;

/**
 * The bowling grid (player, style, then fourteen number columns): as MCTableFixedAdapter, with the
 * style column wide and the number columns narrow.
 */
public class MCTableFixedAdapterBowling<T> extends MCTableFixedAdapter<T> {

    public MCTableFixedAdapterBowling(Context context, T[][] table) {
        super(context, table);
    }

    @Override
    public int getWidth(int column) {
        if (column == -1) {
            return dp(130);
        }
        return column == 0 ? dp(110) : dp(60);
    }
}
