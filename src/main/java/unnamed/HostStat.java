/*
 * Tracks one host's score from its recent records: addRecord adjusts weight by each record's a()
 * value, and compareTo puts higher weights first. fromJson and toJson map timestamp, weight, host
 * and the records to the keys tt, wt, host and ah.
 */
package unnamed;

import com.xiaomi.push.cq;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HostStat implements Comparable {
    public String host;
    public int weight;
    public long timestamp = 0;

    public final LinkedList<cq> items = new LinkedList<>();

    public HostStat() {
        this(null);
    }

    public HostStat(String host) {
        this(host, 0);
    }

    public HostStat(String host, int weight) {
        this.host = host;
        this.weight = weight;
    }

    public int compareByWeight(HostStat hs) {
        if (hs == null) {
            return 1;
        }

        // E.g. this weight 5 against 8 gives 3, so the heavier host sorts earlier; a null other
        // gives 1.
        return hs.weight - this.weight;
    }

    public synchronized HostStat fromJson(JSONObject json) throws JSONException {
        timestamp = json.getLong("tt");
        weight = json.getInt("wt");
        host = json.getString("host");

        JSONArray array = json.getJSONArray("ah");
        // Records are appended to items without clearing it first.
        for (int i = 0; i < array.length(); i++) {
            JSONObject record = array.getJSONObject(i);
            items.add(new cq().a(record));
        }

        return this;
    }

    public synchronized JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("tt", timestamp);
        json.put("wt", weight);
        json.put("host", host);

        JSONArray array = new JSONArray();
        for (cq record : items) {
            array.put(record.a_5());
        }
        json.put("ah", array);

        return json;
    }

    @Override
    public int compareTo(Object o) {
        return compareByWeight((HostStat)o);
    }

    public synchronized void addRecord(cq record) {
        if (record == null) {
            return;
        }

        items.add(record);

        int val = record.a();
        if (val > 0) {
            weight += record.a();
        } else {
            // A non-positive value is multiplied by the run of negative records at the end of
            // items, counting the one just added; e.g. value -2 after two earlier negatives gives
            // 3 × -2 = -6. A value of 0 ends the run at once and changes nothing.
            int continuousFailedCount = 0;

            for (int i = items.size() - 1; i >= 0; i--) {
                cq item = items.get(i);
                if (item.a() < 0) {
                    continuousFailedCount++;
                } else {
                    break;
                }
            }

            weight += continuousFailedCount * val;
        }

        // 只保留最近30条记录
        if (items.size() > 30) {
            // The oldest record is dropped and its raw a() value is taken back out of weight.
            cq r = items.remove();
            weight -= r.a();
        }
    }

    @Override
    public String toString() {
        return host + ":" + weight;
    }
}
