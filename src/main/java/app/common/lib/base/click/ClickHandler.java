package app.common.lib.base.click;

import android.view.View;

/**
 * The click listener that screens hand to their views and bindings: it passes each click on to
 * the wrapped listener.
 */
public class ClickHandler implements View.OnClickListener {
    private final View.OnClickListener listener;

    public ClickHandler(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }
}
