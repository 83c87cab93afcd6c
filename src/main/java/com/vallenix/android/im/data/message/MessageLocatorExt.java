/*
 * Holds the identifiers that locate one stored message (sequence, random value, time, sender,
 * receiver, database id, conversation), along with its body text and highlight ranges.
 * genHighlightMsg turns those ranges into coloured spans. The object is Parcelable, so
 * writeToParcel and the Parcel constructor must keep the same field order. The highlight list is
 * never written, so it is null after a trip through a Parcel.
 */
package com.vallenix.android.im.data.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.StringUtils2;

public class MessageLocatorExt extends BaseData implements Parcelable {

    public long msgRandom;
    public long msgSeq;
    public long msgTime;
    public boolean self;
    public long sender;
    public long receiver;
    public long msgIdInDb;
    public String msgBodyString;
    /**
     * Each entry is a start-inclusive, end-exclusive character range into msgBodyString that
     * genHighlightMsg colours.
     */
    public List<HighlightIndex> msgBodyStringHighlights;
    public long conversationId;

    /**
     * Returns "" for an empty body and the plain body when there are no highlights. Otherwise it
     * returns a SpannableString with one foreground span per usable range. Example: for body
     * "hello world" (length 11) with ranges (0,5) and (6,20), only "hello" is coloured, because 20
     * is past the length.
     */
    public CharSequence genHighlightMsg(@ColorInt int color) {
        if (StringUtils2.isEmpty(msgBodyString)) {
            return "";
        }
        if (CollectionUtils.isEmpty(msgBodyStringHighlights)) {
            return msgBodyString;
        }
        SpannableString ss = new SpannableString(msgBodyString);
        for (HighlightIndex index : msgBodyStringHighlights) {
            // Empty, reversed or out-of-bounds ranges are skipped here, because setSpan would
            // throw on them.
            if (index.end > index.start && index.start >= 0 && index.end <= msgBodyString.length()) {
                ss.setSpan(
                        new ForegroundColorSpan(color),
                        index.start,
                        index.end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return ss;
    }

    public long getConversationId() {
        return conversationId;
    }

    public String getMsgBodyString() {
        return msgBodyString;
    }

    public long getMsgIdInDb() {
        return msgIdInDb;
    }

    public long getMsgRandom() {
        return msgRandom;
    }

    public long getMsgSeq() {
        return msgSeq;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public long getReceiver() {
        return receiver;
    }

    public long getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int i) {
        p.writeLong(this.msgRandom);
        p.writeLong(this.msgSeq);
        p.writeLong(this.msgTime);
        p.writeByte(this.self ? (byte) 1 : (byte) 0);
        p.writeLong(this.sender);
        p.writeLong(this.receiver);
        p.writeLong(this.msgIdInDb);
        p.writeString(this.msgBodyString);
        p.writeLong(this.conversationId);
    }

    public MessageLocatorExt() {

    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them; any nonzero byte gives self
     * = true.
     */
    public MessageLocatorExt(Parcel p) {
        this.msgRandom = p.readLong();
        this.msgSeq = p.readLong();
        this.msgTime = p.readLong();
        this.self = p.readByte() != 0;
        this.sender = p.readLong();
        this.receiver = p.readLong();
        this.msgIdInDb = p.readLong();
        this.msgBodyString = p.readString();
        this.conversationId = p.readLong();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MessageLocatorExt> CREATOR = new Parcelable.Creator<MessageLocatorExt>() {
        @Override
        public MessageLocatorExt createFromParcel(Parcel source) {
            return new MessageLocatorExt(source);
        }

        @Override
        public MessageLocatorExt[] newArray(int size) {
            return new MessageLocatorExt[size];
        }
    };

    /**
     * A character range into the body text, with start inclusive and end exclusive. It is checked
     * against the body length only when genHighlightMsg builds the spans.
     */
    public static class HighlightIndex extends BaseData {
        public int start;
        public int end;

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }
    }
}
