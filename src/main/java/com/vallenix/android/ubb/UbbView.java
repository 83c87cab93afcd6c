/*
 * A custom Android View that parses UBB markup into a UbbDocument, turns it into a MarkLayout of
 * line blocks through UbbClickListener, and draws marks, content and the text selection from that
 * layout. Lines are laid out inside onMeasure, so any change to the text or to paragraph spacing
 * requests a new layout before the next draw. Touches go first to the UbbSelector. Those it does
 * not take become long presses (through LongPressChecker), drags of resizable blocks, or taps that
 * reach marks, images, the ElementClickListener or performClick. Image and formula rendering is
 * handed to an ImageProcessor: the one set on this view, or else the shared one in
 * ImageProcessorHolder.
 */
package com.vallenix.android.ubb;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.ubb.latex.element.LatexElement;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageBlock;
import unnamed.DensityUtils;
import unnamed.EventPayload;
import unnamed.UbbNode;
import unnamed.SelectInfo;
import unnamed.AnnotationElement;
import unnamed.FormulaBlock;
import unnamed.EditableBlock;
import unnamed.ResizableBlock;
import unnamed.LineBlock;
import unnamed.SelectableBlock;
import unnamed.SelectHelper;
import unnamed.ImageCallbackProxy;
import unnamed.UbbImageCallbackProxy;
import unnamed.ImageElement;
import unnamed.DimenUtils;
import unnamed.UbbParser;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.Document2;
import unnamed.UbbDocument;
import unnamed.MarkLayout;
import unnamed.UbbClickListener;
import unnamed.UbbSelector;

public class UbbView extends View {

    /**
     * Process-wide holder for the fallback ImageProcessor used when a view has none of its own;
     * getInstance creates it lazily with a null check repeated inside a lock, and withProcessor
     * returns the holder so setup can be chained.
     */
    public static class ImageProcessorHolder {
        public static ImageProcessorHolder instance;
        public ImageProcessor processor;

        public static ImageProcessorHolder getInstance() {
            if (instance == null) {
                synchronized (ImageProcessorHolder.class) {
                    if (instance == null) {
                        instance = new ImageProcessorHolder();
                    }
                }
            }
            return instance;
        }

        public ImageProcessor getProcessor() {
            return processor;
        }

        public ImageProcessorHolder withProcessor(ImageProcessor processor) {
            this.processor = processor;
            return this;
        }
    }


    /**
     * Besides receiving taps, merely having a listener set makes onTouchEvent claim ACTION_DOWN
     * for every gesture. On ACTION_UP, a false return (or no listener) leads to performClick.
     */
    public interface ElementClickListener{
        /*
        *如果拦截了touch事件，返回true，否则返回false
         */
        boolean onElementClick(SelectableBlock block, int x, int y);
    }

    public void setElementClickListener(ElementClickListener elementClickListener) {
        this.elementClickListener = elementClickListener;
    }

    public ElementClickListener getElementClickListener() {
        return elementClickListener;
    }

    public ElementClickListener elementClickListener;

    // 画笔颜色
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    // 文字尺寸
    public void setTextSize(int textSize) {
        // A size of 0 is ignored; any other value needs a new layout because line heights derive
        // from it.
        if (textSize == 0) return;

        this.textSize = textSize;

        requestLayout();
        invalidate();
    }

    public int getTextSize() {
        return textSize;
    }
    //行间距
    public void setLineSpacing(int lineSpacing){
        // Only stores the value; no layout or redraw is requested here.
        this.lineSpacing=lineSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    //段落距离
    public void setParagraphSpacing(int paragraphSpacing){
        // Used by onMeasure as the gap inserted between consecutive line blocks, so the layout
        // must be redone.
        this.paragraphSpacing = paragraphSpacing;
        requestLayout();
        invalidate();
    }

    //行高度
    public int getLineHeight(){
        // The line height is simply the current text size in pixels.
        return getTextSize();
    }

    public void setIndent(int indentNum) {
        this.indentNum = indentNum;
    }

    public int getIndentNum() {
        return indentNum;
    }


    /**
     * Optional scrolling container; touch handling asks it to stop intercepting while a block is
     * dragged and to resume on release or cancel.
     */
    public ViewGroup scrollView;

    //图片处理
    public interface ImageProcessor{
        void renderImage(String ubb, int width, int height, EventPayload marker);
        void renderFormula(String ubb, int width, int height, EventPayload marker);
        void onImageClick(String ubb);
    }

    /**
     * The per-view processor wins; the shared holder is consulted only when none was set, and both
     * may be null.
     */
    private ImageProcessor getImageProcessor(){
        if(this.imageProcessor!=null){
            return this.imageProcessor;
        }
        return ImageProcessorHolder.getInstance().getProcessor();
    }

    public UbbView(Context context) {
        this(context, null);
    }

    public UbbView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers run right after super(), so the selector exists and the default sizes are
     * set before readAttributes replaces them with XML values; initialize runs last.
     */
    public UbbView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);

        initialize();
    }

    /**
     * Every call builds a fresh parser and a UbbClickListener bound to this view, which creates
     * the layout in the overload below.
     */
    public void setUbb(String ubbText) {
        BuglyLog.d("ubb","ubb: " + ubbText);
        UbbParser parser = new UbbParser();
        UbbDocument doc = parser.parse(ubbText);
        UbbClickListener listener = new UbbClickListener(this);
        setUbb(doc,listener);
    }

    public ImageBlock.Delegate imageDelegate;
    public FormulaBlock.Delegate formulaDelegate;
    public ImageBlock.Delegate getImageDelegate() {
        return imageDelegate;
    }
    public FormulaBlock.Delegate getFormulaDelegate() {
        return formulaDelegate;
    }

    /**
     * The delegates look up the processor on each call rather than capturing it, so a processor
     * set later through setImageProcessor or the holder is still used; with none, rendering
     * requests are dropped.
     */
    public void initialize() {
        //可变图片代理
        imageDelegate = (ubb, width, height, marker) -> {

            if(getImageProcessor()!=null){
                getImageProcessor().renderImage(ubb, width, height, new ImageCallbackProxy(this,marker));
            }
        };

        formulaDelegate = (ubb, width, height, marker) -> {
            if(getImageProcessor()!=null){
                getImageProcessor().renderFormula(ubb, width, height, new UbbImageCallbackProxy(this,marker));
            }
        };

        // Only in the layout editor preview, and only when the ubb_text attribute gave no nodes, a
        // sample document is shown instead.
        if (isInEditMode()) {
            if (source == null || CollectionUtils2.isEmpty(source.getNodes())) {
                setUbb("[p][em=color:#FF430F]这是一段[/em][float_=color_:#FF430F]0.5分[/float_]Ubb预览文案，你也可以使用\n[b=color:#FF430F]app:ubb_text=\"一段Ubb数据\"[/b]\n设置自己的文案进行预览[/p]");
            }
        }
    }

    /**
     * These pixel defaults are overwritten by readAttributes during construction, which falls back
     * to the same 10 and 18 sizes when the attribute is absent.
     */
    public int paragraphSpacing = DimenUtils.toPx(getContext(), 10);

    public int textSize = DimenUtils.toPx(getContext(), 18);
    //行间距
    public int lineSpacing=DimenUtils.toPx(getContext(),10);
    public int textColor;
    public int indentNum;

    /**
     * Reads the UbbViewNew styled attributes and immediately parses ubb_text, so a document can
     * exist before initialize has created the image and formula delegates; the TypedArray is
     * recycled once all values are read.
     */
    public final void readAttributes(final Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UbbViewNew, defStyleAttr, 0);

        textSize = (int) typedArray.getDimension(R.styleable.UbbViewNew_ubb_textSize, DimenUtils.toPx(context, 18));
        textColor = typedArray.getColor(R.styleable.UbbViewNew_ubb_textColor, getResources().getColor(R.color.ubb_text_default));
        lineSpacing = (int) typedArray.getDimension(R.styleable.UbbViewNew_ubb_lineSpace,DimenUtils.toPx(context,10));
        paragraphSpacing = (int) typedArray.getDimension(R.styleable.UbbViewNew_ubb_paragraphSpace,DimenUtils.toPx(getContext(),10));
        indentNum = typedArray.getInteger(R.styleable.UbbViewNew_ubb_indentNum, 0);

        setUbb(typedArray.getString(R.styleable.UbbViewNew_ubb_text));

        // 可选
        selector.setSelectable(typedArray.getBoolean(R.styleable.UbbViewNew_ubb_selectable, false));

        typedArray.recycle();
    }

    public static final int MARGIN_LARGE = DensityUtils.dpToPx(60);
    public static final int MARGIN_MEDIUM = DensityUtils.dpToPx(40);
    /**
     * Movement allowance shared by isTap and isLongPress; a finger that drifts more than this on
     * either axis is neither.
     */
    public static final int TOUCH_SLOP = DensityUtils.dpToPx(20);

    public UbbDocument source;

    /**
     * Alias of isTap used by the scroll container's touch listener.
     */
    public static boolean isTapAt(long downTime,float dx, float dy){
        return isTap(downTime,dx,dy);
    }
    /**
     * A tap needs both a short press and little movement; with TOUCH_SLOP of 40 px (20 dp at
     * density 2), released within the tap timeout after moving 30 px is a tap, but moving 50 px is
     * not. Both times come from System.currentTimeMillis, so downTime must too.
     */
    public static boolean isTap(long downTime,float dx, float dy) {
        long duration = System.currentTimeMillis() - downTime;

        if (duration > ViewConfiguration.getTapTimeout()) return false;

        if (Math.abs(dx) > TOUCH_SLOP) return false;

        if (Math.abs(dy) > TOUCH_SLOP) return false;

        return true;
    }

    /**
     * The reverse timing of isTap: at least the long-press timeout must have passed, with the same
     * slop on both axes.
     */
    public static boolean isLongPress(long downTime,float dx, float dy) {
        long duration = System.currentTimeMillis() - downTime;

        if (duration < ViewConfiguration.getLongPressTimeout()) return false;

        if (Math.abs(dx) > TOUCH_SLOP) return false;

        if (Math.abs(dy) > TOUCH_SLOP) return false;

        return true;
    }

    /**
     * Raw view coordinates from ACTION_DOWN; lastX is moved forward on each drag step so a
     * resizable block receives the previous x alongside the current one.
     */
    public int lastX;
    public int downX, downY;
    public long downTime;

    // 事件代理
    public interface Delegate {
        // 标注点击
        void onMarkTap(UbbView view, MarkInfo info, List<Rect> rects);

        // 标注长按
        void onMarkLongPress(UbbView view, MarkInfo info, List<Rect> rects);

        // 选择点击，可用于取消选择状态
        void onSelectionTap(UbbView view);

        // 选择位置改变
        void onSelectionChanged(UbbView view, SelectInfo info, List<Rect> rects);
    }

    public Delegate delegate;


    /**
     * Null until setUbb runs; drawing, measuring and touch handling all check for null, but
     * getSelectText and getElementsByType do not.
     */
    public MarkLayout documentRender;

    public List<MarkInfo> markList = new ArrayList<>();

    /**
     * Appends to whatever list is current (possibly one given to setMarkList) and redraws.
     */
    public void addMark(MarkInfo info)
    {
        markList.add(info);
        invalidate();
    }

    public void setMarkStyle(int markStyle) {
        invalidate();
    }

    /**
     * Deactivates the selector, resets its start and end, then redraws so the highlight
     * disappears; used by taps, setSelectable(false) and the scroll container listener.
     */
    public void clearSelection() {
        selector.setSelectionActive(false);
        selector.getInfo().reset();
        invalidate();
    }


    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Public wrapper because View.setMeasuredDimension is protected.
     */
    public void setMeasuredSize(int w, int h) {
        setMeasuredDimension(w, h);
    }

    public ImageProcessor imageProcessor;
    public AnnotationElement.ReadStateChecker annDelegate;

    public AnnotationElement.ReadStateChecker getAnnDelegate()
    {
        return annDelegate;
    }
    @Deprecated
    public MarkLayout getDocumentRender() {
        return documentRender;
    }

    public LatexElement.Style getLatexStyle()
    {
        return latexStyle;
    }

    /**
     * Zero when no document has been set.
     */
    public int getLineCount()
    {
        if (documentRender == null)
            return 0;
        return documentRender.getLineCount();
    }

    public List<MarkInfo> getMarkList() {
        return markList;
    }

    public ViewGroup getScrollView() {
        return scrollView;
    }

    public int getSelectColor() {
        return selectColor;
    }

    public int getSelectCursorCircleRadius() {
        return selectCursorCircleRadius;
    }

    public int getSelectCursorColor() {
        return selectCursorColor;
    }

    public int getSelectCursorWidth() {
        return selectCursorWidth;
    }

    public SelectInfo getSelectInfo() {
        return selector.getInfo();
    }

    /**
     * Converts the selection's start and end into rectangles in screen coordinates through
     * SelectHelper.
     */
    public List<Rect> getSelectRectOnScreen() {
        SelectInfo info = selector.getInfo();
        return SelectHelper.getRects(this, documentRender, info.start, info.end);
    }

    public String getSelectText() {
        SelectInfo info = selector.getInfo();
        return documentRender.getSelectedText(info.start, info.end);
    }

    /**
     * Searches the parsed document for nodes with that name; setUbb must have run first.
     */
    public List<UbbNode> parseElements(String name)
    {
        return source.findElements(name);
    }
    /**
     * Walks the children of every line in order, so results follow document order; each cast is
     * guarded by isInstance.
     */
    public <T extends SelectableBlock> List<T> getElementsByType(Class<T> cls)
    {
        List<T> result = new ArrayList<>();
        for (LineBlock line : documentRender.getBlocks()) {
            for (SelectableBlock item: line.getChildren())
            {
                if (cls.isInstance(item))
                    result.add((T)item);
            }
        }
        return result;
    }
    /**
     * Editable blocks give the rectangles spanning their positions 0 to getCount; other blocks
     * give their single bounds. Either list is converted to screen coordinates in place before
     * being returned.
     */
    public List<Rect> getElementRects(SelectableBlock block)
    {
        List<Rect> rects;
        if (block instanceof EditableBlock)
        {
            EditableBlock editableBlock = (EditableBlock)block;
            rects = editableBlock.getRectsAt(0,editableBlock.getCount());
        }
        else
        {
            rects = new ArrayList<>();
            rects.add(block.getBounds());
        }
        SelectHelper.toScreen(this, rects);
        return rects;
    }
    public boolean debug = false;
    public LatexElement.Style latexStyle = LatexElement.Style.EDITABLE;
    public int selectCursorWidth = DensityUtils.dpToPx(2);
    public int selectCursorCircleRadius = DensityUtils.dpToPx(5);
    public int selectCursorColor = 0xFF3C7CFC;
    public int selectColor = 0x333C7CFC;

    /**
     * Holds selection state; setSelector swaps it while carrying that state over.
     */
    public UbbSelector selector = new UbbSelector();

    public boolean isDebug() {
        return debug;
    }

    public boolean isSelecting() {
        return selector.isActive();
    }

    /**
     * Layout coordinates start at the padding edge because onDraw translates the canvas by the
     * padding; e.g. touch x 50 with left padding 16 gives layout x 34.
     */
    public final int toLocalX(float x) {
        return (int) (x - getPaddingLeft());
    }

    public final int toLocalY(float y) {
        return (int) (y - getPaddingTop());
    }

    public void setAnnDelegate(AnnotationElement.ReadStateChecker annDelegate) {
        this.annDelegate = annDelegate;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setImageProcessor(ImageProcessor imageProcessor) {
        this.imageProcessor = imageProcessor;
    }

    public void setLatexStyle(LatexElement.Style style) {
        latexStyle = style;
    }

    public void setMarkList(List<MarkInfo> markList) {
        this.markList = markList;
        invalidate();
    }

    /**
     * A null container is ignored and the previous one kept. The installed listener replaces any
     * touch listener already on the container and always returns false, so the container still
     * scrolls normally. It only acts while a selection is active and a delegate is set; its own
     * down time and position are separate from this view's fields.
     */
    public void setScrollView(ViewGroup scrollView) {
        if (scrollView == null)
            return;
        this.scrollView = scrollView;

        this.scrollView.setOnTouchListener(new OnTouchListener() {

            public long downTime;
            public float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getSelector(UbbView.this).isActive() && getDelegate(UbbView.this) != null) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downTime = System.currentTimeMillis();
                            downX = event.getX();
                            downY = event.getY();
                            getDelegate(UbbView.this).onSelectionTap(UbbView.this);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // A tap on the container clears the selection; any other release
                            // reports the selection 300 ms later through the view's handler, so
                            // rects are computed at that later moment.
                            if (isTapAt(downTime, event.getX() - downX, event.getY() - downY)) {
                                clearSelection();
                            } else {
                                postDelayed(() -> {
                                    getDelegate(UbbView.this).onSelectionChanged(UbbView.this, getSelector(UbbView.this).getInfo(), getSelectRectOnScreen());
                                }, 300);
                            }
                            break;
                    }
                }
                return false;
            }
        });
    }

    public void setSelectColor(int selectBackgroundColor) {
        selectColor = selectBackgroundColor;
    }

    public void setSelectCursorCircleRadius(int selectCursorCircleRadius) {
        this.selectCursorCircleRadius = selectCursorCircleRadius;
    }

    public void setSelectCursorColor(int selectCursorColor) {
        this.selectCursorColor = selectCursorColor;
    }

    public void setSelectCursorWidth(int selectCursorWidth) {
        this.selectCursorWidth = selectCursorWidth;
    }

    public void setSelectable(boolean enable) {
        selector.setSelectable(enable);
        if (!enable) {
            clearSelection();
        }
    }

    /**
     * The new selector takes over the current one's state before it replaces it, so an active
     * selection survives the swap.
     */
    public void setSelector(@NonNull UbbSelector selector) {
        selector.transferFrom(this.selector);
        this.selector = selector;
    }

    /** A parsed document that is not yet a UbbDocument is wrapped first. */
    public void setUbb(Document2 source, UbbClickListener listener) {
        setUbb(source instanceof UbbDocument ? (UbbDocument) source : new UbbDocument(source), listener);
    }

    /**
     * The listener builds the layout; a new measure pass is requested because lines are only
     * positioned in onMeasure.
     */
    public void setUbb(UbbDocument source, UbbClickListener listener) {
        this.source = source;

        documentRender = listener.createLayout(source);

        requestLayout();
        invalidate();
    }




    /********************************************渲染功能*********************/

    @Override
    public void onDraw(final Canvas canvas) {
        // Shifts drawing by the padding so layout coordinates start at the content edge; save and
        // restore keep the shift off anything drawn later.
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());

        if (documentRender != null) {
            // Order matters: mark backgrounds under the content, mark foregrounds over it, and the
            // selection highlight last so it stays visible.
            documentRender.drawMarkBackground(canvas, markList);

            documentRender.drawBackground(canvas);

            documentRender.drawMarkForeground(canvas, markList);

            documentRender.drawSelection(canvas, getSelectInfo());
        }

        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a document the default View measurement applies.
        if (documentRender == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        final int expectWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int expectWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int expectHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int expectHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        //内边距
        int horizontalNoUse = getPaddingLeft()+getPaddingRight();
        int verticalNoUsed=getPaddingTop()+getPaddingBottom();
        // If a width is imposed that leaves no room once padding is removed, the lines are not
        // laid out and the default View measurement is used. In UNSPECIFIED mode the spec size is
        // not a limit, so layout always runs and lines take their natural width.
        if((expectWidth==0 || expectWidth-horizontalNoUse<=0) && expectWidthMode!=MeasureSpec.UNSPECIFIED){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        //文本
        int top=0;
        int usedHeight=0;
        int usedWidth=0;

        // With no width limit each line may grow to its natural width.
        int estimabledWidth= expectWidthMode==MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : expectWidth -horizontalNoUse;

        final int lineNum=documentRender.getBlocks().size();

        // Each line is laid out at the running top, with paragraphSpacing only between lines;
        // heights 30, 40, 20 and spacing 10 give tops 0, 40, 90 and a content height of 110 before
        // padding.
        for (int lineIndex = 0; lineIndex < lineNum; lineIndex++) {
            final LineBlock line = documentRender.getBlocks().get(lineIndex);

            final List<Rect> rects =new ArrayList<>();
            // The rects list passed to layout is not read afterwards.
            line.layout(0,top,estimabledWidth,rects);

            usedHeight += line.getHeight();
            top=usedHeight;
            if(lineIndex!=lineNum-1){
                usedHeight+=paragraphSpacing;
                top+=paragraphSpacing;
            }
            if(line.getWidth()>usedWidth){
                usedWidth=line.getWidth();
            }

        }
        // Padding is added back so the measured size covers the whole view.
        usedWidth+=horizontalNoUse;
        usedHeight+=verticalNoUsed;

        // EXACTLY takes the spec size, AT_MOST caps the content size (spec 300 with content 420
        // gives 300), UNSPECIFIED keeps the content size; height follows the same rules.
        switch (expectWidthMode) {
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.EXACTLY:
                usedWidth =  expectWidth;
                break;
            case MeasureSpec.AT_MOST:
                usedWidth =  Math.min(expectWidth, usedWidth);
                break;
        }
        switch (expectHeightMode) {
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.EXACTLY:
                usedHeight = expectHeight;
                break;
            case MeasureSpec.AT_MOST:
                usedHeight = Math.min(expectHeight, usedHeight);
                break;
        }

        setMeasuredSize(usedWidth, usedHeight);
    }

    public final LongPressChecker longPressChecker = new LongPressChecker();

    /**
     * When the selector takes the event the view is redrawn with postInvalidate; this is reached
     * from LongPressChecker, including its posted runs.
     */
    public final boolean handleSelectorTouch(MotionEvent event) {
        if (selector.handleSelectorTouch(event, this, documentRender, delegate)) {
            // 更新界面
            postInvalidate();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no layout or no lines the view claims no gesture at all.
        if (documentRender == null || CollectionUtils.isEmpty(documentRender.getBlocks())) return false;

        boolean handle = false;
        //清空长按
        longPressChecker.cancelPending();

        SelectableBlock block;
        boolean moveEvent;
        boolean isDrag;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = (int) event.getX();
                downY = (int) event.getY();
                lastX = downX;
                SelectableBlock clickBlock = documentRender.hitTestAny(toLocalX(lastX),toLocalY(downY));
                // ACTION_DOWN is claimed only when the selection is locked, an element click
                // listener is present, or the press hits an ImageBlock; otherwise the event goes
                // to super.onTouchEvent. A copy of the event is scheduled because the framework
                // reuses the original.
                if (selector.isSelectionLocked() || !CollectionUtils2.isNull(elementClickListener) || clickBlock instanceof ImageBlock) {
                    if(!selector.handleTouch(event, this, documentRender, scrollView, delegate)){
                        longPressChecker.schedule(MotionEvent.obtain(event));
                    }
                    handle = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves go to the selector first; only unconsumed moves can drag a block or
                // trigger a long press.
                if( !selector.handleTouch(event, this, documentRender, scrollView, delegate)){
                    long duration = System.currentTimeMillis() - downTime;
                    moveEvent = duration > ViewConfiguration.getTapTimeout();

                    block = documentRender.hitTest(toLocalX(event.getX()), toLocalY(event.getY()), false);
                    isDrag = (block != null && block instanceof ResizableBlock);
                    // Dragging needs no active selection, a press longer than the tap timeout and
                    // a draggable ResizableBlock under the finger; the container (or else the
                    // parent) is told not to intercept so scrolling does not steal the drag.
                    if(!selector.isActive() &&moveEvent && isDrag && ((ResizableBlock)block).isDraggable()){
                        ResizableBlock resize = (ResizableBlock)block;
                        //禁止滚动
                        if(scrollView!=null){
                            scrollView.requestDisallowInterceptTouchEvent(true);
                        }else if(getParent()!=null){
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        resize.drag(event.getX(),event.getY(),lastX);
                        lastX = (int) event.getX();
                        invalidate();
                    }
                    else if (isLongPress(downTime,event.getX() - downX, event.getY() - downY)){
                        // A move still within slop after the long-press timeout runs the long
                        // press right away with the current event.
                        longPressChecker.runNow(event);
                    }
                }
                handle = true;
                break;
            case MotionEvent.ACTION_UP:
                //抬起
                selector.setDragState(0);
                if(scrollView!=null){
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }
                moveEvent = isTap(downTime, event.getX() - downX, event.getY() - downY);
                if (moveEvent) {
                    // With an active selection and a delegate a tap only clears the selection;
                    // without a delegate the tap falls through to the mark and element checks.
                    if (selector.isActive() && delegate != null) {
                        delegate.onSelectionTap(UbbView.this);
                        clearSelection();
                    } else {
                        MarkInfo info;

                        // 检查标注
                        int x = toLocalX(event.getX());
                        int y = toLocalY(event.getY());
                        info = documentRender.findMark(x, y);
                        if (info != null && delegate != null) {
                            delegate.onMarkTap(UbbView.this, info, SelectHelper.getRects(UbbView.this, documentRender, info.start, info.end));
                        } else {
                            // 检查可点击元素
                            block = documentRender.hitTestAny(x, y);
                            // Priority on a tap: a mark hit, then an image element (its URL goes
                            // to the processor), then the element listener, and finally
                            // performClick when nothing consumed it or nothing was hit.
                            if (block != null) {
                                if (block.getOwner() instanceof ImageElement) {
                                    if (getImageProcessor() != null) {
                                        getImageProcessor().onImageClick(((ImageElement) block.getOwner()).getUrl());
                                    }
                                } else {
                                    if (elementClickListener == null || !elementClickListener.onElementClick(block, x, y)) {
                                        performClick();
                                    }
                                }
                            } else {
                                // 触发点击
                                performClick();
                            }
                        }
                    }
                } else {
                    selector.handleTouch(event, this, documentRender, scrollView, delegate);
                }
                handle = true;
                break;
            // Cancel lets the selector end any drag and returns scroll interception to the
            // container.
            case MotionEvent.ACTION_CANCEL:
                selector.handleTouch(event, this, documentRender, scrollView, delegate);
                if(scrollView!=null){
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }
                handle = true;
                break;
            default:
                handle = true;
                break;
        }

        // Only an unclaimed ACTION_DOWN reaches super.onTouchEvent; every other path returns true.
        if (handle) {
            return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Runnable posted on this view to deliver a stored event to the selector as a long press; a
     * null pendingEvent means nothing is waiting.
     */
    public class LongPressChecker implements Runnable {

        public MotionEvent pendingEvent;

        public void cancelPending() {
            pendingEvent = null;
            removeCallbacks(this);
        }

        public void runNow(MotionEvent event) {
            pendingEvent = event;
            run();
        }

        public void schedule(MotionEvent event) {
            pendingEvent = event;
            postDelayed(this, ViewConfiguration.getLongPressTimeout());
        }

        @Override
        public void run() {
            // Removing itself first keeps a posted copy from firing again after runNow;
            // pendingEvent is cleared once delivered, so each stored event is delivered at most
            // once.
            removeCallbacks(this);
            if (pendingEvent != null) {
                onSelectorTouch(UbbView.this, pendingEvent);
                cancelPending();
            }
        }
    }

    /**
     * Static accessors let the scroll container's anonymous listener reach this view's selector
     * and delegate.
     */
    public static boolean onSelectorTouch(UbbView view, MotionEvent event) {
        return view.handleSelectorTouch(event);
    }

    public static UbbSelector getSelector(UbbView view) {
        return view.selector;
    }

    public static Delegate getDelegate(UbbView view) {
        return view.delegate;
    }
}
