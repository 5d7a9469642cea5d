/*
 * Two-valued enum whose constant order fixes the ordinals: OFF is 0 and ON is 1.
 */
package unnamed;

/** A two-way mode; ModeSwitchMap gives ON, ordinal 1, its one switch case. */
public enum Mode {
    OFF, ON
}
