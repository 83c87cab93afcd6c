/*
 * Builds a seek table of time and position pairs that starts with time 0 at the first frame's
 * position. addSeekPoint appends later points to two parallel lists. Lookups by time (e) or by
 * position (h) search those lists through t3a.e, and e returns one point or two neighbouring ones.
 */
package unnamed;

public final class PositionSeekMap implements np9 {

  public final a3a timeUsList;
  public final a3a positionList;
  public final long durationUs;
  public long dataEndPosition;

  public PositionSeekMap(long dataEndPosition, long firstFramePosition, long durationUs) {
    this.dataEndPosition = dataEndPosition;
    this.durationUs = durationUs;
    timeUsList = new a3a();
    positionList = new a3a();
    timeUsList.a(0);
    positionList.a(firstFramePosition);
  }

  public boolean isNearLastTimeUs(long timeUs) {
    // The threshold is 100,000 in units of timeUs. For example, with the last point at 1,000,000,
    // a point at 1,050,000 is dropped and one at 1,100,000 is kept. Earlier times give a negative
    // difference and are dropped too.
    long near = 100 * 1000;
    long lastTimeUs = timeUsList.b(timeUsList.c() - 1);
    return timeUs - lastTimeUs < near;
  }

  public void addSeekPoint(long timeUs, long position) {
    if (isNearLastTimeUs(timeUs)) {
      return;
    }
    timeUsList.a(timeUs);
    positionList.a(position);
  }

  public void setDataEndPosition(long dataEndPosition) {
    this.dataEndPosition = dataEndPosition;
  }

  @Override
  public eo9.a e(long timeUs) {
    int index = t3a.e(timeUsList, timeUs, true, true);
    fo9 seekPoint = new fo9(timeUsList.b(index), positionList.b(index));
    // A single point is returned on an exact match or at the last entry, because then there is no
    // next entry to pair with.
    if (seekPoint.a == timeUs || index == timeUsList.c() - 1) {
      return new eo9.a(seekPoint);
    } else {
      return new eo9.a(seekPoint,
          new fo9(timeUsList.b(index + 1), positionList.b(index + 1)));
    }
  }

  @Override
  public long f() {
    return durationUs;
  }

  @Override
  public long h(long position) {
    int index = t3a.e(positionList, position, true, true);
    return timeUsList.b(index);
  }

  @Override
  public long i() {
    return dataEndPosition;
  }

  @Override
  public boolean g() {
    return true;
  }
}
