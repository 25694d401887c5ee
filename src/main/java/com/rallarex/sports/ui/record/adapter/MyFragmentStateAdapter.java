package com.rallarex.sports.ui.record.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.rallarex.sports.ui.record.fragment.CardOneFragment;
import com.rallarex.sports.ui.record.fragment.CardThreeFragment;
import com.rallarex.sports.ui.record.fragment.CardTwoFragment;

public class MyFragmentStateAdapter  extends FragmentStateAdapter {
    public MyFragmentStateAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A new fragment per call: each pager adds its fragments to its own activity's fragment
        // manager, so an instance that another pager holds can't be handed back.
        switch (position) {
            case 0:
                return new CardOneFragment();
            case 1:
                return new CardTwoFragment();
            default:
                return new CardThreeFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must stay within the positions createFragment builds (0 to 2).
        return 3;
    }

}
