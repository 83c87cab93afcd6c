package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;

/**
 * 미디어를 렌더링하는 구성 요소
 */
public interface MediaRenderer2 {

    /**
     * @return 트랙 타입
     */
    int getTrackType();

    /**
     * 렌더러 이름 반환
     */
    String getName();

    /**
     * 렌더러의 지원 레벨 표시를 반환
     * @param format The format.
     * @return The extent to which the renderer is capable of supporting the given format.
     */
    int supportsFormat(Format format) throws ExoPlaybackException;

    /**
     * Like supportsFormat, this may throw ExoPlaybackException, which callers must handle.
     */
    int getStatus() throws ExoPlaybackException;
}
