/*
 * Holds a start and an end integer as public mutable fields, with no check that start precedes
 * end.
 */
package app.base.model;

public class IntRange {

    public int start;

    public int end;
}
