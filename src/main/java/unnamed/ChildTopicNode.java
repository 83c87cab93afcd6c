/*
 * A cr subtype that copies f from its parent node and forwards a(String, cq) to that parent. Its
 * a(boolean) returns the parent's list merged with the list of the node stored in cv.b_3 under
 * b_4, with b_4 itself moved to the end.
 */
package unnamed;

import com.xiaomi.push.cq;
import com.xiaomi.push.cr;
import com.xiaomi.push.cv;

import java.util.ArrayList;
import java.util.List;

public class ChildTopicNode extends cr {
    public final cr parentNode;

    public cr delegateNode;

    public ChildTopicNode(cv topicManager, String topic,
                          cr parentTopicNode) {
        super(topic);
        parentNode = parentTopicNode;
        delegateNode = parentNode;

        b_4 = b_4;
        if (parentTopicNode != null) {
            // f is copied only when a parent is given.
            f = parentTopicNode.f;
        }
    }

    @Override
    synchronized public ArrayList<String> a(boolean oldAliasIfNew) {
        ArrayList<String> chain = new ArrayList<>();
        if (delegateNode != null) {
            // Parent entries come first and keep their order; the lookup below only appends
            // strings that are not already present.
            chain.addAll(delegateNode.a(true));
        }

        // The lookup and merge run while holding the shared map's lock as well as this node's.
        synchronized (cv.b_3) {
            cr childNode = cv.b_3.get(b_4);
            if (childNode != null) {
                List<String> childChain = childNode.a(true);
                for (String str : childChain) {
                    int index = chain.indexOf(str);
                    if (index == -1) {
                        chain.add(str);
                    }
                }
                // Removing and then re-adding moves b_4 to the end of the merged list.
                chain.remove(b_4);
                chain.add(b_4);

            }
            return chain;
        }
    }

    @Override
    synchronized public void a(String aliasName, cq iter) {
        if (delegateNode != null) {
            delegateNode.a(aliasName, iter);
        }
    }

    @Override
    public boolean b() {
        return false;
    }
}
