/*
 * Holds one paper's solution as a plain bean: an id, name, topic and integer type, plus lists of
 * materials, chapters and ShenlunQuestion items. Each getter returns the stored reference and each
 * setter replaces it, so the lists are shared with whoever set them. Any field that is never set
 * stays null or zero.
 */
package com.vallenix.android.question.common.data.shenlun.question;

import com.vallenix.android.business.question.data.Chapter;
import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class PaperSolution extends BaseData {
    private long id;
    private String name;
    private String topic;
    private int type;
    private List<Material> materials;
    /**
     * Each entry may carry its own sub-questions and solution accessories, so this list is the top
     * of a question tree.
     */
    private List<ShenlunQuestion> questions;
    private List<Chapter> chapters;

    public List<Chapter> getChapters() {
        return chapters;
    }

    public long getId() {
        return id;
    }

    public List<Material> getMaterials() {
        return materials;
    }

    public String getName() {
        return name;
    }

    public List<ShenlunQuestion> getQuestions() {
        return questions;
    }

    public String getTopic() {
        return topic;
    }

    public int getType() {
        return type;
    }

    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMaterials(List<Material> materials) {
        this.materials = materials;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestions(List<ShenlunQuestion> questions) {
        this.questions = questions;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setType(int type) {
        this.type = type;
    }
}
