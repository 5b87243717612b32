/*
 * Binds installed-app rows with an icon, a label and a check image, and lets the user switch each
 * app between allowed and blocked. A tap on the check image flips selected and copies the change
 * into both BlackListManager and BlockedAppManager's saved set. It then tells the
 * SelectionListener whether every row is now selected and redraws the row. setAllSelected applies
 * the same copying to each row in one pass, and the row data comes from BaseListAdapter's getData.
 */
package app.peach.core.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysaza.cndy.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.model.AppInfo;
import app.peach.core.BlockedAppManager;
import vpn.filter.BlackListManager;

/**
 * 应用列表适配器
 */
public class AppListAdapter extends BaseListAdapter<AppInfo>{

    /**
     * The context is passed to Glide.with to load the app icons.
     */
    public Context context;
    /**
     * May be null; toggles still change state then, but nothing is reported.
     */
    public SelectionListener listener;

    public AppListAdapter(Context context) {
        this.context = context;
    }

    public SelectionListener getListener() {
        return listener;
    }

    @Override
    public void bindItem(int position, View convertView, final AppInfo info) {
        //初始化view
        ImageView iconImg = convertView.findViewById(R.id.iv_app_icon);
        //是否选中
        ImageView isCheckImg = convertView.findViewById(R.id.iv_check);
        //appName
        TextView appNameTv = convertView.findViewById(R.id.tv_appName);
        // 填充数据
        //appicon
        RequestOptions options=RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(this.context).load(info.icon)
                .apply(options)
                .into(iconImg);
        // appname
        appNameTv.setText(info.label);
        // 是否选中，设置不同的背景样式
        int drawableResId = R.drawable.ic_app_list_unselect_security;
        // selected true means the app is allowed, not blocked, which matches markBlockedApps
        // clearing it for blocked packages.
        if (info.selected)
            drawableResId = R.drawable.ic_app_list_select_security;

        isCheckImg.setImageResource(drawableResId);

        isCheckImg.setOnClickListener(v -> {
            if (info == null) return;

            //切换选中状态
            info.selected = !info.selected;
            if (info.selected){
                // Selected means allowed, so the package leaves both block lists; both stores are
                // updated so the in-memory filter and the saved set agree.
                BlackListManager.remove(info.packageName);
                //不拦截
                BlockedAppManager.unblockApp(info.packageName);
            }else{
                // Unselected means blocked, so the package is added to both stores.
                BlackListManager.add(info.packageName);
                //拦截
                BlockedAppManager.blockApp(info.packageName);
            }

            if (listener != null){
                // It is reported as all selected only when every entry of getData() has selected
                // true.
                boolean isSelectAll = getSelectedCount() == getData().size();
                listener.onSelectionChanged(isSelectAll);
            }
            // position is the value captured when the row was bound, and only that row is redrawn.
            notifyItemChanged(position);
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_app_list_peach;
    }

    public void setListener(SelectionListener listen){
        this.listener = listen;
    }

    /**
     * Counts the entries of getData() whose selected is true.
     */
    public int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).selected){
                count++;
            }
        }
        return count;
    }

    public void setAllSelected(boolean isAll){
        for (int i = 0; i < getData().size(); i++) {
            // A null entry ends the loop early. Later entries keep their old state, and
            // notifyDataSetChanged() is not called.
            if (getData().get(i) == null) return;

            // Each row writes the saved set once, so a list of n apps means n SharedPrefs writes.
            getData().get(i).selected = isAll;
            if (getData().get(i).selected){
                BlackListManager.remove(getData().get(i).packageName);
                //不拦截
                BlockedAppManager.unblockApp(getData().get(i).packageName);
            }else{
                BlackListManager.add(getData().get(i).packageName);
                //拦截
                BlockedAppManager.blockApp(getData().get(i).packageName);
            }
        }
        // A single full redraw follows the loop instead of one update per row.
        notifyDataSetChanged();
    }

    public interface SelectionListener{
        void onSelectionChanged(boolean isSelectAll);
    }
}
