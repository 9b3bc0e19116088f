/*
 * Draws a red score label, the HEAD prefix followed by the score, as a doodle item at a point kept
 * in doodle coordinates. Each draw converts that point through the DoodleView's toX and toY and
 * draws the text there. It then resets the item's bounds to the text box, so the bounds follow the
 * label under the current view transform. doDraw and resetBounds are empty, so all drawing and
 * bounds work happens in draw, and setScale also rebuilds a mosaic colour's matrix.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.eldelia.shoujiyuejuan.common.utils.DensityUtils;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodleColor;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodlePen;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodleSelectableItemBase;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodleView;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodle;

public class ScoreView2 extends DoodleSelectableItemBase {
    private final String TAG = "ScoreView2";
    private final String HEAD = "✔+";
    private IDoodle doodle;
    private float x;
    private float y;
    private Paint paint;
    private float textWidth;
    private float textHeight;
    private float score;
    private int xiaoTiNo; //小题号ID

    public int getXiaoTiNo() {
        return xiaoTiNo;
    }

    public void setXiaoTiNo(int xiaoTiNo) {
        this.xiaoTiNo = xiaoTiNo;
    }

    public float getScore() {
        return score;
    }

    /**
     * doodle must be a DoodleView, because draw casts it. x and y are passed to the base and also
     * kept for draw.
     */
    public ScoreView2(final Context context, float score, final IDoodle doodle, int xOfDoodleBitmapInSrc, float x, float y) {
        super(doodle, xOfDoodleBitmapInSrc, x, y);
        this.score = score;
        this.doodle = doodle;
        this.x = x;
        this.y = y;
        paint = new Paint();
        paint.setTextSize(DensityUtils.sp2px(context, 12));
        paint.setColor(Color.RED);
    }

    @Override
    protected void doDraw(Canvas canvas) {

    }

    @Override
    protected void resetBounds(Rect dst) {

    }

    @Override
    public void draw(Canvas canvas) {
        //设置居中后d对于每个item来说都是0
        setLocation(0, 0);
        //处理缩放的坐标
        float xd = ((DoodleView) doodle).toX(x);
        float yd = ((DoodleView) doodle).toY(y);
        canvas.drawText(HEAD + score, xd, yd, paint);
        textWidth = paint.measureText(HEAD + score);
        // ascent is negative and descent positive, so this sum is usually negative. For example,
        // ascent -11 and descent 3 give -8, and the bounds below use its absolute value 8.
        textHeight = paint.ascent() + paint.descent();
        Rect bounds = getBounds();
        //根据手势坐标更新bounds
        bounds.set((int) xd, (int) yd - Math.abs((int) textHeight), (int) xd + Math.abs((int) textWidth), (int) yd + Math.abs((int) textHeight));
    }

    @Override
    public void setScale(float scale) {
        // The base scale is set first because adjustMosaic reads getScale.
        super.setScale(scale);
        adjustMosaic();
    }

    /**
     * Acts only on a mosaic pen with a DoodleColor. Because the pre calls stack, a point is first
     * scaled by the level, then unrotated, untranslated and finally unscaled by the item's own
     * transform.
     */
    private void adjustMosaic() {
        if (getPen() == DoodlePen.MOSAIC && getColor() instanceof DoodleColor) {
            DoodleColor c = (DoodleColor) getColor();
            // adjust mosaic
            Matrix matrix = c.getMatrix();
            matrix.reset();
            matrix.preScale(1f / getScale(), 1f / getScale(), getPivotX(), getPivotY());
            matrix.preTranslate(-getLocation().x * getScale(), -getLocation().y * getScale());
            matrix.preRotate(-getItemRotate(), getPivotX(), getPivotY());
            matrix.preScale(c.getLevel(), c.getLevel());
            c.setMatrix(matrix);
            refresh();
        }
    }
}
