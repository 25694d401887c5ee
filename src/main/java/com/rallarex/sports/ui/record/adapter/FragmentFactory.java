/*
 * Hands out one shared fragment per pager position from a static map, so a position gets the same
 * instance on every call for the life of the process. Positions 0 to 2 map to the three card
 * fragments.
 */
package com.rallarex.sports.ui.record.adapter;

import androidx.fragment.app.Fragment;

import com.rallarex.sports.ui.record.fragment.CardOneFragment;
import com.rallarex.sports.ui.record.fragment.CardThreeFragment;
import com.rallarex.sports.ui.record.fragment.CardTwoFragment;

import java.util.HashMap;

public class FragmentFactory {
    private static HashMap<Integer, Fragment> savedFragment = new HashMap<>();

    public static Fragment getFragment(int position) {
        Fragment fragment = savedFragment.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new CardOneFragment();
                    break;
                case 1:
                    fragment = new CardTwoFragment();
                    break;
                case 2:
                    fragment = new CardThreeFragment();
                    break;
                default:
                    // Any other position leaves fragment null, and that null is stored and
                    // returned.
                    break;
            }
            savedFragment.put(position,fragment);
        }
        return fragment;
    }
}
