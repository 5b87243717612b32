/*
 * Implements the main-screen binding: it maps twelve binding slots, links the included title bar
 * binding as a child, and pushes the click handler to three views and to that child. Three bits in
 * mDirtyFlags track work: 1 when the title bar reports a field change, 2 for a new click handler,
 * 4 for a full invalidation. executeBindings reads and clears them under the lock, reapplies the
 * handler only for bits 2 or 4, and then always runs the child's bindings. Invalidation,
 * pending-binding checks and the lifecycle owner are each forwarded to the child so both stay in
 * step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysaza.cndy.app.R;
import com.sysaza.cndy.app.customwidget.PeachHomeView;

import app.common.lib.base.click.ClickHandler;

public class MainPeachBindingImpl extends MainPeachBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    /**
     * Slots 6 to 11 are views found by id alone; slot 5 is filled from sIncludes instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final NestedScrollView scrollView;

    @NonNull
    private final LinearLayout homeLayout;

    /**
     * Bit 1 means the title bar changed, bit 2 means the click handler was replaced, and bit 4
     * means everything is invalid.
     */
    private long mDirtyFlags;

    public MainPeachBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The twelve-slot array holds the root scroll view at 0, the included layout's container
        // at 1, tagged views at 2 to 4, the title bar binding at 5 and id-found views at 6 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MainPeachBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing titleBarHome.
        super(bindingComponent, root, 1, (FrameLayout) bindings[11], (PeachHomeView) bindings[4], (ImageView) bindings[7], (FrameLayout) bindings[6], (ImageView) bindings[9], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (HomeTitleBarBinding) bindings[5], (TextView) bindings[8], (TextView) bindings[10]);
        this.mDirtyFlags = -1L;
        this.btnConnect.setTag((Object)null);
        this.llSelectServer.setTag((Object)null);
        this.llVip.setTag((Object)null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag((Object)null);
        this.homeLayout = (LinearLayout) bindings[1];
        this.homeLayout.setTag((Object)null);
        // Registers the title bar binding as a child, so its changes reach onFieldChange as local
        // field 0.
        this.setContainedBinding(this.titleBarHome);
        this.setRootTag(root);
        // Replaces the -1 set above with bit 4 and invalidates the child as well.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setClickListener((ClickHandler)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable ClickHandler clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBarHome.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeTitleBarHome(HomeTitleBarBinding titleBarHome, int fieldId) {
        // Only field id 0 from the child counts: it sets bit 1 and returns true, so
        // ViewDataBinding requests a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeTitleBarHome((HomeTitleBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any bits with 4; the child is invalidated separately because it keeps its
            // own flags.
            this.mDirtyFlags = 4L;
        }

        this.titleBarHome.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding or the child has any.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.titleBarHome.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ClickHandler clickListener = this.mClickListener;
        // Example: after only a title bar change, dirty is 1 and 1 & 6 = 0, so the listeners are
        // left alone. After invalidateAll, 4 & 6 = 4, and after setClickListener, 2 & 6 = 2; both
        // cases reapply them.
        long clickListenerChanged = dirtyFlags & 6L;
        if (clickListenerChanged != 0L) {
            this.btnConnect.setOnClickListener(clickListener);
            this.llSelectServer.setOnClickListener(clickListener);
            this.llVip.setOnClickListener(clickListener);
            this.titleBarHome.setClickListener(clickListener);
        }

        // Runs after the handler is handed to the child, so the child's pass sees the new value.
        executeBindingsOn(this.titleBarHome);
    }

    static {
        sIncludes = new IncludedLayouts(12);
        // Index 1, the homeLayout container, includes home_title_bar_peach, whose binding goes to
        // slot 5.
        sIncludes.setIncludes(1, new String[]{"home_title_bar_peach"}, new int[]{5}, new int[]{R.layout.home_title_bar_peach});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.defualt_img_bg, 6);
        sViewsWithIds.put(R.id.defualt_img, 7);
        sViewsWithIds.put(R.id.tv_change_location, 8);
        sViewsWithIds.put(R.id.iv_server_jump, 9);
        sViewsWithIds.put(R.id.tv_state, 10);
        sViewsWithIds.put(R.id.ad_main_templateView, 11);
    }
}
