/*
 * Holds a user's identity, a host with TCP, RTP and RTCP ports, a signature, a session string, a
 * nested ServerConfig, and the client's app version and app type. Ticket objects move between
 * Android components as a Parcelable, with writeToParcel and the Parcel constructor handling the
 * fields in one fixed order. They are built from JSON through the nested Deserializer, which
 * passes the parsing to the Gson from JsonUtils2 and then forces appType to the Android value.
 */
package com.vallenix.android.module.video.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import unnamed.JsonUtils2;

public class Ticket extends BaseData implements Parcelable {

    /**
     * Default for appType. It is also the value the Deserializer stamps onto every ticket it
     * parses.
     */
    public static final int ANDROID_APP_TYPE = 3;
    public static final int TICKET_TYPE_LIVE = 1;
    public static final int TICKET_TYPE_OFFLINE = 2;
    public static final int TICKET_TYPE_TEST = 7;
    public int id;
    public int type;
    public int userId;
    public int userType;
    public String nickname;
    public String host;
    public int tcpPort;
    public int rtpPort;
    public int rtcpPort;
    public String signature;
    public String sess;
    public ServerConfig server;
    public String appVersion;
    /**
     * Set here only when an object is built with a constructor. The Parcel constructor replaces it
     * with the parcelled value, and the Deserializer resets it after parsing.
     */
    public int appType = ANDROID_APP_TYPE;

    /**
     * Every field except appVersion and appType keeps its Java default (0 or null) until a setter
     * or direct field write fills it.
     */
    public Ticket(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getAppType() {
        return appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getHost() {
        return host;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRtcpPort() {
        return rtcpPort;
    }

    public int getRtpPort() {
        return rtpPort;
    }

    public ServerConfig getServer() {
        return server;
    }

    public String getSess() {
        return sess;
    }

    public String getSignature() {
        return signature;
    }

    public int getTcpPort() {
        return tcpPort;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRtcpPort(int rtcpPort) {
        this.rtcpPort = rtcpPort;
    }

    public void setRtpPort(int rtpPort) {
        this.rtpPort = rtpPort;
    }

    public void setServer(ServerConfig server) {
        this.server = server;
    }

    public void setSess(String sess) {
        // A null argument becomes an empty string, so after this setter getSess never returns
        // null. Values read from a Parcel or filled by Gson do not pass through here and can still
        // be null.
        this.sess = sess == null ? "" : sess;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTcpPort(int tcpPort) {
        this.tcpPort = tcpPort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in Ticket(Parcel) field for field. Adding,
        // removing or reordering a field on one side without the other shifts every later read.
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.userId);
        dest.writeInt(this.userType);
        dest.writeString(this.nickname);
        dest.writeString(this.host);
        dest.writeInt(this.tcpPort);
        dest.writeInt(this.rtpPort);
        dest.writeInt(this.rtcpPort);
        dest.writeString(this.signature);
        dest.writeString(this.sess);
        // writeParcelable records the class name, so readParcelable can rebuild the ServerConfig.
        // A null server is written as null and reads back as null.
        dest.writeParcelable(this.server, flags);
        dest.writeString(this.appVersion);
        dest.writeInt(this.appType);
    }

    public Ticket(Parcel in) {
        // Reads the fields in exactly the order writeToParcel wrote them.
        this.id = in.readInt();
        this.type = in.readInt();
        this.userId = in.readInt();
        this.userType = in.readInt();
        this.nickname = in.readString();
        this.host = in.readString();
        this.tcpPort = in.readInt();
        this.rtpPort = in.readInt();
        this.rtcpPort = in.readInt();
        this.signature = in.readString();
        this.sess = in.readString();
        // The ServerConfig class loader lets the framework locate the concrete class named in the
        // parcel when it rebuilds server.
        this.server = in.readParcelable(ServerConfig.class.getClassLoader());
        this.appVersion = in.readString();
        this.appType = in.readInt();
    }

    /**
     * The Android Parcelable machinery looks up this static CREATOR to rebuild Ticket objects and
     * Ticket arrays from a Parcel.
     */
    public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel source) {
            return new Ticket(source);
        }

        @Override
        public Ticket[] newArray(int size) {
            return new Ticket[size];
        }
    };

    public static class Deserializer implements JsonDeserializer<Ticket> {

        @Override
        public Ticket deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // Fields are mapped by the Gson returned from JsonUtils2, not by context, so that
            // Gson's registered adapters decide how each field is filled.
            Ticket ticket = JsonUtils2.getGson().fromJson(json, Ticket.class);
            // Whatever appType the JSON carried, or none at all, the returned ticket always ends
            // up with ANDROID_APP_TYPE.
            ticket.setAppType(ANDROID_APP_TYPE);
            return ticket;
        }
    }
}
