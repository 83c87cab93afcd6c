/*
 * Holds the list of material texts from a type 152 accessory and turns them into Material objects
 * whose ids are derived from a caller-supplied base id.
 */
package com.vallenix.android.business.question.data.accessory;

import com.vallenix.android.business.question.data.Material;

import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils2;

public class MaterialAccessory extends Accessory {

    public List<String> contents;

    public List<String> getContents() {
        return contents;
    }

    /**
     * Each id is baseId * 100 plus the item's position. For example, baseId 7 with three contents
     * gives ids 700, 701 and 702. A null or empty contents list returns an empty, mutable list.
     */
    public List<Material> convertToMaterials(int baseId) {
        List<Material> materials = new LinkedList<>();
        if (CollectionUtils2.isEmpty(contents)) {
            return materials;
        }
        for (int i = 0; i < contents.size(); i++) {
            String content = contents.get(i);
            Material material = new Material();
            material.setContent(content);
            material.setId(baseId * 100 + i);
            materials.add(material);
        }
        return materials;
    }
}
