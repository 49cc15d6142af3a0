package dev.solvevel.policenpc;

/**
 * Duty modes shared by officers and golems, stored by id. Ids run 0, 1, 2 with no gaps, since an
 * empty-hand click moves to (id + 1) % 3.
 */
public enum PoliceMode {
    FOLLOW(0, "Following you"),
    STAY(1, "Holding position"),
    // Neither follows the owner nor stands still: keeps to where it was left, strolling and fighting there.
    PATROL(2, "Patrolling this area");

    private final int id;
    private final String description;

    PoliceMode(int id, String description) {
        this.id = id;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    /**
     * An id that no mode has, such as one from a damaged save, gives the FOLLOW default.
     */
    public static PoliceMode fromId(int id) {
        for (PoliceMode mode : values()) {
            if (mode.id == id) return mode;
        }
        return FOLLOW;
    }
}
