/*
 * Writes an object into bytes through a protocol layered over an in-memory stream transport; the
 * no-argument constructor uses a default u.aly.cy.a factory.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public class ProtocolSerializer {
    public SerializationProtocol protocol;
    //用来装填序列化后的数据
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    //将buffer作为输出通道
    public final StreamTransport transport = new StreamTransport(buffer);

    public ProtocolSerializer()
    {
        this(new u.aly.cy.a());
    }

    public ProtocolSerializer(u.aly.dg protocolFactory) {
        //协议修饰transport，数据通过buffer转换成字节数组
        this.protocol = protocolFactory.a(this.transport);
    }

    //将对象写成字节数组
    public byte[] serialize(u.aly.cf object) throws u.aly.cl {
        // Reset first, so each call returns only this object's bytes and none left from earlier
        // calls.
        buffer.reset();
        object.b(protocol);
        return buffer.toByteArray();
    }
}
