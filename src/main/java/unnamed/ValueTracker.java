/*
 * Tracks one keyed value over time: subclasses supply readValue, and track compares its normalized
 * result with the latest value taken from record. On a change, the record is given the new value,
 * the current time and count + 1. An entry with the key and the new and old values is then
 * appended to a history capped at ten. loadFrom restores the record and this key's history entries
 * from a u.aly.bm state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class ValueTracker {
    public final String key;
    public u.aly.bl record;
    public List<u.aly.bk> history;

    public ValueTracker(String key) {
        this.key = key;
    }

    public abstract String readValue();

    /**
     * Returns false when the normalized value is null or equals latestValue, so blank, "0" or
     * "unknown" readings never replace a record. For example, if the record holds "A" with count 2
     * and readValue gives " B ", then "B" is stored with count 3 and an entry from A to B is
     * added.
     */
    private boolean recordIfChanged() {
        String latestValue;
        String existValue;
        int count;
        u.aly.bl existRecord = record;
        latestValue = existRecord == null ? null : existRecord.c();
        count = existRecord == null ? 0 : existRecord.i();

        existValue = normalizeValue(readValue());
        if (existValue == null || existValue.equals(latestValue)) {
            return false;
        }

        if (existRecord == null) {
            existRecord = new u.aly.bl();
        }

        existRecord.a(existValue);
        existRecord.a(System.currentTimeMillis());
        existRecord.a(count + 1);

        u.aly.bk item = new u.aly.bk();
        item.a(key);
        item.c(existValue);
        item.b(latestValue);
        item.a(existRecord.f());
        //keep reading order
        if (history == null) {
            history = new ArrayList<>(2);
        }
        history.add(item);
        // Keeps at most ten entries by dropping the oldest; the initial capacity of 2 only sizes
        // the list.
        if (history.size() > 10) {
            history.remove(0);
        }

        // A newly created record is stored only here, after its history entry is built.
        record = existRecord;
        return true;
    }

    /**
     * Trims the value, then maps null, blank, "0" and "unknown" in any case to null; for example,
     * " Unknown " gives null and " x1 " gives "x1".
     */
    public String normalizeValue(String value)
    {
        if (value == null) {
            return null;
        }

        value = value.trim();
        if (value.length() == 0) {
            return null;
        }

        if ("0".equals(value)) {
            return null;
        }

        if("unknown".equals(value.toLowerCase(Locale.US))) {
            return null;
        }

        return value;
    }

    public void setHistory(List<u.aly.bk> history) {
        this.history = history;
    }

    public void loadFrom(u.aly.bm state) {
        this.record = (u.aly.bl) state.d().get(key);
        List<u.aly.bk> history = state.i();

        // Matching entries are appended to any existing history; the ten-entry cap is applied only
        // in recordIfChanged.
        if (history != null && history.size() > 0) {
            if (this.history == null) {
                this.history = new ArrayList<u.aly.bk>();
            }
            for (u.aly.bk h : history) {
                if( key.equals(h.a)) {
                    this.history.add(h);
                }
            }
        }
    }

    public boolean track() {
        return recordIfChanged();
    }

    public String getKey() {
        return key;
    }

    public boolean hasCapacity() {
        // A null record, or a count up to and including 20, reports capacity.
        return record == null || record.i() <= 20;
    }

    public u.aly.bl getRecord() {
        return record;
    }

    public List<u.aly.bk> getHistory() {
        return history;
    }
}
