/*
 * Exposes a single shared instance with a check that takes a view, a drag event and a drag
 * callback.
 */
package app.player;

import android.view.View;

import app.dragdrop.DragCallback;
import app.dragdrop.DragEvent;

public final class ViewChecker {
    public static final ViewChecker INSTANCE = new ViewChecker();

    public final boolean checkViewAccess(View view, DragEvent event, DragCallback callback) {
        throw null;
    }
}
