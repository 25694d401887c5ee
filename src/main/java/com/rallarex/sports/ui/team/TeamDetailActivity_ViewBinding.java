/*
 * Connects TeamDetailActivity's twelve annotated fields and its four click targets to views found
 * under a root view, and releases them on unbind. Each lookup requires its id to exist with a
 * matching type and throws otherwise. The exit icon, signup button, ranking entry and share entry
 * all forward to the activity's onClick, which picks the action by view id. Each clickable view is
 * also kept in its own field so unbind can detach its listener.
 */
package com.rallarex.sports.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class TeamDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound. unbind clears it first and uses null to detect a second call.
   */
  private TeamDetailActivity target;

  private View viewTeamExit;

  private View viewSignup;

  private View viewRanking;

  private View viewShareFriend;

  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TeamDetailActivity_ViewBinding(final TeamDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The exit icon is both a field and a click target. It is found once, and viewTeamExit keeps
    // it for unbind.
    view = Utils.findRequiredView(source, R.id.iv_add_team_exit, "field 'ivTeamExit' and method 'onClick'");
    target.ivTeamExit = Utils.castView(view, R.id.iv_add_team_exit, "field 'ivTeamExit'", ImageView.class);
    viewTeamExit = view;
    // Debounced: taps arriving before the previous one is handled are dropped, so a quick double
    // tap opens one exit dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvAddTeamBg = Utils.findRequiredViewAsType(source, R.id.iv_add_team_bg, "field 'mIvAddTeamBg'", ImageView.class);
    target.mTvAddTeamName = Utils.findRequiredViewAsType(source, R.id.tv_add_team_name, "field 'mTvAddTeamName'", TextView.class);
    target.mTvRankingBasis = Utils.findRequiredViewAsType(source, R.id.tv_ranking_basis, "field 'mTvRankingBasis'", TextView.class);
    target.mTvMoneyPeople = Utils.findRequiredViewAsType(source, R.id.tv_money_people, "field 'mTvMoneyPeople'", TextView.class);
    target.mTvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'mTvPeopleNumber'", TextView.class);
    target.mTvSigupStatue = Utils.findRequiredViewAsType(source, R.id.tv_singup_statue, "field 'mTvSigupStatue'", TextView.class);
    target.mTvAddTeamRemarks = Utils.findRequiredViewAsType(source, R.id.tv_add_team_remarks, "field 'mTvAddTeamRemarks'", TextView.class);
    target.mTvTeamDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_team_detail_desc, "field 'mTvTeamDetailDesc'", TextView.class);
    // A ConstraintLayout Group sets the visibility of all the views it references, so the activity
    // can show or hide the member-only content with one call.
    target.mGroupTeamDetail = Utils.findRequiredViewAsType(source, R.id.group_team_detail, "field 'mGroupTeamDetail'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_add_team_signup, "field 'mTvAddTeamSignup' and method 'onClick'");
    // Bound as a field as well as a click target because the activity hides it for existing
    // members.
    target.mTvAddTeamSignup = Utils.castView(view, R.id.tv_add_team_signup, "field 'mTvAddTeamSignup'", TextView.class);
    viewSignup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRemarkstv = Utils.findRequiredViewAsType(source, R.id.tv_remareks_tv, "field 'mTvRemarkstv'", TextView.class);
    // The ranking and share entries have no activity fields. viewRanking and viewShareFriend are
    // their only references.
    view = Utils.findRequiredView(source, R.id.tv_team_detail_ranking, "method 'onClick'");
    viewRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_team_shape_friend, "method 'onClick'");
    viewShareFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding these views after unbind.
    target.ivTeamExit = null;
    target.mIvAddTeamBg = null;
    target.mTvAddTeamName = null;
    target.mTvRankingBasis = null;
    target.mTvMoneyPeople = null;
    target.mTvPeopleNumber = null;
    target.mTvSigupStatue = null;
    target.mTvAddTeamRemarks = null;
    target.mTvTeamDetailDesc = null;
    target.mGroupTeamDetail = null;
    target.mTvAddTeamSignup = null;
    target.mTvRemarkstv = null;

    // Removing each listener drops the view's reference back to the activity through the anonymous
    // listener.
    viewTeamExit.setOnClickListener(null);
    viewTeamExit = null;
    viewSignup.setOnClickListener(null);
    viewSignup = null;
    viewRanking.setOnClickListener(null);
    viewRanking = null;
    viewShareFriend.setOnClickListener(null);
    viewShareFriend = null;

    // The base class unbinds last, after this class's own bindings are cleared.
    super.unbind();
  }
}
