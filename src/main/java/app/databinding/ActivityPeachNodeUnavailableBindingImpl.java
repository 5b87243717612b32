/*
 * Implements the node-unavailable binding: it locates the layout's views, keeps a bit set of
 * pending changes, and copies the click handler onto the two text views when executeBindings runs.
 * Setters and invalidateAll raise bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings takes and clears the bits in one locked step, then acts only if a
 * relevant bit was set. The ServerInfo variable is only stored, and onFieldChange returns false
 * for every field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysaza.cndy.app.R;
import com.sysaza.cndy.app.customwidget.PeachCustomTitleBar;

import app.common.lib.base.click.ClickHandler;
import de.blinkt.openvpn.bean.ServerInfo;

public class ActivityPeachNodeUnavailableBindingImpl extends ActivityPeachNodeUnavailableBinding
{
    @Nullable
    private static final IncludedLayouts sIncludes;

    /**
     * Maps the two views found by id rather than by binding tag to their slots in the bindings
     * array, 3 and 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final NestedScrollView scrollView;

    /**
     * Bit 1 marks a new click handler and bit 4 a full invalidation; executeBindings tests both at
     * once with mask 5.
     */
    private long mDirtyFlags;

    public ActivityPeachNodeUnavailableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: slots 0 to 2 come from tagged views, and 3 and 4
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPeachNodeUnavailableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (PeachCustomTitleBar) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.scrollView = (NestedScrollView) bindings[0];
        // Clearing the binding tags after mapping frees the views' tag slots for other use.
        this.scrollView.setTag((Object)null);
        this.tvServerList.setTag((Object)null);
        this.tvTryAgain.setTag((Object)null);
        this.setRootTag(root);
        // Overwrites the -1 set above with the single full-invalidation bit and schedules the
        // first binding pass.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 routes to the click handler and id 3 to the server info; any other id returns
        // false, telling the caller this layout has no such variable.
        if (1 == variableId) {
            this.setClickListener((ClickHandler)variable);
        } else if (3 == variableId) {
            this.setServerInfo((ServerInfo)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable ClickHandler clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setServerInfo(@Nullable ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;

            this.mDirtyFlags = 0L;
        }

        ClickHandler clickListener = this.clickListener;
        // Example: after invalidateAll, dirty is 4 and 4 & 5 = 4, so both listeners are set; after
        // only setClickListener, it is 1 and 1 & 5 = 1. A null handler is passed on as is.
        long clickListenerChanged = dirtyFlags & 5L;
        if (clickListenerChanged != 0L) {
            this.tvServerList.setOnClickListener(clickListener);
            this.tvTryAgain.setOnClickListener(clickListener);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.ad_disconnected_templateView, 4);
    }
}
