/*
 * Holds the server configuration a client needs to connect: one room server, lists of media
 * servers and backup media servers, an audio-quality threshold, a switch threshold and a config
 * version. The outer class and each nested class implement `Parcelable`, so the configuration can
 * be passed between Android components. Each nested class reads its fields in its `Parcel`
 * constructor in exactly the order `writeToParcel` writes them. The outer class parcels only
 * `roomServer`, `version` and `mediaServerList`. After a parcel round trip,
 * `backupMediaServerList`, `multiAudioThreshold` and `switchThreshold` come back as null or zero.
 */
package com.vallenix.android.module.video.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ServerConfig extends BaseData implements Parcelable{

    /**
     * Pairs an integer jitter limit with a float loss rate. It is parcelled as an int followed by
     * a float.
     */
    public static class MultiAudioThreshold extends BaseData implements Parcelable {


        public int jitter;

        public float lossrate;

        /**
         * Must read in the same order `writeToParcel` writes, int then float. Swapping the order
         * would mix up the bytes of the two fields.
         */
        public MultiAudioThreshold(Parcel in) {
            this.jitter = in.readInt();
            this.lossrate = in.readFloat();
        }

        /**
         * Static `CREATOR` field that the Android runtime looks up by name to rebuild instances
         * from a `Parcel`.
         */
        public static final Creator<MultiAudioThreshold> CREATOR = new Creator<MultiAudioThreshold>() {
            @Override
            public MultiAudioThreshold createFromParcel(Parcel source) {
                return new MultiAudioThreshold(source);
            }

            @Override
            public MultiAudioThreshold[] newArray(int size) {
                return new MultiAudioThreshold[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.jitter);
            dest.writeFloat(this.lossrate);
        }
    }

    public RoomServer roomServer;

    public List<MediaServer> mediaServerList;
    //服务器配置version
    public int version;

    public List<MediaServer> backupMediaServerList;
    public MultiAudioThreshold multiAudioThreshold;
    public int switchThreshold;


    /* begin getter setter */
    public List<MediaServer> getMediaServerList() {
        return mediaServerList;
    }

    public RoomServer getRoomServer() {
        return roomServer;
    }

    public int getVersion() {
        return version;
    }

    public void setMediaServerList(List<MediaServer> mediaServerList) {
        this.mediaServerList = mediaServerList;
    }

    public void setRoomServer(RoomServer roomServer) {
        this.roomServer = roomServer;
    }

    public void setVersion(int version) {
        this.version = version;
    }
    /* end getter setter */

    public static class RoomServer extends BaseData implements Parcelable {
        public String host;
        public int tcpPort;

        public RoomServer() {

        }

        /**
         * Reads the host string, then the TCP port, matching the write order below.
         */
        public RoomServer(Parcel in) {
            this.host = in.readString();
            this.tcpPort = in.readInt();
        }

        public static final Creator<RoomServer> CREATOR = new Creator<RoomServer>() {
            @Override
            public RoomServer createFromParcel(Parcel source) {
                return new RoomServer(source);
            }

            @Override
            public RoomServer[] newArray(int size) {
                return new RoomServer[size];
            }
        };

        public String getHost() {
            return host;
        }

        public int getTcpPort() {
            return tcpPort;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setTcpPort(int tcpPort) {
            this.tcpPort = tcpPort;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the host, then the port. Any new field must be added at the same position in the
         * `Parcel` constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.host);
            dest.writeInt(this.tcpPort);
        }
    }

    public static class MediaServer extends BaseData  implements Parcelable{
        public MediaServer() {

        }

        /**
         * The read order is host, RTP port, RTCP port, then the protocol type string. The two ints
         * must keep the same order as in `writeToParcel`, or the ports swap silently.
         */
        public MediaServer(Parcel in) {
            this.host = in.readString();
            this.rtpPort = in.readInt();
            this.rtcpPort = in.readInt();
            this.protoType = in.readString();
        }

        public static final Creator<MediaServer> CREATOR = new Creator<MediaServer>() {
            @Override
            public MediaServer createFromParcel(Parcel source) {
                return new MediaServer(source);
            }

            @Override
            public MediaServer[] newArray(int size) {
                return new MediaServer[size];
            }
        };

        public String host;
        public int rtpPort;
        public int rtcpPort;
        public String protoType;
        /* begin getter setter */
        public String getHost() {
            return host;
        }

        public String getProtoType() {
            return protoType;
        }

        public int getRtcpPort() {
            return rtcpPort;
        }

        public int getRtpPort() {
            return rtpPort;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setProtoType(String protoType) {
            this.protoType = protoType;
        }

        public void setRtcpPort(int rtcpPort) {
            this.rtcpPort = rtcpPort;
        }

        public void setRtpPort(int rtpPort) {
            this.rtpPort = rtpPort;
        }
        /* end getter setter */

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.host);
            dest.writeInt(this.rtpPort);
            dest.writeInt(this.rtcpPort);
            dest.writeString(this.protoType);
        }
    }

    public ServerConfig() {
    }

    /**
     * `readParcelable` needs `RoomServer`'s class loader to resolve the class name written by
     * `writeParcelable`. `createTypedArrayList` rebuilds the list through `MediaServer.CREATOR`.
     */
    public ServerConfig(Parcel in) {
        this.roomServer = in.readParcelable(RoomServer.class.getClassLoader());
        this.version = in.readInt();
        this.mediaServerList = in.createTypedArrayList(MediaServer.CREATOR);
    }

    public static final Creator<ServerConfig> CREATOR = new Creator<ServerConfig>() {
        @Override
        public ServerConfig createFromParcel(Parcel source) {
            return new ServerConfig(source);
        }

        @Override
        public ServerConfig[] newArray(int size) {
            return new ServerConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null `roomServer` or a null list is written as a null marker and is read back as null.
        dest.writeParcelable(this.roomServer, flags);
        dest.writeInt(this.version);
        dest.writeTypedList(this.mediaServerList);
    }
}
