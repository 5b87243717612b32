/*
 * Horizontal pill-shaped progress bar drawn in onDraw: a rounded track across the full size, then
 * a rounded fill whose width is progress over maxProgress times the width. Each paint gets a
 * linear gradient once both of its gradient colours are non-zero; until then it uses its plain
 * colour. Only setProgress and size changes redraw; the colour and max setters wait for the next
 * draw.
 */
package com.sysaza.cndy.app.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

public class PeachLineProgress extends View {

    //背景基线画笔
    private Paint bgPaint;
    //背景基线颜色
    private int bgStartColor;
    private int bgEndColor;

    //进度画笔
    private Paint progressPaint;
    //进度条颜色
    private int progressStartColor;
    private int progressEndColor;

    //最大进度
    private float maxProgress = 100;
    //当前进度
    private float progress = 0;

    /**
     * Set from onMeasure and onSizeChanged; both stay 0 before the first layout, so nothing
     * visible is drawn.
     */
    private float viewWidth;
    private float viewHeight;

    public PeachLineProgress(Context context) {
        this(context, null);
    }

    public PeachLineProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(Color.GRAY);
        // Removes any background so only the drawn track shows.
        setBackgroundResource(0);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.YELLOW);
    }

    public void setBgGradientColors(@ColorInt int startColor, @ColorInt int endColor) {
        bgStartColor = startColor;
        bgEndColor = endColor;
    }

    public void setProgressGradientColors(@ColorInt int startColor, @ColorInt int endColor) {
        progressStartColor = startColor;
        progressEndColor = endColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A colour of 0 on either end skips the gradient. Once a shader is set it stays on the
        // paint, and the shader, not the paint colour, decides the fill.
        if (bgStartColor != 0 && bgEndColor != 0) {
            LinearGradient gradient = new LinearGradient(0f, 0f, viewWidth, viewHeight,
                    bgStartColor, bgEndColor, Shader.TileMode.CLAMP);
            bgPaint.setShader(gradient);
        }
        RectF bgRect = new RectF(0, 0, viewWidth, viewHeight);
        canvas.drawRoundRect(bgRect, viewHeight / 2, viewHeight / 2, bgPaint);
        // Rounded to the nearest pixel: width 300 with progress 40 of 100 gives 300 * 0.4 + 0.5 =
        // 120.5, which becomes 120.
        int progressWidth = (int) (viewWidth * (progress * 1.0f / maxProgress) + 0.5);
        if (progressStartColor != 0 && progressEndColor != 0) {
            // The progress gradient spans only the filled width, so both end colours show however
            // short the fill is.
            LinearGradient gradient = new LinearGradient(0f, 0f, progressWidth, viewHeight,
                    progressStartColor, progressEndColor, Shader.TileMode.CLAMP);
            progressPaint.setShader(gradient);
        }

        // While the fill is no wider than the bar is tall, it is drawn as a circle: height 20 and
        // fill 12 give a 6px radius at (6, 10), and fill 0 draws nothing.
        if (progressWidth <= viewHeight) {
            canvas.drawCircle(progressWidth / 2, viewHeight / 2, progressWidth / 2, progressPaint);
        } else {
            RectF progressRect = new RectF(0, 0, progressWidth, viewHeight);
            canvas.drawRoundRect(progressRect, viewHeight / 2, viewHeight / 2, progressPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        invalidate();
    }


    public void setBgColor(@ColorInt int bgColor) {
        bgPaint.setColor(bgColor);
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(float progress) {
        // NaN and negative values both fail the >= 0 test and become 0, and values above
        // maxProgress are capped: with max 100, -5 gives 0 and 150 gives 100. A later
        // setMaxProgress does not clamp again.
        this.progress = !(progress >= 0) ? 0 : (progress <= maxProgress ? progress : maxProgress);
        invalidate();
    }

    public void setProgressColor(@ColorInt int progressColor) {
        progressPaint.setColor(progressColor);
    }
}
