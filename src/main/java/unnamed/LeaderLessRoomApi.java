package unnamed;

/**
 * Retrofit service of the leaderless-room (group interview) service.
 */
public interface LeaderLessRoomApi {
}
