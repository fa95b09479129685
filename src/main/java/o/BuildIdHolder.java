/*
 * Holds one public, mutable int that starts at zero.
 */
package o;

public class BuildIdHolder {
    public int value;

    public BuildIdHolder() {
    }
}
