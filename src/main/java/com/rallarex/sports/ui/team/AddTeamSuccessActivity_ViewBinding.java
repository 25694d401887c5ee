/*
 * The title TextView of AddTeamSuccessActivity is bound to its field, and a debouncing click
 * listener on the back icon forwards to the activity's onClick. unbind clears the field and that
 * listener, and it throws if called a second time.
 */
package com.rallarex.sports.ui.team;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class AddTeamSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {


    private AddTeamSuccessActivity target;
    private View viewIvBack;

    public AddTeamSuccessActivity_ViewBinding(AddTeamSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    public AddTeamSuccessActivity_ViewBinding(AddTeamSuccessActivity target, View view) {
        super(target, view);
        this.target = target;
        target.mTvName=Utils.findRequiredViewAsType(view, R.id.tv_project_success, "field 'mTvName'", TextView.class);
        // The back icon is bound only for its click, not to a field. The view is kept so unbind
        // can remove the listener.
        View viewIvBack = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
        this.viewIvBack = viewIvBack;
        // The debouncing listener turns rapid repeat taps into a single onClick call.
        viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddTeamSuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw instead of running again.
        this.target = null;

       target.mTvName=null;

        // The listener is removed so the view no longer holds the activity through the anonymous
        // listener.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;

        super.unbind();

    }

}
