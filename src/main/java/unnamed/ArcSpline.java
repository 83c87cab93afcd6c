/*
 * Builds a two-dimensional path over time from breakpoint times and points, and evaluates position
 * and velocity at any time. Each span between consecutive points becomes either a straight line or
 * a quarter ellipse that bends one of two ways. The constructor turns the per-span type codes into
 * ArcSegment objects. Each query clamps the time into the covered range, scans for the first
 * segment whose end time is not below it, and asks that segment for a value. Arc segments keep the
 * sine and cosine of the last evaluated angle in fields, so updateAngles must run before getX,
 * getY or the derivative getters.
 */
package unnamed;

import java.util.Arrays;

/**
 * 圆弧插值样条曲线类
 * 继承自Curve，实现了基于圆弧的插值计算逻辑
 */
public class ArcSpline extends Curve {
    /**
     * 存储曲线的所有断点时间参数
     * 从getCoefficients()方法返回，表示曲线的分段时间点
     */
    public final double[] breakpoints;
    
    /**
     * 曲线的所有圆弧段数组
     * 每个段代表一段圆弧或线性插值
     */
    public ArcSegment[] segments;

    /**
     * 构造方法：根据控制点类型、时间参数和坐标值创建圆弧样条曲线
     *
     * @param type 控制点类型数组，每个值决定对应分段的曲线形状
     * @param time 时间参数数组，表示曲线在不同时间点的断点
     * @param position 坐标点数组，每个元素是[x,y]形式的二维坐标
     */
    public ArcSpline(int[] type, double[] time, double[][] position) {
        // 存储时间参数（断点）
        breakpoints = time;
        // 根据时间参数数量初始化圆弧段数组（比点数少1，因为是分段）
        segments = new ArcSegment[time.length - 1];
        
        // 初始化分段类型和上一次的圆弧方向
        int priorType = 1;
        // Remembers the bend of the last arc so that code 3 can flip it; a straight span (code 0)
        // leaves it unchanged.
        int arcDirection = 1;
        
        // 遍历所有分段，根据类型创建对应的圆弧
        for (int i = 0; i < segments.length; i++) {
            // Example: codes {1,3,3,0,3} give segment types 1,2,1,3,2. A code outside 0 to 3
            // matches no case and repeats the previous segment's type. position needs time.length
            // entries, each holding x then y.
            int arc = type[i];
            // 根据类型编号确定分段类型（0:线性, 1/2:指定圆弧方向, 3:与上一次圆弧方向相反）
            switch (arc) {
                // Code 0 maps to segment type 3, which ArcSegment always draws as a straight line.
                case 0:
                    priorType = 3;
                    break;
                case 1:
                    priorType = 1;
                    arcDirection = 1;
                    break;
                case 2:
                    priorType = 2;
                    arcDirection = 2;
                    break;
                case 3:
                    // 特殊情况：切换圆弧方向
                    priorType = (arcDirection == 1) ? 2 : 1;
                    arcDirection = priorType;
                    break;
            }
            // 创建新的圆弧段并设置断点和坐标
            segments[i] = new ArcSegment(priorType, time[i], time[i + 1],
                    position[i][0], position[i][1],
                    position[i + 1][0], position[i + 1][1]);
        }
    }

    /**
     * 获取曲线在特定时间点的坐标值
     *
     * @param t 时间参数
     * @param v 维度索引，0表示x坐标，1表示y坐标
     * @return 计算得到的坐标值，如果时间不在圆弧段内则返回NaN
     */
    @Override
    public double getValue(double t, int v) {
        // 处理时间参数超出曲线范围的情况
        if (t < segments[0].startT) {
            // Times outside the breakpoints are clamped, so the curve holds its first or last
            // point instead of extrapolating.
            t = segments[0].startT;
        } else if (t > segments[segments.length - 1].endT) {
            t = segments[segments.length - 1].endT;
        }
        
        // 查找包含该时间点的圆弧段
        for (int k = 0; k < segments.length; k++) {
            // After the clamp the last segment always matches, so only a NaN t reaches the NaN
            // return. At an exact breakpoint the earlier segment wins; it ends on the same point
            // the next one starts from.
            if (t <= segments[k].endT) {
                // 如果是线性段，直接计算插值
                if (segments[k].isLinear) {
                    if (v == 0) {
                        return segments[k].interpolateX(t);
                    } else {
                        return segments[k].interpolateY(t);
                    }
                } else {
                    // 如果是圆弧段，更新角度并获取坐标值
                    segments[k].updateAngles(t);
                    if (v == 0) {
                        return segments[k].getX();
                    } else {
                        return segments[k].getY();
                    }
                }
            }
        }
        // 未找到对应段，返回NaN
        return Double.NaN;
    }

    /**
     * 获取曲线在特定时间点的完整坐标值数组
     *
     * @param t 时间参数
     * @param v 输出坐标数组，长度需为2，依次存储x和y坐标
     */
    @Override
    public void getValues(double t, double[] v) {
        // 处理时间参数超出曲线范围的情况
        if (t < segments[0].startT) {
            t = segments[0].startT;
        }

        if (t > segments[segments.length - 1].endT) {
            t = segments[segments.length - 1].endT;
        }
        
        // 查找包含该时间点的圆弧段并获取坐标值
        for (int k = 0; k < segments.length; k++) {
            // A NaN t matches no segment, and v keeps its previous contents.
            if (t <= segments[k].endT) {
                if (segments[k].isLinear) {
                    v[0] = segments[k].interpolateX(t);
                    v[1] = segments[k].interpolateY(t);
                    break;
                } else {
                    segments[k].updateAngles(t);
                    v[0] = segments[k].getX();
                    v[1] = segments[k].getY();
                    break;
                }
            }
        }
    }

    /**
     * 获取曲线在特定时间点的单精度浮点数坐标值
     *
     * @param t 时间参数
     * @param v 输出坐标数组，存储float类型的x和y坐标
     */
    @Override
    public void getFloatValues(double t, float[] v) {
        // 处理时间参数超出曲线范围的情况
        if (t < segments[0].startT) {
            t = segments[0].startT;
        } else if (t > segments[segments.length - 1].endT) {
            t = segments[segments.length - 1].endT;
        }
        
        // 查找包含该时间点的圆弧段并获取坐标值
        for (int k = 0; k < segments.length; k++) {
            if (t <= segments[k].endT) {
                if (segments[k].isLinear) {
                    // Values are computed in double and narrowed to float only when stored.
                    v[0] = (float) segments[k].interpolateX(t);
                    v[1] = (float) segments[k].interpolateY(t);
                    return;
                } else {
                    segments[k].updateAngles(t);
                    v[0] = (float) segments[k].getX();
                    v[1] = (float) segments[k].getY();
                    return;
                }
            }
        }
    }

    /**
     * 获取曲线在特定时间点的导数值
     *
     * @param t 时间参数
     * @param v 维度索引，0表示x导数，1表示y导数
     * @return 计算得到的导数值，如果时间不在圆弧段内则返回NaN
     */
    @Override
    public double getDerivative(double t, int v) {
        // 处理时间参数超出曲线范围的情况
        if (t < segments[0].startT) {
            t = segments[0].startT;
        }
        if (t > segments[segments.length - 1].endT) {
            t = segments[segments.length - 1].endT;
        }
        
        // 查找包含该时间点的圆弧段并返回导数值
        for (int k = 0; k < segments.length; k++) {
            if (t <= segments[k].endT) {
                if (segments[k].isLinear) {
                    if (v == 0) {
                        // On a straight segment the velocity is constant (the coordinate change
                        // divided by the segment's duration), and t is ignored.
                        return segments[k].getConstantX(t);
                    } else {
                        return segments[k].getConstantY(t);
                    }
                } else {
                    segments[k].updateAngles(t);
                    if (v == 0) {
                        // Arc velocity is the ellipse tangent at the current angle, rescaled to
                        // the segment's constant speed.
                        return segments[k].getDerivativeX();
                    } else {
                        return segments[k].getDerivativeY();
                    }
                }
            }
        }
        // 未找到对应段，返回NaN
        return Double.NaN;
    }

    /**
     * 获取曲线在特定时间点的导数数组（同时包含x和y方向）
     *
     * @param t 时间参数
     * @param v 输出数组，存储[x导数, y导数]
     */
    @Override
    public void getDerivativeValues(double t, double[] v) {
        // 处理时间参数超出曲线范围的情况
        if (t < segments[0].startT) {
            t = segments[0].startT;
        } else if (t > segments[segments.length - 1].endT) {
            t = segments[segments.length - 1].endT;
        }

        // 查找包含该时间点的圆弧段并获取导数值
        for (int k = 0; k < segments.length; k++) {
            if (t <= segments[k].endT) {
                if (segments[k].isLinear) {
                    v[0] = segments[k].getConstantX(t);
                    v[1] = segments[k].getConstantY(t);
                    return;
                } else {
                    segments[k].updateAngles(t);
                    v[0] = segments[k].getDerivativeX();
                    v[1] = segments[k].getDerivativeY();
                    return;
                }
            }
        }
    }

    /**
     * 获取曲线的断点系数
     *
     * @return 曲线所有断点时间参数组成的数组
     */
    @Override
    public double[] getCoefficients() {
        // Returns the array passed to the constructor as time, not a copy. Editing it does not
        // move the segments, because their start and end times were copied at construction.
        return breakpoints;
    }

    /**
     * 圆弧段内部类，表示曲线的一个分段
     * 可以是圆弧或线性插值
     */
    public static class ArcSegment {
        // 状态标志
        public boolean isLinear = false;     // 是否为线性插值段
        /**
         * True only for type 1. The angle then runs from π/2 at startT down to 0 at endT.
         */
        public boolean isReversed;           // 是否为反向圆弧
        
        // 时间参数
        public double startT;                // 圆弧段起始时间
        public double endT;                  // 圆弧段结束时间
        /**
         * Arc or chord length divided by duration: the constant speed that the derivative getters
         * rescale to.
         */
        public double arcScale;              // 圆弧缩放因子
        
        // 角度计算相关变量
        public double x0;                    // 起点x坐标
        public double y0;                    // 起点y坐标
        public double x1;                    // 终点x坐标
        public double y1;                    // 终点y坐标
        public double cosAngle;              // 当前角度的余弦值
        /**
         * dxScale and dyScale are the signed half-axes of the quarter ellipse. Their signs depend
         * on isReversed so that both bends start at the first point.
         */
        public double dxScale;               // x方向缩放因子
        public double dyScale;               // y方向缩放因子
        public double sinAngle;              // 当前角度的正弦值
        public double totalLength;           // 圆弧段总长度
        public double invRange;              // 1/(endT-startT)，优化计算
        /**
         * For straight segments constantX and constantY hold the velocity. For arcs they hold the
         * ellipse centre, one corner of the box spanned by the two points.
         */
        public double constantX;             // 常量x坐标
        public double constantY;             // 常量y坐标
        /**
         * Null for straight segments. For arcs it has 101 entries that map arc-length fraction, in
         * steps of 0.01, to angle fraction.
         */
        public double[] lookupTable;         // 查找表，用于从弧长分数转换到角度分数

        /**
         * 构造方法，创建圆弧段
         *
         * @param type 圆弧类型
         * @param st 起始时间
         * @param end 结束时间
         * @param bottomK 起点x坐标
         * @param bottomS 起点y坐标
         * @param topK 终点x坐标
         * @param topS 终点y坐标
         */
        public ArcSegment(int type, double st, double end, double bottomK, double bottomS, double topK, double topS) {
            isReversed = type == 1;
            this.startT = st;
            this.endT = end;
            // Equal st and end make this positive infinity, so the time fractions computed later
            // come out infinite or NaN.
            invRange = 1 / (end - st);
            if (3 == type) {
                isLinear = true;
            }
            double dK = topK - bottomK;
            double dS = topS - bottomS;
            // A chord whose x or y change is below 0.001 cannot form a useful quarter ellipse, so
            // it falls back to a straight line even for types 1 and 2.
            if (isLinear || Math.abs(dK) < 0.001 || Math.abs(dS) < 0.001) {
                isLinear = true;
                x0 = bottomK;
                y0 = bottomS;
                x1 = topK;
                y1 = topS;
                totalLength = Math.hypot(dS, dK);
                arcScale = totalLength * invRange;
                double deltaTime = endT - startT;
                constantX = dK / deltaTime;
                constantY = dS / deltaTime;

                // Returning here skips the arc setup, which leaves lookupTable null and the sine
                // and cosine fields unused.
                return;
            }
            lookupTable = new double[101];
            // Example from (0,0) to (2,1). Type 2 gives centre (0,1), dxScale 2 and dyScale -1, so
            // angle 0 lands on (0,0) and π/2 on (2,1). Type 1 gives centre (2,0), dxScale -2 and
            // dyScale 1, so it reaches (0,0) at π/2 and (2,1) at 0.
            dxScale = (topK - bottomK) * (isReversed ? -1 : 1);
            dyScale = (topS - bottomS) * (isReversed ? 1 : -1);
            constantX = isReversed ? topK : bottomK;
            constantY = isReversed ? bottomS : topS;
            // buildLookupTable sets totalLength, so arcScale must be computed after this call.
            buildLookupTable(bottomK, bottomS, topK, topS);
            arcScale = totalLength * invRange;

        }

        /**
         * 构建查找表，用于从弧长分数转换到角度分数
         *
         * @param x0 起点x坐标
         * @param y0 起点y坐标
         * @param x1 终点x坐标
         * @param y1 终点y坐标
         */
        public final void buildLookupTable(double x0, double y0, double x1, double y1) {
            double dx = x1 - x0;        // x方向的总跨度
            double dy = y0 - y1;           // y方向的总跨度
            double totalLength = 0;     // 总弧长
            double startX = 0;          // 上一个采样点的x位置
            double startY = 0;          // 上一个采样点的y位置
            
            // 参数化圆弧路径，构建弧长到参数的映射表
            for (int i = 0; i < arcLengthTable.length; i++) {
                // Angles step by one degree from 0° to 90°. The polyline through these samples
                // approximates the length of the quarter ellipse with half-axes |dx| and |dy|.
                double angle = Math.toRadians(i * 90.0 / (arcLengthTable.length - 1));
                double curX = Math.sin(angle) * dx;
                double curY = Math.cos(angle) * dy;
                if (i > 0) {
                    totalLength += Math.hypot(curX - startX, curY - startY);
                    arcLengthTable[i] = totalLength;
                }
                startX = curX;
                startY = curY;
            }
            this.totalLength = totalLength;
            
            // 归一化弧长表，使其范围从0到1
            for (int i = 0; i < arcLengthTable.length; i++) {
                // Both coordinate changes are at least 0.001 here, so totalLength is positive. The
                // last entry becomes exactly 1, and the table stays non-decreasing, as
                // binarySearch requires.
                arcLengthTable[i] /= totalLength;
            }
            
            // 构建查找表，建立弧长分数到角度分数的映射
            for (int i = 0; i < lookupTable.length; i++) {
                double numberIndex = (double) i / (lookupTable.length - 1);
                // Example: for target 0.5, with normalized entries 0.49 at index 44 and 0.51 at
                // 45, binarySearch returns -46. That gives insertion point 45 and between 0.5, so
                // the stored angle fraction is 44.5/90 ≈ 0.494.
                int pointIndex = Arrays.binarySearch(arcLengthTable, numberIndex);
                if (pointIndex >= 0) {
                    lookupTable[i] = pointIndex / (double) (arcLengthTable.length - 1);
                } else if (pointIndex == -1) {
                    lookupTable[i] = 0;
                } else {
                    int insertionPoint = -pointIndex - 1;
                    double between = (numberIndex - arcLengthTable[insertionPoint - 1]) / (arcLengthTable[insertionPoint] - arcLengthTable[insertionPoint - 1]);
                    lookupTable[i] = (insertionPoint - 1 + between) / (arcLengthTable.length - 1);
                }
            }
        }

        /**
         * 计算x方向导数
         *
         * @return x方向的导数值
         */
        public double getDerivativeX() {
            // dX and dS are the derivatives of getX and getY with respect to the angle. Dividing
            // arcScale by their length turns that direction into a velocity of speed arcScale.
            double dX = dxScale * cosAngle;
            double dS = -dyScale * sinAngle;
            double div = arcScale / Math.hypot(dX, dS);
            // In reversed arcs the angle falls as time rises, so the direction is negated.
            if (isReversed) {
                return -dX * div;
            } else {
                return dX * div;
            }
        }

        /**
         * 计算y方向导数
         *
         * @return y方向的导数值
         */
        public double getDerivativeY() {
            double dX = dxScale * cosAngle;
            double dS = -dyScale * sinAngle;
            double div = arcScale / Math.hypot(dX, dS);
            if (isReversed) {
                return -dS * div;
            } else {
                return dS * div;
            }
        }

        /**
         * 获取x方向的常量（用于线性段）
         *
         * @param t 时间参数
         * @return x方向的常量
         */
        public double getConstantX(double t) {
            // Ignores t and returns the straight segment's velocity, not a coordinate.
            return constantX;
        }

        /**
         * 获取y方向的常量（用于线性段）
         *
         * @param t 时间参数
         * @return y方向的常量
         */
        public double getConstantY(double t) {
            return constantY;
        }

        /**
         * 在线性段中插值计算x坐标
         *
         * @param t 时间参数
         * @return 插值后的x坐标
         */
        public double interpolateX(double t) {
            // For clamped t, dt runs from 0 at startT to 1 at endT, giving x0 and x1 at the ends.
            double dt = (t - startT) * invRange;
            return x0 + (x1 - x0) * dt;
        }

        /**
         * 在线性段中插值计算y坐标
         *
         * @param t 时间参数
         * @return 插值后的y坐标
         */
        public double interpolateY(double t) {
            double dt = (t - startT) * invRange;
            return y0 + (y1 - y0) * dt;
        }

        /**
         * Uses the sine stored by the last updateAngles call: the centre plus the scaled sine
         * offset.
         */
        public double getX() {
            return constantX + dxScale * sinAngle;
        }

        public double getY() {
            return constantY + dyScale * cosAngle;
        }

        /**
         * 高速查表法，将时间分数映射到角度分数
         *
         * @param time 时间分数（0-1）
         * @return 角度分数（0-1）
         */
        public double lookupArcFraction(double time) {
            // Clamping here also keeps fNi + 1 within the 101-entry table.
            if (time <= 0) {
                return 0;
            } else if (time >= 1) {
                return 1;
            }
            // 使用查找表进行快速插值计算
            double fN = time * (lookupTable.length - 1);
            // Example: time 0.257 gives fN 25.7, so the result is lookupTable[25] plus 0.7 of the
            // step to lookupTable[26].
            int fNi = (int) fN;
            fN -= fNi;
            return lookupTable[fNi] + fN * (lookupTable[fNi + 1] - lookupTable[fNi]);
        }

        /**
         * 更新当前角度和三角函数值
         *
         * @param time 时间参数
         */
        public void updateAngles(double time) {
            double angle;
            if (isReversed) {
                // Reversed arcs use the remaining time fraction, so the angle is π/2 at startT and
                // 0 at endT, which matches the centre chosen in the constructor.
                angle = lookupArcFraction((endT - time) * invRange);
            } else {
                angle = lookupArcFraction((time - startT) * invRange);
            }
            // 将角度分数转换为0到π/2的弧度
            angle *= Math.PI / 2;
            sinAngle = Math.sin(angle);
            cosAngle = Math.cos(angle);

        }

        // 预计算的弧长表，用于优化计算
        public static double[] arcLengthTable = new double[91];
    }
}
