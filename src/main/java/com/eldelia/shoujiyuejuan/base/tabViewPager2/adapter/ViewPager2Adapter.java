/*
 * Serves a caller-supplied fragment list to a ViewPager2: setFragments swaps the list and
 * refreshes the pager, createFragment returns the fragment at a position, and getItemCount reports
 * the size, or zero while no list is held.
 */
package com.eldelia.shoujiyuejuan.base.tabViewPager2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Arrays;
import java.util.List;

public class ViewPager2Adapter extends FragmentStateAdapter {

    private List<Fragment> fragments;

    public ViewPager2Adapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setFragments(Fragment... fragments){
        this.fragments = Arrays.asList(fragments);
        notifyDataSetChanged();
    }

    public void setFragments(List<Fragment> fragments){
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void onDestroy(){
        fragments = null;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // Zero pages while the list is null, before any setFragments call or after onDestroy.
        return fragments != null ? fragments.size() : 0;
    }
}
