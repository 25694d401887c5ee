/*
 * Connects RankingDetailActivity's annotated fields and click handler to views found under a root
 * view, and detaches them again on unbind. The one-argument constructor uses the window's decor
 * view as that root. Each required lookup throws if the id is missing or the view has the wrong
 * type, so the layout must contain all these ids. Both clickable views forward to the activity's
 * single onClick, which picks the action by view id.
 */
package com.rallarex.sports.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class RankingDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound. unbind sets it to null and uses that null to detect a second call.
   */
  private RankingDetailActivity target;

  private View viewFollowRanking;

  private View viewBack;

  public RankingDetailActivity_ViewBinding(RankingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankingDetailActivity_ViewBinding(final RankingDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mIvRankingDetailHeand = Utils.findRequiredViewAsType(source, R.id.iv_ranking_detail_heand, "field 'mIvRankingDetailHeand'", ImageView.class);
    target.mTvRankingDetailName = Utils.findRequiredViewAsType(source, R.id.tv_ranking_detail_name, "field 'mTvRankingDetailName'", TextView.class);
    target.mTvRankingDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_sprot, "field 'mTvRankingDetailNumber'", TextView.class);
    target.mTvRankingDetailFans = Utils.findRequiredViewAsType(source, R.id.tv_fans_people, "field 'mTvRankingDetailFans'", TextView.class);
    // This view is both a field and a click target. It is looked up once and kept in
    // viewFollowRanking so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_follow_ranking, "field 'mTvFollowRanking' and method 'onClick'");
    target.mTvFollowRanking = Utils.castView(view, R.id.tv_follow_ranking, "field 'mTvFollowRanking'", TextView.class);
    viewFollowRanking = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a fast double tap on follow sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field in the activity, so viewBack is the only reference kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_ranking_detail_back, "method 'onClick'");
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
    RankingDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRankingDetailHeand = null;
    target.mTvRankingDetailName = null;
    target.mTvRankingDetailNumber = null;
    target.mTvRankingDetailFans = null;
    target.mTvFollowRanking = null;

    // Removing the listeners drops each view's reference back to the activity through the
    // anonymous listener.
    viewFollowRanking.setOnClickListener(null);
    viewFollowRanking = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    // The base class unbinds last, after this class's own bindings are cleared.
    super.unbind();
  }
}
