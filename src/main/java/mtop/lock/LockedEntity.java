package mtop.lock;

/**
 * 锁定Entity
 * 
 * 
 */
public final class LockedEntity {
    /** The key. */
    public String key;

    /** The lock start time. */
    public long   lockStartTime;

    /** The lock interval. */
    public long   lockInterval;


    /**
     * Instantiates a new locked entity.
     * 
     * @param key
     * @param startTime
     * @param interval
     */
    public LockedEntity(String key, long startTime, long interval) {
        // Values are stored as given with no checks, so a null key or a zero or negative interval
        // is accepted.
        this.key = key;
        this.lockStartTime = startTime;
        this.lockInterval = interval;
    }


    @Override
    public final String toString() {
        // The capacity of 64 is only a sizing hint; a longer key just grows the builder.
        StringBuilder sb = new StringBuilder(64);
        sb.append("LockedEntity [key=").append(key).append(", lockStartTime=").append(lockStartTime)
                .append(", lockInterval=").append(lockInterval).append("]");
        return sb.toString();
    }

}
