package unnamed;

import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

/**
 * Only EditableBlock children take part; other children are skipped by every method here.
 */
@Deprecated
public abstract class CompositeUbbNode extends UbbParentNode implements EditableBlock {
    public CompositeUbbNode(UbbView ubbView, UbbNode ubbNode) {
        super(ubbView, ubbNode);
    }

    @Override
    public String getTitleAt(int i, int i2) {
        StringBuilder sb = new StringBuilder();
        int i3 = i2;
        for (SelectableBlock selectableBlock : this.children) {
            if (i3 <= 0) {
                break;
            } else if (selectableBlock instanceof EditableBlock) {
                EditableBlock editableBlock = (EditableBlock) selectableBlock;
                String titleAt = editableBlock.getTitleAt(0, i3);
                sb.append(titleAt);
                i3 -= titleAt.length();
            }
        }
        return sb.toString();
    }

    @Override
    public List<Rect> getRectsAt(int i, int i2) {
        ArrayList arrayList = new ArrayList();
        int i3 = i2;
        for (SelectableBlock selectableBlock : this.children) {
            if (i3 <= 0) {
                break;
            } else if (selectableBlock instanceof EditableBlock) {
                EditableBlock editableBlock = (EditableBlock) selectableBlock;
                String titleAt = editableBlock.getTitleAt(0, i3);
                arrayList.addAll(editableBlock.getRectsAt(0, i3));
                i3 -= titleAt.length();
            }
        }
        return arrayList;
    }

    @Override
    public SelectInfo getCellAt(int i, int i2) {
        for (SelectableBlock selectableBlock : this.children) {
            if ((selectableBlock instanceof EditableBlock) && selectableBlock.containsPoint(i, i2)) {
                return ((EditableBlock) selectableBlock).getCellAt(i, i2);
            }
        }
        return SelectInfo.INVALID;
    }

    @Override
    public int getCount() {
        int i = 0;
        for (SelectableBlock selectableBlock : this.children) {
            if (selectableBlock instanceof EditableBlock) {
                i += ((EditableBlock) selectableBlock).getCount();
            }
        }
        return i;
    }

    @Override
    public int getIndexAt(int i, int i2) {
        int i3 = 0;
        for (SelectableBlock selectableBlock : this.children) {
            if ((selectableBlock instanceof EditableBlock) && selectableBlock.containsPoint(i, i2)) {
                return i3 + ((EditableBlock) selectableBlock).getIndexAt(i, i2);
            } else if (selectableBlock instanceof EditableBlock) {
                i3 += ((EditableBlock) selectableBlock).getCount();
            }
        }
        return 0;
    }
}
