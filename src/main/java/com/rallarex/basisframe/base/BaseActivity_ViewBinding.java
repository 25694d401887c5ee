/*
 * Assigns BaseActivity's title-bar fields from a source view; the one-argument constructor uses
 * the window's decor view as that source. unbind undoes every assignment. A view missing from the
 * layout leaves its field null instead of failing, and a second unbind throws
 * IllegalStateException.
 */
package com.rallarex.basisframe.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.sports.R;

/**
 * Binds the optional title bar (layout_title); the back arrow finishes the screen.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    /**
     * Kept so that unbind can remove the listener it set.
     */
    private View viewTitleBack;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivity_ViewBinding(final BaseActivity target, View source) {
        this.target = target;

        View view;
        target.mRlTitle = Utils.findOptionalViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        view = source.findViewById(R.id.iv_title_back);
        target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
        // The listener is attached only when the back view exists. The debouncing listener ignores
        // rapid repeated clicks, so a quick double tap does not call finish twice.
        if (view != null) {
            viewTitleBack = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.finish();
                }
            });
        }
        target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mViewTitleLine = source.findViewById(R.id.view_title_line);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a repeated unbind reaches the check above and
        // throws.
        this.target = null;

        target.mRlTitle = null;
        target.mIvTitleBack = null;
        target.mTvTitle = null;
        target.mViewTitleLine = null;

        if (viewTitleBack != null) {
            viewTitleBack.setOnClickListener(null);
            viewTitleBack = null;
        }
    }
}
