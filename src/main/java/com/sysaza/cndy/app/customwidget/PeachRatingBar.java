/*
 * Star rating view that draws starCount bitmaps in a row from three images: empty, full and half,
 * where half falls back to the full image. rating holds the number of filled stars, and starStatus
 * says whether the last filled star is drawn half. onDraw picks each star's image from these two
 * values, and onMeasure sizes the view from the empty star's bitmap. When the view is selectable,
 * a touch down or move turns the x position into a star count and half flag, then redraws and
 * notifies the listener. A missing empty or full star attribute throws IllegalArgumentException
 * during construction.
 */
package com.sysaza.cndy.app.customwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sysaza.cndy.app.R;

public class PeachRatingBar extends View {

    private int starCount = 5;  // 设置几个星星
    private Bitmap starNormalBitmap;   // 空心星星
    private Bitmap starSelectedBitmap;   // 实心星星
    private Bitmap starHalfBitmap;   // 半个星星
    /**
     * Applies only to the star at the last filled position.
     */
    private Status starStatus = Status.FULL; // 设置星星的状态
    /**
     * Can be fractional from XML, such as 3.4; a touch always stores a whole number.
     */
    private float rating;    //  设置满星的个数
    private int starSpacing;   // 设置星星之间的间隔
    private float starWidth ;
    private float starHeight ;
    private Paint paint;     // 画笔
    private StarChangeListener starChangeListener;
    /**
     * Read with a default of true, which turns off half stars both at init and on touch.
     */
    private boolean fullStarOnly;
    private boolean selectable;
    private static final String TAG = "PeachRatingBar";

    public boolean isSelectable() {
        return selectable;
    }

    public PeachRatingBar(Context context) {
        this(context, null);
    }

    public PeachRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeachRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        initAttributes(context, attrs);
    }

    private void initPaint() {
        paint = new Paint();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        // The empty-star image is required, and its check throws before the other attributes are
        // read.
        int starNormalId = ta.getResourceId(R.styleable.RatingBar_rb_star_normal,0);
        if(starNormalId == 0){
            throw new IllegalArgumentException("请设置属性 starNormal");
        }
        starNormalBitmap = loadBitmap(context, starNormalId);
        int starHalfId = ta.getResourceId(R.styleable.RatingBar_rb_star_half,0);
        if(starHalfId != 0){
            starHalfBitmap = loadBitmap(context, starHalfId);
        }
        int starSelectId = ta.getResourceId(R.styleable.RatingBar_rb_star_selected,0);
        if(starSelectId != 0){
            starSelectedBitmap = loadBitmap(context, starSelectId);
        }else{
            throw new IllegalArgumentException("请设置属性 starSelected");
        }
        // Without a half image the full image stands in, so HALF looks the same as FULL.
        if(starHalfId == 0){
            starHalfBitmap = starSelectedBitmap;
        }
        starCount = ta.getInt(R.styleable.RatingBar_rb_star_count,starCount);
        rating = ta.getFloat(R.styleable.RatingBar_rb_rating,rating);
        // getDimension returns pixels, and the spacing is truncated to an int.
        starSpacing = (int) ta.getDimension(R.styleable.RatingBar_rb_star_spacing,0);
        starWidth = ta.getDimension(R.styleable.RatingBar_rb_star_width,0);
        starHeight = ta.getDimension(R.styleable.RatingBar_rb_star_height,0);
        fullStarOnly = ta.getBoolean(R.styleable.RatingBar_rb_full_star_only,true);
        selectable = ta.getBoolean(R.styleable.RatingBar_rb_selectable,false);
        ta.recycle();

        // The larger of width and height becomes one square size for all three images: 24px by
        // 20px scales each to 24x24. When both are 0, the images keep their own sizes.
        int size = (int)Math.max(starWidth,starHeight);
        if(size > 0){
            starNormalBitmap = scaleBitmap(starNormalBitmap, size);
            starSelectedBitmap = scaleBitmap(starSelectedBitmap, size);
            starHalfBitmap = scaleBitmap(starHalfBitmap, size);
        }
        if (!fullStarOnly) {
            // A fraction above 0 and up to .5 gives a half last star: 3.4 gives HALF, while 3 and
            // 3.7 keep FULL.
            if (rating > (int) rating && rating <= (int) rating + 0.5f)
                starStatus = Status.HALF;
        }
    }

    /**
     * Scales to a startWidth by startWidth square with filtering, whatever the source's aspect
     * ratio.
     */
    public Bitmap scaleBitmap(Bitmap bitMap, int startWidth) {
        return Bitmap.createScaledBitmap(bitMap, startWidth, startWidth,
                true);
    }

    private Bitmap loadBitmap(Context context, int bitmapId){
        Bitmap bitmap = null;
        // From API 22 (greater than LOLLIPOP), the resource is drawn as a Drawable into an
        // ARGB_8888 bitmap at its intrinsic size; earlier APIs decode it as a bitmap resource.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            Drawable drawable = context.getDrawable(bitmapId);
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }else{
            bitmap = BitmapFactory.decodeResource(context.getResources(), bitmapId);
        }
        return bitmap;
    }

    public interface StarChangeListener {
        /**
         * mark is the rating less 0.5 for a half star; position is the zero-based index of the
         * last filled star, never below 0.
         */
        void onStarChanged(float mark, int position);
    }

    public enum Status {
        FULL, HALF
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (int i = 0; i < starCount; i++) {
            // Star i starts at paddingLeft + i * (empty star width + spacing), so every slot uses
            // the empty bitmap's width.
            float dx = getPaddingLeft();
            if (i > 0)
                dx = getPaddingLeft() + (starNormalBitmap.getWidth() + starSpacing) * i;
            float dy = getPaddingTop();
            // For rating 3.4 with HALF, stars 0 to 2 pass i < 2.4 and are full, star 3 is the last
            // and drawn half, and star 4 is empty. For rating 3 with FULL, stars 0 to 2 are full.
            if (i < rating) {
                if (i < rating - 1) {
                    canvas.drawBitmap(starSelectedBitmap, dx, dy, paint);
                } else {
                    if (starStatus == Status.FULL) {
                        canvas.drawBitmap(starSelectedBitmap, dx, dy, paint);
                    } else {
                        canvas.drawBitmap(starHalfBitmap, dx, dy, paint);
                    }
                }
            } else {
                canvas.drawBitmap(starNormalBitmap, dx, dy, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure spec is replaced by the bitmap-based size: five 24px stars with 8px
        // spacing and no padding measure 152x24.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取空心图片的高度：只需要这个控件的高度为空心图片的高度即可
        int height = getPaddingTop() + getPaddingBottom() + starNormalBitmap.getHeight();
        //获取宽度：这个控件的宽度为 空心图片的宽度*图片的个数 之和
        int width = getPaddingLeft() + getPaddingRight()
                + starNormalBitmap.getWidth()*starCount + starSpacing * (starCount - 1);
        //将高度和宽度进行设置
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not selectable, touches go to the default View handling.
        if(!selectable){
            return super.onTouchEvent(event);
        }
        // The ACTION_DOWN branch below repeats this same computation.
        if(event.getAction() == MotionEvent.ACTION_MOVE){
            float x = event.getX();
            // 计算当前划过了第几颗，并且是否为半颗
            int star = (int) (x / (getWidth() / starCount) + 1);
            if (star < 0)
                star = 0;
            if (star > starCount) {
                star = starCount;
            }
            Status status = Status.FULL;
            // For x 130, touched is about 2.17 and its tenths remainder 1.67 lies in (0, 5], so
            // the status is HALF and the listener gets mark 2.5.
            float touched = x / (getWidth() / starCount);
            // Half status comes from the tenths digit of the touched position in stars: 1 to 5
            // gives HALF, so 2.5 gives HALF and 2.7 gives FULL.
            if (!fullStarOnly && (touched * 10) % 10 > 0 && (touched * 10) % 10 <= 5)
                status = Status.HALF;
            // Redraw and callback happen only when the star or the half state changes, so moving
            // within one slot does not repeat callbacks.
            if (rating != star || status != starStatus) {
                rating = star;
                starStatus = status;
                invalidate();
                if (starChangeListener != null)
                    starChangeListener.onStarChanged(starStatus == Status.FULL ? rating : rating - 0.5f, (int)(rating - 1) >= 0 ? (int)(rating - 1) : 0);
            }
        }else if(event.getAction() == MotionEvent.ACTION_DOWN){
            float x = event.getX();
            // 计算当前划过了第几颗，并且是否为半颗
            int star = (int) (x / (getWidth() / starCount) + 1);
            if (star < 0)
                star = 0;
            if (star > starCount) {
                star = starCount;
            }
            Status status = Status.FULL;
            float touched = x / (getWidth() / starCount);
            if (!fullStarOnly && (touched * 10) % 10 > 0 && (touched * 10) % 10 <= 5)
                status = Status.HALF;
            if (rating != star || status != starStatus) {
                rating = star;
                starStatus = status;
                invalidate();
                if (starChangeListener != null)
                    starChangeListener.onStarChanged(starStatus == Status.FULL ? rating : rating - 0.5f, (int)(rating - 1) >= 0 ? (int)(rating - 1) : 0);
            }
        }
        // Returns true whenever selectable, so the view keeps receiving the move events of the
        // gesture.
        return true;
    }

    public float getRatingSelectedNumber() {
        return rating;
    }

    /**
     * Neither redraws nor updates starStatus; the new value shows on the next draw.
     */
    public void setRatingSelectedNumber(float rating) {
        this.rating = rating;
    }

    public void setOnStarChangeListener(StarChangeListener starChangeListener) {
        this.starChangeListener = starChangeListener;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Only 0 to starCount is accepted; starStatus is kept, so an earlier HALF still halves the
     * last star.
     */
    public void setSelectedNumber(int selectedNumber){
        if(selectedNumber >= 0 && selectedNumber <= starCount){
            this.rating = selectedNumber;
            invalidate();
        }
    }

    public void setStartTotalNumber(int startTotalNumber){
        // Only positive counts are accepted; invalidate redraws without measuring again.
        if(startTotalNumber > 0){
            this.starCount = startTotalNumber;
            invalidate();
        }
    }
}
