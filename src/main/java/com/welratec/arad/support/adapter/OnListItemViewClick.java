/*
 * Callback taking a view and a list position, for clicks on views inside list items.
 */
package com.welratec.arad.support.adapter;

import android.view.View;

public interface OnListItemViewClick {
    public void onListItemViewClick(View parent, int position);
}
