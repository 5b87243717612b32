package common.base;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: createView builds the binding and its root, then initView runs on
 * it.
 */
public abstract class BaseFragment extends Fragment {

    protected CountDownTimer countDownTimer;

    public abstract int getLayoutId();

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
}
