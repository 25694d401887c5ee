/*
 * Connects BindWxActivity to its layout: finds the logo image and the bind button under a root
 * view, forwards debounced button clicks to the activity's onClick, and in unbind releases the
 * field and the listener.
 */
package com.rallarex.sports.ui.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class BindWxActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BindWxActivity target;

    private View bindWxView;

    public BindWxActivity_ViewBinding(BindWxActivity target) {
        // Uses the window's decor view as root, so both ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public BindWxActivity_ViewBinding(final BindWxActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mImgBindLogo = Utils.findRequiredViewAsType(source, R.id.bingwx_img_logo, "field 'mImgBindLogo'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bingwx_txt_bingwx, "method 'onClick'");
        bindWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindWxActivity target = this.target;
        // Calling unbind twice throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgBindLogo=null;
        
        // The listener captures target, so it is removed before the view reference is dropped.
        bindWxView.setOnClickListener(null);
        bindWxView = null;

        super.unbind();
    }
}
