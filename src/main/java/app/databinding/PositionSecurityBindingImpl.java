/*
 * Implements the position screen binding. It resolves the layout's views into a ten-slot array and
 * keeps a dirty-flag mask. In executeBindings it pushes the click handler onto locations and five
 * position strings onto five text views. Each setter stores its variable, sets its own flag bit
 * and requests a rebind, while invalidateAll sets the full-refresh bit instead. executeBindings
 * takes and clears the mask under the lock, then rewrites only the views whose bits are set;
 * hasPendingBindings reads the same mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.lib.base.click.ClickHandler;

public class PositionSecurityBindingImpl extends PositionSecurityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id fill slots 7 to 9. Slots 0 to 6 hold the other bound views, with slot
        // 0 being the NestedScrollView root.
        sViewsWithIds.put(com.sysaza.cndy.app.R.id.title_bar, 7);
        sViewsWithIds.put(com.sysaza.cndy.app.R.id.ll_vip, 8);
        sViewsWithIds.put(com.sysaza.cndy.app.R.id.ad_position_templateView, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public PositionSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, matching indexes 0 through 9 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PositionSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.sysaza.cndy.app.customwidget.PeachCustomTitleBar) bindings[7]
            );
        this.locations.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to root. invalidateAll then forces a first full pass,
        // since neither setter has run yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True while any flag bit is set, including the all-ones value the field starts
                // with.
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the mask. 0x4 is the full-refresh bit and is included in
            // both masks that executeBindings tests (0x6 and 0x5), so every view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 selects clickListener and id 2 positionInfo, the same ids later passed to
        // notifyPropertyChanged. Any other id returns false, and a value of the wrong type fails
        // at the cast with ClassCastException.
        if (1 == variableId) {
            setClickListener((ClickHandler) variable);
        }
        else if (2 == variableId) {
            setPositionInfo((com.sysaza.cndy.app.bean.PositionInfoPeach) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable ClickHandler ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener dirty. Using OR keeps any bits still pending from other
            // changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPositionInfo(@Nullable com.sysaza.cndy.app.bean.PositionInfoPeach PositionInfo) {
        this.positionInfo = PositionInfo;
        synchronized(this) {
            // Bit 0x2 marks the position info dirty; the observers of property 2 are notified
            // before the rebind is requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and resetting the mask under the lock means a setter that runs during this pass
        // sets its bit on the fresh mask and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickListener
        ClickHandler clickListener = this.clickListener;
        // positionInfo
        com.sysaza.cndy.app.bean.PositionInfoPeach positionInfo = this.positionInfo;
        // positionInfo != null
        boolean positionInfoJavaLangObjectNull = false;
        // positionInfo.country
        java.lang.String positionInfoCountry = null;
        // positionInfo.city
        java.lang.String positionInfoCity = null;
        // positionInfo.regionName
        java.lang.String positionInfoRegionName = null;
        // positionInfo.getLatitude()
        java.lang.String positionInfoGetLatitude = null;
        // positionInfo.getLongitude()
        java.lang.String positionInfoGetLongitude = null;

        // 0x6 matches a positionInfo change (0x2) or a full refresh (0x4). For example, a mask of
        // 0x2 gives 0x2 & 0x6 = 2, so the texts are read, while 0x2 & 0x5 = 0 leaves the listener
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // positionInfo != null
            positionInfoJavaLangObjectNull = (positionInfo) != (null);
            // With a null positionInfo, all five strings stay null and are written as null below.
            if (positionInfoJavaLangObjectNull) {
                positionInfoCountry = positionInfo.country;
                positionInfoCity = positionInfo.city;
                positionInfoRegionName = positionInfo.regionName;
                positionInfoGetLatitude = positionInfo.getLatitude();
                positionInfoGetLongitude = positionInfo.getLongitude();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // A null handler removes the click listener from locations.
            this.locations.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Longitude goes to slot 1 and latitude to slot 2, then city, region name and country
            // go to slots 3 to 5.
            TextViewBindingAdapter.setText(this.mboundView1, positionInfoGetLongitude);
            TextViewBindingAdapter.setText(this.mboundView2, positionInfoGetLatitude);
            TextViewBindingAdapter.setText(this.mboundView3, positionInfoCity);
            TextViewBindingAdapter.setText(this.mboundView4, positionInfoRegionName);
            TextViewBindingAdapter.setText(this.mboundView5, positionInfoCountry);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): positionInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
