/*
 * Callback for a row click, giving the clicked view and its adapter position.
 */
package com.myapp.mycv.callback;

import android.view.View;

public interface OnItemClickListener {
    public void onItemClick(View view, int position);
}
