/*
 * PdfInfo for one page of an exercise sheet; the page number forms part of both the local cache
 * file name and the remote download address.
 */
package unnamed;

import com.vallenix.android.question.common.pdf.PdfInfo;

public class ExercisePdfInfo extends PdfInfo {

    public long pageNumber;

    public ExercisePdfInfo(PdfInfo.PDF_TYPE type, String exerciseId, String url, int pageNumber) {
        // The superclass receives url and then exerciseId, an order that differs from this
        // constructor's parameters.
        super(type, url, exerciseId);
        this.pageNumber = pageNumber;
    }

    public static unnamed.ExercisePdfInfo createExercisePdf(String url, int pageNumber, String exerciseId) {
        return new unnamed.ExercisePdfInfo(PdfInfo.PDF_TYPE.EXERCISE_QUESTION, exerciseId, url, pageNumber);
    }

    @Override
    public String getLocalPath() {
        return PdfPathUtils.buildFilePath(PdfPathUtils.buildPath(UserManager.getInstance().getUserIdOrZero(),
                                                                 "paper_pdf_download", path),
                                         String.valueOf(pageNumber), cacheKey, PdfPathUtils.pdfExtension);
    }

    @Override
    public String getRemoteUrl() {
        // Produces "<image url of path>/sheet/<pageNumber>/pdf".
        return String.format("%s/sheet/%s/pdf", buildImageUrl(path), pageNumber);
    }

}
