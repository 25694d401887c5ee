package com.rallarex.sports.ui.record.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class MyFragmentStateAdapter  extends FragmentStateAdapter {
    public MyFragmentStateAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the cached instance from FragmentFactory instead of building a new fragment
        // per call.
        return FragmentFactory.getFragment(position);
    }

    @Override
    public int getItemCount() {
        // Must stay within the positions FragmentFactory builds (0 to 2).
        return 3;
    }

}
