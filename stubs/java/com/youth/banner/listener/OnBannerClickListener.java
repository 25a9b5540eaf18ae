// Stand-in for youth banner 1.4.x (com.youth.banner): only the members this app calls.
package com.youth.banner.listener;

/** position is 1-based: the first image is 1. */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
