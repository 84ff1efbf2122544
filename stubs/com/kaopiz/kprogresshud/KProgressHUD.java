/* Stand-in for the KProgressHUD library: a spinner dialog. */
package com.kaopiz.kprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE }

    private ProgressDialog dialog;

    public static KProgressHUD create(Context context) {
        KProgressHUD hud = new KProgressHUD();
        hud.dialog = new ProgressDialog(context);
        return hud;
    }

    /**
     * Style and animation speed are ignored here; the real KProgressHUD applies them to its
     * spinner.
     */
    public KProgressHUD setStyle(Style style) { return this; }
    public KProgressHUD setAnimationSpeed(int speed) { return this; }
    public KProgressHUD setLabel(String label) { dialog.setMessage(label); return this; }
    public KProgressHUD setCancellable(boolean cancellable) { dialog.setCancelable(cancellable); return this; }
    public KProgressHUD setDimAmount(float dimAmount) { dialog.getWindow().setDimAmount(dimAmount); return this; }
    public KProgressHUD show() { dialog.show(); return this; }
    public void dismiss() { dialog.dismiss(); }
}
