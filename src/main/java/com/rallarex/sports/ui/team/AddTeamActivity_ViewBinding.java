/*
 * The views of AddTeamActivity are bound to its fields, starting from the window's decor view
 * unless another root is given. The picture area and the add button get debouncing click listeners
 * that forward to the activity's onClick. unbind clears every bound field and both listeners, and
 * a second call throws.
 */
package com.rallarex.sports.ui.team;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class AddTeamActivity_ViewBinding extends BaseActivity_ViewBinding {

    private AddTeamActivity target;

    private View viewIvAddTeamBg, viewTvAddTeamAdd;

    public AddTeamActivity_ViewBinding(AddTeamActivity target) {
        // The decor view is used as the root, so views anywhere in the window's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }


    public AddTeamActivity_ViewBinding(AddTeamActivity target, View view) {
        super(target, view);
        this.target = target;

        // findRequiredView throws if the id is missing from the layout. The description string is
        // used in that error message.
        View view1 = Utils.findRequiredView(view, R.id.iv_add_team_bg, "field 'mIvAddTeamBg' and method 'onClick'");
        target.mIvAddTeamBg = Utils.castView(view1, R.id.iv_add_team_bg, "field 'mIvAddTeamBg'", ImageView.class);
        // The view is kept so unbind can remove its click listener later.
        viewIvAddTeamBg = view1;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap calls onClick only once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });


        // The views without clicks are looked up and cast in one step.
        target.mGroupCamera = Utils.findRequiredViewAsType(view, R.id.group_camera, "field 'mGroupCamera'", Group.class);

        target.mEtAddTeamName = Utils.findRequiredViewAsType(view, R.id.et_add_team_name, "field 'mEtAddTeamName'", EditText.class);
        target.mEtAddTeamRemarks = Utils.findRequiredViewAsType(view, R.id.et_add_team_remarks, "field 'mEtAddTeamRemarks'", EditText.class);

        View view2 = Utils.findRequiredView(view, R.id.tv_add_team_add, "field 'mTvAddTeamAdd' and method 'onClick'");
        target.mTvAddTeamAdd = Utils.castView(view2, R.id.tv_add_team_add, "field 'mTvAddTeamAdd'", TextView.class);
        viewTvAddTeamAdd = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTvMoneyPeople=Utils.findRequiredViewAsType(view, R.id.tv_money_people, "field 'mTvMoneyPeople'", TextView.class);
    }

    @Override
    public void unbind() {
        AddTeamActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so a second unbind call hits the exception
        // above.
        this.target = null;

        target.mIvAddTeamBg = null;
        target.mGroupCamera = null;
        target.mEtAddTeamName = null;
        target.mEtAddTeamRemarks = null;
        target.mTvAddTeamAdd = null;
        target.mTvMoneyPeople=null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // the anonymous classes.
        viewIvAddTeamBg.setOnClickListener(null);
        viewIvAddTeamBg = null;
        viewTvAddTeamAdd.setOnClickListener(null);
        viewTvAddTeamAdd = null;

        super.unbind();

    }
}
