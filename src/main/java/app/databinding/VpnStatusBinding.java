/*
 * Concrete ActivityDisconnectedTipsBinding that shows a server's country and speed tips and
 * attaches a click handler to the free-VIP button. The two setters store the click handler and a
 * ServerInfo, each raising its own dirty bit (0x1 and 0x2), and invalidateAll raises 0x4.
 * executeBindings copies and clears the bits under the instance lock, then updates only the views
 * whose own bit or the invalidate bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.lib.base.click.ClickHandler;

import com.sysaza.cndy.app.customwidget.PeachCustomTitleBar;

import de.blinkt.openvpn.bean.ServerInfo;

public class VpnStatusBinding extends ActivityDisconnectedTipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-mapped views take slots 4 to 6, the binding tags in the layout fill slots 1 to 3,
        // and slot 0 is the root, which makes 7 slots.
        sViewsWithIds.put(com.sysaza.cndy.app.R.id.title_bar, 4);
        sViewsWithIds.put(com.sysaza.cndy.app.R.id.ll_vip, 5);
        sViewsWithIds.put(com.sysaza.cndy.app.R.id.ad_disconnected_templateView, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvSpeedTips;
    @NonNull
    private final TextView tvCountry;

    public VpnStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 matches the highest slot index used, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VpnStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (PeachCustomTitleBar) bindings[4]
            );
        // These views were found by binding tags, which are cleared once the views are held in
        // fields; setRootTag then records this binding on root.
        this.btnFreeVip.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The two text views are kept in this class because only this class sets their text.
        this.tvSpeedTips = (TextView) bindings[1];
        this.tvSpeedTips.setTag(null);
        this.tvCountry = (TextView) bindings[2];
        this.tvCountry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks in executeBindings include 0x4, so a full invalidate refreshes the
                // button and both texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 1 = clickListener, 3 = serverInfo
        if (1 == variableId) {
            // The ClickHandler is passed to setOnClickListener below, so it must be usable as a
            // View.OnClickListener; a value of another type fails this cast.
            setClickListener((ClickHandler) variable);
        }
        else if (3 == variableId) {
            setServerInfo((ServerInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable ClickHandler ClickListener) {
        this.clickHandler = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setServerInfo(@Nullable ServerInfo ServerInfo) {
        this.serverInfo = ServerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers learn that property 3 changed, but the views change only when the scheduled
        // rebind runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the copy and clear happen under the lock, a setter that runs during this
            // pass keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        final ClickHandler ClickListener = clickHandler;
        final ServerInfo serverInfo = this.serverInfo;

        // 0x5 is the click bit plus invalidate-all; after only setServerInfo the flags are 0x2,
        // 0x2 & 0x5 is 0, and the button is left alone.
        if ((dirtyFlags & 0x5L) != 0) {


            this.btnFreeVip.setOnClickListener(ClickListener);
        }
        // 0x6 is the serverInfo bit plus invalidate-all; with flags 0x2 the test gives 2, so both
        // texts refresh.
        if ((dirtyFlags & 0x6L) != 0) {
            String country = null;
            String speedTips = null;

            // When serverInfo is null both strings stay null, and both texts are set to null
            // rather than left showing the previous server.
            if (serverInfo != null) {
                // read serverInfo.country
                country = serverInfo.getCountry();
                // read serverInfo.speedTips
                speedTips = serverInfo.getSpeedTips();
            }

            // TextViewBindingAdapter.setText skips the update when the new text equals the text
            // already shown.
            TextViewBindingAdapter.setText(this.tvSpeedTips, speedTips);
            TextViewBindingAdapter.setText(this.tvCountry, country);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): serverInfo
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
