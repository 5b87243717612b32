/*
 * Title bar that inflates a fixed layout with a left icon, left text, a centre block of icon plus
 * text, and a right icon, each shown or hidden by XML attributes. Every constructor ends in the
 * four-argument one, which finds the child views, then reads the attributes into fields, then
 * applies those fields to the views. After construction, the public setters act on the views
 * directly: click listeners go to the left and right icons, and the centre and left text can be
 * changed. setCenterText checks showCenter first; setLeftText and the listener setters do not
 * check any flag.
 */
package com.sysaza.cndy.app.customwidget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sysaza.cndy.app.R;

import app.common.util.helper.WindowHelper;
import app.common.lib.base.click.ClickHandler;

public class PeachCustomTitleBar extends FrameLayout {
    private Drawable leftIcon;
    private Drawable rightIcon;
    private String leftText;
    private String centerText;
    private Drawable centerIcon;
    /**
     * Field defaults match the fallbacks in readAttributes, which overwrites every flag when the
     * bar is built.
     */
    private boolean showLeft = true;
    private boolean showLeftText = false;
    private boolean showCenter = false;
    private boolean showRight = false;
    private float titleTextSize = 17;
    private int titleTextColor = Color.parseColor("#ffffff");
    private int titleGravity = Gravity.LEFT;

    private View rootView;
    private ImageView leftImageView;
    private ImageView rightImageView;
    private ImageView centerImageView;
    private View centerLayout;
    private TextView leftTextView;
    private TextView centerTextView;

    public PeachCustomTitleBar(Context context) {
        this(context, null);
    }

    public PeachCustomTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PeachCustomTitleBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, -1);
    }

    public PeachCustomTitleBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // The four-argument FrameLayout constructor exists from API 21 onward.
        super(context, attrs, defStyle, defStyleRes);
        // initViews must come first because updateViews uses every child view it finds;
        // readAttributes sits between so updateViews sees the attribute values.
        initViews(context);
        readAttributes(context, attrs);
        updateViews();
    }

    private void readAttributes(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.ShuttlingCustomTitleBar
        );
        showLeft = typedArray.getBoolean(R.styleable.ShuttlingCustomTitleBar_tb_show_left, true);
        showLeftText = typedArray.getBoolean(R.styleable.ShuttlingCustomTitleBar_tb_show_left_text, false);
        showCenter = typedArray.getBoolean(R.styleable.ShuttlingCustomTitleBar_tb_show_center, false);
        showRight = typedArray.getBoolean(R.styleable.ShuttlingCustomTitleBar_tb_show_right, false);
        // Icons and text are read only for parts whose flag is on, so a hidden part keeps a null
        // drawable or string even if the layout sets one.
        if(showLeft){
            leftIcon = typedArray.getDrawable(R.styleable.ShuttlingCustomTitleBar_tb_left_icon);
        }
        if(showCenter){
            centerText = typedArray.getString(R.styleable.ShuttlingCustomTitleBar_tb_center_text);
            centerIcon = typedArray.getDrawable(R.styleable.ShuttlingCustomTitleBar_tb_center_icon);
        }
        if(showRight){
            rightIcon = typedArray.getDrawable(R.styleable.ShuttlingCustomTitleBar_tb_right_icon);
        }
        if(showLeftText){
            leftText = typedArray.getString(R.styleable.ShuttlingCustomTitleBar_tb_left_text);
        }
        // getDimension returns pixels, so a layout value in sp is converted; the fallback 17 is
        // used as 17 pixels.
        titleTextSize = typedArray.getDimension(R.styleable.ShuttlingCustomTitleBar_tb_title_text_size, 17);
        titleTextColor = typedArray.getColor(R.styleable.ShuttlingCustomTitleBar_tb_title_text_color, Color.parseColor("#FFFFFF"));
        titleGravity = typedArray.getInt(R.styleable.ShuttlingCustomTitleBar_tb_title_gravity, Gravity.LEFT);
        // The TypedArray must not be used after recycle, so this comes after the last read.
        typedArray.recycle();
    }

    private void initViews(Context context){
        // With this bar passed as the parent, the layout is attached under it and the bar itself
        // is returned, so the lookups below search the inflated children.
        rootView = View.inflate(context, R.layout.widget_title_bar_peach, this);
        leftImageView = rootView.findViewById(R.id.iv_left);
        rightImageView = rootView.findViewById(R.id.iv_right);
        centerImageView = rootView.findViewById(R.id.iv_center);

        centerLayout = rootView.findViewById(R.id.ll_center);
        centerTextView = rootView.findViewById(R.id.tv_center);

        leftTextView = rootView.findViewById(R.id.tv_left);
    }

    private void updateViews(){
        // A shown part gets its drawable set even when it is null, which leaves a visible but
        // empty ImageView.
        if(showLeft){
            leftImageView.setVisibility(VISIBLE);
            leftImageView.setImageDrawable(leftIcon);
        }else{
            leftImageView.setVisibility(GONE);
        }
        if(showRight){
            rightImageView.setVisibility(VISIBLE);
            rightImageView.setImageDrawable(rightIcon);
        }else{
            rightImageView.setVisibility(GONE);
        }

        // The left text needs both the flag and a non-empty string; otherwise the view is GONE,
        // and setLeftText never changes that visibility.
        if(showLeftText && !TextUtils.isEmpty(leftText)){
            leftTextView.setVisibility(VISIBLE);
            leftTextView.setText(leftText);
        }else{
            leftTextView.setVisibility(GONE);
        }

        // Colour and gravity are applied only here and only to the centre text; the centre icon
        // shows only when one was read.
        if(showCenter){
            centerLayout.setVisibility(VISIBLE);
            centerTextView.setText(centerText);
            if(centerIcon != null){
                centerImageView.setVisibility(VISIBLE);
                centerImageView.setImageDrawable(centerIcon);
            }else{
                centerImageView.setVisibility(GONE);
            }
            centerTextView.setTextColor(titleTextColor);
            centerTextView.setGravity(titleGravity);
        }else{
            centerLayout.setVisibility(GONE);
        }
        invalidate();
    }

    /**
     * The ClickHandler is installed directly as the left icon's View click listener.
     */
    public void setBackListener(ClickHandler clickRepeat){
        leftImageView.setOnClickListener(clickRepeat);
    }

    public void setRightViewListener(ClickHandler clickRepeat){
        rightImageView.setOnClickListener(clickRepeat);
    }

    /**
     * Does nothing when the centre part is hidden, so text set on a bar built without
     * tb_show_center never appears.
     */
    public void setCenterText(String alpha){
        if(!showCenter){
            return;
        }
        centerTextView.setText(alpha);
    }

    /**
     * Null or empty text is ignored and the previous text stays.
     */
    public void setLeftText(String leftText){
        if(!TextUtils.isEmpty(leftText)){
            leftTextView.setText(leftText);
        }
    }

    public View getLl_center() {
        return centerLayout;
    }

    /**
     * Replaces only the stored reference; the view inside the layout is not swapped, and
     * updateViews does not run again.
     */
    public void setLl_center(View ll_center) {
        this.centerLayout = ll_center;
    }

    /**
     * Applies WindowHelper's transparent and light status-bar styles to the hosting window, or
     * does nothing when no window is found.
     */
    private void applyWindowStyle(){
        Window window = findWindow();
        if(window == null){
            return;
        }
        WindowHelper.applyTransparentStatus(window);
        WindowHelper.applyLightStatus(window);
    }

    /**
     * Unwraps at most one ContextWrapper layer; the casts require the context, or its base
     * context, to be an Activity.
     */
    private Window findWindow(){
        Context context = getContext();
        Activity activity;
        if(context instanceof Activity){
            activity = (Activity) context;
        }else{
            activity = (Activity)((ContextWrapper)context).getBaseContext();
        }
        if(activity != null){
            return activity.getWindow();
        }
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
