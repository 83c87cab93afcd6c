/*
 * Describes one downloadable PDF and works out where it is stored on the device and where it is
 * fetched from. The base class keeps the type, a path segment and a key, and derives cacheKey from
 * the key. It leaves getLocalPath and getRemoteUrl to the four subclasses. The paper, exercise and
 * MKDS subclasses first look for a file named by the MD5 of the key under a per-user folder. If
 * that file is missing they return a path named by cacheKey, and their remote URL is chosen by
 * type, coming back empty for types they don't serve.
 */
package com.vallenix.android.question.common.pdf;

import android.text.TextUtils;

import com.vallenix.android.common.FbAppConfig;

import okio.ByteString;

import unnamed.ApiEnvironment;
import unnamed.FileUtils3;
import unnamed.PathUtils;
import unnamed.PdfPathUtils;
import unnamed.UserManager;

public abstract class PdfInfo {
    public PDF_TYPE type;
    public String path;

    public String key;
    public String cacheKey;

    // 对key做缩短处理
    public PdfInfo(PDF_TYPE type, String path, String key) {
        this.type = type;
        this.path = path;
        this.key = key;

        // Keys of 64 characters or more become their first 50 characters plus the 32-digit MD5 hex
        // of the whole key, so a 200-character key gives 82 characters. Shorter, empty or null
        // keys are kept as they are, so cacheKey may be null.
        if (!TextUtils.isEmpty(key) && key.length() >= 64) {
            cacheKey = key.substring(0, 50) + ByteString.encodeUtf8(key).md5().hex();
        } else {
            cacheKey = key;
        }
    }

    /**
     * Picks the folder and URL branch in the subclasses; KEYPOINT_TREE_EXPORT matches no branch in
     * the paper, exercise or MKDS classes, so their URLs come back empty for it.
     */
    public enum PDF_TYPE {
        EXERCISE_QUESTION,
        EXERCISE_SOLUTION,

        PAPER_QUESTION,

        MKDS_QUESTION,
        MKDS_SOLUTION,

        KEYPOINT_TREE_EXPORT;
    }

    /**
     * 考场PDF
     */
    public static class PaperPdfInfo extends PdfInfo {
        // 试卷ID
        public long paperId;

        /**
         * This constructor takes key before path but hands them to the base as (path, key), while
         * the factory takes (path, paperId, key), so argument order differs between entry points.
         */
        public PaperPdfInfo(PDF_TYPE type, String key, String path, long paperId) {
            super(type, path, key);
            this.paperId = paperId;
        }

        public static PaperPdfInfo createPaperQuestion(String path, long paperId, String key) {
            return new PaperPdfInfo(PDF_TYPE.PAPER_QUESTION, key, path, paperId);
        }

        @Override
        public String getLocalPath() {
            // Tries the file named by getKeyHash first, under the current user's
            // paper_pdf_download folder for path, in a subfolder named by paperId.
            String result = PdfPathUtils.buildFilePath(
                    PdfPathUtils.buildPath(UserManager.getInstance().getUserIdOrZero(),
                            "paper_pdf_download", path),
                    String.valueOf(paperId), getKeyHash(), PdfPathUtils.pdfExtension);
            if (FileUtils3.isFileExists(result)) {
                return result;
            } else {
                return PdfPathUtils.buildFilePath(
                        PdfPathUtils.buildPath(UserManager.getInstance().getUserIdOrZero(),
                                "paper_pdf_download", path),
                        String.valueOf(paperId), cacheKey, PdfPathUtils.pdfExtension);
            }
        }

        @Override
        public String getRemoteUrl() {
            if (PDF_TYPE.PAPER_QUESTION == type) {
                // The middle empty string adds nothing, so the URL is buildImageUrl(path), then
                // /paper/, then paperId; any other type yields an empty string.
                return String.format("%s%s/paper/%s", buildImageUrl(path), "", paperId);
            }
            return "";
        }
    }

    /**
     * 做题PDF
     */
    public static class ExercisePdfInfo extends PdfInfo {
        public long exerciseId;

        public ExercisePdfInfo(PDF_TYPE type, String key, String path, long exerciseId) {
            super(type, path, key);
            this.exerciseId = exerciseId;
        }

        public static ExercisePdfInfo createExerciseQuestion(String path, long exerciseId,
                String key) {
            return new ExercisePdfInfo(PDF_TYPE.EXERCISE_QUESTION, key, path, exerciseId);
        }

        public static ExercisePdfInfo createExerciseSolution(String path, long exerciseId,
                String key) {
            return new ExercisePdfInfo(PDF_TYPE.EXERCISE_SOLUTION, key, path, exerciseId);
        }

        @Override
        public String getLocalPath() {
            // Solutions go under error_pdf_download and every other type under paper_pdf_download;
            // the fallback below makes the same choice with the condition written the other way
            // round.
            String result = PdfPathUtils.buildFilePath(PdfPathUtils.buildPath(UserManager.getInstance().getUserIdOrZero(),
                    PDF_TYPE.EXERCISE_SOLUTION == type ? "error_pdf_download"
                            : "paper_pdf_download", path),
                    String.valueOf(exerciseId), getKeyHash(), PdfPathUtils.pdfExtension);
            if (FileUtils3.isFileExists(result)) {
                return result;
            } else {
                return PdfPathUtils.buildFilePath(PdfPathUtils.buildPath(
                        UserManager.getInstance().getUserIdOrZero(),
                        PDF_TYPE.EXERCISE_SOLUTION != type ? "paper_pdf_download"
                                : "error_pdf_download",
                        path), String.valueOf(exerciseId), cacheKey, PdfPathUtils.pdfExtension);
            }
        }

        @Override
        public String getRemoteUrl() {
            if (PDF_TYPE.EXERCISE_QUESTION == type) {
                // Questions map to /exercise/<id> and solutions to /report/<id>, both under
                // buildImageUrl(path).
                return String.format("%s/exercise/%s", buildImageUrl(path), exerciseId);
            } else if (PDF_TYPE.EXERCISE_SOLUTION == type) {
                return String.format("%s/report/%s", buildImageUrl(path), exerciseId);
            }
            return "";
        }
    }

    /**
     * Holds a ready-made local path and remote URL and returns them unchanged; the base
     * constructor still computes cacheKey, but neither getter uses it.
     */
    public static class UrlPdfInfo extends PdfInfo{
        public final String localPath;
        public final String remoteUrl;

        public UrlPdfInfo(PDF_TYPE type, String path, String key, String localPath, String remoteUrl) {
            super(type, path, key);
            this.localPath = localPath;
            this.remoteUrl = remoteUrl;
        }

        @Override
        public String getLocalPath() {
            return localPath;
        }

        @Override
        public String getRemoteUrl() {
            return remoteUrl;
        }
    }

    public static class MkdsPdfInfo extends PdfInfo {
        public long paperId;
        // pdf第几份
        public long pdfIndex;
        // 当type为MKDS_SOLUTION, 这个字段不使用。
        public long questionId;

        public MkdsPdfInfo(PDF_TYPE type, String path, long paperId, long pdfIndex, long questionId,
                String key) {
            super(type, path, key);
            this.paperId = paperId;
            this.pdfIndex = pdfIndex;
            this.questionId = questionId;
        }

        public static MkdsPdfInfo createMkdsQuestion(String path, long paperId, long pdfIndex,
                long questionId, String key) {
            return new MkdsPdfInfo(PDF_TYPE.MKDS_QUESTION, path, paperId, pdfIndex, questionId,
                    key);
        }

        public static MkdsPdfInfo createMkdsSolution(String path, long paperId, long pdfIndex,
                long questionId, String key) {
            return new MkdsPdfInfo(PDF_TYPE.MKDS_SOLUTION, path, paperId, pdfIndex, questionId,
                    key);
        }

        @Override
        public String getLocalPath() {
            String result;
            // Besides MKDS_SOLUTION, EXERCISE_SOLUTION also counts as an answer here. The folder
            // name joins paperId and pdfIndex, so paper 812, part 3 gives 812-3.
            boolean isAnswer = PDF_TYPE.EXERCISE_SOLUTION == type
                    || PDF_TYPE.MKDS_SOLUTION == type;

            result = PdfPathUtils.buildFilePath(
                    PdfPathUtils.buildPath(UserManager.getInstance().getUserIdOrZero(),
                            isAnswer ? "error_pdf_download"
                                    : "paper_pdf_download", path),
                    String.format("%s-%s", paperId, pdfIndex),
                    getKeyHash(), PdfPathUtils.pdfExtension);
            if (FileUtils3.isFileExists(result)) {
                return result;
            } else {
                return PdfPathUtils.buildFilePath(
                        PdfPathUtils.buildPath(UserManager.getInstance().getUserIdOrZero(),
                                !isAnswer ? "paper_pdf_download"
                                        : "error_pdf_download",
                                path), String.format("%s-%s", paperId, pdfIndex), cacheKey, PdfPathUtils.pdfExtension);
            }
        }

        @Override
        public String getRemoteUrl() {
            if (PDF_TYPE.MKDS_QUESTION == type) {
                // Questions come from the CDN prefix with paperId, pdfIndex and questionId.
                // Solutions come from the API prefix with paperId only, so pdfIndex and questionId
                // play no part in them.
                return String.format("%s/jams/cdn/papers/%s/pdf/%s/%s", PathUtils.getCdnPrefix(path), paperId,
                        pdfIndex, questionId);
            } else if (PDF_TYPE.MKDS_SOLUTION == type) {
                return String.format("%s/jams/solution/%s/pdf", PathUtils.getApiPrefix(path), paperId);
            }
            return "";
        }
    }

    public String getKeyHash() {
        // String.valueOf turns a null key into the text "null", so a missing key still yields the
        // MD5 hex of that text.
        return ByteString.encodeUtf8(String.valueOf(key)).md5().hex();
    }

    public static String buildImageUrl(String imgPath) {
        // Joins the API scheme, a host chosen by the dev-server flag, the fixed /android/pdf/tiku/
        // prefix and imgPath.
        return String.format("%s%s/android/pdf/tiku/%s", ApiEnvironment.getScheme(),
                FbAppConfig.getInstance().isDevServer() ? "urlimg.fenbilantian.cn" : "urlimg.vallenix.com", imgPath);
    }

    public String getPath() {
        return path;
    }

    public abstract String getLocalPath();

    public abstract String getRemoteUrl();
}
