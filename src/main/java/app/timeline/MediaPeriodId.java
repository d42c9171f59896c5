/*
 * Immutable key for a media period: a period uid plus window index, ad group index, window
 * sequence number and ad index, where -1 marks a value that is not set. Equality and hashing use
 * all five fields, so two ids naming the same positions are interchangeable as map keys.
 */
package app.timeline;

/**
 * Identifies a period by its uid and position indices.
 */
public final class MediaPeriodId {
  public final Object periodUid;
  public final int windowIndex;
  public final int adGroupIndex;
  public final long windowSequenceNumber;
  public final int adIndexInAdGroup;

  public MediaPeriodId(Object periodUid) {
    this(periodUid, /* windowSequenceNumber= */ -1);
  }

  public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
    this(periodUid, /* windowIndex= */ -1, /* adGroupIndex= */ -1, windowSequenceNumber,
        /* adIndexInAdGroup= */ -1);
  }

  /**
   * Leaves the window and ad group index at -1 but keeps the ad index; note that the int comes
   * first here, unlike in the other constructors.
   */
  public MediaPeriodId(int adIndexInAdGroup, long windowSequenceNumber, Object periodUid) {
    this(periodUid, /* windowIndex= */ -1, /* adGroupIndex= */ -1, windowSequenceNumber,
        adIndexInAdGroup);
  }

  public MediaPeriodId(Object periodUid, int windowIndex, int adGroupIndex,
                        long windowSequenceNumber, int adIndexInAdGroup) {
    this.periodUid = periodUid;
    this.windowIndex = windowIndex;
    this.adGroupIndex = adGroupIndex;
    this.windowSequenceNumber = windowSequenceNumber;
    this.adIndexInAdGroup = adIndexInAdGroup;
  }

  /**
   * Returns this same instance when the uid is equal; otherwise it copies the other four fields
   * unchanged. The current uid must be non-null, as equals and hashCode also assume.
   */
  public MediaPeriodId withPeriodUid(Object newPeriodUid) {
    return periodUid.equals(newPeriodUid) ? this
        : new MediaPeriodId(newPeriodUid, windowIndex, adGroupIndex, windowSequenceNumber,
        adIndexInAdGroup);
  }

  public boolean hasWindowIndex() {
    return windowIndex != -1;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MediaPeriodId)) {
      return false;
    }
    MediaPeriodId other = (MediaPeriodId) obj;
    return periodUid.equals(other.periodUid) && windowIndex == other.windowIndex
        && adGroupIndex == other.adGroupIndex
        && windowSequenceNumber == other.windowSequenceNumber
        && adIndexInAdGroup == other.adIndexInAdGroup;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + periodUid.hashCode();
    result = 31 * result + windowIndex;
    result = 31 * result + adGroupIndex;
    // Only the low 32 bits of the sequence number reach the hash, so 1 and 4294967297 hash alike;
    // equals still tells them apart.
    result = 31 * result + (int) windowSequenceNumber;
    result = 31 * result + adIndexInAdGroup;
    return result;
  }
}
