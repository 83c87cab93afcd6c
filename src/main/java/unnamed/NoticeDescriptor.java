package unnamed;

/**
 * 通知描述符类
 */
public class NoticeDescriptor {

    /**
     * 名称
     */
    public String name;

    /**
     * 通知值
     */
    public String value;

    /**
     * 类型
     */
    public int type;
}
