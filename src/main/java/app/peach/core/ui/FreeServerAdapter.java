/*
 * Binds the free server list with one native-ad row placed at adapter position 1. getItemCount
 * adds one slot when the list has data, and getItemViewType marks position 1 as the ad.
 * onBindViewHolder either fills that slot through NativeManager or shifts later positions back by
 * one before passing them to BaseListAdapter. bindItem draws the flag, the name, the latency color
 * and the selection mark, and a row tap posts a ServerDelayEvent with code 103 and the server. Ads
 * load only after setAdVisible(true) and are throttled by static fields shared across instances.
 */
package app.peach.core.ui;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysaza.cndy.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import app.common.lib.base.event.ServerDelayEvent;

import ad.wrap.manager.NativeManager;
import ad.wrap.manager.ShowListener;
import app.constant.AdScenarioIds;
import app.flags.CountryFlags;
import de.blinkt.openvpn.bean.ServerInfo;

/**
 * 线路列表适配器
 */
public class FreeServerAdapter extends BaseListAdapter<ServerInfo> {

    private static final int TYPE_NORMAL = 0;

    private static final int TYPE_AD = 1;
    /**
     * Static, so the 1500 ms throttle and the first-ad flag hold across every instance of this
     * adapter.
     */
    private static long lastAdTime = 0;
    /**
     * Stays true until the first load that passes both checks, and is passed to showNative as its
     * first argument.
     */
    private static boolean firstAd = true;

    /**
     * 是否启用原生广告
     */
    private boolean adVisible = false;

    /**
     * loadNativeAd casts this to Activity.
     */
    private Context context;

    public FreeServerAdapter(Context context) {
        this.context = context;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        // The ad slot skips super.onBindViewHolder entirely.
        if(viewType == TYPE_AD){
            loadNativeAd(holder.itemView);
            return;
        }

        // Data positions after the ad slot are shifted back by one. With 3 servers, getItemCount()
        // is 4, and positions 0, 2, 3 map to items 0, 1, 2.
        int listPos = position > 1 ? position - 1 : position;

        super.onBindViewHolder(holder, listPos);
    }

    public void loadNativeAd(View view){

        //广告未启用
        if (!adVisible){
            return;
        }

        //刷新时间
        if (System.currentTimeMillis() - lastAdTime < 1500){
            // A bind 1200 ms after the last accepted load, for example, returns here without
            // loading.
            return;
        }

        boolean first = firstAd;

        // firstAd is read before it is cleared, so only the first load that passes both checks
        // reports first as true.
        if (first) firstAd = false;

        // The time is recorded before the ad call, so a failed load still starts the 1500 ms wait.
        lastAdTime = System.currentTimeMillis();

        FrameLayout layout = view.findViewById(R.id.ad_server_item_templateView);

        String scene = AdScenarioIds.mapScenarioId("service_list_native");

        NativeManager.showNative((Activity) context, layout, scene, first, new ShowListener() {
            @Override
            public void onShowFailed(String errorMsg) {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    @Override
    public int getItemCount() {
        int k = super.getItemCount();
        // An ad slot is added only when there is data, so an empty list stays at 0 rows.
        return k > 0 ? (k + 1) : k;
    }

    @Override
    public int getItemViewType(int position) {

        // The ad always sits at position 1, even when there is a single server (getItemCount()
        // = 2).
        if (position == 1)
            return TYPE_AD;

        return TYPE_NORMAL;
    }

    @Override
    public boolean isServerList() {
        return true;
    }

    @Override
    public int getLayoutId(int viewType) {
        // The ad row has its own layout, which holds the ad_server_item_templateView container
        // used by loadNativeAd.
        if (viewType == TYPE_AD)
            return  R.layout.layer_server_ad_item_peach;

        return R.layout.layer_server_item_peach;
    }

    @Override
    public void bindItem(int position, View convertView, final ServerInfo info) {
        //初始化view
        ImageView flagIv = convertView.findViewById(R.id.iv_flag);
        //底线
        View ving = convertView.findViewById(R.id.v_line);
        // getItemCount() counts the ad slot, so getItemCount() - 2 is the last index after the
        // shift made in onBindViewHolder.
        ving.setVisibility(position == getItemCount() - 2 ?View.GONE:View.VISIBLE);
        //是否选中
        ImageView imageView = convertView.findViewById(R.id.iv_select_status);
        // 填充数据
        //国旗
        String countryName = info.country;
        // The flag key is the country lowercased and trimmed, and names with no entry get the
        // default flag; info.country must not be null.
        if (CountryFlags.flagMap.containsKey(countryName.toLowerCase().trim())) {// 如果国旗Map中找到所选国家名称的国旗

            Glide.with(this.context)
                    .load(CountryFlags.flagMap.get(countryName.toLowerCase().trim()))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(flagIv);
        } else {
            flagIv.setImageResource(R.drawable.fp_default_flag_peach);
        }

        ImageView iv_vip_ad     = convertView.findViewById(R.id.iv_vip_ad);
        ImageView iv__vip_flay  = convertView.findViewById(R.id.iv_vip_flay);

        // Both VIP marks show only when the server is VIP.
        iv_vip_ad.setVisibility((info.isVip)?View.VISIBLE:View.GONE);
        iv__vip_flay.setVisibility((info.isVip)?View.VISIBLE:View.GONE);


        //国家名称+城市名称
        TextView countryName1 = convertView.findViewById(R.id.tv_country_city);// 设置国家名称 + " " + 城市名称
        countryName1.setText(info.country + " " + info.city);
        //延迟时间
        TextView tv_delay_time = convertView.findViewById(R.id.tv_delay_time);// 设置延迟时间
        tv_delay_time.setText(info.speed + "ms");

        // A latency of 400 ms or more gets the first color, and anything lower gets the second.
        if (info.speed >= 400){
            tv_delay_time.setTextColor(Color.parseColor("#FF9800"));
        }else{
            tv_delay_time.setTextColor(Color.parseColor("#25C890"));
        }

        int drawableResId = R.drawable.server_list_unselect_peach;
        if (info.isSelect)
            drawableResId = R.drawable.server_list_selec_peach;

        imageView.setImageResource(drawableResId);

        convertView.setOnClickListener(v -> {
            // Posts code 103; VipServerAdapter posts 104 for the same tap, so handlers can tell
            // the lists apart by the code.
            EventBus.getDefault().post(new ServerDelayEvent(103, info));
        });
    }

    /**
     * The default is false, and loadNativeAd returns at once until this is set to true.
     */
    public void setAdVisible(boolean visible){
        this.adVisible = visible;
    }


}
