package com.ralnolor.apttten.adapter;

import android.content.Context;

/**
 * The batting grid (player, style, then sixteen number columns): as MCTableFixedAdapter, with the
 * style column wide and the number columns narrow.
 */
public class MCTableFixedAdapterBatting<T> extends MCTableFixedAdapter<T> {

    public MCTableFixedAdapterBatting(Context context, T[][] table) {
        super(context, table);
    }

    @Override
    public int getWidth(int column) {
        if (column == -1) {
            return dp(130);
        }
        return column == 0 ? dp(100) : dp(60);
    }
}
