// Stand-in for ConvenientBanner 2.0: com.bigkoo.convenientbanner.listener.OnItemClickListener (a tap on a page).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
