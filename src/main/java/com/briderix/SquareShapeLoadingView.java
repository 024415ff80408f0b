/*
 * Draws one filled shape stretched to the view's width and height and, after startAnimation,
 * morphs it into the next shape in the order circle, rect, triangle, circle. onDraw reads shape,
 * animating and progress. While animating, it advances progress, draws the in-between path and
 * calls invalidate to get another frame. Once progress passes its limit, it switches shape and
 * clears animating, so the next frame draws the new shape statically. The static branches set the
 * paint colour, reset progress and, for rect and triangle, store offsetX and offsetY for the
 * following morph.
 */
package com.briderix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.zalravo.qc_yutonghang.R;

public class SquareShapeLoadingView extends View {

    /**
     * 当前是什么形状
     */
    private LoadingShape shape = LoadingShape.SHAPE_CIRCLE;

    private Paint paint;

    /**
     * 形状变换的进度
     */
    private float progress;

    // 贝塞尔曲线画圆需要用到的
    private float bezierKappa = 0.5522848f;

    /**
     * Set by startAnimation and cleared by onDraw when a morph completes; while it is true, every
     * onDraw schedules another frame.
     */
    public boolean animating = false;
    
    /**
     * Pixel values written by the static rect and triangle draws and read by the morph out of that
     * same shape; they stay 0 until one of those draws has run.
     */
    private float offsetX = 0;
    private float offsetY = 0;

    public SquareShapeLoadingView(Context context) {
        super(context);
        initPaint();
    }

    public SquareShapeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SquareShapeLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.triangle));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        setBackgroundColor(getResources().getColor(
                R.color.view_bg));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning here leaves shape and progress unchanged while the view is GONE.
        if (getVisibility() == View.GONE)
            return;

        switch (shape) {
            case SHAPE_CIRCLE:
                if (animating) {
                    // rate is read before progress grows, so each frame draws with the previous
                    // progress, giving half 0.276, 0.336, 0.396 and so on. The stop test adds the
                    // new progress to that rate: from 0 the sums run 0.67, 0.91 … 1.87, 2.11. The
                    // seventh frame is therefore the last, and its half of 0.636 pushes the
                    // control points past the edges, squaring the outline.
                    float rate = bezierKappa + progress;
                    float half = rate / 2;

                    progress += 0.12;
                    if (progress + rate >= 1.9f) {
                        shape = LoadingShape.SHAPE_RECT;
                        animating = false;
                    }

                    Path curP = new Path();
                    // 绘制的起始点
                    curP.moveTo(scaleX(0.5f), scaleY(0));
                    // 每段曲线的两个控制点按Kappa值偏移
                    curP.cubicTo(scaleX(half + 0.5f), scaleY(0), scaleX(1), scaleY(0.5f - half),
                            scaleX(1), scaleY(0.5f));
                    curP.cubicTo(scaleX(1), scaleY(half + 0.5f), scaleX(half + 0.5f), scaleY(1),
                            scaleX(0.5f), scaleY(1));
                    curP.cubicTo(scaleX(0.5f - half), scaleY(1), scaleX(0), scaleY(half + 0.5f),
                            scaleX(0), scaleY(0.5f));
                    curP.cubicTo(scaleX(0), scaleY(0.5f - half), scaleX(0.5f - half), scaleY(0),
                            scaleX(0.5f), scaleY(0));
                    curP.close();
                    canvas.drawPath(curP, paint);
                    invalidate();
                } else {
                    // 普通静态画圆

                    paint.setColor(getResources().getColor(R.color.circle));

                    Path naiveC = new Path();
                    // Each control point sits kappa times the 0.5 radius, that is 0.276, from its
                    // end point, which is the usual four-curve approximation of a circle.
                    float half = bezierKappa;
                    naiveC.moveTo(scaleX(0.5f), scaleY(0));
                    naiveC.cubicTo(scaleX(half / 2 + 0.5f), 0, scaleX(1), scaleY(0.5f - half / 2), scaleX(1),
                            scaleY(0.5f));
                    naiveC.cubicTo(scaleX(1), scaleY(half / 2 + 0.5f), scaleX(half / 2 + 0.5f),
                            scaleY(1), scaleX(0.5f), scaleY(1));
                    naiveC.cubicTo(scaleX(0.5f - half / 2), scaleY(1), scaleX(0), scaleY(half / 2 + 0.5f),
                            scaleX(0), scaleY(0.5f));
                    naiveC.cubicTo(scaleX(0), scaleY(0.5f - half / 2), scaleX(0.5f - half / 2), scaleY(0),
                            scaleX(0.5f), scaleY(0));

                    // 圆形缩小到矩形的进度百分比
                    progress = 0;
                    naiveC.close();
                    canvas.drawPath(naiveC, paint);
                }
                break;
            case SHAPE_RECT:
                if (animating) {
                    // Seven steps of 0.15 reach 1.05, which is clamped to 1 so that the last frame
                    // lands exactly on the end shape.
                    progress += 0.15;
                    if (progress >= 1.0f) {
                        shape = LoadingShape.SHAPE_TRIANGLE;
                        animating = false;
                        progress = 1;
                    }

                    Path curPath = new Path();
                    curPath.moveTo(scaleX(0.5f*progress), 0);
                    curPath.lineTo(scaleX(1-0.5f*progress), 0); // 右上角
                    // At progress 1 the top edge has shrunk to the point (0.5, 0), and the bottom
                    // corners sit at 0.933 and 0.067 of the width and 0.75 of the height, the same
                    // three points the triangle morph starts from.
                    curPath.lineTo(scaleX(1)-offsetX*progress,scaleY(1)-(scaleY(1)-offsetY)*progress); // 右下角
                    curPath.lineTo(scaleX(0)+offsetX*progress,scaleY(1)-(scaleY(1)-offsetY)*progress); // 左下角
                    curPath.close(); // 封闭
                    canvas.drawPath(curPath, paint);

                    invalidate();
                } else {
                    // 普通状态画矩形
                    paint.setColor(getResources().getColor(R.color.rect));
                    // offsetY holds the y in pixels where the bottom corners end, not a distance.
                    offsetX = scaleX(0.066987306f);
                    offsetY = scaleY(0.75f);
                    Path rect = new Path();
                    rect.moveTo(scaleX(0), scaleY(0));
                    rect.lineTo(scaleX(1), scaleY(0));
                    rect.lineTo(scaleX(1), scaleY(1));
                    rect.lineTo(scaleX(0), scaleY(1));
                    progress = 0;
                    rect.close();
                    canvas.drawPath(rect, paint);
                }
                break;
            case SHAPE_TRIANGLE:

                if (animating) {
                    // 三角形变为圆形的进度
                    progress += 0.1611113;
                    // 1.732^2 = 3

                    Path curPath = new Path();
                    curPath.moveTo(scaleX(0.5f), scaleY(0));
                    // The check comes before the control points are computed, so the final frame
                    // is drawn with progress clamped to 1.
                    if (progress >= 1.0f) {
                        shape = LoadingShape.SHAPE_CIRCLE;
                        animating = false;
                        progress = 1;
                    }

                    // At progress 0 each control point lies on its straight edge; for example,
                    // (0.717, 0.375) is the midpoint from the apex to the right corner. By
                    // progress 1 the side controls move out to x -0.159 and 1.159 and the bottom
                    // control drops to 1.26, bowing every edge outward.
                    float offX = offsetX - scaleX(progress * 0.25555554f) * 1.7320508f;
                    float offY = offsetY - scaleY(progress * 0.25555554f);

                    curPath.quadTo(scaleX(1) - offX, offY, scaleX(0.9330127f),scaleY(0.75f) ); // 右下角

                    float offset = progress * 2 * 0.25555554f;
                    curPath.quadTo(scaleX(0.5f), scaleY(offset + 0.75f), scaleX(0.066987306f), scaleY(0.75f)); // 左下角

                    // 按照原来的坐标镜像绘制一个
                    curPath.quadTo(offX, offY, scaleX(0.5f), scaleY(0));
                    curPath.close();
                    canvas.drawPath(curPath, paint);
                    invalidate();
                } else {
                    // 画普通三角形
                    Path curPath = new Path();
                    paint.setColor(getResources().getColor(R.color.triangle));
                    curPath.moveTo(scaleX(0.5f), scaleY(0));
                    // The static triangle spans the full width, with its base at 0.5 * sqrt(3) ≈
                    // 0.866 of the height.
                    curPath.lineTo(scaleX(1), scaleY((float) ((1 - 0.5f)*Math.sqrt(3))));
                    curPath.lineTo(scaleX(0), scaleY((float) ((1 - 0.5f)*Math.sqrt(3))));

                    offsetX = scaleX(0.28349364f);
                    offsetY = scaleY(1-0.625f);
                    
                    progress = 0;
                    curPath.close();
                    canvas.drawPath(curPath, paint);
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param xPos
     * @return 实际xPos 乘以View的宽度
     */
    private float scaleX(float xPos) {
        // A fraction of the view size: 0.5 on a 200 px wide view gives 100 px, and before layout
        // every point is 0.
        return getWidth() * xPos;
    }

    /**
     * @return 实际yPos 乘以View的高度
     */
    private float scaleY(float yPos) {
        return getHeight() * yPos;
    }

    /** 开始动画 */
    public void startAnimation() {
        animating = true;
        // onDraw carries out the morph; calling this while already animating changes nothing.
        invalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }

    public LoadingShape getShape() {
        return shape;
    }
}
