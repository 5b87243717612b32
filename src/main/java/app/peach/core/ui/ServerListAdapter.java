/*
 * Binds a plain server list with no ad slot, so adapter positions map directly to data items. Each
 * row shows the country flag, the country and city, the latency in ms with a color chosen at 400
 * ms, and a selected or unselected mark. A row tap posts a ServerDelayEvent with code 103 and the
 * tapped server to the default EventBus.
 */
package app.peach.core.ui;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysaza.cndy.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import app.common.lib.base.event.ServerDelayEvent;

import app.flags.CountryFlags;
import de.blinkt.openvpn.bean.ServerInfo;

/**
 * 线路列表适配器
 */
public class ServerListAdapter extends BaseListAdapter<ServerInfo> {

    private Context context;

    public ServerListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layer_server_item_peach;
    }

    @Override
    public boolean isServerList() {
        return true;
    }

    @Override
    public void bindItem(int position, View convertView, final ServerInfo info) {
        //初始化view
        ImageView flagIv = convertView.findViewById(R.id.iv_flag);
        //底线
        View ving = convertView.findViewById(R.id.v_line);
        // The row at getItemCount() - 1 hides its v_line.
        ving.setVisibility(position == getItemCount() - 1 ?View.GONE:View.VISIBLE);
        //是否选中
        ImageView imageView = convertView.findViewById(R.id.iv_select_status);
        // 填充数据
        //国旗
        String countryName = info.country;
        // The flag key is the country lowercased and trimmed; names with no entry get the default
        // flag, and info.country must not be null.
        if (CountryFlags.flagMap.containsKey(countryName.toLowerCase().trim())) {// 如果国旗Map中找到所选国家名称的国旗

            Glide.with(this.context)
                    .load(CountryFlags.flagMap.get(countryName.toLowerCase().trim()))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(flagIv);
        } else {
            flagIv.setImageResource(R.drawable.fp_default_flag_peach);
        }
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

        // Each bind replaces the click listener, so a reused view always posts the server it was
        // last bound to.
        convertView.setOnClickListener(v -> {
            EventBus.getDefault().post(new ServerDelayEvent(103, info));
        });
    }
}
