/*
 * Runnable that invalidates the given activity's ad layout when run, forcing it to redraw.
 */
package com.telredex.app.pts.main;

class AdLayoutInvalidator implements Runnable {

    final BaseActivity baseActivity;

    AdLayoutInvalidator(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void run() {
        baseActivity.mAdLayout.invalidate();
    }
}
