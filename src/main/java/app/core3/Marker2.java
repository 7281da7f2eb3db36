/*
 * Final, empty class that cannot be subclassed and declares no members.
 */
package app.core3;

public final class Marker2
{
}
