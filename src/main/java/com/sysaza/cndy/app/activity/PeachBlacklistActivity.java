/*
 * Lists apps from BlockedAppManager with per-app selection and an all-apps icon whose state is
 * held in blacklistEnabled. The field starts from allAppsAllowed(). Each icon tap flips it and
 * selects or clears every row, and the adapter's SelectionListener keeps it in step when rows
 * change.
 */
package com.sysaza.cndy.app.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.databinding.DataBindingUtil;

import com.jalmezo.proxy.commlib.base.BaseActivity;
import com.sysaza.cndy.app.R;

import app.databinding.BlacklistBinding;
import app.peach.core.BlockedAppManager;
import app.peach.core.ui.AppListAdapter;

import app.common.lib.base.click.ClickHandler;

public class PeachBlacklistActivity extends BaseActivity {

    public BlacklistBinding binding;
    /**
     * Built with the activity at construction, before the binding exists; it is attached to the
     * RecyclerView only in initData.
     */
    public AppListAdapter adapter = new AppListAdapter(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_blacklist_peach;
    }

    @Override
    public void initView() {

    }

    private boolean blacklistEnabled;

    @Override
    public void initData() {
        // Layout and binding are set here instead of in the empty initView, and all view setup
        // below depends on them.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);

        binding.titleBar.setBackListener(new ClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        }));

        binding.appRecycler.setAdapter(adapter);
        binding.appRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter.setData(BlockedAppManager.appList);

        blacklistEnabled = BlockedAppManager.allAppsAllowed();
        binding.ivAllApp.setImageResource(blacklistEnabled ? R.drawable.ic_app_list_select_security : R.drawable.ic_app_list_unselect_security);

        binding.ivAllApp.setOnClickListener(new ClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field through the static getter and inverts it. For example, false
                // becomes true, every row is selected and the icon switches to the selected
                // drawable.
                blacklistEnabled = !isBlacklistEnabled(PeachBlacklistActivity.this);;
                adapter.setAllSelected(blacklistEnabled);

                binding.ivAllApp.setImageResource(blacklistEnabled ? R.drawable.ic_app_list_select_security : R.drawable.ic_app_list_unselect_security);
            }
        }));

        adapter.setListener(new AppListAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(boolean selected) {
                // Keeps the field in line with the adapter, so the next icon tap inverts the state
                // the adapter last reported.
                blacklistEnabled = selected;
                binding.ivAllApp.setImageResource(selected ? R.drawable.ic_app_list_select_security : R.drawable.ic_app_list_unselect_security);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Writes the field and returns the value passed in.
     */
    public static boolean setBlacklistEnabled(PeachBlacklistActivity peachBlacklistActivity, boolean blacklistEnabled) {
        peachBlacklistActivity.blacklistEnabled = blacklistEnabled;
        return blacklistEnabled;
    }

    public static boolean isBlacklistEnabled(PeachBlacklistActivity peachBlacklistActivity) {
        return peachBlacklistActivity.blacklistEnabled;
    }
}
