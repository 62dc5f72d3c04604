/*
 * Sets up a dialog from what its subclass supplies: the layout, a width as a share of the screen
 * and optional animations. onCreate builds the window before calling init. The enter animation
 * starts after showing, and the exit animation starts just before dismissing. Both run on the
 * window's decor view.
 */
package com.bratedex.mobil.Utils;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog whose subclass gives its layout, its width as a share of the screen and optional enter
 * and exit animations.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    /**
     * Called last in onCreate, after the content view and width are set, so views can be looked up
     * here.
     */
    protected abstract void init();

    protected abstract int getContentViewId();

    /**
     * A fraction of the screen width. For example, 0.9 on a 1080 px wide screen gives (int) 972.0
     * = 972 px.
     */
    protected abstract float setWidthScale();

    /**
     * May return null for no animation. The same holds for setExitAnim.
     */
    protected abstract AnimatorSet setEnterAnim();

    protected abstract AnimatorSet setExitAnim();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is added, so this must
        // stay before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentViewId());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * setWidthScale());
            window.setAttributes(params);
        }
        init();
    }

    @Override
    public void show() {
        // Starts the animation only after super.show(), when the decor view exists on screen.
        super.show();
        AnimatorSet enter = setEnterAnim();
        View decor = getWindow() == null ? null : getWindow().getDecorView();
        if (enter != null && decor != null) {
            enter.setTarget(decor);
            enter.start();
        }
    }

    @Override
    public void dismiss() {
        AnimatorSet exit = setExitAnim();
        View decor = getWindow() == null ? null : getWindow().getDecorView();
        if (exit != null && decor != null) {
            exit.setTarget(decor);
            exit.start();
        }
        // Runs right after start(), without waiting for the exit animation to finish.
        super.dismiss();
    }
}
