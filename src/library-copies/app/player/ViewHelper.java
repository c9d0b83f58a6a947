/*
 * Offers a shared singleton whose prepareView passes the given view to ViewUtils.checkAccess.
 */
package app.player;

import android.view.View;

import views.ViewUtils;

public final class ViewHelper {
    public static final ViewHelper INSTANCE = new ViewHelper();

    public final void prepareView(View view) {
        ViewUtils.checkAccess(view);
    }
}
