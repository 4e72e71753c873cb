/*
 * Records finger strokes over other content, keeps them in mPaths, and draws each one as a
 * smoothed curve. onTouchEvent builds one PathInfo per gesture through addPoint and freezes its
 * text with encodePath on release; rubber mode instead removes whole strokes near the touch.
 * getStrokes joins a header and every stroke's text into one string. restoreToImage runs parse to
 * turn such a string back into PathInfo objects, rescaling coordinates when the string was written
 * at another screen density. clear, restoreToImage and closeHandWrite all reset mCurrent, so a
 * later MOVE cannot extend a stroke that was dropped.
 */
package com.pelnotor.xh_handwriting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.inner.StrokeTools;
import com.pelnotor.xh_handwriting.utils.ConfigureHelper;
import com.pelnotor.xh_handwriting.utils.HandWritingCacheUtils;
import com.pelnotor.xh_handwriting.utils.PaintUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 手写（红笔批注）视图：打开后记录触摸笔迹，可切换书写/橡皮；笔迹导出为笔画串并可由笔画串恢复。
 * <p>
 * 笔画串：{@code 宽,高,笔迹宽,笔迹高&版本@笔画密度阈值@屏幕密度=路径=路径...}，
 * 路径：{@code 类型#颜色#x,y,压感;x,y,压感...#左,上,右,下#笔画密度阈值}
 */
public class HandWritingView extends View {
    /**
     * Written as the first '@' field after '&'. parse reads only the third field, so this value is
     * not checked on restore.
     */
    private static final String STROKE_VERSION = "1";

    /**
     * Kept in drawing order, so later strokes paint over earlier ones. Parsed, finished and
     * in-progress strokes all live here.
     */
    private final List<PathInfo> mPaths = new ArrayList<>();
    /**
     * Shared by every stroke. drawPath resets its effect, style, color and width before each use,
     * so no stroke inherits another stroke's settings.
     */
    private final Paint mPaint = PaintUtils.getNewPathPaint();
    /**
     * Reused and reset for each stroke in onDraw, so no new Path is created per stroke per frame.
     */
    private final Path mDrawPath = new Path();
    /**
     * Pixels per dp for this view's resources. It is written into the header and scales the eraser
     * radius.
     */
    private final float mDensity = getResources().getDisplayMetrics().density;
    /**
     * 默认笔宽与笔画密度阈值：2dp
     */
    private final float mPaintSize = 2 * mDensity;
    private boolean mOpen;
    private boolean mRubber;
    private DrawType mDrawType = DrawType.CURVE;
    private int mPenColor = Color.RED;
    /**
     * The stroke being drawn, already added to mPaths. Its path text stays null until ACTION_UP or
     * ACTION_CANCEL, and the field is null between gestures.
     */
    private PathInfo mCurrent;

    public HandWritingView(Context context) {
        this(context, null);
    }

    public HandWritingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 打开书写：之后的触摸记录为笔迹
     */
    public void openHandWrite() {
        mOpen = true;
    }

    /**
     * 关闭书写：触摸交给下层视图，已有笔迹仍显示
     */
    public void closeHandWrite() {
        mOpen = false;
        // Dropping the reference stops later MOVE events from extending the stroke. An unfinished
        // stroke stays in mPaths with null text, which getStrokes encodes on demand.
        mCurrent = null;
    }

    public void setDrawType(DrawType drawType) {
        mDrawType = drawType == null ? DrawType.CURVE : drawType;
    }

    public void setPenColor(int color) {
        mPenColor = color;
    }

    public void setToWriting() {
        mRubber = false;
    }

    public void setToRubber() {
        mRubber = true;
    }

    public void clear() {
        mPaths.clear();
        mCurrent = null;
        invalidate();
    }

    /**
     * 导出笔画串；没有笔迹时为 ""
     */
    public String getStrokes() {
        if (mPaths.isEmpty()) {
            return "";
        }
        int strokeWidth = 0;
        int strokeHeight = 0;
        StringBuilder paths = new StringBuilder();
        for (PathInfo info : mPaths) {
            // The header's stroke size is the largest right and bottom edge over all strokes. For
            // example, strokes ending at (300, 120) and (250, 400) give 300,400.
            strokeWidth = Math.max(strokeWidth, info.right);
            strokeHeight = Math.max(strokeHeight, info.bottom);
            // Finished or parsed strokes reuse their stored text. Only a stroke with null text,
            // such as one still being drawn, is encoded here.
            paths.append('=').append(info.path != null ? info.path : encodePath(info));
        }
        return getWidth() + "," + getHeight() + "," + strokeWidth + "," + strokeHeight
                + "&" + STROKE_VERSION + "@" + mPaintSize + "@" + mDensity + paths;
    }

    /**
     * 用笔画串替换当前笔迹；空串清空
     */
    public void restoreToImage(String strokes) {
        mPaths.clear();
        mCurrent = null;
        // Null or empty input just leaves the view cleared. parse also returns nothing for a
        // string without '='.
        if (!TextUtils.isEmpty(strokes)) {
            mPaths.addAll(parse(strokes));
        }
        invalidate();
    }

    /**
     * 笔画串中笔迹的最大下边界（本机像素），无笔迹为 0
     */
    int getStrokesBottom(String strokes) {
        int bottom = 0;
        // Bounds are read after density scaling, so the result is in this device's pixels. Null
        // input parses to no strokes and gives 0.
        for (PathInfo info : parse(strokes)) {
            bottom = Math.max(bottom, info.bottom);
        }
        return bottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch reach the views below while writing is closed or the view
        // is disabled.
        if (!mOpen || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        // Rubber mode handles DOWN, MOVE and UP alike. It erases at each reported position and
        // redraws only when something was removed.
        if (mRubber) {
            if (erase(x, y)) {
                invalidate();
            }
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture while a stroke is drawn.
                getParent().requestDisallowInterceptTouchEvent(true);
                mCurrent = new PathInfo();
                mCurrent.drawType = mDrawType.getCode();
                mCurrent.color = mPenColor;
                mCurrent.pointsList = new ArrayList<>();
                mCurrent.paintSizeThreshold = mPaintSize;
                // Seeding left and top with the down point lets addPoint shrink them with min.
                // Right and bottom start at 0 and grow with max.
                mCurrent.left = (int) x;
                mCurrent.top = (int) y;
                mPaths.add(mCurrent);
                addPoint(mCurrent, x, y, event.getPressure());
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent != null) {
                    // MOVE events batch earlier samples. Adding them before the current point
                    // keeps fast strokes from becoming straight chords.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        addPoint(mCurrent, event.getHistoricalX(i), event.getHistoricalY(i),
                                event.getHistoricalPressure(i));
                    }
                    addPoint(mCurrent, x, y, event.getPressure());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCurrent != null) {
                    addPoint(mCurrent, x, y, event.getPressure());
                    // Freezing the text here lets getStrokes reuse it instead of re-encoding every
                    // stroke.
                    mCurrent.path = encodePath(mCurrent);
                    mCurrent = null;
                }
                break;
            default:
                break;
        }
        // Redraws after every handled action so the stroke follows the finger.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (PathInfo info : mPaths) {
            drawPath(canvas, info);
        }
    }

    /**
     * 按相邻两点的中点连成二次贝塞尔曲线
     */
    private void drawPath(Canvas canvas, PathInfo info) {
        List<PointInfo> points = info.pointsList;
        if (points == null || points.isEmpty()) {
            return;
        }
        // A null effect clears any path effect. A parsed stroke with no positive fifth field falls
        // back to the default width.
        PaintUtils.setPathPaint(mPaint, null, Paint.Style.STROKE, info.color,
                info.paintSizeThreshold > 0 ? info.paintSizeThreshold : mPaintSize);
        mDrawPath.reset();
        PointInfo first = points.get(0);
        mDrawPath.moveTo(first.x, first.y);
        if (points.size() == 1) {
            // A single point becomes a 0.1 px segment so the round cap still paints a dot.
            mDrawPath.lineTo(first.x + 0.1f, first.y);
        }
        // Each point is a control point, and each curve ends at the midpoint to the next point.
        // For points A, B and C the path is moveTo A, quad(A, mid AB), quad(B, mid BC), then
        // lineTo C.
        for (int i = 1; i < points.size(); i++) {
            PointInfo prev = points.get(i - 1);
            PointInfo point = points.get(i);
            mDrawPath.quadTo(prev.x, prev.y, (prev.x + point.x) / 2, (prev.y + point.y) / 2);
        }
        PointInfo last = points.get(points.size() - 1);
        mDrawPath.lineTo(last.x, last.y);
        canvas.drawPath(mDrawPath, mPaint);
    }

    private void addPoint(PathInfo info, float x, float y, float pressure) {
        PointInfo point = new PointInfo();
        point.x = x;
        point.y = y;
        point.pressure = pressure;
        info.pointsList.add(point);
        // Bounds are truncated to int, so an x of 12.9 gives a right edge of 12. erase and
        // getStrokes rely on these boxes.
        info.left = (int) Math.min(info.left, x);
        info.top = (int) Math.min(info.top, y);
        info.right = (int) Math.max(info.right, x);
        info.bottom = (int) Math.max(info.bottom, y);
    }

    /**
     * 擦除经过 (x, y) 附近的整条笔迹
     */
    private boolean erase(float x, float y) {
        // The eraser reaches 10 dp, which is 30 px at density 3.0.
        float radius = 10 * mDensity;
        boolean erased = false;
        // Walking from the end means removing index i never shifts the strokes still to be
        // checked.
        for (int i = mPaths.size() - 1; i >= 0; i--) {
            PathInfo info = mPaths.get(i);
            // Skips any stroke whose box, widened by the radius, cannot hold a point within reach.
            if (x < info.left - radius || x > info.right + radius || y < info.top - radius || y > info.bottom + radius) {
                continue;
            }
            for (PointInfo point : info.pointsList) {
                if (Math.hypot(point.x - x, point.y - y) <= radius) {
                    // A single point in reach removes the whole stroke. The break leaves the point
                    // loop, whose list belongs to the stroke just removed.
                    mPaths.remove(i);
                    erased = true;
                    break;
                }
            }
        }
        return erased;
    }

    private static String encodePath(PathInfo info) {
        StringBuilder sb = new StringBuilder();
        // Produces type#color#x,y,p;x,y,p#left,top,right,bottom#width, for example
        // 0#-65536#10.0,20.0,0.5;12.0,21.0,0.46#10,20,12,21#6.0.
        sb.append(info.drawType).append('#').append(info.color).append('#');
        for (int i = 0; i < info.pointsList.size(); i++) {
            PointInfo point = info.pointsList.get(i);
            if (i > 0) {
                sb.append(';');
            }
            // Coordinates keep their full float text, while pressure is cut to two decimals, so
            // 0.456 becomes 0.46.
            sb.append(point.x).append(',').append(point.y).append(',')
                    .append(HandWritingCacheUtils.keepDecimalPoint(point.pressure, 2));
        }
        sb.append('#').append(info.left).append(',').append(info.top).append(',').append(info.right)
                .append(',').append(info.bottom).append('#').append(info.paintSizeThreshold);
        return sb.toString();
    }

    /**
     * 解析笔画串，坐标按串中记录的屏幕密度换算到本机
     */
    private static List<PathInfo> parse(String strokes) {
        final List<PathInfo> paths = new ArrayList<>();
        // Without '=' there is no path section, so null or header-only strings give an empty list.
        int split = strokes == null ? -1 : strokes.indexOf('=');
        if (split == -1) {
            return paths;
        }
        final ConfigureHelper helper = new ConfigureHelper();
        String header = strokes.substring(0, split);
        int attrsIndex = header.indexOf('&');
        if (attrsIndex != -1) {
            String[] attrs = header.substring(attrsIndex + 1).split("@");
            if (attrs.length > 2) {
                helper.setStrokesDensity(HandWritingCacheUtils.toFloat(attrs[2]));
            }
        }
        StrokeTools.splitString(strokes.substring(split + 1), "=", (index, pathText) -> {
            // Segments of at most one character are skipped, such as the empty ones from a doubled
            // or trailing '='.
            if (pathText.length() <= 1) {
                return;
            }
            final PathInfo info = new PathInfo();
            info.pointsList = new ArrayList<>();
            // The raw text is kept so getStrokes can emit it unchanged when no rescaling happens.
            info.path = pathText;
            StrokeTools.splitString(pathText, "#", (field, content) -> {
                switch (field) {
                    case 0:
                        info.drawType = HandWritingCacheUtils.cachedToInt(content);
                        break;
                    case 1:
                        info.color = HandWritingCacheUtils.cachedToInt(content);
                        break;
                    case 2:
                        StrokeTools.splitString(content, ";", (i, pointText) -> {
                            String[] values = pointText.split(",");
                            // Points with fewer than two numbers are dropped, and a missing
                            // pressure becomes 0.
                            if (values.length < 2) {
                                return;
                            }
                            PointInfo point = new PointInfo();
                            // With a strokes density of 2.0 and a local density of 3.0, a stored x
                            // of 100 becomes 150.
                            point.x = helper.toLocalFloat(HandWritingCacheUtils.toFloat(values[0]));
                            point.y = helper.toLocalFloat(HandWritingCacheUtils.toFloat(values[1]));
                            point.pressure = values.length > 2 ? HandWritingCacheUtils.cachedToFloat(values[2]) : 0;
                            info.pointsList.add(point);
                        });
                        break;
                    case 3:
                        String[] bounds = content.split(",");
                        // Bounds are applied only when there are exactly four parts; otherwise
                        // they stay 0.
                        if (bounds.length == 4) {
                            info.left = helper.toLocal(HandWritingCacheUtils.toFloat(bounds[0]));
                            info.top = helper.toLocal(HandWritingCacheUtils.toFloat(bounds[1]));
                            info.right = helper.toLocal(HandWritingCacheUtils.toFloat(bounds[2]));
                            info.bottom = helper.toLocal(HandWritingCacheUtils.toFloat(bounds[3]));
                        }
                        break;
                    case 4:
                        info.paintSizeThreshold = helper.toLocalFloat(HandWritingCacheUtils.toFloat(content));
                        break;
                    default:
                        break;
                }
            });
            // 书写密度与本机不同时按本机密度重新编码，相同时原样保留
            if (helper.toLocalFloat(1f) != 1f) {
                info.path = encodePath(info);
            }
            paths.add(info);
        });
        return paths;
    }
}
