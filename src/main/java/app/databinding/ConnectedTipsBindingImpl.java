/*
 * Binds the connected-tips layout. It turns the click handler into listeners on two views and the
 * server record's country and speed tips into text. Each setter records the new value, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. Construction maps nine view slots, fills
 * the superclass fields and marks everything dirty, so the first pass fills every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.lib.base.click.ClickHandler;
import de.blinkt.openvpn.bean.ServerInfo;

public class ConnectedTipsBindingImpl extends ActivityConnectedTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Only views with an id and no binding expression are listed, in slots 5 to 8. Slots 1 to
        // 4 are views found through their layout tags because they carry expressions, and slot 0
        // is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.sysaza.cndy.app.R.id.title_bar, 5);
        viewsWithIds.put(com.sysaza.cndy.app.R.id.tv_time, 6);
        viewsWithIds.put(com.sysaza.cndy.app.R.id.ll_vip, 7);
        viewsWithIds.put(com.sysaza.cndy.app.R.id.ad_connected_templateView, 8);
    }
    // views
    @NonNull
    private final TextView tvSpeedTips;
    @NonNull
    private final TextView tvCountry;
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flags: 0x1 click handler, 0x2 server info, 0x4 invalidate all
    private long dirtyFlags = 0xffffffffffffffffL;

    public ConnectedTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    private ConnectedTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.sysaza.cndy.app.customwidget.PeachCustomTitleBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags these views carried in the layout once they have been collected into the
        // bindings array. The same is done below for the root and the two text views.
        this.btnFreeVip.setTag(null);
        this.llAddHour.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSpeedTips = (android.widget.TextView) bindings[1];
        this.tvSpeedTips.setTag(null);
        this.tvCountry = (android.widget.TextView) bindings[2];
        this.tvCountry.setTag(null);
        setRootTag(root);
        // The first pass must refresh everything, so the 0x4 bit, which both masks accept, is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter called during this pass then
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
        }
        // batch finished
        ClickHandler clickHandler = this.clickHandler;
        ServerInfo serverInfo = this.serverInfo;
        java.lang.String serverInfoCountry = null;
        java.lang.String serverInfoSpeedTips = null;

        // 0x5 accepts the click bit or the invalidate-all bit, and 0x6 accepts the server bit or
        // invalidate-all. For example, after only setServerInfo the flags are 0x2, so flagClick =
        // 0x2 & 0x5 = 0 and flagInfo = 0x2 & 0x6 = 0x2, and only the two texts are refreshed.
        // After invalidateAll, 0x4 passes both masks.
        long flagClick = dirtyFlags & 0x5L;
        long flagInfo = dirtyFlags & 0x6L;
        if (flagInfo != 0) {
            // A null record leaves both strings null, so the text views are cleared rather than
            // keeping the previous server's values.
            if (serverInfo != null) {
                // read serverInfo.country
                serverInfoCountry = serverInfo.getCountry();
                // read serverInfo.speedTips
                serverInfoSpeedTips = serverInfo.getSpeedTips();
            }
        }
        if (flagClick != 0) {
            // The same handler serves both views. Passing null removes their listeners.
            this.btnFreeVip.setOnClickListener(clickHandler);
            this.llAddHour.setOnClickListener(clickHandler);
        }
        if (flagInfo != 0) {
            TextViewBindingAdapter.setText(this.tvSpeedTips, serverInfoSpeedTips);
            TextViewBindingAdapter.setText(this.tvCountry, serverInfoCountry);
        }
    }

    @Override
    public void setClickListener(@Nullable ClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 1 is the library's id for this variable, matching the branch in setVariable. Observers
        // of this binding's properties are told it changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setServerInfo(@Nullable ServerInfo ServerInfo) {
        this.serverInfo = ServerInfo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // 3 is the id for the server record, the same one setVariable checks.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, because 0x4 alone already selects both the click and the
            // text updates.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes library variable ids to the typed setters. A value of the wrong type for a known
        // id throws ClassCastException. Unknown ids return false, telling the caller the variable
        // does not belong to this layout.
        if (1 == variableId) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable field is registered and none can request a
        // rebind.
        return false;
    }


}
