/*
 * Mutable holder for one boolean flag, read and written directly through its public field.
 */
package app.net.callback;

public class StateFlag {
    public boolean enabled;
}
