/*
 * Callback with a single method that receives a relation group when it changes.
 */
package unnamed;

import com.vallenix.android.im.relation.group.RelationGroup;

public interface RelationGroupListener {

    void onRelationGroupChanged(RelationGroup group);
}
