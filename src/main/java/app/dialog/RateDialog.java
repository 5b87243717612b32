/*
 * Shows a star rating dialog using the dialog_start_rate_peach layout and passes the chosen number
 * of stars to a RateListener. initView finds the PeachRatingBar and installs a star-change
 * callback. That callback reads the bar's selected count and forwards it only when a listener is
 * set and the count is not zero.
 */
package app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import base.BaseDialog;

import com.sysaza.cndy.app.R;
import com.sysaza.cndy.app.customwidget.PeachRatingBar;

public class RateDialog extends BaseDialog {

    private RateListener listener;

    public RateDialog(@NonNull Context context) {
        super(context);
    }

    private PeachRatingBar ratingBar;

    public interface RateListener {
        void onRate(int star);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_start_rate_peach;
    }

    @Override
    public void initView() {
        super.initView();
        ratingBar = findViewById(R.id.rb_test);
        ratingBar.setOnStarChangeListener(new PeachRatingBar.StarChangeListener() {
            @Override
            public void onStarChanged(float mark, int position) {
                // The callback ignores mark and position and reads the bar's own selected count,
                // which is narrowed to int. A count of zero is dropped, so the listener never
                // receives 0.
                if (ratingBar.getRatingSelectedNumber() == 0) return;
                if (listener != null && ratingBar.getRatingSelectedNumber() != 0) {
                    listener.onRate((int) ratingBar.getRatingSelectedNumber());
                }
            }
        });
    }

    public RateListener getListener() {
        return listener;
    }

    /**
     * The callback reads this field on each change, so a listener set after initView still
     * receives later ratings.
     */
    public void setListener(RateListener listener) {
        this.listener = listener;
    }

}
