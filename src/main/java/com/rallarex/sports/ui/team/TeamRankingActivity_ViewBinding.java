/*
 * Connects TeamRankingActivity to its layout. The constructor looks up each required view under
 * the source view, stores it into the activity's fields and routes clicks on the month tab, week
 * tab and back button to the activity's onClick. unbind reverses this and can run only once per
 * binding.
 */
package com.rallarex.sports.ui.team;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class TeamRankingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TeamRankingActivity target;

    private View viewMonth;

    private View viewWeek;

    private View viewBack;

    public TeamRankingActivity_ViewBinding(TeamRankingActivity target) {
        // With only the activity given, the window's decor view is the root searched for the
        // views.
        this(target, target.getWindow().getDecorView());
    }

    public TeamRankingActivity_ViewBinding(final TeamRankingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails if the id is not in the layout; the description string names the
        // field and method for that error.
        view = Utils.findRequiredView(source, R.id.tv_ranking_month, "field 'tvMonth' and method 'onClick'");
        target.tvMonth = Utils.castView(view, R.id.tv_ranking_month, "field 'tvMonth'", TextView.class);
        // The clickable views are kept so that unbind can remove their listeners.
        viewMonth = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ranking_week, "field 'tvWeek' and method 'onClick'");
        target.tvWeek = Utils.castView(view, R.id.tv_ranking_week, "field 'tvWeek'", TextView.class);
        viewWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRvRanking = Utils.findRequiredViewAsType(source, R.id.rv_ranking_rv, "field 'mRvRanking'", RecyclerView.class);
        target.mTvDateRank = Utils.findRequiredViewAsType(source, R.id.tv_date_rank, "field 'mTvDateRank'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add_ranking_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of touching fields that are
        // already nulled.
        TeamRankingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvMonth = null;
        target.tvWeek = null;
        target.mRvRanking = null;
        target.mTvDateRank = null;

        // Removing the listeners drops their references to the activity.
        viewMonth.setOnClickListener(null);
        viewMonth = null;
        viewWeek.setOnClickListener(null);
        viewWeek = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        super.unbind();
    }
}
