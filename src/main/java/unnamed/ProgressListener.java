/*
 * Callback interface that receives one Progress value per report.
 */
package unnamed;

import com.vallenix.taskqueue.request.Progress;

/**
 * 进度监听器
 */
public interface ProgressListener {

    void onProgress(Progress progress);
}
