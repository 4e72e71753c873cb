/*
 * Parses a serialized handwriting string into an HWInfo and replays every stroke onto the
 * HandWritingCanvas that the header creates. generateHWInfo splits the text into a header and a
 * points section. The header gives the canvas size and the density used to convert stored values
 * to local pixels. Each path in the points section is broken into draw type, color, points, bounds
 * and a size threshold, then drawPathInfo picks the shape drawer for its DrawType. Each drawer
 * builds a Path, reusing the one held by HWInfo where it can, and draws it. The header must be
 * restored before the points, since the canvas only exists once the range is restored;
 * mPaintSizeThreshold and mDashPathEffect are static and shared by all calls.
 */
package com.pelnotor.xh_handwriting;

import android.content.res.Resources;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;

import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.util.DensityUtil;
import com.xh.xhcore.common.util.XHLog;
import com.pelnotor.xh_handwriting.inner.ArcPathInfo;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.inner.SplitCallback;
import com.pelnotor.xh_handwriting.inner.StrokeTools;
import com.pelnotor.xh_handwriting.math.MathArithmetic;
import com.pelnotor.xh_handwriting.utils.ArcUtils;
import com.pelnotor.xh_handwriting.utils.ConfigureHelper;
import com.pelnotor.xh_handwriting.utils.HandWritingCacheUtils;
import com.pelnotor.xh_handwriting.utils.PaintUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 手写信息生成器：
 *              提供生成手写基础数据的功能
 * </pre>
 */
public class HWGenerator {
    
    private static final String TAG = HWGenerator.class.getSimpleName();
    
    /**
     * 笔画密度阈值：是否密度修改密度配置
     */
    private static float mPaintSizeThreshold = DensityUtil.dp2px(2f);
    
    /**
     * 默认笔画密度阈值：是否密度修改密度配置
     */
    private static float mDefPaintSize = DensityUtil.dp2px(2f);
    
    /**
     * 针对所有曲线或虚线的重用
     */
    private static DashPathEffect mDashPathEffect;
    
    /**
     * 生成书写信息：此方法并不会刷新重绘视图View
     */
    public static HWInfo generateHWInfo(String strokes) {
        // Same as passing isCutStrokeHeight false, so the canvas takes the header's full height.
        return generateHWInfo(strokes, false);
    }
    
    /**
     * 生成书写信息：此方法并不会刷新重绘视图View
     */
    public static HWInfo generateHWInfo(String strokes, boolean isCutStrokeHeight) {
        // A target height of -1, or any value <= 0, tells restoreStrokesRange to pick the height
        // from the header instead.
        return generateHWInfo(strokes, -1, isCutStrokeHeight);
    }
    
    /**
     * 生成书写信息：此方法并不会刷新重绘视图View
     */
    public static HWInfo generateHWInfo(String strokes, int targetHeight, boolean isCutStrokeHeight) {
        HWInfo hwInfo = new HWInfo();
        // Null or empty input gives an empty HWInfo with no strokes string and no canvas.
        if (TextUtils.isEmpty(strokes)) {
            return hwInfo;
        }
        
        // The header ends at the last "@", and the first "#" marks the first path's fields. If
        // either is missing or they are out of order, the input is rejected with an empty HWInfo.
        int headerBeginIndex = strokes.lastIndexOf("@");
        int headerEndIndex = strokes.indexOf("#");
        if (headerBeginIndex == -1 || headerEndIndex == -1 || headerBeginIndex >= headerEndIndex) {
            return hwInfo;
        }
        // Must be set before restoreStrokesRange runs, because that method reads it to size the
        // canvas.
        hwInfo.setTargetHeight(targetHeight);
        
        int pointBeginIndex = headerBeginIndex + 1;
        String firstStrokeTag = strokes.substring(pointBeginIndex, headerEndIndex);
        int pointsBeginIndex = firstStrokeTag.contains("=") ? strokes.indexOf("=") : headerBeginIndex;
        if (pointsBeginIndex != -1) {
            // restore strokes header
            restoreStrokesHeader(strokes.substring(0, pointsBeginIndex), isCutStrokeHeight, hwInfo);
            // restore strokes points
            restoreStrokesPoints(strokes.substring(pointsBeginIndex + 1), hwInfo);
        }
        // The raw text is kept on every path that gets past the header checks, whether or not any
        // stroke parsed.
        hwInfo.setStrokes(strokes);
        return hwInfo;
    }
    
    /**
     * 恢复笔画头
     */
    private static void restoreStrokesHeader(String header, boolean isCutStrokeHeight, final HWInfo hwInfo) {
        // The header has pieces separated by "&": piece 0 is the range
        // "width,height,strokeWidth,strokeHeight" and piece 1 the attributes. The range is held
        // until the attributes arrive, so the density is set on the helper before toLocalFloat
        // converts the range.
        StrokeTools.splitString(header, "&", new SplitCallback() {
            private String mStrokeRange;
            
            @Override
            public void onSplit(int index, String content) {
                switch (index) {
                case 0:
                    mStrokeRange = content;
                    break;
                // Without a piece 1 the range is never restored, so no canvas is created and the
                // strokes are parsed but not drawn.
                case 1:
                    // restore strokes attrs
                    restoreStrokesAttrs(content, hwInfo);
                    // restore strokes range
                    restoreStrokesRange(mStrokeRange, isCutStrokeHeight, hwInfo);
                    break;
                default:
                    break;
                }
            }
        });
    }
    
    /**
     * 恢复笔画头属性
     */
    private static void restoreStrokesAttrs(String attrs, final HWInfo hwInfo) {
        // The attributes are version, threshold and density, separated by "@", read by index.
        StrokeTools.splitString(attrs, "@", new SplitCallback() {
            // -1 means no threshold was given; toFloat also yields -1 when the text does not
            // parse.
            float strokesPaintSizeThreshold = -1f;// 现附着于服务器的笔画密度配置
            
            @Override
            public void onSplit(int index, String content) {
                switch (index) {
                case 0:// 笔画版本号
                    if (HandWritingViewHelper.DEBUG) {
                        XHLog.i(TAG, "STROKE_VERSION >>> " + content);
                    }
                    break;
                case 1: // 服务器笔画密度配置的本地化
                    strokesPaintSizeThreshold = HandWritingCacheUtils.toFloat(content, -1f);
                    break;
                // Relies on case 1 having run first. The threshold is converted only after the new
                // density is on the helper, so it comes out in local pixels.
                case 2: // 当前模块的密度
                    ConfigureHelper helper = hwInfo.getHelper();
                    helper.setStrokesDensity(HandWritingCacheUtils.toFloat(content));
                    // 判断笔画密度阈值是否已修改过
                    if (strokesPaintSizeThreshold != -1) {
                        // 使之与本地当前密度适应
                        mPaintSizeThreshold = helper.toLocalFloat(strokesPaintSizeThreshold);
                    }
                    break;
                default:
                    break;
                }
            }
        });
    }
    
    /**
     * 恢复笔画点
     */
    private static void restoreStrokesPoints(String pointsText, final HWInfo hwInfo) {
        // Start time kept only for the debug timing log.
        long lastTimeMillis = System.currentTimeMillis();
        List<PathInfo> pathsList = new ArrayList<>();
        // The list is attached before parsing, so HWInfo holds an empty list even when no path
        // parses.
        hwInfo.setPathsList(pathsList);
        StrokeTools.splitString(pointsText, "=", new SplitCallback() {
            @Override
            public void onSplit(int index, String pathText) {
                // Skips empty or one-character pieces, such as those left by "==" or a trailing
                // "=".
                if (pathText.length() <= 1) {
                    return;
                }
                PathInfo pathInfo = new PathInfo();
                pathInfo.pointsList = new ArrayList<>();
                // event path info
                eventPathInfo(pathText, pathInfo, hwInfo);
                // restore path
                pathInfo.path = pathText;
                // draw path info
                Paint paint = PaintUtils.getNewPathPaint();
                // The canvas exists only if restoreStrokesRange succeeded. Otherwise the path is
                // still added to the list but nothing is drawn.
                if (hwInfo.getHandWritingCanvas() != null) {
                    // Zero offsets, because the parsed coordinates are already converted to local
                    // pixels.
                    drawPathInfo(hwInfo, pathInfo, paint, 0, 0);
                } else {
                    XHLog.e(TAG, "hwInfo.getHandWritingCanvas() == NULL！");
                }
                pathsList.add(pathInfo);
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        if (HandWritingViewHelper.DEBUG) {
            XHLog.i(TAG, "restoreStrokesPoints()方法总耗时 : [" + (currentTimeMillis - lastTimeMillis) + "ms]");
        }
    }
    
    /**
     * 恢复笔画范围
     */
    private static void restoreStrokesRange(String strokesRange, boolean isCutStrokeHeight, HWInfo hwInfo) {
        if (TextUtils.isEmpty(strokesRange)) {
            XHLog.e(TAG, "strokesRange == NULL！");
            return;
        }
        // Exactly four comma-separated values are needed. Anything else leaves width and height
        // unset and creates no canvas.
        String[] split = strokesRange.split(",");
        if (split.length != 4) {
            XHLog.e(TAG, "ranges.length != 4！");
            return;
        }
        ConfigureHelper helper = hwInfo.getHelper();
        // Each value is scaled to local density, then truncated to int.
        int width = (int) helper.toLocalFloat(HandWritingCacheUtils.toFloat(split[0]));
        int height = (int) helper.toLocalFloat(HandWritingCacheUtils.toFloat(split[1]));
        int strokeWidth = (int) helper.toLocalFloat(HandWritingCacheUtils.toFloat(split[2]));
        // strokeHeight gets DEF_OTHER_LENGTH added after conversion.
        int strokeHeight = (int) helper.toLocalFloat(HandWritingCacheUtils.toFloat(split[3]))
                + HandWritingCoreView.DEF_OTHER_LENGTH;
        hwInfo.setWidth(width);
        hwInfo.setHeight(height);
        hwInfo.setStrokeWidth(strokeWidth);
        hwInfo.setStrokeHeight(strokeHeight);
        
        // A positive target height wins; otherwise the choice is strokeHeight when cutting, else
        // height. For example, with target -1, cutting on and a converted stroke height of 180,
        // the canvas is 180 + DEF_OTHER_LENGTH tall.
        int targetHeight = hwInfo.getTargetHeight() > 0 ? hwInfo.getTargetHeight() :
                isCutStrokeHeight ? strokeHeight : height;
        // The canvas width is always the header width, whatever height is chosen.
        hwInfo.setHandWritingCanvas(new HandWritingCanvas(width, targetHeight));
        XHLog.d(TAG, "[width=" + width + ", height=" + height + ", strokeWidth=" + strokeWidth
                + ", strokeHeight=" + strokeHeight + "]");
    }
    
    /**
     * 分拣笔画信息
     */
    private static void eventPathInfo(String pathText, final PathInfo pathInfo, final HWInfo hwInfo) {
        final ConfigureHelper helper = hwInfo.getHelper();
        // Path fields are separated by "#": drawType, color, points, bounds and
        // paintSizeThreshold. Fields that are absent keep their PathInfo defaults.
        StrokeTools.splitString(pathText, "#", new SplitCallback() {
            @Override
            public void onSplit(int index, String content) {
                switch (index) {
                case 0:// pathInfo.drawType
                    pathInfo.drawType = HandWritingCacheUtils.cachedToInt(content);
                    break;
                case 1:// pathInfo.color
                    pathInfo.color = HandWritingCacheUtils.cachedToInt(content);
                    break;
                case 2:// 点
                    // Points are separated by ";", and each is parsed and appended in order by
                    // eventPointInfo.
                    StrokeTools.splitString(content, ";", new SplitCallback() {
                        @Override
                        public void onSplit(int index, String content) {
                            eventPointInfo(pathInfo, content, hwInfo);
                        }
                    });
                    break;
                case 3:// structure
                    // Bounds are "left,top,right,bottom". Each value is converted with toLocal,
                    // which gives an int, unlike the threshold below.
                    StrokeTools.splitString(content, ",", new SplitCallback() {
                        @Override
                        public void onSplit(int index, String content) {
                            int value = helper.toLocal(HandWritingCacheUtils.toFloat(content));
                            switch (index) {
                            case 0:// pathInfo.left
                                pathInfo.left = value;
                                break;
                            case 1:// pathInfo.top
                                pathInfo.top = value;
                                break;
                            case 2:// pathInfo.right
                                pathInfo.right = value;
                                break;
                            case 3:// pathInfo.bottom
                                pathInfo.bottom = value;
                                break;
                            default:
                                break;
                            }
                        }
                    });
                    break;
                case 4: // pathInfo.paintSizeThreshold
                    // If this is 0, getPaintSizeThreshold falls back to the static
                    // mPaintSizeThreshold.
                    pathInfo.paintSizeThreshold = helper.toLocalFloat(HandWritingCacheUtils.toFloat(content));
                    break;
                default:
                    break;
                }
            }
        });
    }
    
    /**
     * 分拣笔画点
     */
    private static void eventPointInfo(PathInfo pathInfo, String pointText, HWInfo hwInfo) {
        PointInfo pointInfo = new PointInfo();
        final ConfigureHelper helper = hwInfo.getHelper();
        // A point is "x,y,pressure". x and y are scaled to local density; pressure is kept raw
        // because it is later multiplied by the threshold.
        StrokeTools.splitString(pointText, ",", new SplitCallback() {
            @Override
            public void onSplit(int index, String content) {
                switch (index) {
                case 0:// x
                    pointInfo.x = helper.toLocal(HandWritingCacheUtils.toFloat(content));
                    break;
                case 1:// y
                    pointInfo.y = helper.toLocal(HandWritingCacheUtils.toFloat(content));
                    break;
                case 2:// pressure
                    pointInfo.pressure = HandWritingCacheUtils.cachedToFloat(content);
                    break;
                default:
                    break;
                }
            }
        });
        // The point is appended even if some of its pieces were missing, and those fields then
        // keep their defaults.
        pathInfo.pointsList.add(pointInfo);
    }
    
    private static void drawPathInfo(HWInfo hwInfo, PathInfo pathInfo, Paint paint, float offsetX, float offsetY) {
        // Dispatches on the decoded type, and several types share one drawer. Codes not listed in
        // the switch are not drawn.
        DrawType drawType = DrawType.toDrawType(pathInfo.drawType);
        switch (drawType) {
        case CURVE:
        case DASH:// 虚线与曲线共用同一绘制方法
            drawCurveOrDash(hwInfo, pathInfo, paint, offsetX, offsetY);
            break;
        case LINE:
        case DASHLINE:
            drawLine(hwInfo, pathInfo, paint, offsetX, offsetY);
            break;
        case ARROW:
            drawAL(hwInfo, pathInfo, paint, offsetX, offsetY);
            break;
        case TRIANGLE:
        case TRAPEZIUM:// 梯形与三角形共用同一绘制方法
            drawTriangleOrTrapezium(hwInfo, pathInfo, paint, offsetX, offsetY);
            break;
        case RECTANGLE:
            drawRectangle(hwInfo, pathInfo, paint, offsetX, offsetY);
            break;
        case OVAL:
        case CIRCLE:// 圆与椭圆共用同一绘制方法
            drawOval(hwInfo, pathInfo, paint, offsetX, offsetY);
            break;
        case CIRCLE_INCLUSIVE_CENTER:
            drawCircleInclusiveCenter(hwInfo, pathInfo, paint, offsetX, offsetY);
            break;
        case COORDINATE:
            drawCoordinate(hwInfo, pathInfo, paint, offsetX, offsetY);
            break;
        case NUMBER_AXIS:
            drawNumberAxis(hwInfo, pathInfo, paint, offsetX, offsetY);
            break;
        case ARC:
        case ARC2:
            drawArc(hwInfo, pathInfo, paint, offsetX, offsetY);
            break;
        default:
            break;
        }
    }
    
    private static void drawArc(HWInfo hwInfo, PathInfo pathInfo, Paint paint, float offsetX, float offsetY) {
        // Arcs need exactly four points. Any other count logs an error and draws nothing.
        ArcPathInfo arcPathInfo = obtainSimpleArcPath(pathInfo, offsetX, offsetY);
        if (arcPathInfo == null) {
            XHLog.e(TAG, "无效弧形笔迹信息!!!");
            return;
        }
        // Plain stroke with no dash effect.
        PaintUtils.setPathPaint(paint, null, Paint.Style.STROKE, pathInfo.color);
        drawArc(hwInfo, paint, arcPathInfo);
    }
    
    private static void drawArc(HWInfo hwInfo, Paint paint, ArcPathInfo arcPathInfo) {
        // Reuses HWInfo's geometry path. The arc sits inside a square around the centre point,
        // starting at startAngle and running clockwise for sweepAngle.
        Path path = initGeometryPath(hwInfo);
        path.addArc(arcPathInfo.rectF, arcPathInfo.startAngle, arcPathInfo.sweepAngle);
        drawPath(hwInfo.getHandWritingCanvas(), paint, path);
    }
    
    /**
     * 获取一下弧形路径信息
     *
     * @return 将返回一个新的弧形路径实例：若路径无效，将会返回null
     */
    private static ArcPathInfo obtainSimpleArcPath(PathInfo pathInfo, float offsetX, float offsetY) {
        // Point 0 is the centre, point 1 sets the start angle and radius, point 3 sets where the
        // arc stops, and point 2 is only stored as endX/endY.
        if (pathInfo.pointsList == null || pathInfo.pointsList.size() != 4) {
            return null;
        }
        PointInfo startPoint = pathInfo.pointsList.get(0);
        PointInfo arc2Segment0 = pathInfo.pointsList.get(1);
        PointInfo arc2Segment4 = pathInfo.pointsList.get(2);
        PointInfo arc2Segment7 = pathInfo.pointsList.get(3);
        int startX = (int) (startPoint.x + offsetX);
        int startY = (int) (startPoint.y + offsetY);
        int arcStartX = (int) (arc2Segment0.x + offsetX);
        int arcStartY = (int) (arc2Segment0.y + offsetY);
        int endX = (int) (arc2Segment4.x + offsetX);
        int endY = (int) (arc2Segment4.y + offsetY);
        int arcStopX = (int) (arc2Segment7.x + offsetX);
        int arcStopY = (int) (arc2Segment7.y + offsetY);
        
        // The vector from the centre to the arc start gives both the start angle and the radius.
        // For example, centre (100,100) and arc start (130,140) give arcX 30, arcY 40 and radius
        // sqrt(900+1600) = 50.
        int arcX = arcStartX - startX;
        int arcY = arcStartY - startY;
        float startAngle = ArcUtils.getArcDegree(arcX, arcY);
        float sweepAngle = ArcUtils.getArcDegree(startX, startY, arcStopX, arcStopY);
        int radius = (int) Math.sqrt(arcX * arcX + arcY * arcY);
        
        ArcPathInfo arcPathInfo = new ArcPathInfo();
        arcPathInfo.startX = startX;
        arcPathInfo.startY = startY;
        arcPathInfo.endX = endX;
        arcPathInfo.endY = endY;
        arcPathInfo.arcStartX = arcStartX;
        arcPathInfo.arcStartY = arcStartY;
        arcPathInfo.arcStopX = arcStopX;
        arcPathInfo.arcStopY = arcStopY;
        arcPathInfo.startAngle = startAngle;
        arcPathInfo.sweepAngle = sweepAngle - startAngle;
        // Makes the sweep positive. For example, start 300 and stop 30 give -270, which becomes
        // 90. Equal angles give 0, which becomes a full 360 circle.
        if (!(arcPathInfo.sweepAngle > 0)) {
            arcPathInfo.sweepAngle += 360;
        }
        // A square of side 2 * radius around the centre; radius 50 at (100,100) gives
        // (50,50,150,150).
        arcPathInfo.rectF = new RectF(startX - radius, startY - radius, startX + radius, startY + radius);
        
        arcPathInfo.drawType = pathInfo.drawType;
        arcPathInfo.color = pathInfo.color;
        arcPathInfo.path = pathInfo.path;
        arcPathInfo.pointsList = pathInfo.pointsList;
        // Bounds are shifted by the same offsets as the points.
        arcPathInfo.left = (int) (pathInfo.left + offsetX);
        arcPathInfo.top = (int) (pathInfo.top + offsetY);
        arcPathInfo.right = (int) (pathInfo.right + offsetX);
        arcPathInfo.bottom = (int) (pathInfo.bottom + offsetY);
        return arcPathInfo;
    }
    
    private static void drawNumberAxis(HWInfo hwInfo, PathInfo pathInfo, Paint paint, float offsetX, float offsetY) {
        // Needs exactly three points, of which only the third, the origin, is read. The extent
        // comes from the path's left and right bounds.
        if (pathInfo.pointsList == null || pathInfo.pointsList.size() != 3) {
            return;
        }
        // FILL_AND_STROKE so that the arrow head's closed triangle is filled.
        PaintUtils.setPathPaint(paint, null, Paint.Style.FILL_AND_STROKE, pathInfo.color);
        Path path = initGeometryPath(hwInfo);
        
        PointInfo originPoint = pathInfo.pointsList.get(2);
        obtainNumberAxisPath(path, (int) (pathInfo.left + offsetX), (int) (pathInfo.right + offsetX),
                (int) (originPoint.x + offsetX), (int) (originPoint.y + offsetY),
                HandWritingCoreView.AXIS_ARROW_HEIGHT, HandWritingCoreView.AXIS_OTHER_LENGTH, hwInfo.getAxisUnit());
        
        drawPath(hwInfo.getHandWritingCanvas(), paint, path);
    }
    
    public static void obtainNumberAxisPath(Path path, int left, int right, int originX, int originY,
                                            float arrowHeight, float otherLength, int axisUnit) {
        // Clears the caller's path and then builds the axis in it. obtainALPath appends to a
        // non-null path, so everything below is added to the same path.
        path.reset();
        obtainALPath(path, left, originY, right, originY, arrowHeight, otherLength);
        // A small circle of radius otherLength marks the origin.
        path.addCircle(originX, originY, otherLength, Path.Direction.CCW);
        // Ticks fall every axisUnit away from the origin, and integer division gives their count.
        // For example, right - originX = 250 with axisUnit 50 gives 5 ticks, at origin+50 to
        // origin+250. axisUnit must be non-zero, and a non-positive span gives no ticks.
        int rightHemiaxis = (right - originX) / axisUnit;
        for (int i = 0; i < rightHemiaxis; i++) {
            int startX = (i + 1) * axisUnit + originX;
            // Each tick runs from otherLength above the axis down to the axis line.
            float startY = (originY - otherLength);
            int stopX = startX;
            int stopY = originY;
            path.moveTo(startX, startY);
            path.lineTo(stopX, stopY);
        }
        // Same spacing going left, at originX - axisUnit and further left.
        int leftHemiaxis = (originX - left) / axisUnit;
        for (int i = 0; i < leftHemiaxis; i++) {
            int startX = originX - (i + 1) * axisUnit;
            float startY = (originY - otherLength);
            int stopX = startX;
            int stopY = originY;
            path.moveTo(startX, startY);
            path.lineTo(stopX, stopY);
        }
    }
    
    private static void drawCoordinate(HWInfo hwInfo, PathInfo pathInfo, Paint paint, float offsetX, float offsetY) {
        List<PointInfo> pointsList = pathInfo.pointsList;
        // Needs exactly five points, of which only the fifth, the origin, is read. The axis
        // extents come from the path's bounds.
        if (pointsList == null || pointsList.size() != 5) {
            return;
        }
        PaintUtils.setPathPaint(paint, null, Paint.Style.FILL_AND_STROKE, pathInfo.color);
        Path path = initGeometryPath(hwInfo);
        
        PointInfo originPoint = pointsList.get(4);
        obtainCoordinatePath(path, (int) (pathInfo.left + offsetX), (int) (pathInfo.top + offsetY),
                (int) (pathInfo.right + offsetX), (int) (pathInfo.bottom + offsetY),
                (int) (originPoint.x + offsetX), (int) (originPoint.y + offsetY),
                HandWritingCoreView.AXIS_ARROW_HEIGHT, HandWritingCoreView.AXIS_OTHER_LENGTH, hwInfo.getAxisUnit());
        
        drawPath(hwInfo.getHandWritingCanvas(), paint, path);
    }
    
    public static void obtainCoordinatePath(Path path, int left, int top, int right, int bottom, int originX,
                                            int originY,
                                            float arrowHeight, float otherLength, int axisUnit) {
        path.reset();
        // obtainALPath returns the same non-null path, so axisPath and path are one object. The x
        // axis points right and the y axis, drawn from bottom to top, points up.
        Path axisPath = obtainALPath(path, left, originY, right, originY, arrowHeight, otherLength);
        obtainALPath(axisPath, originX, bottom, originX, top, arrowHeight, otherLength);
        axisPath.addCircle(originX, originY, otherLength, Path.Direction.CCW);
        // X-axis ticks work as in obtainNumberAxisPath: every axisUnit, rising otherLength above
        // the axis.
        int rightHemiaxis = (right - originX) / axisUnit;
        for (int i = 0; i < rightHemiaxis; i++) {
            int startX = (i + 1) * axisUnit + originX;
            float startY = (originY - otherLength);
            int stopX = startX;
            int stopY = originY;
            axisPath.moveTo(startX, startY);
            axisPath.lineTo(stopX, stopY);
        }
        int leftHemiaxis = (originX - left) / axisUnit;
        for (int i = 0; i < leftHemiaxis; i++) {
            int startX = originX - (i + 1) * axisUnit;
            float startY = (originY - otherLength);
            int stopX = startX;
            int stopY = originY;
            axisPath.moveTo(startX, startY);
            axisPath.lineTo(stopX, stopY);
        }
        // Screen y grows downward, so the ticks above the origin are counted from originY - top.
        // Y-axis ticks run from otherLength right of the axis back to it.
        int upperHemiaxis = (originY - top) / axisUnit;
        for (int i = 0; i < upperHemiaxis; i++) {
            float startX = originX + otherLength;
            int startY = originY - (i + 1) * axisUnit;
            int stopX = originX;
            int stopY = startY;
            axisPath.moveTo(startX, startY);
            axisPath.lineTo(stopX, stopY);
        }
        // Ticks below the origin, counted from bottom - originY.
        int lowerHemiaxis = (bottom - originY) / axisUnit;
        for (int i = 0; i < lowerHemiaxis; i++) {
            float startX = originX + otherLength;
            int startY = (i + 1) * axisUnit + originY;
            int stopX = originX;
            int stopY = startY;
            axisPath.moveTo(startX, startY);
            axisPath.lineTo(stopX, stopY);
        }
    }
    
    private static void drawCircleInclusiveCenter(HWInfo hwInfo, PathInfo pathInfo, Paint paint, float offsetX,
                                                  float offsetY) {
        PaintUtils.setPathPaint(paint, null, Paint.Style.STROKE, pathInfo.color);
        Path path = initGeometryPath(hwInfo);
        float left = pathInfo.left + offsetX;
        float top = pathInfo.top + offsetY;
        float right = pathInfo.right + offsetX;
        float bottom = pathInfo.bottom + offsetY;
        // An oval in the path's bounds, plus a circle of radius 1 at the bounds' centre to mark
        // it.
        path.addOval(new RectF(left, top, right, bottom), Path.Direction.CW);
        float centerX = (left + right) / 2;
        float centerY = (top + bottom) / 2;
        path.addCircle(centerX, centerY, 1f, Path.Direction.CW);
        drawPath(hwInfo.getHandWritingCanvas(), paint, path);
    }
    
    private static void drawOval(HWInfo hwInfo, PathInfo pathInfo, Paint paint, float offsetX, float offsetY) {
        PaintUtils.setPathPaint(paint, null, Paint.Style.STROKE, pathInfo.color);
        Path path = initGeometryPath(hwInfo);
        float left = pathInfo.left + offsetX;
        float top = pathInfo.top + offsetY;
        float right = pathInfo.right + offsetX;
        float bottom = pathInfo.bottom + offsetY;
        // A circle is drawn the same way, as an oval whose bounds happen to be square.
        path.addOval(new RectF(left, top, right, bottom), Path.Direction.CW);
        drawPath(hwInfo.getHandWritingCanvas(), paint, path);
    }
    
    private static void drawRectangle(HWInfo hwInfo, PathInfo pathInfo, Paint paint, float offsetX, float offsetY) {
        PaintUtils.setPathPaint(paint, null, Paint.Style.STROKE, pathInfo.color);
        Path path = initGeometryPath(hwInfo);
        float left = pathInfo.left + offsetX;
        float top = pathInfo.top + offsetY;
        float right = pathInfo.right + offsetX;
        float bottom = pathInfo.bottom + offsetY;
        path.addRect(new RectF(left, top, right, bottom), Path.Direction.CW);
        drawPath(hwInfo.getHandWritingCanvas(), paint, path);
    }
    
    private static void drawTriangleOrTrapezium(HWInfo hwInfo, PathInfo pathInfo, Paint paint, float offsetX,
                                                float offsetY) {
        List<PointInfo> pointsList = pathInfo.pointsList;
        // Any non-zero number of points is accepted. The polyline visits them in stored order and
        // close() joins the last back to the first.
        if (pointsList == null || pointsList.size() == 0) {
            return;
        }
        PaintUtils.setPathPaint(paint, null, Paint.Style.STROKE, pathInfo.color);
        Path path = initGeometryPath(hwInfo);
        int size = pointsList.size();
        PointInfo pointInfo;
        float startX, startY;
        for (int i = 0; i < size; i++) {
            pointInfo = pointsList.get(i);
            startX = pointInfo.x + offsetX;
            startY = pointInfo.y + offsetY;
            if (i == 0) {
                path.moveTo(startX, startY);
            } else {
                path.lineTo(startX, startY);
            }
        }
        // 闭合图形
        path.close();
        drawPath(hwInfo.getHandWritingCanvas(), paint, path);
    }
    
    private static void drawAL(HWInfo hwInfo, PathInfo pathInfo, Paint paint, float offsetX, float offsetY) {
        List<PointInfo> pointsList = pathInfo.pointsList;
        // Arrows need exactly two points, a start and a tip.
        if (pointsList == null || pointsList.size() != 2) {
            return;
        }
        // The width comes from the threshold through updateDefPaintSize, not from pressure.
        // FILL_AND_STROKE fills the head.
        PaintUtils.setPathPaint(paint, null, Paint.Style.FILL_AND_STROKE, pathInfo.color,
                updateDefPaintSize(getPaintSizeThreshold(pathInfo)));
        PointInfo startPoint = pointsList.get(0);
        PointInfo endPoint = pointsList.get(1);
        drawAL(hwInfo, paint, startPoint.x + offsetX, startPoint.y + offsetY,
                endPoint.x + offsetX, endPoint.y + offsetY);
    }
    
    private static void drawAL(HWInfo hwInfo, Paint paint, float x, float y, float stopX, float stopY) {
        // A null path makes obtainALPath build a fresh Path, so arrows do not use the HWInfo
        // paths.
        Path path = obtainALPath(null, x, y, stopX, stopY,
                HandWritingCoreView.DEF_ARROW_HEIGHT, HandWritingCoreView.DEF_OTHER_LENGTH);
        drawPath(hwInfo.getHandWritingCanvas(), paint, path);
    }
    
    private static Path obtainALPath(Path path, float x, float y, float stopx, float stopy, float arrowHeight,
                                     float otherLength) {
        // par is the angle between each head edge and the shaft, and len is each edge's length.
        // For example, otherLength 3 and arrowHeight 4 give par = atan(0.75), about 36.87 degrees,
        // and len 5.
        double par = Math.atan(otherLength / arrowHeight); // 箭头头部与直线部分所成的角度
        double len = Math.sqrt(otherLength * otherLength + arrowHeight * arrowHeight); // 箭头头部每条边的长度
        float endX = stopx - x;
        float endY = stopy - y;
        // The shaft vector is rotated by +par and -par with len. Subtracting each result from the
        // tip gives the two base corners of the head.
        double[] arrXY_1 = MathArithmetic.rotateVec(endX, endY, par, true, len);
        double[] arrXY_2 = MathArithmetic.rotateVec(endX, endY, -par, true, len);
        
        int arrX1 = (int) (stopx - arrXY_1[0]);
        int arrY1 = (int) (stopy - arrXY_1[1]);
        int arrX2 = (int) (stopx - arrXY_2[0]);
        int arrY2 = (int) (stopy - arrXY_2[1]);
        if (path == null) {
            path = new Path();
        }
        // If both corners truncate to (0,0), the path is returned without the arrow.
        if (arrX1 == 0 && arrY1 == 0 && arrX2 == 0 && arrY2 == 0) {
            return path;
        }
        // The head triangle is closed first, and the shaft is then added as a separate segment
        // from the start to the tip.
        path.moveTo(stopx, stopy);
        path.lineTo(arrX1, arrY1);
        path.lineTo(arrX2, arrY2);
        path.close();
        path.moveTo(x, y);
        path.lineTo(stopx, stopy);
        return path;
    }
    
    private static void drawLine(HWInfo hwInfo, PathInfo pathInfo, Paint paint, float offsetX, float offsetY) {
        List<PointInfo> pointsList = pathInfo.pointsList;
        // Lines need exactly two points.
        if (pointsList == null || pointsList.size() != 2) {
            return;
        }
        DashPathEffect pathEffect;
        // LINE is solid and DASHLINE uses the shared dash effect. Any other code draws nothing.
        if (isDefDrawType(pathInfo.drawType, DrawType.LINE)) {
            pathEffect = null;
        } else if (isDefDrawType(pathInfo.drawType, DrawType.DASHLINE)) {
            pathEffect = initDashPathEffect();
        } else {
            return;
        }
        PaintUtils.setPathPaint(paint, pathEffect, Paint.Style.STROKE, pathInfo.color,
                updateDefPaintSize(getPaintSizeThreshold(pathInfo)));
        PointInfo startPoint = pointsList.get(0);
        PointInfo endPoint = pointsList.get(1);
        drawLine(hwInfo, paint, startPoint.x + offsetX, startPoint.y + offsetY,
                endPoint.x + offsetX, endPoint.y + offsetY);
    }
    
    private static float updateDefPaintSize(float paintSizeThreshold) {
        // MIN_PEN_SIZE plus half the threshold, passed to keepDecimalPoint with 2; for example,
        // threshold 4 gives MIN_PEN_SIZE + 2.
        return HandWritingCacheUtils.keepDecimalPoint(HandWritingCoreView.MIN_PEN_SIZE + paintSizeThreshold * .5f, 2);
    }
    
    private static void drawLine(HWInfo hwInfo, Paint paint, float startX, float startY, float stopX, float stopY) {
        // Uses HWInfo's stroke path, unlike the shapes, which use the geometry path.
        Path path = initPath(hwInfo);
        path.moveTo(startX, startY);
        path.lineTo(stopX, stopY);
        drawPath(hwInfo.getHandWritingCanvas(), paint, path);
    }
    
    private static boolean isDefDrawType(int drawType, DrawType defaultDrawType) {
        // Compares the raw stored code with the enum's code; a null enum gives false.
        return defaultDrawType != null && defaultDrawType.getCode() == drawType;
    }
    
    private static void drawCurveOrDash(HWInfo hwInfo, PathInfo pathInfo, Paint paint, float offsetX, float offsetY) {
        DashPathEffect dashPathEffect;
        // CURVE is solid and DASH dashed; other codes return before anything is drawn.
        if (isDefDrawType(pathInfo.drawType, DrawType.CURVE)) {
            dashPathEffect = null;
        } else if (isDefDrawType(pathInfo.drawType, DrawType.DASH)) {
            dashPathEffect = initDashPathEffect();
        } else {
            return;
        }
        PaintUtils.setPathPaint(paint, dashPathEffect, Paint.Style.STROKE, pathInfo.color);
        float paintSizeThreshold = getPaintSizeThreshold(pathInfo);
        List<PointInfo> pointsList = pathInfo.pointsList;
        int size = pointsList.size();
        PointInfo pointInfo;
        int startX = -1, startY = -1, stopX = -1, stopY = -1, firstX = -1, firstY = -1;
        float pressure;
        // Each point sets the stroke width from its pressure, then draws the segment that ends at
        // it. The first point only seeds start, so a path with one point draws nothing.
        for (int i = 0; i < size; i++) {
            pointInfo = pointsList.get(i);
            firstX = (int) (pointInfo.x + offsetX);
            firstY = (int) (pointInfo.y + offsetY);
            pressure = pointInfo.pressure;
            // 更新画笔尺寸
            initCurveOrDashPaintSize(paint, paintSizeThreshold, pressure);
            if (i == 0) {
                startX = firstX;
                startY = firstY;
            } else if (i == size - 1) {
                // The last point draws its segment without shifting, because nothing follows it.
                drawCurveOrDash(hwInfo, paint, startX, startY, stopX, stopY, firstX, firstY);
            } else {
                drawCurveOrDash(hwInfo, paint, startX, startY, stopX, stopY, firstX, firstY);
                // The order matters: stop must take the old start before start takes the current
                // point.
                stopX = startX;
                stopY = startY;
                startX = firstX;
                startY = firstY;
            }
        }
    }
    
    private static void initCurveOrDashPaintSize(Paint paint, float paintSizeThreshold, float pressure) {
        // For example, pressure 0.5 with threshold 4 gives MIN_PEN_SIZE + 2. Zero or negative
        // pressure uses mDefPaintSize.
        float paintSize = pressure <= 0 ? mDefPaintSize : HandWritingCoreView.MIN_PEN_SIZE + pressure * paintSizeThreshold;
        paint.setStrokeWidth(paintSize);
    }
    
    private static float getPaintSizeThreshold(PathInfo pathInfo) {
        // A per-path threshold of 0 means none was given, so the shared static value is used.
        return pathInfo.paintSizeThreshold != 0 ? pathInfo.paintSizeThreshold : mPaintSizeThreshold;
    }
    
    private static DashPathEffect initDashPathEffect() {
        // Built on first use and then reused, so later changes to resources do not affect it.
        if (mDashPathEffect == null) {
            // Uses the application's resources when its context is set, else the system resources.
            Resources resources = XhBaseApplication.mContext != null ? XhBaseApplication.mContext.getResources()
                    : Resources.getSystem();
            // The dash pattern alternates hw_dp_5 on and hw_dp_15 off, starting with a phase of 1.
            float[] intervals = new float[4];
            intervals[0] = resources.getDimensionPixelSize(R.dimen.hw_dp_5);
            intervals[1] = resources.getDimensionPixelSize(R.dimen.hw_dp_15);
            intervals[2] = resources.getDimensionPixelSize(R.dimen.hw_dp_5);
            intervals[3] = resources.getDimensionPixelSize(R.dimen.hw_dp_15);
            mDashPathEffect = new DashPathEffect(intervals, 1f);
        }
        return mDashPathEffect;
    }
    
    /**
     * 绘制一段二次贝塞尔曲线：start为上一个点，stop为再上一个点，first为当前点
     */
    private static void drawCurveOrDash(HWInfo hwInfo, Paint paint, int startX, int startY,
                                        int stopX, int stopY, int firstX, int firstY) {
        Path path = initPath(hwInfo);
        // stop -1 means there is no earlier point. The first segment runs from start to the
        // midpoint of start and first, with its control point a quarter of the way. For example,
        // start (0,0) and first (8,4) give control (2,1) and end (4,2).
        if (stopX == -1 || stopY == -1) {
            path.moveTo(startX, startY);
            path.quadTo(((startX * 3 + firstX) >> 2), ((startY * 3 + firstY) >> 2), ((firstX + startX) >> 1),
                    ((firstY + startY) >> 1));
        } else {
            // Later segments run from midpoint(stop,start) to midpoint(start,first) with start as
            // the control point, so neighbouring segments meet at shared midpoints. For example,
            // (0,0), (8,4), (16,0) give (4,2) through (8,4) to (12,2).
            path.moveTo(((stopX + startX) >> 1), ((stopY + startY) >> 1));
            path.quadTo(startX, startY, ((startX + firstX) >> 1), ((startY + firstY) >> 1));
        }
        drawPath(hwInfo.getHandWritingCanvas(), paint, path);
    }
    
    private static Path initGeometryPath(HWInfo hwInfo) {
        return initPath(hwInfo.getGeometryPath());
    }
    
    private static Path initPath(HWInfo hwInfo) {
        return initPath(hwInfo.getPath());
    }
    
    private static Path initPath(Path path) {
        // If HWInfo holds no path, a new Path is used only for this draw; otherwise the held path
        // is cleared and reused.
        if (path == null) {
            path = new Path();
        } else {
            path.reset();
        }
        return path;
    }
    
    private static void drawPath(HandWritingCanvas canvas, Paint paint, Path path) {
        // Without a canvas the path is dropped with a warning.
        if (canvas != null) {
            canvas.drawPath(path, paint);
        } else {
            XHLog.w(TAG, "HandWritingCanvas == NULL");
        }
    }
}
