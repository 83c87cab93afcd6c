/*
 * Sends data reports and log messages through RPC service proxies built in the constructor,
 * exposed as a process-wide singleton. reportData hands the request to a DataReportTask on a new
 * thread and polls the static lastResult until it is filled or time runs out. getLastResult and
 * setLastResult read and write that same field. REPORT_LOCK lets only one report wait at a time.
 * logCollect calls the bug-track service synchronously and reads a success flag from its JSON
 * reply.
 */
package unnamed;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

public class DataReportClient
  implements DataReporter
{
  public static DataReportClient instance;
  /**
   * Volatile, so the polling loop in reportData sees a value written by another thread.
   */
  public static volatile DataReportResult lastResult;
  private static final Object REPORT_LOCK = new Object();
  public com.alipay.android.phone.mrpc.core.w rpcClient = null;
  public BugTrackMessageService bugTrackService = null;
  public DataReportService dataReportService = null;

  /**
   * Both service proxies come from the same h instance with the same aa object, which receives
   * endpoint.
   */
  public DataReportClient(Context context, String endpoint)
  {
    com.alipay.android.phone.mrpc.core.aa params = new com.alipay.android.phone.mrpc.core.aa();
    params.a(endpoint);
    com.alipay.android.phone.mrpc.core.h factory = new com.alipay.android.phone.mrpc.core.h(context);
    this.rpcClient = factory;
    this.bugTrackService = factory.a(BugTrackMessageService.class, params);
    this.dataReportService = this.rpcClient.a(DataReportService.class, params);
  }

  /**
   * Only the first call builds the client. Later calls return it and ignore their context and
   * endpoint.
   */
  public static synchronized DataReportClient getInstance(Context context, String endpoint)
  {
    if (instance == null) {
      instance = new DataReportClient(context, endpoint);
    }
    return instance;
  }

  public static DataReportService getDataReportService(DataReportClient dataReportClient)
  {
    return dataReportClient.dataReportService;
  }

  public static DataReportResult getLastResult()
  {
    return lastResult;
  }

  public static DataReportResult setLastResult(DataReportResult dataReportResult)
  {
    lastResult = dataReportResult;
    return dataReportResult;
  }

  @Override
  public DataReportResult reportData(DataReportRequest dataRequest)
    throws InterruptedException
  {
    if (dataRequest != null)
    {
      synchronized (REPORT_LOCK)
      {
      if (this.dataReportService != null)
      {
        // Cleared first so the loop waits for this request's result, not an earlier one.
        lastResult = null;
        new Thread(new DataReportTask(this, dataRequest)).start();
        // wait up to 300 seconds for the background report to deliver a result
        int remainingMillis = 300000;
        // Polls every 50 ms. The condition still admits the pass at zero, so it sleeps up to 6001
        // times (about 300.05 s) and then returns null. The lock is held throughout, so other
        // callers block that long.
        while ((lastResult == null) && (remainingMillis >= 0))
        {
          Thread.sleep(50L);
          remainingMillis -= 50;
        }
      }
      // When dataReportService is null nothing was cleared, so this returns whatever an earlier
      // call left in lastResult.
      return lastResult;
      }
    }
    return null;
  }

  @Override
  public boolean logCollect(String log)
    throws JSONException
  {
    if (TextUtil.isBlank(log)) {
      return false;
    }
    boolean zBooleanValue = false;
    if (this.bugTrackService != null)
    {
      String strLogCollect = null;
      // Any throwable from the remote call is swallowed, leaving the reply null and the result
      // false.
      try
      {
        strLogCollect = this.bugTrackService.logCollect(TextUtil.encode(log));
      }
      catch (Throwable ignored) {}
      if (!TextUtil.isBlank(strLogCollect)) {
        // The reply must be JSON with a boolean success key. A missing key makes JSONObject.get
        // throw JSONException, which reaches the caller.
        zBooleanValue = ((Boolean) new JSONObject(strLogCollect).get("success")).booleanValue();
      }
    }
    return zBooleanValue;
  }
}
