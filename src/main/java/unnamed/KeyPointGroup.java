/*
 * A plain data holder with public fields and no behaviour of its own beyond BaseData.
 */
package unnamed;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.gwy.mkjxk.data.KeyPoint;

import java.util.List;

/**
 * A first-level knowledge point of a mock exam report together with its second-level points.
 */
public class KeyPointGroup extends BaseData {

    public int id;
    public KeyPoint keyPoint;
    public List<KeyPoint> subKeyPoints;
}
