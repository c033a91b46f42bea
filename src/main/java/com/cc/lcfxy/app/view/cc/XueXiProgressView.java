/*
 * Draws a horizontal six-stage progress track with a car icon and a stage label beneath it, and
 * lets the user drag along the track to change the percentage. onDraw paints a gray line and dots,
 * overlays orange up to mProgress, centers the icon on the progress point, then centers the stage
 * title under the icon. The icon rectangle built while drawing is shared with the touch handler,
 * which hit-tests it on press and rewrites mProgress on move before asking for a redraw.
 */
package com.cc.lcfxy.app.view.cc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.cc.lcfxy.app.R;
import com.cc.lcfxy.app.httputil.CommonUtil;

public class XueXiProgressView extends LinearLayout {

    /**
     * One title per dot; drawText picks an index from 0 to 5 as long as mProgress stays within
     * 0..100.
     */
    private String[] mTitles = {"未报名","科目一","科目二","科目三","科目四","已取证"};
    private Context mContext = null;
    private Drawable mProgressIcon = null;//车的图标
    private Rect mIconRect = null;
    private int mTextSize = 0;//字体大小
    private int mIconHeight = 0;//车的高度
    private int mIconWidth = 0;//车的宽度
    private Paint mPaint = null;
    /**
     * Percentage along the track; the default 50 puts the icon halfway, between the third and
     * fourth dots.
     */
    private int mProgress = 50;//百分比
    /**
     * Spacing between adjacent dots; five spacings make up the whole track.
     */
    private int lineWidth = 0;//线的宽度
    private int lineHeight = 0;//线的高度
    private int circleHeight = 0;//点的高度
    private float touchX = 0;
    private float touchY = 0;
    private boolean isDragable = false;

    public XueXiProgressView(Context context) {
        super(context);
        init(context);
    }

    public XueXiProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XueXiProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        mPaint = new Paint();
        mProgressIcon = context.getResources().getDrawable(R.drawable.qiche);
        mTextSize = context.getResources().getDimensionPixelSize(R.dimen.com_text_size_normal);
        mIconHeight = CommonUtil.dip2px(context,20);
        lineWidth = CommonUtil.dip2px(context,48);
        lineHeight = CommonUtil.dip2px(context,1);
        mIconWidth = CommonUtil.dip2px(context,45);
        circleHeight = CommonUtil.dip2px(context,8);
        // A ViewGroup skips onDraw by default; clearing this flag makes onDraw run.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Order matters: drawProgressIcon rebuilds mIconRect, which drawText then reads to place
        // the label.
        drawBackground(canvas);
        drawProgress(canvas);
        drawProgressIcon(canvas);
        drawText(canvas);
    }

    private void drawBackground(Canvas canvas){}

    private void drawProgress(Canvas canvas){

        //灰线
        mPaint.setStrokeWidth(lineHeight);
        mPaint.setColor(mContext.getResources().getColor(R.color.common_line_gray));
        // The track is 5*lineWidth long and centered horizontally, so at 1x density it is 240px
        // starting at (getWidth()-240)/2; its y sits in the middle of the icon height.
        canvas.drawLine((getWidth() - lineWidth * 5) / 2,(mIconHeight - lineHeight) / 2,
                (getWidth() + lineWidth * 5) / 2,(mIconHeight- lineHeight) / 2,mPaint);
        //灰点
        for(int i = 0;i < 6;i++){
            canvas.drawCircle((getWidth() - lineWidth * 5) / 2 + lineWidth * i, mIconHeight / 2,circleHeight / 2,mPaint);
        }
        if(mProgress != 0){
            //橙线
            mPaint.setColor(mContext.getResources().getColor(R.color.font_color_orange));
            // The orange line ends at start + 5*lineWidth*mProgress/100, e.g. 240*50/100 = 120px
            // past the start at 1x density for 50%.
            canvas.drawLine((getWidth() - lineWidth * 5) / 2,(mIconHeight - lineHeight) / 2,(getWidth() - lineWidth * 5) / 2
                            + lineWidth * 5 * mProgress / 100,
                    (mIconHeight- lineHeight) / 2,mPaint);
            //橙点
            int count = mProgress * 5 / 100 + 1;
            if(count == 0)
                count = 1;
            for(int i = 0;i < count;i++){
                canvas.drawCircle((getWidth() - lineWidth * 5) / 2 + lineWidth * i, mIconHeight / 2,circleHeight / 2,mPaint);
            }
        }
    }

    private void drawProgressIcon(Canvas canvas){
        // The icon is mIconWidth wide, centered on the x where the orange line ends, and spans the
        // top mIconHeight pixels.
        mIconRect = new Rect((getWidth() - lineWidth * 5) / 2 + lineWidth * 5 * mProgress / 100 - mIconWidth / 2,
                0,
                (getWidth() - lineWidth * 5) / 2 + lineWidth * 5 * mProgress / 100 + mIconWidth / 2,
                mIconHeight);
        mProgressIcon.setBounds(mIconRect);
        mProgressIcon.draw(canvas);
    }

    private void drawText(Canvas canvas){
        Paint paint = new Paint();
        paint.setColor(mContext.getResources().getColor(R.color.font_color_black));
        paint.setTextSize(mTextSize);
        // Integer stage index: 19% gives 20*5/100 = 1, 50% gives 51*5/100 = 2, and the +1 lets 99%
        // reach index 5.
        int count = (mProgress+1) * 5 /100;
        String text = "" + mTitles[count];
        int w = (int)paint.measureText(text);
        // x centers the text under the icon; y is the baseline, 5dp plus one text size below the
        // icon's bottom.
        canvas.drawText(text,
                (mIconRect.left + mIconRect.right - w) / 2,
                mIconRect.bottom + CommonUtil.dip2px(mContext,5) + mTextSize,
                paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            touchX = event.getX();
            touchY = event.getY();
            // Records whether the press landed on the icon, and keeps the parent from intercepting
            // so later moves reach this view.
            isDragable = mIconRect.contains((int)touchX,(int)touchY);
            requestDisallowInterceptTouchEvent(true);
        }else if(event.getAction() == MotionEvent.ACTION_MOVE){
            touchX = event.getX();
            // Moves count only while x lies on the track; outside it the event is reported
            // unhandled and progress keeps its last value.
            if(touchX >= (getWidth() - lineWidth * 5) / 2 && touchX <= (getWidth() + lineWidth * 5) / 2){
                requestDisallowInterceptTouchEvent(true);
                // The denominator equals 10*lineWidth and the 2 cancels it down to
                // offset*100/(5*lineWidth); at 1x density an x 60px past the track start gives
                // 60*200/480 = 25.
                mProgress = (int)(touchX - (getWidth() - lineWidth * 5) / 2) * 100 * 2 /
                        (getWidth() + lineWidth * 5 - (getWidth() - lineWidth * 5));
                invalidate();
            }else{
                result = false;
            }
        }else{
            // Up, cancel and any other actions fall back to LinearLayout's default handling.
            result = super.onTouchEvent(event);
        }
        return result;
    }
}
