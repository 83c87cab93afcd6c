/*
 * Holds one exam paper with its statistics in PaperMeta and an optional exercise, and builds the
 * address its PDF is downloaded from and the local file path it is saved to. The download host
 * switches between the dev and the online value according to the app configuration, and the local
 * path depends on the current user, the PDF type and the paper's id and name.
 */
package com.vallenix.android.business.tiku.common.paper.data;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.data.BaseData;

import unnamed.ApiEnvironment;
import unnamed.PdfPathUtils;
import unnamed.UserManager;

public class Paper extends BaseData {

    public static final String PDF_HOST_ONLINE = "urlimg.example";
    public static final String PDF_HOST_DEV = "urlimg-dev.example";

    public static final int REAL_PAPER = 1;
    public static final int MODEL_PAPER = 2;

    public int id;
    public String name;
    public int hasVideo;
    public boolean newPaper;

    public PaperMeta paperMeta;
    public PaperExercise exercise;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stored as an integer flag; only the value 1 counts as having video.
     */
    public boolean hasVideo() {
        return hasVideo == 1;
    }

    public PaperMeta getPaperMeta() {
        return paperMeta;
    }

    public void setPaperMeta(PaperMeta paperMeta) {
        this.paperMeta = paperMeta;
    }

    public boolean hasNotSubmittedExercise() {
        // True only when an exercise exists and has not been submitted; a paper with no exercise
        // has nothing pending.
        return exercise != null && !exercise.isSubmitted();
    }

    public void setExercise(PaperExercise exercise) {
        this.exercise = exercise;
    }

    public PaperExercise getExercise() {
        return exercise;
    }

    public String getDownloadUrl(String pdfType, long exerciseId) {
        // Appends /exercise/ and the exercise id to the prefix for the PDF type, so a prefix P and
        // exercise id 88 give P/exercise/88.
        return String.format("%s/exercise/%s", getUrlPrefix(pdfType), exerciseId);
    }

    public String getDestPath(String pdfType) {
        // The folder comes from the user id, a fixed download folder name and the PDF type, and
        // the file name from the paper id, its name and the PDF extension.
        return PdfPathUtils.buildFilePath(PdfPathUtils.buildPath(UserManager.getInstance().getUserIdOrZero(),"paper_pdf_download",pdfType), String.valueOf(this.id), this.name, PdfPathUtils.pdfExtension);
    }

    public static String getUrlPrefix(String pdfType) {
        // Scheme and host are joined with nothing in between, followed by /android/pdf/tiku/ and
        // the PDF type.
        return String.format("%s%s/android/pdf/tiku/%s",
                ApiEnvironment.getScheme(), FbAppConfig.getInstance().isDevServer() ? PDF_HOST_DEV : PDF_HOST_ONLINE, pdfType);
    }

    public boolean isNewPaper() {
        return newPaper;
    }

    public void setNewPaper(boolean newPaper) {
        this.newPaper = newPaper;
    }
}
