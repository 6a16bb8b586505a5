/*
 * The three targets a sound can be set as: ringtone, notification or alarm sound.
 */
package app.favorites;

public enum SetAsType {
    AS_RINGTONE,
    AS_NOTIFICATION,
    AS_ALARM;
}
