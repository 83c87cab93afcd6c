/*
 * Sends teacher introduction page analytics through EventBuilder. Each call obtains a builder,
 * tags the page as teacher_introduce_page along with the element, and sends a click or show event.
 * The show event also carries fb_source.
 */
package unnamed;

/**
 * 老师介绍页统计工具类
 * <p>
 * 该类提供老师介绍页面相关的统计功能，主要用于记录用户与老师介绍页面的交互行为。
 * </p>
 */
public class TeacherIntroTracker {
    /**
     * 记录元素点击事件
     *
     * @param elementId 被点击元素的标识
     */
    public static void logElementClick(String elementId) {
        EventBuilder b = EventBuilder.obtain();
        b.putString("current_page", "teacher_introduce_page");
        b.putString("element_content", elementId);
        b.sendAndRecycleLocal("teacher_introduce_click");
    }
    
    /**
     * 记录页面展示事件
     *
     * @param elementId 展示的元素标识
     * @param fbSource 来源标识
     */
    public static void logShow(String elementId, String fbSource) {
        EventBuilder b = EventBuilder.obtain();
        b.putString("current_page", "teacher_introduce_page");
        b.putString("fb_source", fbSource);
        b.putString("element_content", elementId);
        b.sendAndRecycleLocal("teacher_introduce_show");
    }
}
